package com.mm.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.talberel.retrofitlib.api.RetrofitHelper;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.RouteNavigator;

// A cloud call that cannot connect goes through the router's error handler (DcloudProvider),
// which turns the transport code 15 into the mobile API's code 7.
@RunWith(RobolectricTestRunner.class)
public class DcloudProviderTest {

    @Before
    public void setUp() {
        // as AppEntrance does at start
        RouteNavigator.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aFailedConnectionReachesTheCallerAsCode7() {
        try {
            RetrofitHelper.INSTANCE.executeOrThrow(new RefusedCall(), false, false);
            fail("expected a BusinessException");
        } catch (Exception e) {
            if (!(e instanceof BusinessException)) throw new AssertionError(e);
            assertEquals(7, ((BusinessException) e).errorCode);
        }
    }

    private static class RefusedCall implements Call<Object> {
        @Override public Response<Object> execute() throws IOException { throw new ConnectException("refused"); }
        @Override public void enqueue(Callback<Object> callback) { }
        @Override public boolean isExecuted() { return true; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public Call<Object> clone() { return new RefusedCall(); }
        @Override public Request request() { return new Request.Builder().url("http://localhost/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }
}
