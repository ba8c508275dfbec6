package app.lynx;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** A screen that hosts a Lynx page driven by LynxPageController. */
public interface LynxHostPage {
    Activity getActivity();

    /** The hosting fragment, or null when an activity hosts the page itself. */
    Fragment getFragment();

    /** Where the LynxView goes; by default the activity's content frame. */
    default FrameLayout getLynxContainer() {
        return getActivity().findViewById(android.R.id.content);
    }

    default void navigateTo(Class<?> target, Intent intent) {
        getActivity().startActivity(intent);
    }
}
