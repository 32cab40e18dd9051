/*
 * Decodes a safe-parcel into a zav by reading five known fields by id until the object's end
 * offset. Field 1 is an int, 2 a binder, 3 a ConnectionResult built with its CREATOR, and 4 and 5
 * are booleans; any other id is skipped.
 */
package client.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Each pass reads one header and then its field, so fields can arrive in any order.
        // Missing fields keep their defaults of 0, null or false.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading ended exactly at the end offset, so a bad field size cannot leave
        // the parcel position inside or past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zav(intValue, iBinder, connectionResult, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zav[i];
    }
}
