/*
 * Stand-in for the micro-app container library's MicroStatus (no registry serves it): whether a
 * main app's web view is free or showing a sub-app.
 */
package com.huatech.selritor;

public enum MicroStatus {
  AVAILABLE,
  ACTIVE
}
