/*
 * Shows a full-screen, non-cancelable dialog whose WebView holds a notice page, and lets that page
 * call back into the app in two ways. showNotice stores the URL before showing the dialog.
 * initView sets up the WebView and registers the bridge handlers, but only when that URL is set,
 * and onResume loads the page once the view has none. The history-update callback records
 * currentPageUrl, which the JavaScript interface compares with the notice URL's origin before
 * acting on any message. Every dismissal, whether from the back key, the page or the bridge,
 * notifies the callback and then destroys the bridge and the WebView.
 */
package com.mm.android.phone.main;

import com.mm.android.mobilecommon.utils.UIUtils;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.landatix.BridgeWebViewController;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.android.base.views.CommonDHBridgeWebViewActivity;
import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.entity.webview.StatusInfoBean;
import com.mm.android.mobilecommon.entity.webview.StatusInfoJSParamBean;
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment;
import com.galtedex.core.utils.GsonUtils;

import app.res5.LayoutIds;
import app.ids.ViewIds;

import logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDialogFragment extends BaseMvpDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    private RelativeLayout contentLayout;
    private WebView cachedWebView;
    private Dialog dialog;
    private String url;
    private NoticeDismissCallback dismissCallback;
    /**
     * Written on the UI thread by doUpdateVisitedHistory and read on the JavaScript bridge thread in
     * callNative. It is volatile so the origin check sees the latest page.
     */
    private volatile String currentPageUrl;
    protected WebView webView;

    protected BridgeWebViewController jsBridge;

    public void setDismissCallback(NoticeDismissCallback callback){
        this.dismissCallback = callback;
    }

    /**
     * The URL must be stored before show, because initView skips all WebView setup when url is
     * empty.
     */
    public void showNotice(FragmentManager fragmentManager,String source,String url){
        this.url = url;
        super.show(fragmentManager,source);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && TextUtils.isEmpty(url)) {
            url = savedInstanceState.getString("notice_url");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("notice_url", url);
    }
    @Override
    protected void initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View view) {
        contentLayout = view.findViewById(ViewIds.content_rl);
        webView = view.findViewById(ViewIds.content_web_view);
        // When set, this view is moved into contentLayout. A view can have only one parent, so it
        // is first detached from its current one.
        if(cachedWebView != null){
            ViewGroup parent = (ViewGroup) cachedWebView.getParent();
            if(parent !=null)
                parent.removeView(cachedWebView);

            contentLayout.addView(cachedWebView);
        }
        // Without a WebView or a URL the dialog stays blank: no settings, client or bridge are
        // installed, and jsBridge stays null.
        if(webView == null || TextUtils.isEmpty(url))
            return;

        AppLogger.INSTANCE.log("NoticeDialogFragment","webview" + webView);

        webView.setVisibility(View.VISIBLE);
        // Colour 0 is fully transparent, so the dialog's transparent window shows through until
        // the page paints.
        webView.setBackgroundColor(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // A cached copy is used whenever one exists, even if it is stale; the network is only
        // tried on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);

        // Exposes callNative to page scripts under the name JSBridge. Every call through it is
        // filtered by the origin check inside callNative.
        webView.addJavascriptInterface(new JsBridge(this), "JSBridge");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.INSTANCE.log("NoticeDialogFragment","onPageFinished=${url} " + url);

            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Recorded when the navigation commits, so bridge calls from the previous page's
                // script are judged against that page until the new one replaces it.
                currentPageUrl = url;
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLogger.INSTANCE.log("NoticeDialogFragment","onPageStarted=${url} " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                AppLogger.INSTANCE.log("NoticeDialogFragment","onReceivedError=${url} " + request.getUrl());
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                AppLogger.INSTANCE.log("NoticeDialogFragment","shouldInterceptRequest=${url} " + request.getUrl());
                return super.shouldInterceptRequest(view, request);
            }

            // Only http(s) navigation is handled by the WebView; other schemes are swallowed
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (request.getUrl() == null) {
                    return super.shouldOverrideUrlLoading(view,request);
                }
                // Returning true cancels the navigation, so any exception here also blocks the
                // load instead of letting the WebView follow it.
                try {
                    if(!url.startsWith("http://") && !url.startsWith("https://")){
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view,request);
            }

        });



        AppLogger.INSTANCE.log("NoticeDialogFragment","init=${url} " + url);
        // The controller wraps the same WebView. Handlers registered here are called by name from
        // page scripts, separately from the JSBridge interface above.
        jsBridge = new BridgeWebViewController(webView,getActivity());
        jsBridge.registerHandler2("getStatusBarInfo",this::getStatusBarInfo);
        jsBridge.registerHandler2("close",this::closeNotice);

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Kept in a field because onStart resizes this window. The key listener is needed because
        // setCancelable(false) stops the back key from closing the dialog by itself.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(this);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Blocks dismissal by back press or outside touch through the normal cancel path; onKey
        // handles back explicitly instead.
        setCancelable(false);
        return inflater.inflate(LayoutIds.notice_dialog_layout, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        AppLogger.INSTANCE.log("NoticeDialogFragment","onDismiss=${url} ");
        // The callback runs before teardown, while the WebView still exists.
        if(dismissCallback != null){
            dismissCallback.onDismissed();
        }
        if(jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
        // Nulling the field makes onResume skip loading into the destroyed view.
        if(webView != null) {
            webView.destroy();
            webView = null;
        }

        super.onDismiss(dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // State loss is allowed, so a back press that arrives after state was saved still closes
        // the dialog. Returning false leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
        }

        return false;
    }



    @Override
    public void onResume() {
        super.onResume();
        if(webView != null && !TextUtils.isEmpty(url)) {
            // Loads only when the WebView has no page yet, so coming back to the foreground does
            // not reload the page or reset its navigation.
            if(TextUtils.isEmpty(webView.getUrl())){
                AppLogger.INSTANCE.log("NoticeDialogFragment","webview" + webView);
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the window exists, so the dialog fills the screen. This relies
        // on onCreateDialog having stored dialog.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    @Override
    protected void unInitView() {
        super.unInitView();
        dismissCallback = null;
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .barColor(R.color.color_transparent)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(false)
                .init();
    }

    public interface NoticeDismissCallback{
        void onDismissed();
    }

    private static void onStatusBarInfoResult(String param) {

    }

    /**
     * Handler for the page's getStatusBarInfo call. It pushes the status bar height, the theme
     * mode and a true flag as JSON to the page's getStatusBarInfoResult handler. It returns null,
     * so the answer reaches the page through that push and not as the handler's return value.
     */
    private Object getStatusBarInfo(String ignore) throws Exception {
        StatusInfoBean statusInfoBean =
                new StatusInfoBean(UIUtils.getStatusBarHeight(getContext()), getThemeMode(), true);
        StatusInfoJSParamBean statusInfoJSParamBean = new StatusInfoJSParamBean(statusInfoBean);
        String jsonStr = GsonUtils.INSTANCE.toJson(statusInfoJSParamBean);
        this.jsBridge.callJsHandler2("getStatusBarInfoResult", jsonStr, (param) -> {
            NoticeDialogFragment.onStatusBarInfoResult(param);
        });
        return null;
    }

    /**
     * Finishes the hosting activity, not just this dialog, so the page's close request leaves the
     * whole screen.
     */
    private Object closeNotice(String param) throws Exception {
        this.getActivity().finish();
        return null;
    }

    /**
     * Same-origin test. Scheme and host are compared case-insensitively, and ports must match
     * exactly, with Uri.getPort giving -1 when no port is written. For example, a page on port
     * 8443 is rejected against a notice URL with no port (8443 vs -1), while a different path on
     * the same scheme and host passes. Empty page or notice URLs always fail.
     */
    private boolean isNoticeOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri notice = Uri.parse(url);
        String pageScheme = page.getScheme();
        String pageHost = page.getHost();
        return pageScheme != null && pageScheme.equalsIgnoreCase(notice.getScheme())
                && pageHost != null && pageHost.equalsIgnoreCase(notice.getHost())
                && page.getPort() == notice.getPort();
    }

    private String getThemeMode() {
        Configuration configuration = getResources().getConfiguration();
        String themeMode = "light";
        // Night mode is only read above API level 28. On older devices, and when the night bits
        // are undefined, the page is told light.
        if (Build.VERSION.SDK_INT > 28 ) {
            int mode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (mode) {
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                case Configuration.UI_MODE_NIGHT_NO:
                    themeMode = "light";
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    themeMode = "dark";
                    break;
            }
        }
        return themeMode;
    }

    /**
     * Plain object handed to addJavascriptInterface. Script can reach only its public annotated
     * method; the private helpers are called from that method.
     */
    private class JsBridge {

        private BaseMvpDialogFragment fragment;

        public JsBridge(BaseMvpDialogFragment fragment){
            this.fragment = fragment;
        }

        /**
         * Opens the URL in a separate bridge web view activity, then closes this dialog, which
         * runs onDismiss and destroys this WebView.
         */
        private void openUrl(String url) {
            Intent intent = new Intent(fragment.getActivity(), CommonDHBridgeWebViewActivity.class);
            intent.putExtra("URL",url);
            fragment.startActivity(intent);
            fragment.dismiss();
        }

        /**
         * Wraps a plain-text send intent in a chooser so the user picks the target app.
         */
        private void shareText(String text){
            Intent textIntent = new Intent();
            textIntent.setAction(Intent.ACTION_SEND);
            textIntent.putExtra(Intent.EXTRA_TEXT, text);
            textIntent.setType("text/plain");
            fragment.startActivity(Intent.createChooser(textIntent,"shareLink"));
        }

        @JavascriptInterface
        public void callNative(String jsonStr){
            StringBuilder sb = new StringBuilder("JSBridge callNative= ");
            sb.append(jsonStr);
            // Messages are ignored unless the current page shares scheme, host and port with the
            // notice URL, so pages reached by navigating elsewhere cannot trigger these actions.
            if (!isNoticeOrigin(currentPageUrl)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(jsonStr);
                // The message must be a JSON object with an action string, and shareNative and
                // jumpNative also need content. Unknown actions do nothing, and malformed JSON is
                // rethrown as an unchecked exception.
                if (json.has("action")) {
                    String action = json.getString("action");
                    if ("backNative".equals(action)) {
                        fragment.dismiss();
                    }
                    if ("shareNative".equals(action) && json.has("content")) {
                        shareText(json.getString("content"));
                    }
                    if ("jumpNative".equals(action) && json.has("content")) {
                        openUrl(json.getString("content"));
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

    }
}
