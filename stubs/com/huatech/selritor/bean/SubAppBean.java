/*
 * Stand-in for the micro-app container library's SubAppBean (no registry serves it): one sub-app of
 * a main app, its name and path, as Gson reads them.
 */
package com.huatech.selritor.bean;

public class SubAppBean {
  private String name;
  private String path;

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }
}
