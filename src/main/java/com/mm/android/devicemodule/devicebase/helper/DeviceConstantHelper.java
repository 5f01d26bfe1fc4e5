/*
 * Names the device categories the device lists are loaded by (local ones from the phone's store,
 * cloud ones from the account, and their unions) and whether a list is for preview.
 */
package com.mm.android.devicemodule.devicebase.helper;

public class DeviceConstantHelper {

    /** Plan types of the cloud schedule setters (white light, light strip). */
    public static final String WHITE_LIGHT_PLAN_TYPE = "whiteLight";
    public static final String LIGHT_STRIP_PLAN_TYPE = "lightStrip";

    /** White-light modes (steady, flickering) and the light type whose duration is set. */
    public static final String LONG = "long";
    public static final String FLICK = "flicker";
    public static final String DURATION_CONFIG = "whiteLight";

    /** Event types a light strip (VeldeRix) can be linked to; their light durations go by the same types. */
    public static final String EVENT_TYPE_MOTION = "motion";
    public static final String EVENT_TYPE_HUMAN = "human";
    public static final String EVENT_TYPE_VEHICLE = "vehicle";
    public static final String EVENT_TYPE_ANIMAL = "animal";
    public static final String DURATION_EVENT_FIRST = EVENT_TYPE_MOTION;
    public static final String DURATION_EVENT_SECOND = EVENT_TYPE_HUMAN;
    public static final String DURATION_EVENT_THIRD = EVENT_TYPE_VEHICLE;
    public static final String DURATION_EVENT_FOURTH = EVENT_TYPE_ANIMAL;
    /** The light type of light strip linkage (its durations and schedules). */
    public static final String EVENT_LINKAGE_LIGHT_TYPE = LIGHT_STRIP_PLAN_TYPE;
    /** The light mode a linkage without one gets: steady. */
    public static final String DEFAULT_LIGHT_MODE = LONG;
    /** Light strip schedule light modes: solid (steady) and flashing. */
    public static final String SOLID_LIGHT_STRIP_TYPE = LONG;
    public static final String FLASHING_LIGHT_STRIP_TYPE = FLICK;
    /** The light strip's preset modes; custom is the one whose schedules the user edits. */
    public static final String LIGHT_STRIP_DEFENCE_MODE = "defence";
    public static final String LIGHT_STRIP_PANIC_MODE = "panic";
    public static final String LIGHT_STRIP_PARTY_MODE = "party";
    public static final String LIGHT_STRIP_CUSTOM_MODE = "custom";

    public enum DeviceType {
        all,
        all_alarm,
        all_common,
        all_door,
        all_door_access,
        all_only_door,
        cloud,
        cloud_arc,
        cloud_common,
        cloud_door,
        common_with_door,
        common_with_door_and_access,
        local_alarmbox,
        local_common,
        local_device,
        local_door,
        local_door_access,
        local_wired_alarm
    }

    public enum FavoriteType {
        preview,
        no_preview
    }
}
