/*
 * Wraps a TypedArray with the Context that obtained it, so resource ids found in attributes
 * resolve through that context and its theme. Instances come from the constructor or from
 * obtainStyledAttributes. Callers read values through the getters and must finish with recycle,
 * after which neither the wrapper nor the array may be read.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Styled attributes read with the context that obtained them.
 */
public final class TintTypedArray {
    public final Context context;
    public final TypedArray typedArray;

    public TintTypedArray(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /** Obtains attrs from set and the given default style. */
    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    /** The drawable at index when it names a drawable resource, else null. */
    public Drawable getDrawableIfKnown(int index) {
        int id = typedArray.getResourceId(index, 0);
        // getResourceId returns 0 for an inline value such as a literal colour, so such values
        // give null here, unlike getDrawable.
        return id != 0 ? context.getDrawable(id) : null;
    }

    /** The drawable at index (a resource or an inline colour), or null when not given. */
    public Drawable getDrawable(int index) {
        return typedArray.hasValue(index) ? typedArray.getDrawable(index) : null;
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    /** The colour state list at index, loaded through the context when it names a resource. */
    public ColorStateList getColorStateList(int index) {
        int id = typedArray.getResourceId(index, 0);
        // Example: an @color reference is loaded through context, while an inline colour has
        // resource id 0 and is read from the array itself.
        return id != 0 ? context.getColorStateList(id) : typedArray.getColorStateList(index);
    }

    /** Recycles the array; it must not be read afterwards. */
    public void recycle() {
        typedArray.recycle();
    }
}
