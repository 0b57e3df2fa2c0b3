/*
 * Binds the month grid and banner container of CalendarActivity and wires the back image to
 * OnBackClick, undoing all of it in unbind.
 */
package com.renvitec.calendar2019holiday.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.renvitec.calendar2019holiday.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View imgBackView;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // For an activity, the window's decor view is the search root, covering its whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", AnimatedRecyclerView.class);
    target.liner_banner = Utils.findRequiredViewAsType(source, R.id.liner_banner, "field 'liner_banner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnBackClick'");
    // Kept so unbind can remove the click listener.
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls OnBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_main = null;
    target.liner_banner = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
