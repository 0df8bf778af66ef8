/*
 * Tells DiffUtil how to compare StepUpMedalItem lists. Two items are the same entry when their
 * chart types match, and their contents are unchanged when the items are equal. DiffUtil asks
 * about contents only for pairs already judged to be the same item.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import jp.co.belvarix.fxdemo.data.database.StepUpMedalItem;

import kotlin.jvm.internal.Intrinsics;

public final class StepUpMedalDiffCallback extends DiffUtil.ItemCallback<StepUpMedalItem> {
    @Override
    public boolean areContentsTheSame(StepUpMedalItem oldItem, StepUpMedalItem newItem) {
        return (modelClass(oldItem, newItem));

    }
    public boolean modelClass(StepUpMedalItem oldItem, StepUpMedalItem newItem) {
        // Intrinsics.areEqual is null-safe: it is true for two nulls and otherwise calls equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Items are the same entry when they share a chart type
    @Override
    public boolean areItemsTheSame(StepUpMedalItem oldItem, StepUpMedalItem newItem) {
        return (modelView(oldItem, newItem));

    }
    public boolean modelView(StepUpMedalItem oldItem, StepUpMedalItem newItem) {
        return oldItem.getChartType() == newItem.getChartType();
    }
}
