/*
 * Per-tab lists of fragment tags in tabStacks drive every transaction: switching tabs hides or
 * detaches the top of the current stack and shows the target's top or builds its root, addFragment
 * pushes onto the current stack, and pop removes the top. An activity must be bound through
 * onCreate before any navigation, since fragmentManager throws while unbound. detachableTags
 * records which tags use attach and detach instead of show and hide.
 */
package navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prirovio.bottomnavigator.CustomBottomNavigationView

/**
 * Keeps one stack of fragments for each tab of a CustomBottomNavigationView and shows the top of
 * the selected tab's stack in one container. It lives in the activity's ViewModelStore, so the
 * stacks outlive a configuration change; onCreate binds it to each new activity instance, and
 * create() hands the same instance to everything injected in that activity.
 *
 * The stacks are its own, not the FragmentManager's back stack: that one stays free for the
 * full-screen pages the activity pops first.
 */
class BottomNavigator : ViewModel() {

    /**
     * Set by bind and cleared on that activity's destroy and on onCleared, so the navigator does
     * not keep a destroyed activity.
     */
    private var activity: FragmentActivity? = null

    private var bottomNavigationView: CustomBottomNavigationView? = null

    private var rootFragmentBuilders: Map<Int, () -> Fragment> = emptyMap()

    @IdRes
    private var fragmentContainer: Int = 0

    /**
     * Whether each tab's root, once built, is detached rather than hidden while covered.
     */
    private var detachableRoots: Boolean = false

    /** Fragment tags per tab id, root first. */
    private val tabStacks = LinkedHashMap<Int, MutableList<String>>()

    /** Tags of fragments that are detached instead of hidden while they are not on top. */
    private val detachableTags = HashSet<String>()

    /**
     * Fragments added by this activity instance, by tag; a commit is not run at once, so a
     * fragment added a moment ago is not yet found by its tag.
     */
    private val addedFragments = HashMap<String, Fragment>()

    /**
     * Only grows and survives activity recreation with this instance, so a new tag never repeats
     * one already given out.
     */
    private var nextTagNumber = 0

    /** Id of the selected tab, 0 before the first tab is shown. */
    @IdRes
    var currentTab: Int = 0
        private set

    private fun bind(
        activity: FragmentActivity,
        rootFragmentBuilders: Map<Int, () -> Fragment>,
        @IdRes defaultTab: Int,
        @IdRes fragmentContainer: Int,
        bottomNavigationView: CustomBottomNavigationView,
        detachableRoots: Boolean,
    ) {
        this.activity = activity
        this.rootFragmentBuilders = rootFragmentBuilders
        this.fragmentContainer = fragmentContainer
        this.bottomNavigationView = bottomNavigationView
        this.detachableRoots = detachableRoots
        // Fragments cached for a previous activity instance are dropped; lookups then fall back to
        // the FragmentManager by tag.
        addedFragments.clear()

        // Taps on the bar go to switchTab.
        bottomNavigationView.setOnItemSelectedListener { menuItem -> switchTab(menuItem.itemId) }
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(activity)
            }
        })

        // Empty stacks mean no tab has been shown yet, so the default tab is built; otherwise the
        // stacks survived recreation.
        if (tabStacks.isEmpty()) {
            switchTab(defaultTab)
        } else {
            // A recreated activity gets its fragments back from the FragmentManager; only the bar
            // needs the selected tab again.
            bottomNavigationView.setSelectedItemId(currentTab, true)
        }
    }

    private fun unbind(activity: FragmentActivity) {
        // Identity check so a late destroy of an old activity does not clear the binding of the
        // new one.
        if (this.activity === activity) {
            this.activity = null
            this.bottomNavigationView = null
            addedFragments.clear()
        }
    }

    override fun onCleared() {
        activity = null
        bottomNavigationView = null
        addedFragments.clear()
    }

    private fun fragmentManager(): FragmentManager {
        return checkNotNull(activity) { "BottomNavigator.onCreate has not been called for this activity" }
            .supportFragmentManager
    }

    private fun findFragment(tag: String): Fragment? {
        return addedFragments[tag] ?: fragmentManager().findFragmentByTag(tag)
    }

    private fun hideOrDetach(transaction: FragmentTransaction, tag: String) {
        // A tag with no fragment is left out of the transaction rather than failing it.
        val fragment = findFragment(tag) ?: return
        if (tag in detachableTags) transaction.detach(fragment) else transaction.hide(fragment)
    }

    private fun showOrAttach(transaction: FragmentTransaction, tag: String) {
        val fragment = findFragment(tag) ?: return
        if (tag in detachableTags) transaction.attach(fragment) else transaction.show(fragment)
    }

    private fun add(transaction: FragmentTransaction, tab: Int, fragment: Fragment, detachable: Boolean): String {
        // E.g. the third fragment this navigator ever adds, on tab 7, gets the tag
        // BottomNavigator:7:2.
        val tag = "BottomNavigator:$tab:${nextTagNumber++}"
        transaction.add(fragmentContainer, fragment, tag)
        addedFragments[tag] = fragment
        if (detachable) {
            detachableTags.add(tag)
        }
        tabStacks.getOrPut(tab) { mutableListOf() }.add(tag)
        return tag
    }

    /**
     * Shows the given tab: its top fragment comes back, or its root is built on the first visit.
     * The bar is updated silently, so its listeners only hear taps.
     */
    fun switchTab(@IdRes tab: Int) {
        val builder = requireNotNull(rootFragmentBuilders[tab]) { "No root fragment for tab $tab" }
        val stack = tabStacks[tab]
        // Re-selecting the current tab with a non-empty stack only updates the bar; a different
        // tab, or the current one with an empty stack, runs a transaction.
        if (tab != currentTab || stack.isNullOrEmpty()) {
            val transaction = fragmentManager().beginTransaction()
            // currentTab is 0 before the first tab is shown and has no stack, so nothing is hidden
            // then.
            tabStacks[currentTab]?.lastOrNull()?.let { hideOrDetach(transaction, it) }
            if (stack.isNullOrEmpty()) {
                // The builder runs only here, when the tab's stack is empty.
                add(transaction, tab, builder(), detachableRoots)
            } else {
                showOrAttach(transaction, stack.last())
            }
            // commit only schedules the transaction, which is why add caches the fragment for
            // lookups before it runs.
            transaction.commit()
            currentTab = tab
        }
        // Runs even when nothing changed, keeping the bar in step when switchTab is called from
        // code.
        bottomNavigationView?.setSelectedItemId(tab, true)
    }

    /**
     * Puts the fragment on top of the current tab's stack. A detachable fragment loses its view
     * while another one covers it; the others are only hidden.
     */
    @JvmOverloads
    fun addFragment(fragment: Fragment, detachable: Boolean = false) {
        val transaction = fragmentManager().beginTransaction()
        tabStacks[currentTab]?.lastOrNull()?.let { hideOrDetach(transaction, it) }
        add(transaction, currentTab, fragment, detachable)
        transaction.commit()
    }

    /**
     * Removes the top fragment of the current tab and shows the one below it. The root stays:
     * returns false, doing nothing, when only the root is left.
     */
    fun pop(): Boolean {
        val stack = tabStacks[currentTab] ?: return false
        if (stack.size <= 1) {
            return false
        }
        // The tag leaves the stack before the transaction, but its cache and detachable entries
        // only after findFragment has used them.
        val top = stack.removeAt(stack.size - 1)
        val transaction = fragmentManager().beginTransaction()
        findFragment(top)?.let { transaction.remove(it) }
        showOrAttach(transaction, stack.last())
        transaction.commit()
        addedFragments.remove(top)
        detachableTags.remove(top)
        return true
    }

    /** Number of fragments on the current tab's stack, its root included. */
    fun currentStackSize(): Int {
        // 0 before any tab is shown.
        return tabStacks[currentTab]?.size ?: 0
    }

    // The screens name the two moves in their own words; each of these is addFragment or pop.

    @JvmOverloads
    fun navigateTo(fragment: Fragment, detachable: Boolean = false) = addFragment(fragment, detachable)

    @JvmOverloads
    fun navigate(fragment: Fragment, detachable: Boolean = false) = addFragment(fragment, detachable)

    @JvmOverloads
    fun pushFragment(fragment: Fragment, detachable: Boolean = false) = addFragment(fragment, detachable)

    @JvmOverloads
    fun showFragment(fragment: Fragment, detachable: Boolean = false) = addFragment(fragment, detachable)

    @JvmOverloads
    fun openFragment(fragment: Fragment, detachable: Boolean = false) = addFragment(fragment, detachable)

    fun goBack(): Boolean = pop()

    fun close(): Boolean = pop()

    fun navigateUp(): Boolean = pop()

    fun navigateBack(): Boolean = pop()

    fun popFragment(): Boolean = pop()

    companion object {

        /**
         * Binds the activity's navigator to its bar and container and, on the activity's first
         * creation, shows defaultTab. rootFragmentBuilders makes each tab's root on its first visit.
         */
        @JvmStatic
        fun onCreate(
            activity: FragmentActivity,
            rootFragmentBuilders: Map<Int, () -> Fragment>,
            @IdRes defaultTab: Int,
            @IdRes fragmentContainer: Int,
            bottomNavigationView: CustomBottomNavigationView,
            detachableRoots: Boolean,
        ): BottomNavigator {
            // create returns the ViewModel already stored for the activity, so a recreated
            // activity gets the same stacks and only rebinds.
            val navigator = create(activity)
            navigator.bind(activity, rootFragmentBuilders, defaultTab, fragmentContainer, bottomNavigationView, detachableRoots)
            return navigator
        }

        /** The activity's navigator; the same instance for every caller in that activity. */
        @JvmStatic
        fun create(activity: FragmentActivity): BottomNavigator {
            // ViewModelProvider returns the instance already in this activity's store, or creates
            // one on first use.
            return ViewModelProvider(activity).get(BottomNavigator::class.java)
        }
    }
}
