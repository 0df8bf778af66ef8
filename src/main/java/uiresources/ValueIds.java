/*
 * Holds one integer ID constant, which Java inlines into callers at compile time.
 */
package uiresources;

public abstract class ValueIds
{
    public static final int valueId = 0x7f0403a9;
}
