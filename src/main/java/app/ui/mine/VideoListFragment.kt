package app.ui.mine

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
import app.util.PlayerFactoryHelper
import app.util.ProxyManager
import com.evbedor.app.R
import com.evbedor.app.http.api.FindVideo
import com.evbedor.app.http.api.VideoInfo
import com.evbedor.app.http.model.HttpListData
import h0.a.a.j
import okhttp3.Call
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

open class VideoListFragment : BaseFragment<BaseActivity>(), k0.s.a.b.d.d.h {

    companion object {
        /**
         * labelValue is stored under "id", and initView reads it back with !!. A fragment built
         * without these arguments throws NullPointerException in initView.
         */
        fun newInstance(labelValue: String): VideoListFragment {
            val fragment = VideoListFragment()
            val args = Bundle()
            args.putString("id", labelValue)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by j({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, { _: OrderFragmentBinding -> })
    private val adapter by lazy { VideoRecyclerViewAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getAttachContext()) }
    private var videoId = ""

    private val videoView by lazy { VideoView(getAttachActivity()!!) }
    private val controller by lazy { q1.a.a.c_2(getAttachActivity()!!) }
    private val prepareView by lazy { q1.a.a.d.b(getAttachActivity()!!) }
    private val completeView by lazy { q1.a.a.d.a(getAttachActivity()!!) }
    private val gestureView by lazy { q1.a.a.d.e(getAttachActivity()!!) }
    /**
     * -1 means no row is playing. savedIndex keeps the row to restart in resumePlayback.
     */
    var playingIndex = -1
    var savedIndex = -1

    private var page = 1

    private fun setupPlayer() {
        videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                // On state 0 the row index moves into savedIndex. That is the only place
                // savedIndex is set.
                if (playerState == 0) {
                    PlayerFactoryHelper.detachView(videoView)
                    savedIndex = playingIndex
                    playingIndex = -1
                }
            }
            override fun onPlayStateChanged(playState: Int) {}
        })
        controller.addControlComponent(prepareView)
        controller.addControlComponent(completeView)
        controller.addControlComponent(gestureView)
        controller.addControlComponent(q1.a.a.d.f(getAttachActivity()!!))
        controller.addControlComponent(q1.a.a.d.c_2(getAttachActivity()!!))
        controller.setEnableOrientation(true)
        videoView.setVideoController(controller)
    }

    /**
     * Leaves fullscreen and forces portrait so the list is shown upright again. It clears
     * playingIndex but leaves savedIndex as it is.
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
        if (playingIndex != -1) {
            releaseVideo()
        }

        val video = adapter.data[index]
        // 编码后还原路径中的 "/"
        val encodedVideoUrl = URLEncoder.encode(video.url, StandardCharsets.UTF_8.toString()).replace("%2F", "/")
        val url = AppConfig.getSiteUrl() + encodedVideoUrl
        val proxyUrl = ProxyManager.getProxy(getAttachActivity()).k(url)
        videoView.setUrl(proxyUrl)
        l1.a.b.a.d("url = $url")
        l1.a.b.a.d("proxyUrl = $proxyUrl")
        gestureView.b(video.videoName)

        // If the row has no view on screen, the URL is set but playback does not start, and
        // playingIndex stays -1.
        val targetView = layoutManager.findViewByPosition(index) ?: return
        val holder = targetView.tag as VideoRecyclerViewAdapter.VideoHolder
        controller.addControlComponent(holder.controlComponent, true)
        // The view must have no parent before addView, which otherwise throws
        // IllegalStateException.
        PlayerFactoryHelper.detachView(videoView)
        // Index 0 puts the player beneath the row's other children.
        holder.playerContainer.addView(videoView, 0)
        videoView.start()
        playingIndex = index
    }

    open fun resumePlayback() {
        if (savedIndex == -1) return
        playVideo(savedIndex)
    }

    override fun onPause() {
        super.onPause()
        // Pausing always stops playback.
        releaseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Replays savedIndex only if the player reached state 0 earlier.
        resumePlayback()
    }

    override fun getLayoutId() = R.layout.order_fragment

    override fun initView() {
        setupPlayer()

        binding.smartRefresh.C(this)
        videoId = arguments?.getString("id")!!
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                val container = view.findViewById<FrameLayout>(R.id.player_container)
                val currentView = container.getChildAt(0)
                // Releases only when the row leaving the screen holds this player and it is not
                // fullscreen.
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
        binding.smartRefresh.m0()
    }

    private fun loadVideos() {
        k0.l.c.h.g(this)
            .e(FindVideo(page, videoId))
            .H(object : k0.l.c.q.a<HttpListData<VideoInfo>>(this) {
                override fun Y(result: HttpListData<VideoInfo>) {
                    if (page == 1) {
                        // An empty first page leaves the current list as it is.
                        if (result.b().a().isNotEmpty()) {
                            if (result.b().e()) {
                                binding.smartRefresh.k0()
                            }
                            adapter.clearData()
                            adapter.addData(result.b().a())
                        }
                        binding.smartRefresh.v()
                    } else {
                        binding.smartRefresh.Z()
                        if (result.b().e()) {
                            binding.smartRefresh.k0()
                        }
                        adapter.addData(result.b().a())
                    }
                }

                override fun t0(e: Exception?) {
                    super.t0(e)
                    if (page == 1) {
                        binding.smartRefresh.v()
                    } else {
                        binding.smartRefresh.v()
                    }
                }

                override fun B(call: Call?) {}

                override fun B0(call: Call?) {}
            })
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        page = 1
        loadVideos()
    }

    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        page += 1
        loadVideos()
    }
}
