/*
 * Shows news columns in a list backed by ListAdapter, which diffs submitted lists with
 * NewsColumnDiffCallback. Each row shows the title, a badge chosen from the creation date and the
 * editor's pick flag, a Glide-loaded thumbnail, and a background that alternates between light
 * grey and white. Row taps report their position, and the adapter resolves that position to the
 * current item and hands it to the listener.
 */
package app.news3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateHelper;

import app.binding.NewsColumnItemBinding;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.model.news.NewsColumn;

import kotlin.Unit;

public final class NewsColumnAdapter extends ListAdapter<NewsColumn, NewsColumnAdapter.NewsColumnViewHolder> {

    private final OnNewsColumnClickListener listener;

    public interface OnNewsColumnClickListener {
        void onColumnClick(NewsColumn columnItemData);
    }

    public NewsColumnAdapter(OnNewsColumnClickListener listener) {
        super(new NewsColumnDiffCallback());
        this.listener = listener;
    }

    @androidx.annotation.NonNull
    @Override
    public NewsColumnViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        NewsColumnItemBinding binding = NewsColumnItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // getItem resolves against the list that is current at tap time, not the one from bind
        // time.
        return new NewsColumnViewHolder(binding, position -> {
            NewsColumn columnItemData = getItem(position);
            listener.onColumnClick(columnItemData);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull NewsColumnViewHolder holder, int position) {
        NewsColumn columnItemData = getItem(position);
        holder.bind(columnItemData);
    }

    public final class NewsColumnViewHolder extends RecyclerView.ViewHolder {
        private final NewsColumnItemBinding binding;

        public NewsColumnViewHolder(
                @androidx.annotation.NonNull NewsColumnItemBinding binding,
                Function1<Integer, Unit> onItemClicked
        ) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener((v) -> {
                // Taps made while the row has no bound position are dropped.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(position);
                }
            });
        }

        public void bind(@androidx.annotation.NonNull NewsColumn columnItemData) {
            binding.titleText.setText(columnItemData.getTitle());

            updateBadge(columnItemData.getCreateDate(), columnItemData.isEditorsPick());

            Context context = itemView.getContext();
            Glide.with(context)
                    .load(columnItemData.getThumbnailUrl())
                    .into(binding.thumbnailImage);

            // Odd absolute positions get light grey and even ones get white, so row 3 is grey and
            // row 4 is white. The colour is set only when the row is bound.
            if (getAbsoluteAdapterPosition() % 2 == 1) {
                binding.container.setBackgroundColor(0xFFF4F4F4);
            } else {
                binding.container.setBackgroundColor(Color.WHITE);
            }
            binding.container.invalidate();
        }

        private void updateBadge(String createDateStr, boolean isEditorsPick) {
            DateHelper dateHelper = DateHelper.getInstance();

            long daysDiff = dateHelper.daysSince(createDateStr);
            // Recency wins over the editor's pick. A column 10 days old with a pick still shows
            // the new badge, one 45 days old with a pick shows the pickup badge, and one 45 days
            // old without a pick hides the badge.
            if (daysDiff < 30) {
                binding.badgeImage.setImageResource(R.drawable.ic_new);
                binding.badgeImage.setVisibility(View.VISIBLE);
            } else if (isEditorsPick) {
                binding.badgeImage.setImageResource(R.drawable.ic_pickup);
                binding.badgeImage.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows keep the same layout
                // with or without a badge.
                binding.badgeImage.setVisibility(View.INVISIBLE);
            }
        }

    }

}
