package app.availability;

import util.misc.d0_2;

/**
 * Has no members; PackageSignatureVerifier creates one shared instance on first use.
 */
@d0_2
public final class VerifierLock {
}
