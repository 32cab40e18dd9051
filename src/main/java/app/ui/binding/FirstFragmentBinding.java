/*
 * Holds direct references to the views of the first_fragment layout, whose root is a FrameLayout
 * holding list, banner, refresh-container and video-player views alongside text, image and
 * linear-layout children. inflate builds the tree and hands its root to bind; bind can also take a
 * tree inflated elsewhere. bind looks up every child by id in a fixed order, casts each to its
 * field type and calls the private constructor only when none is missing. Every field is final and
 * set once, so the binding reflects the tree as it was when bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import xyz.doikki.videoplayer.player.VideoView;

public final class FirstFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot(); it is not looked up by id but is the view passed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.banner and cast to Banner, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final Banner banner;

  /**
   * Declared as TextView, so the cast in bind accepts any TextView subclass under et_search, an
   * editable field included.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView icWeather;

  /**
   * This field and the other Unread fields are typed View and skip the cast, so any view class
   * under their ids is accepted.
   */
  @NonNull
  public final View iv1Unread;

  @NonNull
  public final View iv2Unread;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final View iv3Unread;

  @NonNull
  public final View iv4Unread;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTqType;

  @NonNull
  public final ImageView ivTqqq;

  @NonNull
  public final ImageView ivWarning;

  /**
   * The numbered layouts are separate lookups; each must exist under its own id or bind fails on
   * the first missing one.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout llWeatherNow;

  @NonNull
  public final LinearLayout llZd;

  /**
   * Both lists are only held here, cast to RecyclerView; the binding sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView recTabView;

  @NonNull
  public final RecyclerView recWeather;

  /**
   * Cast to SmartRefreshLayout and held as found, with no listener wired by the binding.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJsInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningInfo;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherInfo;

  @NonNull
  public final TextView tvWeatherInfo1;

  @NonNull
  public final TextView tvWeatherType;

  /**
   * Last lookup in bind, so it is reached only if every earlier id was found.
   */
  @NonNull
  public final VideoView videoCamera;

  /**
   * Private, so instances come only from bind after every lookup returned non-null. The arguments
   * are stored as given, in the same order as the fields.
   */
  private FirstFragmentBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull TextView etSearch, @NonNull ImageView icWeather, @NonNull View iv1Unread,
      @NonNull View iv2Unread, @NonNull ImageView iv3, @NonNull View iv3Unread,
      @NonNull View iv4Unread, @NonNull ImageView ivImg, @NonNull ImageView ivScan,
      @NonNull ImageView ivTqType, @NonNull ImageView ivTqqq, @NonNull ImageView ivWarning,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llWarning,
      @NonNull LinearLayout llWeather, @NonNull LinearLayout llWeatherNow,
      @NonNull LinearLayout llZd, @NonNull RecyclerView recTabView,
      @NonNull RecyclerView recWeather, @NonNull SmartRefreshLayout smart,
      @NonNull TextView tvAddress, @NonNull TextView tvJsInfo, @NonNull TextView tvLocation,
      @NonNull TextView tvMsg, @NonNull TextView tvSearch, @NonNull TextView tvWarning,
      @NonNull TextView tvWarningInfo, @NonNull TextView tvWeather,
      @NonNull TextView tvWeatherInfo, @NonNull TextView tvWeatherInfo1,
      @NonNull TextView tvWeatherType, @NonNull VideoView videoCamera) {
    this.rootView = rootView;
    this.banner = banner;
    this.etSearch = etSearch;
    this.icWeather = icWeather;
    this.iv1Unread = iv1Unread;
    this.iv2Unread = iv2Unread;
    this.iv3 = iv3;
    this.iv3Unread = iv3Unread;
    this.iv4Unread = iv4Unread;
    this.ivImg = ivImg;
    this.ivScan = ivScan;
    this.ivTqType = ivTqType;
    this.ivTqqq = ivTqqq;
    this.ivWarning = ivWarning;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llInfo = llInfo;
    this.llLocation = llLocation;
    this.llMore = llMore;
    this.llTitle = llTitle;
    this.llWarning = llWarning;
    this.llWeather = llWeather;
    this.llWeatherNow = llWeatherNow;
    this.llZd = llZd;
    this.recTabView = recTabView;
    this.recWeather = recWeather;
    this.smart = smart;
    this.tvAddress = tvAddress;
    this.tvJsInfo = tvJsInfo;
    this.tvLocation = tvLocation;
    this.tvMsg = tvMsg;
    this.tvSearch = tvSearch;
    this.tvWarning = tvWarning;
    this.tvWarningInfo = tvWarningInfo;
    this.tvWeather = tvWeather;
    this.tvWeatherInfo = tvWeatherInfo;
    this.tvWeatherInfo1 = tvWeatherInfo1;
    this.tvWeatherType = tvWeatherType;
    this.videoCamera = videoCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the caller to add the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent used only to build the root's layout params.
    // Attachment is done separately just below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.first_fragment, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view, the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups stop at the first miss, so when several ids are missing only the earliest in this
    // sequence is reported.
    missingId: {
      id = R.id.banner;
      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = (TextView) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_weather;
      ImageView icWeather = (ImageView) rootView.findViewById(id);
      if (icWeather == null) {
        break missingId;
      }

      id = R.id.iv_1_unread;
      // No cast on the Unread lookups: each result is stored as a plain View.
      View iv1Unread = rootView.findViewById(id);
      if (iv1Unread == null) {
        break missingId;
      }

      id = R.id.iv_2_unread;
      View iv2Unread = rootView.findViewById(id);
      if (iv2Unread == null) {
        break missingId;
      }

      id = R.id.iv_3;
      // Unlike the Unread views beside it, iv_3 is cast to ImageView, so another view class under
      // that id fails with a ClassCastException.
      ImageView iv3 = (ImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_3_unread;
      View iv3Unread = rootView.findViewById(id);
      if (iv3Unread == null) {
        break missingId;
      }

      id = R.id.iv_4_unread;
      View iv4Unread = rootView.findViewById(id);
      if (iv4Unread == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_tq_type;
      ImageView ivTqType = (ImageView) rootView.findViewById(id);
      if (ivTqType == null) {
        break missingId;
      }

      id = R.id.iv_tqqq;
      ImageView ivTqqq = (ImageView) rootView.findViewById(id);
      if (ivTqqq == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = (ImageView) rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = (LinearLayout) rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = (LinearLayout) rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = (LinearLayout) rootView.findViewById(id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = (LinearLayout) rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.ll_weather_now;
      LinearLayout llWeatherNow = (LinearLayout) rootView.findViewById(id);
      if (llWeatherNow == null) {
        break missingId;
      }

      id = R.id.ll_zd;
      LinearLayout llZd = (LinearLayout) rootView.findViewById(id);
      if (llZd == null) {
        break missingId;
      }

      id = R.id.rec_tab_view;
      // A view under rec_tab_view that is not a RecyclerView fails this cast instead of breaking
      // out of the block.
      RecyclerView recTabView = (RecyclerView) rootView.findViewById(id);
      if (recTabView == null) {
        break missingId;
      }

      id = R.id.rec_weather;
      RecyclerView recWeather = (RecyclerView) rootView.findViewById(id);
      if (recWeather == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = (SmartRefreshLayout) rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_js_info;
      TextView tvJsInfo = (TextView) rootView.findViewById(id);
      if (tvJsInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = (TextView) rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning_info;
      TextView tvWarningInfo = (TextView) rootView.findViewById(id);
      if (tvWarningInfo == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_info;
      TextView tvWeatherInfo = (TextView) rootView.findViewById(id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.tv_weather_info_1;
      // tv_weather_info_1 is a separate id from tv_weather_info; each needs its own view, and a
      // miss here reports only this one.
      TextView tvWeatherInfo1 = (TextView) rootView.findViewById(id);
      if (tvWeatherInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_weather_type;
      TextView tvWeatherType = (TextView) rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      id = R.id.video_camera;
      VideoView videoCamera = (VideoView) rootView.findViewById(id);
      if (videoCamera == null) {
        break missingId;
      }

      // Only reached when all lookups found their views. The root is cast to FrameLayout here, so
      // a root of another class fails only after every child was found.
      return new FirstFragmentBinding((FrameLayout) rootView, banner, etSearch, icWeather,
          iv1Unread, iv2Unread, iv3, iv3Unread, iv4Unread, ivImg, ivScan, ivTqType, ivTqqq,
          ivWarning, ll1, ll2, ll3, ll4, llInfo, llLocation, llMore, llTitle, llWarning, llWeather,
          llWeatherNow, llZd, recTabView, recWeather, smart, tvAddress, tvJsInfo, tvLocation, tvMsg,
          tvSearch, tvWarning, tvWarningInfo, tvWeather, tvWeatherInfo, tvWeatherInfo1,
          tvWeatherType, videoCamera);
    }
    // Turns the id kept from the failed lookup into its resource name; for example, a missing
    // video_camera gives a message ending in id/video_camera.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
