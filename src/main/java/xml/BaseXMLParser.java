/*
 * Wraps a SAX parser so subclasses can parse an XML string with a handler they supply. The factory
 * is created once and reused, with external entity features turned off where supported; initParser
 * then makes a fresh parser, and parse feeds the string to it with the handler from setHandler, so
 * setHandler and initParser must run before parse.
 */
package xml;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import text.TextBuffer;

public abstract class BaseXMLParser {
    private DefaultHandler mHandler;
    protected SAXParserFactory parserFactory;
	protected SAXParser parser;

    /**
     * Only used to build the log tag for error messages.
     */
    protected TextBuffer textUtil = new TextBuffer();

	public DefaultHandler getHandler() {
		return mHandler;
	}

	public void initParser() {
		// Created lazily on first call; later calls reuse the configured factory but still build a
		// new parser each time.
		if (parserFactory == null) {
			parserFactory = SAXParserFactory.newInstance();
			try {
				// Do not resolve external entities
				parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException | SAXException e) {
				// Parser does not support these features; keep its defaults
			}
		}
		try {
			parser = parserFactory.newSAXParser();
		} catch (ParserConfigurationException e) {
			Log.e(textUtil.builder().append("BaseXMLParser").append("#parse").toString(), "ParserConfigurationException");
			e.printStackTrace();
		} catch (SAXException e) {
			Log.e(textUtil.builder().append("BaseXMLParser").append("#parse").toString(), "SAXException");
			e.printStackTrace();
		}
	}

	/**
	 * Parse errors and read errors are logged and passed on as an IOException, so the caller can
	 * tell a failed parse from a successful one.
	 */
	public void parse(String xml) throws IOException {
		try {
			InputSource source = new InputSource(new StringReader(xml));
			// Runs synchronously; the handler's callbacks fire during this call.
			parser.parse(source, getHandler());
		} catch (SAXException e) {
			Log.e(textUtil.builder().append("BaseXMLParser").append("#parse").toString(), "SAXException");
			throw new IOException(e);
		} catch (IOException e) {
			Log.e(textUtil.builder().append("BaseXMLParser").append("#parse").toString(), "IOException");
			throw e;
		}
	}

	public void setHandler(DefaultHandler handler) {
		mHandler = handler;
	}
}
