/*
 * Binds the message_fragment layout: a LinearLayout root with a Button, a ClearEditText, a
 * FrameLayout, an ImageView, three LinearLayouts and a RecyclerView. bind resolves the eight
 * children by ID and throws on the first missing one, so a returned binding always has every view
 * reference set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.ClearEditText;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ClearEditText etInput;

  /**
   * Found through the ID fm_no_login rather than an ID matching the field name, so any change to
   * that ID in the layout must be mirrored in bind.
   */
  @NonNull
  public final FrameLayout flNoLogin;

  @NonNull
  public final ImageView ivGoAsk;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final RecyclerView recAsk;

  private MessageFragmentBinding(@NonNull LinearLayout root, @NonNull Button btnSend,
      @NonNull ClearEditText etInput, @NonNull FrameLayout flNoLogin,
      @NonNull ImageView ivGoAsk, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llNoLogin,
      @NonNull RecyclerView recAsk) {
    this.root = root;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.flNoLogin = flNoLogin;
    this.ivGoAsk = ivGoAsk;
    this.llInput = llInput;
    this.llMsg = llMsg;
    this.llNoLogin = llNoLogin;
    this.recAsk = recAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching; the flag then decides
    // whether addView runs, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // Remember the first required view that is missing and report it below.
    int id;
    // Lookup order is btnSend, et_input, fm_no_login, iv_go_ask, llInput, ll_msg, ll_no_login,
    // rec_ask; the first null records its ID and breaks to the throw. If both ll_msg and rec_ask
    // are absent, only ll_msg is reported.
    missingId: {
      Button btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        id = R.id.btnSend;
        break missingId;
      }
      ClearEditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        id = R.id.et_input;
        break missingId;
      }
      FrameLayout flNoLogin = rootView.findViewById(R.id.fm_no_login);
      if (flNoLogin == null) {
        id = R.id.fm_no_login;
        break missingId;
      }
      ImageView ivGoAsk = rootView.findViewById(R.id.iv_go_ask);
      if (ivGoAsk == null) {
        id = R.id.iv_go_ask;
        break missingId;
      }
      LinearLayout llInput = rootView.findViewById(R.id.llInput);
      if (llInput == null) {
        id = R.id.llInput;
        break missingId;
      }
      LinearLayout llMsg = rootView.findViewById(R.id.ll_msg);
      if (llMsg == null) {
        id = R.id.ll_msg;
        break missingId;
      }
      LinearLayout llNoLogin = rootView.findViewById(R.id.ll_no_login);
      if (llNoLogin == null) {
        id = R.id.ll_no_login;
        break missingId;
      }
      RecyclerView recAsk = rootView.findViewById(R.id.rec_ask);
      if (recAsk == null) {
        id = R.id.rec_ask;
        break missingId;
      }
      // The cast comes after every lookup succeeds, so a root that is not a LinearLayout throws a
      // ClassCastException instead of the missing-view exception.
      return new MessageFragmentBinding((LinearLayout) rootView, btnSend, etInput, flNoLogin,
          ivGoAsk, llInput, llMsg, llNoLogin, recAsk);
    }
    // getResourceName returns the package:type/entry form, and that string is appended to the
    // fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
