/*
 * Stand-in for the micro-app container library's RelateSubAppBean (no registry serves it): a main
 * app path and the names of the sub-apps a page reports as mounted in it, as Gson reads them.
 */
package com.huatech.selritor.bean;

import java.util.ArrayList;
import java.util.List;

public class RelateSubAppBean {
  private String mainAppPath;
  private List<String> relatedSubApps = new ArrayList<>();

  public String getMainAppPath() {
    return mainAppPath;
  }

  public List<String> getRelatedSubApps() {
    return relatedSubApps;
  }
}
