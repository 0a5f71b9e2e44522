package androidx.activity.result;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Styled attributes read with the context that obtained them (o is the TypedArray).
 */
public final class d_2 {
    public final Context context;
    public final TypedArray o;

    public d_2(Context context, TypedArray o) {
        this.context = context;
        this.o = o;
    }

    /** Obtains attrs from set and the given default style. */
    public static d_2 J(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new d_2(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    /** The drawable at index when it names a drawable resource, else null. */
    public Drawable r(int index) {
        int id = o.getResourceId(index, 0);
        return id != 0 ? context.getDrawable(id) : null;
    }

    /** The drawable at index (a resource or an inline colour), or null when not given. */
    public Drawable q(int index) {
        return o.hasValue(index) ? o.getDrawable(index) : null;
    }

    public boolean E(int index) {
        return o.hasValue(index);
    }

    public int x(int index, int defValue) {
        return o.getInt(index, defValue);
    }

    /** The colour state list at index, loaded through the context when it names a resource. */
    public ColorStateList n(int index) {
        int id = o.getResourceId(index, 0);
        return id != 0 ? context.getColorStateList(id) : o.getColorStateList(index);
    }

    /** Recycles the array; it must not be read afterwards. */
    public void L() {
        o.recycle();
    }
}
