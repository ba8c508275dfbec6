package listener;

import com.seldelin.hlga.mvp.bean.home.HomeItemDat;

/** A click on one home item. */
public interface OnItemClickListener {
    void onItemClick(HomeItemDat item);
}
