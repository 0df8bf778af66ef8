/*
 * Immutable snapshot of the news screen: columns, banners and a fetching flag, with value equality
 * over all three fields.
 */
package app.news3;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Objects;

import jp.co.belvarix.fxdemo.data.model.news.NewsColumn;
import jp.co.belvarix.fxdemo.data.model.news.NewsColumnBanner;

public final class NewsColumnUiState {
    private final List<NewsColumnBanner> banners;
    private final List<NewsColumn> columns;
    private final boolean isFetching;

    /**
     * Columns come first in every constructor and copy call, even though the fields declare
     * banners first.
     */
    public NewsColumnUiState(List<NewsColumn> columnList, List<NewsColumnBanner> bannerList, boolean isFetching) {
        this.columns = columnList;
        this.banners = bannerList;
        this.isFetching = isFetching;
    }

    // Bits of mask select the arguments that take their default value
    public NewsColumnUiState(List<NewsColumn> columnList, List<NewsColumnBanner> bannerList, boolean isFetching,
            int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 gives an empty column list and false for fetching, while keeping the
        // given banners.
        this((mask & 1) != 0 ? kotlin.collections.CollectionsKt.emptyList() : columnList,
                (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : bannerList,
                (mask & 4) != 0 ? false : isFetching);
    }

    public List<NewsColumn> getColumns() {
        return columns;
    }

    public List<NewsColumnBanner> getBanners() {
        return banners;
    }

    public boolean isFetching() {
        return isFetching;
    }

    // Bits of mask select the arguments copied from state
    public static NewsColumnUiState copy$default(NewsColumnUiState state, List<NewsColumn> columnList,
            List<NewsColumnBanner> bannerList, boolean isFetching, int mask, Object marker) {
        // For example, mask 6 with a new column list replaces only the columns and keeps the
        // state's banners and flag.
        return state.copy((mask & 1) != 0 ? state.columns : columnList,
                (mask & 2) != 0 ? state.banners : bannerList,
                (mask & 4) != 0 ? state.isFetching : isFetching);
    }

    public NewsColumnUiState copy(List<NewsColumn> columnList, List<NewsColumnBanner> bannerList, boolean isFetching) {
        return new NewsColumnUiState(columnList, bannerList, isFetching);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewsColumnUiState)) return false;

        NewsColumnUiState that = (NewsColumnUiState) other;
        return Objects.equals(columns, that.columns)
                && Objects.equals(banners, that.banners)
                && isFetching == that.isFetching;
    }

    @Override
    public int hashCode() {
        // Combines columns and then banners with factor 31, and adds 1 when fetching, covering the
        // same three fields that equals compares.
        int result = (columns.hashCode() * 31 + banners.hashCode()) * 31;
        return result + (isFetching ? 1 : 0);
    }

    @Override
    @NonNull
    public String toString() {
        return "NewsColumnUiState(columnList=" + columns + ", bannerList=" + banners + ", isFetching=" + isFetching + ")";
    }
}
