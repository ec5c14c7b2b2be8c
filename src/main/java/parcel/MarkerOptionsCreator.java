/*
 * Rebuilds a MarkerOptions2 from a Parcel in the SafeParcelable layout. The header read first
 * gives the end position. The loop then reads one field header at a time, dispatches on its id to
 * the matching typed reader and stores the value in a local. Fields may therefore arrive in any
 * order, and a repeated id keeps its last value. Once the end is reached, all nineteen locals are
 * passed to the constructor in field id order.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int z = SafeParcelReader.validateObjectHeader(parcel);
    // Each local holds its default until its field is read. Most start at null, 0 or false, but f4
    // starts at 0.5 and f6 at 1.0, so a parcel lacking field 12 or 14 still yields those values.
    LatLng latLng = null;
    String str = null;
    String str2 = null;
    IBinder iBinder = null;
    float f = 0.0f;
    float f2 = 0.0f;
    boolean z2 = false;
    boolean z3 = false;
    boolean z4 = false;
    float f3 = 0.0f;
    float f4 = 0.5f;
    float f5 = 0.0f;
    float f6 = 1.0f;
    float f7 = 0.0f;
    int i = 0;
    IBinder iBinder2 = null;
    int i2 = 0;
    String str3 = null;
    float f8 = 0.0f;
    while (parcel.dataPosition() < z) {
      int r = SafeParcelReader.readHeader(parcel);
      // Ids 2 to 15 and 17 to 21 are handled. Id 16 and any unknown id go to the default branch,
      // which skips the field by the size in its header so later fields stay aligned.
      switch (SafeParcelReader.getFieldId(r)) {
        case 2:
          latLng = SafeParcelReader.createParcelable(parcel, r, LatLng.CREATOR);
          break;
        case 3:
          str = SafeParcelReader.createString(parcel, r);
          break;
        case 4:
          str2 = SafeParcelReader.createString(parcel, r);
          break;
        case 5:
          iBinder = SafeParcelReader.readIBinder(parcel, r);
          break;
        case 6:
          f = SafeParcelReader.readFloat(parcel, r);
          break;
        case 7:
          f2 = SafeParcelReader.readFloat(parcel, r);
          break;
        case 8:
          z2 = SafeParcelReader.readBoolean(parcel, r);
          break;
        case 9:
          z3 = SafeParcelReader.readBoolean(parcel, r);
          break;
        case 10:
          z4 = SafeParcelReader.readBoolean(parcel, r);
          break;
        case 11:
          f3 = SafeParcelReader.readFloat(parcel, r);
          break;
        case 12:
          f4 = SafeParcelReader.readFloat(parcel, r);
          break;
        case 13:
          f5 = SafeParcelReader.readFloat(parcel, r);
          break;
        case 14:
          f6 = SafeParcelReader.readFloat(parcel, r);
          break;
        case 15:
          f7 = SafeParcelReader.readFloat(parcel, r);
          break;
        case 17:
          i = SafeParcelReader.readInt(parcel, r);
          break;
        case 18:
          iBinder2 = SafeParcelReader.readIBinder(parcel, r);
          break;
        case 19:
          i2 = SafeParcelReader.readInt(parcel, r);
          break;
        case 20:
          str3 = SafeParcelReader.createString(parcel, r);
          break;
        case 21:
          f8 = SafeParcelReader.readFloat(parcel, r);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, r);
          break;
      }
    }
    // Fails if reading did not stop exactly at the object end.
    SafeParcelReader.ensureAtEnd(parcel, z);
    return new MarkerOptions2(latLng, str, str2, iBinder, f, f2, z2, z3, z4, f3, f4, f5, f6, f7, i, iBinder2, i2, str3, f8);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MarkerOptions2[i];
  }
}
