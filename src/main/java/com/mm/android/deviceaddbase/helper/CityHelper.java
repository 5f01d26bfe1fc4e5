/*
 * The time-zone choices of the device settings: zones are the distinct GMT offsets the system
 * knows, in rising order, named like "GMT+08:00" and numbered from 0 (the time-zone index sent to
 * a device); cities are the system's region/city zone ids, ordered by offset then name, each with
 * its zone's "GMT+hh:mm" text and numbered from 0 (the area index).
 */
package com.mm.android.deviceaddbase.helper;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

public class CityHelper {

    private static CityHelper helper;

    private List<Zone> zoneList;
    private List<City> cityList;

    public static synchronized CityHelper getHelper() {
        if (helper == null) {
            helper = new CityHelper();
        }
        return helper;
    }

    public static class Zone implements Serializable {
        private final int id;
        private final String name;

        public Zone(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * The zone index as the text a summer-time setting carries.
         */
        public String getId() {
            return String.valueOf(id);
        }

        public String getName() {
            return name;
        }
    }

    public static class City implements Serializable {
        private final int id;
        private final String name;
        private final String timeZone;

        public City(int id, String name, String timeZone) {
            this.id = id;
            this.name = name;
            this.timeZone = timeZone;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTimeZone() {
            return timeZone;
        }
    }

    private static String gmtText(int offsetMillis) {
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(Locale.US, "GMT%c%02d:%02d", offsetMillis < 0 ? '-' : '+', minutes / 60, minutes % 60);
    }

    public synchronized List<Zone> getZoneList(Context context) {
        if (zoneList == null) {
            TreeSet<Integer> offsets = new TreeSet<>();
            for (String id : TimeZone.getAvailableIDs()) {
                offsets.add(TimeZone.getTimeZone(id).getRawOffset());
            }
            zoneList = new ArrayList<>();
            for (Integer offset : offsets) {
                zoneList.add(new Zone(zoneList.size(), gmtText(offset)));
            }
        }
        return zoneList;
    }

    public synchronized List<City> getCityList(Context context) {
        if (cityList == null) {
            List<TimeZone> zones = new ArrayList<>();
            for (String id : TimeZone.getAvailableIDs()) {
                // Only region/city ids name a city; "GMT+8", "EST" and the like do not.
                if (id.indexOf('/') > 0 && !id.startsWith("Etc/") && !id.startsWith("SystemV/")) {
                    zones.add(TimeZone.getTimeZone(id));
                }
            }
            Collections.sort(zones, (a, b) -> a.getRawOffset() != b.getRawOffset()
                    ? Integer.compare(a.getRawOffset(), b.getRawOffset()) : a.getID().compareTo(b.getID()));
            cityList = new ArrayList<>();
            for (TimeZone zone : zones) {
                String id = zone.getID();
                String name = id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
                cityList.add(new City(cityList.size(), name, gmtText(zone.getRawOffset())));
            }
        }
        return cityList;
    }

    /**
     * The city with the given area index, or the first city when the index is out of range.
     */
    public City getCityByIndex(Context context, int index) {
        List<City> cities = getCityList(context);
        if (index >= 0 && index < cities.size()) {
            return cities.get(index);
        }
        return cities.isEmpty() ? new City(0, "", gmtText(0)) : cities.get(0);
    }

    /**
     * The index of the zone named exactly like the given "GMT+hh:mm" text, or 0 when none is.
     */
    public int getTimezoneIndexByTimezone(Context context, String timeZone) {
        for (Zone zone : getZoneList(context)) {
            if (zone.getName().equals(timeZone)) {
                return zone.id;
            }
        }
        return 0;
    }

    /**
     * The area index of the first city in the zone with the given index, or 0 when none is.
     */
    public int getAreaIndexByTimezone(Context context, int timezoneIndex) {
        List<Zone> zones = getZoneList(context);
        if (timezoneIndex < 0 || timezoneIndex >= zones.size()) {
            return 0;
        }
        String name = zones.get(timezoneIndex).getName();
        for (City city : getCityList(context)) {
            if (city.getTimeZone().equals(name)) {
                return city.getId();
            }
        }
        return 0;
    }

    /**
     * The list position of the city with the given area index, or 0 when none has it.
     */
    public int getIndexByAreaIndex(Context context, int areaIndex) {
        List<City> cities = getCityList(context);
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId() == areaIndex) {
                return i;
            }
        }
        return 0;
    }
}
