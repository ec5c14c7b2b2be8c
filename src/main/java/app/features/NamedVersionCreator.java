/*
 * Rebuilds NamedVersion objects from a Parcel by reading tagged fields until the data position
 * reaches the value returned by SafeParcelReader.z at the start.
 */
package app.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NamedVersionCreator implements Parcelable.Creator<NamedVersion> {
    @Override
    public final NamedVersion createFromParcel(final Parcel in) {
        int position = SafeParcelReader.z(in);
        int version = 0;
        // Absent fields keep these defaults: a parcel carrying only id 1 gives version 0, and one
        // with neither id gives a null name.
        String name = null;

        while (in.dataPosition() < position) {
            int current = SafeParcelReader.r(in);
            switch (SafeParcelReader.l(current)) {
                case 1:
                    name = SafeParcelReader.f(in, current);
                    break;
                case 2:
                    version = SafeParcelReader.t(in, current);
                    break;
                // Any id other than 1 or 2 ends up here and changes neither value.
                default:
                    SafeParcelReader.y(in, current);
                    break;
            }
        }

        SafeParcelReader.k(in, position);
        return new NamedVersion(name, version);
    }

    @Override
    public final NamedVersion[] newArray(final int size) {
        return new NamedVersion[size];
    }
}
