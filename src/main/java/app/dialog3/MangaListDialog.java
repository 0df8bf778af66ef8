/*
 * Lists two fixed manga episodes in a RecyclerView and opens the selected one as a static web
 * page. A row tap arrives through the adapter callback; the top banner always opens the first
 * episode. Both go through openMangaItem, which logs the episode button, sends its Adjust event,
 * sets the URL and title on WebPageController, and shows the page fragment through the injected
 * navigator. It then refreshes the main activity through the analytics logger and dismisses.
 * Closing by button or by cancel runs the same refresh.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import navigation.BottomNavigator;

import analytics.AnalyticsLogger;
import analytics.UiElementId;

import app.chart.timespan.StaticWebFragment2;
import app.dialog2.InjectableFragment;
import app.profile2.MemberStore;
import app.profile2.WebPageController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.belvarix.fxdemo.R;

public class MangaListDialog extends InjectableFragment implements View.OnClickListener, MangaListAdapter.ItemClickListener {

    /**
     * Package-private so MangaListDialogInjector can assign them; both stay null until onCreate
     * injects them.
     */
    @Inject BottomNavigator dialogNavigator;
    @Inject AnalyticsLogger analyticsService;
    private ImageView closeButton;
    private Button topBannerButton;
    /**
     * Fixed list of two episodes. Ids 1 and 2 choose the analytics event in openMangaItem, and
     * index 0 is what the top banner opens.
     */
    List<MangaItem> mangaItems = new ArrayList<MangaItem>() {{
        add(new MangaItem(
                1,
                "page/static?p=comic",
                "第１話　FXの基本",
                "FXって何だろう？難しそうな\nFXを３分で理解する基本編！",
                R.drawable.modai_subtitle_1,
                "FX入門漫画！FX太郎",
                "76gkkw"));
        add(new MangaItem(
                2,
                "page/static?p=comic2",
                "第２話　リスクを知ろう",
                "気になる投資リスク…。愉快な\n仲間とＦＸのリスクを勉強しよう！",
                R.drawable.modai_subtitle_2,
                "FX入門漫画！FX太郎 ２巻",
                "cx45un"));
    }};
    private RecyclerView recyclerView;



    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MangaListAdapter adapter = new MangaListAdapter(this, mangaItems);

        recyclerView.setAdapter(adapter);
    }

    public static MangaListDialog newInstance() {
        MangaListDialog fragment = new MangaListDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An id other than 1 or 2 skips the button log but still runs every later step.
     */
    private void openMangaItem(MangaItem item) {
        if (item.getId() == 1) {
            analyticsService.logButton(UiElementId.MANGA_LIST_DIALOG_GO_TO_EP_1);
        } else if (item.getId() == 2) {
            analyticsService.logButton(UiElementId.MANGA_LIST_DIALOG_GO_TO_EP_2);
        }

        String path = item.getPath();
        String title = item.getTitle();
        String azarashiKey = item.getSharePredReadKey();
        String adjustToken = item.getAdjustToken();
        AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
        Adjust.trackEvent(adjustEvent);

        // The item path is appended to the API base URL, for example "page/static?p=comic" for
        // episode 1.
        String url = MemberStore.getInstance().getApiBaseUrl() + path;
        WebPageController webPageController = WebPageController.getInstance();
        webPageController.setUrl(url);
        webPageController.setTitle(title);

        StaticWebFragment2 nextFragment = StaticWebFragment2.newInstanceSharePredRead(azarashiKey, true);
        dialogNavigator.showFragment(nextFragment, true);

        // The refresh runs before dismiss, while the fragment can still reach its activity.
        onDialogClosed();
        dismiss();
    }

    @Override
    public void onItemSelected(MangaItem item) {
        openMangaItem(item);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        onDialogClosed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                onDialogClosed();
                dismiss();
                break;
            case R.id.btnTopBanner:
                // The banner always opens the first episode, whatever is selected in the list.
                openMangaItem(mangaItems.get(0));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
        // Cancelable, but outside touches are turned off in onCreateView, so cancelling comes from
        // the back press, which onCancel turns into the same refresh as closing.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Window features and styling are set before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        getDialog().setCanceledOnTouchOutside(false);
        View root = inflater.inflate(R.layout.popup_study_manga, container, false);
        closeButton = root.findViewById(R.id.btnClose);
        topBannerButton = root.findViewById(R.id.btnTopBanner);
        recyclerView = root.findViewById(R.id.recyclerViewComic);
        setupRecyclerView();

        closeButton.setOnClickListener(this);
        topBannerButton.setOnClickListener(this);
        return root;
    }

    void onDialogClosed() {
        analyticsService.refreshMainActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
