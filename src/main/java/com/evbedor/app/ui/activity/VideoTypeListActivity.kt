/*
 * Shows a list of videos of one type fetched from the server, and plays a tapped item inline with
 * one shared VideoView that moves from row to row. initView reads the type id and name from the
 * intent, switches to the ExoPlayer factory, builds the player and wires the list, and initData
 * then loads the videos into the adapter. playAt attaches the player to the tapped row's container
 * and records playingPosition. stopPlayback releases the player when its row scrolls off or the
 * activity pauses. A play state of 0 moves the playing index into pendingPosition, which onResume
 * replays through playPending.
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
import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppConfig
import app.ui.binding.VideoTypeActivityBinding
import com.evbedor.app.http.api.FindVideo
import com.evbedor.app.http.api.VideoInfo
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.VideoRecyclerViewAdapter
import com.evbedor.app.player.PlayerFactoryHelper
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.VodControlView
import okhttp3.Call
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import java.lang.reflect.Field
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

open class VideoTypeListActivity : BaseActivity() {

    private val bind: VideoTypeActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        VideoTypeActivityBinding.bind(findRootView(activity))
    }

    private val adapter by lazy {
        VideoRecyclerViewAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }

    private var typeId: String? = ""
    private var typeName: String? = ""

    /**
     * One VideoView is shared by all rows and is moved into whichever row plays, so only one video
     * plays at a time.
     */
    private val videoView by lazy {
        VideoView(this)
    }

    private val videoController by lazy {
        StandardVideoController(this)
    }

    private val controlView by lazy {
        ErrorView(this)
    }

    private val completeView by lazy {
        CompleteView(this)
    }

    /**
     * Holds a TitleView, whose title playAt sets to the tapped video's name.
     */
    private val errorView by lazy {
        TitleView(this)
    }

    /**
     * Adapter index of the row that holds the player, or -1 when none; pendingPosition is the
     * index to replay on resume, or -1 when none.
     */
    private var playingPosition = -1
    private var pendingPosition = -1


    override fun getLayoutResId(): Int {
        return R.layout.video_type_activity
    }

    override fun initData() {
        // Sends the request only when typeId is non-empty and not "-1"; otherwise the elvis return
        // leaves initData with no request. On success the adapter's contents are replaced by the
        // returned items, so a repeated call does not duplicate rows.
        EasyHttp.get(this)
            .api(FindVideo(1, typeId?.takeIf { it.isNotEmpty() && it != "-1" } ?: return))
            .request(object : HttpCallback<HttpListData<VideoInfo>>(this) {
                override fun onSucceed(result: HttpListData<VideoInfo>) {
                    adapter.clearData()

                    adapter.addData(result.data.items)

                }

                // On failure the current list stays unchanged.
                override fun onFail(e: Exception?) {
                    super.onFail(e)

                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }


            })
    }

    override fun initView() {
        typeId = intent.getStringExtra("type")
        typeName = intent.getStringExtra("name")
        getTitleBar()?.setTitle(typeName)
        // A null or empty id, or "-1", returns before the
        // player, list and click handling are set up.
        if (typeId.isNullOrEmpty() || typeId == "-1") {
            toast("类型错误或者视频列表展示失败")
            return
        }

        // Switch the global player factory to ExoPlayer through reflection
        if (PlayerFactoryHelper.getPlayerFactory() !is ExoMediaPlayerFactory) {
            // VideoViewManager's config is shared app-wide, so writing its private mPlayerFactory
            // field changes the factory for every player created later; if the field is absent or
            // inaccessible, the exception is printed and the earlier factory stays.
            val config = VideoViewManager.getConfig()
            try {
                val field: Field = config.javaClass.getDeclaredField("mPlayerFactory")
                field.setAccessible(true)
                field.set(config, ExoMediaPlayerFactory.create())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The player is set up before the click listener below is attached, so playAt never sees
        // an unconfigured player.
        setupPlayer()
        bind.list.layoutManager = layoutManager
        bind.list.adapter = adapter
        bind.list.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // playAt inserts the player at index 0 of a row's player_container, so checking that
            // child finds the row that holds it; a fullscreen player is not stopped here.
            override fun onChildViewDetachedFromWindow(view: View) {
                val playerContainer = view.findViewById<CardView>(R.id.player_container)
                val v = playerContainer.getChildAt(0)
                if (v != null && v === videoView && !videoView.isFullScreen()) {
                    stopPlayback()
                }
            }
        })
        adapter.setOnItemClickListener { position ->
            playAt(position)
        }
    }

    private fun setupPlayer() {
        videoView!!.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                // On play state 0 the player is pulled out of its row, the current index becomes
                // pendingPosition and playingPosition goes back to -1, so onResume can replay that
                // row through playPending.
                if (playState == 0) {
                    PlayerFactoryHelper.removeViewFromParent(videoView!!)
                    setPendingPosition(getPlayingPosition())
                    setPlayingPosition(-1)
                }
            }
        })
        // These five components stay for the activity's lifetime; playAt also adds the tapped
        // row's own component.
        videoController!!.addControlComponent(controlView)
        videoController!!.addControlComponent(completeView)
        videoController!!.addControlComponent(errorView)
        videoController!!.addControlComponent(VodControlView(this))
        videoController!!.addControlComponent(GestureView(this))
        videoController!!.setEnableOrientation(true)
        videoView!!.setVideoController(videoController)
    }

    /**
     * Releases the player, leaves fullscreen and forces portrait, because orientation changes are
     * enabled on the controller; pendingPosition is left untouched.
     */
    private fun stopPlayback() {
        videoView!!.release()
        if (videoView!!.isFullScreen()) {
            videoView!!.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        playingPosition = -1
    }


    fun getPlayingPosition(): Int {
        return playingPosition
    }

    fun setPlayingPosition(playingPosition: Int) {
        this.playingPosition = playingPosition
    }

    fun getPendingPosition(): Int {
        return pendingPosition
    }

    fun setPendingPosition(pendingPosition: Int) {
        this.pendingPosition = pendingPosition
    }

    /**
     * Tapping the row that is already playing does nothing; any other playing row is stopped
     * first.
     */
    open fun playAt(position: Int) {
        if (playingPosition == position) return
        if (playingPosition != -1) {
            stopPlayback()
        }
        val videoInfo = adapter.data[position]
        // The path is UTF-8 encoded, then "%2F" is turned back into "/". For example, "a b/c.mp4"
        // becomes "a%20b/c.mp4", appended to the site URL.
        val s = URLEncoder.encode(videoInfo.url, StandardCharsets.UTF_8.toString())
        // URLEncoder writes spaces as "+" and a literal "+" as "%2B", so this replace only turns
        // spaces into %20.
        val url = AppConfig.getSiteUrl() + s.replace("%2F", "/").replace("+", "%20")
        videoView.setUrl(url)
        errorView.setTitle(videoInfo.videoName)
        // If the row is not laid out, the URL is set but nothing is attached or started, and
        // playingPosition stays as it was.
        val itemView = layoutManager.findViewByPosition(position) ?: return
        // The adapter must store each row's VideoHolder as the item view's tag; any other tag
        // makes this cast throw.
        val holder = itemView.tag as VideoRecyclerViewAdapter.VideoHolder
        videoController.addControlComponent(holder.controlComponent, true)
        // A view can have only one parent, so the player is detached from the previous row before
        // it is added here.
        PlayerFactoryHelper.removeViewFromParent(videoView)
        holder.playerContainer.addView(videoView, 0)
        // Registered under "list" so that onDestroy can remove it by the same tag.
        VideoViewManager.instance().add(videoView, "list")
        videoView.start()
        playingPosition = position
    }

    open fun playPending() {
        if (pendingPosition == -1) return
        playAt(pendingPosition)
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    /**
     * Replays the row recorded as pending, if there is one, after onPause has stopped playback.
     */
    override fun onResume() {
        super.onResume()
        playPending()
    }

    override fun onDestroy() {
        VideoViewManager.instance().remove("list")
        super.onDestroy()
    }
}
