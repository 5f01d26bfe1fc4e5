/*
 * Installs the shared DLoggingInterceptor through InterceptorInjector, passing it the application
 * context and debug flag from SdkConfig. Class.forName first confirms that OkHttp is loadable. The
 * OkHttpWrap.isV4 case and every other failure are caught and only logged, so hook never throws.
 */
package com.selnovel.sdk.devops.log.http.okhttp;

import android.app.Application;

import com.selnovel.sdk.devops.log.http.okhttp.WeakNetwork.OkHttpWrap;

import config.SdkConfig;

import okhttp3.OkHttpClient;

import app.net.InterceptorInjector;

import log.DevLog;

public class HookInternal {

  public static void hook() {
    try {
      Class.forName(OkHttpClient.class.getName());
      if (OkHttpWrap.isV4) {
        throw new Exception("OkHttp V4 not support yet 请手动使用DLoggingInterceptor.getInstance() 加入到okhttp client中");
      } else {
        InterceptorInjector.install(
            (Application) SdkConfig.getContext(),
            SdkConfig.getInstance().isDebug(),
            DLoggingInterceptor.getInstance()
        );
      }

    } catch (Throwable throwable) {
      DevLog.exception("CODE", "YLog_HookInternal", throwable);
    }

  }

}
