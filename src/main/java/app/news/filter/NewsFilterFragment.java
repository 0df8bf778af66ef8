/*
 * Reads its NewsFilterType from the arguments and fills a LinearLayout with CheckBox rows built in
 * code. Every row comes from addSwitch, which pairs a label and a starting state with an
 * OnSwitched callback that writes through PreferenceStore as soon as the box changes. The category
 * screens go through addCategorySwitches with a key prefix, and the economic-event screen loops
 * over country flags and star levels. The close button pops the back stack, and onDestroyView then
 * calls the listener given to setListener.
 */
package app.news.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.util.EconEvents;
import app.util.PreferenceStore;
import jp.co.belvarix.fxdemo.R;

/**
 * Filter screen of a news tab: one switch per category (news articles, news videos) or per
 * country and importance (economic events). Each switch writes its preference at once, in the
 * keys the lists read ("nfilter_" / "vfilter_" + category with 1 for on, the econ country and star
 * flags); closing the screen tells the listener so the lists load again.
 */
public class NewsFilterFragment extends Fragment {
    private static final String ARG_FILTER_TYPE = "ARG_FILTER_TYPE";

    public interface FilterListener {
        void onDismiss();
    }

    private FilterListener listener;

    public static NewsFilterFragment newInstance(NewsFilterType type) {
        NewsFilterFragment fragment = new NewsFilterFragment();
        Bundle bundle = new Bundle();
        // Stored as the constant's name; getFilterType turns it back with valueOf, which throws on
        // a name that is not in the enum.
        bundle.putString(ARG_FILTER_TYPE, type.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    private NewsFilterType getFilterType() {
        return NewsFilterType.valueOf(requireArguments().getString(ARG_FILTER_TYPE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_filter, container, false);
        TextView title = view.findViewById(R.id.tvNewsFilterTitle);
        LinearLayout items = view.findViewById(R.id.llNewsFilterItems);
        // Popping the back stack destroys this view, and onDestroyView then tells the listener.
        view.findViewById(R.id.btnNewsFilterClose).setOnClickListener(v -> getParentFragmentManager().popBackStack());

        Context context = requireContext();
        final PreferenceStore preferences = PreferenceStore.getInstance(context);
        switch (getFilterType()) {
            case FILTER_NEWS:
                title.setText("ニュースの絞り込み");
                addCategorySwitches(items, NewsSources.getSources(), "nfilter_", preferences);
                break;
            case FILTER_NEWS_VIDEO:
                title.setText("動画の絞り込み");
                addCategorySwitches(items, CategoryDefaults.getDefaults(), "vfilter_", preferences);
                break;
            case FILTER_NEWS_ECON_EVENT:
                title.setText("経済指標の絞り込み");
                // Country and star flags are 1-based, as the econ calendar request reads them.
                for (int i = 1; i <= EconEvents.getFlagResIdList().size(); i++) {
                    // Copied into a final local so each lambda captures its own id rather than the
                    // loop counter: with three flags, the switches write ids 1, 2 and 3.
                    final int id = i;
                    addSwitch(items, EconEvents.helper.getCountryName(String.valueOf(id)), preferences.isEvtKuniEnabled(id),
                            checked -> preferences.setEvtKuniFlag(id, checked));
                }
                // Star level i takes the first i characters of the star string, so level 2 is
                // labelled with two stars.
                for (int i = 1; i <= EconEvents.getVisibleEventCount(); i++) {
                    final int stars = i;
                    addSwitch(items, "重要度 " + "★★★".substring(0, stars), preferences.isEvtStarsEnabled(stars),
                            checked -> preferences.setEvtStarsFlag(stars, checked));
                }
                break;
        }
        return view;
    }

    private void addCategorySwitches(LinearLayout items, List<NewsSource> sources, final String prefix,
                                     final PreferenceStore preferences) {
        for (NewsSource source : sources) {
            final String key = prefix + source.getKey();
            // A key that was never written reads as 1, so every category starts switched on. For
            // example, a source with code 2 on the video screen uses the key vfilter_2.
            addSwitch(items, source.getName(), preferences.getInt(key, 1) == 1,
                    checked -> preferences.putInt(key, checked ? 1 : 0));
        }
    }

    private interface OnSwitched {
        void onSwitched(boolean checked);
    }

    /**
     * setChecked runs before the listener is attached, so setting the saved state writes nothing
     * back to the preferences.
     */
    private void addSwitch(LinearLayout items, String label, boolean checked, final OnSwitched onSwitched) {
        CheckBox box = new CheckBox(items.getContext());
        box.setText(label);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((button, isChecked) -> onSwitched.onSwitched(isChecked));
        items.addView(box);
    }

    /**
     * Back and the close button both end here, so the tab reloads its lists either way.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When no listener was set, closing only removes the screen.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
