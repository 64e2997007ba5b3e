/*
 * Turns ViewPager page selections into the player activity's two-tab selection; scroll and
 * scroll-state callbacks do nothing.
 */
package com.lanrobex.oliveboxclient.activity;

class PlayerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
  final PlayerActivity activity;

  PlayerPageChangeListener(PlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // Value 0 selects with true and 1 with false; any other value changes nothing.
    if (position == 0)
      this.activity.selectTab(true);
    // The loop body runs at most once and returns for every position except 1, so it acts as an
    // if.
    while (position != 1)
      return;
    this.activity.selectTab(false);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }
}
