/*
 * Stand-in for the account desk of the cloud service (sign-up, verification codes, password reset;
 * it is not rebuilt). It runs in this process beside TelberenService and keeps everything in memory:
 * TelberenClient hands it each request first, and it answers the requests below (null for any
 * other, which TelberenService answers). The account gateway's HTTP paths reach it through
 * gateway(path, body), which answers the gateway's body ({"success": ..., "code": ..., "msg": ...,
 * "data": {...}}; code "0" on success).
 *
 * How it answers:
 * - A code request (common.validcode.GetValidCode / GetValidCodeV2, gateway validCode/v1/getValidCode)
 *   issues a new six-digit code for the account, which is what the user would read in the mail or
 *   SMS it sends; issuedCode(account) reads it.
 * - A code check (common.validcode.CheckValidCode, gateway validCode/v1/checkValidCode) answers
 *   success with an access token for the code last issued to the account, else WRONG_CODE.
 * - A sign-up (user.account.RegisterV2, gateway userManage/v1/register) with that code stores the
 *   account and its password; an account already known answers ACCOUNT_EXISTS.
 * - A reset (user.account.ForgetPassword, gateway userManage/v1/resetPassword) with that code sets
 *   the password of an account signed up here; any other account answers NO_ACCOUNT.
 * - Binding (gateway user/account/v1/bindUserAccount, the code sent as "password") with the code
 *   last issued to the account binds that phone or email (and its area code) to the signed-in
 *   account; getUserAccount reads it back (empty when none). These two answer the device gateway's
 *   code 10000 on success, with {"account", "areaCode"} as data.
 * - The slider captcha (gateway sliderCaptcha/getSliderCaptcha and checkSliderCaptcha): a puzzle is
 *   a grey picture with a dark gap at a random x and a white block (PNG, Base64), named by a token;
 *   a check of that token passes (repCode "0000") when the point's x lies within CAPTCHA_TOLERANCE
 *   pixels of the gap, and is refused ("6111") else; either way the token is used up. A passed check
 *   makes its point (Base64 of pointJson) a captcha verification that one code request may carry;
 *   a code request carrying any other verification answers CAPTCHA_REFUSED and issues no code.
 *   puzzleGap() reads the gap of the puzzle last loaded (what the user sees in the picture).
 * - dclouduser.account.CheckAccountState answers, per account, the product it is registered with
 *   (PRODUCT) or an empty state; the account TelberenService signs in counts as registered.
 * - Sign-in (dclouduser.account.GetTokenAndLogin) of an account signed up here answers a new token
 *   for its password (as typed or as its lower-case MD5), else TelberenService's WRONG_PASSWORD.
 *   Its loginInfo gives the cloud host as the account's service address (entryUrl).
 *   An account the desk has marked abnormal (markAbnormal, e.g. terminal binding on and this
 *   terminal unknown) answers ACCOUNT_ABNORMAL instead, until a code check for it passes or a
 *   sign-in carries (checkCode) the code last issued to it, which uses the code up.
 * - Terminals: each successful sign-in (here or at TelberenService: signedIn) records the terminal
 *   it came from (terminalId, terminalName, loginDate in UTC milliseconds) for its account, which
 *   becomes the signed-in account. The gateway's getTerminalListByAccount and
 *   getTerminalListAndValidationFlag list that account's terminals (the latter with whether new
 *   terminals must be verified), deleteTerminalByAccount signs terminalIds out, updateTerminalName
 *   renames one and terminalBindConfigure turns the verification of new terminals on or off
 *   (isTerminalTime). A change that carries a code (deleteTerminalByAccount in "account",
 *   updateTerminalName in validCode, terminalBindConfigure in timeZone) is made only when it is the
 *   code last issued to the signed-in account (else WRONG_CODE); these answer the device
 *   gateway's code 10000 on success.
 * A code is used up by the sign-up, reset or terminal change it proves.
 */
package com.telberen.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class TelberenAccounts {
  /** The code does not match the one last issued to the account. */
  public static final int WRONG_CODE = 22003;
  /** Sign-up of an account that is already registered. */
  public static final int ACCOUNT_EXISTS = 22004;
  /** Reset of an account that is not registered here. */
  public static final int NO_ACCOUNT = 22005;
  /** Sign-in of an account that must first be verified with a code (markAbnormal). */
  public static final int ACCOUNT_ABNORMAL = 20044;
  /** A code request whose captcha verification no passed check made (the slider check fails). */
  public static final int CAPTCHA_REFUSED = 20016;
  /** How far (pixels) a slide may end from the gap and still pass. */
  private static final int CAPTCHA_TOLERANCE = 5;
  /** The device gateway's code of a binding carried out. */
  private static final int BOUND = 10000;
  /** The captcha puzzle's picture and block, in pixels. */
  private static final int PICTURE_WIDTH = 310;
  private static final int PICTURE_HEIGHT = 155;
  private static final int BLOCK_WIDTH = 47;
  /** The product CheckAccountState names for a registered account. */
  public static final String PRODUCT = "cloud";

  private static final TelberenAccounts INSTANCE = new TelberenAccounts();

  private final String serviceAccount = System.getProperty("cloud.account", "test@example.com");
  private final SecureRandom random = new SecureRandom();
  /** Password per account signed up here (key: lower-case account). */
  private final Map<String, String> passwords = new HashMap<>();
  private final Map<String, String> codes = new HashMap<>();
  /** Accounts whose sign-in answers ACCOUNT_ABNORMAL until a code check passes (lower-case). */
  private final java.util.Set<String> abnormal = new java.util.HashSet<>();
  /** The gap x of each captcha puzzle loaded and not yet checked (key: its token). */
  private final Map<String, Integer> puzzles = new HashMap<>();
  /** Captcha verifications of passed checks not yet used by a code request. */
  private final java.util.Set<String> verifications = new java.util.HashSet<>();
  private int lastGap = -1;
  /** The phone or email bound to the signed-in account, and its area code. */
  private String boundAccount = "";
  private String boundAreaCode = "";
  /** How many terminals an account may have. */
  private static final int MAX_TERMINALS = 10;
  /** The account signed in last, its terminals and whether new terminals must be verified. */
  private String signedIn = "";
  private final Map<String, Map<String, JsonObject>> terminals = new HashMap<>();
  private final java.util.Set<String> terminalChecks = new java.util.HashSet<>();

  private TelberenAccounts() {
  }

  public static TelberenAccounts getInstance() {
    return INSTANCE;
  }

  /** The code last issued to account and not yet used, or null. */
  public synchronized String issuedCode(String account) {
    return codes.get(key(account));
  }

  /** Marks account abnormal: its sign-ins answer ACCOUNT_ABNORMAL until a code check passes. */
  public synchronized void markAbnormal(String account) {
    abnormal.add(key(account));
  }

  /** account signed in from the terminal that the sign-in's data names (terminalId, terminalName). */
  public synchronized void signedIn(String account, JsonObject data) {
    signedIn = key(account);
    JsonObject terminal = new JsonObject();
    terminal.addProperty("terminalId", text(data, "terminalId"));
    terminal.addProperty("terminalName", text(data, "terminalName"));
    terminal.addProperty("loginDate", String.valueOf(System.currentTimeMillis()));
    terminal.addProperty("verified", true);
    terminals.computeIfAbsent(signedIn, k -> new java.util.LinkedHashMap<>()).put(text(data, "terminalId"), terminal);
  }

  /** The gap x of the captcha puzzle last loaded, or -1. */
  public synchronized int puzzleGap() {
    return lastGap;
  }

  /** The answer body for a built request, or null when TelberenService answers it. */
  public synchronized String answer(SaasApiRequest request) {
    JsonObject data = JsonParser.parseString(request.getParams()).getAsJsonObject();
    String account = text(data, "account");
    int code;
    switch (request.getMethod()) {
      case "common.validcode.GetValidCode":
      case "common.validcode.GetValidCodeV2":
        if (!captchaPassed(text(data, "captchaVerification"))) {
          return reply(CAPTCHA_REFUSED, null);
        }
        issue(account);
        return reply(SaasApiResponse.SUCCESS, new JsonObject());
      case "common.validcode.CheckValidCode":
        if (!codeMatches(account, text(data, "validCode"))) {
          return reply(WRONG_CODE, null);
        }
        abnormal.remove(key(account));
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
        return reply(SaasApiResponse.SUCCESS, token);
      case "user.account.RegisterV2":
        code = register(account, text(data, "password"), text(data, "validCode"));
        return reply(code, code == SaasApiResponse.SUCCESS ? new JsonObject() : null);
      case "user.account.ForgetPassword":
        code = reset(account, text(data, "password"), text(data, "validCode"));
        return reply(code, code == SaasApiResponse.SUCCESS ? new JsonObject() : null);
      case "dclouduser.account.CheckAccountState":
        JsonArray results = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("accounts")) {
          JsonObject result = new JsonObject();
          result.addProperty("account", each.getAsString());
          result.addProperty("state", registered(each.getAsString()) ? PRODUCT : "");
          results.add(result);
        }
        JsonObject states = new JsonObject();
        states.add("result", results);
        return reply(SaasApiResponse.SUCCESS, states);
      case "dclouduser.account.GetTokenAndLogin":
        if (!passwords.containsKey(key(account))) {
          return null;
        }
        String answer = signIn(account, text(data, "password"), text(data, "checkCode"));
        if (answer.contains("\"token\"")) {
          signedIn(account, data);
        }
        return answer;
      default:
        return null;
    }
  }

  /** The gateway's answer body for a POST of body to path. */
  public synchronized String gateway(String path, String body) {
    JsonObject data = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
    String account = text(data, "account");
    String name = path.substring(path.lastIndexOf('/') + 1);
    int code;
    switch (name) {
      case "getValidCode":
        if (!captchaPassed(text(data, "captchaVerification"))) {
          code = CAPTCHA_REFUSED;
          break;
        }
        issue(account);
        code = SaasApiResponse.SUCCESS;
        break;
      case "checkValidCode":
        code = codeMatches(account, text(data, "validCode")) ? SaasApiResponse.SUCCESS : WRONG_CODE;
        if (code == SaasApiResponse.SUCCESS) {
          abnormal.remove(key(account));
        }
        break;
      case "register":
        code = register(account, text(data, "password"), text(data, "validCode"));
        break;
      case "resetPassword":
        code = reset(account, text(data, "password"), text(data, "validCode"));
        break;
      case "bindUserAccount":
        if (!codeMatches(account, text(data, "password"))) {
          code = WRONG_CODE;
          break;
        }
        codes.remove(key(account));
        boundAccount = account;
        boundAreaCode = text(data, "areaCode");
        return bound();
      case "getUserAccount":
        return bound();
      case "getTerminalListByAccount":
      case "getTerminalListAndValidationFlag":
      case "deleteTerminalByAccount":
      case "updateTerminalName":
      case "terminalBindConfigure":
        return terminals(name, data);
      case "getSliderCaptcha":
        String token = UUID.randomUUID().toString().replace("-", "");
        lastGap = BLOCK_WIDTH + random.nextInt(PICTURE_WIDTH - 2 * BLOCK_WIDTH + 1);
        puzzles.put(token, lastGap);
        JsonObject puzzle = new JsonObject();
        puzzle.addProperty("token", token);
        puzzle.addProperty("originalImageBase64", png(PICTURE_WIDTH, PICTURE_HEIGHT, 0x9e9e9e, lastGap, BLOCK_WIDTH, 0x424242));
        puzzle.addProperty("jigsawImageBase64", png(BLOCK_WIDTH, PICTURE_HEIGHT, 0xffffff, 0, 0, 0));
        return captchaReply("0000", puzzle);
      case "checkSliderCaptcha":
        Integer gap = puzzles.remove(text(data, "token"));
        String pointJson = text(data, "pointJson");
        if (gap == null || !pointAtGap(pointJson, gap)) {
          return captchaReply("6111", null);
        }
        verifications.add(Base64.getEncoder().encodeToString(pointJson.getBytes(StandardCharsets.UTF_8)));
        return captchaReply("0000", null);
      default:
        JsonObject unknown = new JsonObject();
        unknown.addProperty("success", false);
        unknown.addProperty("code", "404");
        unknown.addProperty("msg", "no such path: " + path);
        return unknown.toString();
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("success", code == SaasApiResponse.SUCCESS);
    reply.addProperty("code", code == SaasApiResponse.SUCCESS ? "0" : String.valueOf(code));
    reply.addProperty("msg", message(code));
    reply.add("data", new JsonObject());
    return reply.toString();
  }

  /** A terminal gateway request of the signed-in account (see the top). */
  private String terminals(String name, JsonObject data) {
    Map<String, JsonObject> known = terminals.computeIfAbsent(signedIn, k -> new java.util.LinkedHashMap<>());
    JsonArray list = new JsonArray();
    for (JsonObject terminal : known.values()) {
      list.add(terminal.deepCopy());
    }
    JsonObject answer = new JsonObject();
    String code = text(data, name.equals("deleteTerminalByAccount") ? "account" : name.equals("updateTerminalName") ? "validCode" : "timeZone");
    if (!code.isEmpty() && !name.startsWith("get")) {
      if (!codeMatches(signedIn, code)) {
        return deviceReply(WRONG_CODE, null);
      }
      codes.remove(signedIn);
    }
    switch (name) {
      case "getTerminalListByAccount":
        answer.addProperty("maxTerminal", MAX_TERMINALS);
        answer.add("terminalList", list);
        return deviceReply(BOUND, answer);
      case "getTerminalListAndValidationFlag":
        answer.add("terminals", list);
        answer.addProperty("validationFlag", terminalChecks.contains(signedIn));
        return deviceReply(BOUND, answer);
      case "deleteTerminalByAccount":
        for (JsonElement terminalId : data.getAsJsonArray("terminalIds")) {
          known.remove(terminalId.getAsString());
        }
        return deviceReply(BOUND, null);
      case "updateTerminalName":
        if (known.containsKey(text(data, "terminalId"))) {
          known.get(text(data, "terminalId")).addProperty("terminalName", text(data, "terminalName"));
        }
        return deviceReply(BOUND, null);
      default:
        // terminalBindConfigure
        if (data.get("isTerminalTime").getAsBoolean()) {
          terminalChecks.add(signedIn);
        } else {
          terminalChecks.remove(signedIn);
        }
        return deviceReply(BOUND, null);
    }
  }

  /** A device gateway answer: its code (10000 done) and data, if any. */
  private static String deviceReply(int code, JsonObject data) {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", code == BOUND);
    reply.addProperty("code", code);
    reply.addProperty("msg", message(code));
    if (data != null) {
      reply.add("data", data);
    }
    return reply.toString();
  }

  /** The answer of a captcha request: its repCode and the puzzle loaded (null for a check). */
  private static String captchaReply(String repCode, JsonObject puzzle) {
    JsonObject data = new JsonObject();
    data.addProperty("repCode", repCode);
    if (puzzle != null) {
      data.add("repData", puzzle);
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    reply.addProperty("code", "0");
    reply.addProperty("msg", "");
    reply.add("data", data);
    return reply.toString();
  }

  /** Whether pointJson ({"x":..,"y":..}) puts the block at the gap at x = gap. */
  private static boolean pointAtGap(String pointJson, int gap) {
    try {
      double x = JsonParser.parseString(pointJson).getAsJsonObject().get("x").getAsDouble();
      return Math.abs(x - gap) <= CAPTCHA_TOLERANCE;
    } catch (RuntimeException e) {
      return false;
    }
  }

  /** A code request may go on: it carries no captcha verification, or one a passed check made. */
  private boolean captchaPassed(String verification) {
    return verification.isEmpty() || verifications.remove(verification);
  }

  /**
   * A PNG of one colour (0xRRGGBB) with a band of another colour (gapRgb) from x = gapX, gapWidth
   * wide and the picture's full height, in Base64.
   */
  private static String png(int width, int height, int rgb, int gapX, int gapWidth, int gapRgb) {
    byte[] row = new byte[1 + width * 3];
    for (int x = 0; x < width; x++) {
      int colour = x >= gapX && x < gapX + gapWidth ? gapRgb : rgb;
      row[1 + x * 3] = (byte) (colour >> 16);
      row[2 + x * 3] = (byte) (colour >> 8);
      row[3 + x * 3] = (byte) colour;
    }
    ByteArrayOutputStream pixels = new ByteArrayOutputStream();
    try (DeflaterOutputStream deflated = new DeflaterOutputStream(pixels)) {
      for (int y = 0; y < height; y++) {
        deflated.write(row);
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0});
    ByteArrayOutputStream file = new ByteArrayOutputStream();
    file.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
    chunk(file, "IHDR", header.array());
    chunk(file, "IDAT", pixels.toByteArray());
    chunk(file, "IEND", new byte[0]);
    return Base64.getEncoder().encodeToString(file.toByteArray());
  }

  private static void chunk(ByteArrayOutputStream file, String type, byte[] data) {
    byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(typeBytes);
    crc.update(data);
    byte[] length = ByteBuffer.allocate(4).putInt(data.length).array();
    file.write(length, 0, 4);
    file.write(typeBytes, 0, 4);
    file.write(data, 0, data.length);
    file.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
  }

  private String bound() {
    JsonObject account = new JsonObject();
    account.addProperty("account", boundAccount);
    account.addProperty("areaCode", boundAreaCode);
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    reply.addProperty("code", BOUND);
    reply.addProperty("msg", "");
    reply.add("data", account);
    return reply.toString();
  }

  private void issue(String account) {
    codes.put(key(account), String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
  }

  private boolean codeMatches(String account, String code) {
    return !code.isEmpty() && code.equals(codes.get(key(account)));
  }

  private boolean registered(String account) {
    return passwords.containsKey(key(account)) || serviceAccount.equalsIgnoreCase(account);
  }

  private int register(String account, String password, String code) {
    if (!codeMatches(account, code)) {
      return WRONG_CODE;
    }
    if (registered(account)) {
      return ACCOUNT_EXISTS;
    }
    codes.remove(key(account));
    passwords.put(key(account), password);
    return SaasApiResponse.SUCCESS;
  }

  private int reset(String account, String password, String code) {
    if (!codeMatches(account, code)) {
      return WRONG_CODE;
    }
    if (!passwords.containsKey(key(account))) {
      return NO_ACCOUNT;
    }
    codes.remove(key(account));
    passwords.put(key(account), password);
    return SaasApiResponse.SUCCESS;
  }

  private String signIn(String account, String password, String checkCode) {
    String kept = passwords.get(key(account));
    if (!kept.equals(password) && !md5(kept).equals(password)) {
      return reply(TelberenService.WRONG_PASSWORD, null);
    }
    if (abnormal.contains(key(account))) {
      if (!codeMatches(account, checkCode)) {
        return reply(ACCOUNT_ABNORMAL, null);
      }
      codes.remove(key(account));
      abnormal.remove(key(account));
    }
    String token = UUID.randomUUID().toString().replace("-", "");
    boolean email = account.contains("@");
    JsonObject info = new JsonObject();
    info.addProperty(email ? "email" : "phone", account);
    info.addProperty(email ? "loginEmail" : "loginPhone", account);
    info.addProperty("nickname", account);
    info.addProperty("hasPwd", true);
    info.addProperty("entryUrl", TelberenService.hostAddress());
    JsonObject signedIn = new JsonObject();
    signedIn.addProperty("token", token);
    signedIn.addProperty("sessionId", token);
    signedIn.addProperty("username", account);
    signedIn.addProperty("verified", true);
    signedIn.add("loginInfo", info);
    return reply(SaasApiResponse.SUCCESS, signedIn);
  }

  private static String message(int code) {
    switch (code) {
      case WRONG_CODE:
        return "wrong verification code";
      case CAPTCHA_REFUSED:
        return "slider check not passed";
      case ACCOUNT_EXISTS:
        return "account already registered";
      case NO_ACCOUNT:
        return "account not registered";
      case ACCOUNT_ABNORMAL:
        return "account must be verified";
      default:
        return "";
    }
  }

  private static String key(String account) {
    return account == null ? "" : account.toLowerCase(Locale.ROOT);
  }

  private static String text(JsonObject data, String key) {
    JsonElement value = data.get(key);
    return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
  }

  private static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
  }

  private static String reply(int code, JsonObject data) {
    JsonObject body = new JsonObject();
    body.addProperty("code", code);
    body.addProperty("desc", message(code));
    if (data != null) {
      body.add("data", data);
    }
    return body.toString();
  }
}
