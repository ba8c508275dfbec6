/*
 * Shows a home-page card with a remaining rights amount and, when some has already been used, a
 * saved-amount line above it. inflateContent inflates the card and caches its child views, and it
 * has to run before bindData, which reads contentLayout and later the text and amount views.
 * bindData applies the item's margins, attaches the inflated tree and hides the card. Only when
 * the session is valid does it post a request, and the result decides whether the card is shown
 * and how the top and bottom rows are arranged.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.MarketRemainAmount;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.UserStore;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import callback.RequestCallback2;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Frame that hosts one inflated card tree; the constructors inflate nothing, so the view stays
 * empty until inflateContent and bindData are called.
 */
public class HomeReduceBalanceView extends FrameLayout {

    private RelativeLayout contentLayout;
    private int layoutIndex;
    public int displayMode;
    Context context;
    View rootView;
    TextView reduceAmountText;
    LinearLayout topLayout;
    RelativeLayout bottomLayout;
    AmountUnitView amountView;

    public HomeReduceBalanceView(Context context) {
        this(context, null);
    }

    public HomeReduceBalanceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeReduceBalanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.context = context;
    }

    public void inflateContent(int layoutIndex) {
        this.layoutIndex = layoutIndex;
        // Inflated with no parent, so the tree is not attached yet; bindData sets margins on
        // contentLayout before adding the tree to this frame.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_cell_reduce_balance_layout, null, false);
        contentLayout = rootView.findViewById(R.id.rl_content);
        reduceAmountText = rootView.findViewById(R.id.tv_reduce_amount);
        amountView = rootView.findViewById(R.id.tv_amount);
        topLayout = rootView.findViewById(R.id.ll_top);
        bottomLayout=rootView.findViewById(R.id.rl_bottom);
    }

    public void bindData(FragmentActivity activity, HomeItemV2 homeItemV2) {
        // contentLayout's params are cast to LinearLayout.LayoutParams, so in the layout its
        // parent must be a LinearLayout. Each configured margin is halved with integer division
        // before dp conversion: 30 gives 15dp, and 31 also gives 15dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        int marginTop=ActivityNavigator.dpToPx(homeItemV2.getMarginTop() / 2);
        Log.d("MarginDebug", "marginTop: " + marginTop + "px, homeItemV2.getMarginTop(): " + homeItemV2.getMarginTop());
        layoutParams.setMargins(
                ActivityNavigator.dpToPx(homeItemV2.getMarginLeft() / 2),
                marginTop,
                ActivityNavigator.dpToPx(homeItemV2.getMarginRight() / 2),
                ActivityNavigator.dpToPx(homeItemV2.getMarginBottom() / 2)
        );
        contentLayout.setLayoutParams(layoutParams);
        // Removing children first keeps exactly one copy of the card when bindData runs again.
        if (rootView != null) {
            removeAllViews();
            addView(rootView);
        }
        // Hidden until the response says there is something to show; with no valid session it
        // stays hidden.
        setVisibility(GONE);
        if (LoginChecker.isSessionValid()) {
            Map<String, Object> params = new HashMap<>();
            params.put("path", "/platform/marketing/h5/marketing/rights/money");
            params.put("httpMethod", "POST");
            // The body is a JSON map built by RequestBuilder2 that carries the backend path and
            // HTTP method, and it is sent as application/json.
            String json = RequestBuilder2.buildRequestMap(531, params);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json.toString());
            // The response is mapped through ResultFilter into a MarketRemainAmount and run with
            // the app's scheduler transform; CallbackSubscriber hands the outcome to the callback
            // below.
            ApiClient.getInstance().getService().getRightsMoney(body)
                    .map(new ResultFilter<MarketRemainAmount>()) // 使用 ResultFilter
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new CallbackSubscriber<>(new RequestCallback2<MarketRemainAmount>() {
                        @Override
                        public void onSuccess(MarketRemainAmount result) {
                            if (result != null) {
                               // Both amounts at zero means there is nothing to report, so the
                               // card stays gone; any non-zero amount shows it. A null result also
                               // leaves it hidden.
                               if (result.getRemainingAmount()==0 && result.getUseAmount()==0){
                                   setVisibility(GONE);
                               }else {
                                   setVisibility(VISIBLE);
                                   // Amounts arrive as integers in hundredths and are divided by
                                   // 100f before formatting, so 1234 reaches formatAmount as
                                   // 12.34, followed by the account's fund unit.
                                   amountView.setAmountUnit(MoneyUtils.formatAmount(result.getRemainingAmount() / 100f), UserStore.getAccountFundUnit());

                                   // With a used amount the top row is shown, and a negative 12dp
                                   // top margin pulls the bottom row up so the two rows overlap.
                                   if (result.getUseAmount()>0){
                                       reduceAmountText.setText("已为您直省 " + MoneyUtils.formatAmount(result.getUseAmount() / 100f) + UserStore.getAccountFundUnit());
                                       topLayout.setVisibility(VISIBLE);
                                       RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                                       layoutParams2.setMargins(
                                               0,
                                               ActivityNavigator.dpToPx(-12),
                                               0,
                                               0
                                       );
                                        bottomLayout.setLayoutParams(layoutParams2);
                                   }else {
                                       // The margin is reset to 0 because the layout params
                                       // persist across binds; without this, a card that earlier
                                       // showed the saved line would keep the -12dp overlap.
                                       topLayout.setVisibility(GONE);
                                       RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                                       layoutParams2.setMargins(
                                               0,
                                               ActivityNavigator.dpToPx(0),
                                               0,
                                               0
                                       );
                                       bottomLayout.setLayoutParams(layoutParams2);
                                   }
                               }

                            }
                        }

                        @Override
                        public void onError(String error) {
                            // On failure the amount is masked with two asterisks, the saved line
                            // is hidden and the bottom row's overlap is removed; visibility is not
                            // changed here.
                            amountView.setAmountUnit("**", UserStore.getAccountFundUnit());
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                            layoutParams2.setMargins(
                                    0,
                                    ActivityNavigator.dpToPx(0),
                                    0,
                                    0
                            );
                            bottomLayout.setLayoutParams(layoutParams2);
                            topLayout.setVisibility(GONE);
                        }

                        @Override
                        public void beforeRequest(Disposable disposable) {
                        }
                    }));

        } else {
            setVisibility(GONE);
        }
    }

}
