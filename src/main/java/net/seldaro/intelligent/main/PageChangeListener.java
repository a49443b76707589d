package net.seldaro.intelligent.main;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
  final MainActivity activity;

  PageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public final void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public final void onPageSelected(int index) {
    this.activity.currentPage = index;
    this.activity.selectMenuItem(index);
    this.activity.refreshCurrentPage();
  }
}
