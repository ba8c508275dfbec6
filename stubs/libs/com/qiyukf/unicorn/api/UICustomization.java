// Stand-in for the Qiyu customer-service SDK (not served here): chat screen look settings.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
    public boolean hideAudio;
    public boolean hideAudioWithRobot;
    public boolean hideKeyboardOnEnterConsult;
    public boolean hideEmoji;
}
