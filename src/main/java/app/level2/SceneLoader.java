/*
 * Parses a level XML asset into a PhysicsLayer with a SAX parser driven by SceneXmlHandler,
 * returning the layer that handler built.
 */
package app.level2;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import errors.SceneLoadException;
import assets.AssetStreamWrapper;

public class SceneLoader {

	public PhysicsLayer loadScene(Context context, String filename) throws SceneLoadException {
		PhysicsLayer layer = null;
        // The asset stream is closed whether parsing succeeds or throws.
        try (InputStream levelStream = AssetStreamWrapper.wrap(context.getAssets().open(filename))) {
                        
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            SceneXmlHandler handler = new SceneXmlHandler();
            xr.setContentHandler(handler);
            // The asset stream is buffered before parsing, and the handler receives every callback
            // during this call.
            xr.parse(new InputSource(new BufferedInputStream(levelStream)));
            
            // Read only after parse returns without throwing.
            layer = handler.getLayer();
        } catch (SAXException e) {
        	// SAX errors and I/O errors, including a missing asset when it is opened, both surface
        	// as SceneLoadException wrapping the cause.
        	throw new SceneLoadException(e);
		} catch (ParserConfigurationException e) {
			// a parser configuration failure leaves the result null
		} catch (IOException e) {
			throw new SceneLoadException(e);
		}		
		return layer;
	}
}
