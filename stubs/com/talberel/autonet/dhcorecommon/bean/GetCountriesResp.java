/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetCountriesResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetCountriesResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<ResultsBean> results = new java.util.ArrayList<>();

    public java.util.List<ResultsBean> getResults() {
      return results;
    }

    public static class ResultsBean {
      public java.util.List<CountryListBean> countryList = new java.util.ArrayList<>();
      public String sectionTitle;

      public java.util.List<CountryListBean> getCountryList() {
        return countryList;
      }

      public static class CountryListBean {
        public String format;
        public String fullName;
        public String internationalDialingCode;
        public String isDCloud;
        public String isShow;
        public String shortName;

        public String getFormat() {
          return format;
        }

        public String getFullName() {
          return fullName;
        }

        public String getInternationalDialingCode() {
          return internationalDialingCode;
        }

        public String getIsDCloud() {
          return isDCloud;
        }

        public String getIsShow() {
          return isShow;
        }

        public String getShortName() {
          return shortName;
        }
      }
    }
  }
}
