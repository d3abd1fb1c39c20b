/*
 * Wraps one point rail of the graph and the links that leave it, kept both as a list and as a map
 * from direction to link for lookup. Objects are pooled, so reset empties both.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class SrPoint implements ReusableYio {

    Railway railway;
    public ArrayList<SrLink> links;
    HashMap<Integer, SrLink> hashMap;


    public SrPoint() {
        links = new ArrayList<>();
        hashMap = new HashMap<>();
    }


    @Override
    public void reset() {
        railway = null;
        links.clear();
        hashMap.clear();
    }


    public void setRailway(Railway railway) {
        this.railway = railway;
    }


    public PointYio getPosition() {
        return railway.getPosition();
    }


    public SrLink getSrLinkByDirection(int direction) {
        return hashMap.get(direction);
    }


    /**
     * A second link under the same direction replaces the map entry, but the list keeps both.
     */
    public void addLink(SrLink srLink, int direction) {
        Yio.addToEndByIterator(links, srLink);
        hashMap.put(direction, srLink);
    }


    @Override
    public String toString() {
        return "[SrPoint: " + railway + "]";
    }
}
