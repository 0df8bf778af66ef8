/*
 * Plain three-valued mode flag with no data or behaviour of its own.
 */
package app.core;

public enum InputMode {
    NONE,
    INPUT_CODE,
    SHARED
}
