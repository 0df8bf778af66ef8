package xml;

import java.io.IOException;
import java.io.InputStream;

import text.TextBuffer;

/**
 * xml parser that reads the whole input stream into a buffer and then
 * hands the text to a SAX parser.
 */
public class XMLStreamParser extends BaseXMLParser {
	/**
	 * Reads the whole stream into memory before parsing, so memory use grows with the size of the
	 * input.
	 */
	public void parseStream(InputStream inputStream) throws IOException {
		XmlDocumentHandler xmlDocHandler = (XmlDocumentHandler) getHandler();
		// Checked before the stream, so a missing handler is reported even when the stream is
		// null.
		if (xmlDocHandler == null) {
			throw new IllegalStateException("handler is null, must set a document handler before calling parse");
		}
		if (inputStream == null) {
			xmlDocHandler.handleEmpty(null);
			return;
		}
		TextBuffer xml = null;
		try {
			// The original IOException is dropped here and replaced by one with a fixed message.
			xml = TextBuffer.fromStream(inputStream);
		} catch (IOException e) {
			throw new IOException("error reading from input string - is it encoded as UTF-8?");
		}

		initParser();
		super.parse(xml.content().toString());
	}
}
