package plugins;

import reactive.DismissListener;
import reactive.Observer;

import exceptions.FlowControlException;
import exceptions.ProtocolViolationException;
import exceptions.UndeliverableException;

import functions.ErrorHandler;

/** Utility class to inject handlers to certain standard RxJava operations. */
public abstract class RxJavaPlugins {

    /**
     * Handler that receives the errors passed to {@link #onError(Throwable)}; may be null.
     */
    static volatile ErrorHandler errorHandler;

    /**
     * Returns true for the error types that are reported without being wrapped.
     */
    static boolean isNonFatal(Throwable t) {
        if (t instanceof ProtocolViolationException) {
            return true;
        }
        if (t instanceof IllegalStateException) {
            return true;
        }
        if (t instanceof NullPointerException) {
            return true;
        }
        if (t instanceof IllegalArgumentException) {
            return true;
        }
        if (t instanceof FlowControlException) {
            return true;
        }
        return false;
    }

    /**
     * Reports an error to the handler, or to the current thread's uncaught exception handler
     * if no handler is set or the handler fails. Errors of other types are wrapped in an
     * {@link UndeliverableException}.
     * @param t The error to report
     */
    public static void onError(Throwable t) {
        // Read once so that a concurrent change of the handler does not affect this call.
        ErrorHandler f = errorHandler;

        // A null error is replaced by a NullPointerException, which isNonFatal lets through
        // unwrapped.
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!isNonFatal(t)) {
                t = new UndeliverableException(t);
            }
        }

        if (f != null) {
            try {
                f.handle(t);
                return;
            } catch (Throwable e) {
                e.printStackTrace(); // NOPMD
                reportUncaught(e);
            }
        }

        t.printStackTrace(); // NOPMD
        reportUncaught(t);
    }

    /**
     * Returns the given observer unchanged.
     * @param source the instance of the operator class
     * @param observer The hooked Observer.
     * @return the given observer
     */
    public static Observer applyHook(DismissListener source, Observer observer) {
        return observer;
    }

    static void reportUncaught(Throwable error) {
        Thread thread = Thread.currentThread();
        // When no handler is set on the thread, Thread.getUncaughtExceptionHandler returns its
        // thread group.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

}
