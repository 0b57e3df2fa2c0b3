/*
 * Binds HolidayActivity's list view and ad container by id and routes taps on the back image to
 * OnBackClick. unbind nulls both fields and removes the listener, and throws if it runs twice.
 */
package com.renvitec.calendar2019holiday.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.renvitec.calendar2019holiday.R;

public class HolidayActivity_ViewBinding implements Unbinder {
  private HolidayActivity target;

  private View imgBackView;

  public HolidayActivity_ViewBinding(HolidayActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the layout
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HolidayActivity_ViewBinding(final HolidayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field.
    target.rv_event = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rv_event'", AnimatedRecyclerView.class);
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
  public void unbind() {
    HolidayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_event = null;
    target.liner_ad_container = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
