/*
 * Rebuilds a LatLng from a Parcel in the SafeParcelable layout. The object header gives the end
 * position, and each field header is then read until that position. Field 2 fills the first
 * constructor argument, field 3 fills the second, and any other id is skipped.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int z = SafeParcelReader.validateObjectHeader(parcel);
    // Both coordinates stay 0.0 when their field is absent from the parcel.
    double d = 0.0d;
    double d2 = 0.0d;
    while (parcel.dataPosition() < z) {
      int r = SafeParcelReader.readHeader(parcel);
      int l = SafeParcelReader.getFieldId(r);
      if (l != 2) {
        if (l != 3) {
          SafeParcelReader.skipUnknownField(parcel, r);
        } else {
          d2 = SafeParcelReader.readDouble(parcel, r);
        }
      } else {
        d = SafeParcelReader.readDouble(parcel, r);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, z);
    return new LatLng(d, d2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new LatLng[i];
  }
}
