package app.article2;

import androidx.drawerlayout.widget.DrawerLayout;

import model.Page;
import model.PageList;

public class DrawerController {
    /**
     * This is a lazily created, process-wide instance. Its state is kept between screens.
     */
    private static DrawerController instance;
    private PageList pages;
    private int selectedPage;
    private DrawerLayout drawer;
    private int pageIndex;

    private DrawerController() {
    }

    public static synchronized DrawerController getInstance() {
        if (instance == null) {
            instance = new DrawerController();
        }
        return instance;
    }

    public PageList getPages() {
        return pages;
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    public void openPage(int page) {
        // Header entries are section titles and are never opened. The current selection stays
        // unchanged for them.
        Page p = (Page) pages.get(page);
        if (p.getChild("header") == null) {
            selectedPage = page;
            ArticleDetailController c = ArticleDetailController.getInstance();
            c.setCurrentPage(p);
            c.setItemIndex(selectedPage);
            // The section index must be set before the detail controller looks up pages by
            // section.
            c.setSectionIndex(pageIndex);
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setDrawer(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    public void loadPages() {
        ArticleListLoader loader = ArticleListLoader.getInstance();
        // pageIndex picks the section list, so setPageIndex must be called before this.
        pages = (PageList) loader.getPages().get(pageIndex);
    }
}
