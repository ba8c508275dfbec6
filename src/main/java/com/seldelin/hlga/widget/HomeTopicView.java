/*
 * Renders a home-page topic block: setLayoutType inflates one of three picture layouts, and
 * bindData then fills it with a title image, margins, a rounded background and three pictures
 * sized from their image dimensions. setLayoutType must run before bindData, because bindData
 * works on the child views it looks up. Tapping a picture reports an analytics event for its list
 * position and then hands the item to HomeItemRouter. When the item's two-entry time window does
 * not include now, bindData hides the view and binds nothing.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import analytics.AnalyticsTracker;
import constants.AppConstants;

public class HomeTopicView extends FrameLayout {
    private TextView titleTextView;
    ImageView pic1View;
    ImageView pic2View;
    ImageView pic3View;
    View lineView;
    Context context;
    View contentView;

    private LinearLayout contentLayout;
    private RelativeLayout titleLayout;
    private ImageView titleLogoView;
    private LinearLayout picsLayout;

    private int layoutType;
    /**
     * Sent with every click event and used as the first half of its page id; nothing here assigns
     * it, so the caller must.
     */
    public int topicId;

    public HomeTopicView(Context context) {
        this(context, null);
    }

    public HomeTopicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.context = context;
    }

    /**
     * Types 1, 2 and 3 each inflate their own layout; any other value returns before looking up
     * views or touching children, so the earlier content and view fields stay. Inflating with a
     * null parent drops the XML root's layout attributes, and addView then gives the child
     * FrameLayout's default parameters.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;

        contentView = null;
        switch (layoutType) {
            case 1: {
                contentView = LayoutInflater.from(context).inflate(R.layout.view_layout_pic_zt1, null);
                break;
            }
            case 2: {
                contentView = LayoutInflater.from(context).inflate(R.layout.view_layout_pic_zt2, null);
                break;
            }
            case 3: {
                contentView = LayoutInflater.from(context).inflate(R.layout.view_layout_pic_zt3, null);
                break;
            }
        }
        if (contentView == null) {
            return;
        }

        titleLayout = contentView.findViewById(R.id.layout_title);
        titleTextView = contentView.findViewById(R.id.tv_title);
        titleLogoView = contentView.findViewById(R.id.iv_title_logo);
        picsLayout = contentView.findViewById(R.id.ll_pics);
        contentLayout = contentView.findViewById(R.id.ll_content);
        pic1View = contentView.findViewById(R.id.iv_pic1);
        pic2View = contentView.findViewById(R.id.iv_pic2);
        pic3View = contentView.findViewById(R.id.iv_pic3);
        lineView = contentView.findViewById(R.id.view_line);

        if (contentView != null) {
            // Clearing children first keeps only the newest layout when the type is set more than
            // once.
            removeAllViews();
            addView(contentView);
        }
    }

    /**
     * Sends one analytics event for the tapped item before routing it. The page id joins topicId
     * and position, e.g. topic 12 and position 1 give "12,1". Items without a shop set report an
     * empty supplier type.
     */
    public void trackItemClick(FragmentActivity activity, int position, List<HomeItemDat> list) {
        HomeItemDat itemDat = list.get(position);

        String pageId = String.valueOf(this.topicId) + "," + String.valueOf(position);
        String selectionSupplierType = "";
        if (itemDat.getShopSet() != null) {
            selectionSupplierType = itemDat.getShopSet().getSelectionSupplierType();
        }
        AnalyticsTracker.trackEvent(
                "topic",
                itemDat.getJumpType(),
                itemDat.getHrefUrl(),
                itemDat.getName(),
                "",
                itemDat.getName(),
                "",
                AppConstants.currentPageName,
                AppConstants.currentPageId,
                AppConstants.currentPageType,
                "topic",
                "专题区",
                this.topicId,
                pageId,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                selectionSupplierType);
        HomeItemRouter.onHomeItemClick(activity, itemDat);
    }

    /**
     * Each of the three handlers maps its picture to a fixed list index, then records the view
     * click through the Sensors Data helper.
     */
    @SensorsDataInstrumented
    private void onFirstItemClick(FragmentActivity activity, List<HomeItemDat> list, View view) {
        trackItemClick(activity, 0, list);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSecondItemClick(FragmentActivity activity, List<HomeItemDat> list, View view) {
        trackItemClick(activity, 1, list);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onThirdItemClick(FragmentActivity activity, List<HomeItemDat> list, View view) {
        trackItemClick(activity, 2, list);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindData(FragmentActivity activity, HomeItemV2 itemV2) {
        // The window is checked only when the flag is on and the list has exactly two entries,
        // start then end, in the given pattern; any other size skips the check and binds normally.
        if (itemV2.isTimeLimit() && ListUtils.isNotEmpty(itemV2.getTimeLimitValue())) {
            if (itemV2.getTimeLimitValue().size() == 2) {
                boolean isEffective = DateUtils.isNowInRange(itemV2.getTimeLimitValue().get(0),
                        itemV2.getTimeLimitValue().get(1),
                        "yyyy-MM-dd HH:mm:ss");
                if (!isEffective) {
                    setVisibility(GONE);
                    return;
                }
            }
        }

        List<HomeItemDat> list = itemV2.getNavigationList();
        String titleImgUrl = itemV2.getTitleImgUrl();
        if (StringUtils.isNotEmpty(titleImgUrl)) {
            titleLayout.setVisibility(VISIBLE);
            // Width is the screen minus 10dp per side. A non-zero item width scales the logo
            // height by the item's ratio, e.g. on a 1080px screen at 3x density, 1020px and a
            // 750x200 item give 272px; a zero width uses the item height directly as dp.
            int w = ActivityNavigator.getScreenWidth() - ActivityNavigator.dp2px(10) * 2;
            ViewGroup.LayoutParams lp = titleLogoView.getLayoutParams();
            if (itemV2.getWidth() == 0) {
                lp.height = ActivityNavigator.dp2px(itemV2.getHeight());
            } else {
                lp.height = (int) (w * ((float) itemV2.getHeight() / (float) itemV2.getWidth()));
            }
            Glide.with(activity)
                    .load(titleImgUrl)
                    .into(titleLogoView);
        } else {
            titleLayout.setVisibility(GONE);
        }

        // Paddings are halved with integer division before dp conversion, so 24 and 25 both give
        // 12dp.
        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rl.setMargins(ActivityNavigator.dp2px(itemV2.getPaddingLeft() / 2),
                ActivityNavigator.dp2px(itemV2.getPaddingTop() / 2),
                ActivityNavigator.dp2px(itemV2.getPaddingRight() / 2),
                ActivityNavigator.dp2px(itemV2.getPaddingBottom() / 2));
        contentLayout.setLayoutParams(rl);

        String bgColor = itemV2.getBackgroundColor();
        // Besides null and empty, the literal text "null" counts as no color and falls back to
        // transparent.
        if (bgColor != null && !bgColor.isEmpty() && !bgColor.equals("null")) {
            GradientDrawable shape = new GradientDrawable();
            String bgRgb = itemV2.getBackgroundColor();
            // An alpha of "0" makes the block fully transparent. Any other value is scaled to
            // 0..255, clamped and written as two hex digits in front of the color after its '#',
            // e.g. "#FF8800" with "0.5" gives 127 and "#7fFF8800". A non-numeric alpha makes
            // parseFloat throw out of bindData.
            if (StringUtils.isNotEmpty(itemV2.getBgColorAlpha())) {
                if (itemV2.getBgColorAlpha().equals("0")) {
                    bgRgb = "#00000000";
                } else {
                    float alpha = Float.parseFloat(itemV2.getBgColorAlpha());
                    int argb = (int) (alpha * 255);
                    if (argb > 255) {
                        argb = 255;
                    }
                    if (argb < 0) {
                        argb = 0;
                    }
                    String hex = String.format("%02x", argb);
                    bgRgb = "#" + hex + bgRgb.substring(1);
                }
            }

            shape.setColor(Color.parseColor(bgRgb));

            int h = 0;
            // Extras holds the corner radius, halved before dp conversion; an unparsable value is
            // printed and leaves the corners square.
            if (StringUtils.isNotEmpty(itemV2.getExtras())) {
                try {
                    int i = Integer.parseInt(itemV2.getExtras());
                    h = ActivityNavigator.dp2px(i / 2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            shape.setCornerRadius(h);
            contentLayout.setBackground(shape);
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        ActivityNavigator.dp2px(itemV2.getPaddingLeft() / 2 + ActivityNavigator.dp2px(itemV2.getPaddingRight() / 2));

        // Three items are read only when the list holds at least three.
        if (ListUtils.isNotEmpty(list) && list.size() >= 3) {
            // Here the full paddings are subtracted, not halves. Layouts other than 1 place
            // pictures in two columns, so the width becomes half of what remains after an 8dp gap.
            int w = ActivityNavigator.getScreenWidth() - (ActivityNavigator.dp2px(itemV2.getPaddingLeft()) + ActivityNavigator.dp2px(itemV2.getPaddingRight()));
            if (layoutType != 1) {
                w = (w - ActivityNavigator.dp2px(8)) / 2;
            }
            // VIP users get a different grey placeholder, shown both while loading and on error.
            int defId = R.drawable.shape_bg_grey_loading_logo_r5;
            if (UserStore.isVip()) {
                defId = R.drawable.shape_vip_bg_grey_loading_logo_r5;
            }
            Glide.with(activity)
                    .load(list.get(0).getImgUrl())
                    .placeholder(defId)
                    .error(defId)
                    .into(pic1View);

            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) pic1View.getLayoutParams();
            // Each first height keeps its image's aspect ratio at width w; layouts 2 and 3 then
            // override two of the three below.
            lp1.height = (int) (list.get(0).getImgHeight() / (float) list.get(0).getImgWidth() * w);

            Glide.with(activity)
                    .load(list.get(1).getImgUrl())
                    .placeholder(defId)
                    .error(defId)
                    .into(pic2View);

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) pic2View.getLayoutParams();
            lp2.height = (int) (list.get(1).getImgHeight() / (float) list.get(1).getImgWidth() * w);

            Glide.with(activity)
                    .load(list.get(2).getImgUrl())
                    .placeholder(defId)
                    .error(defId)
                    .into(pic3View);

            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) pic3View.getLayoutParams();
            lp3.height = (int) (list.get(2).getImgHeight() / (float) list.get(2).getImgWidth() * w);

            // Layout 2 stacks pictures 2 and 3 beside picture 1: each is half of picture 1's
            // height after an 8dp gap, e.g. at 3x density a 664px picture 1 gives (664-24)/2 =
            // 320px. Layout 3 mirrors this with picture 3 as the tall one, and layout 1 sizes
            // pictures 2 and 3 at half width.
            if (layoutType == 2) {
                lp2.height = (lp1.height - ActivityNavigator.dp2px(8)) / 2;
                lp3.height = (lp1.height - ActivityNavigator.dp2px(8)) / 2;
            } else if (layoutType == 3) {
                lp1.height = (lp3.height - ActivityNavigator.dp2px(8)) / 2;
                lp2.height = (lp3.height - ActivityNavigator.dp2px(8)) / 2;
            } else if (layoutType == 1) {
                lp2.height = (int) (list.get(1).getImgHeight() / (float) list.get(1).getImgWidth() * (w / 2));
                lp3.height = (int) (list.get(2).getImgHeight() / (float) list.get(2).getImgWidth() * (w / 2));
            }

            pic1View.setLayoutParams(lp1);
            pic2View.setLayoutParams(lp2);
            pic3View.setLayoutParams(lp3);

            // Listeners are set only when three items exist; each captures this call's list, and a
            // later bindData replaces them.
            pic1View.setOnClickListener(v -> onFirstItemClick(activity, list, v));
            pic2View.setOnClickListener(v -> onSecondItemClick(activity, list, v));
            pic3View.setOnClickListener(v -> onThirdItemClick(activity, list, v));
        }
    }
}
