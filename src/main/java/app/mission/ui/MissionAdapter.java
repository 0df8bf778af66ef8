/*
 * Shows a list of missions in a RecyclerView, with MissionDiffCallback comparing each new list to
 * the old so only changed rows are rebound. onCreateViewHolder inflates a row binding and gives
 * each holder a fresh ItemClick. onBindViewHolder takes the item at the position and has the
 * holder fill in the number, title, progress gauge, completion group and images. A tap on a row's
 * background finds the holder's current adapter position, looks up the mission there and calls the
 * constructor's two-argument callback with that mission and its one-based number.
 */
package app.mission.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.ProfileMissionItemBinding;
import app.mission.MissionListItemUi;

import jp.co.belvarix.fxdemo.R;

public final class MissionAdapter extends ListAdapter {
    /**
     * Receives the clicked mission and its one-based row number; for example, a tap on the third
     * row passes (mission, 3).
     */
    private final Function2 onMissionClicked;

    public MissionAdapter(Function2 onMissionClicked) {
        super(new MissionDiffCallback());
        Intrinsics.checkNotNullParameter(onMissionClicked, "onMissionClicked");
        this.onMissionClicked = onMissionClicked;
    }

    /**
     * The displayed mission number comes from the position, not from the mission itself, so
     * reordering the list renumbers the rows.
     */
    public final void onBindItem(MissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MissionListItemUi mission = (MissionListItemUi) getItem(position);
        Intrinsics.checkNotNullExpressionValue(mission, "mission");
        holder.bindMission(position, mission);
    }

    @Override
    public MissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself; passing true would
        // add the view to the parent twice.
        ProfileMissionItemBinding profileMissionItemBindingInflate = ProfileMissionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(profileMissionItemBindingInflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // ItemClick is an inner class bound to this adapter, so a click reads the adapter's list
        // at click time rather than the list from when the holder was created.
        return new MissionViewHolder(profileMissionItemBindingInflate, new ItemClick());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindItem((MissionViewHolder) viewHolder, i);
    }

    public static final class MissionViewHolder extends RecyclerView.ViewHolder {

        private final ProfileMissionItemBinding binding;

        /**
         * getBindingAdapterPosition returns -1 when the holder is no longer bound to an item, for
         * example while it is being removed. Such clicks are dropped rather than used to index the
         * list.
         */
        private static final void handleItemClick(MissionViewHolder holder, Function1 onItemClicked, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
            int bindingAdapterPosition = holder.getBindingAdapterPosition();
            if (bindingAdapterPosition != -1) {
                onItemClicked.invoke(Integer.valueOf(bindingAdapterPosition));
            }
        }

        public MissionViewHolder(ProfileMissionItemBinding binding, final Function1 onItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
            this.binding = binding;
            final MissionViewHolder holder = this;
            // Only missionBackground gets a listener; the position is looked up on each tap, not
            // captured here, because holders are reused for different rows.
            binding.missionBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MissionAdapter.MissionViewHolder.handleItemClick(holder, onItemClicked, view);
                }
            });
        }

        public final void bindMission(int index, MissionListItemUi mission) {
            Intrinsics.checkNotNullParameter(mission, "mission");
            // The label is formatted from a string resource with index + 1, so index 0 shows as
            // mission 1.
            this.binding.missionNumberText.setText(this.itemView.getContext().getString(R.string.profile_mission_title_format, Integer.valueOf(index + 1)));
            this.binding.missionTitleText.setText(mission.getTitle());
            View imgProgressGauge = this.binding.progressGauge;
            Intrinsics.checkNotNullExpressionValue(imgProgressGauge, "binding.imgProgressGauge");
            // 0 is View.VISIBLE and 8 is View.GONE: the gauge is hidden at 0 percent and shown for
            // any other value.
            imgProgressGauge.setVisibility(mission.getProgressPercent() != 0 ? 0 : 8);
            View groupMissionCompleted = this.binding.missionGroup;
            Intrinsics.checkNotNullExpressionValue(groupMissionCompleted, "binding.groupMissionCompleted");
            // The completed group shows at 100 or more, so at exactly 100 the gauge and the
            // completed group are both visible.
            groupMissionCompleted.setVisibility(mission.getProgressPercent() >= 100 ? 0 : 8);
            // Both images are loaded on every bind whatever the progress, so the overlay and badge
            // are fetched even while their group is hidden.
            Glide.with(this.itemView.getContext()).load(mission.getCompleteOverlayUrl()).into(this.binding.missionCompletedOverlay);
            Glide.with(this.itemView.getContext()).load(mission.getCompleteIndicatorBadgeUrl()).into(this.binding.missionCompletedBadge);
            // The clone copies the placeholder's current constraints, so applying it afterwards
            // changes only the guideline percent set below.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.binding.gaugePlaceholder);
            View imgProgressGauge2 = this.binding.progressGauge;
            Intrinsics.checkNotNullExpressionValue(imgProgressGauge2, "binding.imgProgressGauge");
            // This reads the visibility set above, so the guideline moves only when progress is
            // nonzero; at 0 it keeps the percent from the view's previous bind while the gauge is
            // hidden.
            if (imgProgressGauge2.getVisibility() == 0) {
                // This is float division, so a progress of 45 places the guideline at 0.45 of the
                // placeholder.
                constraintSet.setGuidelinePercent(R.id.guidelineProgressGauge, mission.getProgressPercent() / 100.0f);
            }
            constraintSet.applyTo(this.binding.gaugePlaceholder);
        }
    }

    /**
     * Adapts the holder's position callback to onMissionClicked. The Object overload unboxes the
     * position and returns Unit, as Kotlin function types require.
     */
    final class ItemClick extends Lambda implements Function1 {
        ItemClick() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int i) {
            // The item is fetched at click time, and i + 1 is passed as the display number so it
            // matches the row label.
            MissionAdapter.getOnMissionClicked(MissionAdapter.this).invoke(MissionAdapter.getMissionAt(MissionAdapter.this, i), Integer.valueOf(i + 1));
        }
    }

    /**
     * These static accessors let the inner ItemClick reach the adapter's items and its callback.
     */
    public static final MissionListItemUi getMissionAt(MissionAdapter missionAdapter, int i) {
        return (MissionListItemUi) missionAdapter.getItem(i);
    }

    public static final Function2 getOnMissionClicked(MissionAdapter missionAdapter) {
        return missionAdapter.onMissionClicked;
    }
}
