/*
 * Closes a resource at the end of a use block without hiding the block's own failure. With no
 * earlier throwable, a close failure propagates. Otherwise it is added as suppressed to that
 * throwable. The outer catch rethrows through rethrowUnchecked, so checked exceptions escape
 * without a throws clause.
 */
package ioutil;

import errors.ThrowableHelperKt;

import java.io.Closeable;

public abstract class CloseableUtils {

    public static final void closeFinally(Closeable closeable, Throwable thrown) {
        try {
            if (closeable == null) {
                return;
            }

            if (thrown == null) {
                closeable.close();
                return;
            }

            try {
                closeable.close();
            } catch (Throwable closeException) {
                ThrowableHelperKt.addSuppressed(thrown, closeException);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The return type lets callers write throw.
        throw (T) thrown;
    }
}
