/*
 * Empty abstract layer under ArrayUtilsRoot that adds no members.
 */
package app.stdlib;

abstract class ArrayUtilsBase extends ArrayUtilsRoot {

}
