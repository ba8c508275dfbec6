/*
 * Receives the loaded city list; it does not extend CommonView.
 */
package contract;

import com.seldelin.hlga.mvp.bean.CityBean;
import java.util.List;

public interface CityListView {
    void onCityListLoaded(List<CityBean> value);
}
