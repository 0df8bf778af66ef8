/*
 * An immutable value holding three strings set once in the constructor. getKey returns the same
 * string as getCode, so the filter preference key and the category code cannot drift apart. The
 * third string is the tracking token, kept alongside the label shown for the category.
 */
package app.news.filter;

/**
 * One news or video category the user can switch off in the news filter: its category code (as
 * the server sends it in each item's "category"), the label shown for it, and the Adjust token
 * tracked when an item of the category is opened. The code is the filter key as well.
 */
public final class NewsSource {
    private final String code;
    private final String name;
    private final String adjustToken;

    public NewsSource(String code, String name, String adjustToken) {
        this.code = code;
        this.name = name;
        this.adjustToken = adjustToken;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAdjustToken() {
        return adjustToken;
    }
}
