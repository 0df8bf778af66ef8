/*
 * Tells ListAdapter how to diff column lists. The same id means the same row, and full equality of
 * the two columns decides whether that row must be rebound.
 */
package app.news3;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.data.model.news.NewsColumn;

public final class NewsColumnDiffCallback extends DiffUtil.ItemCallback<jp.co.belvarix.fxdemo.data.model.news.NewsColumn> {

    @Override
    public boolean areItemsTheSame(NewsColumn oldItem, NewsColumn newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(NewsColumn oldItem, NewsColumn newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

}
