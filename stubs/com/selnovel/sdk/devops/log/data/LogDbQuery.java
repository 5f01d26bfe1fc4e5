/*
 * Stand-in for the devops SDK's log database query (no registry serves the SDK): the log entries
 * kept in this process, looked up by id; an unknown id gives null.
 */
package com.selnovel.sdk.devops.log.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LogDbQuery {
  private static final Map<Long, DbLogItem> ITEMS = new ConcurrentHashMap<>();

  public static DbLogItem query(long id) {
    return ITEMS.get(id);
  }
}
