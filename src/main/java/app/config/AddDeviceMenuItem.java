/*
 * The app's own settings as SettingsHolder hands them out; none are stored yet, so a new
 * instance is the default.
 */
package app.config;

public class AddDeviceMenuItem {
}
