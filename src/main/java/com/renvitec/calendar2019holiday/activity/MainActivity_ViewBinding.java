/*
 * Connects MainActivity to its layout. The constructor looks up the ad container and the six
 * tappable rows in a root view, stores each row and gives it a click listener that calls the
 * matching click method; unbind undoes all of it. The one-argument constructor uses the activity's
 * window decor view as that root, so it must run after setContentView.
 */
package com.renvitec.calendar2019holiday.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitec.calendar2019holiday.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Row views are kept only so unbind can remove their listeners.
   */
  private View linerCalendarView;

  private View linerHolidayView;

  private View linerShareView;

  private View linerRateView;

  private View linerMoreView;

  private View linerPrivacyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field or method when an id is missing
    // from the layout or has the wrong type.
    target.liner_ad_container = Utils.findRequiredViewAsType(source, R.id.liner_ad_container, "field 'liner_ad_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.liner_calendar, "method 'OnCalendarClick'");
    linerCalendarView = view;
    // The debouncing listener drops a repeat tap that arrives before the first has finished
    // dispatching, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCalendarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_holiday, "method 'OnHolidayClick'");
    linerHolidayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnHolidayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_share, "method 'OnShareClick'");
    linerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_rate, "method 'OnRateClick'");
    linerRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_more, "method 'OnMoreClick'");
    linerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_privacy, "method 'OnPrivacyClick'");
    linerPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPrivacyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liner_ad_container = null;

    // Listeners are removed because each one holds the activity, which would otherwise stay
    // reachable through the row views.
    linerCalendarView.setOnClickListener(null);
    linerCalendarView = null;
    linerHolidayView.setOnClickListener(null);
    linerHolidayView = null;
    linerShareView.setOnClickListener(null);
    linerShareView = null;
    linerRateView.setOnClickListener(null);
    linerRateView = null;
    linerMoreView.setOnClickListener(null);
    linerMoreView = null;
    linerPrivacyView.setOnClickListener(null);
    linerPrivacyView = null;
  }
}
