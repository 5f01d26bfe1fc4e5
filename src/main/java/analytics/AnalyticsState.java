/*
 * Whether usage analytics are switched off for this run of the app.
 */
package analytics;

public class AnalyticsState {
    public static boolean disabled;
}
