/*
 * Parcelable creator for RootTelemetryConfiguration: after the object header it loops over field
 * headers until the end bound, stores fields 1 to 5, skips the rest and builds the object from the
 * collected values.
 */
package client.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link RootTelemetryConfiguration} instances from parcels.
 */
public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {

    public RootTelemetryConfigurationCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // parcelStart holds the position where this object's data ends; the loop stops once
        // dataPosition reaches it.
        int parcelStart = SafeParcelReader.validateObjectHeader(in);
        // Fields missing from the parcel keep these zero or false defaults; a parcel with only
        // field 1 sets the id and leaves the other four at default.
        int id = 0;
        boolean logging = false;
        boolean methodResults = false;
        int deliveryInterval = 0;
        int trackingSamplingRatio = 0;
        while (in.dataPosition() < parcelStart) {
            int field2 = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(field2)) {
                case 1:
                    id = SafeParcelReader.readInt(in, field2);
                    break;
                case 2:
                    logging = SafeParcelReader.readBoolean(in, field2);
                    break;
                case 3:
                    methodResults = SafeParcelReader.readBoolean(in, field2);
                    break;
                case 4:
                    deliveryInterval = SafeParcelReader.readInt(in, field2);
                    break;
                case 5:
                    trackingSamplingRatio = SafeParcelReader.readInt(in, field2);
                    break;
                // An unknown field id is skipped rather than failing, so the loop moves on to the
                // next field.
                default:
                    SafeParcelReader.skipUnknownField(in, field2);
                    break;
            }
        }
        // ensureAtEnd throws if the position did not land exactly on the end bound, so a partly
        // read object is never returned.
        SafeParcelReader.ensureAtEnd(in, parcelStart);
        return new RootTelemetryConfiguration(id, logging, methodResults, deliveryInterval, trackingSamplingRatio);
    }

    @Override
    public Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }
}
