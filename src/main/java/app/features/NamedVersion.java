/*
 * Immutable name-and-version value that travels through an Android Parcel. writeToParcel stores
 * the name under field id 1 and the version under id 2, and NamedVersionCreator reads those same
 * ids back.
 */
package app.features;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.codec.ParcelableBase;
import parcel.codec.b_2;

public final class NamedVersion extends ParcelableBase {
    /**
     * Parcelable needs this static CREATOR to rebuild instances on the receiving side.
     */
    public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator();

    private final String name;
    private final int version;

    public NamedVersion(final String name, final int version) {
        this.name = name;
        this.version = version;
    }

    public final int getVersion() {
        return this.version;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        int position = b_2.a(dest);
        b_2.r(dest, 1, this.name, false);
        b_2.k(dest, 2, this.version);
        b_2.b(dest, position);
    }
}
