/*
 * Enum with two constants, DEFAULT and STRING, each declared with an empty body.
 */
package json;

public enum LongSerializationPolicy {
  DEFAULT {
  },
  STRING {

  };
}
