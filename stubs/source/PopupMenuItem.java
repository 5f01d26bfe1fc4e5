/*
 * Stand-in for the devops SDK's log source factory (no registry serves the SDK): the lines of a log
 * entry, or of a text file read as UTF-8.
 */
package source;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import model.LogItem;

public class PopupMenuItem {
  public static PlayWindowParams fromLog(LogItem item) {
    PlayWindowParams source = new PlayWindowParams();
    source.logItem = item;
    if (item != null && item.getContent() != null) {
      source.lines.addAll(Arrays.asList(item.getContent().split("\n")));
    }
    return source;
  }

  public static PlayWindowParams fromFile(File file) {
    PlayWindowParams source = new PlayWindowParams();
    source.file = file;
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        source.lines.add(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return source;
  }
}
