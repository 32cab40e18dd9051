/*
 * Rebuilds a ConnectionResult from a SafeParcel-encoded Parcel. It reads the object header to
 * learn where the object ends, then loops over tagged fields and picks each one by its field id.
 * Finally it checks that reading stopped exactly at that end before it builds the result from the
 * status code, intent and message.
 */
package app.availability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        int versionCode = 0;
        int statusCode = 0;
        // Fields may arrive in any order because each header carries its own id and length; a
        // field that is absent keeps its default of null or 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping by the header's length keeps the reader aligned past ids this
                    // reader does not handle, instead of failing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(statusCode, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator to build typed arrays; the elements start as null.
        return new ConnectionResult[i];
    }
}
