/*
 * Holds three consecutive integer ID constants, each inlined into callers at compile time.
 */
package uiresources;

public abstract class ImageIds
{
    public static final int firstImageId = 0x7f0700ca;

    public static final int secondImageId = 0x7f0700cb;

    public static final int thirdImageId = 0x7f0700cc;
}
