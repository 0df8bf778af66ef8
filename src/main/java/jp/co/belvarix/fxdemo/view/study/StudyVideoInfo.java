/*
 * Compound view that plays an introduction video taken from the member store's introduction
 * setting. It prefers a copy in the app cache directory and starts an asynchronous download when
 * that copy is missing. The constructor resolves the URL and cache file name, then setupClicks
 * calls initPlayer, which builds an ExoPlayer only when the cached file exists and no download is
 * running; otherwise the view stays without a player until resume() runs while player is null. The
 * mute, play and pause buttons share the muted and playing flags with applyVolume,
 * updateVolumeIcon and togglePlayback. Once the player is ready, loopPreview polls the position on
 * the main looper every second and seeks back to the start after ten seconds.
 */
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


import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.IntroductionSetting;

import com.google.android.exoplayer2.video.VideoSize;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlayer;

public final class StudyVideoInfo extends FrameLayout {

    private final CustomViewStudyVideoBinding binding;

    /**
     * Handler on the main looper that runs progressRunnable; release() clears every pending
     * message on it.
     */
    private final Handler handler;

    /**
     * Remote video address. It stays empty when there is no introduction setting or its video is
     * null, and onPlayerError uses it as the streaming fallback.
     */
    private String videoUrl;

    /**
     * Null until initPlayer finds a finished cached file, and null again after release() or after
     * a download completes; every use checks for null first.
     */
    private ExoPlayer player;

    /**
     * Single instance that loopPreview reposts for each one-second tick.
     */
    private final Runnable progressRunnable;

    /**
     * Starts true, so a newly built player gets volume 0.0 and the volume-off icon.
     */
    private boolean muted;

    /**
     * Desired play state; togglePlayback reads it to choose between play and pause and to decide
     * which button to show.
     */
    private boolean playing;

    /**
     * Starts as a fixed name and is replaced by the cache manager's path for the video URL when an
     * introduction setting exists. The name is always joined with the cache directory for
     * existence checks, playback and deletion.
     */
    private String cacheFileName;

    public StudyVideoInfo(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.videoUrl = "";
        this.muted = true;
        this.playing = true;
        // Each run calls loopPreview, which may post this same runnable again, forming a
        // once-per-second chain.
        this.progressRunnable = () -> StudyVideoInfo.onProgressTick(StudyVideoInfo.this);
        this.handler = new Handler(Looper.getMainLooper());
        this.cacheFileName = "cache_video.mp4";
        CustomViewStudyVideoBinding inflate = CustomViewStudyVideoBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Without an introduction setting, the URL stays empty and the default cache name is kept,
        // so initPlayer builds a player only if a file with that default name already exists.
        IntroductionSetting introductionSetting = MemberStore.getInstance().getIntroductionSetting();
        if (introductionSetting != null) {
            String video = introductionSetting.getVideo();
            if (video == null) {
                video = "";
            }
            this.videoUrl = video;
            // The cache file name is derived from the video URL, so a different URL maps to its
            // own cached copy.
            this.cacheFileName = VideoCacheManager.Companion.getInstance().getCachePath(video);
            VideoCacheManager companion = VideoCacheManager.Companion.getInstance();
            String path = context.getCacheDir().getPath();
            // Download only when no cached copy exists; if one exists, initPlayer in setupClicks
            // plays it straight away.
            if (!companion.fileExists(path, this.cacheFileName)) {
                VideoCacheManager companion2 = VideoCacheManager.Companion.getInstance();
                String path2 = context.getCacheDir().getPath();
                companion2.downloadAsync(this.videoUrl, path2, this.cacheFileName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // When the download completes, the player reference is cleared so that
                        // resume() will run setupClicks and initPlayer again and now find the
                        // file; a ColumnUpdatedEvent is posted on the default EventBus.
                        StudyVideoInfo.this.player = null;
                        EventBus.getDefault().post(new ColumnUpdatedEvent());
                    }

                    @Override
                    public void onDismiss() {
                        // On dismissal the cached file is deleted, but only when the manager
                        // reports that no download is in progress.
                        if (!VideoCacheManager.Companion.getInstance().isDownloading()) {
                            VideoCacheManager companion3 = VideoCacheManager.Companion.getInstance();
                            String path3 = context.getCacheDir().getPath();
                            companion3.deleteFile(path3, StudyVideoInfo.this.cacheFileName);
                        }
                    }
                });
            }
        }
        // Order matters here: setupClicks builds the player through initPlayer, and
        // addPlayerListener attaches only when a player now exists.
        setupClicks();
        addPlayerListener();
    }

    private static final void onProgressTick(StudyVideoInfo videoInfo) {
        videoInfo.loopPreview();
    }

    /**
     * Gate for the play and pause clicks. It returns false while any download runs or before a
     * player exists, so taps in those states do nothing.
     */
    private final boolean isPlayerReady() {
        if (VideoCacheManager.Companion.getInstance().isDownloading()) {
            return false;
        }
        return this.player != null;
    }

    /**
     * Attaches the ready-state listener to the current player and does nothing when player is
     * null. initPlayer registers a separate error listener on the same player, so a player built
     * through setupClicks carries both listeners.
     */
    private final void addPlayerListener() {
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.addListener(new Player.Listener() {
                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                }

                @Override
                public void onCues(List cues) {
                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean deviceMuted) {
                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                }

                @Override
                public void onMetadata(Metadata metadata) {
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 3: the player is ready
                    if (playbackState == 3) {
                        // State 3 is Player.STATE_READY. Each time the player reaches it, the
                        // playing flag is set and the one-second polling in loopPreview starts.
                        StudyVideoInfo.this.playing = true;
                        StudyVideoInfo.this.loopPreview();
                    }
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                }

                @Override
                public void onRenderedFirstFrame() {
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                }

                @Override
                public void onTracksChanged(Tracks tracksInfo) {
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                }

                @Override
                public void onVolumeChanged(float volume) {
                }
            });
        }
    }

    /**
     * Tries to build the player first, then wires the three buttons. The buttons are wired even
     * when no player could be built; the clicks then rely on the readiness gate.
     */
    private final void setupClicks() {
        initPlayer();
        this.binding.ivMute.setOnClickListener(view -> StudyVideoInfo.onMuteClicked(StudyVideoInfo.this, view));
        this.binding.imgBtnPause.setOnClickListener(view -> StudyVideoInfo.onPauseClicked(StudyVideoInfo.this, view));
        this.binding.imgBtnPlay.setOnClickListener(view -> StudyVideoInfo.onPlayClicked(StudyVideoInfo.this, view));
    }

    /**
     * The mute toggle works regardless of player state: applyVolume skips when there is no player,
     * but the icon still flips.
     */
    private static final void onMuteClicked(StudyVideoInfo videoInfo, View view) {
        videoInfo.muted = !videoInfo.muted;
        videoInfo.updateVolumeIcon();
        videoInfo.applyVolume();
    }

    /**
     * Ignored until a player exists and no download runs; otherwise it pauses and shows the play
     * button.
     */
    private static final void onPauseClicked(StudyVideoInfo videoInfo, View view) {
        if (!videoInfo.isPlayerReady()) {
            return;
        }
        videoInfo.playing = false;
        videoInfo.togglePlayback();
    }

    /**
     * Ignored until a player exists and no download runs; otherwise it resumes and shows the pause
     * button.
     */
    private static final void onPlayClicked(StudyVideoInfo videoInfo, View view) {
        if (!videoInfo.isPlayerReady()) {
            return;
        }
        videoInfo.playing = true;
        videoInfo.togglePlayback();
    }

    /**
     * Builds a player only when none exists, the context is non-null, the cached file exists and
     * no download runs. In every other case it returns with player still null.
     */
    private final void initPlayer() {
        if (this.player == null) {
            Context context = getContext();
            if (context != null) {
                Uri.parse(this.videoUrl);
                VideoCacheManager.Companion companion = VideoCacheManager.Companion;
                if (companion.getInstance().fileExists(context.getCacheDir().getPath(), this.cacheFileName) && !companion.getInstance().isDownloading()) {
                    // Plays the local copy: the cache directory and file name are joined into a
                    // path and parsed as a Uri for the media source.
                    Uri parse = Uri.parse(companion.getInstance().joinPath(context.getCacheDir().getPath(), this.cacheFileName));
                    MediaSource createMediaSource = companion.getInstance().createMediaSource(context, parse);
                    ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
                    // Playback starts as soon as the player is prepared, and the whole item
                    // repeats (2 is Player.REPEAT_MODE_ALL).
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.setRepeatMode(2);
                    // Passing false as resetPosition keeps the player's current position instead
                    // of resetting it to the default start.
                    exoPlayer.setMediaSource(createMediaSource, false);
                    exoPlayer.prepare();
                    // Stored in the field before the listener is added, because onPlayerError
                    // reaches the player through this field.
                    this.player = exoPlayer;
                    exoPlayer.addListener(new Player.Listener() {
                        @Override
                        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                        }

                        @Override
                        public void onCues(List cues) {
                        }

                        @Override
                        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                        }

                        @Override
                        public void onDeviceVolumeChanged(int volume, boolean deviceMuted) {
                        }

                        @Override
                        public void onEvents(Player player, Player.Events events) {
                        }

                        @Override
                        public void onIsLoadingChanged(boolean isLoading) {
                        }

                        @Override
                        public void onIsPlayingChanged(boolean isPlaying) {
                        }

                        @Override
                        public void onLoadingChanged(boolean isLoading) {
                        }

                        @Override
                        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                        }

                        @Override
                        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                        }

                        @Override
                        public void onMetadata(Metadata metadata) {
                        }

                        @Override
                        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                        }

                        @Override
                        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                        }

                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                        }

                        @Override
                        public void onPlaybackSuppressionReasonChanged(int reason) {
                        }

                        @Override
                        public void onPlayerError(PlaybackException error) {
                            // Drop the cached file and fall back to streaming from the original URL
                            if (!VideoCacheManager.Companion.getInstance().isDownloading()) {
                                VideoCacheManager companion2 = VideoCacheManager.Companion.getInstance();
                                String path = context.getCacheDir().getPath();
                                companion2.deleteFile(path, StudyVideoInfo.this.cacheFileName);
                            }
                            Uri parse2 = Uri.parse(StudyVideoInfo.this.videoUrl);
                            MediaSource createMediaSource2 = VideoCacheManager.Companion.getInstance().createMediaSource(context, parse2);
                            // The same player instance is reused: only its source is swapped and
                            // it is prepared again, so its listeners, repeat mode and volume carry
                            // over.
                            ExoPlayer currentPlayer = StudyVideoInfo.this.player;
                            if (currentPlayer != null) {
                                currentPlayer.setMediaSource(createMediaSource2, false);
                            }
                            Player playerToPrepare = StudyVideoInfo.this.player;
                            if (playerToPrepare != null) {
                                playerToPrepare.prepare();
                            }
                        }

                        @Override
                        public void onPlayerErrorChanged(PlaybackException error) {
                        }

                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        }

                        @Override
                        public void onPositionDiscontinuity(int reason) {
                        }

                        @Override
                        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                        }

                        @Override
                        public void onRenderedFirstFrame() {
                        }

                        @Override
                        public void onRepeatModeChanged(int repeatMode) {
                        }

                        @Override
                        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                        }

                        @Override
                        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                        }

                        @Override
                        public void onSurfaceSizeChanged(int width, int height) {
                        }

                        @Override
                        public void onTimelineChanged(Timeline timeline, int reason) {
                        }

                        @Override
                        public void onTracksChanged(Tracks tracksInfo) {
                        }

                        @Override
                        public void onVideoSizeChanged(VideoSize videoSize) {
                        }

                        @Override
                        public void onVolumeChanged(float volume) {
                        }
                    });
                    // 8 is View.GONE and 0 is View.VISIBLE. A new player starts in the playing
                    // state, so only the pause button is shown.
                    this.binding.imgBtnPlay.setVisibility(8);
                    this.binding.imgBtnPause.setVisibility(0);
                    PlayerView playerView = this.binding.videoView;
                    if (playerView != null) {
                        playerView.setPlayer(this.player);
                    }
                    // Applies the current muted flag to the new player and shows the matching
                    // icon, since applyVolume had no player to act on before this point.
                    applyVolume();
                    updateVolumeIcon();
                }
            }
        }
    }

    /**
     * The icon follows muted: volume-off when true, volume-on when false.
     */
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
     * Applies the playing flag: play() shows only the pause button and pause() shows only the play
     * button. Button visibility changes even when player is null.
     */
    private final void togglePlayback() {
        View view;
        if (this.playing) {
            Player currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.play();
            }
            this.binding.imgBtnPlay.setVisibility(8);
            view = this.binding.imgBtnPause;
        } else {
            Player currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
            this.binding.imgBtnPause.setVisibility(8);
            view = this.binding.imgBtnPlay;
        }
        view.setVisibility(0);
    }

    /**
     * The position is truncated to whole seconds. At 9,500 ms that gives 9, so another check is
     * posted after 1000 ms; at 10,200 ms it gives 10, so the player seeks to 0 and keeps playing.
     * With no player, the position counts as 0 and ticks keep being posted every second.
     */
    private final void loopPreview() {
        int i;
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            i = (int) (currentPlayer.getCurrentPosition() / 1000);
        } else {
            i = 0;
        }
        if (i >= 10) {
            Player loopingPlayer = this.player;
            if (loopingPlayer != null) {
                loopingPlayer.seekTo(0L);
                loopingPlayer.setPlayWhenReady(true);
                // The seek path returns without posting, so polling stops here until loopPreview
                // is called again, for example from the ready-state listener.
                return;
            }
            return;
        }
        this.handler.postDelayed(this.progressRunnable, 1000L);
    }

    /**
     * Muted maps to 0.0 and unmuted to 1.0. This is a no-op without a player, which is why
     * initPlayer calls it again after creating one.
     */
    private final void applyVolume() {
        float volume;
        Player currentPlayer = this.player;
        if (currentPlayer == null) {
            return;
        }
        if (this.muted) {
            volume = 0.0f;
        } else {
            volume = 1.0f;
        }
        currentPlayer.setVolume(volume);
    }

    /**
     * Removes every pending callback on the handler, including queued progress ticks, then pauses
     * and releases the player. The field is cleared so that resume() can build a new player.
     */
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
            Player playerToRelease = this.player;
            if (playerToRelease != null) {
                playerToRelease.release();
            }
            this.player = null;
        }
    }

    /**
     * Rebuilds only when player is null, for example after release() or a finished download. It
     * also sets the click listeners again, replacing the earlier ones.
     */
    public final void resume() {
        if (this.player == null) {
            setupClicks();
            addPlayerListener();
        }
    }
}
