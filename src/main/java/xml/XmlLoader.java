/*
 * Parses an XML asset with a namespace-aware SAX reader and hands each start tag to the handler
 * registered under its element name; elements with no handler are skipped. Handlers must be
 * registered before parse, because the map is only read while parsing. Parser setup and SAX
 * failures come out as IOException naming the path, and once opened the stream is closed however
 * parsing ends.
 */
package xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import io.StreamHandlerRegistry;

/**
 * Reads an XML asset and hands each element to the handler registered for its name.
 */
public class XmlLoader {

	/**
	 * One handler per element name; a later register for the same name replaces the earlier one.
	 */
	private final HashMap<String, XmlTagHandler> handlers = new HashMap<String, XmlTagHandler>();

	public void register(final String name, final XmlTagHandler handler) {
		handlers.put(name, handler);
	}

	public void parse(final Context context, final String path) throws IOException {
		final InputStream in = StreamHandlerRegistry.open(context.getAssets(), path);
		try {
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			final XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					// With namespaces on, localName is filled for plain names such as level; qName
					// is used only when the reader leaves localName empty.
					final String name = localName.length() > 0 ? localName : qName;
					final XmlTagHandler handler = handlers.get(name);
					if (handler != null)
						handler.onStartElement(name, attributes);
				}
			});
			reader.parse(new InputSource(in));
		} catch (SAXException | ParserConfigurationException e) {
			// Both checked parser exceptions are wrapped in IOException, the only exception parse
			// declares, with the failing path in the message.
			throw new IOException(path + " could not be read", e);
		} finally {
			in.close();
		}
	}
}
