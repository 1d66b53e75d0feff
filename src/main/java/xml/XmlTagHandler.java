package xml;

import org.xml.sax.Attributes;

/**
 * Told of each element of the name it is registered for.
 */
public interface XmlTagHandler {

	void onStartElement(String name, Attributes attributes);
}
