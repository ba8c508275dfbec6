/*
 * Shows the two payment methods as a list inside OrderPayActivity. newInstance stores its
 * arguments in the fragment's bundle, and initView reads activityId back. A tap removes this
 * fragment from the back stack, then asks the host activity to pay by WeChat or Alipay with that
 * activityId.
 */
package com.seldelin.hlga.mvp.ui.activity.pay;

import android.os.Bundle;
import android.view.View;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.widget.CustomRecyclerView;

/**
 * Picks how the cashier's order ("orderId") pays the part the wallet does not cover: WeChat or
 * Alipay. The choice starts that payment in OrderPayActivity and returns to the confirm page.
 */
public class PayTypeFragment extends BaseFragment {

    /**
     * Order sets the tap position: 0 is WeChat, every other position Alipay.
     */
    private static final String[] TYPES = {"微信支付", "支付宝支付"};

    public static PayTypeFragment newInstance(String orderId, int activityId) {
        PayTypeFragment fragment = new PayTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_rv;
    }

    @Override
    public void initView(View view) {
        // Without arguments the id falls back to 0.
        int activityId = getArguments() != null ? getArguments().getInt("activityId") : 0;
        CustomRecyclerView recyView = view.findViewById(R.id.recycle_view);
        recyView.setRefreshEable(false);
        recyView.setLoadMoreEnable(false);
        TextRowAdapter<String> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<String>() {
            @Override
            public String title(String item) {
                return item;
            }

            @Override
            public String detail(String item) {
                return "";
            }
        }, position -> {
            // The cast fails if the host is another activity; getActivity() is null once the
            // fragment is detached, and then the tap is ignored.
            OrderPayActivity activity = (OrderPayActivity) getActivity();
            if (activity == null) return;
            // The fragment is popped before payment starts, so the host's own screen is showing
            // when the payment call runs.
            activity.getSupportFragmentManager().popBackStack();
            if (position == 0) {
                activity.payByWechat(activityId);
            } else {
                activity.payByAli(activityId);
            }
        });
        for (String type : TYPES) {
            adapter.items.add(type);
        }
        recyView.setAdapter(adapter);
    }
}
