/*
 * Public access to the empty set from SetBuilders.
 */
package app.stdlib;

import java.util.Set;

public abstract class SetsKt extends SetsBase {

    public static Set emptySetOf() {
        return SetBuilders.emptySetOf();
    }

}
