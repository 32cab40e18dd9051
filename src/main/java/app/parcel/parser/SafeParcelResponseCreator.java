/*
 * Parcelable creator that rebuilds a SafeParcelResponse from a Parcel out of a version code, an
 * embedded Parcel of response data, and a zan of mappings read with zan.CREATOR.
 */
package app.parcel.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator
  implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new SafeParcelResponse[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int versionCode = 0;
    Parcel responseData = null;
    zan responseMappings = null;
    // Loops until the position reaches end, dispatching on each header's field number. Absent
    // fields leave responseData or responseMappings null for the constructor.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(header);
      switch (fieldId) {
      case 1:
        versionCode = SafeParcelReader.Z(parcel, header);
        break;
      case 2:
        // Field 2 yields a Parcel rather than a decoded object, and it is handed to the
        // SafeParcelResponse constructor alongside the zan mappings.
        responseData = SafeParcelReader.y(parcel, header);
        break;
      case 3:
        responseMappings = SafeParcelReader.C(parcel, header, zan.CREATOR);
        break;
      default:
        SafeParcelReader.h0(parcel, header);
        break;
      }
    }
    SafeParcelReader.N(parcel, end);
    return new SafeParcelResponse(versionCode, responseData, responseMappings);
  }
}
