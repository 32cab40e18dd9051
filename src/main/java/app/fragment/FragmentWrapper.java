/*
 * Exposes a platform android.app.Fragment through the IFragment binder interface, so
 * FragmentStub's dispatchTransaction ends in plain calls on the wrapped fragment. Object results
 * are boxed with ObjectWrapper.wrap, and related fragments are passed back through wrap so they
 * become IFragment too. Incoming IObjectWrapper views are unwrapped and cast to View. Instances
 * come only from the static wrap factory, since the constructor is private.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.annotation.KeepForSdk;

import client.connection.Preconditions;

import compat.annotation.Nullable2;
import compat.annotation.ParseResult;

@SuppressLint({"NewApi"})
@KeepForSdk
public final class FragmentWrapper extends IFragment.FragmentStub {
	
	// Assigned only by the constructor, which only wrap calls and only with a non-null fragment.
	private Fragment fragment;
	
	private FragmentWrapper(Fragment fragment) {
		this.fragment = fragment;
	}
	
    @ParseResult
    @KeepForSdk
	public static FragmentWrapper wrap(@ParseResult Fragment fragment) {
		// A null fragment gives null instead of a wrapper, so getTargetFragment and
		// getParentFragment report a missing fragment as null.
		return fragment != null ? new FragmentWrapper(fragment) : null;
	}

	@Nullable2
	@Override
	public final IObjectWrapper getActivity() {
		return ObjectWrapper.wrap(this.fragment.getActivity());
	}

	@ParseResult
	@Override
	public final Bundle getArguments() {
		return this.fragment.getArguments();
	}

	@Override
	public final int getId() {
		return fragment.getId();
	}

	@Override
	public final boolean isRemoving() {
		return fragment.isRemoving();
	}

	@Nullable2
	@Override
	public final IObjectWrapper getResources() {
		return ObjectWrapper.wrap(this.fragment.getResources());
	}

	@Override
	public final boolean isResumed() {
		return fragment.isResumed();
	}

	@Override
	public final boolean isHidden() {
		return fragment.isHidden();
	}

	@ParseResult
	@Override
	public final IFragment getTargetFragment() {
		return wrap(fragment.getTargetFragment());
	}

	@Override
	public final boolean isInLayout() {
		return fragment.isInLayout();
	}

	@Override
	public final void unregisterForContextMenu(@Nullable2 IObjectWrapper view) {
		// A wrapped object that is not a View fails this cast with ClassCastException;
		// checkNotNull runs before the fragment sees the view.
		final View view2 = (View) ObjectWrapper.unwrap(view);
		Preconditions.checkNotNull(view2);
		fragment.unregisterForContextMenu(view2);

	}

	@ParseResult
	@Override
	public final String getTag() {
		return fragment.getTag();
	}

	@Override
	public final void setHasOptionsMenu(boolean hasOptionsMenu) {
		fragment.setHasOptionsMenu(hasOptionsMenu);
	}

	@Override
	public final void setMenuVisibility(boolean menuVisibility) {
		fragment.setMenuVisibility(menuVisibility);
	}

	@Override
	public final void setRetainInstance(boolean retain) {
		fragment.setRetainInstance(retain);
	}

	@Override
	public final void startActivity(@Nullable2 Intent intent) {
		// The Intent comes unchanged from the parcel and may be null.
		fragment.startActivity(intent);
	}

	@Override
	public final void startActivityForResult(@Nullable2 Intent intent, int requestCode) {
		// requestCode is passed through as read from the parcel, so the fragment sees the caller's
		// value.
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	public final void registerForContextMenu(@Nullable2 IObjectWrapper view) {
		// Same unwrap, cast and check as unregisterForContextMenu.
		final View view2 = (View) ObjectWrapper.unwrap(view);
		Preconditions.checkNotNull(view2);
		fragment.registerForContextMenu(view2);

	}

	@Override
	public final boolean isAdded() {
		return fragment.isAdded();
	}

	@Override
	public final boolean isDetached() {
		return fragment.isDetached();
	}

	@ParseResult
	@Override
	public final IFragment getParentFragment() {
		// Goes through wrap, so a fragment with no parent yields null.
		return wrap(this.fragment.getParentFragment());
	}

	@Override
	public final boolean getRetainInstance() {
		return fragment.getRetainInstance();
	}

	@Override
	public final void setUserVisibleHint(boolean hint) {
		fragment.setUserVisibleHint(hint);
	}

	@Override
	public final boolean isVisible() {
		return fragment.isVisible();
	}

	@Override
	public final boolean getUserVisibleHint() {
		return fragment.getUserVisibleHint();
	}

	@Override
	public final int getTargetRequestCode() {
		return fragment.getTargetRequestCode();
	}

	@Nullable2
	@Override
	public final IObjectWrapper getView() {
		return ObjectWrapper.wrap(this.fragment.getView());
	}

}
