/*
 * Shows a fixed list of predefined search terms as tappable chips. Each holder wires its clickable
 * area to report its adapter position, and the adapter maps that position back to the string and
 * hands it to onTermClicked. The list is given once at construction and has no setter.
 */
package app.glossary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GlossaryPreDefinedSearchTermBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GlossaryChipAdapter
        extends RecyclerView.Adapter<GlossaryChipAdapter.SearchTermViewHolder> {
    /**
     * Held by reference, and no notify method is ever called, so later changes to this list are
     * not announced to the RecyclerView.
     */
    private final List<String> searchTerms;
    private final Function1<String, Unit> onTermClicked;

    public GlossaryChipAdapter(List<String> searchTerms, Function1<String, Unit> onTermClicked) {
        this.searchTerms = searchTerms;
        this.onTermClicked = onTermClicked;
    }

    @Override
    public int getItemCount() {
        return searchTerms.size();
    }

    @Override
    public void onBindViewHolder(@NotNull GlossaryChipAdapter.SearchTermViewHolder holder, int position) {
        holder.bind(searchTerms.get(position));
    }

    @NotNull
    @Override
    public SearchTermViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        GlossaryPreDefinedSearchTermBinding binding =
                GlossaryPreDefinedSearchTermBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchTermViewHolder(binding, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(final Integer pos) {
                // Unboxes the position; the holder only invokes this with positions other than -1.
                int intPos = pos;
                onTermClicked.invoke(searchTerms.get(intPos));
                return Unit.INSTANCE;
            }
        });
    }

    public final static class SearchTermViewHolder extends RecyclerView.ViewHolder {
        private final GlossaryPreDefinedSearchTermBinding binding;

        public SearchTermViewHolder(GlossaryPreDefinedSearchTermBinding binding, Function1<Integer, Unit> onTermClicked) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps are taken from termClickableArea, while the text goes into searchTerm.
            binding.termClickableArea.setOnClickListener(view -> onItemClick(SearchTermViewHolder.this, onTermClicked, view));
        }

        public void bind(@NotNull String searchTerm) {
            binding.searchTerm.setText(searchTerm);
        }

        private static final void onItemClick(SearchTermViewHolder this$0, Function1 onTermClicked, View it) {
            int position = this$0.getBindingAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, so a tap on an unbound holder does nothing.
            if (position != -1) onTermClicked.invoke(position);
        }
    }
}
