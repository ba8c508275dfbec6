/*
 * Holds a background gradient's settings: start, middle and end colours, an angle, a border colour
 * and a layout type.
 */
package com.seldelin.hlga.mvp.bean.decoration;

import java.io.Serializable;

public class BGGradient implements Serializable {
    private String elementBorderColor;
    private float gradientAngle;
    private String gradientEnd;
    /**
     * Colours are kept as strings, so parsing them, and handling parse failures, is left to the
     * code that reads these getters.
     */
    private String gradientMiddle;
    private String gradientStart;
    private String layoutType;

    public String getElementBorderColor() {
        return elementBorderColor;
    }

    public float getGradientAngle() {
        return gradientAngle;
    }

    public String getGradientEnd() {
        return gradientEnd;
    }

    public String getGradientMiddle() {
        return gradientMiddle;
    }

    public String getGradientStart() {
        return gradientStart;
    }

    public String getLayoutType() {
        return layoutType;
    }
}
