/*
 * Rebuilds a NameRangeInfo from a safe-parcel stream. Fields are read until the end position given
 * by the object header: label and description are strings at ids 2 and 3, and start and end are
 * ints at ids 4 and 5.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete implementation of creator for NameRangeInfo class
 */
public final class NameRangeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);

        String label = null;
        String description = null;
        int start = 0;
        int end = 0;

        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                // Id 1 falls through to default and is skipped like any unknown id, matching the
                // writer, which starts at id 2.
                case 1:
                default:
                    SafeParcelReader.skipUnknownField(in, readHeader);
                    break;

                case 2:
                    label = SafeParcelReader.createString(in, readHeader );
                    break;

                case 3:
                    description = SafeParcelReader.createString(in, readHeader );
                    break;

                case 4:
                    start = SafeParcelReader.readInt(in, readHeader );
                    break;

                case 5:
                    end = SafeParcelReader.readInt(in, readHeader );
                    break;
            }
        }

        // Fails unless reading stopped exactly at the object's end. Missing fields keep null or 0,
        // so a parcel with only id 4 set to 7 gives start 7 and end 0.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);

        return new NameRangeInfo( label, description, start, end );
    }

    @Override
    public final Object[] newArray(int size) {
        return new NameRangeInfo[size];
    }
}
