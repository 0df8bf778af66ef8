/*
 * Declares no members of its own; it only extends FunctionType.
 */
package app.function;

import base.FunctionType;

public interface Binder extends FunctionType {

}
