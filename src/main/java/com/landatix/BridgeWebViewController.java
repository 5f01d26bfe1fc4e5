/*
 * Binds an Android WebView to a JavaScript bridge. It sets up the view's settings and clients,
 * exposes DHBridgeJsInterface under bridgeName, and injects bundled asset scripts at construction
 * and again after every page finishes loading. Page messages arrive in dispatchBridgeMessage and
 * are handed to the DHBridgePluginManager. Replies go back to the page by running
 * notifyScriptTemplate through evaluateJavascript. File inputs flow from onShowFileChooser through
 * a chooser dialog into onActivityResult, which may pass through an image editor before the
 * pending filePathCallback is settled, so the host must forward its activity results here. Media,
 * geolocation and fullscreen requests are answered through runtime permission prompts and
 * window-level views, and destroy tears everything down.
 */
package com.landatix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.landatix.plugin.DHBPluginMessagehandle;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.minetsh.imaging.IMGEditActivity;

import permission.PermissionRequester;
import permissions.PermissionGroups;
import jsbridge.CredentialEncoder;
import jsbridge.JsCallback;
import jsbridge.JsEngine;
import jsbridge.PluginBase;
import jsbridge.Utils;

import com.ralrevel.add_device.StringResourceIds;

public class BridgeWebViewController implements JsEngine {
    private final String routerScheme = "dhbrouter";
    /**
     * Name under which configureWebView exposes DHBridgeJsInterface to page scripts, and which
     * destroy removes again.
     */
    private static String bridgeName = "dh_android_Bridge";
    /**
     * The %s receives the JSON reply after Utils.encodeForScript has run on it, so the text sits
     * between the template's single quotes and reaches the page through notifyWatchers.
     */
    private static String notifyScriptTemplate = "var channel = dhb.require('dhb/channel');channel.notifyWatchers('%s');";
    private static String logTag = "DHBridgeWebView";
    /**
     * Request codes matched in onActivityResult. Any other code is forwarded to the plugin
     * manager, so a plugin that used 2 through 5 would have its results captured by the
     * file-chooser branches instead.
     */
    public static int REQUEST_PICK_FILE = 2;
    private static int REQUEST_TAKE_PHOTO = 3;
    public static int REQUEST_EDIT_IMAGE = 4;
    private static int REQUEST_OTHER_FILE = 5;
    private DHBridgePluginManager bridge;
    protected FragmentActivity activity;
    private WebView webView;
    protected android.webkit.WebViewClient userWebViewClient;
    /**
     * The page's pending file-chooser callback. It is set in onShowFileChooser and cleared once a
     * value or null is delivered, and it stays set while the image editor is open.
     */
    private ValueCallback filePathCallback;
    /**
     * Local path of the picked file, handed to the image editor as its input.
     */
    private String selectedPath;
    /**
     * Output file in the app cache directory, named after the picked file and passed to the editor
     * as IMAGE_SAVE_PATH.
     */
    private File editedImageFile = null;
    /**
     * Core, env and handler scripts joined into one string. They are read from assets once and
     * evaluated again on each call to injectScripts.
     */
    private String cachedScript;
    /**
     * Fullscreen view that onShowCustomView added to the window. It is kept so that
     * onHideCustomView and destroy can remove it.
     */
    protected View customView = null;
    /**
     * Orientation restored when fullscreen ends. Its initial 0 equals
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
     */
    private int originalOrientation = 0;

    @SuppressLint("JavascriptInterface")
    public BridgeWebViewController(WebView webView, FragmentActivity activity) {
        // Delegates with a null lifecycle, so no DHBLifecycleObserver is attached and lifecycle
        // events will not reach the bridge through an observer.
        this(webView, activity, null);
    }

    @SuppressLint("JavascriptInterface")
    public BridgeWebViewController(WebView webView, FragmentActivity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.webView = webView;

        // The plugin manager is created before configureWebView runs, because the wrapper client's
        // page callbacks and onConsoleMessage dereference bridge.
        bridge = new DHBridgePluginManager(webView, this);

        if (lifecycle != null) {
            DHBLifecycleObserver lifecycleObserver = new DHBLifecycleObserver(this);
            lifecycle.addObserver(lifecycleObserver);
        }

        // activity and webView must already be assigned here. injectScripts opens assets through
        // the WebView's context, and loadEnvScript calls getActivity for the storage directories.
        // This first injection happens before any page loads, and onPageFinished repeats it for
        // every page.
        configureWebView(webView);
        injectScripts();
    }

    /**
     * Routes results for the file-chooser flows and passes every other request code to the
     * plugins. The dialog listener in configureWebView also calls it directly, with RESULT_OK and
     * the dialog's intent. Each branch either settles filePathCallback or, for a single editable
     * image, leaves it pending for the REQUEST_EDIT_IMAGE result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_PICK_FILE) {
                Uri[] result = parseFileChooserResult(resultCode, data);
                // A null or empty pick delivers nothing in this branch, and filePathCallback stays
                // set.
                if (result != null && result.length != 0) {
                    // A URI whose text contains that file-manager provider string is kept as its
                    // raw string instead of being resolved through getPathFromUri.
                    if (result[0].toString().contains("com.talberel.filemanager.fileProvider"))
                        selectedPath = result[0].toString();
                    else selectedPath = getPathFromUri(getActivity(), result[0]);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(selectedPath, options);
                    // The editor opens only for a single pick whose path is non-empty and does not
                    // end in .mp4, .mov or .webm. For example, one "/sdcard/DCIM/a.jpg" opens the
                    // editor, while two picks, or "clip.mp4", go straight to the page below.
                    if (!TextUtils.isEmpty(selectedPath) && !selectedPath.endsWith(".mp4") && !selectedPath.endsWith(".mov") && !selectedPath.endsWith(".webm")
                            && result.length <= 1) {
                        // Keeps the last path segment: "/sdcard/DCIM/a.jpg" gives "a.jpg", so the
                        // editor writes to <cacheDir>/a.jpg.
                        String[] filename = selectedPath.split("/");
                        editedImageFile = new File(activity.getCacheDir(), filename[filename.length-1]);
                        Intent intent = new Intent(getActivity(), IMGEditActivity.class);
                        intent.putExtra("imagePath", selectedPath);
                        if (editedImageFile != null)
                            intent.putExtra("IMAGE_SAVE_PATH", editedImageFile.getAbsolutePath());
                        // Returning here leaves filePathCallback pending. The REQUEST_EDIT_IMAGE
                        // branch answers it once the editor finishes.
                        getActivity().startActivityForResult(intent, REQUEST_EDIT_IMAGE);
                        return;
                    }
                    // Reached for multiple picks, video files or an empty resolved path. The page
                    // gets the URIs exactly as parsed.
                    filePathCallback.onReceiveValue(result);
                    this.filePathCallback = null;
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                Uri[] result = new Uri[1];
                // The capture flow reports its file in the "take_photo_path" extra. It is parsed
                // as a URI and opened through the content resolver.
                result[0] = Uri.parse(data.getStringExtra("take_photo_path"));
                boolean isEmptyPhoto;
                try (InputStream photoStream = getActivity().getContentResolver().openInputStream(result[0])) {
                    // A stream that reports zero available bytes is treated as an empty capture,
                    // and the page receives null instead of a URI to an empty file.
                    isEmptyPhoto = photoStream.available() == 0;
                }
                if (isEmptyPhoto) {
                    filePathCallback.onReceiveValue(null);
                } else {
                    filePathCallback.onReceiveValue(result);
                }
            } else if (requestCode == REQUEST_EDIT_IMAGE) {
                Uri[] result = new Uri[1];
                // No intent means the editor closed without a result. The page receives null and
                // the callback is dropped.
                if (data == null) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                    this.filePathCallback = null;
                } else {
                    // The editor reports its output path in "savePath". A non-empty path is
                    // wrapped in a FileProvider URI whose authority is the package name plus
                    // ".camera.provider". getUriForFile throws if that provider is not declared,
                    // and the catch then answers null.
                    String savePath = data.getStringExtra("savePath");
                    if (!TextUtils.isEmpty(savePath)) {
                        File editImage = new File(savePath);
                        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplication().getPackageName() + ".camera.provider", editImage);
                        result[0] = uri;
                        filePathCallback.onReceiveValue(result);
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                    this.filePathCallback = null;
                }
            } else if (requestCode == REQUEST_OTHER_FILE) {
                // Non-media picks use the same ClipData fallback but skip path resolution and the
                // editor, and they answer null when nothing was chosen.
                Uri[] result = parseFileChooserResult(resultCode, data);
                if (result != null && result.length != 0) {
                    filePathCallback.onReceiveValue(result);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
                this.filePathCallback = null;
            } else {
                // Every unrecognised request code belongs to a plugin that started its own
                // activity.
                bridge.dispatchActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            // Any exception in a branch answers the page with null and clears the callback, so the
            // page is not left waiting on an unsettled chooser.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
            e.printStackTrace();
        }
    }

    /**
     * Looks up the DHBPluginMessagehandle plugin through getMessageHandler and registers the Java
     * handler under handlerName. Lookup or registration errors are printed and swallowed, so a
     * failure leaves the handler unregistered and the caller is not told.
     */
    public void registerHandler2(String handlerName, CredentialEncoder messageHandler) {
        try {
            getMessageHandler().registerHandler(handlerName, messageHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the message-handle plugin to call the named page-side handler with data. If the plugin
     * lookup throws, callJsHandler never runs and this code never invokes valueCallback.
     */
    public void callJsHandler2(String jsHandlerName, String data, ValueCallback<String> valueCallback) {
        try {
            getMessageHandler().callJsHandler(jsHandlerName, data, valueCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the given client and installs a fresh wrapper client around it, so the bridge can
     * inject scripts and notify plugins before or after the user's client. Each call replaces the
     * WebView's client. With null, only the wrapper's defaults apply: errors go to super,
     * client-certificate requests are ignored and SSL errors cancel the load.
     */
    public void setUserWebViewClient(android.webkit.WebViewClient webViewClient) {
        this.userWebViewClient = webViewClient;
        webView.setWebViewClient(new android.webkit.WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injection is queued before the user client and the plugins see the event.
                // evaluateJavascript only posts the script, so it runs later on the view's queue
                // rather than before those calls return.
                injectScripts();
                if (userWebViewClient != null) {
                    userWebViewClient.onPageFinished(view, url);
                }
                // Every registered plugin gets onPageFinished, in the order of the plugins map's
                // values.
                if (bridge.plugins != null) {
                    Iterator<PluginBase> iterator = bridge.plugins.values().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onPageFinished(view, url);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Unlike onPageFinished, page start injects nothing. It only fans out to the user
                // client and then to each plugin.
                super.onPageStarted(view, url, favicon);
                if (userWebViewClient != null) {
                    userWebViewClient.onPageStarted(view, url, favicon);
                }
                if (bridge.plugins != null) {
                    Iterator<PluginBase> iterator = bridge.plugins.values().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onPageStarted(view, url, favicon);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Both error overloads go to the user client when one is set, and the super
                // implementation runs only when none is.
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedError(view, request, error);
                } else {
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedHttpError(view, request, errorResponse);
                }else{
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                // Without a user client, certificate requests are ignored instead of answered with
                // a key.
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedClientCertRequest(view, request);
                } else {
                    request.ignore();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedSslError(view, handler, error);
                } else {
                    // Without a user client, every SSL error cancels the load.
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Router URLs are consumed before the user client sees them. Returning true keeps
                // the WebView from navigating, and nothing else happens to the URL in this class.
                if (isRouterUrl(request.getUrl().toString())) {
                    return true;
                } else if (userWebViewClient != null) {
                    return userWebViewClient.shouldOverrideUrlLoading(view, request);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isRouterUrl(url)) {
                    return true;
                } else if (userWebViewClient != null) {
                    return userWebViewClient.shouldOverrideUrlLoading(view, url);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Request interception is left entirely to the user client, or to the default,
                // which returns null and lets the WebView load normally.
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldInterceptRequest(view, request);
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldInterceptRequest(view, url);
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }
        });
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Locks on the controller so a concurrent caller sees either the full teardown or none of it.
     * The custom view is removed first, while activity is still set. The interface is then
     * detached, loading stopped and the view destroyed. References are nulled so that queued
     * evaluateJavascript runnables skip their work, and plugins are destroyed last. getActivity
     * returns null afterwards.
     */
    public void destroy() {
        synchronized (this) {
            if (customView != null) {
                getActivity().getWindowManager().removeViewImmediate(customView);
                customView = null;
            }
            webView.removeJavascriptInterface(bridgeName);
            webView.stopLoading();
            webView.destroy();
            webView = null;
            userWebViewClient = null;
            activity = null;
            bridge.destroyPlugins();
        }
    }

    /**
     * The three authority checks are used by getPathFromUri to pick how a document URI's id is
     * decoded.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public WebView getWebView() {
        return this.webView;
    }

    @NonNull
    private Uri[] parseFileChooserResult(int resultCode, Intent data) {
        // Starts with the framework's parser. When that yields null or nothing but the intent
        // carries ClipData with N items, an array of those N item URIs is built instead.
        Uri[] result = android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        if ((result == null || result.length == 0) && data != null && data.getClipData() != null && data.getClipData().getItemCount() != 0) {
            result = new Uri[data.getClipData().getItemCount()];

            for (int index = 0; index < data.getClipData().getItemCount(); index++) {
                ClipData.Item item = data.getClipData().getItemAt(index);
                result[index] = item.getUri();
            }
        }
        return result;
    }

    private boolean isRouterUrl(String url) {
        if (url.startsWith(routerScheme)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void dispatchBridgeMessage(String message) {
        try {
            final Gson gson = new Gson();
            // For {"callbackId":"c1","data":{...}}, msgBody holds both keys. A message without
            // callbackId yields a null id, which is echoed back unchanged.
            HashMap<String, Object> msgBody = gson.fromJson(message, HashMap.class);
            final String callbackId = (String) msgBody.get("callbackId");
            JsCallback callback = new JsCallback() {
                @Override
                public void onResult(Object data, Exception error) {
                    try {
                        HashMap<String, Object> response = new HashMap<String, Object>();
                        response.put("callbackId", callbackId);
                        // For a success this gives {"callbackId":"c1","result":true,"data":...}.
                        // For an error, data is the exception's toString text and result is false.
                        if (error != null) {
                            response.put("result", false);
                            response.put("data", String.valueOf(error));
                        } else {
                            response.put("result", true);
                            response.put("data", data);
                        }
                        String json = gson.toJson(response);
                        Object[] objArr = {Utils.encodeForScript(json)};
                        String script = String.format(notifyScriptTemplate, objArr);
                        // The reply script's own return value is not needed, so an empty callback
                        // is passed.
                        evaluateJavascript(script, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                //Do nothing
                            }
                        });
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            };
            // The data member is serialised back to JSON text because bridge.exec takes a string.
            // A missing member becomes "null".
            String data = gson.toJson(msgBody.get("data"));
            this.bridge.exec(data, callback);

        } catch (Exception e) {
            // Malformed JSON, or a callbackId that is not a string (ClassCastException), ends
            // here, and the page gets no reply.
            e.printStackTrace();
        }
    }

    @TargetApi(19)
    private static String getPathFromUri(Context context, Uri uri) {
        String filePath = "";
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // An id such as "primary:DCIM/a.jpg" splits into type "primary" and "DCIM/a.jpg",
                // giving <external storage>/DCIM/a.jpg.
                String[] split = docId.split(":");
                String type = split[0];
                // Only the primary volume is resolved. Ids on other volumes leave the path as "".
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = getDataColumn(context, uri, null, null);
                }
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // An id such as "image:42" picks the Images table and queries the row where _id is
                // 42. Unknown types fall back to the general external Files table.
                String type = split[0];
                Uri contentUri;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content URIs are queried directly. Any other scheme returns "".
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Queries a single-column projection and returns the first row's value. It returns "" when the
     * cursor is null or empty, or when the query throws, and the cursor is closed in every case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = "";
        Cursor cursor = null;
        // MediaStore.Images.Media.DATA is the "_data" column, which the other MediaStore tables
        // queried by getPathFromUri share.
        String column = MediaStore.Images.Media.DATA;
        String[] projection = new String[]{column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public void evaluateJavascript(final String js, final ValueCallback<String> callback) {
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                if (BridgeWebViewController.this.webView != null) {
                    BridgeWebViewController.this.webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (callback != null) {
                                if (s != null) {
                                    callback.onReceiveValue(s);
                                } else {
                                    callback.onReceiveValue("");
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    public void injectScripts() {
        if (cachedScript == null) {
            try {
                InputStream inputstream = webView.getContext().getAssets().open("dhbcore.js");
                BufferedReader in = new BufferedReader(new InputStreamReader(inputstream));
                String line = null;
                StringBuilder builder = new StringBuilder();
                // Lines are appended with no separator between them, so the scripts run as one
                // joined line each.
                do {
                    line = in.readLine();
                    if (line != null) {
                        builder.append(line);
                    }
                } while (line != null);
                in.close();
                inputstream.close();
                // cachedScript is set before the two later assets are read. If either of them
                // throws, it keeps only the core text, and because it is no longer null the read
                // is not tried again.
                cachedScript = builder.toString();

                String envScript = loadEnvScript();
                String yunjiaoHandler = loadYunjiaoHandlerScript();
                cachedScript += envScript;
                cachedScript += yunjiaoHandler;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Evaluation runs on every call, cached or freshly read. It is skipped only when the core
        // asset itself failed to load.
        if (cachedScript != null) {
            evaluateJavascript(cachedScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Reads dhbenv.js and swaps its three placeholders for the app's external documents directory,
     * its external cache directory and the public Downloads directory. A directory that resolves
     * to null leaves its placeholder unchanged in the script.
     */
    private String loadEnvScript() throws IOException {
        InputStream inputstream = webView.getContext().getAssets().open("dhbenv.js");
        BufferedReader in = new BufferedReader(new InputStreamReader(inputstream));
        String line = null;
        StringBuilder builder = new StringBuilder();
        do {
            line = in.readLine();
            if (line != null) {
                builder.append(line);
            }
        } while (line != null);
        in.close();
        inputstream.close();
        String scriptText = builder.toString();

        // getExternalFilesDir and getExternalCacheDir return null when shared storage is
        // unavailable, hence the null checks below.
        File documentsDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File cacheDir = getActivity().getExternalCacheDir();
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        //file path
        if (null != documentsDir) {
            scriptText = scriptText.replace("dhbfile://DHB_DOCUMENTS/", documentsDir.getPath());
        }

        //cache path
        if (null != cacheDir) {
            scriptText = scriptText.replace("dhbfile://DHB_CACHE/", cacheDir.getPath());
        }

        //Download path
        if (null != downloadDir) {
            scriptText = scriptText.replace("dhbfile://DHB_PUBLIC_DOWNLOAD/", downloadDir.getPath());
        }

        return scriptText;
    }

    /**
     * Reads its asset the same way as dhbcore.js and returns it with no substitution.
     */
    private String loadYunjiaoHandlerScript() throws IOException {
        InputStream inputstream = webView.getContext().getAssets().open("dhbYunjiaoyuHandlerv1.js");
        BufferedReader in = new BufferedReader(new InputStreamReader(inputstream));
        String line = null;
        StringBuilder builder = new StringBuilder();
        do {
            line = in.readLine();
            if (line != null) {
                builder.append(line);
            }
        } while (line != null);
        in.close();
        inputstream.close();
        String scriptText = builder.toString();
        return scriptText;
    }

    /**
     * Fetches the message-handle plugin from the plugin manager by full class name and casts it.
     * Its checked exceptions propagate to registerHandler2 and callJsHandler2, which swallow them.
     */
    private DHBPluginMessagehandle getMessageHandler() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return (DHBPluginMessagehandle) bridge.getPlugin(DHBPluginMessagehandle.class.getName());
    }

    /**
     * Sets up the WebView in a fixed order. Settings come first, then the chrome client for
     * choosers, permissions, console and fullscreen, then the wrapper WebViewClient, mixed-content
     * mode, and finally the JavaScript interface.
     */
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Scripts in pages loaded from file URLs get no cross-origin or universal access. File and
        // content URLs themselves can still be loaded, through the two settings below.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // HTML5 api enabled
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // add User agent
        String webSettingsUagent = settings.getUserAgentString();
        // Appends a marker to the default agent, for example "... Mobile Safari/537.36 dhb/2.0",
        // so served pages can detect the bridge host.
        String newUa = webSettingsUagent + " dhb/2.0";
        settings.setUserAgentString(newUa);
        webView.setWebChromeClient(new WebChromeClient() {
            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                // Stored before the dialog is posted, so both the dialog listener and
                // onActivityResult find the callback.
                BridgeWebViewController.this.filePathCallback = filePathCallback;
                // The dialog fragment is shown from a runnable on the main looper, so the chooser
                // callback returns at once while the dialog opens on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String[] acceptTypes = fileChooserParams.getAcceptTypes();
                        int mode = fileChooserParams.getMode();//0为单选文件，1为多选文件
                        boolean multiple = false;
                        if (mode == 1)
                            multiple = true;
                        // bit flags passed to the chooser dialog
                        int fileTypeNum = 0;
                        if (acceptTypes == null || (acceptTypes.length == 1 && (acceptTypes[0].length() == 0 || "*".equals(acceptTypes[0]))) || Arrays.asList(acceptTypes).contains("*/*")) {
                            // With capture enabled this is 166|8 = 174. Without it, 167|8 = 175.
                            fileTypeNum = (fileChooserParams.isCaptureEnabled() ? 166 : 167) | 8;
                        } else {
                            for (String acceptType : acceptTypes) {
                                if (acceptType.contains("jpg") || acceptType.contains("png") || acceptType.contains("jpeg") || acceptType.contains("image")) {
                                    if (fileChooserParams.isCaptureEnabled())
                                        fileTypeNum |= 2;
                                    else fileTypeNum |= 3;
                                }
                                if (acceptType.contains("mp4") || acceptType.contains("mov") || acceptType.contains("video")){
                                    if (fileChooserParams.isCaptureEnabled())
                                        fileTypeNum |= 4;
                                    else fileTypeNum |= 5;
                                }
                                if (acceptType.contains("wav") || acceptType.contains("mp3") || acceptType.contains("audio")) {
                                    fileTypeNum |= 8;
                                }
                                // Matching is by substring, so "application/pdf", "text/plain" and
                                // "application/vnd.ms-excel" all add 0xa0 = 160.
                                if (acceptType.contains("pdf") || acceptType.contains("txt") || acceptType.contains("text") || acceptType.contains("document") || acceptType.contains("word") ||
                                        acceptType.contains("sheet") || acceptType.contains("excel") || acceptType.contains("powerpoint") || acceptType.contains("presentation") || acceptType.contains("xml")) {
                                    fileTypeNum |= 0xa0;
                                }
                            }
                        }
                        // A list that matched nothing, such as ["application/zip"], still shows
                        // the dialog, with 160.
                        if (fileTypeNum == 0)
                            fileTypeNum |= 0xa0;
                        BaseDialogFragment baseDialogFragment = new BaseDialogFragment();
                        // The dialog gets the bit value as decimal text, the raw accept types and
                        // the multiple-selection flag.
                        baseDialogFragment.showDialogAllowMultiple(activity.getSupportFragmentManager(), String.valueOf(fileTypeNum), acceptTypes, multiple);
                        baseDialogFragment.setListener(new BaseDialogFragment.ResultListener() {
                            @Override
                            public String onResult(int requestCode, Intent data) {
                                if (data == null) {
                                    if (BridgeWebViewController.this.filePathCallback != null) {
                                        BridgeWebViewController.this.filePathCallback.onReceiveValue(null);
                                        BridgeWebViewController.this.filePathCallback = null;
                                    }
                                } else {
                                    switch (requestCode) {
                                        case 1:
                                            BridgeWebViewController.this.onActivityResult(REQUEST_TAKE_PHOTO, Activity.RESULT_OK, data);
                                            break;
                                        case 2:
                                            BridgeWebViewController.this.onActivityResult(REQUEST_PICK_FILE, Activity.RESULT_OK, data);
                                            break;
                                        case 3:
                                            // Codes 3 and 4 skip onActivityResult and the editor.
                                            // The file URI comes from the "path" or "audio_path"
                                            // extra and goes to the page immediately.
                                            String mediaFilePath = data.getStringExtra("path");
                                            Uri uri = Uri.fromFile(new File(mediaFilePath));
                                            Uri[] tmpUri = new Uri[1];
                                            tmpUri[0] = uri;
                                            BridgeWebViewController.this.filePathCallback.onReceiveValue(tmpUri);
                                            BridgeWebViewController.this.filePathCallback = null;
                                            break;
                                        case 4:
                                            String audioFilePath = data.getStringExtra("audio_path");
                                            Uri auUri = Uri.fromFile(new File(audioFilePath));
                                            Uri[] tempUri = new Uri[1];
                                            tempUri[0] = auUri;
                                            BridgeWebViewController.this.filePathCallback.onReceiveValue(tempUri);
                                            BridgeWebViewController.this.filePathCallback = null;
                                            break;
                                        case 5:
                                            BridgeWebViewController.this.onActivityResult(REQUEST_OTHER_FILE, Activity.RESULT_OK, data);
                                            break;
                                    }
                                }
                                return "";
                            }
                        });
                    }
                });
                // Returning true tells the WebView this client took the request and will invoke
                // filePathCallback later.
                return true;
            }

            @Override
            public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
                try {
                    PluginBase plugin = BridgeWebViewController.this.bridge.getPlugin("dhbplugintracelogger");
                    Method method = plugin.getClass().getDeclaredMethod("log", android.webkit.ConsoleMessage.class);
                    method.invoke(plugin, consoleMessage);
                } catch (Exception e) {
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onPermissionRequest(final android.webkit.PermissionRequest request) {
                final String[] resources = request.getResources();
                final List<String> permissions = new ArrayList<>();
                final StringBuilder tip = new StringBuilder();
                for (String resource : resources) {
                    switch (resource) {
                        case android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                            permissions.addAll(Arrays.asList(PermissionGroups.CAMERA_PERMISSIONS));
                            tip.append(activity.getString(StringResourceIds.take_photo_right));
                            tip.append("、");
                            tip.append(activity.getString(StringResourceIds.video_record_right));
                            tip.append("、");
                            break;
                        case android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                            permissions.addAll(Arrays.asList(PermissionGroups.AUDIO_PERMISSIONS));
                            tip.append(activity.getString(StringResourceIds.record_right));
                            tip.append("、");
                            break;
                    }
                }

                // With no mapped resource, the request is denied at once without prompting the
                // user.
                if (permissions.isEmpty()) {
                    request.deny();
                    return;
                }
                // Drops the trailing separator. For example "A、B、C、" becomes "A、B、C" before it is
                // shown.
                int index = tip.lastIndexOf("、");
                if (index >= 0) {
                    tip.deleteCharAt(index);
                }

                PermissionRequester permissionRequester = new PermissionRequester(new PermissionRequester.PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        // Grants every resource the page originally requested, not only the mapped
                        // ones.
                        request.grant(resources);
                    }

                    @Override
                    public void onDenied(boolean always) {

                    }

                    @Override
                    public void onRefused() {
                        request.deny();
                    }
                });
                String[] array = permissions.toArray(new String[0]);
                // The request code comes from Utils.getRequestCode for this activity, and the
                // joined tip is shown with the system prompt.
                permissionRequester.requestPermissions(activity, Utils.getRequestCode(activity), array, tip.toString());
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The page gets the location only once the user has let the app have it
                new PermissionRequester(new PermissionRequester.PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        // The last argument false means WebView does not remember the decision, so
                        // the page's next location request prompts again.
                        callback.invoke(origin, true, false);
                    }

                    @Override
                    public void onRefused() {
                        callback.invoke(origin, false, false);
                    }
                }).requestPermissions(activity, Utils.getRequestCode(activity), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, null);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customView != null) {
                    getActivity().getWindowManager().removeViewImmediate(customView);
                    getActivity().setRequestedOrientation(originalOrientation);
                    customView = null;
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                getActivity().getWindowManager().addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
                customView = view;
                // Orientation is recorded only when it is not already landscape. Otherwise
                // originalOrientation keeps its earlier value, which is 0 (landscape) until
                // something else is saved.
                if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    originalOrientation = getActivity().getRequestedOrientation();
                    //设置当前界面横向
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });

        // Installs the wrapper around a default client, so until the host calls
        // setUserWebViewClient, every delegated callback goes to that default.
        setUserWebViewClient(new android.webkit.WebViewClient());
        // Mixed-content compatibility mode lets the WebView decide per resource type whether
        // insecure content may load on secure pages.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The interface is added last, after both clients are in place, and page scripts reach the
        // controller under bridgeName.
        webView.addJavascriptInterface(new DHBridgeJsInterface(this), bridgeName);
    }
}
