package app.listeners;

import android.view.View;
import android.widget.ImageView;

import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;

import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import java.util.HashMap;
import java.util.Set;

/**
 * Two unrelated clicks share this class. kind 0 selects a language row, and any other kind picks a
 * date-picker value.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;

    public SelectionClickListener(Object object, int index, int kind) {
        super();
        this.kind = kind;
        target = object;
        this.index = index;
    }

    @Override
    public final void onClick(View v0) {
        int i = kind;
        if (i != 0) {
            // Clamp the picked value to the allowed range before applying it
            n_2 data = n_2.b(index, ((w_2)target).c.h0.n);
            k_2 material = ((w_2)target).c;
            c_2 c0 = material.g0;
            n_2 s0 = c0.m;
            // Values before the lower bound snap to it, and values after the upper bound snap to
            // that bound. In-range values pass unchanged.
            if (data.m.compareTo(s0.m) < 0) {
                data = s0;
            } else {
                s0 = c0.n;
                if (data.m.compareTo(s0.m) > 0) {
                    data = s0;
                }
            }
            material.J(data);
            material.K(1);
        } else {
            LanguageActivity languageActivity = (LanguageActivity)target;
            // Set before the loop, because each key is compared against it.
            languageActivity.selectedPosition = index;
            HashMap hashMap = languageActivity.optionViews;
            // Mark only the selected entry as checked
            for (Integer integer : (Set<Integer>) hashMap.keySet()) {
                ImageView imageView = (ImageView)hashMap.get(integer);
                // Comparing the Integer key with an int unboxes it, so this compares values, not
                // references.
                if (languageActivity.selectedPosition == integer) {
                    imageView.setImageResource(2131231224);
                } else {
                    imageView.setImageResource(2131231290);
                }
            }
        }
    }
}
