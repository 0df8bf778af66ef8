/*
 * Stored by constant name in the filter fragment's arguments, so the names must stay stable.
 */
package app.news.filter;

/**
 * Which news tab a filter screen edits: news articles, economic events or news videos.
 */
public enum NewsFilterType {
    FILTER_NEWS,
    FILTER_NEWS_ECON_EVENT,
    FILTER_NEWS_VIDEO
}
