/*
 * Stands in for FlutterBoost's ListenerRemover: what addEventListener hands back, to take that
 * one listener off again.
 */
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
