/*
 * Shows a paged list of videos for the id passed in the arguments and plays one row at a time
 * inline, by moving a single shared VideoView into the tapped row's container. Pull-to-refresh and
 * load-more set `page` and then call loadVideos, whose callback fills the adapter and closes the
 * refresh layout's spinner. playPosition builds the proxied stream url, attaches the row's control
 * component and starts playback, and releasePlayer stops it. When the player reports play state 0,
 * resumePosition takes the playing row, and onResume replays that row. setupPlayer runs in
 * initView, so the controller is attached before any row can be tapped.
 */
package app.ui.mine
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import timber.log.Timber
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppConfig
import app.ui.binding.OrderFragmentBinding
import app.player.ProxyHelper
import com.evbedor.app.player.PlayerFactoryHelper
import app.ui.adapter.VideoRecyclerViewAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.FindVideo
import com.evbedor.app.http.api.VideoInfo
import com.evbedor.app.http.model.HttpListData
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.Call
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

open class OrderVideoFragment : BaseFragment<BaseActivity>(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * Stores labelValue under "id". initView reads it back into orderId with `!!`, so the
         * fragment must be created through this factory.
         */
        fun newInstance(labelValue:String): OrderVideoFragment {
            val args = Bundle()
            val fragment = OrderVideoFragment()
            args.putString("id",labelValue)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Binds to the view already inflated from getLayoutId, so it can be used only once the
     * fragment's view exists, from initView onward.
     */
    private val binding: OrderFragmentBinding by viewBinding(
        { fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) },
        { _: OrderFragmentBinding -> })
    private val adapter by lazy { VideoRecyclerViewAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(
        bContext
    ) }

    private var orderId = ""
    /**
     * All rows share one VideoView and one controller, which playPosition moves between row
     * containers. They are created from bActivity on first use, so the fragment must be attached
     * by then.
     */
    private val videoView: VideoView by lazy { VideoView(bActivity!!) }
    private val controller: StandardVideoController by lazy { StandardVideoController(bActivity!!) }
    private val overlayComponent: ErrorView by lazy { ErrorView(bActivity!!) }
    private val gestureComponent: CompleteView by lazy { CompleteView(bActivity!!) }
    private val completeComponent: TitleView by lazy { TitleView(bActivity!!) }
    /**
     * -1 means no row is playing. resumePosition uses -1 in the same way to mean nothing to
     * resume.
     */
    var playingPosition: Int = -1 // 正在播放
    var resumePosition: Int = -1
    /**
     * 1-based page number. It is set to 1 on refresh and incremented before each load-more
     * request.
     */
    private var page = 1


    override fun getLayoutId(): Int {
         return R.layout.order_fragment
    }

    private fun loadVideos() {

        EasyHttp.get(this)
            .api(FindVideo(page,orderId))
            .request(object : HttpCallback<HttpListData<VideoInfo>>(this) {
                override fun onSucceed(result: HttpListData<VideoInfo>) {
                    // On page 1 with no items, the current list is kept and only the refresh
                    // spinner is closed.
                    if (page == 1) {
                        if (result.data.items.isNotEmpty()) {
                            // If the first page is already the last one, load-more is turned off
                            // straight away.
                            if (result.data.isLastPage) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            adapter.clearData()
                            adapter.addData(result.data.items)
                        }
                        binding.smartRefresh.finishRefresh()
                    } else {
                        binding.smartRefresh.finishLoadMore()
                        if (result.data.isLastPage) {
                            binding.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        adapter.addData(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (page == 1) {
                        binding.smartRefresh.finishRefresh()
                    } else {
                        // Undoes the increment from onLoadMore, so a retry asks for the same page.
                        // For example, if page 3 fails, page drops back to 2 and the next
                        // load-more requests 3 again.
                        page -= 1
                        binding.smartRefresh.finishLoadMore()
                    }
                }

                override fun onEnd(call: Call?) {}
                override fun onStart(call: Call?) {}
            })
    }

    private fun setupPlayer() {
        videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    0 -> {
                        // Detaching here leaves the row free of the video view, and the row index
                        // is kept so onResume can replay it.
                        PlayerFactoryHelper.removeViewFromParent(videoView) // 从父布局中移除
                        resumePosition = playingPosition
                        playingPosition = -1 // 重置播放位置
                    }
                }
            }

        })

        // 把控制组件添加到控制器中
        controller.addControlComponent(overlayComponent)
        controller.addControlComponent(gestureComponent)
        controller.addControlComponent(completeComponent)
        controller.addControlComponent(VodControlView(bActivity!!))
        controller.addControlComponent(GestureView(bActivity!!))

        // 是否监听系统横竖屏
        controller.setEnableOrientation(true)

        // 把控制层添加到VideoView中
        videoView.setVideoController(controller)
    }

    private fun onVideoClicked(position: Int) {
        playPosition(position)
    }

    /**
     * Stops playback and resets playingPosition, but leaves resumePosition untouched for onResume.
     */
    private fun releasePlayer() {
        videoView.release()
        if (videoView.isFullScreen) {
            videoView.stopFullScreen()
        }
        // Orientation handling is enabled on the controller, so full-screen playback can leave the
        // activity in landscape; this puts the list back in portrait.
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        playingPosition = -1
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadVideos()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page +=1
        loadVideos()
    }

    override fun initData() {
        // Shows the refresh spinner and calls onRefresh, which loads page 1.
        binding.smartRefresh.autoRefresh()

    }

    override fun initView() {

        setupPlayer()
        // Throws if the "id" argument is missing.
        orderId = arguments?.getString("id")!!
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
        binding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {   }
            override fun onChildViewAttachedToWindow(view: View) { }

        })

         // Row taps go straight to playPosition with the adapter position.
         adapter.setOnItemClickListener { position -> onVideoClicked(position) }
    }



    override fun onPause() {
        super.onPause()
        // Releasing here keeps playback from going on while the fragment is not in the foreground.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }

    /**
     * Replays the row stored in resumePosition, or does nothing while it is -1.
     */
    open fun resumePlayback() {
        if (resumePosition == -1) {
            return
        }
        playPosition(resumePosition)
    }

    open fun playPosition(position: Int) {

        // Only one row plays at a time, so the previous playback is released before switching
        // rows.
        if (playingPosition != -1) {
            releasePlayer()
        }
        // position must be inside the adapter data, or get throws.
        val current1 = adapter.data
            .get(position) as VideoInfo
        var current = current1.url
        // Encoding and then restoring slashes keeps the path segments while escaping other
        // characters. For example, "a b/c.mp4" becomes "a%20b/c.mp4" before the site url is
        // prefixed.
        var newstr = URLEncoder.encode(current, StandardCharsets.UTF_8.toString())
        // URLEncoder writes spaces as "+", which is not a space in a url path, so it is swapped
        // for %20.
        newstr = newstr.replace("%2F","/").replace("+","%20")
        val url = AppConfig.getSiteUrl() + newstr
        // Playback goes through the proxy's url for the full site url, not the direct address.
        val proxyUrl = ProxyHelper.getProxy(bActivity).getProxyUrl(url)
        videoView.setUrl(proxyUrl)
        Timber.d("url = $url")
        Timber.d("proxyUrl = $proxyUrl")
        completeComponent.setTitle(current1.videoName)
        // If the row is not laid out (for example, scrolled off screen), this returns after
        // setting the url but before starting. Nothing then plays, and playingPosition is not
        // updated.
        val convertView = layoutManager.findViewByPosition(position) ?: return
        // The row view's tag is expected to hold its VideoHolder; any other tag makes this cast
        // throw.
        val viewHolder: VideoRecyclerViewAdapter.VideoHolder = convertView.tag as VideoRecyclerViewAdapter.VideoHolder
        // 把列表项中预置的组件添加到控制器中
        controller.addControlComponent(viewHolder.controlComponent, true)
        PlayerFactoryHelper.removeViewFromParent(videoView) // 播放之前将VideoView从上一个列表中移除
        // Index 0 puts the video beneath the container's other children.
        viewHolder.playerContainer.addView(videoView, 0)
        videoView.start()
        // Recorded only after start, so an early return above leaves it at -1.
        playingPosition = position
    }
}
