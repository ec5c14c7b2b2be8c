/*
 * Rebuilds a BundleHolder from a safe-parcel stream. The object header gives the end position, and
 * the loop reads field headers until it reaches that position. Field 2 becomes the version code,
 * field 3 becomes the bundle, and every other field is skipped.
 */
package api.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete implementation of creator for BundleHolder class
 */
public final class BundleHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        Bundle bundle = null;

        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                // Id 1 falls through to default, so it is skipped like any unknown id.
                case 1:
                default:
                    SafeParcelReader.skipUnknownField(in, readHeader);
                    break;

                case 2:
                    versionCode = SafeParcelReader.readInt( in, readHeader );
                    break;

                case 3:
                    bundle = SafeParcelReader.createBundle(in, readHeader );
                    break;
            }
        }

        // Throws unless reading stopped exactly at the object's end. A parcel holding only field 3
        // yields versionCode 0, and one without field 3 yields a null bundle.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);

        return new BundleHolder( versionCode, bundle );
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
