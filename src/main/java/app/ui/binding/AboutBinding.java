/*
 * Holds direct references to the views of the about_activity layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * searches for eight required views in a fixed order and hands them, with the root, to the private
 * constructor. The first view it cannot find stops the search and becomes a NullPointerException
 * naming that ID, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;

 public final class AboutBinding implements ViewBinding {

	@androidx.annotation.NonNull
	public final SettingBar personInfoList;
	@androidx.annotation.NonNull
	public final SettingBar shard;
	@androidx.annotation.NonNull
	public final SettingBar thirdShard;
	@androidx.annotation.NonNull
	public final SettingBar update;
	@androidx.annotation.NonNull
	public final SettingBar xy;
	@androidx.annotation.NonNull
	public final SettingBar ys;
	@androidx.annotation.NonNull
	public final TextView beAn;
	@androidx.annotation.NonNull
	public final TextView version;
	@androidx.annotation.NonNull
  private final FrameLayout rootView;

  private AboutBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull SettingBar personInfoList, @androidx.annotation.NonNull SettingBar shard,
      @androidx.annotation.NonNull SettingBar thirdShard, @androidx.annotation.NonNull SettingBar update,
      @androidx.annotation.NonNull SettingBar xy, @androidx.annotation.NonNull SettingBar ys, @androidx.annotation.NonNull TextView beAn,
      @androidx.annotation.NonNull TextView version) {
    this.rootView = rootView;
    this.personInfoList = personInfoList;
    this.shard = shard;
    this.thirdShard = thirdShard;
    this.update = update;
    this.xy = xy;
    this.ys = ys;
    this.beAn = beAn;
    this.version = version;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are not applied, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, for bind to
    // search, while the parent still supplies layout parameters. A true attachToParent with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AboutBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Each step sets id before searching, so at a break id names the first missing view in this
    // order. For example, with sb_person_info_list found and sb_shard absent, the message ends
    // with sb_shard in package:id/name form.
    missingId: {
      id = R.id.sb_person_info_list;
      SettingBar personInfoList = rootView.findViewById(id);
      if (personInfoList == null) {
        break missingId;
      }

      id = R.id.sb_shard;
      SettingBar shard = rootView.findViewById(id);
      if (shard == null) {
        break missingId;
      }

      id = R.id.sb_third_shard;
      SettingBar thirdShard = rootView.findViewById(id);
      if (thirdShard == null) {
        break missingId;
      }

      id = R.id.sb_update;
      SettingBar update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.sb_xy;
      SettingBar xy = rootView.findViewById(id);
      if (xy == null) {
        break missingId;
      }

      id = R.id.sb_ys;
      SettingBar ys = rootView.findViewById(id);
      if (ys == null) {
        break missingId;
      }

      id = R.id.tv_be_an;
      TextView beAn = rootView.findViewById(id);
      if (beAn == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new AboutBinding((FrameLayout) rootView, personInfoList, shard, thirdShard, update, xy,
          ys, beAn, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
