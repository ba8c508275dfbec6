/*
 * Paired success and failure callbacks for the update protocol and for the version check.
 */
package contract;

import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.bean.Version;

public interface VersionView {
    void onUpdateProtocol(UpdateProtocol value);

    void onUpdateProtocolFailed();

    void onVersion(Version value);

    void onVersionFailed();
}
