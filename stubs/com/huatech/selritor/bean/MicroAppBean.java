/*
 * Stand-in for the micro-app container library's MicroAppBean (no registry serves it): the micro
 * app configuration as Gson reads it, a list of main apps.
 */
package com.huatech.selritor.bean;

import java.util.ArrayList;
import java.util.List;

public class MicroAppBean {
  private List<MainAppBean> mainAppList = new ArrayList<>();

  public List<MainAppBean> getMainAppList() {
    return mainAppList;
  }
}
