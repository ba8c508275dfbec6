/*
 * User-info update callbacks. Only onHeadImgUploaded is required; the others are no-op defaults.
 */
package contract;

public interface UpdateUserInfoView extends CommonView {
    default void showUpdateError() {
    }

    default void showUpdateSuccess() {
    }

    default void onUserInfoUpdated() {
    }

    void onHeadImgUploaded();

    default void onHeadImgUploadFailed() {
    }
}
