/*
 * Empty interface; both adapters accept one but never store it.
 */
package com.talberel.videoplaybacktimeruler;

public interface RulerCallback {

}
