/*
 * Where the trace log is uploaded to: the log service's domain and the app's key there, and
 * whether the service parses the uploaded log. The H5 trace-log plugin fills it from its page.
 */
package tracelogconfig;

public class LogConfig {
    private String domain;
    private String appKey;
    private boolean parseLog;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isParseLog() {
        return parseLog;
    }

    public void setParseLog(boolean parseLog) {
        this.parseLog = parseLog;
    }
}
