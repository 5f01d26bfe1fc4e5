/*
 * Logs OkHttp calls through one shared interceptor, using URL prefix lists to decide which calls
 * are logged. It can also swap in mock responses. For each call, intercept checks the manager's
 * enable flag, normalizes the URL and applies the white and black list rule. It then gives the
 * request to a new OkHttpCollector before the response is produced and gives it the response
 * afterwards. In debug builds a matching mock entry replaces the network call; otherwise the weak
 * network interceptor or the plain chain produces the response. Failures are recorded and
 * rethrown, while errors in response collection are only logged.
 */
package com.selnovel.sdk.devops.log.http.okhttp;

import android.text.TextUtils;
import android.util.Log;

import com.selnovel.sdk.devops.log.http.HttpLogManager;
import com.selnovel.sdk.devops.log.http.XHttpInfo;
import com.selnovel.sdk.devops.log.http.mock.HttpHelper;
import com.selnovel.sdk.devops.log.http.mock.HttpMockDataManager;
import com.selnovel.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkInterceptor;
import com.selnovel.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import log.DevLog;

import httputil.HttpPayloadUtils;

import config.SdkConfig;

/**
 *  添加到OkHttpClient.Builder.addInterceptor()
 */
public class DLoggingInterceptor implements Interceptor {

  private static final String TAG = "DLoggingInterceptor";

  /**
   * Created lazily in getInstance with double-checked locking, so HookInternal and OkHttp3Aspect
   * install and compare the same object.
   */
  private static DLoggingInterceptor instance;

  private DLoggingInterceptor() {

  }

  public static DLoggingInterceptor getInstance() {
    if (instance == null) {
      synchronized (DLoggingInterceptor.class) {
        if (instance == null) {
          instance = new DLoggingInterceptor();
        }
      }
    }
    return instance;
  }

  private boolean isDebug() {
    return SdkConfig.getInstance().isDebug();
  }


  private boolean checkUrlConfig(String url) {
    try {
      //判断白名单, 如果匹配了白名单，则打印log：
      // 没有配置黑色名单，则表示所有log都打印
      //如果配置了黑名单，则黑名单中的log,不打印

      if(matchWhiteUrl(url)){
        return true;
      }

      return !matchBlackUrl(url);
    } catch (Exception e) {
      DevLog.exception("CODE", TAG + "-checkUrlConfig", e);
    }
    return false;
  }

  /**
   * Matches by prefix with startsWith; blank entries are skipped so they never match.
   */
  private boolean matchBlackUrl(String url) {
    List<String> blackUrls = HttpLogManager.getInstance().getBlackUrls();
    if (blackUrls.isEmpty()) {
      return false;
    }

    for (String blackUrl : blackUrls) {
      if (TextUtils.isEmpty(blackUrl)) {
        continue;
      }
      if (url.startsWith(blackUrl)) {
        return true;
      }

    }
    return false;
  }

  /**
   * Uses the same prefix rule as matchBlackUrl and lets URLs that the blacklist would exclude
   * still be logged.
   */
  private boolean matchWhiteUrl(String url) {
    List<String> whiteUrls = HttpLogManager.getInstance().getWhiteUrls();
    if (whiteUrls.isEmpty()) {
      return false;
    }

    for (String whiteUrl : whiteUrls) {
      if (TextUtils.isEmpty(whiteUrl)) {
        continue;
      }
      if (url.startsWith(whiteUrl)) {
        return true;
      }

    }
    return false;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request rawRequest = chain.request();
    if (!HttpLogManager.getInstance().isEnable()){
      return chain.proceed(rawRequest);
    }

    // Both the filter lists and the mock lookups are matched against this normalized URL.
    String url = HttpPayloadUtils.formatUrl(rawRequest.url().toString());

    //判断url是是否在配置列表中, 如果满足则放行，不满足则不打印log
    if (!checkUrlConfig(url)) {
      return chain.proceed(rawRequest);
    }

    OkHttpCollector okHttpCollector = new OkHttpCollector();
    RequestWrapper requestWrapper = new RequestWrapper();
    // The connection may be null, in which case the protocol stays unset.
    Connection connection = chain.connection();
    if (connection != null) {
      requestWrapper.protocol = connection.protocol().toString();
    }


    //mock 只在debug模式下生效
    boolean isOpenMock = isDebug() && HttpMockDataManager.get()
        .mockEnable(rawRequest.method(), url);
    XHttpInfo httpInfo = null;
    // For non-GET methods the request is rebuilt from the stored mock data, so the logged request
    // matches the mock; a GET keeps the original request.
    if (isOpenMock) {
      okHttpCollector.setMock(true);
      httpInfo = HttpMockDataManager.get()
          .queryXHttpInfo(rawRequest.method(), url);
      //这里要重新赋值
      if (!"GET".equalsIgnoreCase(httpInfo.request.method)) {
        rawRequest = HttpHelper.buildRequest(httpInfo);
      }

    }

    requestWrapper.request = rawRequest;

    // This must run before the response is produced, because collectRequest stamps the start time
    // that tookMs is measured from.
    okHttpCollector.collectRequest(requestWrapper);
    Response response;
    try {
      if (isOpenMock) {
        response = HttpHelper.buildResponse(rawRequest, httpInfo);
      } else if (WeakNetworkManager.get().isActive()) {
        // weak network simulation is switched on by the user
        response = WeakNetworkInterceptor.get().intercept(chain);
      } else {
        //normal request
        response = chain.proceed(rawRequest);
      }

    } catch (Throwable e) {
      // Records the failure with its elapsed time, then rethrows it so the caller sees the
      // original error.
      okHttpCollector.collectError(e);
      throw e;
    }

    // Collection errors are swallowed and the response is returned unchanged.
    try {
      okHttpCollector.collectResponse(response);
    } catch (Exception e) {
      DevLog.error("CODE", TAG, "okHttpCollector.collectResponse e:\n" + Log.getStackTraceString(e));
    }

    return response;
  }


}
