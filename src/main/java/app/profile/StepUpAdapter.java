/*
 * RecyclerView adapter that diffs submitted medal lists through StepUpMedalDiffCallback and binds
 * each medal to a view-binding cell. Binding picks the badge image by lock state, shows the name
 * and toggles the new mark. A click hands the medal to one of the two Listener methods, chosen by
 * the lock state when the tap happens.
 */
package app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StepUpMedalDiffCallback;
import app.binding.ProfileStepUpMedalBinding;

import jp.co.belvarix.fxdemo.data.database.StepUpMedalItem;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

/**
 * Grid of step-up medals on the profile medal tab: the unlocked or locked badge image, the medal
 * name and a "new" mark for unlocked medals not yet opened. A tap on an unlocked medal hands its
 * chart type and difficulty to the listener; a tap on a locked one hands the medal itself.
 */
public class StepUpAdapter extends ListAdapter<StepUpMedalItem, StepUpAdapter.ViewHolder> {

    /**
     * Implemented by the screen that owns the grid; exactly one of its two methods is called per
     * tap.
     */
    public interface Listener {
        void onChartTypeSelected(StepUpChartType chartType, StepUpDifficultLevel difficult);

        void onStepUpMedalClick(StepUpMedalItem item);
    }

    private final Listener listener;

    public StepUpAdapter(Listener listener) {
        // The diff callback decides which old and new items match when a list is submitted, so
        // only changed cells are rebound.
        super(new StepUpMedalDiffCallback());
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ProfileStepUpMedalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // item is captured by the click lambda, and the click listener is set again on every bind,
        // so a recycled cell always reports the medal it currently shows.
        final StepUpMedalItem item = getItem(position);
        ProfileStepUpMedalBinding binding = holder.binding;
        binding.medalImage.setImageResource(item.isUnlocked() ? item.getUnlockedImageRes() : item.getLockedImageRes());
        binding.badgeTitleText.setText(item.getName());
        // GONE rather than INVISIBLE, so the mark takes up no space on medals that do not show it.
        binding.newBadgeImage.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(v -> {
            // The lock state is read from the captured item at tap time, not at bind time.
            if (item.isUnlocked()) {
                listener.onChartTypeSelected(item.getChartType(), item.getDifficultLevel());
            } else {
                listener.onStepUpMedalClick(item);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holding the binding lets onBindViewHolder reach the cell's views without a findViewById
         * lookup on each bind.
         */
        final ProfileStepUpMedalBinding binding;

        ViewHolder(ProfileStepUpMedalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
