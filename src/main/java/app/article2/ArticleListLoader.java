package app.article2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import app.theme.AppHolder;
import model.PageList;
import xml.PlistHandler;
import xml.XMLStreamParser;

public class ArticleListLoader {
    private static ArticleListLoader instance;
    private PageList pages;
    private String fileName;
    private Context context;

    private ArticleListLoader() {
        // The article list always comes from this bundled asset. getPages parses it once and
        // caches the result.
        fileName = "TypeB.plist";
        // The application context is captured once when the singleton is created.
        context = AppHolder.getInstance().getContext();
    }

    public static synchronized ArticleListLoader getInstance() {
        if (instance == null) {
            instance = new ArticleListLoader();
        }
        return instance;
    }

    public PageList getPages() {
        if (pages == null) {
            load();
        }
        return pages;
    }

    public void load() {
        PlistHandler handler = new PlistHandler();
        XMLStreamParser parser = new XMLStreamParser();
        parser.setHandler(handler);
        try {
            AssetManager assets = context.getResources().getAssets();
            // The stream is not closed here.
            InputStream is = assets.open(fileName);
            parser.parseStream(is);
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
        PlistHandler plistHandler = (PlistHandler) parser.getHandler();
        // The plist root must be a page list whose entries are the per-section lists.
        pages = (PageList) plistHandler.getRoot().getValue();
    }
}
