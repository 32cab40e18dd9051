/*
 * Parcelable creator that rebuilds a zan from a Parcel out of a version code, an ArrayList of zal
 * items built with zal.CREATOR, and a string.
 */
package app.parcel.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ResponseListCreator
  implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new zan[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int versionCode = 0;
    // Stays null when field 2 is absent, and that null is passed to the zan constructor.
    ArrayList allFields = null;
    String typeOutMappings = null;
    // Loops until the position reaches end. The field number of each header picks which slot is
    // filled, so order does not matter and unknown numbers go to default.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldNumber = SafeParcelReader.O(header);
      switch (fieldNumber) {
      case 1:
        versionCode = SafeParcelReader.Z(parcel, header);
        break;
      case 2:
        // Each list item is built by zal.CREATOR, so every zal inside is read by that type's own
        // creator.
        allFields = SafeParcelReader.L(parcel, header, zal.CREATOR);
        break;
      case 3:
        typeOutMappings = SafeParcelReader.G(parcel, header);
        break;
      default:
        SafeParcelReader.h0(parcel, header);
        break;
      }
    }
    SafeParcelReader.N(parcel, end);
    return new zan(versionCode, allFields, typeOutMappings);
  }
}
