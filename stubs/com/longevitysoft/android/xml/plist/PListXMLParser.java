// Stand-in for com.longevitysoft.android.xml.plist.PListXMLParser (android-plist-parser, never published).
// Reads a plist document with the platform SAX parser into the handler set by setHandler.
package com.longevitysoft.android.xml.plist;

import android.util.Log;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class PListXMLParser {
    private DefaultHandler handler;

    public DefaultHandler getHandler() {
        return handler;
    }

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    /**
     * Parses the stream into the handler. A null stream leaves the handler empty; parse errors are logged.
     *
     * @throws IllegalStateException when no handler is set
     * @throws IOException when the stream cannot be read
     */
    public void parse(InputStream inputStream) throws IOException {
        if (handler == null) {
            throw new IllegalStateException("handler is null, must set a document handler before calling parse");
        }
        if (inputStream == null) {
            return;
        }
        try {
            XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            // plists name an external DTD; it is not needed to read them, so nothing is fetched
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            reader.setContentHandler(handler);
            reader.parse(new InputSource(inputStream));
        } catch (ParserConfigurationException | SAXException e) {
            Log.e("PListXMLParser#parse", e.getClass().getSimpleName(), e);
        }
    }
}
