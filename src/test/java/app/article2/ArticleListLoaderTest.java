/*
 * Runs under Robolectric so the loader has an application context, then checks the shape of the
 * first page it builds.
 */
package app.article2;

import static org.junit.Assert.assertEquals;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.theme.AppHolder;

/** The study tab's article list, read from the bundled TypeB.plist through the plist parser. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListLoaderTest {

    @Test
    public void pagesHoldSectionsOfHeaderAndArticles() {
        // The holder is initialised with the test application before the loader singleton is first
        // reached.
        AppHolder.getInstance().init(RuntimeEnvironment.getApplication());
        Array pages = ArticleListLoader.getInstance().getPages();
        // Pages are nested arrays: page 0 is an array whose item 0 is the header dict and item 1
        // the first article dict.
        Dict header = (Dict) ((Array) pages.get(0)).get(0);
        Dict article = (Dict) ((Array) pages.get(0)).get(1);
        assertEquals("1", header.getConfiguration("header").getValue());
        assertEquals("FXとは", article.getConfiguration("title").getValue());
        // An article's detail is an array, and the first article's holds exactly two entries.
        assertEquals(2, article.getConfigurationArray("detail").size());
    }
}
