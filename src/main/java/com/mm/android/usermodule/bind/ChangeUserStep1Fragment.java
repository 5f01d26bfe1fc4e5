/*
 * Drives the first step of a user change screen: a title bar, an account or phone input, an
 * agreement row with a check icon and clickable link text, and a submit button. A controller
 * configures it through setters after initViews has looked up the views, because every setter uses
 * a field that stays null until then. The agreement choice is stored as a Boolean tag on
 * protocolView, and the check icon is always changed together with it. initViews seeds both from
 * AppManager2's default state, and toggleProtocolChoice flips them. Whichever of
 * setUsernameInputListener or setPhoneInputListener is called last decides the input filters.
 */
package com.mm.android.usermodule.bind;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.ClearEditText;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener;

import base.BaseFragment3;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res2.LayoutResourceIds;
import session.AppManager2;

public class ChangeUserStep1Fragment extends BaseFragment3 {
    private CommonTitle titleBar;
    private ImageView usernameIcon;
    private TextView countryTip;
    private ClearEditText usernameInput;
    private TextView submitButton;
    private LinearLayout protocolLayout;
    private TextView protocolView;
    private ImageView protocolCheckIcon;
    private TextView protocolLinkText;

    /**
     * Trims leading and trailing whitespace, so "  ab " returns "ab" and an entry of only spaces
     * returns the empty string.
     */
    public String getUsername() {
        return usernameInput.getText().toString().trim();
    }

    public void setUsernameHint(@StringRes int hint) {
        usernameInput.setHint(hint);
    }

    /**
     * Adds the listener without removing earlier ones, then restricts input. The pattern matches
     * any character other than ASCII letters, digits, hyphen, underscore, @ and dot, and
     * LengthFilter caps the text at 50 characters. setFilters replaces any filters set before.
     */
    public void setUsernameInputListener(SimpleTextChangedListener simpleTextChangedListener) {
        usernameInput.addTextChangedListener(simpleTextChangedListener);
        usernameInput.setFilters(new InputFilter[]{new WordInputFilter("[^a-zA-Z0-9\\-\\_\\@\\.]"),
                new LengthFilter(50)});
    }

    /**
     * Sets the same kind of rules for phone numbers: digits only, at most 11 of them, with the
     * phone keyboard. The input type set here stays in place if setUsernameInputListener is called
     * later, because that method does not reset it.
     */
    public void setPhoneInputListener(SimpleTextChangedListener simpleTextChangedListener) {
        usernameInput.addTextChangedListener(simpleTextChangedListener);
        usernameInput.setFilters(new InputFilter[]{new WordInputFilter("[^0-9]"), new LengthFilter(11)});
        usernameInput.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public boolean isProtocolVisible() {
        return protocolLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Unboxes the tag written by updateProtocolCheckState or toggleProtocolChoice. Before
     * initViews has run, the tag is null and unboxing it throws NullPointerException.
     */
    public boolean isProtocolChecked() {
        return (boolean) protocolView.getTag();
    }

    public void setProtocolText(String protocolText, String urlText, ClickableSpan protocolClickableSpan,
                                ClickableSpan protocolUrlClickSpan) {
        SpannableString content = new SpannableString(protocolText + urlText);
        if (!TextUtils.isEmpty(protocolText)) {
            content.setSpan(protocolClickableSpan, 0, protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(urlText)) {
            content.setSpan(protocolUrlClickSpan, protocolText.length(),
                    protocolText.length() + urlText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        protocolLinkText.setText(content);
        // Without LinkMovementMethod the TextView does not route taps to a ClickableSpan. The
        // transparent highlight removes the colored background shown on a pressed link.
        protocolLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolLinkText.setHighlightColor(Color.TRANSPARENT);
    }

    public void setSubmitEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
        // Dims the button to half opacity while it is disabled and restores full opacity when it
        // is enabled.
        submitButton.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    public void setSubmitText(@StringRes int txtId) {
        // Resolves the string through the host activity's base context, so the fragment must be
        // attached to a host when this is called.
        submitButton.setText(getHostActivity().getBaseContext().getString(txtId));
    }

    public void setTitleText(@StringRes int descriptionId) {
        titleBar.setTitleCenter(descriptionId);
    }

    public void setTitleClickListener(CommonTitle.OnTitleClickListener onTitleClickListener) {
        titleBar.setOnTitleClickListener(onTitleClickListener);
    }

    public void setCountryTipVisible(boolean visible) {
        countryTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProtocolVisible(boolean visible) {
        protocolLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A default state of exactly 1 starts the agreement unchecked, with the choice_n icon and tag
     * false. Any other value starts it checked. Icon and tag are set together, so
     * isProtocolChecked matches what is drawn.
     */
    private void updateProtocolCheckState() {
        if (AppManager2.getInstance().getProtocolDefaultState() == 1) {
            protocolCheckIcon.setImageResource(DrawableRes2.me_softkey_choice_n);
            protocolView.setTag(false);
        } else {
            protocolCheckIcon.setImageResource(DrawableRes2.me_softkey_choice_h);
            protocolView.setTag(true);
        }
    }

    /**
     * Flips the state: a checked row (tag true) gets the choice_n icon and tag false, and an
     * unchecked row gets choice_h and tag true.
     */
    public void toggleProtocolChoice() {
        boolean isChecked = isProtocolChecked();
        int iconRes = isChecked ? DrawableRes2.me_softkey_choice_n : DrawableRes2.me_softkey_choice_h;
        protocolCheckIcon.setImageResource(iconRes);
        protocolView.setTag(!isChecked);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (CommonTitle) findView(ViewIds.common_title);
        usernameIcon = (ImageView) findView(ViewIds.account_username_icon);
        countryTip = (TextView) findView(ViewIds.country_tip);
        usernameInput = (ClearEditText) findView(ViewIds.account_username);
        submitButton = (TextView) findView(ViewIds.submit_button);
        protocolLayout = (LinearLayout) findView(ViewIds.protocol_layout);
        protocolView = (TextView) findView(ViewIds.protocol);
        protocolCheckIcon = (ImageView) findView(ViewIds.protocol_iv);
        protocolLinkText = (TextView) findView(ViewIds.protocol_url);
        // Must come after the lookups of protocolView and protocolCheckIcon, because it writes to
        // both.
        updateProtocolCheckState();
        titleBar.initView(DrawableRes2.user_module_title_back, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutResourceIds.user_module_user_change_step_1_fragment;
    }
}
