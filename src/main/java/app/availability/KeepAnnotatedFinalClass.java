package app.availability;

import client.connection.y_2;

/**
 * Same annotations as KeepAnnotatedClass, but final so it cannot be subclassed.
 */
@k0.j.a.d.e.t.a
@y_2
public final class KeepAnnotatedFinalClass {
}
