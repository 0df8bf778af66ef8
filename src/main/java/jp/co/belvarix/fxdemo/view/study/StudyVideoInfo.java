package jp.co.belvarix.fxdemo.view.study;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.CustomViewStudyVideoBinding;

import app.chat.ColumnUpdatedEvent;

import app.profile2.MemberStore;

import app.util.ActionCallback;
import app.util.VideoCacheManager;

import com.google.android.exoplayer2.ui.PlayerView;

import j5.n_2;

import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.IntroductionSetting;

import n5.d0_2;

import org.greenrobot.eventbus.EventBus;

import p4.a_2;

import x4.q0_2;
import x4.q_2;

import y3.j2_2;
import y3.m2_2;
import y3.n2_2;
import y3.n3_2;
import y3.p2_2;
import y3.q2_2;
import y3.s3_2;
import y3.t1_2;
import y3.v_2;
import y3.x1_2;
import y3.z_2;

/**
 * Custom view that previews an introduction video from a local cache file, muted by default,
 * looping back to the start once playback passes 10 seconds.
 */
public final class StudyVideoInfo extends FrameLayout {

    private final CustomViewStudyVideoBinding binding;

    private final Handler handler;

    private String videoUrl;

    private z_2 player;

    private final Runnable progressRunnable;

    private boolean muted;

    private boolean playing;

    private String cacheFileName;

    public StudyVideoInfo(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults hold when no introduction setting exists: empty URL, muted, playing, and a
        // fixed cache file name.
        this.videoUrl = "";
        this.muted = true;
        this.playing = true;
        // Each tick re-checks the position through loopPreview, which re-posts this runnable until
        // the loop point is reached.
        this.progressRunnable = () -> StudyVideoInfo.onProgressTick(StudyVideoInfo.this);
        // Bound to the main looper so position checks and seeks run on the UI thread that owns the
        // player.
        this.handler = new Handler(Looper.getMainLooper());
        this.cacheFileName = "cache_video.mp4";
        CustomViewStudyVideoBinding inflate = CustomViewStudyVideoBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        IntroductionSetting introductionSetting = MemberStore.getInstance().getIntroductionSetting();
        if (introductionSetting != null) {
            String video = introductionSetting.getVideo();
            // A null video URL becomes empty so the cache lookup and download calls never receive
            // null.
            if (video == null) {
                video = "";
            }
            this.videoUrl = video;
            // The cache file name is derived from the video URL, replacing the fixed default.
            this.cacheFileName = VideoCacheManager.Companion.getInstance().getCachePath(video);
            VideoCacheManager companion = VideoCacheManager.Companion.getInstance();
            String path = context.getCacheDir().getPath();
            // No player is built until the file is cached; if it is missing a download starts and
            // the view stays without a player until resume rebuilds it.
            if (!companion.fileExists(path, this.cacheFileName)) {
                VideoCacheManager companion2 = VideoCacheManager.Companion.getInstance();
                String path2 = context.getCacheDir().getPath();
                companion2.downloadAsync(this.videoUrl, path2, this.cacheFileName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // Clearing the player lets resume build a new one from the downloaded
                        // file; the posted event signals listeners that the content can be
                        // refreshed.
                        StudyVideoInfo.this.player = null;
                        EventBus.getDefault().post(new ColumnUpdatedEvent());
                    }

                    @Override
                    public void onDismiss() {
                        // On dismissal a partially written file is deleted, but only when no
                        // download is in progress, so an active transfer keeps its file.
                        if (!VideoCacheManager.Companion.getInstance().isDownloading()) {
                            VideoCacheManager companion3 = VideoCacheManager.Companion.getInstance();
                            String path3 = context.getCacheDir().getPath();
                            companion3.deleteFile(path3, StudyVideoInfo.this.cacheFileName);
                        }
                    }
                });
            }
        }
        // setupClicks also calls initPlayer, so the player, if the file is cached, exists before
        // addPlayerListener reads it.
        setupClicks();
        addPlayerListener();
    }

    private static final void onProgressTick(StudyVideoInfo videoInfo) {
        videoInfo.loopPreview();
    }

    /**
     * Controls are ignored while any download runs or before a player exists.
     */
    private final boolean isPlayerReady() {
        if (VideoCacheManager.Companion.getInstance().isDownloading()) {
            return false;
        }
        return this.player != null;
    }

    /**
     * Attaches a second listener whose only job is to start the 10-second loop check when the
     * player becomes ready; it does nothing when no player exists.
     */
    private final void addPlayerListener() {
        n2_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.c(new n2_2.e_2() {
                @Override
                public void onAvailableCommandsChanged(n2_2.b_2 availableCommands) {
                    // Callbacks other than the state change forward to the interface's default
                    // behaviour.
                    q2_2.c(this, availableCommands);
                }

                @Override
                public void onCues(List cues) {
                    q2_2.d(this, cues);
                }

                @Override
                public void onDeviceInfoChanged(v_2 deviceInfo) {
                    q2_2.e(this, deviceInfo);
                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean deviceMuted) {
                    q2_2.f(this, volume, deviceMuted);
                }

                @Override
                public void onEvents(n2_2 player, n2_2.d_2 events) {
                    q2_2.g(this, player, events);
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    q2_2.h(this, isLoading);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    q2_2.i(this, isPlaying);
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    p2_2.d(this, isLoading);
                }

                @Override
                public void onMediaItemTransition(t1_2 mediaItem, int reason) {
                    q2_2.j(this, mediaItem, reason);
                }

                @Override
                public void onMediaMetadataChanged(x1_2 mediaMetadata) {
                    q2_2.k(this, mediaMetadata);
                }

                @Override
                public void onMetadata(a_2 metadata) {
                    q2_2.l(this, metadata);
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    q2_2.m(this, playWhenReady, reason);
                }

                @Override
                public void onPlaybackParametersChanged(m2_2 playbackParameters) {
                    q2_2.n(this, playbackParameters);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    q2_2.o(this, playbackState);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {
                    q2_2.p(this, reason);
                }

                @Override
                public void onPlayerError(j2_2 error) {
                    q2_2.q(this, error);
                }

                @Override
                public void onPlayerErrorChanged(j2_2 error) {
                    q2_2.r(this, error);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 3: the player is ready
                    if (playbackState == 3) {
                        // Readiness marks the view as playing and starts the once-per-second
                        // position check.
                        StudyVideoInfo.this.playing = true;
                        StudyVideoInfo.this.loopPreview();
                    }
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    p2_2.m(this, reason);
                }

                @Override
                public void onPositionDiscontinuity(n2_2.f_2 oldPosition, n2_2.f_2 newPosition, int reason) {
                    q2_2.t(this, oldPosition, newPosition, reason);
                }

                @Override
                public void onRenderedFirstFrame() {
                    q2_2.u(this);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    q2_2.v(this, repeatMode);
                }

                @Override
                public void onSeekProcessed() {
                    p2_2.p(this);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    q2_2.y(this, shuffleModeEnabled);
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                    q2_2.z(this, skipSilenceEnabled);
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                    q2_2.A(this, width, height);
                }

                @Override
                public void onTimelineChanged(n3_2 timeline, int reason) {
                    q2_2.B(this, timeline, reason);
                }

                @Override
                public void onTracksChanged(q0_2 trackGroups, n_2 trackSelections) {
                    p2_2.t(this, trackGroups, trackSelections);
                }

                @Override
                public void onTracksInfoChanged(s3_2 tracksInfo) {
                    q2_2.C(this, tracksInfo);
                }

                @Override
                public void onVideoSizeChanged(d0_2 videoSize) {
                    q2_2.D(this, videoSize);
                }

                @Override
                public void onVolumeChanged(float volume) {
                    q2_2.E(this, volume);
                }
            });
        }
    }

    private final void setupClicks() {
        initPlayer();
        // Each call installs new listeners, replacing earlier ones, so calling again from resume
        // does not stack handlers.
        this.binding.ivMute.setOnClickListener(view -> StudyVideoInfo.onMuteClicked(StudyVideoInfo.this, view));
        this.binding.imgBtnPause.setOnClickListener(view -> StudyVideoInfo.onPauseClicked(StudyVideoInfo.this, view));
        this.binding.imgBtnPlay.setOnClickListener(view -> StudyVideoInfo.onPlayClicked(StudyVideoInfo.this, view));
    }

    private static final void onMuteClicked(StudyVideoInfo videoInfo, View view) {
        // Mute works with or without a player: the flag and icon change, and the volume is applied
        // only if a player exists.
        videoInfo.muted = !videoInfo.muted;
        videoInfo.updateVolumeIcon();
        videoInfo.applyVolume();
    }

    private static final void onPauseClicked(StudyVideoInfo videoInfo, View view) {
        // Ignored while downloading or without a player, so the play/pause icons never get out of
        // step with a missing player.
        if (!videoInfo.isPlayerReady()) {
            return;
        }
        videoInfo.playing = false;
        videoInfo.togglePlayback();
    }

    private static final void onPlayClicked(StudyVideoInfo videoInfo, View view) {
        if (!videoInfo.isPlayerReady()) {
            return;
        }
        videoInfo.playing = true;
        videoInfo.togglePlayback();
    }

    /**
     * Builds the player only when none exists, the cached file is present and no download is
     * running; otherwise the view stays without a player.
     */
    private final void initPlayer() {
        if (this.player == null) {
            Context context = getContext();
            if (context != null) {
                Uri.parse(this.videoUrl);
                VideoCacheManager.VideoCacheCompanion companion = VideoCacheManager.Companion;
                if (companion.getInstance().fileExists(context.getCacheDir().getPath(), this.cacheFileName) && !companion.getInstance().isDownloading()) {
                    // Plays from the local cache file, not the remote URL; the URL is used only
                    // after a playback error.
                    Uri parse = Uri.parse(companion.getInstance().joinPath(context.getCacheDir().getPath(), this.cacheFileName));
                    q_2 createMediaSource = companion.getInstance().createMediaSource(context, parse);
                    z_2 exoPlayer = new z_2.b_2(context).f();
                    // Play starts as soon as the player is ready.
                    exoPlayer.u(true);
                    exoPlayer.E(2);
                    // Repeat mode 2 is set before the source is given and preparation starts.
                    exoPlayer.O(createMediaSource, false);
                    exoPlayer.a();
                    this.player = exoPlayer;
                    exoPlayer.c(new n2_2.e_2() {
                        @Override
                        public void onAvailableCommandsChanged(n2_2.b_2 availableCommands) {
                            q2_2.c(this, availableCommands);
                        }

                        @Override
                        public void onCues(List cues) {
                            q2_2.d(this, cues);
                        }

                        @Override
                        public void onDeviceInfoChanged(v_2 deviceInfo) {
                            q2_2.e(this, deviceInfo);
                        }

                        @Override
                        public void onDeviceVolumeChanged(int volume, boolean deviceMuted) {
                            q2_2.f(this, volume, deviceMuted);
                        }

                        @Override
                        public void onEvents(n2_2 player, n2_2.d_2 events) {
                            q2_2.g(this, player, events);
                        }

                        @Override
                        public void onIsLoadingChanged(boolean isLoading) {
                            q2_2.h(this, isLoading);
                        }

                        @Override
                        public void onIsPlayingChanged(boolean isPlaying) {
                            q2_2.i(this, isPlaying);
                        }

                        @Override
                        public void onLoadingChanged(boolean isLoading) {
                            p2_2.d(this, isLoading);
                        }

                        @Override
                        public void onMediaItemTransition(t1_2 mediaItem, int reason) {
                            q2_2.j(this, mediaItem, reason);
                        }

                        @Override
                        public void onMediaMetadataChanged(x1_2 mediaMetadata) {
                            q2_2.k(this, mediaMetadata);
                        }

                        @Override
                        public void onMetadata(a_2 metadata) {
                            q2_2.l(this, metadata);
                        }

                        @Override
                        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                            q2_2.m(this, playWhenReady, reason);
                        }

                        @Override
                        public void onPlaybackParametersChanged(m2_2 playbackParameters) {
                            q2_2.n(this, playbackParameters);
                        }

                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            q2_2.o(this, playbackState);
                        }

                        @Override
                        public void onPlaybackSuppressionReasonChanged(int reason) {
                            q2_2.p(this, reason);
                        }

                        @Override
                        public void onPlayerError(j2_2 error) {
                            // Drop the cached file and fall back to streaming from the original URL
                            if (!VideoCacheManager.Companion.getInstance().isDownloading()) {
                                VideoCacheManager companion2 = VideoCacheManager.Companion.getInstance();
                                String path = context.getCacheDir().getPath();
                                // The cached file is not deleted while a download is running,
                                // because the download may still be writing it.
                                companion2.deleteFile(path, StudyVideoInfo.this.cacheFileName);
                            }
                            // Reads the player field at call time, since release or a finished
                            // download may have cleared it.
                            Uri parse2 = Uri.parse(StudyVideoInfo.this.videoUrl);
                            q_2 createMediaSource2 = VideoCacheManager.Companion.getInstance().createMediaSource(context, parse2);
                            z_2 currentPlayer = StudyVideoInfo.this.player;
                            if (currentPlayer != null) {
                                currentPlayer.O(createMediaSource2, false);
                            }
                            n2_2 playerToPrepare = StudyVideoInfo.this.player;
                            if (playerToPrepare != null) {
                                playerToPrepare.a();
                            }
                        }

                        @Override
                        public void onPlayerErrorChanged(j2_2 error) {
                            q2_2.r(this, error);
                        }

                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            p2_2.l(this, playWhenReady, playbackState);
                        }

                        @Override
                        public void onPositionDiscontinuity(int reason) {
                            p2_2.m(this, reason);
                        }

                        @Override
                        public void onPositionDiscontinuity(n2_2.f_2 oldPosition, n2_2.f_2 newPosition, int reason) {
                            q2_2.t(this, oldPosition, newPosition, reason);
                        }

                        @Override
                        public void onRenderedFirstFrame() {
                            q2_2.u(this);
                        }

                        @Override
                        public void onRepeatModeChanged(int repeatMode) {
                            q2_2.v(this, repeatMode);
                        }

                        @Override
                        public void onSeekProcessed() {
                            p2_2.p(this);
                        }

                        @Override
                        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                            q2_2.y(this, shuffleModeEnabled);
                        }

                        @Override
                        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                            q2_2.z(this, skipSilenceEnabled);
                        }

                        @Override
                        public void onSurfaceSizeChanged(int width, int height) {
                            q2_2.A(this, width, height);
                        }

                        @Override
                        public void onTimelineChanged(n3_2 timeline, int reason) {
                            q2_2.B(this, timeline, reason);
                        }

                        @Override
                        public void onTracksChanged(q0_2 trackGroups, n_2 trackSelections) {
                            p2_2.t(this, trackGroups, trackSelections);
                        }

                        @Override
                        public void onTracksInfoChanged(s3_2 tracksInfo) {
                            q2_2.C(this, tracksInfo);
                        }

                        @Override
                        public void onVideoSizeChanged(d0_2 videoSize) {
                            q2_2.D(this, videoSize);
                        }

                        @Override
                        public void onVolumeChanged(float volume) {
                            q2_2.E(this, volume);
                        }
                    });
                    // 8 is GONE and 0 is VISIBLE: the player starts playing, so the pause button
                    // is the one shown.
                    this.binding.imgBtnPlay.setVisibility(8);
                    this.binding.imgBtnPause.setVisibility(0);
                    PlayerView playerView = this.binding.videoView;
                    if (playerView != null) {
                        playerView.setPlayer(this.player);
                    }
                    // Applies the current mute state to the new player, since muted starts true
                    // and playback must begin silent.
                    applyVolume();
                    updateVolumeIcon();
                }
            }
        }
    }

    private final void updateVolumeIcon() {
        int i;
        ImageView imageView = this.binding.ivMute;
        if (this.muted) {
            i = R.drawable.ic_volume_off;
        } else {
            i = R.drawable.ic_volume_on;
        }
        imageView.setImageResource(i);
    }

    /**
     * Despite the name, this applies the current playing flag rather than flipping it; the callers
     * set the flag first.
     */
    private final void togglePlayback() {
        View view;
        if (this.playing) {
            n2_2 currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.play();
            }
            // Exactly one of the play and pause buttons is visible at any time: the one for the
            // action that is not current.
            this.binding.imgBtnPlay.setVisibility(8);
            view = this.binding.imgBtnPause;
        } else {
            n2_2 currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
            this.binding.imgBtnPause.setVisibility(8);
            view = this.binding.imgBtnPlay;
        }
        view.setVisibility(0);
    }

    private final void loopPreview() {
        int i;
        n2_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            // Position from the player, converted to whole seconds; with no player it counts as 0,
            // so the check keeps re-posting.
            i = (int) (currentPlayer.U() / 1000);
        } else {
            i = 0;
        }
        // At 10 s or later the player seeks to 0 and resumes play, and the check stops re-posting.
        // A later ready state, as after the seek, starts it again. For example, a position of
        // 10,400 ms gives 10, which triggers the loop.
        if (i >= 10) {
            n2_2 loopingPlayer = this.player;
            if (loopingPlayer != null) {
                loopingPlayer.r(0L);
                loopingPlayer.u(true);
                return;
            }
            return;
        }
        // Below 10 s the position is checked again in one second.
        this.handler.postDelayed(this.progressRunnable, 1000L);
    }

    private final void applyVolume() {
        float volume;
        n2_2 currentPlayer = this.player;
        if (currentPlayer == null) {
            return;
        }
        if (this.muted) {
            // Mute is implemented through the player volume (0 or 1), not through device volume.
            volume = 0.0f;
        } else {
            volume = 1.0f;
        }
        currentPlayer.f(volume);
    }

    public final void release() {
        // Pending position checks are removed first so none run against a released player.
        this.handler.removeCallbacksAndMessages(null);
        n2_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
            n2_2 playerToRelease = this.player;
            if (playerToRelease != null) {
                playerToRelease.release();
            }
            // A null player lets resume build a new one later.
            this.player = null;
        }
    }

    /**
     * Rebuilds only after release or after a finished download cleared the player; if the file is
     * still missing, the view stays without a player.
     */
    public final void resume() {
        if (this.player == null) {
            setupClicks();
            addPlayerListener();
        }
    }
}
