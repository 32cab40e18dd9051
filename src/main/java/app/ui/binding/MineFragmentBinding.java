/*
 * Holds typed references to the eighteen buttons of the mine_fragment layout under its
 * LinearLayout root, so callers reach each button through a field instead of looking it up again.
 * An instance comes either from inflate, which builds the view tree and hands its root to bind, or
 * from bind called directly on a tree that already exists. bind resolves every button before the
 * private constructor runs. A returned binding therefore has all fields set, and a layout lacking
 * any button raises an exception naming the absent ID instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMineAbout;

  @NonNull
  public final AppCompatButton btnMineBrowser;

  @NonNull
  public final AppCompatButton btnMineChange;

  @NonNull
  public final AppCompatButton btnMineCrash;

  @NonNull
  public final AppCompatButton btnMineDialog;

  @NonNull
  public final AppCompatButton btnMineForget;

  @NonNull
  public final AppCompatButton btnMineGuide;

  @NonNull
  public final AppCompatButton btnMineHint;

  @NonNull
  public final AppCompatButton btnMineImagePreview;

  @NonNull
  public final AppCompatButton btnMineImageSelect;

  @NonNull
  public final AppCompatButton btnMineLogin;

  @NonNull
  public final AppCompatButton btnMinePay;

  @NonNull
  public final AppCompatButton btnMinePersonal;

  @NonNull
  public final AppCompatButton btnMineRegister;

  @NonNull
  public final AppCompatButton btnMineReset;

  @NonNull
  public final AppCompatButton btnMineSetting;

  @NonNull
  public final AppCompatButton btnMineVideoPlay;

  @NonNull
  public final AppCompatButton btnMineVideoSelect;

  /**
   * Stores the views exactly as bind resolved them and checks nothing itself, so the non-null
   * guarantee on every field rests on bind having verified each lookup first.
   */
  private MineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMineAbout, @NonNull AppCompatButton btnMineBrowser,
      @NonNull AppCompatButton btnMineChange, @NonNull AppCompatButton btnMineCrash,
      @NonNull AppCompatButton btnMineDialog, @NonNull AppCompatButton btnMineForget,
      @NonNull AppCompatButton btnMineGuide, @NonNull AppCompatButton btnMineHint,
      @NonNull AppCompatButton btnMineImagePreview,
      @NonNull AppCompatButton btnMineImageSelect, @NonNull AppCompatButton btnMineLogin,
      @NonNull AppCompatButton btnMinePay, @NonNull AppCompatButton btnMinePersonal,
      @NonNull AppCompatButton btnMineRegister, @NonNull AppCompatButton btnMineReset,
      @NonNull AppCompatButton btnMineSetting, @NonNull AppCompatButton btnMineVideoPlay,
      @NonNull AppCompatButton btnMineVideoSelect) {
    this.rootView = rootView;
    this.btnMineAbout = btnMineAbout;
    this.btnMineBrowser = btnMineBrowser;
    this.btnMineChange = btnMineChange;
    this.btnMineCrash = btnMineCrash;
    this.btnMineDialog = btnMineDialog;
    this.btnMineForget = btnMineForget;
    this.btnMineGuide = btnMineGuide;
    this.btnMineHint = btnMineHint;
    this.btnMineImagePreview = btnMineImagePreview;
    this.btnMineImageSelect = btnMineImageSelect;
    this.btnMineLogin = btnMineLogin;
    this.btnMinePay = btnMinePay;
    this.btnMinePersonal = btnMinePersonal;
    this.btnMineRegister = btnMineRegister;
    this.btnMineReset = btnMineReset;
    this.btnMineSetting = btnMineSetting;
    this.btnMineVideoPlay = btnMineVideoPlay;
    this.btnMineVideoSelect = btnMineVideoSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, which is what a fragment hands back as its content
    // view.
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root,
    // while attaching is left to the explicit addView below; a caller passing true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted lookup, so after a break it names exactly the
    // first view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, and only when all succeed does control
    // reach the return, skipping the throw below. Lookups run in alphabetical order of ID name, so
    // if both btn_mine_login and btn_mine_pay are absent, the message names btn_mine_login.
    missingId: {
      id = R.id.btn_mine_about;
      // findViewById searches rootView and all its descendants, and its result is cast to the
      // assignment type, so a view with this ID but another class fails with ClassCastException
      // rather than the missing-ID message.
      AppCompatButton btnMineAbout = rootView.findViewById(id);
      if (btnMineAbout == null) {
        break missingId;
      }

      id = R.id.btn_mine_browser;
      AppCompatButton btnMineBrowser = rootView.findViewById(id);
      if (btnMineBrowser == null) {
        break missingId;
      }

      id = R.id.btn_mine_change;
      AppCompatButton btnMineChange = rootView.findViewById(id);
      if (btnMineChange == null) {
        break missingId;
      }

      id = R.id.btn_mine_crash;
      AppCompatButton btnMineCrash = rootView.findViewById(id);
      if (btnMineCrash == null) {
        break missingId;
      }

      id = R.id.btn_mine_dialog;
      AppCompatButton btnMineDialog = rootView.findViewById(id);
      if (btnMineDialog == null) {
        break missingId;
      }

      id = R.id.btn_mine_forget;
      AppCompatButton btnMineForget = rootView.findViewById(id);
      if (btnMineForget == null) {
        break missingId;
      }

      id = R.id.btn_mine_guide;
      AppCompatButton btnMineGuide = rootView.findViewById(id);
      if (btnMineGuide == null) {
        break missingId;
      }

      id = R.id.btn_mine_hint;
      AppCompatButton btnMineHint = rootView.findViewById(id);
      if (btnMineHint == null) {
        break missingId;
      }

      id = R.id.btn_mine_image_preview;
      AppCompatButton btnMineImagePreview = rootView.findViewById(id);
      if (btnMineImagePreview == null) {
        break missingId;
      }

      id = R.id.btn_mine_image_select;
      AppCompatButton btnMineImageSelect = rootView.findViewById(id);
      if (btnMineImageSelect == null) {
        break missingId;
      }

      id = R.id.btn_mine_login;
      AppCompatButton btnMineLogin = rootView.findViewById(id);
      if (btnMineLogin == null) {
        break missingId;
      }

      id = R.id.btn_mine_pay;
      AppCompatButton btnMinePay = rootView.findViewById(id);
      if (btnMinePay == null) {
        break missingId;
      }

      id = R.id.btn_mine_personal;
      AppCompatButton btnMinePersonal = rootView.findViewById(id);
      if (btnMinePersonal == null) {
        break missingId;
      }

      id = R.id.btn_mine_register;
      AppCompatButton btnMineRegister = rootView.findViewById(id);
      if (btnMineRegister == null) {
        break missingId;
      }

      id = R.id.btn_mine_reset;
      AppCompatButton btnMineReset = rootView.findViewById(id);
      if (btnMineReset == null) {
        break missingId;
      }

      id = R.id.btn_mine_setting;
      AppCompatButton btnMineSetting = rootView.findViewById(id);
      if (btnMineSetting == null) {
        break missingId;
      }

      id = R.id.btn_mine_video_play;
      AppCompatButton btnMineVideoPlay = rootView.findViewById(id);
      if (btnMineVideoPlay == null) {
        break missingId;
      }

      id = R.id.btn_mine_video_select;
      AppCompatButton btnMineVideoSelect = rootView.findViewById(id);
      if (btnMineVideoSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; calling bind on a tree
      // with any other root type throws ClassCastException once all lookups have passed.
      return new MineFragmentBinding((LinearLayout) rootView, btnMineAbout, btnMineBrowser,
          btnMineChange, btnMineCrash, btnMineDialog, btnMineForget, btnMineGuide, btnMineHint,
          btnMineImagePreview, btnMineImageSelect, btnMineLogin, btnMinePay, btnMinePersonal,
          btnMineRegister, btnMineReset, btnMineSetting, btnMineVideoPlay, btnMineVideoSelect);
    }
    // getResourceName gives the full name in package:type/entry form, so for a missing login
    // button the message ends in id/btn_mine_login.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing null was dereferenced, so code that wants
    // to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
