/*
 * Stand-in for the devops SDK's table editor (no registry serves the SDK): no SQLite table is open
 * in this build, so there are no primary keys and saving a row fails (0).
 */
package manager;

import java.util.Collections;
import java.util.List;

public class ApiRequestManager {
  private static final ApiRequestManager INSTANCE = new ApiRequestManager();

  public static ApiRequestManager getInstance() {
    return INSTANCE;
  }

  public List<String> getPrimaryKeys() {
    return Collections.emptyList();
  }

  public int saveItem(int position, String original, String text) {
    return 0;
  }
}
