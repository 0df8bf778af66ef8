/*
 * Tells ListAdapter's DiffUtil how to compare two mission lists. Rows count as the same item when
 * their ids match, and as unchanged only when the whole objects are equal, so a change to any
 * field that MissionListItemUi's equals covers makes that row rebind.
 */
package app.mission.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.mission.MissionListItemUi;

import kotlin.jvm.internal.Intrinsics;

public final class MissionDiffCallback extends DiffUtil.ItemCallback {

    public boolean areContentsEqual(MissionListItemUi oldItem, MissionListItemUi newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is a null-tolerant equals, so the result depends entirely on
        // MissionListItemUi's equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsEqual((MissionListItemUi) oldItem, (MissionListItemUi) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areIdsEqual((MissionListItemUi) oldItem, (MissionListItemUi) newItem);
    }

    public boolean areIdsEqual(MissionListItemUi oldItem, MissionListItemUi newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
