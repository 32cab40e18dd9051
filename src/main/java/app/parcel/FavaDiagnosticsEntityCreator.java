/*
 * Parcelable creator that rebuilds a FavaDiagnosticsEntity from a safe-parcel Parcel. It reads
 * numbered fields until the object's end offset, then passes the version code, component name and
 * component version to the entity constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator
  implements Parcelable.Creator {

  @Override
  public final Object[] newArray(int size) {
    return new FavaDiagnosticsEntity[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    String componentName = null;
    int componentVersion = 0;
    // Fields are matched by number rather than by position, so their order in the parcel does not
    // matter, and any field that never appears keeps its default of 0 or null.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldNumber = SafeParcelReader.getFieldId(header);
      switch (fieldNumber) {
      case 1:
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        componentName = SafeParcelReader.createString(parcel, header);
        break;
      case 3:
        componentVersion = SafeParcelReader.readInt(parcel, header);
        break;
      default:
        // Field numbers other than 1 to 3 are skipped, so a parcel with extra fields still reads.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new FavaDiagnosticsEntity(versionCode, componentName,
        componentVersion);
  }
}
