/*
 * Receives the bitmap that Glide loads for a floating bubble's share thumbnail, encodes it to
 * bytes and, when it is small enough, hands it to WeChatShare to share the bubble. Load failures
 * and processing exceptions become toasts.
 */
package wxshare;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.util.BitmapUtils;
import com.seldelin.hlga.util.ToastUtils;

import constants.AppConstants;

class ThumbnailTarget extends SimpleTarget<Bitmap> {
    /**
     * Glide calls back later without context, so the activity and bubble are fixed at construction
     * and reused when the bitmap arrives.
     */
    final FragmentActivity activity;
    final HomeDataV2.FloatingBuddle floatingBuddle;

    ThumbnailTarget(FragmentActivity activity, HomeDataV2.FloatingBuddle floatingBuddle) {
        this.activity = activity;
        this.floatingBuddle = floatingBuddle;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Any exception from encoding or sharing is caught below, so it shows as a toast with the
        // exception message and does not propagate into Glide's callback.
        try {
            byte[] thumbData = BitmapUtils.bitmapToBytes(resource);

            // 检查缩略图大小
            if (thumbData.length > 32 * 1024) {
                // An encoded thumbnail above 32 * 1024 = 32768 bytes stops the share here. For
                // example, 40000 bytes shows this toast and returns without calling WeChatShare.
                ToastUtils.show("图片过大，无法分享");
                return;
            }

            // 使用 WeChatShare 分享浮标内容
            WeChatShare.create(activity)
                    .setAppId(AppConstants.WXAPPID)
                    .shareFloatingBuddle(thumbData, floatingBuddle);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("图片处理失败：" + e.getMessage());
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ToastUtils.show("图片加载失败");
    }
}
