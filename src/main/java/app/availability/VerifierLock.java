/*
 * Empty final class; PackageSignatureVerifier synchronizes on its class object and keeps one
 * shared instance.
 */
package app.availability;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class VerifierLock {
}
