/*
 * Runtime-retained annotation that attaches a single double value to its target.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Weight {
  double value();
}
