package app.article;

/**
 * Three article kinds, each tagged with a fixed integer code from 0 to 2.
 */
public enum ArticleKind {
    nyumon(0),
    column(1),
    unknown(2);

    private final int value;

    private ArticleKind(int i) {
        this.value = i;
    }
}
