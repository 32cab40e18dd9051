/*
 * Parcelable creator for zzaj that walks the parcel's fields until its position reaches the bound
 * from SafeParcelReader.i0, keeps field 1 as the id and passes every other field to h0.
 */
package client.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzaj;

/**
 * Creates {@link zzaj} instances from parcels.
 */
public final class ConfigCreator implements Parcelable.Creator {

    public ConfigCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int parcelStart = SafeParcelReader.i0(in);
        int id = 0;
        while (in.dataPosition() < parcelStart) {
            int field = SafeParcelReader.X(in);
            if (SafeParcelReader.getFieldId(field) != 1) {
                SafeParcelReader.h0(in, field);
            } else {
                id = SafeParcelReader.Z(in, field);
            }
        }
        SafeParcelReader.N(in, parcelStart);
        // If field 1 never appears, the object is built with id 0.
        return new zzaj(id);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzaj[size];
    }
}
