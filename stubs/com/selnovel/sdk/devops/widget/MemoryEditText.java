/*
 * Stand-in for the devops SDK's MemoryEditText (no registry serves the SDK): a search field that
 * remembers what was searched under a key, and offers those words again as suggestions.
 */
package com.selnovel.sdk.devops.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class MemoryEditText extends AppCompatAutoCompleteTextView {
  private static final int MAX_HISTORY = 10;

  private String key = "default";

  public MemoryEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setThreshold(1);
  }

  public void setKey(String key) {
    this.key = key;
    showHistory();
  }

  public void saveHistory(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }
    LinkedHashSet<String> words = new LinkedHashSet<>();
    words.add(text);
    words.addAll(history());
    List<String> kept = new ArrayList<>(words).subList(0, Math.min(MAX_HISTORY, words.size()));
    preferences().edit().putString(key, TextUtils.join("\n", kept)).apply();
    showHistory();
  }

  private List<String> history() {
    String saved = preferences().getString(key, "");
    List<String> words = new ArrayList<>();
    for (String word : saved.split("\n")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    return words;
  }

  private void showHistory() {
    setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, history()));
  }

  private SharedPreferences preferences() {
    return getContext().getSharedPreferences("devops_search_history", Context.MODE_PRIVATE);
  }
}
