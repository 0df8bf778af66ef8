/*
 * Empty abstract layer under ArrayUtilsBase that adds no members.
 */
package app.stdlib;

abstract class ArrayUtilsCore extends ArrayUtilsBase {

}
