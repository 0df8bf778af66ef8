package ui.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Holds the push setting row's views: a label, the main switch and its frame, a layout with two
 * more switches, a config button's text and a help button. All of them are found by id in the
 * constructor and exposed as public fields to the binding code.
 */
public class PushSettingViewHolder extends RecyclerView.ViewHolder {

    public TextView pushLabel;
    public Switch pushSwitch;
    public FrameLayout pushFrame;
    public RelativeLayout enablePushLayout;
    public TextView configButtonText;
    public Switch enablePushSwitch1;
    public Switch enablePushSwitch3;
    public ImageButton helpButton;

    public PushSettingViewHolder(View itemView) {
        super(itemView);

        // Finding all eight views once here means binding a reused row needs no further
        // findViewById calls.
        pushLabel = itemView.findViewById(R.id.tvProfileEditCellSetpushLabel);
        pushSwitch = itemView.findViewById(R.id.swProfileEditCellSetpushSwitch);
        pushFrame = itemView.findViewById(R.id.flProfileEditCellSetpushLayout);
        enablePushLayout = itemView.findViewById(R.id.layoutEnablePush);
        configButtonText = itemView.findViewById(R.id.tvBtnNotificationConfig);
        enablePushSwitch1 = itemView.findViewById(R.id.swEnablePush1);
        enablePushSwitch3 = itemView.findViewById(R.id.swEnablePush3);
        helpButton = itemView.findViewById(R.id.btnHelp);
    }
}
