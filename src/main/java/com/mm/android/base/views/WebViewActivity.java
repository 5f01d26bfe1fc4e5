/*
 * An activity that shows a web page, a help document or a user manual in a WebView, choosing what
 * to load from intent extras. initData either loads the URL extra directly or, for a help document
 * type, opens a document through a fixed viewer prefix or asks the presenter for encoded data.
 * showContent and showErrorView are the view callbacks that show that result or an error. For the
 * user manual, a download button fetches the PDF with OkHttp, asks for storage permission on the
 * UI thread and saves the file on an RxThread. A load counter re-runs initData after completed
 * page loads while it is below 2.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helper.ApiRequestManager;
import app.ralbera.AppResourceHelper;

import session.AppManager2;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.okhttp.OKHttpUtils;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtils;

import com.mm.android.base.mvp.presenter.EncodedDataPresenter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import contract.EncodedDataContract;
import contract.EncodedDataView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

public class WebViewActivity<T extends EncodedDataContract> extends BaseMvpActivity<T> implements EncodedDataView, View.OnClickListener {

	private WebView	webView			= null;
	private ProgressBar progressBar;
	private String	fileName;
	private View errorView;
	private TextView errorText;
	private RelativeLayout containerView;
	/**
	 * Download directory for the manual, read once when the class loads; the path shown in the
	 * success toast is this plus fileName.
	 */
	public static final String pdfPath = SDCardUtil.getPDFPath();
	private String url;
	private RxThread downloadThread;
	/**
	 * Counts page loads that reached 100% progress; WebPageClient calls initData again while it is
	 * below 2.
	 */
	private int tag;
	private String manualUrl = "https://docs.example/help/App-User-Manual.pdf";
	/**
	 * Help document type whose URL extra is opened through the document viewer prefix.
	 */
	public static String docTypeKey = "open_web_doc_type";
	/**
	 * Runs on the UI thread with a 200 response; the body is written only after permission is
	 * granted, otherwise the dialog is closed and a refusal toast is shown.
	 */
	private void requestStoragePermission( final Response response) {
		PermissionExtKt.requestStoragePermission(this,String.format(getString(StringResourceIds.permission_storage_tips), AppResourceHelper.getAppName(this)), permission -> {
			if(permission) {
				downloadManual(response);
			} else {
				hideProgressDialog();
				showToast(StringResourceIds.permission_refused_tips, 0);
			}
			return null;
		});
	}

	@Override
	public void showContent(String url) {
		if(StringUtils.notNullNorEmpty(url)){
			// The string is loaded as HTML markup in UTF-8, not as an address, with a fixed base
			// URL and no history URL.
			webView.loadDataWithBaseURL("url", url, "text/html", "UTF-8", null);
		}
	}


	@Override
	public void showErrorView() {
		webView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		errorText.setText(getResources().getString(StringResourceIds.web_cos_errorcode_DC10020411));
	}

	private void downloadManual(final Response response) {
		// The handler runs on the main looper so the dialog and toasts are touched on the UI
		// thread; message 1 means saved, any other value means failure.
		final LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
			@Override
			public void handleBusiness(Message msg) {
				hideProgressDialog();
				switch (msg.what) {
					case 1:
						showToast(String.format(getString(StringResourceIds.my_module_user_manual_download_success), pdfPath + fileName));
						break;
					default:
						showToast(getString(StringResourceIds.my_module_user_manual_download_fail));
						break;
				}
			}
		};
		BaseRxOnSubscribe asyncTask = new BaseRxOnSubscribe(handler) {
			@Override
			public void doTask() {
				try {
					// Runs off the UI thread; any exception while writing the file becomes message
					// 2 and shows the failure toast.
					OKHttpUtils.saveDownloadFile(response, pdfPath, fileName);
					handler.obtainMessage(1).sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
					handler.obtainMessage(2).sendToTarget();
				}
			}
		};
		// A single RxThread is created on first use and reused for later downloads.
		if (downloadThread == null) {
			downloadThread = new RxThread();
		}
		downloadThread.createThread(asyncTask);
	}

	private void sendHelpRequest(String type, String resource) {
		// The current app language is sent along with the document type and keyword.
		String language = AppResourceHelper.getLanguage(this);
		((EncodedDataContract)mPresenter).queryEncodedData(type, resource, language);
	}

	private void loadHelpDocument(String type, String resource) {
		// help_user_manual loads the URL extra as given and shows the download text button;
		// manualUrl, which that button fetches, gets the viewer prefix added here.
		if( "help_user_manual".equals(type)){
			url = getIntent().getStringExtra("URL");
			manualUrl = "https://docs.google.com/gview?embedded=true&url="+manualUrl;
			webView.loadUrl(url);
			TextView rightBtn = (TextView) findViewById(ViewIds.title_right_text);
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(getString(StringResourceIds.mobile_flutter_msg_download));
			rightBtn.setOnClickListener(this);
		}else if (docTypeKey.equals(type)) {
			url = getIntent().getStringExtra("URL");
			// The URL extra is wrapped in the viewer prefix before loading.
			String docUrn = "https://docs.google.com/gview?embedded=true&url="+url;
			webView.loadUrl(docUrn);
		}else{
			// Any other type is fetched through the presenter instead of a URL.
			sendHelpRequest(type, resource);
		}
	}

	@Override
	public void onClick(View view) {
		// Only the download text button is handled; the dialog stays up until a network failure, a
		// non-200 status, a permission refusal or the download handler's result.
		if (view.getId() == ViewIds.title_right_text) {
			Request request = OKHttpUtils.getRequest(manualUrl);
			Call call = OKHttpUtils.getOkHttpClientInstance().newCall(request);
			showProgressDialog(StringResourceIds.device_settings_cloud_upgrade_download, false);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					hindProgressDialog();
				}

				@Override
				public void onResponse(Call call, final Response response) {
					if(response.code() == 200) {
						if(webView == null) {
							return;
						}
						// OkHttp calls back on a worker thread, so the permission request is
						// posted to the WebView's UI thread.
						webView.post(() -> dispatchResponse(response));
					} else {
						hindProgressDialog();
					}
				}

				private void dispatchResponse(final Response response) {
					requestStoragePermission(response);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its container and cleared before destroy is called.
		webView.setVisibility(View.GONE);
		containerView.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}

	@Override
	protected void bindEvent() {

	}

	@Override
	protected void initPresenter() {
		// The presenter is cast to T unchecked; sendHelpRequest later casts it back to
		// EncodedDataContract.
		mPresenter = (T) new EncodedDataPresenter<>(this, this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// A non-empty document type selects loadHelpDocument; otherwise the URL extra is loaded
		// directly.
		String type = intent.getStringExtra("webHelpDocumentType");
		String id = intent.getStringExtra("webHelpDocumentKeyword");
		if (StringUtils.notNullNorEmpty(type)) {
			loadHelpDocument(type, id);
		} else {

			String url = getIntent().getStringExtra("URL");
			LogHelper.i("web url: ", url, null);
			webView.loadUrl(url);
		}
		// fileName is set after loading begins but before any download click; a type extra of
		// "guide" gives guide.pdf, and without it the name is appUserManual.pdf.
		if (intent.hasExtra("type")) {
			fileName = intent.getStringExtra("type") + ".pdf";
		} else {
			fileName = "appUserManual.pdf";
		}
	}

	@Override
	protected void initLayout() {
		setContentView(LayoutIds.activity_common_webview);
		ApiRequestManager.adaptScreen(this);

	}

	@Override
	protected void initView() {
		initTitle();
		webView = (WebView) findViewById(ViewIds.myWebView);
		// Initial scale is a percentage, 95 times the density from ApiRequestManager, so a density
		// of 2.0 gives 190.
		webView.setInitialScale((int) ((ApiRequestManager.density) * 95));
		webView.setWebViewClient(new WebPageClient());
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);
		// JavaScript is enabled, and file access from the page is turned off.
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		webView.setWebChromeClient(new WebProgressClient());

		progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
		errorView = findViewById(ViewIds.error_view);
		errorText = (TextView) findViewById(ViewIds.error_text);
		containerView = (RelativeLayout) findViewById(ViewIds.rl_common_webview);
	}

	private void initTitle() {
		ImageView leftBtn = (ImageView) findViewById(ViewIds.title_left_image);
		leftBtn.setBackgroundResource(DrawableRes2.title_btn_back);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(v -> {
			setResult(RESULT_OK, null);
			finish();
		});

		TextView mTitle = (TextView) findViewById(ViewIds.title_center);
		if(StringUtils.notNullNorEmpty(getIntent().getStringExtra("webHelpDocumentTitle"))){
			mTitle.setText(getIntent().getStringExtra("webHelpDocumentTitle"));
		}else{
			// Without a title string, the title_center int extra is used as a string resource id,
			// defaulting to 0.
			int titleId = getIntent().getIntExtra("title_center",0);
			mTitle.setText(titleId);
			// The user protection guide title and large screens both get a fixed 240 dp title
			// width; the cast requires the title's parent to be a LinearLayout.
			if(titleId == StringResourceIds.user_protect_guide){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mTitle.getLayoutParams();
				layoutParams.width = AppResourceHelper.dpToPx(this,240);
				mTitle.setLayoutParams(layoutParams);
			}
		}
		if (AppManager2.getConfig().isLargeScreen()){
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mTitle.getLayoutParams();
			layoutParams.width = AppResourceHelper.dpToPx(this,240);
			mTitle.setLayoutParams(layoutParams);
		}
	}

	final class WebPageClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView webView, String url) {
			super.onPageFinished(webView, url);
			// tag is raised only by WebProgressClient when progress reaches 100, so this check
			// depends on that callback having run.
			LogUtil.d("WebViewActivity", "onPageFinished  count == " + tag);
			// Reload the content until the page has completed loading twice
			if (tag < 2) {
				initData();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogUtil.i("webview error: " + errorCode + " description" + description + " failingUrl" + failingUrl);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Links to the help video page open in CommonWebViewActivity with the title hidden;
			// returning true stops this WebView from navigating there.
			if (url.contains("helpDocumentVideo.html")) {
				Intent intent = new Intent();
				intent.putExtra("URL", url);
				intent.putExtra("hide_title", true);
				intent.putExtra("from_helper_guide_video", true);
				intent.setClass(WebViewActivity.this, CommonWebViewActivity.class);
				startActivity(intent);
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	final class WebProgressClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			// The bar is shown on every update and hidden at 100, which also counts one completed
			// load in tag.
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(progress);
			LogUtil.d("WebViewActivity", "progress ==  " + progress);
			if (progress >= 100) {
				progressBar.setVisibility(View.GONE);
				tag++;
			}
			super.onProgressChanged(view, progress);
		}
	}

	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back always finishes with RESULT_OK, like the title back button, so the WebView's own
		// page history is never walked back.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			setResult(RESULT_OK, null);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
