/*
 * Updates the fragment's top background whenever the banner selects a page, using the selected
 * advertisement's background image.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.seldelin.hlga.mvp.bean.Adv;

import java.util.List;

class BannerPageListener extends ViewPager2.OnPageChangeCallback {
	final BannerCallback callback;
	final List list;
	final int[] widthHolder;
	final int[] heightHolder;

	BannerPageListener(BannerCallback callback, List list, int[] widthHolder, int[] heightHolder) {
		this.callback = callback;
		this.list = list;
		this.widthHolder = widthHolder;
		this.heightHolder = heightHolder;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		Adv advView = (Adv) list.get(position);
		// The size passed is always the first advertisement's image size from the shared holders,
		// or 0 by 0 before that bitmap has loaded.
		callback.tabScroller.loadTopBg(advView.getBgImg(), widthHolder[0], heightHolder[0]);
	}
}
