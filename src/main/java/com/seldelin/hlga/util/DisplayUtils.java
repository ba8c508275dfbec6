/*
 * Display helpers: build a stroked, rounded rectangle drawable, convert dp to pixels by screen
 * density, and read the full physical screen size.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.WindowManager;

public class DisplayUtils {
    /**
     * cornerRadius follows GradientDrawable.setCornerRadii, which takes an x/y pair for each of
     * the four corners. Any exception yields a bare, uncoloured drawable.
     */
    public static GradientDrawable createRoundedShape(int solidColor, int cornerColor, int cornerSize, float[] cornerRadius) {
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(solidColor);
            gd.setStroke(cornerSize, cornerColor);
            gd.setCornerRadii(cornerRadius);

            return gd;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dp) {
        try {
            float scale = 0;
            scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds to nearest, e.g. 10 dp at density 2.75 gives 28
            // px; on failure, dp is returned unscaled.
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * 获得屏幕真实尺寸
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        // 可能有虚拟按键的情况
        wm.getDefaultDisplay().getRealSize(outPoint);
        Log.w("getRealSize", "x = " + outPoint.x + ",y = " + outPoint.y);

        return outPoint;
    }


}
