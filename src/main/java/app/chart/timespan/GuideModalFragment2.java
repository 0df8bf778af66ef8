/*
 * Shows one page of a guide: it inflates a page layout, shows an image chosen by the background
 * name given to newInstance, and forwards taps on its next button to a GuideModalActions listener.
 * The name travels in the fragment's arguments bundle under ARG_BG_NAME, so Android restores it
 * when it re-creates the fragment. The listener is a plain field that setListener must supply
 * again after such a re-creation.
 */
package app.chart.timespan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.util.ResourceLookup;
import jp.co.belvarix.fxdemo.R;

public class GuideModalFragment2 extends Fragment {

    private ImageView guideImage;

    private Button nextButton;

    private GuideModalActions listener;

    /**
     * Building the fragment through this factory is what stores the name; getBgName fails with a
     * NullPointerException if the fragment was made with the plain constructor and has no
     * arguments.
     */
    public static GuideModalFragment2 newInstance(String strBgName) {
        GuideModalFragment2 fragment = new GuideModalFragment2();

        Bundle bundle = new Bundle();
        bundle.putString("ARG_BG_NAME", strBgName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide_modal_page, container, false);
        // bindViews runs before the view is returned, so the image and click handler are set up
        // every time the view is built, including after it is destroyed and rebuilt.
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public String getBgName() {
        return getArguments().getString("ARG_BG_NAME");
    }

    /**
     * init views
     */
    public void bindViews(View rootView) {
        guideImage = rootView.findViewById(R.id.imgGuide);
        nextButton = rootView.findViewById(R.id.btnNextPage);

        // The drawable id is looked up by name at runtime through ResourceLookup, so the name
        // passed to newInstance must be one that lookup knows.
        guideImage.setImageResource(ResourceLookup.getInstance().getDrawableId(getBgName()));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read when the tap happens, not when the view is built, so
                // setListener may come after onCreateView but must come before the first tap.
                listener.goToNextPage();
            }
        });
    }

    public void setListener(GuideModalActions listener) {
        this.listener = listener;
    }
}
