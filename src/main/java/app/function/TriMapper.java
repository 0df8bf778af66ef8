/*
 * FunctionType whose invoke takes three untyped Object arguments and returns Object.
 */
package app.function;

import base.FunctionType;

public interface TriMapper extends FunctionType {

    Object invoke(Object a, Object b, Object c);
}
