/*
 * Binds the home_fragment layout: a CoordinatorLayout root with a collapsing toolbar layout, a
 * Toolbar, an address text, a hint text, a search icon, a tab RecyclerView and a NestedViewPager.
 * inflate creates the tree, and bind looks up the seven children by id in a fixed order, failing
 * on the first one absent. Only then does it build the binding through the private constructor.
 * Callers then work with the views through the public final fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.XCollapsingToolbarLayout;
import com.evbedor.widget.layout.NestedViewPager;

public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final NestedViewPager homePager;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * Root of the tree; bind casts the given view to CoordinatorLayout, which throws
     * ClassCastException for any other root type.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final RecyclerView tabRecycler;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final XCollapsingToolbarLayout toolbarLayout;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private HomeFragmentBinding(
            @NonNull CoordinatorLayout root,
            @NonNull XCollapsingToolbarLayout toolbarLayout,
            @NonNull AppCompatImageView searchIcon,
            @NonNull RecyclerView tabRecycler,
            @NonNull Toolbar titleToolbar,
            @NonNull AppCompatTextView addressText,
            @NonNull AppCompatTextView hintText,
            @NonNull NestedViewPager homePager
    ) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.searchIcon = searchIcon;
        this.tabRecycler = tabRecycler;
        this.titleToolbar = titleToolbar;
        this.addressText = addressText;
        this.hintText = hintText;
        this.homePager = homePager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is created without container layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false keeps the returned view as the layout root rather than the
        // parent; attachment then follows the flag.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out with id holding the id that failed; the lookups run from
        // ctl_home_bar to vp_home_pager, so a missing tv_home_hint is reported only when the five
        // lookups before it succeeded.
        missingId:
        {
            id = R.id.ctl_home_bar;
            XCollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.iv_home_search;
            AppCompatImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.rv_home_tab;
            RecyclerView tabRecycler = rootView.findViewById(id);
            if (tabRecycler == null) {
                break missingId;
            }

            id = R.id.tb_home_title;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = R.id.tv_home_address;
            AppCompatTextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_home_hint;
            AppCompatTextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.vp_home_pager;
            NestedViewPager homePager = rootView.findViewById(id);
            if (homePager == null) {
                break missingId;
            }

            return new HomeFragmentBinding(
                    (CoordinatorLayout) rootView,
                    toolbarLayout,
                    searchIcon,
                    tabRecycler,
                    titleToolbar,
                    addressText,
                    hintText,
                    homePager
            );
        }
        // The failing id is turned into its full resource name, which ends the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
