/*
 * Binds the activity_my_yjh layout, whose root is a FrameLayout with the single required child
 * iv_empty. bind throws with that ID's name if the child is absent, and otherwise returns a
 * binding whose getRoot is the given root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

/**
 * Instances exist only through inflate or bind, since the constructor is private.
 */
public final class MyYjhBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    private MyYjhBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEmpty) {
      this.rootView = rootView;
      this.ivEmpty = ivEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static MyYjhBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static MyYjhBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      View root = inflater.inflate(R.layout.activity_my_yjh, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static MyYjhBinding bind(@NonNull View rootView) {
      // A missing view breaks out to the exception below.
      int id;
      missingId: {
        id = R.id.iv_empty;
        ImageView ivEmpty = rootView.findViewById(id);
        if (ivEmpty == null) {
          break missingId;
        }

        // A root that is not a FrameLayout fails here with ClassCastException, after iv_empty was
        // found.
        return new MyYjhBinding((FrameLayout) rootView, ivEmpty);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
