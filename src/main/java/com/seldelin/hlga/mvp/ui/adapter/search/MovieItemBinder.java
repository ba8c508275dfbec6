/*
 * Binds a movie search result row whose layout switches on the item's released flag: 1 marks a
 * film in release with score, stars, wish count and a ticket image, and 0 marks an upcoming film
 * with director, stars and a wish counter. The parts shared by both states (poster, name, first
 * version label and coupon labels) are set first. Two tap targets are wired: the ticket image,
 * which may require login first, and the content area.
 */
package com.seldelin.hlga.mvp.ui.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.search.SearchItem;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;

import java.util.ArrayList;
import java.util.List;

public class MovieItemBinder {
    public static void bindMovieItem(FragmentActivity context, BaseViewHolder holder, SearchItem.Item item) {
        final ImageView ivPic = holder.findView(R.id.iv_pic);
        final TextView tvName = holder.findView(R.id.tv_name);
        final LabelsView labelsView = holder.findView(R.id.labels_view);
        final TextView tvScoreFlag = holder.findView(R.id.tv_score_flag);
        final TextView tvScore = holder.findView(R.id.tv_score);
        final TextView tvWantSee = holder.findView(R.id.tv_want_see);
        final TextView tvWantSeeFlag = holder.findView(R.id.tv_want_see_flag);
        final ImageView ivSaleTicket = holder.findView(R.id.iv_sale_ticket);
        final TextView tvDirector = holder.findView(R.id.tv_director);
        final TextView tvWantSee1 = holder.findView(R.id.tv_want_see1);
        final TextView tvflag = holder.findView(R.id.tv_flag);
        final LabelsView labelsView1 = holder.findView(R.id.labels_view1);
        // The loading drawable depends on VIP state and serves as both placeholder and error
        // image.
        int loadingRes = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_logo_r5 : R.drawable.shape_bg_grey_loading_logo_r5;
        Glide.with(context)
                .load(item.getMainImage())
                .placeholder(loadingRes)
                .error(loadingRes)
                .dontAnimate()
                .into(ivPic);
        tvName.setText(item.getName());

        String ver = item.getVer();
        // Only the part before the first slash is kept as the single version label: "2D/IMAX"
        // becomes "2D", and a value without a slash is used whole.
        if (StringUtils.isNotEmpty(ver)) {

            if (ver.contains("/")) {
                ver = ver.substring(0, ver.indexOf("/"));
            }
            List<String> labels = new ArrayList<>();
            labels.add(ver);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(labels);
        } else {
            labelsView.setVisibility(View.GONE);
        }
        List<String> cTags = item.getCouponTags();
        if (ListUtils.isNotEmpty(cTags)) {
            labelsView1.setVisibility(View.VISIBLE);
            labelsView1.setLabels(cTags);
        } else {
            labelsView1.setVisibility(View.GONE);
        }
        // 0：待映
        // 1：热映
        if (item.getReleased() == 1) {

            // In this state the director view holds the stars line, and tvWantSee1 holds the wish
            // count.
            tvDirector.setText("主演：" + item.getStars());
            // The count is written only when positive; a zero count clears this view's text.
            if (item.getWishNum() > 0) {
                tvWantSee1.setText(item.getWishNum() + "人想看");
            } else {
                tvWantSee1.setText("");
            }
            tvWantSee.setVisibility(View.GONE);
            tvWantSeeFlag.setVisibility(View.GONE);
            // The score string is shown as given, with no check for empty or zero.
            tvScore.setText(item.getScore());

            tvScoreFlag.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            tvDirector.setText("主演：" + item.getStars());
            tvflag.setText("热映");
            // The red tag and the visible ticket image mark a film in release.
            tvflag.setBackgroundResource(R.drawable.shape_section_tag_red);
            ivSaleTicket.setVisibility(View.VISIBLE);

        } else if (item.getReleased() == 0) {


            // The count and its flag are made visible only when positive; a zero count hides
            // them.
            if (item.getWishNum() > 0) {
                // Upcoming films show the count in tvWantSee with its flag, while tvWantSee1 is
                // reused for the stars line.
                tvWantSee.setText(String.valueOf(item.getWishNum()));
                tvWantSee.setVisibility(View.VISIBLE);
                tvWantSeeFlag.setVisibility(View.VISIBLE);
            } else {
                tvWantSee.setVisibility(View.GONE);
                tvWantSeeFlag.setVisibility(View.GONE);
            }
            tvScoreFlag.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvDirector.setText("导演：" + item.getDir());
            tvWantSee1.setText("主演：" + item.getStars());

            ivSaleTicket.setVisibility(View.GONE);
            tvflag.setText("待映");
            tvflag.setBackgroundResource(R.drawable.shape_section_tag_blue);
        }


        // With a ticket URL, a user without a valid session is sent to LoginActivity instead;
        // without a ticket URL, the tap falls back to the description page.
        ivSaleTicket.setOnClickListener(v -> {
            if (StringUtils.isNotEmpty(item.getBuyTicketUrl())) {

                if (!LoginChecker.isSessionValid()) {
                    ActivityNavigator.openActivity(context, LoginActivity.class);
                } else {
                    ActivityNavigator.openActivityWithUrl(context, WebActivity.class, item.getBuyTicketUrl());

                }

            } else {
                ActivityNavigator.openActivityWithUrl(context, WebActivity.class, item.getDescriptionUrl());
            }

        });

        // Any tap on the content area opens the description page, whatever the release state.
        holder.findView(R.id.fl_content).setOnClickListener(v -> {
            ActivityNavigator.openActivityWithUrl(context, WebActivity.class, item.getDescriptionUrl());

        });
    }
}
