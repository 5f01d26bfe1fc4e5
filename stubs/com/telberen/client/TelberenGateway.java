/*
 * Stand-in for the cloud's HTTP gateway (the service is not rebuilt): the app's Retrofit clients
 * (ApiClient2, RetrofitClient) post their requests to it over HTTPS, and it hands each path and
 * body to the same in-memory service the SDK requests reach: the account desk (TelberenAccounts)
 * first, then TelberenService, under the path as a method name ("/pcs/v1/x.y.Z" is "x.y.Z",
 * "/gateway/smb/group/v1/addGroup" is "smb.group.v1.addGroup"). The service's answer
 * ({"code": 10000, "desc": ..., "data": ...}) goes back with "success" and "msg" added, which the
 * gateway's callers read, and without data where it holds nothing. The service fills a read's data
 * as it fills an SDK reply, for the type of the data that the app's Retrofit interface declares for
 * the path.
 *
 * Setting (system property): cloud.host, the cloud's host as "host" or "host:port". serve() starts
 * the gateway when it names this machine: it listens there on a free port, with a self-signed
 * certificate made by the JDK's keytool, and writes that port into the setting, where the app's
 * auth provider reads the cloud host. Each loading of the app in a process gets its own gateway
 * before its own service; a setting that names another host starts nothing.
 */
package com.telberen.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import retrofit2.http.POST;

public final class TelberenGateway {
  public static final String HOST_SETTING = "cloud.host";
  private static final char[] KEY_PASSWORD = "gateway".toCharArray();

  /** The app's Retrofit interfaces of the gateway, whose methods declare each path's reply. */
  private static final String[] API_NAMES = {"api.DeviceApi", "api.GroupApi", "app.device.api.DeviceGatewayApi", "app.device.api2.DeviceApi"};
  private static final Map<String, Class<?>> replyTypes = new HashMap<>();

  private static HttpsServer server;
  private static String host;

  private TelberenGateway() {
  }

  /** Starts the gateway when the setting names this machine, and puts its port into the setting. */
  public static synchronized void serve() {
    String setting = System.getProperty(HOST_SETTING, "");
    if (server == null) {
      String name = setting.replaceFirst(":\\d*$", "");
      if (name.isEmpty()) {
        return;
      }
      try {
        InetAddress address = InetAddress.getByName(name);
        if (!address.isLoopbackAddress() && NetworkInterface.getByInetAddress(address) == null) {
          return;
        }
        server = HttpsServer.create(new InetSocketAddress(address, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", TelberenGateway::exchange);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
          Thread thread = new Thread(task, "cloud-gateway");
          thread.setDaemon(true);
          return thread;
        }));
        server.start();
        host = name;
      } catch (IOException | GeneralSecurityException | InterruptedException e) {
        System.err.println("cloud gateway not started: " + e);
        server = null;
        return;
      }
    }
    System.setProperty(HOST_SETTING, host + ":" + server.getAddress().getPort());
  }

  /** The gateway's answer body for a POST of body to path. */
  public static String answer(String path, String body) {
    String account = TelberenAccounts.getInstance().gateway(path, body);
    if (!account.contains("\"code\":\"404\"")) {
      return account;
    }
    String method = path.replaceFirst("^/(gateway/|pcs/v1/)?", "").replace('/', '.');
    SaasApiRequest request = new SaasApiRequest() {
      @Override
      public boolean build() {
        return buildSaasApi(method, body.isEmpty() ? "{}" : body);
      }

      @Override
      public TelberenResponse createResponse() {
        return null;
      }
    };
    request.build();
    TelberenResponse response = new Reply(replyType(path));
    JsonObject reply = JsonParser.parseString(TelberenService.getInstance().answer(request, response)).getAsJsonObject();
    JsonElement data = reply.get("data");
    if (data != null && data.isJsonObject() && data.getAsJsonObject().size() == 0) {
      // nothing known: no data, which the gateway's callers read as none (an object or a list)
      reply.remove("data");
    }
    reply.addProperty("success", reply.get("code").getAsInt() == SaasApiResponse.SUCCESS);
    reply.add("msg", reply.get("desc"));
    return reply.toString();
  }

  /**
   * The type of the data that the app's Retrofit interfaces declare for path (the data field of the
   * reply class of its @POST method), or null where none says so.
   */
  private static synchronized Class<?> replyType(String path) {
    if (!replyTypes.containsKey(path)) {
      Class<?> type = null;
      for (String api : API_NAMES) {
        try {
          for (Method method : Class.forName(api).getMethods()) {
            POST post = method.getAnnotation(POST.class);
            if (post != null && path.equals(post.value().startsWith("/") ? post.value() : "/gateway/" + post.value())
                && method.getGenericReturnType() instanceof ParameterizedType) {
              Type reply = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
              type = reply instanceof Class ? ((Class<?>) reply).getField("data").getType() : null;
            }
          }
        } catch (ClassNotFoundException | NoSuchFieldException e) {
          // not an interface of this app, or a reply without data
        }
      }
      replyTypes.put(path, type);
    }
    return replyTypes.get(path);
  }

  /** A gateway reply, read by the app's client: its data is of the type the path declares. */
  static final class Reply extends TelberenResponse {
    final Class<?> dataType;

    Reply(Class<?> dataType) {
      this.dataType = dataType;
    }

    @Override
    public void parse(String answer) {
    }
  }

  private static void exchange(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    byte[] answer;
    int status = 200;
    try {
      answer = answer(exchange.getRequestURI().getPath(), body).getBytes(StandardCharsets.UTF_8);
    } catch (RuntimeException e) {
      // a body the service cannot read
      answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
      status = 400;
    }
    exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
    exchange.sendResponseHeaders(status, answer.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(answer);
    }
  }

  /** TLS with a new self-signed certificate for this machine (the app's client trusts any). */
  private static SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
    File keys = File.createTempFile("cloud-gateway", ".p12");
    keys.delete();
    keys.deleteOnExit();
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
        "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(KEY_PASSWORD),
        "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost")
        .redirectErrorStream(true).start();
    keytool.getInputStream().readAllBytes();
    if (keytool.waitFor() != 0) {
      throw new IOException("keytool failed");
    }
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keys)) {
      store.load(in, KEY_PASSWORD);
    }
    KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    factory.init(store, KEY_PASSWORD);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(factory.getKeyManagers(), null, null);
    return context;
  }
}
