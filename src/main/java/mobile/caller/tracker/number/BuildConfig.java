package mobile.caller.tracker.number;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
