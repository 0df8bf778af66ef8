/*
 * Abstract base for types that are both Observable and Observer.
 */
package app.subject;

import reactive.Observable;
import reactive.Observer;

public abstract class BaseSubject
    extends Observable implements Observer {
}
