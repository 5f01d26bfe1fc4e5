/*
 * Opens the user agreement and the privacy policy bundled under the app's declare assets in the
 * web page screen, the Chinese page when the interface language is Chinese. "Know more" opens the
 * app's online user manual, the page the web help centre opens too.
 */
package com.mm.android.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import app.provider.PolicyRouter;
import app.resources4.StringIds;

import com.mm.android.base.views.WebViewActivity;

public class DmssPolicyRouter implements PolicyRouter {

    @Override
    public void goUserPolicy(Context context) {
        openDeclarePage(context, "DMSS_User_Agreement", StringIds.trusteeship_user_agreement);
    }

    @Override
    public void goPrivacyPolicy(Context context) {
        openDeclarePage(context, "DMSS_Privacy_Policy", StringIds.mobile_flutter_privacy_policy_title);
    }

    @Override
    public void goCCPAPrivacyNotice(Context context) {
        openDeclarePage(context, "DMSS_CCPA_Privacy_Notice", StringIds.mobile_flutter_privacy_policy_title);
    }

    @Override
    public void goKnowMore(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", "https://help.example/help/usermanual/app/index.html");
        intent.putExtra("webHelpDocumentType", "help_user_manual");
        intent.putExtra("webHelpDocumentTitle", context.getString(StringIds.my_module_user_manual));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void openDeclarePage(Context context, String page, int title) {
        String suffix = "zh".equals(Locale.getDefault().getLanguage()) ? "_CN.html" : ".html";
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", "file:///android_asset/declare/" + page + suffix);
        intent.putExtra("title_center", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
