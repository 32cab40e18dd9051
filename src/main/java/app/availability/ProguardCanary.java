package app.availability;

/**
 * Holds one string constant; the private constructor prevents instantiation.
 */
@k0.j.a.d.e.t.a
public final class ProguardCanary {
    @k0.j.a.d.e.t.a
    public static final String PROGUARD_CANARY = "gms_proguard_canary";

    private ProguardCanary() {
    }
}
