/*
 * Delivers ruler events from a seek bar to JavaScript. postCommand builds a map with cmd and
 * dateTime on the UI thread. sendEvent wraps that map in a RulerEvent addressed to the bar's view
 * id and hands it to the UIManagerModule event dispatcher. One lazily created instance is shared
 * by all callers.
 */
package com.talberel.videoplaybacktimeruler;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Sends time ruler events from the seek bar to the JS side.
 */
public class RulerEventSender {
  private static RulerEventSender instance;

  private RulerEventSender(){}

  public static RulerEventSender getInstance(){
    if(instance==null){
      instance = new RulerEventSender();
    }
    return instance;
  }

  public void postCommand(RCTVideoPlayBackSeekBar bar,String cmd, int time){
    UiThreadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        WritableMap params = Arguments.createMap();
        params.putString("cmd", cmd);
        params.putInt("dateTime", time);
        sendEvent(bar,"onRCTRecordTimeRulerView",params);
      }
    });
  }


  public void sendEvent(RCTVideoPlayBackSeekBar bar,String eventName, WritableMap params) {
    // The cast requires the bar to have been built with a ReactContext, as createViewInstance does
    // with a ThemedReactContext.
    ReactContext reactContext = (ReactContext) bar.getContext();
    int viewId = bar.getId();
    reactContext.getNativeModule(UIManagerModule.class)
            .getEventDispatcher()
            .dispatchEvent(new RulerEvent(viewId,eventName,params));
  }

  /**
   * Carries its own event name and params. dispatch forwards getViewTag(), the name returned by getEventName() and the params
   * to receiveEvent.
   */
  class RulerEvent extends com.facebook.react.uimanager.events.Event<RulerEvent> {

    String eventName;
    WritableMap params;
    public RulerEvent(int viewId,String eventName,WritableMap params) {
      super(viewId);
      this.eventName = eventName;
      this.params = params;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
      rctEventEmitter.receiveEvent(getViewTag(), getEventName(), getParams());
    }

    @Override
    public String getEventName() {
      return this.eventName;
    }

    public WritableMap getParams() {
      return this.params;
    }

    @Override
    public boolean canCoalesce() {
      return false;
    }
  }

}
