/*
 * Stand-in for the micro-app container library's MainAppBean (no registry serves it): one main app
 * of the micro app configuration, its path and its sub-apps, as Gson reads them.
 */
package com.huatech.selritor.bean;

import java.util.ArrayList;
import java.util.List;

public class MainAppBean {
  private String mainAppPath;
  private List<SubAppBean> subApps = new ArrayList<>();

  public String getMainAppPath() {
    return mainAppPath;
  }

  public List<SubAppBean> getSubApps() {
    return subApps;
  }
}
