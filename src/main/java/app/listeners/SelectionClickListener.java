/*
 * Serves two kinds of click target with one class. Kind 0 treats target as LanguageActivity,
 * records index as the chosen option and redraws every option's check image. Any other kind treats
 * target as a YearGridAdapter: it builds a Month from index as the year and the calendar's current
 * month, keeps that Month within the calendar constraints and shows it.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;

    public SelectionClickListener(Object target, int index, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            // Clamp the picked value to the allowed range before applying it
            Month month = Month.create(index, ((YearGridAdapter)target).materialCalendar.current.month);
            MaterialCalendar material = ((YearGridAdapter)target).materialCalendar;
            CalendarConstraints constraints = material.calendarConstraints;
            Month bound = constraints.start;
            // Example: the constraints start at March 2020 and the current month is June. Picking
            // 2019 gives June 2019, which is earlier, so March 2020 is shown instead. A month past
            // the end likewise becomes the end.
            if (month.firstOfMonth.compareTo(bound.firstOfMonth) < 0) {
                month = bound;
            } else {
                bound = constraints.end;
                if (month.firstOfMonth.compareTo(bound.firstOfMonth) > 0) {
                    month = bound;
                }
            }
            material.setCurrentMonth(month);
            material.setSelector(1);
        } else {
            LanguageActivity languageActivity = (LanguageActivity)target;
            languageActivity.selectedPosition = index;
            // Mark only the selected entry as checked
            for (Integer integer : languageActivity.optionViews.keySet()) {
                ImageView imageView = languageActivity.optionViews.get(integer);
                if (languageActivity.selectedPosition == integer) {
                    imageView.setImageResource(2131231224);
                } else {
                    imageView.setImageResource(2131231290);
                }
            }
        }
    }
}
