/*
 * Holds one medal's display data and unlock state for the medal list. Everything except the status
 * code and the locked flag is fixed at construction. The status code is stored as a string and
 * read three ways: raw, as the type, and parsed as the level number. All three therefore change
 * together when setStatusCode runs.
 */
package profile.medal;

/**
 * One medal of the profile medal list. The status code tells what unlocks it: "1" a currency
 * pair (value = currency code), "2" a maximum lot count (value = lots), "3" a rank (value = rank
 * number). The image is the drawable named imageName, with "_off" appended while locked; a
 * non-empty animation name shows that raw Lottie animation instead. "on" is true while the medal
 * is still locked.
 */
public class MedalItem {
    private final String imageName;
    private String statusCode;
    private final String value;
    private final String title;
    private final String animationName;
    /**
     * Starts true, so every new medal counts as locked until setOn(false) is called.
     */
    private boolean on = true;

    public MedalItem(String imageName, String statusCode, String value, String title, String animationName) {
        this.imageName = imageName;
        this.statusCode = statusCode;
        this.value = value;
        this.title = title;
        this.animationName = animationName;
    }

    public MedalItem(String imageName, String statusCode, String value, String title) {
        // Passes an empty animation name, so medals built this way have no animation.
        this(imageName, statusCode, value, title, "");
    }

    public String getImageName() {
        return imageName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = String.valueOf(statusCode);
    }

    /**
     * The status code under the name the badge manager reads it by.
     */
    public String getType() {
        return statusCode;
    }

    /**
     * The status code as a number, which selects the unlock popup (1 pair, 2 lots, 3 title).
     */
    public int getLevel() {
        // Throws NumberFormatException when the code is not a decimal integer; setStatusCode(3)
        // stores "3", which parses back to 3.
        return Integer.parseInt(statusCode);
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getAnimationName() {
        return animationName;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public boolean isLocked() {
        return on;
    }
}
