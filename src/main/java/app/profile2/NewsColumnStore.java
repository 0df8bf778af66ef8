/*
 * Holds the most recently loaded list of news columns and a premium flag, and splits the columns
 * into two views by category. One instance is created when the class loads. getInstance,
 * getSharedInstance and the companion's getInstance all return that same object.
 */
package app.profile2;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.theme.AppHolder;

import java.util.ArrayList;
import java.util.List;

import jp.co.belvarix.fxdemo.data.model.news.NewsColumn;

import kotlin.collections.CollectionsKt;

public final class NewsColumnStore {
    public static final CompanionHelper Companion = new CompanionHelper(null);
    private static NewsColumnStore instance = new NewsColumnStore();
    private Context context;
    /**
     * Starts as an empty list so both filters work before any load; setColumns swaps in the
     * caller's list reference as is.
     */
    private List<NewsColumn> columns;
    private boolean premium;

    public NewsColumnStore() {
        this.columns = CollectionsKt.emptyList();
        this.context = AppHolder.getInstance().getContext();
    }

    public static final class CompanionHelper {
        public CompanionHelper(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private CompanionHelper() {
        }

        public final NewsColumnStore getInstance() {
            return NewsColumnStore.getInstance();
        }
    }

    /**
     * Collects the columns whose category equals the fixed category literal. Kotlin's areEqual is
     * null-safe, so a null category never matches here.
     */
    public final List<NewsColumn> getSeniorColumns() {
        List<NewsColumn> result = new ArrayList<>();
        for (Object element : this.columns) {
            NewsColumn column = (NewsColumn) element;
            column.getCategory();
            if (Intrinsics.areEqual(column.getCategory(), "\u4e0a\u7d1a\u8005")) {
                result.add(column);
            }
        }

        return result;
    }

    /**
     * Exact complement of getSeniorColumns: every column lands in exactly one of the two lists,
     * null categories included.
     */
    public final List<NewsColumn> getBeginnerColumns() {
        List<NewsColumn> result = new ArrayList<>();
        for (Object element : this.columns) {
            NewsColumn column = (NewsColumn) element;
            if (!Intrinsics.areEqual(column.getCategory(), "\u4e0a\u7d1a\u8005")) {
                result.add(column);
            }
        }

        return result;
    }

    public static final NewsColumnStore getInstance() {
        return instance;
    }

    public static final NewsColumnStore getSharedInstance() {
        return Companion.getInstance();
    }

    public final boolean isPremium() {
        return this.premium;
    }

    public final void setColumns(List<NewsColumn> columns) {
        Intrinsics.checkNotNullParameter(columns, "<set-?>");
        this.columns = columns;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }
}
