/*
 * Supplies empty scroll callbacks, so subclasses of this ViewPager listener only have to implement
 * onPageSelected.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageChangeListener implements ViewPager.OnPageChangeListener {
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageScrollStateChanged(int state) {}
}
