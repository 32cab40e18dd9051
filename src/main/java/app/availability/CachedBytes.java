package app.availability;

import java.lang.ref.WeakReference;

/**
 * Certificate subclass that caches the return value of
 * {@link #computeBytes} behind a weak reference.
 */
public abstract class CachedBytes extends GoogleCertificate {
  /**
   * Shared empty reference, so cachedRef is never null and the first get() returns null, which
   * forces the first computeBytes call.
   */
  private static final WeakReference EMPTY_REF = new WeakReference(null);

  private WeakReference cachedRef;

  /**
   * Creates a new instance.
   *
   * @param certificateBytes the bytes handed to {@link Certificate}.
   */
  public CachedBytes(byte[] certificateBytes) {
    super(certificateBytes);

    cachedRef = EMPTY_REF;
  }

  @Override
  public final byte[] getCertificateBytes() {
    synchronized (this) {
      // Holding the array in a local keeps it reachable between the null check and the return.
      byte[] certBytes = (byte[]) cachedRef.get();
      if (certBytes == null) {
        certBytes = computeBytes();
        cachedRef = new WeakReference(certBytes);
      }
      return certBytes;
    }
  }

  /**
   * Computes the bytes again whenever the cached copy has been collected.
   *
   * @return the certificate bytes.
   */
  public abstract byte[] computeBytes();
}
