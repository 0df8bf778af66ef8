/*
 * Holds one section's page list for the navigation drawer and, when an entry is opened, passes its
 * position to ArticleDetailController. loadPages must run after setPageIndex, since it copies that
 * section's array from ArticleListLoader, and openPage reads from that copy.
 */
package app.article2;

import androidx.drawerlayout.widget.DrawerLayout;

import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.Array;

public class DrawerController {
    private static DrawerController instance;
    private Array pages;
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

    public Array getPages() {
        return pages;
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    /**
     * Header entries are ignored. For others the detail controller receives the page dict, its
     * index as item index and this controller's pageIndex as section; nothing is loaded here.
     */
    public void openPage(int page) {
        Dict p = (Dict) pages.get(page);
        if (p.getConfiguration("header") == null) {
            selectedPage = page;
            ArticleDetailController c = ArticleDetailController.getInstance();
            c.setCurrentPage(p);
            c.setItemIndex(selectedPage);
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
        pages = (Array) loader.getPages().get(pageIndex);
    }
}
