/*
 * Shows the videos of one category, passed in the Intent extras "type" and "name", in a
 * RecyclerView under a collapsing toolbar, and plays the tapped row inline with one shared
 * VideoView. initView reads the extras, wires the toolbar, the ExoPlayer factory and the list.
 * initData loads page 1 of that category into the adapter. playVideo moves the single player into
 * the tapped row's container. The row-detach listener, onPause and the zero play state release or
 * detach it, and playingPosition and resumePosition track which row owns it.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.TitleView
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.pm.ActivityInfo
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.common.AppConfig
import app.ui.binding.VideoListActivityBinding
import app.ui.adapter.VideoRecyclerViewAdapter
import com.evbedor.app.player.PlayerFactoryHelper
import com.evbedor.app.R
import com.evbedor.app.http.api.FindVideo
import com.evbedor.app.http.api.VideoInfo
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.widget.XCollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import okhttp3.Call
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * des  视频列表展示Activity
 */
class VideoListActivity : BaseActivity(), XCollapsingToolbarLayout.OnCollapseChangedListener {


    /**
     * The binding is built from the activity's root view on first access, so it can only be read
     * after the layout from getLayoutId is set.
     */
    private val binding by viewBinding(emptyVbCallback()) { activity ->
        VideoListActivityBinding.bind(findRootView(activity))
    }


    /**
     * adapter
     */
    private val adapter by lazy { VideoRecyclerViewAdapter() }

    /**
     * layoutManager
     */
    private val layoutManager by lazy { LinearLayoutManager(getContext()) }

    /**
     * 分类的类型 ID
     */
    private var videoType: String? = ""

    private var categoryName: String? = ""

    /**
     * 播放器组件相关
     */
    private val playerView: VideoView by lazy { VideoView(this) }

    /**
     * One controller is shared by every row; setupPlayer adds the fixed components once, and
     * playVideo adds the row's own component on each play.
     */
    private val playerController by lazy { StandardVideoController(this) }

    /**
     * The types go by the constructors: completeView holds an ErrorView, errorView a CompleteView
     * and vodControlView a TitleView, which is what playVideo gives the title.
     */
    private val completeView by lazy { ErrorView(this)      }
    private val errorView by lazy { CompleteView(this)        }
    private val vodControlView by lazy { TitleView(this)    }

    /**
     * Adapter index of the row holding the player, or -1 when none does; playVideo uses it to skip
     * a repeated tap and to release the previous row first.
     */
    var playingPosition = -1
    /**
     * Only the state listener in setupPlayer sets this, and releasePlayer leaves it untouched, so
     * onResume can restart that row after a pause.
     */
    var resumePosition = -1

    private fun setupPlayer() {
        playerView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                // On play state 0 the view leaves its row and its index moves to resumePosition,
                // so onResume can start the same item again.
                if (playState == 0) {
                    PlayerFactoryHelper.removeViewFromParent(playerView)
                    resumePosition = playingPosition
                    playingPosition = -1
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })
        playerController.addControlComponent(completeView)
        playerController.addControlComponent(errorView)
        playerController.addControlComponent(vodControlView)
        playerController.addControlComponent(VodControlView(this))
        playerController.addControlComponent(GestureView(this))
        playerController.setEnableOrientation(true)
        playerView.setVideoController(playerController)
    }

    /**
     * Releases playback, leaves full screen and returns the screen to portrait. It clears
     * playingPosition, so the next playVideo for any index, even the same one, goes ahead.
     */
    private fun releasePlayer() {
        playerView.release()
        if (playerView.isFullScreen) {
            playerView.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        playingPosition = -1
    }

    fun resumePlaying() {
        if (resumePosition == -1) return
        playVideo(resumePosition)
    }

    /**
     * A tap on the row that is already playing does nothing. Otherwise the old row is released
     * before the new URL is built.
     */
    fun playVideo(index: Int) {
        if (playingPosition == index) return
        if (playingPosition != -1) releasePlayer()
        // The index must be valid in adapter.data, and the item must be a VideoInfo, or this line
        // throws.
        val video = adapter.data[index] as VideoInfo
        // URLEncoder also turns spaces into "+": "a b/c.mp4" becomes "a+b%2Fc.mp4", then
        // "a%20b/c.mp4" after the next line.
        val encode = URLEncoder.encode(video.url, StandardCharsets.UTF_8.toString())
        // 保留路径中的 "/" 不被编码
        val decode = encode.replace("+", "%20").replace("%2F", "/")

        playerView.setUrl(AppConfig.getSiteUrl() + decode)
        vodControlView.setTitle(video.videoName)

        // If the row is off screen, the URL and title are set but nothing starts, and
        // playingPosition stays -1.
        val itemView = layoutManager.findViewByPosition(index) ?: return

        // The row's tag must hold its VideoHolder; any other tag makes the cast throw.
        val viewHolder = itemView.tag as VideoRecyclerViewAdapter.VideoHolder
        playerController.addControlComponent(viewHolder.controlComponent, true)
        PlayerFactoryHelper.removeViewFromParent(playerView)
        // The player goes in at child index 0, which is the slot the detach listener in initView
        // checks.
        viewHolder.playerContainer.addView(playerView, 0)

        // Registered under "list"; onDestroy removes the same tag.
        VideoViewManager.instance().add(playerView, "list")
        playerView.start()
        playingPosition = index
    }

    override fun onCollapseChanged(layout: XCollapsingToolbarLayout?, collapsed: Boolean) {
        if (collapsed) {
            binding.toolbar.setBackgroundColor(resources.getColor(R.color.main_color))
        } else {
            binding.toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
        }
    }

    override fun initData() {
        // The `?: return` in the argument leaves initData before any request when the type is
        // empty, null or "-1", the same case initView rejects.
        EasyHttp.get(this)
            .api(FindVideo(1, videoType?.takeIf { it.isNotEmpty() && it != "-1" } ?: return))
            .request(object : HttpCallback<HttpListData<VideoInfo>>(this) {
                override fun onStart(call: Call?) {}

                override fun onSucceed(result: HttpListData<VideoInfo>) {
                    // A successful load replaces the whole list with the returned items.
                    adapter.clearData()
                    adapter.addData(result.getData().getItems())
                }

                override fun onEnd(call: Call?) {

                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })

    }

    override fun initView() {
        videoType = intent.getStringExtra("type")
        categoryName = intent.getStringExtra("name")
        binding.homeHint.setText(categoryName)

        // An invalid type shows a toast and skips the rest of the setup, so no player, list
        // adapter or click listener is installed.
        if (videoType.isNullOrEmpty() || videoType == "-1") {
            toast("类型错误或者视频列表展示失败")
            return
        }
        binding.back.setOnClickListener { finish() }
        ImmersionBar.setTitleBar(this, binding.toolbar)
        binding.collapsingToolbar.setOnCollapseChangedListener(this)
        // 播放器内核不是 ExoPlayer 时，通过反射替换为 ExoPlayer
        if (PlayerFactoryHelper.getPlayerFactory() !is ExoMediaPlayerFactory) {
            val config = VideoViewManager.getConfig()
            // Any exception while swapping the factory is only printed, and the previous factory
            // stays in use.
            try {
                val mPlayerFactoryField = config.javaClass.getDeclaredField("mPlayerFactory")
                mPlayerFactoryField.isAccessible = true
                mPlayerFactoryField[config] = ExoMediaPlayerFactory.create()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        setupPlayer()
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // When a row scrolls away holding the player, the player is released, except in full
            // screen, when the row is detached but the video stays on screen.
            override fun onChildViewDetachedFromWindow(view: View) {
                val playerContainer = view.findViewById<CardView>(R.id.player_container)
                val v = playerContainer.getChildAt(0)
                if (v != null && v == playerView && !playerView.isFullScreen) {
                    releasePlayer()
                }
            }
        })
        adapter.setOnItemClickListener { position: Int ->
            playVideo(position)
        }


    }

    /**
     * Swipe-back works only while the toolbar is collapsed.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return binding.collapsingToolbar.isCollapsed()
    }

    override fun getLayoutId(): Int {
        return R.layout.video_list_activity
    }

    override fun onPause() {
        super.onPause()
        // Every pause releases the player, and resumePlaying then restarts resumePosition, if it
        // is set.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        resumePlaying()
    }

    override fun onDestroy() {
        VideoViewManager.instance().remove("list")
        super.onDestroy()
    }
}
