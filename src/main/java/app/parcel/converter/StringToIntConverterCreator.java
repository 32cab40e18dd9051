/*
 * Parcelable creator that rebuilds a StringToIntConverter from a Parcel, collecting a version code
 * and an ArrayList of entries built with zac.CREATOR before calling the constructor.
 */
package app.parcel.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator
  implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new StringToIntConverter[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int versionCode = 0;
    // Stays null when field 2 never appears, and that null is passed to the constructor as is.
    ArrayList entries = null;
    // Reads until the position reaches end, dispatching on each header's field number, so field
    // order in the parcel is free and unknown numbers fall to default.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldNumber = SafeParcelReader.O(header);
      switch (fieldNumber) {
      case 1:
        versionCode = SafeParcelReader.Z(parcel, header);
        break;
      case 2:
        entries = SafeParcelReader.L(parcel, header, zac.CREATOR);
        break;
      default:
        SafeParcelReader.h0(parcel, header);
        break;
      }
    }
    SafeParcelReader.N(parcel, end);
    return new StringToIntConverter(versionCode, entries);
  }
}
