/*
 * Stand-in for the devops SDK's LogItem (no registry serves the SDK): one log entry, its type (such
 * as "HTTP") and its text.
 */
package model;

public interface LogItem {
  String getType();

  String getContent();
}
