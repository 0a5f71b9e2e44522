/*
 * Every kind takes the default branch, so whatever kind is given, the creator reads an
 * AbsSavedState and newArray builds an AbsSavedState array.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import state.AbsSavedState;

/**
 * Parcelable creator picked by kind. Kind 3 reads an AbsSavedState: only one without a super
 * state can be read at this level, and it comes back as AbsSavedState.EMPTY_STATE.
 */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            default:
                // The parcel must begin with a null parcelable; anything else is rejected, since
                // EMPTY_STATE cannot carry a super state.
                if (in.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // With a null loader, readParcelable falls back to the default class loader.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            default:
                return new AbsSavedState[size];
        }
    }
}
