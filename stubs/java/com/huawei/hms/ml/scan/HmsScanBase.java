/*
 * Stand-in for HMS ScanKit's scan result base (com.huawei.hms.ml.scan), which no registry here
 * serves: the decoded text and the code type.
 */
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    /** A QR code, for building and reading. */
    public static final int QRCODE_SCAN_TYPE = 1;
    /** Any other code ZXing reads. */
    public static final int OTHER_SCAN_TYPE = 0;

    protected final String originalValue;
    protected final int scanType;

    public HmsScanBase(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
