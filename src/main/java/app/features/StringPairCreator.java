/*
 * Rebuilds StringPair objects from a Parcel, reading tagged fields until the data position reaches
 * the value returned by SafeParcelReader.z at the start.
 */
package app.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator<StringPair> {
    @Override
    public final StringPair createFromParcel(final Parcel in) {
        int position = SafeParcelReader.z(in);
        String first = null;
        // Both start null, so a field missing from the parcel yields a null string; a parcel with
        // only id 2 gives first = null.
        String second = null;

        while (in.dataPosition() < position) {
            int current = SafeParcelReader.r(in);
            switch (SafeParcelReader.l(current)) {
                case 1:
                    first = SafeParcelReader.f(in, current);
                    break;
                case 2:
                    second = SafeParcelReader.f(in, current);
                    break;
                // Ids other than 1 and 2 land here and leave both strings unchanged.
                default:
                    SafeParcelReader.y(in, current);
                    break;
            }
        }

        SafeParcelReader.k(in, position);
        return new StringPair(first, second);
    }

    @Override
    public final StringPair[] newArray(final int size) {
        return new StringPair[size];
    }
}
