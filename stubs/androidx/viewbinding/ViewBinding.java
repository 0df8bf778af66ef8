// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served by Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the root view of the layout it was made from. */
public interface ViewBinding {
    View getRoot();
}
