/*
 * Configures and starts the app's log writer: the settings given here go into LogSettings.
 */
package logkit;

import android.app.Application;

import java.io.File;

/**
 * Settings are held on the builder until start copies them into LogSettings' static fields, which
 * LogSink reads on each write; until then logDir stays null and LogSink writes no file.
 */
public interface AppConfigBuilder {

    void start();

    class AppConfigBuilderImpl implements AppConfigBuilder {
        private final Application application;
        private boolean consoleOutput;
        private String logDir;
        /**
         * These two start from LogSettings' values at the time the builder is made (10 MB and one
         * day unless changed before), so leaving them unset keeps them.
         */
        private long maxLogSize = LogSettings.maxLogSize;
        private long debugModeDuration = LogSettings.debugModeDuration;
        private boolean debugMode;
        private String cacheDir;

        public AppConfigBuilderImpl(Application application) {
            this.application = application;
        }

        public AppConfigBuilderImpl setConsoleOutput(boolean consoleOutput) {
            this.consoleOutput = consoleOutput;
            return this;
        }

        public AppConfigBuilderImpl setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public AppConfigBuilderImpl setMaxLogSize(long maxLogSize) {
            this.maxLogSize = maxLogSize;
            return this;
        }

        public AppConfigBuilderImpl setDebugModeDuration(long debugModeDuration) {
            this.debugModeDuration = debugModeDuration;
            return this;
        }

        public AppConfigBuilderImpl setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public AppConfigBuilderImpl setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /** Without a folder the logs go to "log" in the app's files folder. */
        @Override
        public void start() {
            String dir = logDir != null ? logDir : new File(application.getFilesDir(), "log").getPath();
            // The folder is made before LogSink opens app.log inside it; an existing folder is
            // left as it is.
            new File(dir).mkdirs();
            LogSettings.logDir = dir;
            // Without a cache folder the log folder serves as both: setLogDir("/x/log") alone
            // gives cacheDir "/x/log".
            LogSettings.cacheDir = cacheDir != null ? cacheDir : dir;
            LogSettings.consoleOutput = consoleOutput;
            LogSettings.maxLogSize = maxLogSize;
            LogSettings.debugModeDuration = debugModeDuration;
            // Only the debug flag is set here; LogSettings.debugModeStartTime keeps whatever value
            // it had.
            LogSettings.debugMode = debugMode;
        }
    }
}
