/*
 * Decodes a safe-parcel into a zax by walking field headers up to the object's end offset. Field
 * ids 1 to 3 become ints, id 4 becomes a Scope array built with Scope.CREATOR, and unrecognized
 * ids are skipped so that extra fields do not break decoding.
 */
package client.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zax;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Scope[] scopes = null;
        int secondInt = 0;
        int firstInt = 0;
        int thirdInt = 0;
        // Absent fields stay 0, or null for the scope array, and a repeated id overwrites the
        // earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed in field-id order 1, 2, 3, 4, which differs from the order the locals
        // are declared in.
        return new zax(firstInt, secondInt, thirdInt, scopes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zax[i];
    }
}
