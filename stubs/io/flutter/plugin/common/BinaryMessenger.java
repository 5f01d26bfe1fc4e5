/*
 * Stands in for Flutter's BinaryMessenger (io.flutter.plugin.common): the link that channels
 * carry messages between the app and Dart code over. With no Flutter engine in this build there
 * is no Dart side, so it carries nothing.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
