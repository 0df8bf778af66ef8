/*
 * Reads the bundled TypeB.plist asset into a root array that callers index by section, shared
 * through a lazily created singleton. getPages parses on first use and returns the cached array
 * afterwards.
 */
package app.article2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import app.theme.AppHolder;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;

public class ArticleListLoader {
    private static ArticleListLoader instance;
    private Array pages;
    private String fileName;
    private Context context;

    private ArticleListLoader() {
        fileName = "TypeB.plist";
        context = AppHolder.getInstance().getContext();
    }

    public static synchronized ArticleListLoader getInstance() {
        if (instance == null) {
            instance = new ArticleListLoader();
        }
        return instance;
    }

    public Array getPages() {
        if (pages == null) {
            load();
        }
        return pages;
    }

    /**
     * An IOException or IllegalStateException is only printed; the root element is still read from
     * the handler afterwards.
     */
    public void load() {
        PListXMLHandler handler = new PListXMLHandler();
        PListXMLParser parser = new PListXMLParser();
        parser.setHandler(handler);
        try {
            AssetManager assets = context.getResources().getAssets();
            InputStream is = assets.open(fileName);
            parser.parse(is);
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
        PListXMLHandler plistHandler = (PListXMLHandler) parser.getHandler();
        pages = (Array) plistHandler.getPlist().getRootElement();
    }
}
