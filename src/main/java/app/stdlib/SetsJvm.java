/*
 * Wraps Collections.singleton, giving an immutable set of the one element, which may be null.
 */
package app.stdlib;

import fc.Intrinsics;

import java.util.Collections;
import java.util.Set;

abstract class SetsJvm {
    public static final Set singleSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }


}
