/*
 * Groups up to four SIM settings objects, one unnumbered and three numbered, and any of them may
 * be null when unset. Each slot is read and replaced independently. Nothing here ties the slots
 * together or requires the numbered ones to be filled in order.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcSIMNetWorkBean implements Serializable {
    /**
     * The unnumbered slot sits beside sim1 to sim3, and this class never copies values between it
     * and the numbered slots.
     */
    private ArcSIMBean simBean;
    private ArcSIMBean sim1Bean;
    private ArcSIMBean sim2Bean;
    private ArcSIMBean sim3Bean;

    public ArcSIMBean getSimBean() {
        return simBean;
    }

    public ArcSIMBean getSim1Bean() {
        return sim1Bean;
    }

    public ArcSIMBean getSim2Bean() {
        return sim2Bean;
    }

    public ArcSIMBean getSim3Bean() {
        return sim3Bean;
    }

    /**
     * Each setter replaces the whole slot object, so a caller that kept the old ArcSIMBean goes on
     * editing an object this holder no longer references.
     */
    public void setSimBean(ArcSIMBean simBean) {
        this.simBean = simBean;
    }

    public void setSim1Bean(ArcSIMBean sim1Bean) {
        this.sim1Bean = sim1Bean;
    }

    public void setSim2Bean(ArcSIMBean sim2Bean) {
        this.sim2Bean = sim2Bean;
    }

    public void setSim3Bean(ArcSIMBean sim3Bean) {
        this.sim3Bean = sim3Bean;
    }

    /**
     * Per-SIM settings in which every field is read-write: the connection strings, the pin, the
     * dailNumber and w3gflux strings, and two flags that both default to false.
     */
    public static class ArcSIMBean implements Serializable {
        private String apn;
        private String authMode;
        private String dailNumber;
        private String password;
        private String pin;
        private String userName;
        private String w3gflux;
        /**
         * The accessors are isEnable and setEnable, so bean introspection sees a property named
         * enable while field-based serialization sees isEnable.
         */
        private boolean isEnable;
        private boolean isRoamingEnable;

        public String getApn() {
            return apn;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }

        public String getAuthMode() {
            return authMode;
        }

        public void setAuthMode(String authMode) {
            this.authMode = authMode;
        }

        public String getDailNumber() {
            return dailNumber;
        }

        public void setDailNumber(String dailNumber) {
            this.dailNumber = dailNumber;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getW3gflux() {
            return w3gflux;
        }

        public void setW3gflux(String w3gflux) {
            this.w3gflux = w3gflux;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean isRoamingEnable() {
            return isRoamingEnable;
        }

        public void setRoamingEnable(boolean isRoamingEnable) {
            this.isRoamingEnable = isRoamingEnable;
        }
    }
}
