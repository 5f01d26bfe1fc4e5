/*
 * Stand-in for the devops SDK's weak-network simulation (no registry serves the SDK). This build
 * has no screen that switches it on, so it stays off; were it on, each request would be held back
 * two seconds before it goes out. OkHttpWrap tells which OkHttp generation is on the class path.
 */
package com.selnovel.sdk.devops.log.http.okhttp;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class WeakNetwork {

  public static class OkHttpWrap {
    public static final boolean isV4 = isOkHttp4();

    private static boolean isOkHttp4() {
      try {
        Class.forName("okhttp3.OkHttp");
        return true;
      } catch (ClassNotFoundException e) {
        return false;
      }
    }
  }

  public static class WeakNetworkManager {
    private static final WeakNetworkManager INSTANCE = new WeakNetworkManager();

    private volatile boolean active;

    public static WeakNetworkManager get() {
      return INSTANCE;
    }

    public boolean isActive() {
      return active;
    }
  }

  public static class WeakNetworkInterceptor implements Interceptor {
    private static final WeakNetworkInterceptor INSTANCE = new WeakNetworkInterceptor();

    public static WeakNetworkInterceptor get() {
      return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      try {
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        throw new InterruptedIOException("weak network delay interrupted");
      }
      return chain.proceed(chain.request());
    }
  }
}
