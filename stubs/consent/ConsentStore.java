package consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in storage of the consent SDK: its own preference file.
 */
public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
