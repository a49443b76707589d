/*
 * Pager listener that reacts only when a page becomes selected: it stores the index, updates the
 * title and icon, then refreshes the fragment. The index is stored first because
 * refreshCurrentPage reads currentPage.
 */
package net.seldaro.intelligent.main;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
  final MainActivity activity;

  PageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    this.activity.currentPage = position;
    this.activity.selectMenuItem(position);
    this.activity.refreshCurrentPage();
  }
}
