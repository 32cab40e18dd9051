/*
 * Publishes a shared array holding the primary and secondary known certificates.
 */
package app.availability;

import util.misc.InternalUse;

@InternalUse
public final class BytesTable {

  public static final Certificate[] entries = { KnownCertificates.primary, KnownCertificates.secondary
  };
}
