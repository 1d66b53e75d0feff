/*
 * Accepts scene elements from the level list XML and ignores them, so they add no levels and
 * change no state.
 */
package app.levels;

import org.xml.sax.Attributes;
import xml.XmlTagHandler;

class SceneTagHandler implements XmlTagHandler {
    final LevelList owner;

    SceneTagHandler(LevelList levelList) {
        owner = levelList;
    }

    @Override
    public void onStartElement(String name, Attributes attributes) {

    }
}
