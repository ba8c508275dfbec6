// Stand-in for China Mobile one-key login (not served here): an auth page listener.
package com.cmic.gen.sdk.view;

public interface GenBackPressedListener {
    void onBackPressed();
}
