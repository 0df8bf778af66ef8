/*
 * A dialog fragment that lists the member's study videos from MemberStore and opens a chosen one.
 * A tap on a list row comes in through onVideoSelected. The top banner calls the same method with
 * the first video. Selection logs an Adjust event for a known id, pushes MissionVideoFragment
 * through the injected BottomNavigator and closes the dialog. Every closing path calls
 * onDialogClosed, which asks the injected AnalyticsLogger to refresh the main activity. Injection
 * in onCreate must come before any click, because the two injected fields are used without null
 * checks.
 */
package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import adapter.StudyVideoAdapter;
import analytics.AnalyticsLogger;
import app.article2.MissionVideoFragment;
import app.dialog2.InjectableFragment;
import app.profile2.MemberStore;

import navigation.BottomNavigator;

import javax.inject.Inject;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthStudyVidItemDao;

public class StudyVideoDialog extends InjectableFragment implements View.OnClickListener, StudyVideoAdapter.OnVideoSelectedListener {

    private ImageView closeButton;
    private Button topBannerButton;
    private RecyclerView videoList;
    /**
     * Built with this fragment as its selection listener when the fragment is created, before any
     * view exists; onCreateView then attaches it to the list.
     */
    private StudyVideoAdapter adapter = new StudyVideoAdapter(this);

    private void setupVideoList() {
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoList.setAdapter(adapter);
        // The list is reread from MemberStore each time the view is created, so it shows the
        // store's contents at that moment.
        adapter.setVideos(MemberStore.getInstance().getStudyVideos());
    }

    public static StudyVideoDialog newInstance() {
        StudyVideoDialog fragment = new StudyVideoDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onTopBannerClicked() {
        // A null or empty video list makes the banner tap do nothing.
        if (MemberStore.getInstance().getStudyVideos() != null && MemberStore.getInstance().getStudyVideos().size() > 0) {
            // Uses the first video's id and url, with the adapter's preference key for position 0,
            // so the banner acts like tapping the first row.
            onVideoSelected(((MemberAuthStudyVidItemDao) MemberStore.getInstance().getStudyVideos().get(0)).getStudyVidId(), ((MemberAuthStudyVidItemDao) MemberStore.getInstance().getStudyVideos().get(0)).getUrl(), adapter.prefKeyFor(0));
        }

    }

    @Override
    public void onVideoSelected(String id, String url, String key) {
        // Ids "1", "2" and "3" each log their own Adjust event; any other id logs nothing but
        // still navigates. A null id throws, as a switch on a String does.
        switch (id) {
            case "2":
                AdjustEvent newEvent2 = new AdjustEvent("ADJUST_EVENT_TOKEN_2");
                Adjust.trackEvent(newEvent2);
                break;
            case "3":
                AdjustEvent newEvent3 = new AdjustEvent("ADJUST_EVENT_TOKEN_3");
                Adjust.trackEvent(newEvent3);
                break;
            case "1":
                AdjustEvent newEvent1 = new AdjustEvent("ADJUST_EVENT_TOKEN_1");
                Adjust.trackEvent(newEvent1);
                break;
        }
        // The new fragment is pushed before the main activity refresh and dismissal, so the
        // navigation is queued while the dialog is still attached.
        repository.pushFragment(MissionVideoFragment.newInstance(id, url, key), true);
        onDialogClosed();
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back-press cancellation runs the same refresh as the close button; outside touches
        // cannot cancel, since onCreateView turns that off.
        onDialogClosed();
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()) {
           case R.id.btnTopBanner:
               onTopBannerClicked(); break;
           case R.id.btnClose:
               onDialogClosed();
               dismiss();
               break;
       }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills navigator and repository; every close and select path relies on them.
        getPresentationComponent().inject(this);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs before the layout
        // is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        // With this, only the back key, the close button or a selection can close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.popup_study_video, container, false);

        closeButton = (ImageView) view.findViewById(R.id.btnClose);
        topBannerButton = (Button)view.findViewById(R.id.btnTopBanner);
        videoList = (RecyclerView) view.findViewById(R.id.recyclerViewVideo);
        setupVideoList();

        closeButton.setOnClickListener(this);
        topBannerButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Inject AnalyticsLogger navigator;

    /**
     * Called on every closing path: select, close button and cancel.
     */
    void onDialogClosed() {navigator.refreshMainActivity(getActivity());}

    @Inject BottomNavigator repository;
}
