/*
 * Hosts a ViewPager whose adapter gets this fragment as its GuideModalActions, so pages call back
 * here to advance or to open the conversion URL. The URL sits in the arguments and is read only
 * when openConversion runs. Both openConversion and the close button end by popping the parent
 * back stack.
 */
package app.chart.timespan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapter.StepPagerAdapter;
import jp.co.belvarix.fxdemo.R;

/**
 * Full-screen step guide shown over the ranking: three image pages and a final page, paged with
 * each page's next button. The final page opens the account-opening URL given to newInstance in
 * the browser; the close button leaves the guide.
 */
public class GuideModalFragment extends Fragment implements GuideModalActions {
    private static final String ARG_CV_URL = "ARG_CV_URL";

    private ViewPager pager;

    public static GuideModalFragment newInstance(String cvUrl) {
        GuideModalFragment fragment = new GuideModalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CV_URL, cvUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide_modal, container, false);
        pager = rootView.findViewById(R.id.vpGuideModal);
        pager.setAdapter(new StepPagerAdapter(getChildFragmentManager(), this));
        rootView.findViewById(R.id.btnGuideModalClose).setOnClickListener(v -> close());
        return rootView;
    }

    @Override
    public void goToNextPage() {
        // A step past the last page is ignored. With four pages and the pager on index 3, next is
        // 4, which is not below the count, so the pager stays put.
        int next = pager.getCurrentItem() + 1;
        if (pager.getAdapter() != null && next < pager.getAdapter().getCount()) {
            pager.setCurrentItem(next, true);
        }
    }

    @Override
    public void openConversion() {
        String cvUrl = requireArguments().getString(ARG_CV_URL);
        // A null or empty URL skips the browser but still closes the guide. If no app can open the
        // URL, the exception is printed and the guide closes all the same.
        if (cvUrl != null && !cvUrl.isEmpty()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cvUrl)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        close();
    }

    private void close() {
        getParentFragmentManager().popBackStack();
    }
}
