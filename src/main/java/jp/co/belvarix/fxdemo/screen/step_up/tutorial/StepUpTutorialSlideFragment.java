/*
 * Shows one page of a five-page tutorial, selected by a page index stored in the fragment
 * arguments. onCreate injects the navigator and reads the index. onCreateView inflates the
 * binding, then fills the page text, images, visibility and animations from parallel switches on
 * that index, and wires the close and back buttons. Page 1 alone plays a looping bundled video:
 * the player is built in onStart and released in onStop, so it exists only while the fragment is
 * started. Indices outside 0–4 fall back to transparent images, an empty string and no highlights.
 */
package jp.co.belvarix.fxdemo.screen.step_up.tutorial;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import kotlin.ranges.IntRange;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import app.extensions.SpannableKt;

import app.binding.StepUpTutorialSlideBinding;

import app.ui.InjectableFragment;

import kotlin.collections.CollectionsKt;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public final class StepUpTutorialSlideFragment extends InjectableFragment {

    /**
     * Bundle key shared by newInstance (writer) and onCreate (reader).
     */
    private static final String ARG_PAGE_INDEX = "ARG_PAGE_INDEX";

    public static final Companion Companion = new Companion();

    /**
     * Assigned in onCreateView; every view helper below dereferences it, so they must run only
     * after inflation.
     */
    private StepUpTutorialSlideBinding binding;

    public QuickModeNavigator screenNavigator;

    /**
     * Read from arguments in onCreate; 0 to 4 map to real pages.
     */
    private int pageIndex;

    /**
     * Non-null only between initVideoPlayer and releaseVideoPlayer, and only on the video page.
     */
    private ExoPlayer player;

    public static StepUpTutorialSlideFragment newInstance(int pageIndex) {
        return Companion.newInstance(pageIndex);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * @return a new instance of {@link StepUpTutorialSlideFragment}, adding the parameters into a bundle and setting them as arguments
         */
        public StepUpTutorialSlideFragment newInstance(int pageIndex) {
            StepUpTutorialSlideFragment fragment = new StepUpTutorialSlideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_PAGE_INDEX, pageIndex);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public QuickModeNavigator getScreenNavigator() {
        return screenNavigator;
    }

    public void setScreenNavigator(QuickModeNavigator screenNavigator) {
        this.screenNavigator = screenNavigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills screenNavigator, which the click listeners read later through
        // getScreenNavigator().
        getPresentationComponent().inject(this);
        // requireArguments() throws if no bundle was set, so instances must come from newInstance;
        // a bundle without the key yields page 0.
        pageIndex = requireArguments().getInt(ARG_PAGE_INDEX, 0);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = StepUpTutorialSlideBinding.inflate(inflater, container, false);
        // Order matters only in that binding is assigned first, since all three helpers read it.
        initView();
        showAnimation();
        setupOnClickListener();
        return binding.getRoot();
    }

    private int getBackgroundImageResId() {
        switch (pageIndex) {
            case 0: return R.drawable.how_to_play_1_bg;
            case 1: return R.drawable.how_to_play_2_bg;
            case 2: return R.drawable.how_to_play_3_bg;
            case 3: return R.drawable.how_to_play_4_bg;
            case 4: return R.drawable.how_to_play_5_bg;
            default: return android.R.color.transparent;
        }
    }

    /**
     * Each IntRange is an inclusive span of character positions in this page's description string;
     * for example, IntRange(0, 12) covers 13 characters, 0 through 12. These spans must be kept in
     * step with the text that getDescriptionResId returns for the same index.
     */
    private List<IntRange> getDescriptionHighlightList() {
        switch (pageIndex) {
            case 0: return CollectionsKt.listOf(
                new IntRange(0, 12),
                new IntRange(23, 45),
                new IntRange(64, 69)
            );
            case 1: return CollectionsKt.listOf(
                new IntRange(9, 68)
            );
            case 2: return CollectionsKt.listOf(
                new IntRange(0, 26),
                new IntRange(43, 49),
                new IntRange(70, 76)
            );
            case 3: return CollectionsKt.listOf(
                new IntRange(0, 19),
                new IntRange(45, 51),
                new IntRange(76, 83)
            );
            case 4: return CollectionsKt.listOf(
                new IntRange(0, 4),
                new IntRange(25, 59)
            );
            default: return CollectionsKt.emptyList();
        }
    }

    private int getDescriptionResId() {
        switch (pageIndex) {
            case 0: return R.string.step_up_tutorial_description_1;
            case 1: return R.string.step_up_tutorial_description_2;
            case 2: return R.string.step_up_tutorial_description_3;
            case 3: return R.string.step_up_tutorial_description_4;
            case 4: return R.string.step_up_tutorial_description_5;
            default: return R.string.empty;
        }
    }

    private int getTitleResId() {
        switch (pageIndex) {
            case 0: return R.string.step_up_tutorial_title_1;
            case 1: return R.string.step_up_tutorial_title_2;
            case 2: return R.string.step_up_tutorial_title_3;
            case 3: return R.string.step_up_tutorial_title_4;
            case 4: return R.string.step_up_tutorial_title_5;
            default: return R.string.empty;
        }
    }

    private int getTutorialImageResId() {
        switch (pageIndex) {
            case 0: return R.drawable.img_step_up_tutorial_1;
            case 1: return R.drawable.img_step_up_tutorial_2;
            case 2: return R.drawable.img_step_up_tutorial_3;
            case 3: return R.drawable.img_step_up_tutorial_4;
            case 4: return R.drawable.img_step_up_tutorial_5;
            default: return android.R.color.transparent;
        }
    }

    private void initView() {
        // Only page 4 (TOTAL_PAGE - 1) shows the back button; the close button's visibility is
        // left to the layout.
        binding.backButton.setVisibility(isLastPage() ? View.VISIBLE : View.GONE);
        // Ties the video view's visibility to the same check that gates player creation, so only
        // page 1 shows it.
        binding.videoView.setVisibility(showVideo() ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(View.GONE);
        // Colors each listed span of the description black; for an out-of-range index the list is
        // empty and nothing is colored.
        SpannableString descriptionSpannableString = SpannableKt.colorRanges(
            new SpannableString(getString(getDescriptionResId())),
            getDescriptionHighlightList(),
            Color.BLACK
        );
        binding.descriptionText.setText(descriptionSpannableString);
        binding.tutorialImage.setImageResource(getTutorialImageResId());
        binding.backgroundImage.setImageResource(getBackgroundImageResId());
    }

    private void showAnimation() {
        // Only pages 2 and 4 reveal and start an animation view; other pages leave those views as
        // the layout defines them.
        switch (pageIndex) {
            case 2:
                binding.arrowTutorial3b.setVisibility(View.VISIBLE);
                binding.arrowTutorial3b.playAnimation();
                break;
            case 4:
                binding.star.setVisibility(View.VISIBLE);
                binding.star.playAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * @return true if it's last slide of the ViewPager, false otherwise
     */
    private boolean isLastPage() {
        return pageIndex == StepUpTutorialAdapter.TOTAL_PAGE - 1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so a fragment that stops and starts again gets a new player each
        // time.
        initVideoPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseVideoPlayer();
    }

    private void initVideoPlayer() {
        // The null check prevents building a second player if this runs again before a release;
        // showVideo() limits playback to page 1.
        if (player == null && showVideo()) {
            Context context = getContext();
            // With no attached context, no player is made and the video view stays empty.
            if (context != null) {
                RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
                try {
                    rawResourceDataSource.open(new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.gakushuu_intro)));
                } catch (IOException e) {
                    // open() declares a checked exception
                    throw new IllegalStateException(e);
                }
                // Opening the source above resolves the raw resource, and its URI is then read
                // back for the media item.
                Uri videoUri = rawResourceDataSource.getUri();
                if (videoUri != null) {
                    // DefaultDataSource accepts raw-resource URIs, which is how the bundled video
                    // is read by the progressive source.
                    DefaultDataSource.Factory httpDataSourceFactory = new DefaultDataSource.Factory(context);
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(videoUri));
                    ExoPlayer newPlayer = new ExoPlayer.Builder(context).build();
                    // Playback starts as soon as preparation finishes, and REPEAT_MODE_ALL loops
                    // the single item indefinitely.
                    newPlayer.setPlayWhenReady(true);
                    newPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    newPlayer.setMediaSource(mediaSource);
                    newPlayer.prepare();
                    player = newPlayer;
                    // The field is set before attaching to the view, so a later releaseVideoPlayer
                    // can always find the player it must free.
                    binding.videoView.setPlayer(player);
                }
            }
        }
    }

    private boolean showVideo() {
        // Single source for which page has video; used by both initView and initVideoPlayer.
        return pageIndex == 1;
    }

    private void releaseVideoPlayer() {
        if (player != null) {
            player.release();
        }
        // Cleared even when already null, so the next initVideoPlayer always builds a fresh
        // player.
        player = null;
    }

    private void setupOnClickListener() {
        // The back button and the close button do the same thing: each pops the injected
        // navigator's back stack.
        binding.backButton.setOnClickListener(view ->
            getScreenNavigator().popBackStack()
        );

        binding.closeButton.setOnClickListener(view ->
            getScreenNavigator().popBackStack()
        );
    }
}
