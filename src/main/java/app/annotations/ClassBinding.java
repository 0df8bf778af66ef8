/*
 * Runtime-retained annotation carrying a class plus a null-safety flag that defaults to true.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
  Class value();
  boolean nullSafe() default true;
}
