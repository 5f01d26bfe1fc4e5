/*
 * Adds DLoggingInterceptor to an OkHttpClient.Builder when the join point's object is a builder.
 * The interceptor is added as an application interceptor only if it is absent from both
 * interceptor lists, so building the same builder again does not stack duplicates. Exceptions are
 * logged only when SdkConfig has an instance.
 */
package com.selnovel.sdk.devops.log.http.okhttp;

import android.util.Log;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;

import config.SdkConfig;

import log.DevLog;

@Deprecated
public class OkHttp3Aspect {


  /**
   * Returns a new object on every call; the class holds no state.
   */
  public static OkHttp3Aspect aspectOf() {
    return new OkHttp3Aspect();
  }

  public void beforeBuild(JoinPoint point) {
    try {
      Object object = point.a();
      if (object instanceof OkHttpClient.Builder) {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) object;
        List<Interceptor> networkInterceptors = builder.networkInterceptors();
        List<Interceptor> interceptors = builder.interceptors();
        if (networkInterceptors.contains(DLoggingInterceptor.getInstance()) ||
            interceptors.contains(DLoggingInterceptor.getInstance())) {
          return;
        }
        builder.addInterceptor(DLoggingInterceptor.getInstance());
        if (SdkConfig.getInstance() != null) {
          Log.getStackTraceString(new Throwable());
        }
      }
    }catch (Exception e){
      if (SdkConfig.getInstance() != null) {
        DevLog.exception("CODE","addYLogInterceptor", e);
      }
    }
  }

}
