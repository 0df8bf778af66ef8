/*
 * Holds one manga episode as an immutable value: every field is final and set once by the
 * constructor, and the getters return them unchanged. getSharePredReadKey and getReadStateKey
 * return the same field. Because of that, the key the opened page writes its read state under is
 * always the key the list reads the row's check mark from.
 */
package app.dialog3;

/**
 * One manga episode of MangaListDialog: the page path under the API base URL, the row texts and
 * thumbnail, the "defaults" preference key that records whether it was read, and the Adjust event
 * token sent when it is opened.
 */
public class MangaItem {
    /**
     * Kept and returned as given; the class itself places no rule on it such as uniqueness.
     */
    private final int id;
    private final String path;
    private final String title;
    private final String description;
    /**
     * An Android drawable resource id for the row's thumbnail, not a URL.
     */
    private final int thumbnailResId;
    /**
     * Both key getters return this one value, so changing it moves where the page writes and where
     * the list reads together.
     */
    private final String sharePredReadKey;
    private final String adjustToken;

    public MangaItem(int id, String path, String title, String description, int thumbnailResId,
                     String sharePredReadKey, String adjustToken) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.description = description;
        this.thumbnailResId = thumbnailResId;
        this.sharePredReadKey = sharePredReadKey;
        this.adjustToken = adjustToken;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    /**
     * The key the opened page stores its read state under (see StaticWebFragment2).
     */
    public String getSharePredReadKey() {
        return sharePredReadKey;
    }

    /**
     * The list reads the row's check mark from the same key the page writes.
     */
    public String getReadStateKey() {
        return sharePredReadKey;
    }

    public String getAdjustToken() {
        return adjustToken;
    }
}
