/*
 * Turns each level element of the level list XML into a locked LevelInfo and appends it to the
 * owning LevelList, so document order becomes level order.
 */
package app.levels;

import org.xml.sax.Attributes;
import xml.XmlTagHandler;

class LevelTagHandler implements XmlTagHandler {
    final LevelList owner;

    LevelTagHandler(LevelList levelList) {
        owner = levelList;
    }

    @Override
    public void onStartElement(String name, Attributes attributes) {
        String file = attributes.getValue("", "file");
        // A missing or non-numeric coin attribute makes parseInt throw NumberFormatException.
        int coin = Integer.parseInt(attributes.getValue("", "coin"));
        String opid = attributes.getValue("", "opid");
        LevelInfo level = new LevelInfo("levels/" + file, 1, coin, opid, 0, 0, 0);
        owner.levels.add(level);
    }
}
