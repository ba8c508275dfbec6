/*
 * Adds one required callback taking a list of integers to CommonView.
 */
package contract;

import java.util.List;

public interface ImitateView extends CommonView {
    void showList(List<Integer> value);
}
