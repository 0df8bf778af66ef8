/*
 * Zero-argument Kotlin function object used as the initializer of AppConfig's lazy instance.
 * Invoking it returns the AppConfig held by AppConfig.Holder.
 */
package app.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
    InstanceFactory() {
        super(0);
    }

    @Override
    public final AppConfig invoke() {
        return AppConfig.Holder.INSTANCE.getInstance();
    }
}
