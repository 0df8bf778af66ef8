/*
 * Medal item under the badge manager's own type name. Both constructors pass every argument
 * straight to MedalItem; the shorter one leaves out the animation name.
 */
package badge;

import profile.medal.MedalItem;

/**
 * A medal as the badge manager builds its list: the same item the medal grids bind.
 */
public class Badge extends MedalItem {
    public Badge(String imageName, String statusCode, String value, String title, String animationName) {
        super(imageName, statusCode, value, title, animationName);
    }

    public Badge(String imageName, String statusCode, String value, String title) {
        super(imageName, statusCode, value, title);
    }
}
