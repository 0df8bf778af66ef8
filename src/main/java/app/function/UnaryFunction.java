/*
 * FunctionType whose invoke takes one untyped Object argument and returns Object.
 */
package app.function;

import base.FunctionType;

public interface UnaryFunction extends FunctionType {

    Object invoke(Object value);
}
