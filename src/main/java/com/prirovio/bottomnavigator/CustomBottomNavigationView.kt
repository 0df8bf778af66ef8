/*
 * A bottom navigation bar built from a menu resource, where each menu item gets its own item view
 * with an equal share of the width. Clicks, programmatic calls and state restore all go through
 * setSelectedItemId. That method marks one view selected and stores selectedItemId. Unless called
 * silently, it tells the tab-changed listener about a real change and tells the item-selected
 * listener on each call whose id is in the menu. The selected id is kept in a Bundle across
 * instance-state save and restore.
 */
package com.prirovio.bottomnavigator

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import app.bottomnav.BottomNavigationItemView
import app.databinding.LinearItemBinding
import app.menu.MenuItemListener

class CustomBottomNavigationView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding: LinearItemBinding = LinearItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Only the PopupMenu's Menu is kept, as a container for the inflated items.
     */
    val menu: Menu = PopupMenu(context, null).menu
    /**
     * Keyed by menu item id. Icon, badge and selection updates skip any id with no entry here.
     */
    private val itemViews = mutableMapOf<Int, BottomNavigationItemView>()

    /**
     * Starts at 0 with no view selected. A first call with id 0 therefore counts as no change and
     * skips updateSelection and the tab-changed listener.
     */
    var selectedItemId: Int = 0
        private set

    private var onTabChangedListener: ((Int) -> Unit)? = null
    
    private var onItemSelectedListener: MenuItemListener? = null

    init {
        // Lets the framework call onSaveInstanceState, provided the view also has an id in its
        // layout.
        isSaveEnabled = true

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.CustomBottomNavigationView)

        // Each optional attribute becomes null when absent, so the item views keep their own color
        // and text size instead of being given a fallback.
        val fontColorRes = if (attributes.hasValue(R.styleable.CustomBottomNavigationView_bottomNavFontColor)) {
            attributes.getResourceId(R.styleable.CustomBottomNavigationView_bottomNavFontColor, 0)
        } else {
            null
        }

        val fontSize = if (attributes.hasValue(R.styleable.CustomBottomNavigationView_bottomNavFontSize)) {
            attributes.getDimension(R.styleable.CustomBottomNavigationView_bottomNavFontSize, 14f)
        } else {
            null
        }

        val menuResId = if (attributes.hasValue(R.styleable.CustomBottomNavigationView_menuId)) {
            attributes.getResourceId(R.styleable.CustomBottomNavigationView_menuId, 0)
        } else {
            null
        }

        if (menuResId != null) {
            val menuInflater = MenuInflater(context)
            menuInflater.inflate(menuResId, menu)

            itemViews.clear()
            for (index in 0 until menu.size()) {
                val menuItem = menu.getItem(index)

                val itemView = BottomNavigationItemView(context).apply {
                    setIcon(menuItem.icon)
                    setTitle(menuItem.title.toString())
                    fontColorRes?.let { setTitleColor(it) }
                    fontSize?.let { setTextSize(it) }
                }

                binding.contentLayout.addView(itemView)

                (itemView.layoutParams as LinearLayout.LayoutParams).apply {
                    width = 0
                    weight = 1f
                    itemView.layoutParams = this
                }

                itemViews[menuItem.itemId] = itemView
                // Clicks are not silent, so tapping the current tab again still reaches the
                // item-selected listener.
                itemView.setOnClickListener {
                    onItemClicked(this, menuItem, it)
                }
            }
        }

        attributes.recycle()
    }

    private fun findMenuItem(targetId: Int): MenuItem? {
        for (index in 0 until menu.size()) {
            val currentItem = menu.getItem(index)
            if (currentItem.itemId == targetId) {
                return currentItem
            }
        }
        return null
    }

    private fun onItemClicked(
        bottomNav: CustomBottomNavigationView,
        menuItem: MenuItem,
        view: View,
    ) {
        bottomNav.setSelectedItemId(menuItem.itemId)
    }

    private fun notifyItemSelected(itemId: Int) {
        val menuItem = findMenuItem(itemId)
        if (menuItem != null) {
            onItemSelectedListener?.onMenuItemSelected(menuItem)
        }
    }

    private fun updateSelection(itemId: Int) {
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            itemViews[item.itemId]?.isSelected = item.itemId == itemId
        }
    }

    fun setItemIcon(menuItemId: Int, drawable: Drawable?) {
        findMenuItem(menuItemId)?.let { menuItem ->
            itemViews[menuItem.itemId]?.updateIcon(drawable)
        }
    }

    fun setItemBadge(menuItemId: Int, visible: Boolean, text: String = "") {
        findMenuItem(menuItemId)?.let { menuItem ->
            itemViews[menuItem.itemId]?.apply {
                setNotificationVisible(visible)
                setNotificationText(text)
            }
        }
    }

    /**
     * Example: with 2 selected, a call for 3 fires the tab-changed listener with 3, then selects
     * view 3, stores 3 and fires the item-selected listener. A second call for 3 fires only the
     * item-selected listener. The tab-changed listener runs before selectedItemId is updated, so
     * it still sees the old id.
     */
    fun setSelectedItemId(itemId: Int, silently: Boolean = false) {
        if (selectedItemId != itemId) {
            if (!silently) {
                onTabChangedListener?.invoke(itemId)
            }
            updateSelection(itemId)
            selectedItemId = itemId
        }

        if (!silently) {
            notifyItemSelected(itemId)
        }
    }

    /**
     * The selection is restored silently so neither listener fires. A state that is not a Bundle
     * goes straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle
        if (bundle != null) {
            setSelectedItemId(bundle.getInt(SAVE_STATE_SELECTED_ITEM_ID), true)
            super.onRestoreInstanceState(bundle.getParcelable(SAVE_STATE_SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putInt(SAVE_STATE_SELECTED_ITEM_ID, selectedItemId)
            putParcelable(SAVE_STATE_SUPER_STATE, super.onSaveInstanceState())
        }
    }

    fun setOnItemSelectedListener(listener: MenuItemListener?) {
        onItemSelectedListener = listener
    }

    fun setOnTabChangedListener(listener: ((Int) -> Unit)?) {
        onTabChangedListener = listener
    }

    private companion object {
        const val SAVE_STATE_SUPER_STATE = "SAVE_STATE_SUPER_STATE"
        const val SAVE_STATE_SELECTED_ITEM_ID = "SAVE_STATE_SELECTED_ITEM_ID"
    }
}
