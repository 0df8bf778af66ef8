// Stand-in for android.support.v4.media.session.b_2: not a support-library class but the R8-generated synthetic
// that the shrinker put in place of a checkcast to a type it proved is never instantiated. Every caller is
// `b_2.a(x); throw null;`, so the code after the call is dead.
package android.support.v4.media.session;

/**
 * Unlike the Adjust SDK, this keeps the token and environment unchecked; the SDK validates both
 * and logs an error for an invalid value.
 */
public final class b_2 {
    private b_2() {
    }

    /** The replaced cast: no object is of the never-instantiated type, so any non-null value fails it. */
    public static void a(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " cannot be cast to a never-instantiated type");
        }
    }
}
