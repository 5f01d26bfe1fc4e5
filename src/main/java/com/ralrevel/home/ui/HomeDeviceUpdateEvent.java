/*
 * Posted when the home device list has been refreshed, so that device values held back until then
 * (battery and signal pushes) can be written for the devices the list now shows.
 */
package com.ralrevel.home.ui;

public class HomeDeviceUpdateEvent {
}
