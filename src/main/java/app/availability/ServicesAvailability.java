package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import app.availability.annotation.KeepForSdk;
import client.connection.IntentFactory;
import client.connection.KeepAnnotation;
import client.connection.RetentionAnnotation;
import util.misc.DeviceUtils;
import app.availability.wrapper.PackageManagerProvider;
import app.internal.common.IntentFlags;
import app.util.AppUtils;
import support.annotation.NonNull;
import support.annotation.Nullable;

@KeepForSdk
@KeepAnnotation
public class ServicesAvailability {

    /**
     * Copied from AvailabilityHelper when the class loads; it becomes the first field of the
     * tracking id.
     */
    public static final int clientVersion;
    private static final ServicesAvailability instance;

    @KeepForSdk
    public static final String placeholderD = "d";

    @KeepForSdk
    public static final String placeholderN = "n";

    @NonNull
    @KeepForSdk
    public static final String servicesPackage = "com.google.android.gms";

    @NonNull
    @KeepForSdk
    public static final String vendingPackage = "com.android.vending";

    static {
        clientVersion = AvailabilityHelper.clientVersion;
        // Shared instance for getInstance(). The public constructor still allows separate
        // instances.
        instance = new ServicesAvailability();
    }

    @KeepForSdk
    public ServicesAvailability() {
    }

    @KeepForSdk
    @NonNull
    public static ServicesAvailability getInstance() {
        return instance;
    }

    @KeepForSdk
    public void initialize(@NonNull Context context) {
        AvailabilityHelper.initialize(context);
    }

    @KeepForSdk
    @KeepAnnotation
    public int getServicesStatus(@NonNull Context context) {
        return AvailabilityHelper.getServicesStatus(context);
    }

    @KeepForSdk
    @KeepAnnotation
    public int getServicesStatusForUser(@NonNull Context context) {
        return AvailabilityHelper.getServicesStatusForUser(context);
    }

    @Nullable
    @KeepForSdk
    @KeepAnnotation
    public Intent buildErrorIntent(@Nullable Context context, int errorCode, @Nullable String extra) {
        // Codes 1 and 2 give an error intent for the services package, 3 gives a store intent, and
        // any other code gives null.
        if (errorCode == 1 || errorCode == 2) {
            // On a device that passes isAvailableDevice, the default intent is returned and no
            // tracking id is built.
            if (context != null && DeviceUtils.isAvailableDevice(context)) {
                return IntentFactory.createDefaultIntent();
            }
            // Tracking id: gcore_<version>-<extra>-<package>-<package version code>
            StringBuilder builder = AppUtils.newBuilderString("gcore_");
            builder.append(clientVersion);
            builder.append("-");
            // Dashes are always appended so the fields keep their positions. A null context with
            // no extra gives "gcore_" + version + "---".
            if (!TextUtils.isEmpty(extra)) {
                builder.append(extra);
            }
            builder.append("-");
            if (context != null) {
                builder.append(context.getPackageName());
            }
            builder.append("-");
            if (context != null) {
                try {
                    // A missing package leaves the last field empty instead of failing the intent.
                    PackageInfo packageInfo = PackageManagerProvider.get(context).getPackageInfo(context.getPackageName(), 0);
                    builder.append(packageInfo.versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            return IntentFactory.createErrorIntent("com.google.android.gms", builder.toString());
        }
        if (errorCode != 3) {
            return null;
        }
        return IntentFactory.createPlayStoreIntent("com.google.android.gms");
    }

    @Nullable
    @Deprecated
    @KeepForSdk
    @KeepAnnotation
    public Intent getErrorIntent(int errorCode) {
        // With no context, codes 1 and 2 always take the tracking-id path, with empty package
        // fields.
        return buildErrorIntent(null, errorCode, null);
    }

    @Nullable
    @KeepForSdk
    public PendingIntent getErrorPendingIntent(@NonNull Context context, int errorCode, int requestCode) {
        return buildErrorPendingIntent(context, errorCode, requestCode, null);
    }

    @Nullable
    @KeepForSdk
    @KeepAnnotation
    public PendingIntent buildErrorPendingIntent(@NonNull Context context, int errorCode, int requestCode, @Nullable String extra) {
        // A null intent means an unhandled code, so no pending intent is made.
        Intent intent = buildErrorIntent(context, errorCode, extra);
        if (intent == null) {
            return null;
        }
        // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT, so a matching pending intent with this
        // request code receives the new extras.
        return PendingIntent.getActivity(context, requestCode, intent, 0x8000000 | IntentFlags.flags);
    }

    @NonNull
    @KeepForSdk
    public String getErrorString(int errorCode) {
        return AvailabilityHelper.getErrorString(errorCode);
    }

    @KeepForSdk
    @RetentionAnnotation
    public int getClientVersion(@NonNull Context context) {
        // Passes clientVersion as the code argument, so the result goes through the remapping
        // below.
        return this.getErrorCode(context, clientVersion);
    }

    @KeepForSdk
    public int getErrorCode(@NonNull Context context, int errorCode) {
        int status = AvailabilityHelper.getErrorCode(context, errorCode);
        // Every status the helper treats as user recoverable is returned as 18, which hides the
        // original status.
        if (AvailabilityHelper.isUserRecoverableError(context, status)) {
            return 18;
        }
        return status;
    }

    @KeepForSdk
    @KeepAnnotation
    public boolean isUserRecoverableError(@NonNull Context context, int i) {
        return AvailabilityHelper.isUserRecoverableError(context, i);
    }

    @KeepForSdk
    @KeepAnnotation
    public boolean isPlayServicesAvailableVersion(@NonNull Context context, int i) {
        return AvailabilityHelper.isPlayServicesAvailableVersion(context, i);
    }

    @KeepForSdk
    public boolean isPackageAvailable(@NonNull Context context, @NonNull String packageName) {
        return AvailabilityHelper.isPackageAvailable(context, packageName);
    }

    @KeepForSdk
    public boolean isKnownError(int errorCode) {
        return AvailabilityHelper.isKnownError(errorCode);
    }

    @KeepForSdk
    public void ensurePlayServicesAvailable(@NonNull Context context, int minVersion) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        AvailabilityHelper.ensurePlayServicesAvailable(context, minVersion);
    }
}
