// Stand-in for com.longevitysoft.android.xml.plist.PListXMLParser (android-plist-parser, never published).
// Reads a plist document through the tree's copy of the library's stream parser (xml/) into the handler set by setHandler.
package com.longevitysoft.android.xml.plist;

import java.io.IOException;
import java.io.InputStream;

import xml.XMLStreamParser;

public class PListXMLParser extends XMLStreamParser {
    /**
     * Parses the stream into the handler. A null stream leaves the handler empty.
     *
     * @throws IllegalStateException when no handler is set
     * @throws IOException when the stream cannot be read or is not well-formed XML
     */
    public void parse(InputStream inputStream) throws IOException {
        parseStream(inputStream);
    }
}
