/*
 * A static front for Logger: info and warn write through one shared Logger under tag rc, and
 * tag(..) returns a Builder for another tag.
 */
package app.logging.core;

/**
 * The app's log: LogUtil.info/warn under the app's tag, or a Logger of one's own through tag(..).
 */
public class LogUtil {

    private static final Logger APP = new Logger("rc");

    public static Logger.Builder tag(String tag) {
        return new Logger.Builder(tag);
    }

    public static void info(Object message) {
        // The message is passed through "%s", so any % in it is printed rather than read as a
        // format.
        APP.info("%s", message);
    }

    public static void warn(String format, Object... args) {
        APP.warn(format, args);
    }
}
