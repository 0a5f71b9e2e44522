/*
 * Base Parcelable for saved state that chains a parent state: writeToParcel writes superState and
 * the Parcel constructor reads it back. The Parcelable constructor rejects null and stores the
 * EMPTY_STATE sentinel as null. A state read from a parcel turns a null parent into EMPTY_STATE.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import state.CreatorFactory;

public abstract class AbsSavedState implements Parcelable {
	public static final Parcelable.Creator<AbsSavedState> CREATOR;

	public static final EmptySavedState EMPTY_STATE;

	public final Parcelable superState;

	static {
		EMPTY_STATE = new EmptySavedState();

		CREATOR = new CreatorFactory(3);
	}

	public AbsSavedState() {
		this.superState = null;
	}

	public AbsSavedState(final Parcel in, final ClassLoader loader) {
		final Parcelable parcelable = in.readParcelable(loader);
		// Because of this substitution, a state built from a parcel never has a null superState.
		this.superState = (Parcelable) ((parcelable != null) ? parcelable : AbsSavedState.EMPTY_STATE);
	}

	public AbsSavedState(final Parcelable superState) {
		if (superState == null) {
			throw new IllegalArgumentException("superState must not be null");
		}
		Object o;
		// Passing the sentinel leaves superState null, so writeToParcel then writes a null
		// parcelable.
		if (superState != AbsSavedState.EMPTY_STATE) {
			o = superState;
		} else {
			o = null;
		}
		this.superState = (Parcelable) o;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelable(this.superState, flags);
	}
}
