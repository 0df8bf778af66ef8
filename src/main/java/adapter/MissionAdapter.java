/*
 * Shows a mission's steps in a RecyclerView as a title row at position 0, followed by one checkbox
 * row per step. getItemViewType picks the row kind and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then dispatches to bindTitle or bindCheckbox according to the holder's
 * class. Checkbox rows read their read/unread state from the shared step checker, keyed by user,
 * mission type and step index. Taps on a row go to the listener registered through
 * setMissionClickListener.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stepup.prefs.AppSharedPreferences;

import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.common.MissionStep;

import listitem.CheckViewHolder;
import listitem.TitleViewHolder;

public class MissionAdapter extends RecyclerView.Adapter {

    private AppSharedPreferences stepChecker;
    private List steps;
    private String missionType, userId;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; the two must agree or rows
     * get no holder.
     */
    private int titleViewType = 1, checkboxViewType = 2;

    public static interface OnMissionClickListener {
        void onMissionClick(MissionStep step, int idx);
    }

    private OnMissionClickListener missionClickListener;

    public MissionAdapter(String userId, String missionType, List steps, AppSharedPreferences stepChecker) {
        this.userId = userId;
        this.missionType = missionType;
        this.steps = steps;
        this.stepChecker = stepChecker;
    }

    public int getItemCount() {
        // One extra row for the title, so 3 steps give 4 rows, and positions 1 to 3 show steps 0
        // to 2.
        return steps.size() + 1;
    }

    public int getItemViewType(int position) {
        if (position == 0) return titleViewType;
        return checkboxViewType;
    }

    public void setMissionClickListener(OnMissionClickListener listener) {
        this.missionClickListener = listener;
    }

    public void bindTitle(TitleViewHolder view, int position) {
        // Mission types "1" to "4" each pick a fixed heading and any other value gives empty text;
        // missionType must be non-null or equals throws.
        String mTypeName
                = (missionType.equals("1")) ? "本人確認書類を熟知せよ！"
                : (missionType.equals("2") ? "入金方法をマスターせよ！"
                : (missionType.equals("3") ? "注文方法を習得せよ！"
                : (missionType.equals("4") ? "おめでとうございます！"
                : "")));
        view.titleView.setText(mTypeName);
    }

    public void bindCheckbox(CheckViewHolder view, int position) {
        // Rows alternate shades: odd positions get 255 (white) and even positions 242 (light
        // grey), so the first step at position 1 is white.
        int bgColor = (position % 2 == 1) ? 255 : 242;
        view.mainLayout.setBackgroundColor(Color.rgb(bgColor, bgColor, bgColor));

        // Shifts past the title row, so position 1 maps to step index 0; this index, not the
        // adapter position, is used for the read check and the click.
        int idx = position - 1;
        MissionStep step = (MissionStep)steps.get(idx);

        // Shows the check mark only when the step has been recorded as read for this user and
        // mission type.
        if (stepChecker.isStepRead(userId, missionType, idx)) {
            view.checkSymbolView.setImageResource(R.drawable.list_check);
        } else {
            view.checkSymbolView.setImageResource(R.drawable.blank);
        }
        // Step type "1" gets the book icon and every other value gets the movie icon.
        if (step.getMtype().equals("1")) {
            view.iconView.setImageResource(R.drawable.menu_icon_book);
        } else {
            view.iconView.setImageResource(R.drawable.menu_icon_movie);
        }
        view.descriptionView.setText(step.getMtext());
        // The listener field is read at click time, so a listener set after binding still receives
        // taps; with none set, the tap is ignored. The step and idx are captured when the row is
        // bound.
        view.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (missionClickListener != null) {
                    missionClickListener.onMissionClick(step, idx);
                }
            }
        });
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder)viewHolder, position);
        } else if (viewHolder instanceof CheckViewHolder) {
            bindCheckbox((CheckViewHolder)viewHolder, position);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == titleViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_mission_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == checkboxViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_mission_checkbox, parent, false);
            return new CheckViewHolder(view);
        }
        // Unreachable while getItemViewType returns only the two codes above.
        return null;
    }
}
