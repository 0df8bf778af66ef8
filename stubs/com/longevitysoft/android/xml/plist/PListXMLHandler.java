// Stand-in for com.longevitysoft.android.xml.plist.PListXMLHandler (android-plist-parser, never published).
// SAX handler that builds a PList from <plist> XML: dict, array, key and the scalar elements.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

import xml.XmlDocumentHandler;

public class PListXMLHandler extends DefaultHandler implements XmlDocumentHandler {
    private PList pList;
    /** Open containers; the innermost is first. */
    private final Deque<PListObject> stack = new ArrayDeque<>();
    /** Key of the next value in the innermost dict, one per open dict level. */
    private final Deque<String> pendingKeys = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();

    public PList getPlist() {
        return pList;
    }

    @Override
    public void handleEmpty(String reason) {
        startDocument();
    }

    /** plists name an external DTD; it is not needed to read them, so nothing is fetched. */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startDocument() {
        pList = null;
        stack.clear();
        pendingKeys.clear();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String name = elementName(localName, qName);
        text.setLength(0);
        switch (name) {
            case "plist":
                pList = new PList();
                break;
            case "dict":
                stack.push(new Dict());
                break;
            case "array":
                stack.push(new Array());
                break;
            default:
                break;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String name = elementName(localName, qName);
        switch (name) {
            case "plist":
                break;
            case "key":
                if (!(stack.peek() instanceof Dict)) {
                    throw new SAXException("<key> outside of a <dict>");
                }
                pendingKeys.push(text.toString());
                break;
            case "dict":
            case "array":
                attach(stack.pop());
                break;
            // Booleans, and below every other scalar, become Strings here; the library's handler
            // builds typed objects for them.
            case "true":
            case "false":
                attach(new com.longevitysoft.android.xml.plist.domain.String(name));
                break;
            default:
                // string, integer, real, date, data
                attach(new com.longevitysoft.android.xml.plist.domain.String(text.toString()));
                break;
        }
        text.setLength(0);
    }

    /** Adds a finished value to the innermost container, or makes it the document root. */
    private void attach(PListObject value) throws SAXException {
        PListObject parent = stack.peek();
        if (parent == null) {
            if (pList == null) {
                pList = new PList();
            }
            pList.setRootElement(value);
        } else if (parent instanceof Array) {
            ((Array) parent).add(value);
        } else {
            if (pendingKeys.isEmpty()) {
                throw new SAXException("value without <key> in a <dict>");
            }
            ((Dict) parent).putConfig(pendingKeys.pop(), value);
        }
    }

    private static String elementName(String localName, String qName) {
        return localName == null || localName.isEmpty() ? qName : localName;
    }
}
