/*
 * Parcelable creator that rebuilds a zam from a Parcel out of a version code, an output field name
 * and a nested FastJsonResponse.Field read through Field.CREATOR.
 */
package app.parcel.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.zam;

public final class FieldResponseCreator
  implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new zam[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int versionCode = 0;
    String fieldOutputName = null;
    FastJsonResponse.Field field = null;
    // Loops until the read position reaches end, dispatching on each header's field number, so
    // fields may appear in any order and unknown ones fall to default.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(header);
      switch (fieldId) {
      case 1:
        versionCode = SafeParcelReader.Z(parcel, header);
        break;
      case 2:
        fieldOutputName = SafeParcelReader.G(parcel, header);
        break;
      case 3:
        // The nested Field is built by FastJsonResponse.Field.CREATOR. It stays null if field 3 is
        // absent.
        field = SafeParcelReader.C(parcel, header, FastJsonResponse.Field.CREATOR);
        break;
      default:
        SafeParcelReader.h0(parcel, header);
        break;
      }
    }
    SafeParcelReader.N(parcel, end);
    return new zam(versionCode, fieldOutputName, field);
  }
}
