/*
 * Parcelable creator that rebuilds a FastJsonResponse.Field from a Parcel. It collects up to nine
 * numbered fields and hands them to the Field constructor in field-number order, 1 through 9. Any
 * field missing from the parcel keeps its default of 0, false or null.
 */
package app.parcel.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldCreator
  implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new FastJsonResponse.Field[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int versionCode = 0;
    int typeIn = 0;
    boolean typeInArray = false;
    int typeOut = 0;
    boolean typeOutArray = false;
    String outputFieldName = null;
    int safeParcelFieldId = 0;
    String concreteTypeClassName = null;
    zaa converterWrapper = null;

    // Reads until the position reaches end. Each header's field number picks the slot, so the
    // writer may emit fields in any order.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      switch (SafeParcelReader.O(header)) {
      case 1:
        versionCode = SafeParcelReader.Z(parcel, header);
        break;
      case 2:
        typeIn = SafeParcelReader.Z(parcel, header);
        break;
      case 3:
        // Fields 3 and 5 are the two booleans, and both use the same read call.
        typeInArray = SafeParcelReader.P(parcel, header);
        break;
      case 4:
        typeOut = SafeParcelReader.Z(parcel, header);
        break;
      case 5:
        typeOutArray = SafeParcelReader.P(parcel, header);
        break;
      case 6:
        outputFieldName = SafeParcelReader.G(parcel, header);
        break;
      case 7:
        safeParcelFieldId = SafeParcelReader.Z(parcel, header);
        break;
      case 8:
        // Field 8 uses the same string read as field 6, the output field name.
        concreteTypeClassName = SafeParcelReader.G(parcel, header);
        break;
      case 9:
        // Field 9 is a nested zaa built with zaa.CREATOR. If it is absent, it stays null and the
        // Field is built without one.
        converterWrapper = SafeParcelReader.C(parcel, header, zaa.CREATOR);
        break;
      default:
        // Any other field number lands here. As the last case, it needs no break.
        SafeParcelReader.h0(parcel, header);
      }
    }

    SafeParcelReader.N(parcel, end);
    return new FastJsonResponse.Field<>(versionCode, typeIn, typeInArray, typeOut, typeOutArray,
        outputFieldName, safeParcelFieldId, concreteTypeClassName, converterWrapper);
  }
}
