/*
 * Fills the four text fields of a HolidayActivity list row holder from its row view, and clears
 * them again in unbind, which throws if called a second time.
 */
package com.renvitec.calendar2019holiday.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvitec.calendar2019holiday.R;

public class HolidayActivity$HollyDayAdapter$Holder_ViewBinding implements Unbinder {
  private HolidayActivity.HollyDayAdapter.Holder target;

  /**
   * Only a constructor taking the row view exists, which matches the holder passing itemView to
   * ButterKnife.bind.
   */
  public HolidayActivity$HollyDayAdapter$Holder_ViewBinding(HolidayActivity.HollyDayAdapter.Holder target,
      View source) {
    this.target = target;

    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_month = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txt_month'", TextView.class);
    // txt_hname is read from the id txt_title_name, the same id DetailActivity binds as its title
    // name text.
    target.txt_hname = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txt_hname'", TextView.class);
    target.txt_dateDay = Utils.findRequiredViewAsType(source, R.id.txt_dateDay, "field 'txt_dateDay'", TextView.class);
  }

  @Override
  public void unbind() {
    HolidayActivity.HollyDayAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_date = null;
    target.txt_month = null;
    target.txt_hname = null;
    target.txt_dateDay = null;
  }
}
