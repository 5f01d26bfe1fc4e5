/*
 * Abstract first screen of a phone or email account flow. initWidget binds the username, password,
 * confirm-password, country-code, region and agreement views, seeds the agreement state, and then
 * hands control to the subclass through initAccountFields. Subclasses drive the screen through the
 * setters and checks here: setupPhoneInput or setupEmailInput prepare the username field, and the
 * length and email checks decide whether submitting is allowed. The agreement state lives in the
 * protocol text view's tag, which updateProtocolChoice seeds and toggleProtocol flips.
 * getFragmentClass picks which concrete subclass to show from a packed saveDate value.
 */
package app.user.verification;

import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.utils.AccountFunctionSpec;
import com.mm.android.mobilecommon.utils.AreaCodeUtilsKt;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.AccountTypeChangeView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener;

import session.AppManager2;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res2.LayoutResourceIds;
import om.BaseFragment3;
import tm.AccountInputCache;

/**
 * Acts as the extended focus listener for all three edit fields, registered in initWidget; its
 * handler here does nothing, so subclasses may override it.
 */
public abstract class UserVerificationStep1Delegate extends BaseFragment3 implements ClearPasswordEditText.IFocusChangeListener {

    ClearPasswordEditText confirmPasswordEdit;

    TextView confirmPswTip;

    LinearLayout confirmPswLayout;

    AccountTypeChangeView accountTypeView;

    TextView changeMethodText;

    ClearPasswordEditText usernameEdit;

    TextView titleText;

    TextView countryTip;

    View countryTipDivider;

    ImageView usernameIcon;

    ImageView iconView;

    TextView selectPhoneText;

    View selectPhoneLine;

    TextView selectEmailText;

    View selectEmailLine;

    TextView accountTypeTip;

    View regionContainer;

    TextView regionTip;

    TextView countryNameText;

    ClearPasswordEditText passwordEdit;

    TextView skipButton;

    TextView submitButton;

    LinearLayout protocolLayout;

    /**
     * Its tag, not its text, holds the agreement state as a Boolean. isProtocolChecked unboxes
     * that tag, so reading it before initWidget has run updateProtocolChoice unboxes a null tag
     * and throws NullPointerException.
     */
    TextView protocolText;

    ImageView protocolIcon;

    public abstract UniAccountUniversalInfo.Usage getUsage();

    public abstract UniAccountUniversalInfo.AccountType getAccountType();

    public abstract void initAccountFields();

    /**
     * A provider check state of 1 starts the box unchecked (tag false). Any other value starts it
     * checked (tag true), using the same icon pairing that toggleProtocol uses.
     */
    private void updateProtocolChoice() {
        if (AppManager2.getAccountProvider().getProtocolCheckState() == 1) {
            protocolIcon.setImageResource(DrawableRes2.me_softkey_choice_n1);
            protocolText.setTag(false);
        } else {
            protocolIcon.setImageResource(DrawableRes2.me_softkey_choice_h);
            protocolText.setTag(true);
        }
    }

    /**
     * Opens the area-code selection activity on the host activity. It is reached from the region
     * container's click listener set up in initWidget.
     */
    private void launchAreaPicker(View view){
        AreaCodeUtilsKt.launchAreaCodeActivity(getHostActivity(), "", "select_area_country",true);
    }

    /**
     * Maps the account type and account function that AccountFunctionSpec extracts from saveDate
     * to a first-step subclass. For example, type 0 with function 1 gives PhoneStep1ResetDelegate,
     * and the type the code labels email with function 0 gives EmailStep1Delegate.
     */
    public static Class<? extends UserVerificationStep1Delegate> getFragmentClass(int saveDate) {
        Class<? extends UserVerificationStep1Delegate> cls;
        int accountType = AccountFunctionSpec.getAccountType(saveDate);
        int accountFunction = AccountFunctionSpec.getAccountFunction(saveDate);

        if (accountType == 0) {
            // Phone
            if (accountFunction == 0) {
                cls = PhoneStep1Delegate.class;
            } else if (accountFunction == 1) {
                cls = PhoneStep1ResetDelegate.class;
            } else {
                cls = PhoneStep1Delegate.class;
            }
        } else if (accountType == 1073741824) {
            // Email
            if (accountFunction == 0) {
                cls = EmailStep1Delegate.class;
            } else if (accountFunction == 1) {
                cls = EmailStep1ResetDelegate.class;
            } else {
                // An email type with any other function falls back to the phone first step, as
                // does any unrecognized type in the final branch.
                cls = PhoneStep1Delegate.class;
            }
        } else {
            cls = PhoneStep1Delegate.class;
        }
        return cls;
    }

    public boolean isPhoneSelected() {
        return accountTypeView.isSelectPhone();
    }

    public boolean isProtocolChecked() {
        // The cast and unboxing depend on the tag having been set by updateProtocolChoice or
        // toggleProtocol first.
        return (Boolean) protocolText.getTag();
    }

    public void onAreaSelected(AreaCodeBean areaCode) {

    }

    public void setAccountType(String accountType) {
        accountTypeView.setAccountTypeSelected(accountType);
        // Only the exact string "phone" selects the phone label. Any other value, including null,
        // shows the email label, and the constant-first equals means null does not throw.
        if ("phone".equals(accountType)) {
            accountTypeTip.setText(StringResourceIds.user_account_info_phone_number);
        } else {
            accountTypeTip.setText(StringResourceIds.user_account_info_email_address);
        }
    }

    public void setChangeMethodText(int resId) {
        changeMethodText.setText(resId);
    }

    public void setUsername(String username) {
        usernameEdit.setText(username);
    }

    public void setUsernameHint(int id) {
        usernameEdit.setHint(id);
    }

    /**
     * Besides showing or hiding the account type selector, this moves the region tip: 17dp of top
     * margin when the selector is visible and 56dp when it is not, so the tip keeps its place when
     * the selector drops out.
     */
    public void setRegionVisibility(int visibility) {
        accountTypeView.setVisibility(visibility);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) regionTip.getLayoutParams();
        if (visibility == View.VISIBLE) {
            params.setMargins(0, UIUtils.dp2px(regionTip.getContext(), 17f), 0, 0);
        } else {
            params.setMargins(0, UIUtils.dp2px(regionTip.getContext(), 56f), 0, 0);
        }
        // The params object is changed in place; setting it back on the view makes the new margin
        // take effect.
        regionTip.setLayoutParams(params);
    }

    public void setConfirmPasswordVisibility(int visibility) {
        confirmPasswordEdit.setVisibility(visibility);
    }

    public void updateCountryCode(String countryCode) {
        countryTip.setText(AreaCodeUtilsKt.getDisplayAreaCode());
    }

    /**
     * Builds one string of the fixed agreement prefix followed by the three texts, with one
     * clickable span over each text. For a 10-character prefix and texts of 5, 4 and 3 characters,
     * the spans cover [10,15), [15,19) and [19,22). Each text must be non-null, because length()
     * is called on it.
     */
    public void setProtocolText(String protocolText1, String protocolText2, String protocolText3, ClickableSpan clickableSpan1, ClickableSpan clickableSpan2, ClickableSpan clickableSpan3) {
        String protocol = protocolText.getContext().getString(StringResourceIds.user_register_read_and_complied_terms_of_agreement);
        SpannableString ss = new SpannableString(protocol + protocolText1 + protocolText2 + protocolText3);
        ss.setSpan(clickableSpan1, protocol.length(), protocol.length() + protocolText1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, protocol.length() + protocolText1.length(),
                protocol.length() + protocolText1.length() + protocolText2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan3, protocol.length() + protocolText1.length() + protocolText2.length(),
                protocol.length() + protocolText1.length() + protocolText2.length() + protocolText3.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.protocolText.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would not receive taps. The transparent
        // highlight stops the tapped span from being tinted.
        this.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        this.protocolText.setHighlightColor(Color.TRANSPARENT);
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        // A disabled button is also drawn at half opacity, so the dimmed look always matches its
        // state.
        if (enabled) {
            submitButton.setAlpha(1);
        } else {
            submitButton.setAlpha(0.5f);
        }
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public boolean isProtocolAgreed() {
        return isProtocolChecked();
    }

    public String getConfirmPassword() {
        // All three getters trim surrounding whitespace, so the length checks below count only the
        // trimmed text.
        return confirmPasswordEdit.getText().toString().trim();
    }

    public String getUsername() {
        return usernameEdit.getText().toString().trim();
    }

    public String getPassword() {
        return passwordEdit.getText().toString().trim();
    }

    public void toggleProtocol() {
        // Flips the stored state and swaps the icon to match. A checked box becomes the icon that
        // updateProtocolChoice uses for the unchecked state.
        boolean checked = isProtocolChecked();
        int resId = checked ? DrawableRes2.me_softkey_choice_n1 : DrawableRes2.me_softkey_choice_h;
        protocolIcon.setImageResource(resId);
        protocolText.setTag(!checked);
    }

    public boolean isUsernameNotEmpty() {
        return getUsername().length() >= 1;
    }

    public boolean isPasswordLengthValid() {
        // A minimum of 8 characters after trimming: "  abcdefg " trims to 7 and fails. Together
        // with the 32-character LengthFilter in setupPasswordInput, accepted passwords are 8 to 32
        // characters long.
        return getPassword().length() >= 8;
    }

    public boolean isConfirmPasswordValid() {
        return getConfirmPassword().length() >= 8;
    }

    public boolean isEmailValid() {
        return StringHelper.isEmail(getUsername());
    }

    public void setupPhoneInput(SimpleTextChangedListener widget) {
        // The last cached phone input is restored before the watcher is attached, so restoring it
        // does not notify the watcher. Each call adds another watcher, so calling this twice
        // notifies the watcher twice for each edit.
        usernameEdit.setText(AccountInputCache.INSTANCE.getLastInput("phone"));
        usernameEdit.addTextChangedListener(widget);
        // The username is limited to 11 characters, with the shown pattern handed to
        // WordInputFilter, and the keyboard is switched to phone input.
        usernameEdit.setFilters(new InputFilter[]
                {new WordInputFilter("[^0-9]"), new InputFilter.LengthFilter(11)});
        usernameEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setupEmailInput(SimpleTextChangedListener widget) {
        usernameEdit.setText(AccountInputCache.INSTANCE.getLastInput("email"));
        usernameEdit.addTextChangedListener(widget);
        // Email entry reuses the same username field, restores the cached email input in the same
        // order, and caps it at 50 characters.
        usernameEdit.setFilters(new InputFilter[]{new WordInputFilter("[^a-zA-Z0-9\\-\\_\\@\\.]"),
                new InputFilter.LengthFilter(50)});
    }

    public void setupPasswordInput(SimpleTextChangedListener widget) {
        // Both password fields share this pattern and the 32-character cap, so the password and
        // its confirmation accept the same characters.
        String passwordRegex = "[^a-zA-Z0-9\\!\\#\\$\\%\\(\\)\\*\\+\\,\\-\\.\\/\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]*";
        passwordEdit.addTextChangedListener(widget);
        passwordEdit.setFilters(new InputFilter[]{new WordInputFilter(passwordRegex),
                new InputFilter.LengthFilter(32)});

        passwordEdit.setNeedEye(true);

        confirmPasswordEdit.addTextChangedListener(widget);
        confirmPasswordEdit.setFilters(new InputFilter[]{new WordInputFilter(passwordRegex),
                new InputFilter.LengthFilter(32)});

        confirmPasswordEdit.setNeedEye(true);
    }

    public String getCountryCode() {
        // Reads the code back from the displayed countryTip text, which updateCountryCode fills
        // from AreaCodeUtilsKt.getDisplayAreaCode.
        return countryTip.getText().toString().trim();
    }

    public void setCountryTipVisible(boolean visible) {
        changeMethodText.setVisibility(View.GONE);
    }

    public void setCountryTipVisible2(boolean visible) {
        // The country code and its divider are shown together, and the username icon takes their
        // place when they are hidden.
        countryTipDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        countryTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        usernameIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setProtocolVisible(boolean visible) {
        protocolLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRegionContainerVisible(boolean visible) {
        regionTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        regionContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmPswVisible(boolean visible) {
        confirmPswTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        confirmPswLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClearPasswordEditTextFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Every view is looked up before any listener is attached or any subclass hook runs, so
        // those steps never see a null field.
        usernameEdit = findView(ViewIds.account_username);
        passwordEdit = findView(ViewIds.account_password);
        confirmPasswordEdit = findView(ViewIds.account_confirm_password);
        submitButton = findView(ViewIds.submit_button);
        countryTip = findView(ViewIds.country_tip);
        changeMethodText = findView(ViewIds.change_method);
        titleText = findView(ViewIds.title_name);
        protocolLayout = findView(ViewIds.protocol_layout);
        protocolText = findView(ViewIds.protocol);
        protocolIcon = findView(ViewIds.protocol_iv);
        usernameIcon = findView(ViewIds.account_username_icon);
        accountTypeView = findView(ViewIds.account_type_container);
        // This needs usernameEdit, so it must stay after the username lookup above.
        accountTypeView.attachEditText(usernameEdit);

        skipButton = findView(ViewIds.rtv_wish_login_skip);
        // The skip button is always hidden on this screen.
        skipButton.setVisibility(View.GONE);

        confirmPswTip = findView(ViewIds.confirm_psw_tv);
        confirmPswLayout = findView(ViewIds.confirm_psw_ll);
        iconView = findView(ViewIds.icon_iv);
        selectPhoneText = findView(ViewIds.select_phone_tv);
        selectPhoneLine = findView(ViewIds.select_phone_line);
        selectEmailText = findView(ViewIds.select_email_tv);
        selectEmailLine = findView(ViewIds.select_email_line);
        accountTypeTip = findView(ViewIds.account_type_tip_tv);
        countryTipDivider = findView(ViewIds.v_country_tip_divider);
        regionContainer = findView(ViewIds.account_region_container);
        regionTip = findView(ViewIds.regin_tip_tv);
        countryNameText = findView(ViewIds.register_country_name_tv);

        LogHelper.d("UserModule", "UserVerificationStep1Delegate.initWidget, begin....listener:" + this, null);
        // All three fields report focus changes to this fragment through
        // onClearPasswordEditTextFocusChange.
        usernameEdit.setOnFocusChangeEXListener(this);
        passwordEdit.setOnFocusChangeEXListener(this);
        confirmPasswordEdit.setOnFocusChangeEXListener(this);

        // The agreement tag is seeded before initAccountFields, so a subclass may read
        // isProtocolChecked during its setup.
        updateProtocolChoice();

        initAccountFields();
        // Only the exact spellings "huawei" and "HUAWEI" match; a mixed-case value such as
        // "Huawei" does not.
        String newVersion = Build.MANUFACTURER;
        // Enlarge the title area on Huawei devices when the provider asks for it
        if(AppManager2.getAppProvider().isTitleHeightAdjustEnabled() && ("huawei".equals(newVersion) ||
                "HUAWEI".equals(newVersion))){
            RelativeLayout title = (RelativeLayout)findView(ViewIds.title_root);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            // The title becomes 100dp tall and the show area gets a 50dp top margin. The casts
            // assume these views sit in a LinearLayout and a RelativeLayout, as their params types
            // show.
            titleParams.height = UIUtils.dip2px(getHostActivity(),100f);
            title.setLayoutParams(titleParams);

            RelativeLayout show_area = (RelativeLayout)findView(ViewIds.show_area);
            RelativeLayout.LayoutParams showAreaParams = (RelativeLayout.LayoutParams) show_area.getLayoutParams();
            showAreaParams.topMargin = UIUtils.dip2px(getHostActivity(),50f);
            show_area.setLayoutParams(showAreaParams);

        }

        regionContainer.setOnClickListener(v -> launchAreaPicker(v));
        // The region row starts with the full name of the area currently stored by
        // AreaCodeUtilsKt.
        countryNameText.setText(AreaCodeUtilsKt.getSelectAreaFullName());

    }

    @Override
    public int getLayoutId() {
        return LayoutResourceIds.dmss_user_module_user_verification_step_1_fragment;
    }


}
