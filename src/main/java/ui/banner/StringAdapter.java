/*
 * Feeds a list of strings to a RecyclerView, with one inflated binding per row and the text set on
 * bind. setItems swaps the whole list and redraws every row, so callers pass a complete list each
 * time.
 */
package ui.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.LevelUpItemBinding;

/**
 * Lists lines of text, one ticked row each (R.layout.viewholder_content_level_up_item).
 */
public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setItems is first called.
     */
    private List<String> items = new ArrayList<>();

    public void setItems(List<String> items) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear only after
        // another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LevelUpItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.textContent.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LevelUpItemBinding binding;

        ViewHolder(LevelUpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
