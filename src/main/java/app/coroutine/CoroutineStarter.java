/*
 * Starts coroutine work through g_2; if anything is thrown while starting it, the caller's
 * continuation is resumed with a failure result and the same throwable is rethrown unchanged.
 */
package app.coroutine;

import ec.l_2;

import kotlinx.coroutines.internal.g_2;

import ub.o_2;
import ub.p_2;
import ub.v_2;

import xb.d_2;

public abstract class CoroutineStarter {
    public static final void startCoroutine(ec.p_2 function2, Object receiver, d_2 continuation, l_2 function1) {
        try {
            g_2.b(yb.b_2.b(yb.b_2.a(function2, receiver, continuation)), o_2.a(v_2.a), function1);
        } catch (Throwable th) {
            failCoroutine(continuation, th);
        }
    }

    public static void startCoroutine$default(ec.p_2 function2, Object receiver, d_2 continuation, l_2 function1, int mask, Object marker) {
        // Bit value 4 marks function1 as omitted, so it defaults to null; other bits and marker
        // are not read.
        if ((mask & 4) != 0) {
            function1 = null;
        }
        startCoroutine(function2, receiver, continuation, function1);
    }

    public static final void startCoroutineCancellable(d_2 continuation, d_2 continuation2) {
        try {
            g_2.c(yb.b_2.b(continuation), o_2.a(v_2.a), null, 2, null);
        } catch (Throwable th) {
            // The failure goes to continuation2, not to the continuation being started.
            failCoroutine(continuation2, th);
        }
    }

    private static final void failCoroutine(d_2 d, Throwable th) {
        o_2.a_2 companion = o_2.g;
        d.resumeWith(o_2.a(p_2.a(th)));
        // sneakyThrow never returns; the throw statement is there only to satisfy the compiler.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
