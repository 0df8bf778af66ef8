/*
 * Container that holds disposables and disposes them as a group. dispose marks the container dead
 * for good and disposes what it holds. clear disposes what it holds but leaves the container
 * usable. Checks of the volatile flag are repeated under the object's lock, and the set is
 * detached inside the lock but disposed outside it. add on a dead container disposes its argument
 * at once and returns false.
 */
package app.disposable;

import app.collections.ExceptionUtils;
import app.collections.ObjectHashSet;
import java.util.ArrayList;
import java.util.List;
import exceptions.CompositeException;
import exceptions.ErrorReporter;
import helpers.ObjectHelper;

public final class CompositeDisposable implements Disposable {
    ObjectHashSet disposables;
    /**
     * Volatile so the unlocked fast-path checks see a disposal made by another thread.
     */
    volatile boolean disposed;

    public CompositeDisposable() {
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        ObjectHashSet set;
        synchronized (this) {
            // Re-checked under the lock because another thread may have disposed the container
            // between the first check and acquiring the lock.
            if (disposed) {
                return;
            }
            disposed = true;

            set = disposables;
            // Detaching the set means a later clear or dispose finds null, so this container
            // disposes each held item at most once.
            disposables = null;
        }

        // Disposal runs after the lock is released, so callbacks inside the items never run while
        // this monitor is held.
        disposeAll(set);
    }

    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet set = disposables;
                    if (set == null) {
                        // The set is created lazily on the first add, so a container that never
                        // gets an add holds no set.
                        set = new ObjectHashSet();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed; the caller's resource is released
        // instead of being leaked.
        disposable.dispose();
        return false;
    }
    public void clear() {
        if (disposed) {
            return;
        }
        ObjectHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            // Unlike dispose, the flag stays false, so a later add starts a fresh set.
            disposables = null;
        }

        disposeAll(set);
    }

    void disposeAll(ObjectHashSet set) {
        if (set == null) {
            return;
        }
        List errors = null;

        Object[] array = set.getTable();
        for (Object o : array) {
            // The instanceof check skips null slots or any other non-disposable entries in the
            // backing table.
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Each failure is reported and collected, and the loop goes on so that one bad
                    // item doesn't stop the rest from being disposed.
                    ErrorReporter.report(ex);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                // One failure is rethrown through ExceptionUtils.wrap; several are thrown together
                // as a CompositeException.
                throw ExceptionUtils.wrap((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
