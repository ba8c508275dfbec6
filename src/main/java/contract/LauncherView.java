/*
 * Launcher callbacks. showLauncherList calls onLauncherList, then onLauncherListLoaded, with the
 * same list. showLauncherState forwards to onLauncherState, the one method implementers must
 * supply.
 */
package contract;

import com.seldelin.hlga.mvp.bean.LauncherList;
import com.seldelin.hlga.mvp.bean.LauncherState;

public interface LauncherView extends CommonView {
    default void onLauncherFlagAdded() {
    }

    default void showLauncherList(LauncherList value) {
        onLauncherList(value);
        onLauncherListLoaded(value);
    }

    default void showLauncherState(LauncherState value) {
        onLauncherState(value);
    }

    default void onLauncherList(LauncherList value) {
    }

    void onLauncherState(LauncherState value);

    default void onLauncherListLoaded(LauncherList value) {
    }
}
