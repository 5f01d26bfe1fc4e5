/*
 * Stand-in for the devops SDK's HttpEditActivity (no registry serves the SDK): shows a logged HTTP
 * exchange as JSON for editing; saving keeps the edited exchange as the mock that later answers
 * the same method and URL.
 */
package com.selnovel.sdk.devops.log.http.mock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selnovel.sdk.devops.log.http.XHttpInfo;

public class HttpEditActivity extends Activity {
  private static final String KEY_HTTP_INFO = "KEY_HTTP_INFO";

  private EditText editor;

  public static void toThis(Context context, XHttpInfo info) {
    Intent intent = new Intent(context, HttpEditActivity.class).putExtra(KEY_HTTP_INFO, info.toJson());
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    editor = new EditText(this);
    editor.setText(getIntent().getStringExtra(KEY_HTTP_INFO));
    setContentView(editor);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add("Save as mock");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    try {
      XHttpInfo info = new Gson().fromJson(editor.getText().toString(), XHttpInfo.class);
      if (info == null || info.request == null || info.request.method == null || info.request.url == null) {
        throw new JsonParseException("request method and url are needed");
      }
      HttpMockDataManager.get().save(info);
      finish();
    } catch (JsonParseException e) {
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
    return true;
  }
}
