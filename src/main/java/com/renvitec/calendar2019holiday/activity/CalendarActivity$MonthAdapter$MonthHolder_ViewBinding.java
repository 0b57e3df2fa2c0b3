/*
 * Attaches the image and month-name views of one month cell to a MonthHolder, and clears them
 * again on unbind.
 */
package com.renvitec.calendar2019holiday.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvitec.calendar2019holiday.R;

public class CalendarActivity$MonthAdapter$MonthHolder_ViewBinding implements Unbinder {
  private CalendarActivity.MonthAdapter.MonthHolder target;

  public CalendarActivity$MonthAdapter$MonthHolder_ViewBinding(CalendarActivity.MonthAdapter.MonthHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.img_month = Utils.findRequiredViewAsType(source, R.id.img_month, "field 'img_month'", ImageView.class);
    target.txt_mname = Utils.findRequiredViewAsType(source, R.id.txt_mname, "field 'txt_mname'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity.MonthAdapter.MonthHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_month = null;
    target.txt_mname = null;
  }
}
