// Stand-in for the document-handler type of android-plist-parser (not published), which the tree's copy of its
// parsers under xml/ hands the document to: XMLStreamParser tells it when there is no input at all.
package xml;

/**
 * Declares only the empty-input callback, with its reason text.
 */
public interface XmlDocumentHandler {
    /** Called instead of parsing when the input stream is null. */
    void handleEmpty(String reason);
}
