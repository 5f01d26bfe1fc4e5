/*
 * Holds per-channel event report settings: a list of channels, each with its channel id and a list
 * of event strings, each paired with an enable flag.
 */
package com.mm.android.mobilecommon.entity.solarIpc;

import com.mm.android.mobilecommon.entity.ChannelsElement;
import java.io.Serializable;
import java.util.List;

public class DeviceEventReportConfig implements Serializable {
    /**
     * ChannelsElement here is the nested class below, which shadows the same-named import inside
     * this class body; code outside must write DeviceEventReportConfig.ChannelsElement to use it.
     */
    private List<ChannelsElement> channels;

    public List<ChannelsElement> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsElement> channels) {
        this.channels = channels;
    }

    public static class ChannelsElement implements Serializable {
        private String channelId;
        private List<EventStatusElement> eventStatus;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public List<EventStatusElement> getEventStatus() {
            return eventStatus;
        }

        public void setEventStatus(List<EventStatusElement> eventStatus) {
            this.eventStatus = eventStatus;
        }

        public static class EventStatusElement implements Serializable {
            private String events;
            /**
             * isEnable and setEnable expose bean property enable while the field keeps the is
             * prefix; it defaults to false.
             */
            private boolean isEnable;

            public String getEvents() {
                return events;
            }

            public void setEvents(String events) {
                this.events = events;
            }

            public boolean isEnable() {
                return isEnable;
            }

            public void setEnable(boolean isEnable) {
                this.isEnable = isEnable;
            }

            public static class SubType implements Serializable {

            }
        }
    }
}
