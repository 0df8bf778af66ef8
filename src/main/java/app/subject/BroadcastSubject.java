/*
 * Multicasts each event it receives to the observers subscribed at that moment, without replaying
 * earlier values; after termination, a late subscriber gets only the stored error or the
 * completion. Subscribers live in an array inside an AtomicReference, and addSubscriber and
 * removeSubscriber swap in edited copies by compare-and-set. The shared TERMINATED array marks the
 * end. Each SubjectSubscriber is also the Disposable handed downstream, and its flag stops
 * delivery and unlinks it from this subject.
 */
package app.subject;

import app.disposable.Disposable;
import rx.ObjectHelper;
import plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import reactive.Observer;

public final class BroadcastSubject extends BaseSubject {

    /**
     * These are two distinct zero-length arrays compared by identity: TERMINATED means no more
     * subscribers are accepted, while EMPTY only means none are attached right now.
     */
    static final SubjectSubscriber[] TERMINATED = new SubjectSubscriber[0];
    static final SubjectSubscriber[] EMPTY = new SubjectSubscriber[0];

    final AtomicReference subscribers;
    /**
     * Set by onError before the array is swapped to TERMINATED, so a subscriber arriving after
     * termination can tell an error from a completion.
     */
    Throwable error;

    // <editor-fold defaultstate="collapsed" desc="Constructors">

    BroadcastSubject() {
        this.subscribers = new AtomicReference<>(EMPTY);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Static factories">

    public static BroadcastSubject create() {
        return new BroadcastSubject();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Basic Observer contracts">

    @Override
    public void onSubscribe(Disposable d) {
        // An upstream attached after termination is disposed at once; otherwise the Disposable is
        // not kept.
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ObjectHelper.requireNonNull(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        Object object = subscribers.get();
        // A second terminal error has no observers left, so it goes to the global RxJavaPlugins
        // handler instead of being dropped.
        if (object == TERMINATED) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        error = throwable;
        // getAndSet takes the current observers and blocks new ones in one atomic step; each
        // observer swapped out then gets the error.
        SubjectSubscriber subscribers[] = (SubjectSubscriber[]) this.subscribers.getAndSet(TERMINATED);
        for(SubjectSubscriber subscriber : subscribers) {
            subscriber.error(throwable);
        }
    }

    @Override
    public void onNext(Object value) {
        ObjectHelper.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates a snapshot, so observers added during the loop miss this value, and disposed
        // ones are skipped inside next; once terminated, the array is the empty TERMINATED and
        // values go nowhere.
        SubjectSubscriber subscribers[] = (SubjectSubscriber[]) this.subscribers.get();
        for(SubjectSubscriber subscriber : subscribers) {
            subscriber.next(value);
        }
    }

    @Override
    public void onComplete() {
        Object object = subscribers.get();
        // A repeated completion is ignored, and so is a completion that arrives after an error.
        if (object == TERMINATED) {
            return;
        }
        SubjectSubscriber subscribers[] = (SubjectSubscriber[]) this.subscribers.getAndSet(TERMINATED);
        for(SubjectSubscriber subscriber : subscribers) {
            subscriber.complete();
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Basic Subscriber contracts">

    @Override
    protected void subscribeActual(Observer observer) {
        SubjectSubscriber subscriber = new SubjectSubscriber(observer, this);
        // onSubscribe runs before registration so the observer can dispose during it; the
        // isDisposed check then undoes the add that followed.
        observer.onSubscribe(subscriber);
        if (addSubscriber(subscriber)) {
            if (subscriber.isDisposed()) {
                removeSubscriber(subscriber);
            }
        }
        else {
            // addSubscriber fails only once the subject has terminated, so the observer receives
            // the terminal event it missed.
            Throwable throwable = error;
            if (throwable != null) {
                observer.onError(throwable);
            }
            else {
                observer.onComplete();
            }
        }
    }

    // </editor-fold>


    boolean addSubscriber(SubjectSubscriber subscriber) {
        // Builds a copy one slot longer with the new subscriber last, and retries from a fresh
        // read whenever another thread changed the array between get and compareAndSet.
        while (true) {
            SubjectSubscriber[] subscribers = (SubjectSubscriber[]) this.subscribers.get();
            if (subscribers == TERMINATED) {
                return false;
            }
            int count = subscribers.length;
            SubjectSubscriber[] copy = new SubjectSubscriber[count + 1];
            System.arraycopy(subscribers, 0, copy, 0, count);
            copy[count] = subscriber;
            if (this.subscribers.compareAndSet(subscribers, copy)) {
                return true;
            }
        }
    }

    void removeSubscriber(SubjectSubscriber subscriber) {
        while (true) {
            SubjectSubscriber[] subscribers = (SubjectSubscriber[]) this.subscribers.get();
            if (subscribers == TERMINATED || subscribers == EMPTY) {
                return;
            }

            int count = subscribers.length;
            int index = -1;
            for(int i = 0; i < count; ++i) {
                if (subscribers[i] == subscriber) {
                    index = i;
                    break;
                }
            }
            // A subscriber that is not in the array, such as one already removed, leaves the array
            // untouched.
            if (index < 0) {
                return;
            }

            SubjectSubscriber[] copy;
            // Removing b from [a, b, c] copies a, then c, into a two-slot array; removing the only
            // subscriber reuses EMPTY, so the identity check at the top of this method matches
            // afterwards.
            if (count == 1) {
                copy = EMPTY;
            } else {
                copy = new SubjectSubscriber[count - 1];
                System.arraycopy(subscribers, 0, copy, 0, index);
                System.arraycopy(subscribers, index + 1, copy, index, count - index - 1);
            }
            if (this.subscribers.compareAndSet(subscribers, copy)) {
                return;
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Subscriber implementation">

    static final class SubjectSubscriber extends AtomicBoolean implements Disposable {

        /**
         * The inherited AtomicBoolean is the disposed flag; once it is true, downstream gets no
         * further next or complete calls.
         */
        final Observer downstream;
        final BroadcastSubject parent;

        SubjectSubscriber(Observer downstream, BroadcastSubject parent) {
            super();
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose call unlink this subscriber from the
            // parent; later calls do nothing.
            if (compareAndSet(false, true)) {
                parent.removeSubscriber(this);
            }
        }

        public boolean isDisposed() {
            return get();
        }

        public void complete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        public void error(Throwable ex) {
            // An error for an already disposed observer goes to RxJavaPlugins rather than being
            // lost, whereas next and complete drop silently.
            if (get()) {
                RxJavaPlugins.onError(ex);
            } else {
                downstream.onError(ex);
            }
        }

        public void next(Object value) {
            if (!get()) {
                downstream.onNext(value);
            }
        }
    }

    // </editor-fold>

}
