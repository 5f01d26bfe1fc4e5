/*
 * Presents a non-cancelable privacy consent dialog. Its texts contain tappable policy links, and
 * its next button stays disabled until a checkbox icon is ticked. initView looks up the views;
 * initData disables the button and builds the tip and agreement texts, choosing strings and link
 * targets by whether the app config reports the EasyViewer app or variant. Tapping next stores the
 * consent flag in ConfigPrefs and dismisses, and onDismiss then notifies the registered callback.
 */
package com.mm.android.phone.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import app.ralbera.ConfigPrefs;

import session.AppManager2;

import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.Locale;

public class PrivacyDialogFragment extends BaseMvpDialogFragment implements View.OnClickListener {
    private ImageView privacyCheckIcon;
    private TextView privacyCheckText;
    private PrivacyDismissCallback dismissCallback;
    private TextView nextButton;
    private TextView tipsText1,tipsText2;

    /**
     * Builds privacyCheckText by appending one or two SpannableStrings. Each carries a
     * ClickableSpan over the phrase that indexOf locates, and a span is only attached when its
     * phrase is found.
     */
    private void initAgreementText(){
        if (AppManager2.getAppConfig().isEasyViewerApp() || AppManager2.getAppConfig().isEasyViewerVariant()) {
            String privacyAgree = getString(StringResourceIds.new_privacy_agreement_easyviewer);
            String policy = getString(StringResourceIds.new_privacy_policy);
            int startIndex = privacyAgree.indexOf(policy);
            // When the policy phrase is found, the text is cut at its end, so any agreement text
            // after the link is not shown.
            int endIndex = startIndex + policy.length();

            //第一段文字内容
            LogHelper.d("blue", "startIndex2 = " + startIndex, null);
            LogHelper.d("blue", "endIndex2 = " + endIndex, null);
            SpannableString spannableString = new SpannableString(startIndex != -1 ? privacyAgree.substring(0, endIndex) : privacyAgree);
            if (startIndex != -1) {
                spannableString.setSpan(new ClickableSpan() {

                    //@param widget 就是此clickableSpan所在的textView
                    @Override
                    public void onClick(@NonNull View widget) {
                        openPrivacyPolicy();
                    }

                    // ds是TextPaint 就是它决定了 文本的字体颜色、大小、样式等
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Recolours the link after the default link styling is applied; the
                        // underline set by the superclass is kept.
                        ds.setColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            privacyCheckText.append(spannableString);

        } else {
            String permissionContent = getString(StringResourceIds.new_privacy_software_permission_policy);
            String policy = getString(StringResourceIds.new_privacy_policy);
            // The formatted sentence is split at the end of the permission phrase. The head
            // carries the user-policy link, and the tail is searched again for the policy phrase.
            // For example, in "Read P and Q." with P as the permission text and Q as the policy,
            // the head is "Read P" with P at 5 to 6. The tail " and Q." has Q at 5 to 6, relative
            // to the tail because the tail is its own SpannableString.
            String privacyAgree = String.format(getString(StringResourceIds.Privacy_And_Agreement), permissionContent, policy);
            int startIndex = privacyAgree.indexOf(permissionContent);
            int endIndex = startIndex + permissionContent.length();

            //第一段文字内容
            LogHelper.d("blue", "startIndex = " + startIndex, null);
            LogHelper.d("blue", "endIndex = " + endIndex, null);
            String agree = privacyAgree.substring(0, endIndex);
            SpannableString spannableString = new SpannableString(agree);
            if (startIndex != -1) {
                spannableString.setSpan(new ClickableSpan() {

                    //@param widget 就是此clickableSpan所在的textView
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (AppManager2.getAppConfig().isEasyViewerVariant() || AppManager2.getAppConfig().isEasyViewerApp()) {
                            openPrivacyPolicy();
                        } else {
                            AppManager2.getPolicyRouter().goUserPolicy(getActivity());
                        }
                    }

                    // ds是TextPaint 就是它决定了 文本的字体颜色、大小、样式等
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            privacyCheckText.append(spannableString);

            //第二段内容
            String content2 = privacyAgree.substring(endIndex);
            // Searching only the tail makes the second link land on the policy phrase after the
            // permission link, even if the policy text also appears earlier.
            int startIndex2 = content2.indexOf(policy);
            int endIndex2 = startIndex2 + policy.length();

            LogHelper.d("blue", "startIndex2 = " + startIndex2, null);
            LogHelper.d("blue", "endIndex2 = " + endIndex2, null);
            SpannableString spannableString2 = new SpannableString(content2);
            if (startIndex2 != -1) {
                spannableString2.setSpan(new ClickableSpan() {

                    //@param widget 就是此clickableSpan所在的textView
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppManager2.getPolicyRouter().goPrivacyPolicy(getActivity());
                    }

                    // ds是TextPaint 就是它决定了 文本的字体颜色、大小、样式等
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                    }
                }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            privacyCheckText.append(spannableString2);
        }
        // LinkMovementMethod routes taps to the ClickableSpans; without it the coloured phrases
        // are not clickable.
        privacyCheckText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initTip1Text(){
        //init 提示1文案
        if (AppManager2.getAppConfig().isEasyViewerApp() || AppManager2.getAppConfig().isEasyViewerVariant()) {
            String privacyHandyHintContent = getString(StringResourceIds.new_privacy_handy_hint_content_easyviewer);
            String policy = getString(StringResourceIds.new_privacy_policy);
            int startIndex2 = privacyHandyHintContent.indexOf(policy);
            int endIndex2 = startIndex2 + policy.length();

            LogHelper.d("blue", "initTip1Text startIndex2 = " + startIndex2, null);
            LogHelper.d("blue", "initTip1Text endIndex2 = " + endIndex2, null);
            // As in the agreement text, when the policy phrase is found the hint is cut at its
            // end, dropping anything after the link.
            String content2 = startIndex2 != -1 ? privacyHandyHintContent.substring(0, endIndex2) : privacyHandyHintContent;
            SpannableString spannableString2 = new SpannableString(content2);
            if (startIndex2 != -1) {
                spannableString2.setSpan(new ClickableSpan() {

                    //@param widget 就是此clickableSpan所在的textView
                    @Override
                    public void onClick(@NonNull View widget) {
                        openPrivacyPolicy();
                    }

                    // ds是TextPaint 就是它决定了 文本的字体颜色、大小、样式等
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                    }
                }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tipsText1.append(spannableString2);
            tipsText1.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            String policy = getString(StringResourceIds.new_privacy_policy);
            // Here the whole formatted tip is shown, and only the policy phrase inside it is
            // linked.
            String privacy3 = String.format(getString(StringResourceIds.privacy_policy_content_tip3), policy);
            int startIndex2 = privacy3.indexOf(policy);
            int endIndex2 = startIndex2 + policy.length();

            LogHelper.d("blue", "initTip1Text startIndex2 = " + startIndex2, null);
            LogHelper.d("blue", "initTip1Text endIndex2 = " + endIndex2, null);
            SpannableString spannableString2 = new SpannableString(privacy3);
            if (startIndex2 != -1) {
                spannableString2.setSpan(new ClickableSpan() {

                    //@param widget 就是此clickableSpan所在的textView
                    @Override
                    public void onClick(@NonNull View widget) {
                        openPrivacyPolicy();
                    }

                    // ds是TextPaint 就是它决定了 文本的字体颜色、大小、样式等
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                    }
                }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tipsText1.append(spannableString2);
            tipsText1.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * EasyViewer builds open a bundled HTML policy in CommonWebViewActivity. They pick the Chinese
     * page when the default locale language is zh and the other page for every other language. All
     * other builds use the policy router.
     */
    public void openPrivacyPolicy(){
        if (AppManager2.getAppConfig().isEasyViewerVariant() || AppManager2.getAppConfig().isEasyViewerApp()) {
            Intent intent = new Intent();
            // The extra holds the string resource id, not the resolved text.
            intent.putExtra("title_center", StringResourceIds.mobile_flutter_privacy_policy_title);
            String language = Locale.getDefault().getLanguage();
            if (language.equals("zh")) {
                intent.putExtra("URL", "file:///android_asset/declare_easyview/DMSS_Privacy_Policy_CN.html");
            } else {
                intent.putExtra("URL", "file:///android_asset/declare_easyview/DMSS_Privacy_Policy.html");
            }
            intent.setClass(getActivity(), CommonWebViewActivity.class);
            getActivity().startActivity(intent);
        } else {
            AppManager2.getPolicyRouter().goPrivacyPolicy(getActivity());
        }
    }
    @Override
    protected void initData() {
        // Starts disabled at half opacity; the checkbox branch of onClick is the only path that
        // enables it. This needs nextButton to be set by initView already.
        nextButton.setEnabled(false);
        nextButton.setAlpha(0.5f);

        initTip1Text();

        initAgreementText();

    }

    @Override
    protected void initView(View view) {
        tipsText1 = view.findViewById(ViewIds.tips2);
        tipsText2 = view.findViewById(ViewIds.tips4);
        privacyCheckText = view.findViewById(ViewIds.privacy_check_text);
        nextButton = view.findViewById(ViewIds.privacy_next);
        nextButton.setOnClickListener(this);
        privacyCheckIcon = view.findViewById(ViewIds.privacy_check);
        privacyCheckIcon.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.privacy_check) {
            // The new look is chosen from the old selected state, and the flag is flipped
            // afterwards, so selected ends up meaning ticked, with next enabled.
            if(privacyCheckIcon.isSelected()){
                privacyCheckIcon.setImageResource(DrawableRes2.me_softkey_choice_n1);
                nextButton.setEnabled(false);
                nextButton.setAlpha(0.5f);
            }else {
                privacyCheckIcon.setImageResource(DrawableRes2.me_softkey_choice_h);
                nextButton.setEnabled(true);
                nextButton.setAlpha(1);
            }
            privacyCheckIcon.setSelected(!privacyCheckIcon.isSelected());

        } else if (id == ViewIds.privacy_next) {
            // Consent is saved before dismissing, which then triggers onDismiss and the callback.
            ConfigPrefs.setPrivacySelected(getActivity(),true);
            dismiss();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getDialog is available here because the dialog is created before the view. Its window
        // background is cleared so the layout's own shape shows.
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back press and outside touch cannot close the dialog, so among its own controls the next
        // button is the only way out.
        setCancelable(false);
        return inflater.inflate(LayoutIds.privacy_dialog_layout, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback fires on every dismissal, not only on those that come from the next button.
        if(dismissCallback != null){
            dismissCallback.onDismissed();
        }
        super.onDismiss(dialog);
    }

    public void setDismissCallback(PrivacyDismissCallback callback){
        this.dismissCallback = callback;
    }

    @Override
    protected void unInitView() {
        super.unInitView();
        // Clears view references and the callback so the fragment keeps nothing from the torn-down
        // view.
        tipsText1 = null;
        tipsText2 = null;
        privacyCheckText = null;
        nextButton = null;
        privacyCheckIcon =null;
        dismissCallback = null;
    }

    public interface PrivacyDismissCallback{
        void onDismissed();
    }
}
