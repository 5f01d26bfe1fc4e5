/*
 * Stand-in for the devops SDK's log source (no registry serves the SDK): the lines of a log entry
 * or a text file, with keyword marking and next/previous search. Folding is not offered.
 */
package source;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import core.SdkConfig;
import model.LogItem;
import tools.TextWriter;

public class PlayWindowParams {
  public interface Callback<T> {
    void onResult(T value);
  }

  protected final List<String> lines = new ArrayList<>();
  protected File file;
  protected LogItem logItem;
  private String keyword;
  private boolean caseSensitive;
  private int current = -1;

  public File getFile() {
    if (file == null) {
      file = new File(SdkConfig.getContext().getExternalCacheDir() + "/external-cache-ylog/log-" + System.currentTimeMillis() + ".txt");
      TextWriter.write(TextUtils.join("\n", lines), file);
    }
    return file;
  }

  public LogItem getLogItem() {
    return logItem;
  }

  public void loadData(Callback<List<String>> callback) {
    callback.onResult(lines);
  }

  public int size() {
    return lines.size();
  }

  public String getLineText(int position) {
    return lines.get(position);
  }

  public CharSequence getLineDisplay(int position) {
    String line = lines.get(position);
    int at = indexOf(line, 0);
    if (at < 0) {
      return line;
    }
    SpannableString text = new SpannableString(line);
    for (; at >= 0; at = indexOf(line, at + keyword.length())) {
      text.setSpan(new BackgroundColorSpan(Color.YELLOW), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return text;
  }

  private int indexOf(String line, int from) {
    if (TextUtils.isEmpty(keyword)) {
      return -1;
    }
    return caseSensitive ? line.indexOf(keyword, from) : line.toLowerCase().indexOf(keyword.toLowerCase(), from);
  }

  public void filter(boolean caseSensitive, String keyword) {
    this.caseSensitive = caseSensitive;
    this.keyword = keyword;
    current = -1;
  }

  /** Gives the next line holding the keyword, -1 past the last one, -2 without a keyword. */
  public void searchNext(Callback<Integer> callback, int from) {
    if (TextUtils.isEmpty(keyword)) {
      callback.onResult(-2);
      return;
    }
    for (int i = current < 0 ? Math.max(from, 0) : current + 1; i < lines.size(); i++) {
      if (indexOf(lines.get(i), 0) >= 0) {
        current = i;
        callback.onResult(i);
        return;
      }
    }
    callback.onResult(-1);
  }

  /** Gives the previous line holding the keyword, -1 before the first one. */
  public void searchPrevious(Callback<Integer> callback, int from) {
    for (int i = Math.min(current < 0 ? from : current - 1, lines.size() - 1); i >= 0; i--) {
      if (indexOf(lines.get(i), 0) >= 0) {
        current = i;
        callback.onResult(i);
        return;
      }
    }
    callback.onResult(-1);
  }

  public boolean isFoldEnabled() {
    return false;
  }

  public boolean isFoldable(int position) {
    return false;
  }

  public boolean isFolded(int position) {
    return false;
  }

  public void toggleFold(int position) {
  }

  public void reset() {
  }
}
