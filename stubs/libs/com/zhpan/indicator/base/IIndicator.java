// Stand-in for BannerViewPager's indicator (not served here): told the current page and the page count.
package com.zhpan.indicator.base;

public interface IIndicator {
    void setPage(int current, int total);
}
