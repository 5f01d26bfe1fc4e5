/*
 * Stands in for Flutter's FlutterPlugin (io.flutter.embedding.engine.plugins): a plugin told when
 * it is attached to and detached from an engine, with the binding that gives it the application
 * context and the engine's messenger.
 */
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final FlutterEngine engine;

        public FlutterPluginBinding(FlutterEngine engine) {
            this.engine = engine;
        }

        public Context getApplicationContext() {
            return engine.getApplicationContext();
        }

        public BinaryMessenger getBinaryMessenger() {
            return engine.getBinaryMessenger();
        }
    }
}
