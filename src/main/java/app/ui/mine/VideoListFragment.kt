/*
 * Lists videos for the id passed in through the arguments, loaded page by page with
 * pull-to-refresh and load-more. A single VideoView, with one controller and its components, is
 * moved into whichever row is tapped and started there. playingIndex tracks the row that holds the
 * player. savedIndex keeps the row recorded when the player reports play state 0, and
 * resumePlayback replays that row after onResume. Playback is released on onPause, and also when
 * the row holding the player scrolls off screen, unless the player is in full screen. setupPlayer
 * runs in initView before any row can be clicked.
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
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppConfig
import app.ui.adapter.VideoRecyclerViewAdapter
import app.ui.binding.OrderFragmentBinding
import app.player.ProxyHelper
import com.evbedor.app.player.PlayerFactoryHelper
import com.evbedor.app.R
import com.evbedor.app.http.api.FindVideo
import com.evbedor.app.http.api.VideoInfo
import com.evbedor.app.http.model.HttpListData
import okhttp3.Call
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

open class VideoListFragment : BaseFragment<BaseActivity>(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * The label is stored under "id", which initView reads with !!, so the fragment must carry
         * that argument.
         */
        fun newInstance(labelValue: String): VideoListFragment {
            val fragment = VideoListFragment()
            val args = Bundle()
            args.putString("id", labelValue)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, { _: OrderFragmentBinding -> })
    private val adapter by lazy { VideoRecyclerViewAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getAttachContext()) }
    private var videoId = ""

    /**
     * One player and its controller parts are shared by all rows. They are created lazily from the
     * attached activity, which must be non-null on first use.
     */
    private val videoView by lazy { VideoView(getAttachActivity()!!) }
    private val controller by lazy { StandardVideoController(getAttachActivity()!!) }
    private val prepareView by lazy { ErrorView(getAttachActivity()!!) }
    private val completeView by lazy { CompleteView(getAttachActivity()!!) }
    private val gestureView by lazy { TitleView(getAttachActivity()!!) }
    /**
     * Adapter position of the row currently holding the player, or -1 when none does.
     */
    var playingIndex = -1
    /**
     * Row recorded when play state 0 was reported, or -1. releaseVideo does not clear it, so
     * resumePlayback can replay it.
     */
    var savedIndex = -1

    private var page = 1

    private fun setupPlayer() {
        videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                // On play state 0 the player leaves its row, and its index moves from playingIndex
                // to savedIndex.
                if (playState == 0) {
                    PlayerFactoryHelper.removeViewFromParent(videoView)
                    savedIndex = playingIndex
                    playingIndex = -1
                }
            }
        })
        controller.addControlComponent(prepareView)
        controller.addControlComponent(completeView)
        controller.addControlComponent(gestureView)
        controller.addControlComponent(VodControlView(getAttachActivity()!!))
        controller.addControlComponent(GestureView(getAttachActivity()!!))
        controller.setEnableOrientation(true)
        videoView.setVideoController(controller)
    }

    /**
     * Releases the player, leaves full screen, forces portrait orientation and clears
     * playingIndex.
     */
    private fun releaseVideo() {
        videoView.release()
        if (videoView.isFullScreen) {
            videoView.stopFullScreen()
        }
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        playingIndex = -1
    }

    open fun playVideo(index: Int) {
        // Any earlier playback is released before the new row is set up.
        if (playingIndex != -1) {
            releaseVideo()
        }

        val video = adapter.data[index]
        // 编码后还原路径中的 "/"
        val encodedVideoUrl = URLEncoder.encode(video.url, StandardCharsets.UTF_8.toString()).replace("%2F", "/").replace("+", "%20")
        val url = AppConfig.getSiteUrl() + encodedVideoUrl
        // The player is given the proxy URL built from the full site URL, not the raw URL.
        val proxyUrl = ProxyHelper.getProxy(getAttachActivity()).getProxyUrl(url)
        videoView.setUrl(proxyUrl)
        Timber.d("url = $url")
        Timber.d("proxyUrl = $proxyUrl")
        gestureView.setTitle(video.videoName)

        // If the row is not laid out, the URL is set but nothing is attached or started, and
        // playingIndex stays -1.
        val targetView = layoutManager.findViewByPosition(index) ?: return
        // Each row view's tag must hold its VideoHolder, or this cast throws.
        val holder = targetView.tag as VideoRecyclerViewAdapter.VideoHolder
        controller.addControlComponent(holder.controlComponent, true)
        // The player is detached from its previous parent before being added at index 0 of the new
        // container. That is the child the detach listener checks.
        PlayerFactoryHelper.removeViewFromParent(videoView)
        holder.playerContainer.addView(videoView, 0)
        videoView.start()
        playingIndex = index
    }

    open fun resumePlayback() {
        // Does nothing until some row has been recorded in savedIndex.
        if (savedIndex == -1) return
        playVideo(savedIndex)
    }

    override fun onPause() {
        super.onPause()
        releaseVideo()
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }

    override fun getLayoutId() = R.layout.order_fragment

    override fun initView() {
        setupPlayer()

        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
        // Throws if the "id" argument is missing.
        videoId = arguments?.getString("id")!!
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                // Every row layout must contain player_container, and child 0 is where playVideo
                // puts the player.
                val container = view.findViewById<FrameLayout>(R.id.player_container)
                val currentView = container.getChildAt(0)
                // Full-screen playback keeps running even when its row scrolls away.
                if (currentView != null && currentView == videoView && !videoView.isFullScreen) {
                    releaseVideo()
                }
            }

        })

        adapter.setOnItemClickListener { index ->
            this@VideoListFragment.playVideo(index)
        }
    }

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    private fun loadVideos() {
        EasyHttp.get(this)
            .api(FindVideo(page, videoId))
            .request(object : HttpCallback<HttpListData<VideoInfo>>(this) {
                override fun onSucceed(result: HttpListData<VideoInfo>) {
                    if (page == 1) {
                        // An empty first page leaves the current rows in place. Rows are only
                        // replaced when new items arrive, and the refresh is finished in both
                        // cases.
                        if (result.data.items.isNotEmpty()) {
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
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again.
                        page -= 1
                        binding.smartRefresh.finishLoadMore()
                    }
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadVideos()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        loadVideos()
    }
}
