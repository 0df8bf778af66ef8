package app.glossary;

import android.content.Context;

import app.theme.AppHolder;

import java.io.IOException;
import java.io.InputStream;

import plist.PlistDict;

import xml.PlistHandler;
import xml.XMLStreamParser;

/**
 * Lazily created singleton that parses the bundled plist asset once and caches its root
 * dictionary.
 */
public class DictionaryManager {
    private static DictionaryManager instance;
    private Context context;
    private String fileName = "DicData.plist";
    private PlistDict dictionary;

    /**
     * Takes the context from AppHolder, so AppHolder must be set up before the first getInstance
     * call.
     */
    private DictionaryManager() {
        context = AppHolder.getInstance().getContext();
    }

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public synchronized static DictionaryManager getInstance(){
        if (instance == null) {
            instance = new DictionaryManager();
        }
        return instance;
    }

    /**
     * Loads on first use; later calls return the cached dictionary.
     */
    public PlistDict getDictionary() {
        if(dictionary == null) {
            load();
        }
        return dictionary;
    }

    /**
     * Each call parses the asset again and replaces the cached dictionary.
     */
    public void load() {
        PlistHandler handler = new PlistHandler();
        XMLStreamParser parser = new XMLStreamParser();
        parser.setHandler(handler);

        //XML解析
        try {
            // IO and state errors are only logged, and the root is still read from the handler
            // below.
            InputStream is = context.getResources().getAssets().open(fileName);
            parser.parse(is);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        PlistHandler igd = (PlistHandler) parser.getHandler();
        dictionary = (PlistDict) igd.getPlist().getRootElement();
    }
}
