package tools;

/** Double-press guard for "press back again to exit": true when the previous press was under 2 s ago. */
public class ClickGuard {
    private static final long INTERVAL = 2000;
    private static long lastPress;

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean twice = now - lastPress < INTERVAL;
        lastPress = twice ? 0 : now;
        return twice;
    }
}
