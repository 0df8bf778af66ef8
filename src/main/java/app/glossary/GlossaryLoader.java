/*
 * Keeps one instance for the whole process, built under the class lock, whose getItems parses the
 * DicData.plist asset on the first call and caches the values of the root dictionary as a list.
 * load runs a PListXMLParser over the asset stream, closes the stream in finally, and copies
 * root.getConfigMap().values() into a new ArrayList. The context is taken from AppHolder when the
 * instance is built, so AppHolder must already hold one before the first getInstance call.
 */
package app.glossary;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.theme.AppHolder;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;

/**
 * Lazily created singleton that reads the bundled glossary plist and keeps the entries of its
 * root dictionary, in file order; the first is the array of groups and terms.
 */
public class GlossaryLoader {
    private static GlossaryLoader instance;
    private List<PListObject> items;
    private final String fileName;
    private final Context context;

    private GlossaryLoader() {
        fileName = "DicData.plist";
        context = AppHolder.getInstance().getContext();
    }

    /**
     * synchronized, so two threads making the first call at the same time cannot build two
     * instances.
     */
    public static synchronized GlossaryLoader getInstance() {
        if (instance == null) {
            instance = new GlossaryLoader();
        }
        return instance;
    }

    /**
     * Loads on first use; later calls return the cached entries.
     */
    public List<PListObject> getItems() {
        // A null list is the only sign that nothing has been loaded yet.
        if (items == null) {
            load();
        }
        return items;
    }

    /**
     * Each call parses the asset again and replaces the cached entries.
     */
    public void load() {
        PListXMLHandler handler = new PListXMLHandler();
        PListXMLParser parser = new PListXMLParser();
        parser.setHandler(handler);
        try {
            AssetManager assets = context.getResources().getAssets();
            InputStream is = assets.open(fileName);
            try {
                parser.parse(is);
            } finally {
                // Closed in finally, so the asset stream is released even when parsing throws.
                is.close();
            }
        } catch (IOException | IllegalStateException e) {
            // Read and parse errors of these two types are printed and not rethrown.
            e.printStackTrace();
        }
        PListXMLHandler plistHandler = (PListXMLHandler) parser.getHandler();
        Dict root = (Dict) plistHandler.getPlist().getRootElement();
        // values() is a live view of the map, and copying it into an ArrayList gives a list of its
        // own.
        items = new ArrayList<>(root.getConfigMap().values());
    }
}
