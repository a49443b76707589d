/*
 * Pager adapter that serves pages straight from MainActivity's fragment list, so page count and
 * order follow that list; the fragment manager calls getItem only when a page's fragment is first
 * needed.
 */
package net.seldaro.intelligent.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class MainPagerAdapter extends FragmentPagerAdapter {
  final MainActivity activity;

  public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    return this.activity.fragments.size();
  }

  @Override
  public final Fragment getItem(int position) {
    return this.activity.fragments.get(position);
  }
}
