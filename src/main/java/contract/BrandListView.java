/*
 * Brand screen contract with three abstract methods: empty state, brand list and brand categories.
 */
package contract;

import com.seldelin.hlga.mvp.bean.BrandCategoryList;
import com.seldelin.hlga.mvp.bean.BrandList;
import java.util.List;

public interface BrandListView extends CommonView {
    void showEmpty();

    void showBrandList(List<BrandList> value);

    void showBrandCategories(List<BrandCategoryList> value);
}
