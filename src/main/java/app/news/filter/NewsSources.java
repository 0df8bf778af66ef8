/*
 * Like CategoryDefaults, builds one unmodifiable two-entry list when the class loads and returns
 * that same instance on every call. The private constructor keeps anyone from instantiating the
 * class.
 */
package app.news.filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The news article categories, in the order the filter lists them.
 */
public final class NewsSources {
    private static final List<NewsSource> SOURCES = Collections.unmodifiableList(Arrays.asList(
            new NewsSource("1", "マーケット", "ADJUST_EVENT_TOKEN_NEWS_CATEGORY_1"),
            new NewsSource("2", "コラム", "ADJUST_EVENT_TOKEN_NEWS_CATEGORY_2")
    ));

    private NewsSources() {
    }

    public static List<NewsSource> getSources() {
        return SOURCES;
    }
}
