/*
 * The app's usage events that are recorded or reported: each has the type (scene) it is filed
 * under, the object it concerns and the action's name.
 */
package com.mm.android.mobilecommon.eventCollection;

public class EventCollectionType {

    public enum EventType {
        PlayStart("PlayStart", "play", "start"),
        PlayStreamBegin("PlayStreamBegin", "play", "streamBegin"),
        PlayResult("PlayResult", "play", "result"),
        TalkStart("TalkStart", "talk", "start"),
        TalkResult("TalkResult", "talk", "result"),
        dm_home_preview_speak("click", "dm_home_preview", "speak"),
        dm_home_preview_closeSpeak("click", "dm_home_preview", "closeSpeak");

        public final String type;
        public final String object;
        public final String name;

        EventType(String type, String object, String name) {
            this.type = type;
            this.object = object;
            this.name = name;
        }
    }
}
