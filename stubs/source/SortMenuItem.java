/*
 * Stand-in for the devops SDK's SQLite table source (no registry serves the SDK): no database is
 * open in this build, so the table shows no rows.
 */
package source;

public class SortMenuItem extends PlayWindowParams {
  public SortMenuItem(String tableName) {
  }
}
