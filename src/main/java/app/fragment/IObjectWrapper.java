/*
 * Binder interface for an opaque wrapped object that declares no methods beyond IInterface.
 * asInterface returns the local IObjectWrapper when queryLocalInterface finds one and a new
 * ObjectWrapperProxy otherwise.
 */
package app.fragment;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderStub;

import compat.annotation.Nullable2;

public interface IObjectWrapper extends IInterface
{
    abstract class ObjectWrapperStub extends BinderStub
            implements IObjectWrapper {

        public ObjectWrapperStub() {
            super("k0.j.a.d.f.d");
        }

        @Nullable2
        public static IObjectWrapper asInterface(@Nullable2 IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("k0.j.a.d.f.d");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
