/*
 * Stand-in for HMS ScanKit's scan result (com.huawei.hms.ml.scan), which no registry here serves:
 * handed back to the caller as a Parcelable extra.
 */
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan extends HmsScanBase implements Parcelable {

    public HmsScan(String originalValue, int scanType) {
        super(originalValue, scanType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeInt(scanType);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString(), in.readInt());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    @Override
    public String toString() {
        return "HmsScan{" + originalValue + "}";
    }
}
