/*
 * Holds the answer to a third-party account query: a list of bound third-party accounts, each an
 * id with its type, and a products string. The outer fields have getters only.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;
import java.util.List;

public class QueryThirdAccountInfoResponse implements Serializable {
    private List<ThirdBindInfoElement> thirdBindInfo;
    private String products;

    public List<ThirdBindInfoElement> getThirdBindInfo() {
        return thirdBindInfo;
    }

    public String getProducts() {
        return products;
    }

    /**
     * Id and type are both plain strings; the type is not tied to
     * UniAccountUniversalInfo.ThirdAccountType here.
     */
    public static class ThirdBindInfoElement implements Serializable {
        private String thirdId;
        private String thirdType;

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getThirdType() {
            return thirdType;
        }

        public void setThirdType(String thirdType) {
            this.thirdType = thirdType;
        }
    }
}
