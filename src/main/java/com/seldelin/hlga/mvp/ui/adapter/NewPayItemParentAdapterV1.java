/*
 * One outer row per product set. Each SetHolder is a vertical LinearLayout with a header TextView
 * and a nested RecyclerView owning its own NewPayItemAdapterForSelectV1, created once per holder
 * and reused on rebinding. bindFundGroup builds the fund name for the first row and then loads the
 * sets. onBindViewHolder refills the child list and rewires both click paths on every bind, so a
 * recycled holder reports the set it now shows. A coupon tap hands out the child adapter, so the
 * receiver can change selection and refresh just that list.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.mvp.bean.pay.newpay.NewOrderInfo;
import com.seldelin.hlga.mvp.bean.pay.newpay.SingleFundGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Product sets of a fund group, each a header (set code and amount, tap to see its goods) over
 * the coupons usable for it. A tap on a coupon reports the child adapter, the set index and the
 * coupon index.
 */
public class NewPayItemParentAdapterV1 extends RecyclerView.Adapter<NewPayItemParentAdapterV1.SetHolder> {

    public interface OnItemClickListener {
        /**
         * itemIndex is the set's position in the outer list; selectPosition is the coupon's
         * position in that set's child list.
         */
        void onItemClick(NewPayItemAdapterForSelectV1 adapter, int itemIndex, int selectPosition);
    }

    public interface OnPicItemClickListener {
        void onPicItemClick(NewOrderInfo.ProductSetCodeDTO productSetCode);
    }

    private final Context context;
    private List<NewOrderInfo.ProductSetCodeDTO> productSetCodes = new ArrayList<>();
    private String fundName;
    private OnItemClickListener listener;
    private OnPicItemClickListener picListener;

    public NewPayItemParentAdapterV1(Context context) {
        this.context = context;
    }

    /**
     * Takes the group's name and its product sets for the order amount (cents).
     */
    public void bindFundGroup(SingleFundGroup group, float orderAmount) {
        // group must not be null. The float amount is rounded to whole cents before formatting:
        // 1999.6f becomes 2000 and shows as 20.00.
        fundName = group.getAccountFundingShowName() + "（订单 " + RowAdapter.money(Math.round(orderAmount)) + "）";
        // setProductSetCodes redraws, so the new fund name appears together with the sets.
        setProductSetCodes(group.getProductSetCode());
    }

    public List<NewOrderInfo.ProductSetCodeDTO> getProductSetCodes() {
        return productSetCodes;
    }

    public void setProductSetCodes(List<NewOrderInfo.ProductSetCodeDTO> productSetCodes) {
        // Null becomes an empty list; a non-null list is kept by reference, so getProductSetCodes
        // returns the caller's own list.
        this.productSetCodes = productSetCodes == null ? new ArrayList<>() : productSetCodes;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnPicItemClickListener(OnPicItemClickListener listener) {
        picListener = listener;
    }

    @NonNull
    @Override
    public SetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SetHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull SetHolder holder, int position) {
        NewOrderInfo.ProductSetCodeDTO set = productSetCodes.get(position);
        // The set code and its amount in yuan are joined by two spaces: code "A1" with 500 cents
        // gives "A1  5.00".
        String header = set.getProductSetCode() + "  " + RowAdapter.money(set.getAmount());
        // Only row 0 shows the fund name, on its own line above the header, and only after
        // bindFundGroup has set it; calling setProductSetCodes alone leaves it null.
        holder.title.setText(position == 0 && fundName != null ? fundName + "\n" + header : header);
        holder.title.setOnClickListener(v -> {
            if (picListener != null) {
                picListener.onPicItemClick(set);
            }
        });
        // The child's setData turns a null coupon list into an empty one and redraws that nested
        // list.
        holder.coupons.setData(set.getItemCoupons());
        holder.coupons.setOnItemClickListener(child -> {
            if (listener != null) {
                // The outer position is read at tap time and paired with the coupon index the
                // child reported.
                listener.onItemClick(holder.coupons, holder.getAdapterPosition(), child);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productSetCodes.size();
    }

    static class SetHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final NewPayItemAdapterForSelectV1 coupons;

        SetHolder(Context context) {
            // super must run before anything else, so the box is created inline and recovered from
            // itemView by a cast.
            super(new LinearLayout(context));
            LinearLayout box = (LinearLayout) itemView;
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setPadding(24, 16, 24, 8);
            box.addView(title);
            // The nested list lays out vertically and grows with its coupons inside the
            // wrap-content box.
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            coupons = new NewPayItemAdapterForSelectV1(context);
            list.setAdapter(coupons);
            box.addView(list);
        }
    }
}
