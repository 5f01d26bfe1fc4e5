/*
 * Gathers one HTTP exchange into an HttpInfo and writes it out as a log record. The caller creates
 * one collector per call and calls collectRequest before sending. It then calls collectResponse or
 * collectError, and each of these computes the elapsed time from the start stamp and emits the
 * record. Because httpInfo is per instance, a collector holds state for a single exchange. Bodies
 * are captured only when they are plain text; media, form, encoded and binary payloads get an
 * ignore reason instead. Every collection step traps its own exceptions so logging never
 * interrupts the request.
 */
package com.selnovel.sdk.devops.log.http.okhttp;

import com.selnovel.sdk.devops.log.http.HttpCollector;
import com.selnovel.sdk.devops.log.http.HttpInfo;
import com.selnovel.sdk.devops.log.http.XHttpInfo;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import log.DevLog;

import httputil.HttpPayloadUtils;

import okio.GzipSource;

public class OkHttpCollector implements HttpCollector<RequestWrapper, Response> {

  private static final String TAG = "OkHttpCollector";
  private static final Charset UTF8 = Charset.forName("UTF-8");
  public static final String HTTP_COLLECT_ERROR_STARTS_TIP = "OkHttpCollector addLogRecord exception:";

  /**
   * Copied into the XHttpInfo record so mocked traffic can be told apart in the log.
   */
  private boolean isMock = false;

  private final HttpInfo httpInfo = new HttpInfo();

  public OkHttpCollector() {

  }

  public void setMock(boolean mock) {
    isMock = mock;
  }


  private void finish() {
    addLogRecord();
  }

  /**
   * Exchanges that httpInfo.success() accepts are logged at debug level and the rest at info
   * level. If conversion or JSON serialization throws, a plain text record with method, URL,
   * response code and both bodies is logged under the host instead. That fallback is guarded too,
   * so nothing escapes.
   */
  private void addLogRecord() {
    try {
      XHttpInfo xhttpInfo = httpInfo.toXHttpInfo();
      xhttpInfo.isMock = isMock;
      String xhttpInfoJson = xhttpInfo.toJson();
      String url = httpInfo.getUrl();
      if (httpInfo.success()) {
        DevLog.debug("HTTP", url, xhttpInfoJson);
      } else {
        DevLog.info("HTTP", url, xhttpInfoJson);
      }
    } catch (Throwable e) {
      DevLog.exception("DLOG", TAG, e);
      // fall back to a plain text record of the request
      try {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HTTP_COLLECT_ERROR_STARTS_TIP)
            .append(e.toString())
            .append(System.lineSeparator())
            .append("url:").append(httpInfo.getMethod()).append(" ")
            .append(httpInfo.getUrl()).append(System.lineSeparator())
            .append("responseCode:").append(httpInfo.getResponseCode())
            .append(System.lineSeparator());

        if (httpInfo.getResponseContent() != null) {
          stringBuilder.append("responseObject:")
              .append(httpInfo.getResponseContent().toString())
              .append(System.lineSeparator());
        }
        stringBuilder.append("requestObject:")
            .append(httpInfo.getRequestContent())
            .append(System.lineSeparator());
        DevLog.info("HTTP",
            httpInfo.getHost(), stringBuilder.toString());
      } catch (Throwable e1) {
        DevLog.exception("DLOG", TAG, e1);
      }
    }

  }

  @Override
  public void collectError(Throwable throwable) {
    try {
      // Elapsed time is measured from the stamp set in collectRequest; only the exception message
      // is kept, not the stack trace.
      long tookMs = TimeUnit.NANOSECONDS
          .toMillis(System.nanoTime() - httpInfo.getStartNs());
      httpInfo.setTookMs(tookMs);

      httpInfo.setException(throwable.getMessage());

      addLogRecord();
    } catch (Throwable e) {
      DevLog.exception("DLOG", TAG, throwable);
    }
  }


  /**
   * 收集请求相关数据
   */
  @Override
  public void collectRequest(RequestWrapper requestWrapper) {
    try {
      Request request = requestWrapper.request;
      RequestBody requestBody = request.body();
      boolean hasRequestBody = requestBody != null;

      String method = request.method();
      httpInfo.setMethod(method);

      String requestUrl = HttpPayloadUtils.formatUrl(request.url().toString().trim());
      httpInfo.setUrl(requestUrl);

      // 请求头收集
      Headers requestHeaders = request.headers();
      Map<String, List<String>> requestHeadersMap =
          HttpPayloadUtils.headersToMap(requestHeaders);
      httpInfo.setRequestHeaders(requestHeadersMap);

      // The first matching case wins: image or video, then form, then encoded content (judged from
      // the request headers). Otherwise the body is copied and kept only if it looks like plain
      // text.
      if (hasRequestBody) {
        MediaType contentType = requestBody.contentType();
        String contentTypeString = contentType == null ? null : contentType.type();
        httpInfo.setContentType(contentTypeString);

        // contentLength is -1 when the length is unknown, and then no length is recorded.
        if (requestBody.contentLength() != -1) {
          httpInfo.setRequestContentLength(requestBody.contentLength());
        }

        // The explicit header takes precedence and the body's media type is the fallback; form
        // detection checks both values.
        String contentTypeHeaderValue = request.header("Content-Type");

        if (contentTypeHeaderValue == null) {
          contentTypeHeaderValue = contentTypeString;
        }

        // 图片视频等文件，则不收集
        if (HttpPayloadUtils.isImage(contentTypeHeaderValue) ||
            HttpPayloadUtils.isVideo(contentTypeHeaderValue)) {

          httpInfo.setRequestContentIgnoreReason("request is Img or video");
        } else if (HttpPayloadUtils.isForm(contentTypeHeaderValue)
            || HttpPayloadUtils.isForm(contentTypeString)) {
          httpInfo.setRequestContentIgnoreReason("请求表单内容请求Body不展示");
        } else if (HttpPayloadUtils.isEncoded(requestHeaders)) {
          httpInfo.setRequestContentIgnoreReason("encoded body omitted");
        } else {

          MediaType contentTypeBody = requestBody.contentType();
          Buffer buffer = new Buffer();
          // Serializes the body into a local buffer for inspection.
          requestBody.writeTo(buffer);

          // Defaults to UTF-8 unless the body's media type names a charset.
          Charset charset = UTF8;
          if (contentTypeBody != null) {
            Charset tempCharset = contentTypeBody.charset(UTF8);
            if (tempCharset != null) {
              charset = tempCharset;
            }
          }

          if (HttpPayloadUtils.isPlaintext(buffer)) {
            String reqBody = buffer.readString(charset).trim();
            httpInfo.setRequestContent(reqBody);
          } else {
            // For example, a 2048-byte binary body records " (binary 2048-byte body omitted)"; an
            // unknown length shows as -1.
            httpInfo.setRequestContentIgnoreReason(" (binary "
                + requestBody.contentLength()
                + "-byte body omitted)");
          }

        }
      }

      // The start stamp is taken after the body has been read, so tookMs leaves out the time spent
      // copying the request body here.
      long startNs = System.nanoTime();
      httpInfo.setStartNs(startNs);
    } catch (Throwable e) {
      DevLog.exception("DLOG", TAG, e);
    }

  }

  @Override
  public void collectResponse(Response response) {
    try {
      long tookMs = TimeUnit.NANOSECONDS
          .toMillis(System.nanoTime() - httpInfo.getStartNs());
      httpInfo.setTookMs(tookMs);

      long bodySize = 0L;

      Map<String, List<String>> responseHeadersMap =
          HttpPayloadUtils.headersToMap(response.headers());

      ResponseBody responseBody = response.body();
      Headers headers = response.headers();

      if (responseBody != null) {
        // An unknown length gives -1, which is nonzero, so such bodies are still read below.
        bodySize = responseBody.contentLength();
        httpInfo.setResponseContentLength(bodySize);
      }

      httpInfo.setResponseCode(response.code());
      httpInfo.setHttpMessage(response.message());
      httpInfo.setResponseHeaders(responseHeadersMap);

      // A response without a body, or with a declared length of zero, is logged with status and
      // headers only.
      if (!HttpHeaders.hasBody(response) || bodySize == 0) {
        finish();
        return;
      }

      if (HttpPayloadUtils.isEncoded(headers)) {
        httpInfo.setResponseContentIgnoreReason("encoded body omitted");
        finish();
        return;
      }

      // 返回值类型为Img或者video等媒体, 则返回
      String contentTypeTemp = response.header("Content-Type");
      if (HttpPayloadUtils.isImage(contentTypeTemp) ||
          HttpPayloadUtils.isVideo(contentTypeTemp)) {
        httpInfo.setResponseContentIgnoreReason("response is  Img or video");
        finish();
        return;
      }

      Charset charset = UTF8;
      MediaType contentType = responseBody.contentType();

      // 返回值类型为Img或者video等媒体, 则返回
      if (contentType != null) {
        String type = contentType.type();
        if (HttpPayloadUtils.isImage(type) ||
            HttpPayloadUtils.isVideo(type)) {
          httpInfo.setResponseContentIgnoreReason(
              "response is  Img or video");
          finish();
          return;
        }
        charset = contentType.charset(UTF8);
      }

      String responseBodyString = "";
      BufferedSource source = responseBody.source();
      // Requesting Long.MAX_VALUE makes the source load the whole body into its buffer. Reading
      // happens on copies of that buffer, so the body stays unread for the caller.
      source.request(Long.MAX_VALUE); // Buffer the entire body.
      Buffer buffer = source.buffer();

      // For gzip, a clone of the buffered bytes is decompressed into a new buffer, leaving the
      // compressed bytes in place; the GzipSource is closed in finally.
      if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
        GzipSource gzippedResponseBody = null;
        try {
          gzippedResponseBody = new GzipSource(buffer.clone());
          buffer = new Buffer();
          buffer.writeAll(gzippedResponseBody);
        } finally {
          if (gzippedResponseBody != null) {
            gzippedResponseBody.close();
          }
        }
      }

      /***
       * 解析返回值
       */
      if (!HttpPayloadUtils.isPlaintext(buffer)) {
        responseBodyString = " (binary " + bodySize + "-byte body omitted)";
        httpInfo.setResponseContentIgnoreReason(responseBodyString);
      } else {
        if (bodySize != 0) {
          // buffer 上面已经判断过了，不为空，这里不在判断
          responseBodyString = buffer.clone().readString(charset).trim();
          httpInfo.setResponseContent(responseBodyString);
        }
      }

      // Emits the record once every field is filled in.
      finish();
    } catch (Throwable e) {
      DevLog.exception("DLOG", TAG, e);
    }

  }

}
