package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the alert dialog's list (AlertController.RecycleListView, named here as its compiled
 * class so the caller's import resolves): a plain ListView.
 */
public class AlertController$RecycleListView extends ListView {
    /**
     * Unlike AppCompat's list, this one ignores the no-title and no-buttons padding attributes.
     */
    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
