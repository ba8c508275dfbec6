/*
 * showAds forwards to onAdLoaded. onAdEmpty and onAdLoaded are required; showAdError is an
 * optional no-op.
 */
package contract;

import com.seldelin.hlga.mvp.bean.TabAdv;
import java.util.List;

public interface TabAdvView {
    default void showAdError() {
    }

    default void showAds(List<TabAdv> value) {
        onAdLoaded(value);
    }

    void onAdEmpty();

    void onAdLoaded(List<TabAdv> value);
}
