/*
 * Rebuilds a StringList from a safe-parcel stream. It takes the string list from field 1 and skips
 * any other field until the end position given by the object header.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Concrete implementation of creator for StringList class
 */
public final class StringListCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        ArrayList<String> values = null;

        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    values = SafeParcelReader.createStringList(in, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, readHeader);
                    break;
            }
        }

        // Throws unless reading stopped exactly at the object's end. Without field 1, the
        // StringList is built with a null list rather than an empty one.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);

        return new StringList( values );
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringList[size];
    }
}
