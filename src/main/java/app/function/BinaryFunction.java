/*
 * FunctionType whose invoke takes two untyped Object arguments and returns Object.
 */
package app.function;

import base.FunctionType;

public interface BinaryFunction extends FunctionType {

    Object invoke(Object arg1, Object arg2);
}
