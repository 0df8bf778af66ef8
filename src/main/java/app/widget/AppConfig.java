/*
 * getInstance goes through the Companion to a Kotlin Lazy whose initializer, InstanceFactory,
 * returns the AppConfig built by the nested Holder. Every call therefore yields the one Holder
 * instance, and the getters and setters read and write its two fields.
 */
package app.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Process-wide configuration holder. accessToken and memberId stay null until set, and every caller
 * shares and mutates the same instance.
 */
public final class AppConfig {
    public static final Companion Companion = new Companion(null);

    /**
     * LazyKt.lazy without a mode is synchronized, so the first getInstance call from any thread
     * resolves the value once.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);
    private String accessToken;
    private String memberId;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final AppConfig getInstance() {
            return (AppConfig) AppConfig.getLazyInstance().getValue();
        }
    }
    /**
     * The marker argument is ignored; this only delegates to the private constructor.
     */
    public AppConfig(DefaultConstructorMarker marker) {
        this();
    }

    private AppConfig() {
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final void setAccessToken(String str) {
        this.accessToken = str;
    }

    public final void setMemberId(String str) {
        this.memberId = str;
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public static final AppConfig getInstance() {
        return Companion.getInstance();
    }
    static final class Holder {
        public static final Holder INSTANCE = new Holder();
        /**
         * Built when Holder is first initialized, which the lazy initializer defers until the
         * first getInstance call.
         */
        private static final AppConfig instance = new AppConfig(null);
        private Holder() {
        }

        public final AppConfig getInstance() {
            return instance;
        }
    }
}
