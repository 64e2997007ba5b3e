package com.lanrobex.oliveboxclient.activity;

class PlayerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
  final PlayerActivity activity;

  PlayerPageChangeListener(PlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    // Value 0 selects with true and 1 with false; any other value changes nothing.
    if (paramInt == 0)
      this.activity.selectTab(true);
    while (paramInt != 1)
      return;
    this.activity.selectTab(false);
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }
}
