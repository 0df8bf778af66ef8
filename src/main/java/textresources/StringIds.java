/*
 * Holds one integer ID constant, which Java inlines into callers at compile time.
 */
package textresources;

public abstract class StringIds
{
    public static final int stringId = 0x7f140466;
}
