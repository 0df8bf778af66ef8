/*
 * A single-button page that forwards its tap to whatever GuideModalActions was last set; it keeps
 * no state beyond that reference.
 */
package app.chart.timespan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import jp.co.belvarix.fxdemo.R;

/**
 * Last page of the guide modal: its button hands over to the listener to open the
 * account-opening page.
 */
public class GuideModalFinalFragment extends Fragment {

    /**
     * Not stored in the arguments, so after the system recreates the fragment this stays null
     * until setListener is called again.
     */
    private GuideModalActions listener;

    public static GuideModalFinalFragment newInstance() {
        return new GuideModalFinalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide_modal_final, container, false);
        Button conversionButton = rootView.findViewById(R.id.btnGuideModalConversion);
        // setListener must be called before the user can tap.
        conversionButton.setOnClickListener(v -> listener.openConversion());
        return rootView;
    }

    /**
     * The click lambda reads the field at tap time, so setting the listener after onCreateView
     * still takes effect.
     */
    public void setListener(GuideModalActions listener) {
        this.listener = listener;
    }
}
