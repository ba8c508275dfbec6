/*
 * Serves as the advertisement view for the home fragment. showAdvList sizes the banner header from
 * the first advertisement's aspect ratio, then moves the list through an io thread back to the
 * main thread. There showBanner builds the banner once, starts a Glide load of the first
 * background image and registers a page listener, and those two share one-element arrays holding
 * that image's size. An empty list, like hideAdv, hides the banner and falls back to the
 * fragment's own top background, and tapped items are routed through HomeItemRouter.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.ui.adapter.NewHomeAdvAdapter;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.GsonUtils;

import java.util.List;

import contract.AdvView;
import io.reactivex.android.schedulers.AndroidSchedulers;

class BannerCallback implements AdvView {
	/**
	 * The fragment whose views and loadTopBg every callback here, and both helper targets, act on.
	 */
	final HomeFragmentTabScroller tabScroller;

	BannerCallback(HomeFragmentTabScroller fragment) {
		this.tabScroller = fragment;
	}

	@Override
	public void showAdvList(final List<Adv> advList) {
		if (ListUtils.isNotEmpty(advList)) {
			ViewGroup.LayoutParams layoutParams = this.tabScroller.bannerHeader.getLayoutParams();
			int topWidth = ActivityNavigator.getScreenWidth();
			// keep the first banner's aspect ratio at full screen width
			int newHeight = (int) ((float) topWidth * (((float) advList.get(0).getHeight().intValue()) / ((float) advList.get(0).getWidth().intValue())));
			// Example: a screen width of 1080 and a 750 by 300 first banner give 1080 × 0.4 = 432,
			// and if dp2px(5) returns 15 the header height becomes 417.
			int offset = ActivityNavigator.dp2px(5);
			newHeight -= offset;
			layoutParams.height = newHeight;
			// A height of zero or below takes the 120 dp fallback. The check runs after the offset has
			// been subtracted.
			if (layoutParams.height <= 0) {
				layoutParams.height = ActivityNavigator.dp2px(120);
			}
			layoutParams.width = topWidth;
			// wrapList returns the list unchanged, so the chain only moves the work: the callable
			// runs on an io thread and showBanner runs on the main thread, where view changes must
			// happen. Any exception is only printed.
			io.reactivex.Observable.fromCallable(() -> BannerCallback.this.wrapList(advList)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list1 -> showBanner(list1), Throwable::printStackTrace);
		} else {
			// 8 is View.GONE, so both the banner and its frame are hidden before the fallback
			// background loads.
			this.tabScroller.bannerHeader.setVisibility(8);
			this.tabScroller.flBanner.setVisibility(8);
			this.tabScroller.loadTopBg(this.tabScroller.homeData.getTopBgImg(), this.tabScroller.homeData.getTopBgImgWidth(), this.tabScroller.homeData.getTopBgImgHeight());
		}
	}

	@Override
	public void hideAdv() {
		this.tabScroller.bannerHeader.setVisibility(8);
		this.tabScroller.flBanner.setVisibility(8);
		this.tabScroller.loadTopBg(this.tabScroller.homeData.getTopBgImg(), this.tabScroller.homeData.getTopBgImgWidth(), this.tabScroller.homeData.getTopBgImgHeight());
	}

	private static List wrapList(List list) throws Exception {
		return list;
	}

	private void showBanner(List list) throws Exception {
		List advList = list;
		// The banner is configured only while it has no adapter. Later calls leave the first list,
		// click handler and page listener in place and ignore the new list.
		if (this.tabScroller.bannerHeader.getAdapter() == null) {
			NewHomeAdvAdapter advAdapter = new NewHomeAdvAdapter();
			advAdapter.setOnItemClickListener(this::openAdv);
			this.tabScroller.flBanner.setVisibility(0);
			this.tabScroller.bannerHeader.setVisibility(0);
			this.tabScroller.bannerHeader.setRoundCorner(ActivityNavigator.dp2px(10)).setIndicatorStyle(2).setIndicatorSliderGap(com.zhpan.bannerview.utils.BannerUtils.dp2px(4.0f)).setIndicatorHeight(ActivityNavigator.dp2px(2)).setIndicatorSlideMode(2).setIndicatorSliderWidth(ActivityNavigator.dp2px(8), ActivityNavigator.dp2px(12)).setIndicatorSliderColor(this.tabScroller.getActivity().getResources().getColor(R.color.white_alpha_60), this.tabScroller.getActivity().getResources().getColor(R.color.white))
					.setAdapter(advAdapter).setInterval(3000).create(advList);
			this.tabScroller.bannerHeader.setLifecycleRegistry(this.tabScroller.requireActivity().getLifecycle());
			if (ListUtils.isNotEmpty(list)) {
				Adv firstAdv = (Adv) list.get(0);
				// One-element arrays let BannerBitmapTarget write the first image's size after the
				// asynchronous load and let BannerPageListener read it on each page change.
				int[] widthHolder = new int[]{0};
				int[] heightHolder = new int[]{0};
				Glide.with(this.tabScroller.getActivity()).asBitmap().load(firstAdv.getBgImg()).into(new BannerBitmapTarget(this, widthHolder, heightHolder, firstAdv));
				this.tabScroller.bannerHeader.registerOnPageChangeCallback(new BannerPageListener(this, advList, widthHolder, heightHolder));
			}
		}
	}

	private void openAdv(Adv item) {
		HomeItemDat itemDat = new HomeItemDat();
		itemDat.setHrefUrl(item.getUrl());
		itemDat.setJumpType(String.valueOf(item.getUrlType()));
		if (item.getMerchantBanner() != null) {
			itemDat.setMerchantBanner(item.getMerchantBanner());
		}
		// Type 3 carries the shop settings as JSON in the url itself. Type 0 with the url
		// "merchantList" takes them from the content field instead.
		if (item.getUrlType().intValue() == 3) {
			itemDat.setShopSet(GsonUtils.fromJson(item.getUrl(), HomeItemDat.ShopSet.class));
		} else if (item.getUrlType().intValue() == 0 && item.getUrl() != null && item.getUrl().equals("merchantList")) {
			itemDat.setShopSet(GsonUtils.fromJson(item.getContent(), HomeItemDat.ShopSet.class));
		}
		HomeItemRouter.onHomeItemClick(this.tabScroller.getActivity(), itemDat);
	}

	/**
	 * The remaining AdvView callbacks are left empty.
	 */
	@Override
	public void showAdv(Adv advView) {
	}

	@Override
	public void showLoading(String str) {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void showMessage(String str) {
	}
}
