/*
 * FunctionType with one no-argument invoke that returns an untyped Object.
 */
package app.function;

import base.FunctionType;

public interface ActionCallback extends FunctionType {

    Object invoke();
}
