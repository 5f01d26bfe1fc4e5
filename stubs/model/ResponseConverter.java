/*
 * Stand-in for the devops SDK's converter (no registry serves the SDK): a stored log entry as a
 * LogItem; an absent entry gives null.
 */
package model;

import com.selnovel.sdk.devops.log.data.DbLogItem;

public class ResponseConverter {
  public static LogItem convert(DbLogItem item) {
    if (item == null) {
      return null;
    }
    return new LogItem() {
      @Override
      public String getType() {
        return item.type;
      }

      @Override
      public String getContent() {
        return item.message;
      }
    };
  }
}
