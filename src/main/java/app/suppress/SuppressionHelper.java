/*
 * Attaches a suppressed exception to a cause through Throwable.addSuppressed, which is located
 * once by reflection, and hands out DefaultStrategy instances. The nested cache class resolves the
 * reflected methods in its static initializer the first time it is touched. addSuppressed then
 * invokes the cached method and rethrows any failure unchanged through sneakyThrow.
 */
package app.suppress;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import app.strategy.DefaultStrategy;
import app.strategy.Strategy;

import kotlin.collections.ArraysKt;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = MethodCache.addSuppressedMethod;
            // When no matching method was found, the call does nothing.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Catches failures of the null checks and of the reflective call alike; a failure
            // inside addSuppressed itself arrives wrapped in InvocationTargetException.
            throw MethodCache.sneakyThrow(thrown);
        }
    }

    public Strategy newStrategy() {
        return new DefaultStrategy();
    }

    private static final class MethodCache {
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;
        public static final MethodCache instance = new MethodCache();

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");

            // first addSuppressed taking exactly one Throwable
            Method addSuppressed = null;
            for (Method it : throwableMethods) {
                if (!Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    continue;
                }

                Class<?>[] parameterTypes = it.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // Accepts only the overload whose single parameter is exactly Throwable;
                // singleOrNull yields null for zero or several parameters, which fails the
                // comparison.
                if (!Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                    continue;
                }

                addSuppressed = it;
                break;
            }

            addSuppressedMethod = addSuppressed;

            Method getSuppressed = null;
            for (Method element : throwableMethods) {
                if (Intrinsics.areEqual(element.getName(), "getSuppressed")) {
                    getSuppressed = element;
                    break;
                }
            }

            getSuppressedMethod = getSuppressed;
        }

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable propagates as it is; the
            // declared RuntimeException return only lets callers write throw.
            throw (T) thrown;
        }
    }
}
