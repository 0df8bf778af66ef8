/*
 * Lazily parses a property-list file from the app's assets into one shared Dict. getInstance
 * builds the single instance on first call, taking its Context from AppHolder, and getDictionary
 * parses on first access and then returns the cached root.
 */
package app.glossary;

import android.content.Context;

import app.theme.AppHolder;

import java.io.IOException;
import java.io.InputStream;

import com.longevitysoft.android.xml.plist.domain.Dict;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;

public class DictionaryManager {
    private static DictionaryManager instance;
    private Context context;
    private String fileName = "DicData.plist";
    private Dict dictionary;

    private DictionaryManager() {
        context = AppHolder.getInstance().getContext();
    }

    public synchronized static DictionaryManager getInstance(){
        if (instance == null) {
            instance = new DictionaryManager();
        }
        return instance;
    }

    public Dict getDictionary() {
        if(dictionary == null) {
            load();
        }
        return dictionary;
    }

    /**
     * Calling this directly parses again and replaces the cached dictionary. An IOException or
     * IllegalStateException is only printed, and the root is still read from the handler
     * afterwards.
     */
    public void load() {
        PListXMLHandler handler = new PListXMLHandler();
        PListXMLParser parser = new PListXMLParser();
        parser.setHandler(handler);

        //XML解析
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            parser.parse(is);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        PListXMLHandler igd = (PListXMLHandler) parser.getHandler();
        // The root element is cast to Dict, so the file's top level has to be a dictionary.
        dictionary = (Dict) igd.getPlist().getRootElement();
    }
}
