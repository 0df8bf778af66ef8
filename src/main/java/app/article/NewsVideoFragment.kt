/*
 * Plays a news or study video, preferring a cached copy of the file and, in column mode, streaming
 * from the URL until a background download fills the cache. newInstance stores column, URL, title
 * and source kind in the arguments. onCreate reads them, logs a screen view and starts the
 * download if no cache file exists; onStart builds or resumes the ExoPlayer and onStop pauses it.
 * The volume button, the stored preference, the silent ringer mode and the headset receiver all
 * change one shared muted flag, which reaches the player through updateMuteUi and applyVolume. The
 * account button either switches to the ranking tab or opens a column link, and taps and closes
 * are logged as analytics events that differ by source kind.
 */
package app.article

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView

import com.google.android.exoplayer2.ui.PlayerView

import javax.inject.Inject

import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.activity.MainActivity
import jp.co.belvarix.fxdemo.data.model.news.NewsColumn

import navigation.BottomNavigator

import analytics.AnalyticsLogger
import analytics.AnalyticsScreen

import app.chart.timespan.OnBackPressedListener
import app.chat.ColumnUpdatedEvent
import app.profile2.StateNotifier
import app.profile2.TradePanel
import app.stepup.prefs.AppSharedPreferences
import app.ui.InjectableFragment
import app.util.ActionCallback
import app.util.DateHelper
import app.util.VideoCacheManager

import kotlin.math.roundToInt

import tab.MainTab

import com.google.android.exoplayer2.source.MediaSource

import org.greenrobot.eventbus.EventBus

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer

/**
 * Handles back presses and clicks on the three buttons wired in bindViews.
 */
class NewsVideoFragment : InjectableFragment(), View.OnClickListener, OnBackPressedListener {

    @Inject
    lateinit var analyticsService: AnalyticsLogger
    @Inject
    lateinit var bottomNavigator: BottomNavigator

    /**
     * Streaming source and also the key VideoCacheManager turns into the cache file name; when
     * null, no download starts and no player is built.
     */
    var url: String? = null
    /**
     * True only when a column argument was passed. It lets playback stream before the cache file
     * exists, enables the URL fallback on playback errors, and picks the bank name and button
     * image.
     */
    private var columnMode: Boolean = false
    private var column: NewsColumn? = null

    private var backButton: View? = null
    private var titleView: TextView? = null
    private var playerView: PlayerView? = null
    private var descView: TextView? = null
    private var bankNameView: TextView? = null
    private var openAccountButton: ImageButton? = null
    private var volumeView: ImageView? = null
    private var descImageView: ImageView? = null

    private var mediaController: MediaController? = null
    /**
     * Playback percent taken at each onPause and reported as the close time of a column video.
     */
    private var savedProgress: Int = 0
    private var player: ExoPlayer? = null
    private var muted: Boolean = false
    /**
     * Mute state saved when a headset is seen as connected, and restored on unplug; null until a
     * headset has been seen.
     */
    private var mutedBeforeUnplug: Boolean? = null
    /**
     * True while a headset is treated as connected; in silent ringer mode updateMuteUi unmutes
     * only while this holds.
     */
    private var resumeOnHeadset: Boolean = false
    private var headsetReceiver: BroadcastReceiver? = null
    /**
     * Set in updateViews from the ringer mode; while true the stored mute preference is neither
     * read nor written.
     */
    private var ringerSilent: Boolean = false
    @Inject
    lateinit var appSharedPref: AppSharedPreferences

    /**
     * Shown as the title and reported as column_name in the study video events.
     */
    var columnName: String = ""
    private var source: ArticleKind = ArticleKind.unknown

    companion object {
        /**
         * Shared by all instances. onCreate clears it, and onPause logs a close event only when it
         * holds true, then clears it so the close is reported once.
         */
        @JvmField
        var pendingClose: Boolean? = null

        /**
         * The bundle keys must match the ones read in onCreate; a null column puts the fragment
         * outside column mode.
         */
        @JvmStatic
        fun newInstance(column: NewsColumn?, title: String,
                        url: String?, source: ArticleKind) : NewsVideoFragment {
            return NewsVideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("xcol", column)
                    putString("url", url)
                    putString("title", title)
                    putSerializable("source", source)
                }
            }
        }
    }

    /**
     * Always consumes the back press by popping the navigator.
     */
    override fun onBackPressed(): Boolean {
        bottomNavigator.pop()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // Column mode depends only on whether a column argument was passed; the title, URL and
        // source are in the arguments too, so a recreated fragment keeps them.
        column = requireArguments().getParcelable("xcol")
        url = requireArguments().getString("url")
        columnName = requireArguments().getString("title").orEmpty()
        source = requireArguments().getSerializable("source") as ArticleKind

        (activity as? MainActivity)?.setChatMenuVisible(false)

        if (column != null)
            columnMode = true

        // One screen view per creation; kinds other than nyumon and column log nothing.
        when (source) {
            ArticleKind.nyumon -> {
                analyticsService.logScreenViewFormatted(AnalyticsScreen.STUDY_NEWS_VIDEO)
            }
            ArticleKind.column -> {
                analyticsService.logScreenViewFormatted(AnalyticsScreen.NEWS_VIDEO_FORMAT, column?.title)
            }
            else -> {}
        }

        val videoUrl = url
        if (videoUrl != null) {
            val fileName = VideoCacheManager.getInstance().getCachePath(videoUrl)
            val cachePath = context?.cacheDir?.path

            // The download starts only when a cache directory is available and no file exists
            // under the name derived from the URL.
            if (cachePath != null) {
                if (!VideoCacheManager.getInstance().fileExists(cachePath, fileName)) {
                    VideoCacheManager.getInstance().downloadAsync(videoUrl, cachePath, fileName,
                            object : ActionCallback {
                        override fun onConfirm() {
                            // Releasing the streaming player makes initVideoPlayer build a new
                            // player from the finished cache file. Both calls are posted to the
                            // main thread because the callback may not run on it.
                            handler.post(::releaseVideoPlayer)
                            handler.post(initRunnable)

                            // notify column list updated
                            EventBus.getDefault().post(ColumnUpdatedEvent())
                        }
                        // Removing the file means the next fileExists check in onCreate fails, so
                        // a new download is started then.
                        override fun onDismiss() {
                            VideoCacheManager.getInstance().deleteFile(cachePath, fileName)
                        }
                    })
                }
            }
        }
        // Clears a flag left over from an earlier instance, so it cannot log a close for this one.
        pendingClose = null

        // Keep screen awake while video is playing
        requireActivity().window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_news_video2,
                container, false)
        bindViews(view)
        updateViews()

        // updateViews has just set ringerSilent, so in silent ringer mode the stored preference is
        // skipped and updateMuteUi decides muting instead.
        if (!ringerSilent) {
            muted = appSharedPref.isMuteVideo()
        }

        // Runs after muted is read, so a connected headset saves the preference value into
        // mutedBeforeUnplug before unmuting.
        registerHeadsetReceiver()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        rankingOpened = false
        trackCloseEvent()

        // After release the field is null, so no later call reaches the released player.
        releaseVideoPlayer()
        // The activity stays, so the screen may sleep again on its other screens.
        activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        (activity as? MainActivity)?.setChatMenuVisible(true)
    }

    override fun onPause() {
        super.onPause()

        // Taken before the player is paused in onStop, while the view still holds the player.
        savedProgress = getProgressPercent()
        // Close just tell once
        if (pendingClose == true) {
            pendingClose = null
            trackCloseEvent()
        }
    }

    override fun onResume() {
        super.onResume()

        // Register the headset receiver again, it is removed in onStop
        val intentFilter = IntentFilter("android.intent.action.HEADSET_PLUG")
        requireContext().registerReceiver(headsetReceiver, intentFilter)
    }

    override fun onStart() {
        super.onStart()

        // Builds a player when none exists; otherwise reattaches and resumes the one paused in
        // onStop.
        initVideoPlayer()
    }

    override fun onStop() {
        super.onStop()

        // If the system called onStop() while playing,
        // here is an opportunity to pause.
        player?.pause()
        requireContext().unregisterReceiver(headsetReceiver)
    }

    /**
     * Posted from the download callback so the player is rebuilt on the main thread after the
     * cache file is complete.
     */
    private val initRunnable = Runnable {
        initVideoPlayer()
    }
    val handler = Handler(Looper.getMainLooper())

    ///////////////////////////////////////////////////////////////////////////
    // Video
    ///////////////////////////////////////////////////////////////////////////

    private fun initVideoPlayer() {
        // A player survives onStop, so this branch runs on the first start or after
        // releaseVideoPlayer.
        if (player == null) {
            val context = context ?: return
            val videoUrl = url ?: return
            var uri: Uri = Uri.parse(videoUrl)
            val fileName = VideoCacheManager.getInstance().getCachePath(videoUrl)

            val cachePath = context.cacheDir.path
            // While any download is running the cache file is not used. Example: in column mode
            // with no finished file, the URL itself is streamed.
            if (VideoCacheManager.getInstance().fileExists(cachePath, fileName) &&
                !VideoCacheManager.getInstance().isDownloading()) {
                val path = context.cacheDir.path
                val path1 = VideoCacheManager.getInstance().joinPath(path, fileName)
                uri = Uri.parse(path1)
            } else if (!columnMode) {
                return
            }

            val mediaSource: MediaSource = VideoCacheManager.getInstance().createMediaSource(context, uri)

            val exo = ExoPlayer.Builder(context).build()
            // Starts as soon as it is ready and loops the video until paused.
            exo.playWhenReady = true
            exo.repeatMode = Player.REPEAT_MODE_ALL
            exo.setMediaSource(mediaSource)
            exo.prepare()
            player = exo

            // Register a listener
            exo.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {

                    // The cached file is removed unless a download is running, so the next
                    // onCreate downloads it again.
                    if (!VideoCacheManager.getInstance().isDownloading()) {
                        VideoCacheManager.getInstance().deleteFile(
                            context.cacheDir.path, fileName)
                    }

                    // Outside column mode there is no stream to fall back to, so the player stays
                    // in its error state.
                    if (!columnMode)
                        return

                    // fallback
                    uri = Uri.parse(videoUrl)
                    val mediaSource: MediaSource = VideoCacheManager.getInstance().createMediaSource(context, uri)

                    // The stream replaces the failed cached source with resetPosition false, so
                    // the current position is kept.
                    player?.setMediaSource(mediaSource, false)
                    player?.prepare()
                }
            })

            playerView?.setPlayer(player)
            // Applies the current muted flag to the new player, whose volume otherwise stays at
            // its default.
            updateMuteUi(false)
        } else {
            // Reattaches the surviving player to the view and resumes it after the pause in
            // onStop.
            playerView?.setPlayer(player)
            player?.play()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnBack -> bottomNavigator.pop()
            R.id.btnOpenAccount -> {
                mediaController?.hide();
                openAccountPage()
            }
            R.id.imageViewVolume -> {
                // Taps are ignored with no player, or outside column mode while a download runs.
                if (!canPlay()) {
                    return
                }
                muted = !muted
                // In silent ringer mode the toggle lasts only for this screen and is not saved.
                if (!ringerSilent) {
                    appSharedPref.setMuteVideo(muted)
                }
                updateVolumeIcon()
                applyVolume()
            }
        }
    }

    private fun updateVolumeIcon() {
        val img = volumeView ?: return
        img.setImageResource(if (muted) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
    }

    private fun applyVolume() {
        // Full volume or silence only; with no player this does nothing, and the flag is applied
        // later when initVideoPlayer calls updateMuteUi.
        val v = if (muted) 0f else 1f
        if (player != null) {
            player?.volume = v
        }
    }

    private fun releaseVideoPlayer() {
        player?.release()
        player = null
    }

    ///////////////////////////////////////////////////////////////////////////
    // Bind views
    ///////////////////////////////////////////////////////////////////////////

    fun bindViews(rootView: View) {
        backButton = rootView.findViewById(R.id.btnBack)
        titleView = rootView.findViewById(R.id.tvTitle)
        playerView = rootView.findViewById(R.id.videoView)
        descView = rootView.findViewById(R.id.tvDesc)
        descImageView = rootView.findViewById(R.id.ivDesc)
        bankNameView = rootView.findViewById(R.id.tvBankName)
        openAccountButton = rootView.findViewById(R.id.btnOpenAccount)
        volumeView = rootView.findViewById(R.id.imageViewVolume)

        backButton?.setOnClickListener(this)
        openAccountButton?.setOnClickListener(this)
        volumeView?.setOnClickListener(this)
    }

    // Setup views with data. Note that column argument is optional
    private fun updateViews() {
        if (columnMode) {
            bankNameView?.visibility = View.VISIBLE
            openAccountButton?.setImageResource(R.mipmap.btn_movie_column)
        } else {
            bankNameView?.visibility = View.GONE
            openAccountButton?.setImageResource(R.mipmap.btn_movie_nyumon)
        }

        titleView?.text = columnName

        // Falls back to a fixed text when there is no column or it has no bubble text.
        descView?.text = column?.bubbleText ?: "\\サンプルアプリ限定キャンペーンもあるのじゃ！/"

        column?.bankName?.let {
            // Shown with a fixed suffix; without a bank name the view keeps its layout text.
            bankNameView?.text = "${it}に"
        }

        // Must run before onCreateView reads the mute preference.
        ringerSilent = isRingerSilent()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Open account page
    ///////////////////////////////////////////////////////////////////////////

    private fun openAccountPage() {
        var isRanking = false
        var buttonName = ""
        var ref = ""
        // Picks the destination and event names; other kinds leave isRanking false and empty
        // names.
        when(source) {
            ArticleKind.nyumon -> {
                isRanking = true
                buttonName = "go_to_ranking_from_movie_nyumon"
                ref = "nyumon_movie"
            }
            ArticleKind.column -> {
                isRanking = false
                buttonName = "go_to_ranking_from_movie_column"
                ref = "movie_column"
            }
            else -> {}
        }

        var url: String?
        if (isRanking) {
            // trackCloseEvent skips its event while this is set; onDestroy clears it.
            rankingOpened = true
            trackButtonTap(buttonName)

            // Switches to the ranking tab and returns early, since the tap has already been
            // logged.
            StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING)
            return
        } else {
            // Without a column link the tap does nothing and logs nothing.
            url = column?.cvlink
            if (url == null) {
                return
            }
            val pos = url.indexOf("page/rank")
            // Links that are not the ranking page open in an external viewer; for the column
            // source the event is named movie_cvlink.
            if (pos < 0) {
                try {
                    val uri = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    trackButtonTap(if (source == ArticleKind.column)  "movie_cvlink" else buttonName)
                    return
                } catch (e: ActivityNotFoundException) {
                    // no activity handles the link, open it in the app
                    TradePanel.getInstance().openUrl(url)
                    return
                }
            } else {
                val pos2 = url.indexOf("?")
                if (pos2 >= 0) {
                    // Puts the referrer first in the query. Example: with ref movie_column,
                    // …/page/rank?id=5 becomes …/page/rank?referrer=movie_column&id=5, and a link
                    // with no query becomes …/page/rank?referrer=movie_column.
                    url = url.subSequence(0, pos2).toString() + "?referrer=" +
                            ref + "&"+
                            url.subSequence(pos2 + 1, url.length).toString()
                } else {
                    url += "?referrer=" + ref
                }
            }
        }
        // Only ranking-page links reach here, opened in the app with the referrer added.
        trackButtonTap(buttonName)
        TradePanel.getInstance().openUrl(url)
    }


    private fun isRingerSilent(): Boolean {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val ringerMode = audioManager.ringerMode
        // Vibrate mode does not count as silent.
        return ringerMode == AudioManager.RINGER_MODE_SILENT
    }

    private fun updateMuteUi(isRingerChanged: Boolean) {
        // Passing true keeps a muted value just restored on unplug. Example: silent ringer,
        // headset plugged, so resumeOnHeadset is true and the video plays; on unplug,
        // mutedBeforeUnplug is restored and this forced mute is skipped.
        if (ringerSilent && !isRingerChanged) {
            // In silent ringer mode, mute unless a headset is connected
            muted = !resumeOnHeadset
        }
        updateVolumeIcon()
        applyVolume()
    }

    private fun registerHeadsetReceiver() {
        // Sets the initial state for a headset already connected when the view is created.
        if (isHeadsetConnected()) {
            resumeOnHeadset = true
            mutedBeforeUnplug = muted
            muted = false
            updateMuteUi(false)
        }

        headsetReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                val action = intent.action
                // Checked before the broadcast state: while a Bluetooth output is present, every
                // broadcast counts as a connect.
                if (isHeadsetConnected()) {
                    resumeOnHeadset = true
                    mutedBeforeUnplug = muted
                    muted = false
                    updateMuteUi(false)
                    return
                }
                if (AudioManager.ACTION_HEADSET_PLUG == action) {
                    // Missing state reads as -1, which matches neither branch, so nothing changes.
                    val state = intent.getIntExtra("state", -1)
                    if (state == 0) {
                        // Headphones disconnected
                        if (resumeOnHeadset && mutedBeforeUnplug != null) {
                            muted = mutedBeforeUnplug!!
                            updateMuteUi(true)
                        } else {
                            updateMuteUi(false)
                        }
                        // Cleared after updateMuteUi, so in the else branch a silent ringer still
                        // sees the old value.
                        resumeOnHeadset = false
                    }
                    if (state == 1) {
                        // Headphones connected
                        resumeOnHeadset = true
                        mutedBeforeUnplug = muted
                        muted = false
                        updateMuteUi(false)
                    }
                }
            }
        }
        val intentFilter = IntentFilter("android.intent.action.HEADSET_PLUG")
        requireContext().registerReceiver(headsetReceiver, intentFilter)
    }

    /**
     * On API 23 and later this is true if any output device is Bluetooth SCO or A2DP; older
     * versions ask only about A2DP. Wired headsets are seen only through the plug broadcast.
     */
    fun isHeadsetConnected(): Boolean {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            devices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
        } else {
            audioManager.isBluetoothA2dpOn
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // track
    ///////////////////////////////////////////////////////////////////////////

    private var rankingOpened: Boolean = false

    /**
     * Only nyumon and column sources log taps.
     */
    private fun trackButtonTap(buttonName: String) {
        when (source) {
            ArticleKind.nyumon ->
                trackNyumonButton(buttonName)
            ArticleKind.column ->
                trackColumnButton(buttonName)
            else -> {}
        }
    }

    private fun trackColumnButton(buttonName: String) {
        val params = Bundle()
        params.putString("button_name", buttonName)
        params.putString("column_name", column?.title ?: "")
        // Column events report a percent of the video, while study events report the formatted
        // position.
        params.putString("column_go_to_ranking_or_lp_time", "" + getProgressPercent())
        analyticsService.logEvent("button_tap", params)
    }

    private fun trackNyumonButton(buttonName: String) {
        val params = Bundle()
        params.putString("button_name", buttonName)
        params.putString("column_name", columnName)
        params.putString("go_to_ranking_from_movie_nyumon_time", "" + getDurationText())
        analyticsService.logEvent("button_tap", params)
    }

    private fun trackCloseEvent() {
        // Skipped while the ranking tab was opened from this screen.
        if (rankingOpened) {
            return
        }
        when (source) {
            ArticleKind.nyumon ->
                trackNyumonClose()
            ArticleKind.column ->
                trackColumnClose()
            else -> {}
        }
    }

    private fun trackColumnClose() {
        val params = Bundle()
        params.putString("button_name", "close_movie_column")
        params.putString("column_name", column?.title ?: "")
        // Uses the percent saved at the last onPause rather than the current position.
        params.putString("column_close_time", "" + savedProgress)
        analyticsService.logEvent("button_tap", params)
    }

    private fun trackNyumonClose() {
        val duration = getDurationText()
        val params = Bundle()
        params.putString("button_name", "close_movie_nyumon")
        params.putString("column_name", columnName)
        params.putString("movie_nyumon_close_time", "" + getDurationText())
        analyticsService.logEvent("button_tap", params)
    }

    private fun canPlay(): Boolean {
        // Outside column mode, playback waits for the download, so a running download counts as
        // not playable.
        if (!columnMode && VideoCacheManager.getInstance().isDownloading())
            return false
        return player != null
    }

    private fun getProgressPercent(): Int {
        playerView?.let { view ->
            val duration = view.player?.let { maxOf(1L, it.duration) } ?: 1L
            val current = view.player?.currentPosition?.toDouble() ?: 0.0
            return (current * 100 / duration.toDouble()).roundToInt()
        }
        // Zero when there is no view; with a view but no player the position is 0.0, which also
        // gives 0.
        return 0
    }

    private fun getDurationText(): String {
        playerView?.let { view ->
            return DateHelper
                    .getInstance().formatDuration(view.player?.currentPosition ?: 0L)
        }
        return DateHelper.getInstance().formatDuration(0)
    }
}
