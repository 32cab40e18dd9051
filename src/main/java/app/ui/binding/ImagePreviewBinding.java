/*
 * Collects the dot indicator, the text indicator and the PhotoViewPager of image_preview_activity
 * under its FrameLayout root. inflate creates the tree, and bind resolves the three children in a
 * fixed order. bind returns a binding only when all three are present and otherwise throws with
 * the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ImagePreviewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatTextView indicatorText;

  @NonNull
  public final PhotoViewPager pager;

  private ImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull AppCompatTextView indicatorText,
      @NonNull PhotoViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorText = indicatorText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The order of the three checks decides which ID is reported: with both the text indicator and
    // the pager missing, the break happens at tv_image_preview_indicator and the pager is never
    // looked up.
    missingId: {
      id = R.id.ci_image_preview_indicator;
      CircleIndicator indicator = rootView.findViewById(R.id.ci_image_preview_indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_image_preview_indicator;
      AppCompatTextView indicatorText = rootView.findViewById(R.id.tv_image_preview_indicator);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.vp_image_preview_pager;
      PhotoViewPager pager = rootView.findViewById(R.id.vp_image_preview_pager);
      if (pager == null) {
        break missingId;
      }

      return new ImagePreviewBinding((FrameLayout) rootView, indicator, indicatorText, pager);
    }
    // Reached only by a break; id then names the view whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own FrameLayout, not parent.
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
