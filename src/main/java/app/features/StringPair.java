/*
 * Immutable pair of strings passed through an Android Parcel, written as field id 1 for first and
 * id 2 for second so StringPairCreator can read them back by id.
 */
package app.features;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.codec.ParcelableBase;
import parcel.codec.b_2;

public final class StringPair extends ParcelableBase {
    /**
     * Static CREATOR required by Parcelable.
     */
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    private final String first;
    private final String second;

    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        int position = b_2.a(dest);
        b_2.r(dest, 1, this.first, false);
        b_2.r(dest, 2, this.second, false);
        b_2.b(dest, position);
    }
}
