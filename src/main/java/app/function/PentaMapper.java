/*
 * FunctionType whose invoke takes five untyped Object arguments and returns Object.
 */
package app.function;

import base.FunctionType;

public interface PentaMapper extends FunctionType {

    Object invoke(Object a, Object b, Object c, Object d, Object e);
}
