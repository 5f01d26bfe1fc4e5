/*
 * Stands in for Flutter's FlutterEngine (io.flutter.embedding.engine): the engine that runs a
 * Flutter app's Dart code. Flutter is a host program that is not part of this build, so the
 * engine runs nothing; it gives plugins its messenger, which carries nothing.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final Context context;
    private final BinaryMessenger binaryMessenger = new BinaryMessenger() {
    };

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public Context getApplicationContext() {
        return context;
    }
}
