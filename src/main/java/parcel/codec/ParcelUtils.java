/*
 * Converts SafeParcelable objects to and from byte arrays using a pooled Parcel. It also stores
 * those bytes as an Intent byte-array extra, so the object can be rebuilt later with its matching
 * Creator.
 */
package parcel.codec;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import common.Checks;

public final class ParcelUtils {
    public static <T extends SafeParcelable> T createFromIntent(Intent intent, String key, Parcelable.Creator<T> creator) {
        byte[] byteArrayExtra = intent.getByteArrayExtra(key);
        // A missing extra yields null instead of an exception, and the creator is not consulted.
        if (byteArrayExtra == null) {
            return null;
        }
        return unmarshall(byteArrayExtra, creator);
    }

    public static <T extends SafeParcelable> void putInIntent(T parcelable, Intent intent, String key) {
        intent.putExtra(key, marshall(parcelable));
    }

    public static <T extends SafeParcelable> byte[] marshall(T parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // The bytes were already copied out by marshall, so returning the Parcel to the pool
        // cannot affect them.
        parcel.recycle();
        return bytes;
    }

    public static <T extends SafeParcelable> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        // Checked before a Parcel is obtained, so a null creator fails without taking one from the
        // pool.
        Checks.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // After unmarshall the position sits at the end of the data, so it is reset to 0 for the
        // Creator to read from the start.
        parcel.setDataPosition(0);
        T createFromParcel = creator.createFromParcel(parcel);
        parcel.recycle();
        return createFromParcel;
    }
}
