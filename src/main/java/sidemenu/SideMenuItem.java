/*
 * Immutable description of one side-menu row, which adapters and click handlers read through
 * getters. The three-argument constructor is for rows without an icon or tag: it fills in 0 and
 * null.
 */
package sidemenu;

/**
 * One row of a side menu: a header row shows only its title; an item row also has an icon and a
 * tag that tells the click handler where the row leads.
 */
public class SideMenuItem {

    private final String title;
    /**
     * The only field that separates header rows from item rows; the five-argument constructor does
     * not stop a header from also carrying an icon and a tag.
     */
    private final boolean header;
    // -1 for every row the menus build.
    private final int id;
    private final int iconResId;
    private final String tag;

    public SideMenuItem(String title, boolean header, int id) {
        this(title, header, id, 0, null);
    }

    public SideMenuItem(String title, boolean header, int id, int iconResId, String tag) {
        this.title = title;
        this.header = header;
        this.id = id;
        this.iconResId = iconResId;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHeader() {
        return header;
    }

    // 0 when the row has no icon.
    public int getIconResId() {
        return iconResId;
    }

    // null for header rows.
    public String getTag() {
        return tag;
    }
}
