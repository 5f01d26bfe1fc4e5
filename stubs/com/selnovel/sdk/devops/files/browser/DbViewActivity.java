/*
 * Stand-in for the devops SDK's DbViewActivity (no registry serves the SDK): lists the tables of a
 * SQLite database file with their row counts, read only. Realm files cannot be read in this build
 * (no Realm library) and are answered with a message.
 */
package com.selnovel.sdk.devops.files.browser;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DbViewActivity extends Activity {

  public static void openDb(Activity activity, File file) {
    activity.startActivity(new Intent(activity, DbViewActivity.class).putExtra("file", file));
  }

  public static void openRealm(Activity activity, File file) {
    Toast.makeText(activity, "Realm databases cannot be opened here", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    File file = (File) getIntent().getSerializableExtra("file");
    List<String> rows = new ArrayList<>();
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
      List<String> tables = new ArrayList<>();
      try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? ORDER BY name", new String[]{"table"})) {
        while (cursor.moveToNext()) {
          tables.add(cursor.getString(0));
        }
      }
      for (String table : tables) {
        try (Cursor count = db.rawQuery("SELECT COUNT(*) FROM \"" + table.replace("\"", "\"\"") + "\"", null)) {
          rows.add(table + (count.moveToFirst() ? " (" + count.getLong(0) + ")" : ""));
        }
      }
    } catch (SQLiteException e) {
      rows.add(e.getMessage());
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    setContentView(list);
  }
}
