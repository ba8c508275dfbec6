/*
 * About-screen contract built on VersionView. Four default methods forward VersionView's callbacks
 * to this interface's own names, so an implementer writes only the AboutView methods.
 */
package contract;

import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.bean.Version;

public interface AboutView extends VersionView {
    void onProtocolLoaded(UpdateProtocol value);

    void onProtocolEmpty();

    void onVersionLoaded(Version value);

    void onNetworkError();

    void onVersionCheckFailed();

    void navigateToTab();

    // VersionPresenter reports through VersionView; these hand its calls on to the screen's names.
    @Override
    default void onUpdateProtocol(UpdateProtocol value) {
        onProtocolLoaded(value);
    }

    @Override
    default void onUpdateProtocolFailed() {
        // A failed protocol load is shown to the screen as an empty protocol.
        onProtocolEmpty();
    }

    @Override
    default void onVersion(Version value) {
        onVersionLoaded(value);
    }

    @Override
    default void onVersionFailed() {
        onVersionCheckFailed();
    }
}
