/*
 * Shows one log source as a scrollable list of lines, with keyword search, folding, wrap toggling,
 * sharing and editing; the source is a database log entry, a parcelled HTTP log item, a text file
 * or an SQLite table. onCreateView binds the views and calls reloadAsync, which runs
 * loadFromIntent on a new thread using the Intent that newInstance stored in the arguments. It
 * then posts LoadDataRunnable back to the UI thread to attach the adapter. Typing is debounced
 * twice: searchRunnable fires 500 ms after the last edit and sets the keyword, and setKeyword
 * posts filterRunnable another 500 ms later. viewMode, set during loading, decides what openEditor
 * and onActivityResult do.
 */
package com.selnovel.sdk.devops.log.display.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovel.sdk.devops.log.data.DbLogItem;
import com.selnovel.sdk.devops.log.data.LogDbQuery;
import com.selnovel.sdk.devops.log.display.QcImageActivity;
import com.selnovel.sdk.devops.log.http.HttpLogItem;
import com.selnovel.sdk.devops.log.http.XHttpInfo;
import com.selnovel.sdk.devops.log.http.mock.HttpEditActivity;
import com.selnovel.sdk.devops.log.http.mock.TextEditActivity;
import com.selnovel.sdk.devops.util.FileUtil;
import com.selnovel.sdk.devops.widget.DynamicHorizontalScrollView;
import com.selnovel.sdk.devops.widget.MemoryEditText;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;

import app.ids.ViewIds;
import app.res5.LayoutIds;
import core.SdkConfig;

import manager.ApiRequestManager;

import model.LogItem;
import model.ResponseConverter;

import source.PlayWindowParams;
import source.PopupMenuItem;
import source.SortMenuItem;

import tools.TextWriter;

public class LogDetailFragment extends Fragment {
    RecyclerView recyclerView;
    DynamicHorizontalScrollView scrollView;
    View progressBar;
    private ImageView foldOption;

    /**
     * Current search term; when null or empty, the previous and next buttons are hidden and, in
     * fold mode, the fold buttons are offered instead.
     */
    String keyword;
    boolean caseSensitive = false;
    /**
     * When true, horizontal scrolling in scrollView is turned off so lines wrap; LoadDataRunnable
     * sets it from the line count and onWrapClick flips it.
     */
    boolean wrapEnabled;
    /**
     * Captured from logSource.isFolded(0) once data is loaded; only while it is true can the fold
     * and unfold buttons appear.
     */
    boolean foldMode;
    View editView;
    private TextView tvInfo;
    // 1: text file, 4: http log, 5: sqlite table
    int viewMode = -1;
    private MemoryEditText etKeyWords;
    private ImageView ivCaseSensitive;
    /**
     * Null until loadFromIntent assigns it on the worker thread; the search and case methods
     * return early while it is null.
     */
    PlayWindowParams logSource;
    /**
     * Created with the fragment but only attached to recyclerView by LoadDataRunnable, after the
     * source exists, because its item count reads logSource.
     */
    RecyclerView.Adapter adapter = new LogDetailAdapter(this);
    private LinearLayoutManager layoutManager;
    private View nextButton;
    private View preButton;
    private View btRetPosition;
    private ImageView btWrap;
    private View btShare;
    private ImageView btUnfold;
    /**
     * Set only for text-file sources; openEditor in mode 1 reads its length.
     */
    private File textFile;

    /**
     * Runs once typing pauses (see scheduleSearch): sets the keyword, which schedules filtering,
     * stores the term in the box's history and refreshes button visibility.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            Editable text = etKeyWords.getText();
            setKeyword(text.toString());
            etKeyWords.saveHistory(text.toString());
            updateButtons();
        }
    };

    /**
     * One shared instance, so removeCallbacks in setKeyword can cancel a pending run before a new
     * one is posted.
     */
    Runnable filterRunnable = this::applyFilter;

    private void onEditClick(View v) {
        openEditor();
    }

    /**
     * Hides the list behind the progress bar while the source is rebuilt off the UI thread; used
     * at creation and after a successful edit.
     */
    private void reloadAsync() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        new Thread(this::loadInBackground).start();
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The icon colour and toast come from the state before the flip: going from off to on turns
     * the icon black and toasts that wrapping is on. The rebind is posted to the scroll view's
     * queue so it runs after setScroll.
     */
    private void onWrapClick(View v) {
        btWrap.setColorFilter(wrapEnabled ? Color.GRAY : Color.BLACK);
        String toast = "关闭";
        if (!wrapEnabled) {
            toast = "开启";
        }
        Toast.makeText(SdkConfig.getContext(), toast + "换行", Toast.LENGTH_SHORT).show();
        wrapEnabled = !wrapEnabled;
        scrollView.setScroll(!wrapEnabled);
        scrollView.post(this::notifyAdapter);
    }

    /**
     * In restricted mode the source file is shared directly with no menu. Otherwise the item index
     * becomes MenuClickListener's which: 0 and 1 for the text file, plus 2 and 3 for Postman JSON
     * when the item's type is HTTP.
     */
    private void onShareClick(View v) {
        if (getLogSource() == null) {
            return;
        }
        if (QcImageActivity.restrictedMode) {
            shareFile(getLogSource().getFile());
            return;
        }
        String[] menus = new String[]{"txt文本类型分享", "txt文本类型二维码查看"};
        if (getLogSource().getLogItem() != null && "HTTP".equals(getLogSource().getLogItem().getType())) {
            menus = new String[]{"txt文本类型分享", "txt文本类型二维码查看", "Postman类型分享", "Postman类型二维码查看"};
        }
        new AlertDialog.Builder(getActivity()).setTitle("选择数据查看模式").setItems(menus, new MenuClickListener(this)).show();
    }

    private void onPreClick(View v) {
        searchPrevious();
    }

    private void onNextClick(View v) {
        searchNext(false);
    }

    private void showEditButton() {
        editView.setVisibility(View.VISIBLE);
    }

    /**
     * The fold buttons show only in fold mode with no keyword. Example: foldMode true, keyword
     * empty, row 0 folded shows foldOption and hides btUnfold. Previous and next show only while a
     * keyword is set.
     */
    final void updateButtons() {
        if (foldMode && TextUtils.isEmpty(keyword)) {
            foldOption.setVisibility(logSource.isFolded(0) ? View.VISIBLE : View.GONE);
            btUnfold.setVisibility(logSource.isFolded(0) ? View.GONE : View.VISIBLE);
        } else {
            foldOption.setVisibility(View.GONE);
            btUnfold.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(keyword)) {
            nextButton.setVisibility(View.VISIBLE);
            preButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
            preButton.setVisibility(View.GONE);
        }
        ivCaseSensitive.setColorFilter(caseSensitive ? Color.BLACK : Color.GRAY);
    }

    /**
     * Carries the launching Intent in the arguments under "intent"; loadInBackground and
     * onCreateView read it back, so instances need to come from this method.
     */
    public static LogDetailFragment newInstance(Intent intent) {
        LogDetailFragment f = new LogDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent", intent);
        f.setArguments(bundle);
        return f;
    }

    private void bindViews(View v) {
        etKeyWords = v.findViewById(ViewIds.etKeyWords);
        editView = v.findViewById(ViewIds.ivEdit);
        tvInfo = v.findViewById(ViewIds.tvInfo);
        etKeyWords.setKey(LogDetailActivity.class.getSimpleName());
        ivCaseSensitive = v.findViewById(ViewIds.ivCaseSensitive);
        foldOption = v.findViewById(ViewIds.btFold);
        btUnfold = v.findViewById(ViewIds.btUnfold);
        btRetPosition = v.findViewById(ViewIds.btRetPosition);
        btWrap = v.findViewById(ViewIds.btWrap);
        btShare = v.findViewById(ViewIds.btShare);
        preButton = v.findViewById(ViewIds.btPre);
        nextButton = v.findViewById(ViewIds.btNext);
    }

    private void bindListeners(View v) {
        foldOption.setOnClickListener(v1 -> onFoldClick(v1));
        btUnfold.setOnClickListener(v1 -> onUnfoldClick(v1));
        btRetPosition.setOnClickListener(v1 -> onRetPositionClick(v1));
        ivCaseSensitive.setOnClickListener(v1 -> onCaseSensitiveClick(v1));
        editView.setOnClickListener(v1 -> onEditClick(v1));
        btWrap.setOnClickListener(v1 -> onWrapClick(v1));
        btShare.setOnClickListener(v1 -> onShareClick(v1));
        preButton.setOnClickListener(v1 -> onPreClick(v1));
        nextButton.setOnClickListener(v1 -> onNextClick(v1));
        etKeyWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                scheduleSearch();
            }

            // Removing the pending runnable before reposting restarts the 500 ms window on every
            // edit, so only a pause in typing triggers a search.
            private void scheduleSearch() {
                etKeyWords.removeCallbacks(searchRunnable);
                etKeyWords.postDelayed(searchRunnable, 500);
            }
        });
    }

    /**
     * Sends the file through a chooser, with the MIME type guessed from the file name and a
     * content URI from FileUtil.
     */
    final void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String fileType = URLConnection.guessContentTypeFromName(file.getName());
        intent.setType(fileType);
        Uri contentUri = FileUtil.getUri(getActivity(), file);
        intent.putExtra(android.content.Intent.EXTRA_STREAM, contentUri);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "分享日志文件");
        intent = Intent.createChooser(intent, "日志文件");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Called from the worker thread, so the visibility change is posted through progressBar to run
     * on the UI thread; in restricted mode the edit button is never shown.
     */
    private void postShowEditButton() {
        if (QcImageActivity.restrictedMode) {
            return;
        }
        progressBar.post(this::showEditButton);
    }

    /**
     * Casts the log item to HttpLogItem; onShareClick offers these options only when the item's
     * type is HTTP. The name carries a timestamp down to milliseconds, and any file already at
     * that path is deleted before writing.
     */
    final File createPostmanFile() {
        String json = ((HttpLogItem) getLogSource().getLogItem()).getPostmanV210();
        String fileName = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".json";
        File tempFile = new File(getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileName);
        tempFile.delete();
        TextWriter.write(json, tempFile);
        return tempFile;
    }

    private void postHideEditButton() {
        progressBar.post(this::hideEditButton);
    }

    /**
     * Checks extras in priority order: database id, parcelled HTTP item, text file, SQLite table.
     * Both log branches wrap the converted DbLogItem with PopupMenuItem.fromLog and leave viewMode
     * as it was; with none of these extras logSource is left unchanged.
     */
    @WorkerThread
    private void loadFromIntent(Intent intent) {
        long logId = intent.getLongExtra("KEY_LOG_ID", -1);
        if (logId != -1) {
            DbLogItem item = LogDbQuery.query(logId);
            logSource = PopupMenuItem.fromLog(ResponseConverter.convert(item));
        } else if (intent.hasExtra("KEY_HTTP_ITEM")) {
            DbLogItem item = intent.getParcelableExtra("KEY_HTTP_ITEM");
            logSource = PopupMenuItem.fromLog(ResponseConverter.convert(item));
        } else if (intent.hasExtra("KEY_TEXT_FILE")) {
            textFile = (File) intent.getSerializableExtra("KEY_TEXT_FILE");
            // The edit button is shown only when the caller marked the file writable.
            boolean writable = intent.getBooleanExtra("KEY_FILE_WRITEABLE", false);
            logSource = PopupMenuItem.fromFile(textFile);
            if (writable) {
                postShowEditButton();
            } else {
                postHideEditButton();
            }
            viewMode = 1;
        } else if (intent.hasExtra("KEY_SQLITE_TABLE")) {
            viewMode = 5;
            String tableName = intent.getStringExtra("KEY_SQLITE_TABLE");
            logSource = new SortMenuItem(tableName);
            postShowEditButton();
        }
    }

    /**
     * If no source was found, the progress bar stays up and the list stays hidden. scrollView must
     * already be assigned, because the UI-thread half is posted through it.
     */
    private void loadInBackground() {
        Intent intent = getArguments().getParcelable("intent");
        loadFromIntent(intent);
        if (logSource == null) {
            return;
        }
        scrollView.post(new LoadDataRunnable(this));
    }


    private void hideEditButton() {
        editView.setVisibility(View.GONE);
    }

    /**
     * Filters, redraws, then searches with reset so the first match is found from the top;
     * exceptions from the source are printed and not rethrown.
     */
    private void applyFilter() {
        try {
            logSource.filter(caseSensitive, keyword);
            adapter.notifyDataSetChanged();
            searchNext(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callback from logSource.searchNext. -2 is ignored silently, and -1 toasts that the last
     * match was reached. Any other value is a row index, scrolled to 20 px below the top before
     * all rows are rebound so the match is redrawn.
     */
    private void onNextMatchFound(Integer index) {
        if (index == -2) {
            return;
        }
        if (index == -1) {
            Toast.makeText(SdkConfig.getContext(), "已经是最后一个了", Toast.LENGTH_SHORT).show();
        } else {
            layoutManager.scrollToPositionWithOffset(index, 20);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as onNextMatchFound for searchPrevious, where -1 toasts that the first match was
     * reached.
     */
    private void onPrevMatchFound(Integer index) {
        if (index == -1) {
            Toast.makeText(SdkConfig.getContext(), "已经是第一个了", Toast.LENGTH_SHORT).show();
        } else {
            layoutManager.scrollToPositionWithOffset(index, 20);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    private void onFoldClick(View v) {
        // Toggles row 0 only when it is currently folded; the toast is shown either way.
        if (logSource.isFolded(0)) {
            logSource.toggleFold(0);
            adapter.notifyDataSetChanged();
            updateButtons();
        }
        Toast.makeText(getActivity(), "已折叠所有行", Toast.LENGTH_SHORT).show();
    }

    private void onUnfoldClick(View v) {
        logSource.reset();
        adapter.notifyDataSetChanged();
        updateButtons();
        Toast.makeText(getActivity(), "已展开所有行", Toast.LENGTH_SHORT).show();
    }

    private void onRetPositionClick(View v) {
        // Resets both the horizontal scroll and the list position to the origin.
        scrollView.scrollTo(0, 0);
        recyclerView.scrollToPosition(0);
        updateButtons();
        Toast.makeText(getContext(), "位置已重置", Toast.LENGTH_SHORT).show();
    }

    private void onCaseSensitiveClick(View v) {
        // Flips the flag and hands the new value to setCaseSensitive. Switching to insensitive
        // lowercases the box text, which fires the TextWatcher and schedules a fresh search with
        // the lowered keyword.
        setCaseSensitive(this.caseSensitive = !this.caseSensitive);
        if (!caseSensitive && etKeyWords.getText() != null) {
            etKeyWords.setText(etKeyWords.getText().toString().toLowerCase());
        }
        updateButtons();
    }

    /**
     * Mode 4 opens the HTTP editor with the item's XHttpInfo. Mode 1 opens the text editor with
     * request code 1, which onActivityResult answers by reloading; it refuses files over 2,097,152
     * bytes. Mode 5 only toasts how editing works, since table rows are edited from each row's
     * menu.
     */
    public void openEditor() {
        if (viewMode == 4) {
            LogItem camp = getLogSource().getLogItem();
            if (camp instanceof HttpLogItem) {
                XHttpInfo info = ((HttpLogItem) camp).getHttpInfo();
                if (info != null) {
                    HttpEditActivity.toThis(getContext(), info);
                }
            }
        } else if (viewMode == 1) {
            if (textFile.length() > 1024 * 1024 * 2) {
                Toast.makeText(SdkConfig.getContext(), "文件过大，不支持编辑", Toast.LENGTH_SHORT).show();
                return;
            }
            TextEditActivity.editFile(this, textFile, 1);
        } else if (viewMode == 5) {
            Toast.makeText(SdkConfig.getContext(), "点击条目可修改内容\r\n仅支持基础类型修改\r\n无主键则新增数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Filters at once and also posts filterRunnable, which filters again, redraws and jumps to the
     * first match; it relies on the fragment's view existing.
     */
    void setCaseSensitive(boolean checked) {
        if (logSource == null) {
            return;
        }
        caseSensitive = checked;
        String msg = "大小写敏感";
        msg += caseSensitive ? "开启" : "关闭";
        Toast.makeText(SdkConfig.getContext(), msg, Toast.LENGTH_SHORT).show();
        logSource.filter(caseSensitive, keyword);
        View v = getView();
        v.post(filterRunnable);
    }

    /**
     * Starts from the first visible row and does nothing without a source or keyword; with reset
     * the list is first scrolled to row 0, as applyFilter requests after a new filter.
     */
    void searchNext(boolean reset) {
        if (logSource == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (reset) {
            layoutManager.scrollToPosition(0);
        }
        logSource.searchNext(index -> onNextMatchFound(index), layoutManager.findFirstVisibleItemPosition());
    }

    /**
     * Searches backwards from the last visible row; the button that calls it is hidden while the
     * keyword is empty.
     */
    void searchPrevious() {
        if (logSource == null) {
            return;
        }
        logSource.searchPrevious(index -> onPrevMatchFound(index), layoutManager.findLastVisibleItemPosition());
    }

    /**
     * While nothing is loaded, the keyword is not stored. Each call restarts the 500 ms filter
     * delay, and filtering is not scheduled when the view is gone.
     */
    void setKeyword(String newKeyword) {
        if (logSource == null) {
            return;
        }
        keyword = newKeyword;
        View v = getView();
        if (v != null) {
            v.removeCallbacks(filterRunnable);
            v.postDelayed(filterRunnable, 500);
        }
    }

    public PlayWindowParams getLogSource() {
        return logSource;
    }

    /**
     * Request code 1 comes from the text editor, and a successful result reloads. Request code 3
     * comes from EditConfirmListener with the new text, the original extra and the row position.
     * saveItem returns 2 for an insert and 1 for an update; both reload, and any other value is a
     * failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reloadAsync();
            return;
        }
        if (requestCode != 3 || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        String text = data.getStringExtra("text");
        String original = data.getStringExtra("original");
        int position = data.getIntExtra("position", -1);
        ApiRequestManager requestManager = null;
        if (viewMode == 5 && position != -1) {
            requestManager = ApiRequestManager.getInstance();
        }
        if (requestManager == null) {
            return;
        }
        int result = requestManager.saveItem(position, original, text);
        if (result == 2) {
            Toast.makeText(SdkConfig.getContext(), "新增成功", Toast.LENGTH_SHORT).show();
            reloadAsync();
        } else if (result == 1) {
            Toast.makeText(SdkConfig.getContext(), "修改成功", Toast.LENGTH_SHORT).show();
            reloadAsync();
        } else {
            Toast.makeText(SdkConfig.getContext(), "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The header query for a database entry runs on the calling thread and fills tvInfo with the
     * entry's time, tag and message.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.mdp_fragment_log_default_detail, container, false);
        bindViews(v);
        bindListeners(v);
        recyclerView = (RecyclerView) v.findViewById(ViewIds.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressBar = v.findViewById(ViewIds.progressBar);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // rebind the rows once scrolling stops while wrapping is off
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!wrapEnabled) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Assigned before reloadAsync starts, because the worker thread posts LoadDataRunnable
        // through scrollView.
        scrollView = (DynamicHorizontalScrollView) v.findViewById(ViewIds.scrollView);
        reloadAsync();
        {
            Intent intent = getArguments().getParcelable("intent");
            if (intent.hasExtra("KEY_LOG_ID")) {
                DbLogItem item = LogDbQuery.query(intent.getLongExtra("KEY_LOG_ID", -1));
                tvInfo.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

                tvInfo.setText("Time:" + format.format(item.createTime) + " Tag:" + item.tag + "|" + item.message);
            }
        }
        return v;
    }
}
