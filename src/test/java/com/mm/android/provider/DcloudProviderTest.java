/*
 * Drives RetrofitHelper.executeOrThrow with two hand-made retrofit Call objects instead of a
 * network: one whose execute throws a connection error, one that returns a fixed successful reply.
 * Each test checks the error code on the exception that comes out. The two tests expect different
 * BusinessException classes: the mobilecommon one with an int errorCode field, and the talberel
 * base one with a string code.
 */
package com.mm.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.talberel.retrofitlib.api.RetrofitHelper;

import java.io.IOException;
import java.net.ConnectException;
import java.util.LinkedHashMap;
import java.util.Map;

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
            // fail throws an AssertionError, which is an Error and not an Exception, so it passes
            // by the catch below and fails the test when no exception is thrown.
            fail("expected a BusinessException");
        } catch (Exception e) {
            // Any other exception is rethrown wrapped, so the test fails with its real cause
            // instead of a ClassCastException on the next line.
            if (!(e instanceof BusinessException)) throw new AssertionError(e);
            assertEquals(7, ((BusinessException) e).errorCode);
        }
    }

    // The handler returns (after broadcasting the logout) for the token-invalid code instead of
    // throwing, so the caller must still get that code rather than generic code 1.
    @Test
    public void anInvalidTokenReachesTheCallerAsCode2027() {
        // Reply body as a map; its code is a string, and the assert below compares it with the
        // string "2027".
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", false);
        reply.put("code", "2027");
        reply.put("msg", "token invalid");
        try {
            RetrofitHelper.INSTANCE.executeOrThrow(new ReplyCall(reply), false, false);
            fail("expected a BusinessException");
        } catch (Exception e) {
            if (!(e instanceof com.talberel.base.business.BusinessException)) throw new AssertionError(e);
            assertEquals("2027", ((com.talberel.base.business.BusinessException) e).getErrorCode());
        }
    }

    /**
     * Call that answers execute with a successful response carrying the given body; enqueue does
     * nothing, so only synchronous execution yields a reply, and request gives a localhost URL
     * rather than null.
     */
    private static class ReplyCall implements Call<Object> {
        private final Object reply;
        ReplyCall(Object reply) { this.reply = reply; }
        @Override public Response<Object> execute() { return Response.success(reply); }
        @Override public void enqueue(Callback<Object> callback) { }
        @Override public boolean isExecuted() { return true; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public Call<Object> clone() { return new ReplyCall(reply); }
        @Override public Request request() { return new Request.Builder().url("http://localhost/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    /**
     * Call whose execute always throws ConnectException, an IOException, so a refused connection
     * is reproduced without opening a socket.
     */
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
