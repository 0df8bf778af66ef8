/*
 * Checks the article list the loader reads: its pages are arrays of dicts, where a page's first
 * dict carries a "header" value and the next is an article with a title and a two-item "detail"
 * array. It then feeds a truncated plist straight to the plist parser and expects an IOException
 * rather than an empty result.
 */
package app.article2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.theme.AppHolder;

/** The study tab's article list, read from the bundled TypeB.plist through the plist parser, which reports a cut-off file. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListLoaderTest {

    @Test
    public void pagesHoldSectionsOfHeaderAndArticles() {
        // The holder gets the Robolectric application before the loader is first asked for pages.
        AppHolder.getInstance().init(RuntimeEnvironment.getApplication());
        Array pages = ArticleListLoader.getInstance().getPages();
        // Each page is itself an Array: index 0 of the first page is its header dict and index 1
        // its first article.
        Dict header = (Dict) ((Array) pages.get(0)).get(0);
        Dict article = (Dict) ((Array) pages.get(0)).get(1);
        assertEquals("1", header.getConfiguration("header").getValue());
        assertEquals("FXとは", article.getConfiguration("title").getValue());
        assertEquals(2, article.getConfigurationArray("detail").size());

        // a cut-off plist is a failed parse, not an empty one
        PListXMLParser parser = new PListXMLParser();
        // A separate parser with its own handler, so only the truncated bytes below are parsed,
        // apart from the loader's file.
        parser.setHandler(new PListXMLHandler());
        // The input stops inside a dict, after a key with no value and with no closing tags.
        byte[] cut = "<plist><array><dict><key>title</key>".getBytes(StandardCharsets.UTF_8);
        assertThrows(IOException.class, () -> parser.parse(new ByteArrayInputStream(cut)));
    }
}
