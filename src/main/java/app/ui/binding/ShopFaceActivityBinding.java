/*
 * Binds the shop_face_activity layout: a FrameLayout root with a logo image, a TabLayout, six text
 * views and a NestedViewPager. inflate creates the tree and delegates to bind. bind looks up the
 * nine children in declaration order and either builds the holder with all of them or throws
 * naming the first absent id. Every field is final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evbedor.app.R;
import com.evbedor.widget.layout.NestedViewPager;

public final class ShopFaceActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Bound from R.id.tab. Nothing in this class connects it to viewPager; any pairing between the
   * two is left to callers.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from tv_gz. The lvText, rzText and tsText fields follow the same pattern, each taken
   * from the tv_ id with the matching letters.
   */
  @NonNull
  public final TextView gzText;

  @NonNull
  public final TextView lvText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView rzText;

  @NonNull
  public final TextView tsText;

  @NonNull
  public final NestedViewPager viewPager;

  private ShopFaceActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoImage,
      @NonNull TabLayout tabLayout, @NonNull TextView gzText, @NonNull TextView lvText,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView rzText,
      @NonNull TextView tsText, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.tabLayout = tabLayout;
    this.gzText = gzText;
    this.lvText = lvText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.rzText = rzText;
    this.tsText = tsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFaceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_logo is the first lookup, so a layout lacking both the logo and, say, tv_phone reports
      // iv_logo.
      id = R.id.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView gzText = rootView.findViewById(id);
      if (gzText == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView lvText = rootView.findViewById(id);
      if (lvText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_rz;
      TextView rzText = rootView.findViewById(id);
      if (rzText == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tsText = rootView.findViewById(id);
      if (tsText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast here is the only check on the root's type, and it comes last, after
      // all nine lookups. getRoot later returns this same view.
      return new ShopFaceActivityBinding((FrameLayout) rootView, logoImage, tabLayout, gzText,
          lvText, nameText, phoneText, rzText, tsText, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_rz
    // shows up as an id/tv_rz name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShopFaceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFaceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment follows separately and dereferences
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_face_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
