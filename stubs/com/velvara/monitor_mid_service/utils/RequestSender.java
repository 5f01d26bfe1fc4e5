/*
 * Stand-in for the app-monitor SDK's RequestSender (no registry serves the SDK). This build has no
 * monitor service to report to: every send, upload and download is started and then reported to
 * the callback as an error, so the caller keeps its events and retries later.
 */
package com.velvara.monitor_mid_service.utils;

import com.velvara.monitor_mid_service.request.TelberenRequest;
import com.velvara.monitor_mid_service.request.UploadFileRequest;

import java.util.List;

public class RequestSender {

  public interface RequestCallback {
    void onRequestStart(String traceMessage);

    void onRequestSuccess(String traceMessage, List<Long> completedIndex, Integer code);

    void onRequestFailure(String traceMessage, Integer code);

    void onRequestError(String traceMessage);
  }

  public void send(RequestCallback callback, TelberenRequest request) {
    fail(callback, request);
  }

  public void upload(RequestCallback callback, UploadFileRequest request) {
    fail(callback, request);
  }

  public void download(RequestCallback callback, TelberenRequest request) {
    fail(callback, request);
  }

  private void fail(RequestCallback callback, TelberenRequest request) {
    callback.onRequestStart(request.getTraceName());
    callback.onRequestError(request.getTraceName());
  }
}
