/*
 * Stands in for Flutter's EventChannel (io.flutter.plugin.common): the stream handler that starts
 * and stops sending events to a Dart listener, and the sink it sends them through.
 */
package io.flutter.plugin.common;

public final class EventChannel {

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }
}
