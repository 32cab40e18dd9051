/*
 * Builds two fixed package-verifier option sets once, when the class loads. The first is for the
 * services package and the second for the vending package. Each sets a package name, a minimum
 * stamped version, and separate test and production certificate sets.
 */
package app.availability;

import com.google.errorprone.annotations.RestrictedInheritance;

import java.util.HashMap;

import app.availability.annotation.KeepForSdk;
import client.connection.KeepAnnotation;
import app.internal.common.SignatureUtil;

@KeepForSdk
@RestrictedInheritance(allowedOnPath = ".*javatests/com/google/android/gmscore/integ/client/common/robolectric/.*", explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.", link = "go/gmscore-restrictedinheritance")
@KeepAnnotation
public class ClientConfig {
    private static final PackageVerifierOptions servicesOptions;
    private static final PackageVerifierOptions vendingOptions;
    private static final HashMap sPronames = new HashMap<>();

    static {
        // The services options combine two certificate sources for each of the test and production
        // sets.
        PackageVerifierOptionsBuilder servicesBuilder = new PackageVerifierOptionsBuilder();
        servicesBuilder.setPackageName("com.google.android.gms");
        servicesBuilder.setMinimumStampedVersion(204200000L);
        servicesBuilder.setTestCerts(SignatureUtil.combineCerts(ByteSources.testCerts.getCertificateBytes(), ByteSources.testCertsAlt.getCertificateBytes()));
        servicesBuilder.setProdCerts(SignatureUtil.combineCerts(ByteSources.prodCerts.getCertificateBytes(), ByteSources.prodCertsAlt.getCertificateBytes()));
        servicesOptions = servicesBuilder.build();
        PackageVerifierOptionsBuilder vendingBuilder = new PackageVerifierOptionsBuilder();
        vendingBuilder.setPackageName("com.android.vending");
        vendingBuilder.setMinimumStampedVersion(82240000L);
        // The vending options use a single certificate source for each set, unlike the services
        // options.
        vendingBuilder.setTestCerts(SignatureUtil.singleCerts(ByteSources.testCerts.getCertificateBytes()));
        vendingBuilder.setProdCerts(SignatureUtil.singleCerts(ByteSources.prodCerts.getCertificateBytes()));
        vendingOptions = vendingBuilder.build();
    }
}
