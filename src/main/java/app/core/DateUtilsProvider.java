/*
 * Dagger-style factory that returns a new DateUtils on every get() call; the factory itself is a
 * single instance created lazily through the holder class.
 */
package app.core;

import dagger.internal.Factory;

/**
 * DateUtilsのProvider
 */
public final class DateUtilsProvider implements Factory<DateUtils> {
    
    public static DateUtilsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    /**
     * The holder class is initialised only on the first getInstance call, under the JVM's
     * class-initialisation locking.
     */
    private abstract static class InstanceHolder {
        private static final DateUtilsProvider INSTANCE = new DateUtilsProvider();
    }
    
    @Override
    public DateUtils get() {
        return DateUtilsProvider.createDateUtils();
    }
    
    /**
     * DateUtilsインスタンスを作成
     */
    public static DateUtils createDateUtils() {
        return new DateUtils();
    }
}
