/*
 * Binder interface for remote access to a fragment's state and a few of its actions. FragmentStub
 * receives transactions, decodes the opcode, reads any arguments from src, calls the matching
 * interface method and writes the reply to dest. asInterface turns an IBinder back into an
 * IFragment: the local object when queryLocalInterface finds one, and a FragmentProxy otherwise.
 * FragmentWrapper is the concrete stub, so on the receiving side each opcode ends in a call on a
 * real fragment.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderStub;
import app.binder.ParcelHelper;

import compat.annotation.Nullable2;
import compat.annotation.ParseResult;

public interface IFragment extends IInterface
{
    abstract class FragmentStub extends BinderStub
            implements IFragment {

        public FragmentStub() {
            // queryLocalInterface in asInterface uses the same literal, so the two must stay
            // equal.
            super("k0.j.a.d.f.c");
        }

        @Override
        public final boolean dispatchTransaction(int opcode, @Nullable2 Parcel src, @Nullable2 Parcel dest, int flags) throws RemoteException {
            switch (opcode) {
                case 2: {
                    IObjectWrapper activity = getActivity();
                    // The status goes first, so a caller reading the reply with
                    // Parcel.readException finds it before the result.
                    dest.writeNoException();
                    ParcelHelper.writeStrongInterface(dest, activity);
                    break;
                }
                case 3: {
                    Bundle arguments = getArguments();
                    dest.writeNoException();
                    // Arguments can be null; writeTypedObject takes whatever getArguments returns.
                    ParcelHelper.writeTypedObject(dest, arguments);
                    break;
                }
                case 4: {
                    int id = getId();
                    dest.writeNoException();
                    dest.writeInt(id);
                    break;
                }
                case 5: {
                    IFragment parentFragment = getParentFragment();
                    dest.writeNoException();
                    ParcelHelper.writeStrongInterface(dest, parentFragment);
                    break;
                }
                case 6: {
                    IObjectWrapper resources = getResources();
                    dest.writeNoException();
                    ParcelHelper.writeStrongInterface(dest, resources);
                    break;
                }
                case 7: {
                    boolean retainInstance = getRetainInstance();
                    dest.writeNoException();
                    // Booleans go through ParcelHelper, so the caller must read them with the
                    // matching readBoolean.
                    ParcelHelper.writeBoolean(dest, retainInstance);
                    break;
                }
                case 8: {
                    String tag = getTag();
                    dest.writeNoException();
                    dest.writeString(tag);
                    break;
                }
                case 9: {
                    IFragment targetFragment = getTargetFragment();
                    dest.writeNoException();
                    ParcelHelper.writeStrongInterface(dest, targetFragment);
                    break;
                }
                case 10: {
                    int targetRequestCode = getTargetRequestCode();
                    dest.writeNoException();
                    dest.writeInt(targetRequestCode);
                    break;
                }
                case 11: {
                    boolean userVisibleHint = getUserVisibleHint();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, userVisibleHint);
                    break;
                }
                case 12: {
                    IObjectWrapper view = getView();
                    dest.writeNoException();
                    ParcelHelper.writeStrongInterface(dest, view);
                    break;
                }
                case 13: {
                    boolean added = isAdded();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, added);
                    break;
                }
                case 14: {
                    boolean detached = isDetached();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, detached);
                    break;
                }
                case 15: {
                    boolean hidden = isHidden();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, hidden);
                    break;
                }
                case 16: {
                    boolean inLayout = isInLayout();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, inLayout);
                    break;
                }
                case 17: {
                    boolean removing = isRemoving();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, removing);
                    break;
                }
                case 18: {
                    boolean resumed = isResumed();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, resumed);
                    break;
                }
                case 19: {
                    boolean visible = isVisible();
                    dest.writeNoException();
                    ParcelHelper.writeBoolean(dest, visible);
                    break;
                }
                case 20: {
                    // A null binder gives a null wrapper through asInterface, and that null is
                    // passed on unchanged.
                    IObjectWrapper asInterface = IObjectWrapper.ObjectWrapperStub.asInterface(src.readStrongBinder());
                    // Runs after the arguments are read and before the call, so the call follows
                    // the check.
                    ParcelHelper.enforceNoDataAvail(src);
                    registerForContextMenu(asInterface);
                    dest.writeNoException();
                    break;
                }

                case 21: {
                    boolean value = ParcelHelper.readBoolean(src);
                    ParcelHelper.enforceNoDataAvail(src);
                    setHasOptionsMenu(value);
                    dest.writeNoException();
                    break;
                }
                case 22: {
                    boolean value = ParcelHelper.readBoolean(src);
                    ParcelHelper.enforceNoDataAvail(src);
                    setMenuVisibility(value);
                    dest.writeNoException();
                    break;
                }
                case 23: {
                    boolean value = ParcelHelper.readBoolean(src);
                    ParcelHelper.enforceNoDataAvail(src);
                    setRetainInstance(value);
                    dest.writeNoException();
                    break;
                }
                case 24: {
                    boolean value = ParcelHelper.readBoolean(src);
                    ParcelHelper.enforceNoDataAvail(src);
                    setUserVisibleHint(value);
                    dest.writeNoException();
                    break;
                }
                case 25: {
                    // Read with Intent.CREATOR through createTypedObject, the counterpart of
                    // writeTypedObject, so the caller must write it as a typed object.
                    Intent intent = (Intent) ParcelHelper.createTypedObject(src, Intent.CREATOR);
                    ParcelHelper.enforceNoDataAvail(src);
                    startActivity(intent);
                    dest.writeNoException();
                    break;
                }
                case 26: {
                    Intent intent2 = (Intent) ParcelHelper.createTypedObject(src, Intent.CREATOR);
                    // Arguments are read in order, Intent then int, so the caller must write them
                    // in that order.
                    int readInt = src.readInt();
                    ParcelHelper.enforceNoDataAvail(src);
                    startActivityForResult(intent2, readInt);
                    dest.writeNoException();
                    break;
                }
                case 27: {
                    IObjectWrapper asInterface2 = IObjectWrapper.ObjectWrapperStub.asInterface(src.readStrongBinder());
                    ParcelHelper.enforceNoDataAvail(src);
                    unregisterForContextMenu(asInterface2);
                    dest.writeNoException();
                    break;
                }
                default:
                    // Unknown opcodes are left unhandled here, and the reply is not touched.
                    return false;
            }
            return true;
        }

        @Nullable2
        public static IFragment asInterface(@Nullable2 IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("k0.j.a.d.f.c");
            // A local object that is not an IFragment falls through to a new FragmentProxy.
            if (queryLocalInterface instanceof IFragment) {
                return (IFragment) queryLocalInterface;
            }
            return new FragmentProxy(iBinder);
        }
    }

	int getId() throws RemoteException;

    @Nullable2
    IObjectWrapper getResources() throws RemoteException;

    /**
     * Null when the fragment has no target, as FragmentWrapper.wrap returns for a missing
     * fragment.
     */
    @ParseResult
    IFragment getTargetFragment() throws RemoteException;

    boolean isRemoving() throws RemoteException;

    @ParseResult
    String getTag() throws RemoteException;

    void startActivity(@Nullable2 Intent intent) throws RemoteException;

    boolean isAdded() throws RemoteException;

    boolean isResumed() throws RemoteException;

    boolean getUserVisibleHint() throws RemoteException;

    @Nullable2
    IObjectWrapper getView() throws RemoteException;

    @Nullable2
    IObjectWrapper getActivity() throws RemoteException;

    boolean isHidden() throws RemoteException;

    boolean isDetached() throws RemoteException;

    /**
     * Null for a fragment with no parent, as FragmentWrapper.wrap returns for a missing fragment.
     */
    @ParseResult
    IFragment getParentFragment() throws RemoteException;

    @ParseResult
    Bundle getArguments() throws RemoteException;

    boolean isInLayout() throws RemoteException;

    boolean getRetainInstance() throws RemoteException;

    boolean isVisible() throws RemoteException;

    int getTargetRequestCode() throws RemoteException;

	/**
	 * The view comes boxed as IObjectWrapper and must unwrap to a View in FragmentWrapper.
	 */
	void registerForContextMenu(@Nullable2 IObjectWrapper view) throws RemoteException;
	
	void setHasOptionsMenu(boolean hasOptionsMenu) throws RemoteException;

	void setMenuVisibility(boolean menuVisibility) throws RemoteException;

	void setRetainInstance(boolean retain) throws RemoteException;

	void setUserVisibleHint(boolean hint) throws RemoteException;

	/**
	 * Sent as opcode 26, with the Intent written before requestCode.
	 */
	void startActivityForResult(@Nullable2 Intent intent, int requestCode) throws RemoteException;

	void unregisterForContextMenu(@Nullable2 IObjectWrapper view) throws RemoteException;

}
