/*
 * Stand-in for the devops SDK's TextEditActivity (no registry serves the SDK): edits a piece of
 * text (handing it back with its position and original) or a text file (saved in place), and
 * answers RESULT_OK when saved.
 */
package com.selnovel.sdk.devops.log.http.mock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TextEditActivity extends Activity {
  private EditText editor;
  private File file;

  public static void editText(Fragment fragment, int position, String text, String original, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), TextEditActivity.class)
        .putExtra("position", position)
        .putExtra("text", text)
        .putExtra("original", original);
    fragment.startActivityForResult(intent, requestCode);
  }

  public static void editFile(Fragment fragment, File file, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), TextEditActivity.class).putExtra("file", file);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    editor = new EditText(this);
    file = (File) getIntent().getSerializableExtra("file");
    if (file != null) {
      try {
        editor.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
      } catch (IOException e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        finish();
        return;
      }
    } else {
      editor.setText(getIntent().getStringExtra("text"));
    }
    setContentView(editor);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add("Save");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    String text = editor.getText().toString();
    if (file != null) {
      try {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        return true;
      }
      setResult(RESULT_OK);
    } else {
      setResult(RESULT_OK, new Intent()
          .putExtra("text", text)
          .putExtra("original", getIntent().getStringExtra("original"))
          .putExtra("position", getIntent().getIntExtra("position", -1)));
    }
    finish();
    return true;
  }
}
