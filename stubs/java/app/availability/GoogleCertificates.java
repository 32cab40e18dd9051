// Stand-in for Play services' Google certificates lookup (gms zzn, package-private in play-services-basement), which asks the Google Play services process.
package app.availability;

/**
 * That process, and with it Google's list of signing certificates, isn't on this machine, and no
 * certificate data is written here: the lookup answers, and finds no package Google-signed.
 */
public final class GoogleCertificates {

    private GoogleCertificates() {
    }

    public static boolean isServiceAvailable() {
        return true;
    }

    public static ResponseBase lookup(String packageName, boolean allowTestKeys, boolean firstOption, boolean secondOption) {
        return new ResponseBase(false, 0, 0, packageName + " is not signed by a known Google certificate", null, null);
    }
}
