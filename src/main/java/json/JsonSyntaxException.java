package json;

/**
 * A {@link JsonParseException} for syntactically incorrect JSON.
 */
public final class JsonSyntaxException extends JsonParseException {

  /**
   * Creates a new exception instance initialized with the specified message.
   * @param message  message for exception
   */
  public JsonSyntaxException(String message) {
    // Passes the message unchanged to JsonParseException.
    super(message);
  }

  /**
   * Creates a new exception instance as per the specified parameters.
   *
   * @param message  A message for this exception.
   * @param cause    A cause of this exception.
   */
  public JsonSyntaxException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Creates a new exception from a given Throwable/ {@code cause}.
   *
   * @param cause the Throwable, the exception was caused from
   */
  public JsonSyntaxException(Throwable cause) {
    // Keeps the cause so the original failure stays in the stack trace.
    super(cause);
  }
}
