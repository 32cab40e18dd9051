/*
 * Parcelable creator that rebuilds a zac from a Parcel out of three numbered fields: a version
 * code, a string and an int.
 */
package app.parcel.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

public final class ZacCreator
  implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new zac[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int versionCode = 0;
    String stringValue = null;
    int intValue = 0;
    // Loops until the position reaches end. Any of the three fields may be missing, leaving 0 or
    // null, and a repeated field keeps its last value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldNumber = SafeParcelReader.O(header);
      switch (fieldNumber) {
      case 1:
        versionCode = SafeParcelReader.Z(parcel, header);
        break;
      case 2:
        stringValue = SafeParcelReader.G(parcel, header);
        break;
      case 3:
        // Field 3 goes through the same int read that field 1 uses for the version code.
        intValue = SafeParcelReader.Z(parcel, header);
        break;
      default:
        SafeParcelReader.h0(parcel, header);
        break;
      }
    }
    SafeParcelReader.N(parcel, end);
    return new zac(versionCode, stringValue, intValue);
  }
}
