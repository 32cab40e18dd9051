/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native library is built for Android only and can't
 * run on the JVM. Each store is kept by its id in a file under the root folder (filesDir/mmkv, as
 * MMKV does), written again on every change, so values outlive the process.
 */
package com.tencent.mmkv;

import android.content.Context;
import java.util.Base64;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String sRootDir;
    private static final Map<String, MMKV> sStores = new HashMap<>();

    private final File mFile;
    private final Properties mValues = new Properties();

    private MMKV(File file) {
        mFile = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                mValues.load(in);
            } catch (IOException ignored) {
                // an unreadable store starts empty
            }
        }
    }

    public static String initialize(Context context) {
        synchronized (sStores) {
            sRootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            sStores.clear();
        }
        return sRootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE, null, null);
    }

    /**
     * mode and cryptKey are ignored in this stub: unlike MMKV, a store opened with a key is kept
     * unencrypted, and MULTI_PROCESS_MODE shares no changes with other processes.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        synchronized (sStores) {
            if (sRootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            String dir = rootPath != null ? rootPath : sRootDir;
            String key = dir + "/" + mmapID;
            MMKV kv = sStores.get(key);
            if (kv == null) {
                kv = new MMKV(new File(dir, mmapID));
                sStores.put(key, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, byte[] value) {
        synchronized (mValues) {
            mValues.setProperty(key, Base64.getEncoder().encodeToString(value));
            return save();
        }
    }

    public byte[] decodeBytes(String key) {
        synchronized (mValues) {
            String value = mValues.getProperty(key);
            return value == null ? null : Base64.getDecoder().decode(value);
        }
    }

    public void remove(String key) {
        synchronized (mValues) {
            if (mValues.remove(key) != null) save();
        }
    }

    private boolean save() {
        File dir = mFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (FileOutputStream out = new FileOutputStream(mFile)) {
            mValues.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
