/*
 * Ability strings of devices and channels are comma-separated names ("PTZ,AudioTalk,MultiFlag");
 * contains tells whether one name is in such a string.
 */
package com.ralrevel.bean;

final class AbilityList {

    private AbilityList() {
    }

    static boolean contains(String abilities, String ability) {
        if (abilities == null || ability == null) {
            return false;
        }
        for (String one : abilities.split(",")) {
            if (one.trim().equals(ability)) {
                return true;
            }
        }
        return false;
    }
}
