/*
 * Stands in for the Flutter embedding's FlutterActivityLaunchConfigs
 * (io.flutter.embedding.android): the background mode a Flutter page is launched with. Flutter is
 * a host program that is not part of this build; see FlutterBoostActivity.
 */
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";

    public enum BackgroundMode {
        opaque, transparent
    }
}
