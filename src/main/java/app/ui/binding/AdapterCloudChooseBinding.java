/*
 * Binds the adapter_cloud_choose layout, whose LinearLayout root is itself the container, to typed
 * fields for a check box, its frame and three text views. Inflation goes through bind, which finds
 * each required child by id in order and throws an exception naming the first one missing.
 * Otherwise every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AdapterCloudChooseBinding implements ViewBinding {
    /**
     * Same object as llContainer; both come from the single cast in bind, so either one reaches
     * the row's root.
     */
    private final LinearLayout rootView;
    public final AppCompatCheckBox cbSelector;
    public final FrameLayout flCb;

    public final LinearLayout llContainer;
    public final TextView tvDeviceName;
    public final TextView tvLlsy;
    public final TextView tvState;

    private AdapterCloudChooseBinding(LinearLayout rootView,
                                      AppCompatCheckBox cbSelector,
                                      FrameLayout flCb,
                                      LinearLayout llContainer,
                                      TextView tvDeviceName,
                                      TextView tvLlsy,
                                      TextView tvState) {
        this.rootView = rootView;
        this.cbSelector = cbSelector;
        this.flCb = flCb;
        this.llContainer = llContainer;
        this.tvDeviceName = tvDeviceName;
        this.tvLlsy = tvLlsy;
        this.tvState = tvState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterCloudChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the root, not the parent, reaches bind; a true flag with
     * a null parent throws NullPointerException at addView.
     */
    public static AdapterCloudChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_cloud_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterCloudChooseBinding bind(View rootView) {
        int id;
        // No break targets this label; a null lookup just lets control fall out of the block with
        // id naming that view.
        missingId:
        {
            id = R.id.cb_selector;
            AppCompatCheckBox cbSelector = rootView.findViewById(id);
            if (cbSelector != null) {
                id = R.id.fl_cb;
                FrameLayout flCb = rootView.findViewById(id);
                // No lookup is made for the container, so it is never the view named in the
                // exception; its cast runs only after cb_selector and fl_cb are found, so a
                // wrongly typed root with cb_selector absent yields the missing-view exception
                // instead of ClassCastException.
                if (flCb != null) {
                    // the container is the root view itself
                    LinearLayout llContainer = (LinearLayout) rootView;
                    id = R.id.tv_device_name;
                    TextView tvDeviceName = rootView.findViewById(id);
                    if (tvDeviceName != null) {
                        id = R.id.tv_llsy;
                        TextView tvLlsy = rootView.findViewById(id);
                        if (tvLlsy != null) {
                            id = R.id.tv_state;
                            TextView tvState = rootView.findViewById(id);
                            if (tvState != null) {
                                return new AdapterCloudChooseBinding(llContainer, cbSelector, flCb,
                                        llContainer, tvDeviceName, tvLlsy, tvState);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last attempted lookup, for example tv_llsy when tv_device_name was
        // found but tv_llsy was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
