/*
 * Shows the tasks of one mission step as a list, with a completion percentage above it. The step
 * data arrives through the fragment arguments and is read in onCreateView via setupViews.
 * MissionAdapter gets that data together with the preference-backed progress store created in
 * onAttach. Tapping a task whose mtype is "1" opens a web page fragment, reports the step and
 * marks it complete at once; any other type opens a video fragment with the same keys. The
 * percentage is recomputed on each resume and on each ProgressUpdatedEvent received between
 * onStart and onStop, while the bus registration is held.
 */
package jp.co.belvarix.fxdemo.screen.study.mission;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MissionAdapter;

import app.chart.timespan.BasicMissionStepData;
import app.chart.timespan.StaticWebFragment2;

import event.ProgressUpdatedEvent;

import java.util.Locale;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.common.MissionStep;

import app.profile2.MemberSession;
import app.profile2.WebPageController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.stepup.prefs.AppSharedPreferences;

import app.article2.MissionVideoFragment;

public class MissionTableFragment extends Fragment {
    /**
     * Created in onAttach, so it already exists when onCreateView builds the adapter that reads
     * and writes completion flags through it.
     */
    private AppSharedPreferences progressStore;
    private OnCloseListener closeListener;
    private BasicMissionStepData stepData;
    private MissionAdapter adapter;

    private RecyclerView recyclerView;
    private TextView progressText;
    private ImageButton backButton;

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Needs recyclerView bound and stepData read first; setupViews calls bindViews and then this,
     * in that order.
     */
    private void setupList(View view) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MissionAdapter(
            stepData.getBankId(),
            stepData.getSelectedMissionStep(),
            stepData.getStepTasks(),
            progressStore
        );
        recyclerView.setAdapter(adapter);

        adapter.setMissionClickListener((MissionStep step, int position) -> {
            String mlink = step.getMlink();
            String mtype = step.getMtype();

            // Any mtype other than "1", including an empty one, takes the video branch; a null
            // mtype throws NullPointerException here.
            if (mtype.equals("1")) {
                // StaticWebFragment2.newInstance takes no URL, so the link is handed over through
                // the WebPageController singleton before the transaction.
                WebPageController.getInstance().setUrl(mlink);
                // The four animations cover enter, exit, pop-enter and pop-exit, and
                // addToBackStack(null) lets Back return to this list.
                getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.from_right_to_left,
                        R.anim.to_left,
                        R.anim.from_left_to_right,
                        R.anim.to_right)
                    .replace(
                        R.id.contentContainerMissionList,
                        StaticWebFragment2.newInstance(),
                        "StaticWeb2FragmentMissionDetail")
                    .addToBackStack(null)
                    .commit();
                // Web tasks count as done as soon as the page opens, keyed by bank id, selected
                // step and list position. That position must match the index that updateProgress
                // checks.
                reportStep(step.getMissionstepId());
                progressStore.setMissionCompleted(
                    stepData.getBankId(),
                    stepData.getSelectedMissionStep(),
                    position,
                    true);
            } else {
                // The video branch writes no completion here; it passes the same bank, step and
                // position keys plus the step id on to MissionVideoFragment.
                MissionVideoFragment fragment = MissionVideoFragment.newInstance(
                    mlink,
                    stepData.getBankId(),
                    stepData.getSelectedMissionStep(),
                    position,
                    step.getMissionstepId());
                getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.from_right_to_left,
                        R.anim.to_left,
                        R.anim.from_left_to_right,
                        R.anim.to_right)
                    .replace(
                        R.id.contentContainerMissionList,
                        fragment,
                        "MissionVideoFragment")
                    .addToBackStack(null)
                    .commit();
            }
        });
    }

    /**
     * The step data travels in the arguments Bundle, so it survives fragment recreation; the key
     * must match the one setupViews reads.
     */
    public static MissionTableFragment newInstance(BasicMissionStepData stepData) {
        MissionTableFragment fragment = new MissionTableFragment();
        Bundle args = new Bundle();
        args.putParcelable(
            "ARGUMENT_BASIC_MISSION_STEP_DATA",
            stepData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A tap is routed through onBackPressed, so it closes the activity through the listener, just
     * as a back press would.
     */
    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The status request is fire-and-forget. Both callbacks ignore the outcome, so a failed call
     * leaves the locally stored completion unchanged.
     */
    private void reportStep(String stepId) {
        MemberSession.getInstance().fetchMissionStatus(
            stepId, new MemberSession.ResultCallback() {
                @Override
                public void onSuccess() {
                    // no op
                }

                @Override
                public void onError() {
                    // no op
                }
            });
    }

    /**
     * Counts the indices 0 to size-1 flagged complete. For example, 3 of 4 gives 3f/4 = 0.75,
     * which becomes 75; 1 of 3 gives 33.33, which is truncated to 33. With no tasks, 0f/0 is NaN,
     * and (int) NaN is 0, so "0" is shown.
     */
    private void updateProgress() {
        int completeMissionCount = 0;
        int totalMission = 0;
        for (int i = 0; i < stepData.getStepTasks().size(); i++) {
            if (progressStore.isMissionCompleted(
                stepData.getBankId(),
                stepData.getSelectedMissionStep(),
                i)) {
                completeMissionCount++;
            }
            totalMission++;
        }
        int percentage = (int) (((float) completeMissionCount / totalMission) * 100);
        progressText.setText(
            String.format(Locale.getDefault(), "%d", percentage)
        );
        // Rows are redrawn so each one picks up its current completion flag from the store.
        adapter.notifyDataSetChanged();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        progressText = view.findViewById(R.id.tvMissionPercent);
        backButton = view.findViewById(R.id.btnBack);
    }

    public void setCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        progressStore = new AppSharedPreferences(context);
    }

    /**
     * The close listener runs first; in MissionListActivity it finishes the activity. The back
     * stack is popped afterwards, and the method always returns false.
     */
    public boolean onBackPressed() {
        if (closeListener != null) {
            closeListener.onClose();
        }
        getFragmentManager().popBackStack();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_mission_table, container, false);
        setupViews(view);
        return view;
    }

    /**
     * Runs on the main thread because it writes to the progress text and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressUpdatedEvent event) {
        updateProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches up after returning from the web or video fragments, and after events missed
        // while the fragment was stopped.
        updateProgress();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events are delivered only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The order matters: stepData must be read before setupList uses it, and bindViews must run
     * before the back button and list are set up.
     */
    public void setupViews(View view) {
        stepData = getArguments().getParcelable(
            "ARGUMENT_BASIC_MISSION_STEP_DATA");
        bindViews(view);
        setupBackButton();
        setupList(view);
    }
}
