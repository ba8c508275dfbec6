package display;

import com.seldelin.hlga.util.ActivityNavigator;

/** dp to px on the app's screen. */
public class DensityUtils {
    public static int dp2px(float dp) {
        return ActivityNavigator.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return ActivityNavigator.dp2px(dp);
    }
}
