package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;

import f0.o0.c_2;

/**
 * The layout's root is the RecyclerView itself, so getRoot() and recyclerView always return the
 * same object.
 */
public final class BottomSelectDialogBinding implements c_2 {
  @f0.b.o0_2
  private final RecyclerView rootView;

  @f0.b.o0_2
  public final RecyclerView recyclerView;

  private BottomSelectDialogBinding(@f0.b.o0_2 RecyclerView rootView,
      @f0.b.o0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @f0.b.o0_2
  public RecyclerView getRoot() {
    return rootView;
  }

  @f0.b.o0_2
  public static BottomSelectDialogBinding inflate(@f0.b.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f0.b.o0_2
  public static BottomSelectDialogBinding inflate(@f0.b.o0_2 LayoutInflater inflater,
      @f0.b.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent with
    // a null parent throws.
    View root = inflater.inflate(R.layout.bottem_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f0.b.o0_2
  public static BottomSelectDialogBinding bind(@f0.b.o0_2 View rootView) {
    // Explicit check, because no lookup call runs that would fail on null first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BottomSelectDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
