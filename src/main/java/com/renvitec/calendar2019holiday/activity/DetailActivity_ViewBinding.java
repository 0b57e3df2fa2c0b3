/*
 * Connects DetailActivity to its layout: the constructor looks up each view by id, stores it in
 * the matching activity field, and wires the back image to OnBackClick. unbind reverses this by
 * nulling those fields and removing the click listener, and it can run only once per binding.
 */
package com.renvitec.calendar2019holiday.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitec.calendar2019holiday.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View imgBackView;

  public DetailActivity_ViewBinding(DetailActivity target) {
    // With no root given, lookups start from the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // of another type.
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_month = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txt_month'", TextView.class);
    target.txt_title_name = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txt_title_name'", TextView.class);
    target.txt_dateDay = Utils.findRequiredViewAsType(source, R.id.txt_dateDay, "field 'txt_dateDay'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.liner_ad_container = Utils.findRequiredViewAsType(source, R.id.liner_ad_container, "field 'liner_ad_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnBackClick'");
    imgBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled and the
    // listener re-enabled, so rapid taps do not pile up back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_date = null;
    target.txt_title = null;
    target.txt_month = null;
    target.txt_title_name = null;
    target.txt_dateDay = null;
    target.txt_description = null;
    target.liner_ad_container = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
