/*
 * A single yes-or-no check that implementers answer through isSatisfied.
 */
package app.campaign;

public interface Condition {
    boolean isSatisfied();
}
