/*
 * A flat RecyclerView adapter over GlossaryListItem rows with two view types: header rows bound by
 * GroupViewHolder, and terms rows that each host a nested RecyclerView backed by GlossaryAdapter.
 * All state is the items list, which is replaced rather than mutated. toggleGroup rebuilds that
 * list with isExpanded flipped on every row that shares the groupId, then redraws. A header tap
 * reaches toggleGroup through the lambda bound to it, and term taps pass from each nested adapter
 * straight to the constructor callback.
 */
package app.glossary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GlossaryTermsBinding
import app.binding.ListItemGlossaryGroupBinding
import app.glossary2.GlossaryListItem

/**
 * The grouped glossary list: a header row per group, each followed by a row that lists the
 * group's terms while the group is expanded. A tap on a header opens or closes its group; taps on
 * terms go to onTermClicked with the term title and whether the term is now open.
 */
class GlossaryGroupAdapter(
    private val onTermClicked: (String, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<GlossaryListItem> = emptyList()

    /**
     * Redraws every row, because no per-item change is worked out.
     */
    fun setItems(items: List<GlossaryListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The group id of the row at the given adapter position.
     */
    fun groupIdAt(position: Int): Int = items[position].groupId

    /**
     * Opens or closes the group with this id, both its header and its terms row.
     */
    fun toggleGroup(groupId: Int) {
        // isExpanded is a val in both data classes, so copy is the only way to flip it, and rows
        // of other groups stay the same objects. A header and its terms row are flipped
        // separately, so they stay in step only if they started with equal values.
        items = items.map { item ->
            when {
                item.groupId != groupId -> item
                item is GlossaryListItem.GroupItem -> item.copy(isExpanded = !item.isExpanded)
                item is GlossaryListItem.TermsItem -> item.copy(isExpanded = !item.isExpanded)
                else -> item
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is not a GroupItem gets the terms type; the sealed class has only these two
     * subclasses.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is GlossaryListItem.GroupItem) VIEW_TYPE_GROUP else VIEW_TYPE_TERMS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_GROUP) {
            GroupViewHolder(ListItemGlossaryGroupBinding.inflate(inflater, parent, false))
        } else {
            // Every terms holder gets the same onTermClicked, so all nested lists report to one
            // callback.
            TermsViewHolder(GlossaryTermsBinding.inflate(inflater, parent, false), onTermClicked)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts hold because getItemViewType maps GroupItem to VIEW_TYPE_GROUP, so a
        // recycled holder always matches its row's kind.
        when (val item = items[position]) {
            is GlossaryListItem.GroupItem -> (holder as GroupViewHolder).bind(item) { toggleGroup(item.groupId) }
            is GlossaryListItem.TermsItem -> (holder as TermsViewHolder).bind(item)
        }
    }

    class GroupViewHolder(private val binding: ListItemGlossaryGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GlossaryListItem.GroupItem, onClicked: () -> Unit) {
            binding.tvGlossaryGroupTitle.text = item.title
            // The arrow points the other way while the group is open.
            binding.imgGroupExpandIndicatorArrow.rotation = if (item.isExpanded) 180f else 0f
            // The listener is replaced on each bind, so a recycled header always toggles the group
            // it currently shows.
            binding.root.setOnClickListener { onClicked() }
        }
    }

    class TermsViewHolder(
        private val binding: GlossaryTermsBinding,
        onTermClicked: (String, Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and kept across binds; bind only swaps its items.
         */
        private val termsAdapter = GlossaryAdapter { title, isExpanded ->
            onTermClicked(title, isExpanded)
        }

        init {
            binding.glossaryTermsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.glossaryTermsRecyclerView.adapter = termsAdapter
        }

        fun bind(item: GlossaryListItem.TermsItem) {
            // Terms are set even while the group is collapsed, before the visibility is decided.
            termsAdapter.setItems(item.terms)
            // GONE rather than INVISIBLE, so a collapsed group's terms row takes up no height.
            binding.glossaryTermsRecyclerView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * The only values getItemViewType returns; onCreateViewHolder treats every value other
         * than VIEW_TYPE_GROUP as terms.
         */
        private const val VIEW_TYPE_GROUP = 0
        private const val VIEW_TYPE_TERMS = 1
    }
}
