/*
 * Builds a fixed, unmodifiable list of two NewsSource entries once, when the class loads.
 * getDefaults returns that same instance on every call, so callers cannot add or remove
 * categories.
 */
package app.news.filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The news video categories, in the order the filter lists them.
 */
public final class CategoryDefaults {
    private static final List<NewsSource> DEFAULTS = Collections.unmodifiableList(Arrays.asList(
            new NewsSource("1", "チャート分析", "ADJUST_EVENT_TOKEN_VIDEO_CATEGORY_1"),
            new NewsSource("2", "テクニカル指標", "ADJUST_EVENT_TOKEN_VIDEO_CATEGORY_2")
    ));

    private CategoryDefaults() {
    }

    public static List<NewsSource> getDefaults() {
        return DEFAULTS;
    }
}
