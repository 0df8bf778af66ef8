/*
 * Keeps one shared tab state, made of primary, secondary and extra tag strings, and broadcasts tab
 * changes to registered listeners. Every notify method first updates some of the tags and then
 * calls onStateChanged on each listener with only the MainTab. Listeners must read the tags back
 * through the getters inside their callback. notifyAllChanged and notifyFromIndex clear the tags,
 * while the primary and secondary variants set only the tags they are given.
 */
package app.profile2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import tab.MainTab;

// singleton class
// generate event when state of tabs is changed
public class StateNotifier {
    // singleton instance
    private static StateNotifier instance = null;

    // listeners for state notification
    private Set listeners = new HashSet();

    // holds primary tag of state
    String primaryTag = "";
    // holds secondary tag of state
    String secondaryTag = "";
    // holds extra tag of state
    String extraTag = "";

    private StateNotifier() {
    }

    // returns only instance of this class
    public static synchronized StateNotifier getInstance() {
        if (instance == null) {
            instance = new StateNotifier();
        }
        return instance;
    }

    // reset all fields
    public void reset() {
        primaryTag = "";
        secondaryTag = "";
        extraTag = "";
    }

    public String getPrimaryTag() {
        return primaryTag;
    }

    public String getSecondaryTag() {
        return secondaryTag;
    }

    // notify MainTab instance has changed, given by its index
    public void notifyFromIndex(int index) {
        // notifyAllChanged clears these again and also clears extraTag, so an index-based notice
        // always ends with all tags empty.
        primaryTag = "";
        secondaryTag = "";
        // The index is turned into a MainTab by MainTab.fromIndex before the shared broadcast.
        MainTab id = MainTab.fromIndex(index);
        notifyAllChanged(id);
    }

    // notify MainTab instance has changed
    public void notifyAllChanged(MainTab id) {
        primaryTag = "";
        secondaryTag = "";
        extraTag = "";
        // Iterates the live HashSet, so a listener that adds or removes listeners during its
        // callback causes a ConcurrentModificationException. Call order between listeners is not
        // defined.
        Iterator<StateListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            StateListener listener = iterator.next();
            listener.onStateChanged(id);
        }
    }

    // notify MainTab instance and primary tag of state has changed
    public void notifyPrimaryChanged(MainTab id, String primaryTag) {
        // secondaryTag is left as it was, so listeners may see a secondary tag from an earlier
        // notice.
        this.primaryTag = primaryTag;
        Iterator<StateListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            StateListener listener = iterator.next();
            listener.onStateChanged(id);
        }
    }

    // notify MainTab instance, primary tag and secondary tag of state has changed
    public void notifyPrimarySecondaryChanged(MainTab id, String primaryTag,
            String secondaryTag) {
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;
        Iterator<StateListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            StateListener listener = iterator.next();
            listener.onStateChanged(id);
        }
    }

    // notify secondary tag of state has changed
    public void notifySecondaryChanged(MainTab id, String secondaryTag) {
        // primaryTag keeps its previous value; only the secondary part changes.
        this.secondaryTag = secondaryTag;
        Iterator<StateListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            StateListener listener = iterator.next();
            listener.onStateChanged(id);
        }
    }

    // add listener
    public void addListener(StateListener listener) {
        // Because listeners is a set, registering the same listener twice still gives it only one
        // callback per notice.
        listeners.add(listener);
    }

    public void setExtraTag(String tag) {
        // The value lasts only until the next notifyAllChanged or reset, which both clear it.
        this.extraTag = tag;
    }

    // remove listener
    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    // abstract listener
    public interface StateListener {

        public abstract void onStateChanged(MainTab id);
    }
}
