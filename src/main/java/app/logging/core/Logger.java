/*
 * Formats with String.format and writes android.util.Log lines under one fixed tag. The
 * constructors are package-private, so outside code gets a Logger only through
 * LogUtil.tag(..).build().
 */
package app.logging.core;

import android.util.Log;

/**
 * A log writer under one tag.
 */
public class Logger {

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        // A bad format or missing arguments make String.format throw before anything is logged.
        Log.i(tag, String.format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static class Builder {

        private final String tag;

        Builder(String tag) {
            this.tag = tag;
        }

        /**
         * Returns the same Builder and changes nothing.
         */
        public Builder configure() {
            return this;
        }

        public Logger build() {
            return new Logger(tag);
        }
    }
}
