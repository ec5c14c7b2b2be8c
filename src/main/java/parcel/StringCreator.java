/*
 * Rebuilds a StringParcel from a SafeParcelable-format Parcel, reading field 2 as a string and
 * skipping every other field until the object end.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int z = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null when field 2 is absent, and the StringParcel is then built with null.
    String str = null;
    while (parcel.dataPosition() < z) {
      int r = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(r) != 2) {
        SafeParcelReader.skipUnknownField(parcel, r);
      } else {
        str = SafeParcelReader.createString(parcel, r);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, z);
    return new StringParcel(str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new StringParcel[i];
  }
}
