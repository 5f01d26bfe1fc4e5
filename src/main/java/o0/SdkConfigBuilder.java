/*
 * The settings of the app's SDK log configuration (debug switch and log switch), built through
 * SdkConfigBuilder.Builder and handed to SdkConfig.setConfig.
 */
package o0;

public class SdkConfigBuilder {

    private final boolean debugEnabled;
    private final boolean logEnabled;

    private SdkConfigBuilder(Builder builder) {
        this.debugEnabled = builder.debugEnabled;
        this.logEnabled = builder.logEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public static class Builder {
        private boolean debugEnabled;
        private boolean logEnabled;

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public SdkConfigBuilder build() {
            return new SdkConfigBuilder(this);
        }
    }
}
