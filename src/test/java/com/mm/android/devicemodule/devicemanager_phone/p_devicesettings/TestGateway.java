package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenGateway;

import app.provider2.AuthProviderImpl;

// The device gateway for the device settings page tests: a local server that keeps each request's
// body by its method (the last part of the path) and answers it with what the test gives; the cloud
// stand-in's gateway as the app's start serves it (useCloud); and the wait loop those tests share.
public final class TestGateway {

    public interface Answer {
        String answer(String path, String request);
    }

    public final Map<String, String> requests = new ConcurrentHashMap<>();
    private final HttpServer server;

    private TestGateway(Answer answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.put(path.substring(path.lastIndexOf('/') + 1), request);
            byte[] body = answer.answer(path, request).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static TestGateway start(Answer answer) throws IOException {
        return new TestGateway(answer);
    }

    /** Points the app's device gateway client at this server. */
    public void use() {
        ApiClient2.getInstance().configure("localhost", String.valueOf(server.getAddress().getPort()), null, "", false);
    }

    /**
     * Serves the cloud stand-in's gateway on this machine, as the app's start does, and points the
     * app's gateway client at it, as the start does with the auth provider's host.
     */
    public static void useCloud() {
        if (System.getProperty("cloud.host", "").isEmpty()) {
            System.setProperty("cloud.host", "localhost");
        }
        TelberenGateway.serve();
        AuthProviderImpl auth = new AuthProviderImpl();
        ApiClient2.getInstance().configure(auth.getServerAddress(), String.valueOf(auth.getServerPort()), null, "", true);
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
