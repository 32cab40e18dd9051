/*
 * Exposes availability checks and repair intents for the services package through a shared
 * instance. Most methods delegate straight to GooglePlayServicesUtilLight or
 * GoogleApiAvailabilityLight. buildErrorIntent has its own logic: it maps an error code to an
 * intent, and for codes 1 and 2 it assembles a tracking id from clientVersion, the caller's extra
 * text and the calling package. getErrorIntent and both pending-intent methods route through it.
 * getClientVersion passes clientVersion to getErrorCode as the version to check against.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import com.google.android.gms.common.annotation.KeepForSdk;
import client.connection.IntentFactory;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.HideFirstParty;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.common.zzd;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@KeepForSdk
@ShowFirstParty
public class ServicesAvailability {

    /**
     * Copied from GooglePlayServicesUtilLight when the class loads; it becomes the first field of the
     * tracking id.
     */
    public static final int clientVersion;
    /**
     * Created in the static block after clientVersion is set. The public constructor still lets
     * callers create other instances.
     */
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
        clientVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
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
        // Clears any availability error notifications already posted for this context.
        GooglePlayServicesUtilLight.cancelAvailabilityErrorNotifications(context);
    }

    @KeepForSdk
    @ShowFirstParty
    public int getServicesStatus(@NonNull Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    @KeepForSdk
    @ShowFirstParty
    public int getServicesStatusForUser(@NonNull Context context) {
        return GooglePlayServicesUtilLight.getClientVersion(context);
    }

    @Nullable
    @KeepForSdk
    @ShowFirstParty
    public Intent buildErrorIntent(@Nullable Context context, int errorCode, @Nullable String extra) {
        // Codes 1 and 2 get a tracking intent, code 3 gets a store intent for the services
        // package, and every other code returns null. For example, errorCode 5 returns null.
        if (errorCode == 1 || errorCode == 2) {
            // This wearable check only runs with a non-null context, and it returns an intent
            // without any tracking id.
            if (context != null && DeviceProperties.isWearableWithoutPlayStore(context)) {
                return IntentFactory.createDefaultIntent();
            }
            // Tracking id: gcore_<version>-<extra>-<package>-<package version code>
            StringBuilder builder = new StringBuilder().append("gcore_");
            builder.append(clientVersion);
            builder.append("-");
            // A null or empty extra leaves its field blank, but the separators are still appended.
            // With clientVersion 123 and null extra and context, the id is "gcore_123---".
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
                    // If the package is not found, the exception is swallowed, the version field
                    // stays empty and the intent is still returned.
                    PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0);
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
    @ShowFirstParty
    public Intent getErrorIntent(int errorCode) {
        // Passing a null context skips the wearable check and both package fields of the tracking
        // id.
        return buildErrorIntent(null, errorCode, null);
    }

    @Nullable
    @KeepForSdk
    public PendingIntent getErrorPendingIntent(@NonNull Context context, int errorCode, int requestCode) {
        return buildErrorPendingIntent(context, errorCode, requestCode, null);
    }

    @Nullable
    @KeepForSdk
    @ShowFirstParty
    public PendingIntent buildErrorPendingIntent(@NonNull Context context, int errorCode, int requestCode, @Nullable String extra) {
        Intent intent = buildErrorIntent(context, errorCode, extra);
        // No PendingIntent is created when the error code has no matching intent.
        if (intent == null) {
            return null;
        }
        // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT, so a matching existing pending intent
        // keeps its identity but takes this intent's extras. It is ORed with zzd.zza.
        return PendingIntent.getActivity(context, requestCode, intent, 0x8000000 | zzd.zza);
    }

    @NonNull
    @KeepForSdk
    public String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    @KeepForSdk
    @HideFirstParty
    public int getClientVersion(@NonNull Context context) {
        // Returns a status code from getErrorCode, using the class-load clientVersion as the
        // version argument.
        return this.getErrorCode(context, clientVersion);
    }

    @KeepForSdk
    public int getErrorCode(@NonNull Context context, int errorCode) {
        int status = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, errorCode);
        // Whenever the library reports that services may be updating for this status, the status
        // is replaced by 18.
        if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, status)) {
            return 18;
        }
        return status;
    }

    @KeepForSdk
    @ShowFirstParty
    public boolean isUserRecoverableError(@NonNull Context context, int i) {
        // Returns the library's possibly-updating check for the given code, not a recoverability
        // test.
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, i);
    }

    @KeepForSdk
    @ShowFirstParty
    public boolean isPlayServicesAvailableVersion(@NonNull Context context, int i) {
        return GooglePlayServicesUtilLight.isPlayStorePossiblyUpdating(context, i);
    }

    @KeepForSdk
    public boolean isPackageAvailable(@NonNull Context context, @NonNull String packageName) {
        return GoogleApiAvailabilityLight.getInstance().isUninstalledAppPossiblyUpdating(context, packageName);
    }

    @KeepForSdk
    public boolean isKnownError(int errorCode) {
        // Delegates to the library's user-recoverable check for the code.
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }

    @KeepForSdk
    public void ensurePlayServicesAvailable(@NonNull Context context, int minVersion) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        // Repairable and not-available exceptions from the library propagate to the caller
        // unchanged.
        GooglePlayServicesUtilLight.ensurePlayServicesAvailable(context, minVersion);
    }
}
