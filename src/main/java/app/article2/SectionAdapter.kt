/*
 * Feeds a RecyclerView from the page list held by the DrawerController singleton, showing each
 * page as either a header row or a topic row. The row count, view types and titles are read from
 * DrawerController on every call, and the adapter keeps no copy, so the pages must be loaded
 * before the list is laid out. Topic rows get alternating backgrounds and a read mark looked up in
 * the given SharedPreferences under a key built from groupIndex and the row position. Clicks reach
 * the OnItemClickListener as positions.
 */
package app.article2

import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StudyTitleItemBinding
import app.binding.StudyTopicItemBinding
import com.longevitysoft.android.xml.plist.domain.Dict
import jp.co.belvarix.fxdemo.R
import java.util.Locale

class SectionAdapter(
    private val preferences: SharedPreferences,
    private val groupIndex: Int,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each page entry is cast to Dict, so an entry of any other type fails here with a
     * ClassCastException. Header and topic rows both take their text from the "title"
     * configuration.
     */
    private fun getTitle(position: Int): String {
        val indexDic = DrawerController.getInstance().pages.get(position) as Dict
        return indexDic.getConfiguration("title").value
    }

    override fun getItemCount(): Int {
        return DrawerController.getInstance().pages.size
    }

    /**
     * A page counts as a header when it has any "header" configuration, whatever its value.
     * onCreateViewHolder builds a header for type 1 and a topic row for any other type.
     */
    override fun getItemViewType(position: Int): Int {
        val page = DrawerController.getInstance().pages.get(position) as Dict
        return if (page.getConfiguration("header") != null) 1 else 2
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is HeaderViewHolder) {
            holder.bindTitle(getTitle(position))
            
        } else if (holder is ItemViewHolder) {
            // Odd positions get white and even ones grey (242, 242, 242). Positions are counted
            // over the whole list, headers included.
            val background = if (position % 2 == 1) 255 else 242
            val bg = Color.rgb(background, background, background)
            // For example, groupIndex 1 and position 3 give the key "kiji_1_3".
            val topicKey = String.format(Locale.getDefault(), "kiji_%d_%d", groupIndex, position)
            // A missing key falls back to "new", so a topic counts as read only when some other
            // string is stored under its key.
            val isRead = preferences.getString(topicKey, "new") != "new"
            holder.bind(bg, getTitle(position), isRead)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            HeaderViewHolder(
                StudyTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                StudyTopicItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }

    inner class ItemViewHolder(
        private val binding: StudyTopicItemBinding,
        private val listener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the listener receives the
                // current position rather than the one at bind time; it can be
                // RecyclerView.NO_POSITION while the item is being removed, and then nothing opens.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(bindingAdapterPosition)
            }
        }

        fun bind(bg: Int, title: String, isRead: Boolean) {
            binding.container.setBackgroundColor(bg)
            binding.kijicellText.text = title
            // Setting the blank drawable for unread rows also clears a check left over from a
            // recycled row.
            binding.kijicellCheck.setImageResource(if (isRead) R.drawable.list_check else R.drawable.blank)
        }
    }

    inner class HeaderViewHolder(
        private val binding: StudyTitleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(title: String) {
            binding.typeBTitleText.text = title
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
