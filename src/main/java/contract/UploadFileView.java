/*
 * Adds one required callback taking the uploaded picture's PicUrl to CommonView.
 */
package contract;

import com.seldelin.hlga.mvp.bean.PicUrl;

public interface UploadFileView extends CommonView {
    void showUploadedImage(PicUrl value);
}
