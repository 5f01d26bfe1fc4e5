/*
 * The working mode of a solar/battery camera: which mode (power on, AOV, schedule, interval,
 * low-power sleep) and its timing values, the modes the camera offers, its timed wake-ups and its
 * low-battery sleep setting.
 */
package com.mm.android.mobilecommon.entity.solarIpc;

import java.io.Serializable;
import java.util.List;

public class SolarWorkMode implements Serializable, Cloneable {
    /**
     * A String, so a check against the MODE_ constants must use equals rather than ==.
     */
    public String mode;
    /**
     * recordTime, intervalTime and stayTime are kept as Strings with no parsing, while
     * aovSuspendTime is an int.
     */
    public String recordTime;
    public String intervalTime;
    public String stayTime;
    public int aovSuspendTime;
    /**
     * Has no setter; it is filled only by deserialization or reflection, and getModes returns this
     * list itself.
     */
    private List<String> modes;
    private TimedWakeup timedWakeup;
    /**
     * No setter exists here, so it is filled by deserialization or reflection; callers change its
     * enable and electricity through the returned object, which alters this instance.
     */
    private LowPowerSleep lowPowerSleep;

    /**
     * A word rather than a digit code, unlike the MODE_ constants below.
     */
    public static final String SLEEPING_MODE_STR = "sleeping";
    // Normal (power on) "6", awake (schedule) "7" and energy conservation (low sleep) "8" are the
    // codes the settings hub and the working-mode page read.
    public static final String MODE_POWER_ON = "6";
    /**
     * Each code is a one-digit String, so code holding int values must convert before comparing,
     * since 2 and "2" never match.
     */
    public static final String MODE_AOV = "2";
    public static final String MODE_SCHEDULE = "7";
    public static final String MODE_SSTINT = "4";
    public static final String MODE_LOW_SLEEP = "8";

    @Override
    public SolarWorkMode clone() {
        try {
            // super.clone copies only field references, so the copy shares modes, timedWakeup and
            // lowPowerSleep with the original: setEnable on the copy's timedWakeup also changes
            // the original, while setTimedWakeup on the copy replaces only the copy's reference.
            return (SolarWorkMode) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; AssertionError turns that broken
            // assumption into a failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    public List<String> getModes() {
        return modes;
    }

    public TimedWakeup getTimedWakeup() {
        return timedWakeup;
    }

    public void setTimedWakeup(TimedWakeup timedWakeup) {
        this.timedWakeup = timedWakeup;
    }

    public LowPowerSleep getLowPowerSleep() {
        return lowPowerSleep;
    }

    public static class TimedWakeup implements Serializable {
        /**
         * dayInterval and nightInterval are plain ints defaulting to 0, with no range check here.
         */
        private int dayInterval;
        private boolean enable;
        /**
         * Separate from the outer mode field; setting one leaves the other unchanged.
         */
        private String mode;
        private int nightInterval;
        private List<PeriodicWakeupElement> periodicWakeup;

        public int getDayInterval() {
            return dayInterval;
        }

        public void setDayInterval(int dayInterval) {
            this.dayInterval = dayInterval;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public int getNightInterval() {
            return nightInterval;
        }

        public void setNightInterval(int nightInterval) {
            this.nightInterval = nightInterval;
        }

        public List<PeriodicWakeupElement> getPeriodicWakeup() {
            return periodicWakeup;
        }

        public void setPeriodicWakeup(List<PeriodicWakeupElement> periodicWakeup) {
            this.periodicWakeup = periodicWakeup;
        }

        /**
         * beginTime, endTime and period are Strings; nothing here checks their format or that
         * beginTime comes before endTime.
         */
        public static class PeriodicWakeupElement implements Serializable {
            private String beginTime;
            private String endTime;
            private String period;

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }
        }
    }

    public static class LowPowerSleep implements Serializable {
        /**
         * A String, not parsed or range-checked here.
         */
        private String electricity;
        private boolean enable;

        public String getElectricity() {
            return electricity;
        }

        public void setElectricity(String electricity) {
            this.electricity = electricity;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
