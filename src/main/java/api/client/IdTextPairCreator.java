/*
 * Rebuilds an IdTextPair from a safe-parcel stream. It reads fields up to the end position from
 * the object header: id from field 1, text from field 2 and language from field 3.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete implementation of creator for IdTextPair class
 */
public final class IdTextPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);

        int id = 0;
        String text = null;
        String language = null;

        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    id = SafeParcelReader.readInt(in, readHeader);
                    break;

                case 2:
                    text = SafeParcelReader.createString(in, readHeader);
                    break;

                case 3:
                    language = SafeParcelReader.createString(in, readHeader);
                    break;

                // Any other id is skipped using the size in its header, so later fields are still
                // read at the right offset.
                default:
                    SafeParcelReader.skipUnknownField(in, readHeader);
            }
        }

        // Throws unless reading stopped exactly at the object's end. Absent fields keep their
        // defaults, so an empty object gives id 0 and null strings.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);

        return new IdTextPair(id, text, language);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdTextPair[size];
    }
}
