/*
 * Runs a help-topic search. The user types a query, and the keyboard's search action sends the
 * trimmed text and the app language to the presenter. The presenter answers through
 * showSearchResults or showEmptyState. Results come back grouped per help category with a hit
 * count, get localized titles and fill a RecyclerView; tapping a row opens a WebViewActivity for
 * that category with the current query. initView must run before bindEvent, because bindEvent
 * attaches listeners to the views initView looks up, and setResultVisible keeps the no-result
 * panel and the list from showing together.
 */
package com.mm.android.phone.help;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ralbera.AppResourceHelper;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.base.mvp.presenter.ChannelSearchPresenter;
import com.mm.android.base.views.WebViewActivity;
import com.mm.android.mobilecommon.entity.HelperSearchResultInfo;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;
import com.mm.android.phone.adapter.HelperSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import contract.ChannelSearchContract;
import contract.ChannelSearchView;

public class NewHelperSearchActivity<T extends ChannelSearchContract> extends BaseMvpActivity<T> implements ChannelSearchView {
    private RoundTextView cancelText;
    private ClearPasswordEditText searchEdit;
    private RecyclerView resultRecyclerView;
    private View noResultView;
    private HelperSearchAdapter adapter;

    /**
     * Keeps only categories whose count parses to more than zero, so wraps with counts "3", "0"
     * and "5" give two rows. A null or empty input gives an empty list, never null. A count that
     * is not an integer makes parseInt throw NumberFormatException.
     */
    private List<HelperSearchResultInfo> buildResultInfos(List<HelperSearchResultWrap> list) {
        List<HelperSearchResultInfo> arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HelperSearchResultWrap helperSearchResultWrap : list) {
                if (Integer.parseInt(helperSearchResultWrap.getCount()) > 0) {
                    arrayList.add(new HelperSearchResultInfo(getHelperTitle(helperSearchResultWrap.getHelperTyep()), Integer.parseInt(helperSearchResultWrap.getCount()), helperSearchResultWrap.getHelperTyep()));
                }
            }
        }
        return arrayList;
    }

    /**
     * Maps a help category key to its localized display title. Any key not listed falls back to
     * the preview_help_back string.
     */
    private String getHelperTitle(String helperType) {
        String defaultTitle = getString(StringResourceIds.preview_help_back);
        switch (helperType) {
            case "help_Preview":
                return getString(StringResourceIds.videoPreview);
            case "help_FAQ":
                return getString(StringResourceIds.help_new);
            case "help_Favorites":
                return getString(StringResourceIds.fun_favorite);
            case "help_Access":
                return getString(StringResourceIds.device_type_door_access);
            case "help_Message":
                return getString(StringResourceIds.bottom_bar_message);
            case "help_Device":
                return getString(StringResourceIds.fun_dev_manage);
            case "help_Playback":
                return getString(StringResourceIds.fun_playback);
            case "help_Door":
                return getString(StringResourceIds.home_menu_door);
            case "help_Home":
                return getString(StringResourceIds.bottom_bar_index);
            case "help_Alarm":
                return getString(StringResourceIds.fun_alarm_box);
            case "help_Files":
                return getString(StringResourceIds.home_menu_file);
            case "help_AccountManagement":
                return getString(StringResourceIds.user_account_manager);
            default:
                return defaultTitle;
        }
    }

    /**
     * Searches only on the search action and only for text that is not blank after trimming, so
     * pressing search on "   " sends nothing. Returning false leaves the event unconsumed, so the
     * editor's default handling still runs.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String trim = this.searchEdit.getText().toString().trim();
            if (StringUtils.notNullNorEmpty(trim)) {
                String language = AppResourceHelper.getLanguage(this);
                ((ChannelSearchContract) this.mPresenter).search(trim, language);
            }
        }
        return false;
    }

    private void onCancelClick(View view) {
        hideSoftKeyBoard();
        finish();
    }

    /**
     * Title and type come from the tapped row. The keyword is read from the edit box at tap time,
     * so it reflects any edit made after the search ran.
     */
    private void onResultItemClick(View view, int position) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webHelpDocumentTitle", this.adapter.getData(position).getResultText());
        intent.putExtra("webHelpDocumentType", this.adapter.getData(position).getResultType());
        intent.putExtra("webHelpDocumentKeyword", this.searchEdit.getText().toString().trim());
        goToActivity(intent);
    }

    @Override
    public void bindEvent() {
        // The adapter is created here, and a search can only start once the editor listener below
        // is attached, so results never arrive before the adapter exists.
        this.resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        HelperSearchAdapter helperSearchAdapter = new HelperSearchAdapter(this, LayoutIds.adapter_helper_search_reslut);
        this.adapter = helperSearchAdapter;
        this.resultRecyclerView.setAdapter(helperSearchAdapter);
        this.searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchAction(textView, actionId, keyEvent));
        this.searchEdit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptying the field resets the screen to the no-result panel. Typing new text
                // neither searches nor hides that panel; only the search action does.
                if (charSequence.length() <= 0) {
                    NewHelperSearchActivity.this.setResultVisible(true);
                    NewHelperSearchActivity.this.resultRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        this.cancelText.setOnClickListener(view -> onCancelClick(view));
        this.adapter.setOnItemClickListener((view, position) -> onResultItemClick(view, position));
    }

    @Override
    public void initData() {
        showSoftInputFromWindow(this.searchEdit);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_new_helper_search);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new ChannelSearchPresenter<>(this, this);
    }

    @Override
    public void initView() {
        ClearPasswordEditText clearPasswordEditText = (ClearPasswordEditText) findViewById(ViewIds.cpet_helper_search_search_edit);
        this.searchEdit = clearPasswordEditText;
        // Turns the keyboard's action key into search, matching the action id 3 that
        // onSearchAction checks.
        clearPasswordEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.resultRecyclerView = (RecyclerView) findViewById(ViewIds.rv_search_result);
        this.cancelText = (RoundTextView) findViewById(ViewIds.tv_cancel);
        this.noResultView = findViewById(ViewIds.ll_no_search_result);
    }

    /**
     * True shows the no-result panel and hides the list. False shows the list and also drops focus
     * from the field and closes the soft keyboard.
     */
    public void setResultVisible(boolean showNoResult) {
        if (showNoResult) {
            this.noResultView.setVisibility(View.VISIBLE);
            this.resultRecyclerView.setVisibility(View.GONE);
            return;
        }
        this.resultRecyclerView.setVisibility(View.VISIBLE);
        this.noResultView.setVisibility(View.GONE);
        this.searchEdit.clearFocus();
        hideSoftKeyBoard();
    }

    @Override
    public void showEmptyState() {
        setResultVisible(true);
    }

    @Override
    public void showSearchResults(List<HelperSearchResultWrap> list) {
        if (list != null) {
            List<HelperSearchResultInfo> buildResultInfos = buildResultInfos(list);
            if (buildResultInfos != null && buildResultInfos.size() > 0) {
                setResultVisible(false);
                this.adapter.refreshDatas(buildResultInfos);
                return;
            }
            setResultVisible(true);
            return;
        }
        setResultVisible(true);
    }
}
