/*
 * Full-screen video player fragment whose factory arguments decide what finishing the video
 * records. Each newInstance packs its values into the argument bundle. onCreateView starts
 * playback from ARG_URL and hooks completion to onVideoCompleted. That method reads the same
 * bundle to pick the preference-only path or the mission path. Pausing the fragment pauses the
 * video.
 */
package app.article2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import app.chart.timespan.OnBackPressedListener;
import app.profile2.MemberSession;
import app.stepup.prefs.AppSharedPreferences;
import jp.co.belvarix.fxdemo.R;

/**
 * Plays one learning video full screen. Watching it to the end records it: a study video
 * (opened with its id, URL and preference key) stores the key as watched, so the video list shows
 * its check mark; a basic-mission video (opened with the mission link, bank, step, task position
 * and step id) marks that task done and reports the step to the server.
 */
public class MissionVideoFragment extends Fragment implements OnBackPressedListener {
    /**
     * Bundle keys shared by both factories and read back in onCreateView and onVideoCompleted; the
     * study factory sets ARG_PREF_KEY and the mission factory never does.
     */
    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";
    private static final String ARG_PREF_KEY = "ARG_PREF_KEY";
    private static final String ARG_BANK_ID = "ARG_BANK_ID";
    private static final String ARG_MISSION_STEP = "ARG_MISSION_STEP";
    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_MISSION_STEP_ID = "ARG_MISSION_STEP_ID";

    /** The value a watched study video's key holds; the list treats anything but "new" as watched. */
    private static final String WATCHED = "watched";

    private VideoView videoView;

    /**
     * Study-video factory; a non-null key is what later sends completion to the preference branch.
     */
    public static MissionVideoFragment newInstance(String id, String url, String key) {
        MissionVideoFragment fragment = new MissionVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_VIDEO_ID, id);
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_PREF_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Mission factory; leaving ARG_PREF_KEY unset is what routes completion to the mission branch,
     * and the position is stored as an int.
     */
    public static MissionVideoFragment newInstance(String url, String bankId, String missionStep, int position,
                                                   String missionStepId) {
        MissionVideoFragment fragment = new MissionVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_BANK_ID, bankId);
        bundle.putString(ARG_MISSION_STEP, missionStep);
        bundle.putInt(ARG_POSITION, position);
        bundle.putString(ARG_MISSION_STEP_ID, missionStepId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mission_video, container, false);
        videoView = view.findViewById(R.id.vvMissionVideo);
        // The on-screen back button goes through the activity's back handling, so it leaves the
        // screen the same way the system back key does.
        view.findViewById(R.id.btnMissionVideoBack).setOnClickListener(v -> requireActivity().onBackPressed());

        String url = requireArguments().getString(ARG_URL);
        // With a null or empty URL nothing is prepared and no completion listener is set, so
        // nothing is ever recorded.
        if (url != null && !url.isEmpty()) {
            MediaController controller = new MediaController(requireContext());
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            // Completion is the only trigger for recording progress; stopping early records
            // nothing.
            videoView.setOnCompletionListener(player -> onVideoCompleted());
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
        return view;
    }

    /** Not consumed: MainActivity then pops this screen off its tab, as it does the other pushed screens. */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is only set in onCreateView, so the check covers a pause before any view
        // exists.
        if (videoView != null) {
            videoView.pause();
        }
    }

    private void onVideoCompleted() {
        Context context = getContext();
        // Completion can arrive after the fragment has detached; getContext is then null and
        // nothing is stored.
        if (context == null) return;
        Bundle args = requireArguments();
        String prefKey = args.getString(ARG_PREF_KEY);
        // A present key means a study video: the "defaults" preferences get that key set to
        // WATCHED, and the mission path is skipped.
        if (prefKey != null) {
            context.getSharedPreferences("defaults", Context.MODE_PRIVATE).edit().putString(prefKey, WATCHED).apply();
            return;
        }
        String bankId = args.getString(ARG_BANK_ID);
        String missionStep = args.getString(ARG_MISSION_STEP);
        // getInt yields 0 if no position was put. The task is stored as done before any server
        // call, so it stays recorded whatever the report returns.
        new AppSharedPreferences(context).setMissionCompleted(bankId, missionStep, args.getInt(ARG_POSITION), true);
        String missionStepId = args.getString(ARG_MISSION_STEP_ID);
        // Without a step id the task stays stored locally and nothing is sent.
        if (missionStepId != null) {
            // The report's result changes nothing here; the task is already stored as done.
            MemberSession.getInstance().fetchMissionStatus(missionStepId, new MemberSession.ResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }
}
