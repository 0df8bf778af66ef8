/*
 * Shows glossary terms whose definitions expand and collapse when the title is tapped. Each view
 * holder reports only its adapter position, and the adapter flips that term's expanded flag,
 * passes the title and new state to onTermClicked, and redraws just that row. bind reads the same
 * flag to set the arrow rotation and the definition visibility, so the expanded state lives in the
 * term objects themselves.
 */
package app.glossary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GlossaryTermBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.glossary2.GlossaryTerm;

import org.jetbrains.annotations.NotNull;

public final class GlossaryAdapter extends RecyclerView.Adapter<GlossaryAdapter.GlossaryViewHolder> {
    private List<GlossaryTerm> terms;
    private final Function2<String, Boolean, Unit> onTermClicked;

    public GlossaryAdapter(Function2<String, Boolean, Unit> onTermClicked) {
        this.onTermClicked = onTermClicked;
        // Starts empty, so getItemCount returns 0 until setItems is called.
        this.terms = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    @Override
    public void onBindViewHolder(@NotNull GlossaryAdapter.GlossaryViewHolder holder, int position) {
        holder.bind(terms.get(position));
    }

    @NotNull
    @Override
    public GlossaryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType){
        GlossaryTermBinding binding =
                GlossaryTermBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The callback captures this adapter, so a click always reads whatever list setItems
        // stored last.
        return new GlossaryViewHolder(binding, new Function1<Integer, Unit>(){
            @Override
            public Unit invoke(Integer position) {
                final int pos = position;
                final GlossaryTerm term = terms.get(pos);
                // The flag is toggled before the callback runs, so the callback receives the state
                // after the tap.
                term.setExpanded(!term.isExpanded());
                onTermClicked.invoke(term.getTitle(), term.isExpanded());
                notifyItemChanged(pos);
                return Unit.INSTANCE;
            }
        });
    }

    public void setItems(@NotNull List<GlossaryTerm> items) {
        // The list is kept by reference, and expanded flags are written into its elements.
        this.terms = items;
        this.notifyDataSetChanged();
    }

    public static final class GlossaryViewHolder extends RecyclerView.ViewHolder {
        private final GlossaryTermBinding binding;

        public GlossaryViewHolder(GlossaryTermBinding binding, Function1<? super Integer, Unit> onClicked) {
            super(binding.getRoot());
            this.binding = binding;
            binding.termTitle.setOnClickListener(v -> onItemClick(this, onClicked, v));
        }

        public void bind(final GlossaryTerm glossaryTerm) {
            binding.termTitle.setText(glossaryTerm.getTitle());
            binding.definition.setText(glossaryTerm.getDefinition());
            // Expanded terms turn the arrow 180 degrees, and collapsed ones leave it at 0.
            binding.expandIndicatorArrow.setRotation(glossaryTerm.isExpanded() ? 180.0f : 0.0f);
            View definition = binding.definition;
            // 0 and 8 are View.VISIBLE and View.GONE, so a collapsed definition takes no space.
            definition.setVisibility(glossaryTerm.isExpanded() ? 0 : 8);
        }

        private static final void onItemClick(GlossaryAdapter.GlossaryViewHolder this$0, Function1 onClicked, View it) {
            int position = this$0.getBindingAdapterPosition();
            // A tap on a holder that has no current adapter position is dropped.
            if (position != RecyclerView.NO_POSITION) {
                onClicked.invoke(position);
            }
        }
    }
}
