package json;

import java.math.BigInteger;

import internal.$Gson$Preconditions;
import internal.LazilyParsedNumber;

/**
 * A JSON primitive value: a string, a number or a boolean.
 */
public final class JsonPrimitive extends JsonElement {

  /**
   * Checked with isAssignableFrom against the value's runtime class, so both the primitive TYPE
   * entries and the wrapper classes are listed; a boxed value only ever matches a wrapper entry.
   */
  private static final Class<?>[] primitiveTypes =
      new Class<?>[] {
          Integer.TYPE,
          Long.TYPE,
          Short.TYPE,
          Float.TYPE,
          Double.TYPE,
          Byte.TYPE,
          Boolean.TYPE,
          Character.TYPE,
          Integer.class,
          Long.class,
          Short.class,
          Float.class,
          Double.class,
          Byte.class,
          Boolean.class,
          Character.class
      };

  private Object value;

  public JsonPrimitive(Boolean bool) {
    setValue(bool);
  }

  public JsonPrimitive(Number number) {
    setValue(number);
  }

  public JsonPrimitive(String string) {
    setValue(string);
  }

  /**
   * Returns true if the primitive holds an integral number (BigInteger, Long, Integer, Short or
   * Byte).
   */
  private static boolean isIntegral(JsonPrimitive primitive1) {
    Object value = primitive1.value;
    if (value instanceof Number) {
      Number primitive = (Number) value;
      return primitive instanceof BigInteger || primitive instanceof Long
          || primitive instanceof Integer || primitive instanceof Short
          || primitive instanceof Byte;
    }
    return false;
  }

  /**
   * Throws NullPointerException on a null target, since getClass is called on anything that is not
   * a String.
   */
  private static boolean isPrimitiveOrString(Object target) {
    if (target instanceof String) {
      return true;
    }

    Class<?> classOfPrimitive = target.getClass();
    for (Class<?> standardPrimitive : primitiveTypes) {
      if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
        return true;
      }
    }
    return false;
  }

  /**
   * convenience method to get this element as a boolean value. <p> If the primitive is not a
   * boolean, the value is taken by using {@link #getAsString} and then parsed by using
   * {@link Boolean#parseBoolean(String)}.
   *
   * @return get this element as a primitive boolean value.
   */
  @Override
  public boolean getAsBoolean() {
    if (isBoolean()) {
      return getAsBooleanWrapper();
    } else {
      // Strings and numbers fall back to Boolean.parseBoolean, so only the text "true", in any
      // case, gives true; a number such as 1 gives false.
      return Boolean.parseBoolean(getAsString());
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    // Only reachable when no constructor has run setValue, because every setValue path assigns a
    // non-null value or throws.
    if (value == null) {
      return other.value == null ? true : false;
    }
    //between integral numbers only
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    // Any other pair of numbers compares as doubles, so Integer 1 equals Double 1.0, and a numeric
    // String is not matched here because its value is not a Number.
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      //compared as doubles; two NaN values count as equal
      double b = other.getAsNumber().doubleValue();
      return a == b || Double.isNaN(a) && Double.isNaN(b);
    }
    return value.equals(other.value);
  }

  /**
   * Returns the value as a {@code String}; numbers and booleans are converted to their string form.
   */
  @Override
  public String getAsString() {
    if (isNumber()) {
      return getAsNumber().toString();
    } else if (isBoolean()) {
      return getAsBooleanWrapper().toString();
    } else {
      return (String) value;
    }
  }

  /**
   * Returns the wrapped boolean, if {@link #isBoolean()} returns true.
   *
   * @return the wrapped boolean
   */
  Boolean getAsBooleanWrapper() {
    return (Boolean) value;
  }

  /**
   * returns true, if this object represents a Boolean value.
   *
   * @return true if this object is a boolean
   */
  public boolean isBoolean() {
    return value instanceof Boolean;
  }

  /**
   * Returns true, if this object represents a Number value (Wrapper around Number or Primitive)
   *
   * @return true if this object represents a number
   */
  public boolean isNumber() {
    return value instanceof Number;
  }

  /**
   * returns true, if this object represents a String value.
   *
   * @return true if this object represents a string value
   */
  public boolean isString() {
    return value instanceof String;
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    } else if (isIntegral(this)) {
      // Must match equals: integral values hash their double bits, so Integer 5, Long 5 and
      // Double 5.0 all hash alike.
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ value >>> 32);
    }
    if (value instanceof Number) {
      // Non-integral numbers hash their double bits, so Double 1.0, Float 1.0f and an integral 1
      // hash alike; adding 0.0 turns -0.0 into 0.0, which equals treats as equal.
      long value = Double.doubleToLongBits(getAsNumber().doubleValue() + 0.0);
      return (int) (value ^ value >>> 32);
    } else {
      return value.hashCode();
    }
  }

  public Number getAsNumber() {
    // A String value is wrapped as LazilyParsedNumber and not parsed here, so malformed text only
    // fails when the number is used.
    return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  void setValue(Object primitive) {
    if (primitive instanceof Character) {
      // characters are stored as one-character strings
      char c = ((Character) primitive).charValue();
      value = String.valueOf(c);
    } else {
      // other values must be numbers, strings or one of the standard primitive types
      $Gson$Preconditions.checkArgument(primitive instanceof Number || isPrimitiveOrString(primitive));
      value = primitive;
    }
  }
}
