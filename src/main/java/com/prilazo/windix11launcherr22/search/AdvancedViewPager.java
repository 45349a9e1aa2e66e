package com.prilazo.windix11launcherr22.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the search screen (SearchPageBinding.pager). Nothing calls more than ViewPager
 * offers, so it adds no behaviour of its own.
 */
public class AdvancedViewPager extends ViewPager {
  public AdvancedViewPager(@NonNull Context context) {
    super(context);
  }

  public AdvancedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
