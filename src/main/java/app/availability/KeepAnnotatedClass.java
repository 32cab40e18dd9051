package app.availability;

import client.connection.y_2;

/**
 * Has no members; only its annotations distinguish it.
 */
@k0.j.a.d.e.t.a
@y_2
public class KeepAnnotatedClass {
}
