/*
 * Connects SlidingActivity to its layout. It looks up the pager and the ad container in a root
 * view and wires the back image to OnBackClick through a debouncing listener; unbind releases
 * them. The one-argument form uses the decor view, so setContentView must already have run.
 */
package com.renvitec.calendar2019holiday.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitec.calendar2019holiday.R;
import com.renvitec.calendar2019holiday.ViewPagerFixed;

public class SlidingActivity_ViewBinding implements Unbinder {
  private SlidingActivity target;

  private View imgBackView;

  @UiThread
  public SlidingActivity_ViewBinding(SlidingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlidingActivity_ViewBinding(final SlidingActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
    // The ad container must be a LinearLayout in this layout, matching the field type, or the
    // lookup fails.
    target.liner_ad_container = Utils.findRequiredViewAsType(source, R.id.liner_ad_container, "field 'liner_ad_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnBackClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlidingActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.liner_ad_container = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
