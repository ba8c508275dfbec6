/*
 * Looks up fourteen views of a goods card by resource id and stores each in the matching field of
 * the holder. Unbind later sets every one of those fields to null, so the holder stops referencing
 * the card's views. The same holder serves both item layouts that ItemAdapter can inflate, so each
 * layout has to contain all fourteen ids. If an id is missing or the view has the wrong type,
 * construction fails. A binding can be released only once.
 */
package com.seldelin.hlga.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;

public class HomeZoneView$ViewHolderContaner_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; the null value is how a repeated
     * unbind is detected.
     */
    private HomeZoneView.ViewHolderContaner target;

    @UiThread
    public HomeZoneView$ViewHolderContaner_ViewBinding(HomeZoneView.ViewHolderContaner viewHolderContaner, View view) {
        this.target = viewHolderContaner;
        // The iv_pic field is paired with R.id.iv_icon, not with an id of the same name, so
        // renaming either side must keep this pairing.
        viewHolderContaner.iv_pic = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_pic'", ImageView.class);
        viewHolderContaner.tv_title = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolderContaner.tvFactPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_fact_price, "field 'tvFactPrice'", TextView.class);
        // The id is spelled tv_orign_price in the layouts, unlike the field tvOriginPrice; both
        // names must stay as they are.
        viewHolderContaner.tvOriginPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_orign_price, "field 'tvOriginPrice'", TextView.class);
        viewHolderContaner.tvUnit = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        viewHolderContaner.tvSales = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
        viewHolderContaner.ivTagVip = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_tag_vip, "field 'ivTagVip'", ImageView.class);
        viewHolderContaner.labelsViewCoupon = (LabelsView) Utils.findRequiredViewAsType(view, R.id.labels_view_coupon, "field 'labelsViewCoupon'", LabelsView.class);
        viewHolderContaner.ivLoadingIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
        viewHolderContaner.tvPriceTag = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
        viewHolderContaner.llPrice = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        // No cast or type check here, since the field is a plain View; any view type under
        // iv_lightning is accepted.
        viewHolderContaner.ivLightning = Utils.findRequiredView(view, R.id.iv_lightning, "field 'ivLightning'");
        viewHolderContaner.rlPrice = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        viewHolderContaner.cvItem = (CardView) Utils.findRequiredViewAsType(view, R.id.cv_item, "field 'cvItem'", CardView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HomeZoneView.ViewHolderContaner viewHolderContaner = this.target;
        // Clears target before the fields, so a second call throws instead of clearing an empty
        // holder again.
        if (viewHolderContaner != null) {
            this.target = null;
            viewHolderContaner.iv_pic = null;
            viewHolderContaner.tv_title = null;
            viewHolderContaner.tvFactPrice = null;
            viewHolderContaner.tvOriginPrice = null;
            viewHolderContaner.tvUnit = null;
            viewHolderContaner.tvSales = null;
            viewHolderContaner.ivTagVip = null;
            viewHolderContaner.labelsViewCoupon = null;
            viewHolderContaner.ivLoadingIcon = null;
            viewHolderContaner.tvPriceTag = null;
            viewHolderContaner.llPrice = null;
            viewHolderContaner.ivLightning = null;
            viewHolderContaner.rlPrice = null;
            viewHolderContaner.cvItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
