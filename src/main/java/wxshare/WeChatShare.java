/*
 * Drives the floating-bubble share flow and wraps WeChat open SDK requests. showShareDialog either
 * opens a bottom dialog whose buttons share to WeChat, copy the short link, save an image or
 * cancel, or, when floatType is not 1, routes the bubble as a home item tap. Sharing goes through
 * an instance from create(), configured with setAppId and optionally the scene setters before a
 * send method. Each send method first checks that WeChat is installed, then builds a message and
 * sends it through a fresh IWXAPI for the stored appId.
 */
package wxshare;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.util.BitmapUtils;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ImageDownloader;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.Dialog.CommonDialog;
import com.seldelin.hlga.widget.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import constants.AppConstants;

/**
 * 微信分享
 */
public class WeChatShare {

    /**
     * Context passed to create(), used for toasts and for every IWXAPI built here.
     */
    private Context context;

    /**
     * Defaults to false, so sendImage and sendWebpage target a chat session unless changed.
     * sendMiniProgram ignores this field.
     */
    private boolean sendToTimeline = false;      //是否发送到朋友圈

    /**
     * Read by every createWXAPI call in this class. It stays null unless setAppId is called, and
     * the share paths here set it from AppConstants.WXAPPID.
     */
    private String appId;

    /**
     * Private, so instances come only from create().
     */
    private WeChatShare(Context context) {
        this.context = context;
    }



    /**
     * 显示分享选项对话框
     *
     * @param activity FragmentActivity
     */
    public static void showShareDialog(FragmentActivity activity, HomeDataV2.FloatingBuddle floatingBuddle) {
        // floatType 为 1 时弹出分享弹框，否则直接执行跳转
        if (floatingBuddle.getFloatType() == 1){
            // The binder lambda hands each view holder and dialog to bindShareDialogActions. The
            // dialog uses a 0.3 dim and the bottom slide animation style.
            CommonDialog.newInstance()
                    .setLayoutRes(R.layout.layout_share_dialog)
                    .setBinder((viewHolder, dialog) -> bindShareDialogActions(floatingBuddle, activity, viewHolder, dialog))
                    .setDimAmount(0.3f)
                    .setAnimStyle(R.style.AnimTranslateBottom)
                    .showAtBottom(activity.getSupportFragmentManager());
        }else {
            // Any other floatType skips the dialog. The bubble's jump type is converted with
            // String.valueOf (for example, 3 becomes "3"), and it is copied with the link into a
            // HomeItemDat so that HomeItemRouter handles it like a home item tap.
            HomeItemDat homeItemDat = new HomeItemDat();
            homeItemDat.setJumpType(String.valueOf(floatingBuddle.getJumpType()));
            homeItemDat.setHrefUrl(floatingBuddle.getHrefUrl());
            // The shop set is copied only when present; otherwise the HomeItemDat keeps its own
            // default.
            if (floatingBuddle.getShopSet() != null){
                homeItemDat.setShopSet(floatingBuddle.getShopSet());
            }
            HomeItemRouter.onHomeItemClick(activity, homeItemDat);

        }
    }

    /**
     * 绑定对话框内各个视图的点击事件
     *
     * @param floatingBuddle 浮标数据
     * @param activity       FragmentActivity
     * @param viewHolder     ViewHolder
     * @param dialog         Dialog
     */
    private static void bindShareDialogActions(HomeDataV2.FloatingBuddle floatingBuddle, FragmentActivity activity, ViewHolder viewHolder, Dialog dialog) {
        // 分享到微信好友
        viewHolder.setClickListener(R.id.tv_share_wx, v -> onWxShareClick(floatingBuddle, activity, v));

        // 复制链接
        viewHolder.setClickListener(R.id.tv_copy_link, v -> onCopyLinkClick(floatingBuddle, activity, dialog, v));

        // 下载图片
        viewHolder.setClickListener(R.id.tv_download_pic, v -> onDownloadPicClick(floatingBuddle, activity, dialog, v));

        // 取消按钮
        viewHolder.setClickListener(R.id.cancel_tv, v -> onCancelClick(dialog, v));
    }

    /**
     * 分享到微信好友的点击事件
     *
     * @param floatingBuddle 浮标数据
     * @param activity       FragmentActivity
     * @param v              View
     */
    @SensorsDataInstrumented
    private static void onWxShareClick(HomeDataV2.FloatingBuddle floatingBuddle, FragmentActivity activity, View v) {
        // With no thumbnail URL, the default thumbnail is encoded and shared at once. Otherwise
        // Glide loads the URL asynchronously and ThumbnailTarget finishes the share after its
        // 32768-byte size check.
        if (StringUtils.isEmpty(floatingBuddle.getShrinkImgUrl())) {
            // 如果分享缩略图为空，使用默认缩略图
            byte[] thumbData = BitmapUtils.bitmapToBytes(BitmapUtils.getDefaultThumb());

            // The default thumbnail goes straight to the share and skips the size check that
            // ThumbnailTarget applies.
            WeChatShare.create(activity)
                    .setAppId(AppConstants.WXAPPID)
                    .shareFloatingBuddle(thumbData, floatingBuddle);
        } else {
            // 异步加载缩略图
            Glide.with(activity)
                    .asBitmap()
                    .load(floatingBuddle.getShrinkImgUrl())
                    .into(new ThumbnailTarget(activity,floatingBuddle));
        }
        // Tracking runs as soon as the share has started, which can be before an asynchronous
        // thumbnail load completes.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 复制链接的点击事件
     *
     * @param floatingBuddle 浮标数据
     * @param activity       FragmentActivity
     * @param dialog         Dialog
     * @param v              View
     */
    @SensorsDataInstrumented
    private static void onCopyLinkClick(HomeDataV2.FloatingBuddle floatingBuddle, FragmentActivity activity, Dialog dialog, View v) {
        // An empty short link shows a toast instead. In both cases the dialog is dismissed and the
        // click is tracked afterwards.
        if (StringUtils.isNotEmpty(floatingBuddle.getShrinkUrl())) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("link", floatingBuddle.getShrinkUrl());
            // getSystemService can return null; in that case the copy and its confirmation toast
            // are both skipped without any message.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                ToastUtils.show("链接已复制");
            }
        } else {
            ToastUtils.show("暂无链接");
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 下载图片的点击事件
     *
     * @param floatingBuddle 浮标数据
     * @param activity       FragmentActivity
     * @param dialog         Dialog
     * @param v              View
     */
    @SensorsDataInstrumented
    private static void onDownloadPicClick(HomeDataV2.FloatingBuddle floatingBuddle, FragmentActivity activity, Dialog dialog, View v) {
        // The save runs only for a non-empty download URL. An empty URL just closes the dialog,
        // with no feedback.
        if (StringUtils.isNotEmpty(floatingBuddle.getDownloadImgUrl())) {
            ImageDownloader.saveImage(activity, floatingBuddle.getDownloadImgUrl());
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 取消按钮的点击事件
     *
     * @param dialog Dialog
     * @param v      View
     */
    @SensorsDataInstrumented
    private static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Same as showShareDialog; it only forwards its arguments.
     */
    public static void share(FragmentActivity activity, HomeDataV2.FloatingBuddle floatingBuddle) {
        showShareDialog(activity, floatingBuddle);
    }

    /**
     * Each call returns a fresh instance with sendToTimeline false and no appId, so settings never
     * carry over between shares.
     */
    public static WeChatShare create(Context context) {
        return new WeChatShare(context);
    }

    //检查是否有微信
    public boolean isWxInstalled() {
        // A new IWXAPI is created on each call from the current appId. Every send method calls
        // this first and returns after a toast when WeChat is missing.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        return api.isWXAppInstalled();
    }

    /**
     * 打开小程序
     *
     * @param path         小程序页面路径
     * @param miniprogarm_id  小程序原始id
     */
    public void launchMiniProgram(String path, String miniprogarm_id) {
        if (!isWxInstalled()) {
            Toast.makeText(context, "您未安 装微信，请先下载微信", Toast.LENGTH_SHORT).show();
            return;
        }
        //唤醒小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The request carries the mini program id as userName and the page path, using program
        // type 0.
        req.userName = miniprogarm_id; // 填小程序原始id
        req.path = path;            //拉起小程序页面的路径
        req.miniprogramType = 0;// 正式版
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.sendReq(req);
    }


    /**
     * Chainable. true selects the timeline scene and false a chat session for sendImage and
     * sendWebpage.
     */
    public WeChatShare setSendToTimeline(boolean sendToTimeline) {
        this.sendToTimeline = sendToTimeline;
        return this;
    }

    /**
     * Inverse of setSendToTimeline: setSendToSession(true) stores sendToTimeline = false.
     */
    public WeChatShare setSendToSession(boolean sendToSession) {
        return setSendToTimeline(!sendToSession);
    }

    public WeChatShare setAppId(String appId) {
        this.appId = appId;
        return this;
    }



    //分享图片
    public void sendImage(byte[] picData) {
        if (!isWxInstalled()) {
            Toast.makeText(context, "您未安装微信，请先下载微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bytes are decoded back into a Bitmap for WXImageObject. No thumbnail data is
        // attached to this message.
        Bitmap bitmapImg = WxImageUtils.bytesToBitmap(picData);
        WXImageObject imgObj = new WXImageObject(bitmapImg);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id joins a type prefix with the current millis, for example "image"
        // followed by 12345 gives "image12345".
        req.transaction = "image" + System.currentTimeMillis();
        req.message = msg;
        req.scene = sendToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.sendReq(req);
    }

    /**
     * Order of choice: a short link wins over a download image URL. thumbData is used only for the
     * webpage share; the image share sends the downloaded bytes instead.
     */
    public void shareFloatingBuddle( byte[] thumbData,HomeDataV2.FloatingBuddle floatingBuddle) {
        try {
            if (StringUtils.isNotEmpty(floatingBuddle.getShrinkUrl())) {
                // 情况 1：有分享链接，分享为网页
                shareWebpage(floatingBuddle.getShrinkUrl(), floatingBuddle.getShareTitle(), floatingBuddle.getShareDes(), thumbData);
            } else if (StringUtils.isNotEmpty(floatingBuddle.getDownloadImgUrl())) {
                // 情况 2：没有分享链接，有下载图片链接，分享为图片
                ImageDownloader.downloadImage(floatingBuddle.getDownloadImgUrl(), new ImageDownloader.DownloadCallback() {
                    // sendImage runs inside the download callback, so the installed check happens
                    // only after the download has finished.
                    @Override
                    public void onSuccess(byte[] imageData) {
                        // 分享图片
                        sendImage(imageData);
                    }

                    // A failed download is reported to the user with a toast.
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.show("分享失败：" + error);
                    }
                });
            } else {
                // 没有可分享的内容
                ToastUtils.show("没有可分享的内容");
            }
        }catch (Exception e){
            // Only failures thrown synchronously in the branches above land here. Exceptions
            // raised later inside the download callbacks are outside this try.
            e.printStackTrace();
           Log.e("WeChatShare", "分享异常：" + e.getMessage(), e);
           ToastUtils.show("分享失败：" + e.getMessage());
        }
    }

    //分享网页
    public void shareWebpage(String webpageUrl,String shareTitle,String shareDes,byte[] thumbData) {
        // Builds the transaction id from a "webpage" prefix plus the current millis and delegates
        // to sendWebpage.
        sendWebpage(webpageUrl, shareTitle,shareDes,thumbData,"webpage" + System.currentTimeMillis());
    }

    //分享网页
    public void sendWebpage(String webpageUrl, String title, String description, byte[] thumbData,String trancation) {
        if (!isWxInstalled()) {
            Toast.makeText(context, "您未安装微信，请先下载微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // thumbData is attached exactly as given. Limiting its size is left to the caller, as
        // ThumbnailTarget does with 32768 bytes.
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = trancation;
        req.message = msg;
        req.scene = sendToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.sendReq(req);
    }

    //分享小程序
    public void sendMiniProgram(String path, String miniprogarm_id, String title, String description, Bitmap thumb) {
        if (!isWxInstalled()) {
            Toast.makeText(context, "您未安装微信，请先下载微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // The same path serves both as the webpageUrl fallback and as the mini program page path.
        miniProgram.webpageUrl = path;  // 兼容低版本的网页链接
        miniProgram.miniprogramType = 0;
        miniProgram.userName = miniprogarm_id; // 小程序原始id
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = description;
        // The thumbnail is encoded from the Bitmap here, unlike sendWebpage, which takes bytes
        // that are already encoded.
        msg.thumbData = WxImageUtils.bitmapToBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // The scene is fixed to a chat session, so sendToTimeline has no effect on mini program
        // shares.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.sendReq(req);
    }
}
