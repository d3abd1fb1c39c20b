/*
 * Links railways in both directions and, when the filter is on, only for cell pairs in an allow
 * list. Allow-list entries are recycled: disabling marks them free, and getNextRailPair reuses a
 * disabled entry before adding a new one. Turning the filter on disables every pair, so allowed
 * pairs must be added with allowLink afterwards.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class RailLinker {

    RailwayModel railwayModel;
    ArrayList<PairRail> pairs;
    boolean filterEnabled;


    public RailLinker(RailwayModel railwayModel) {
        this.railwayModel = railwayModel;
        pairs = new ArrayList<>();
        filterEnabled = false;
    }


    /**
     * Each side gets the other in its linked objects, so walks over linkedObjects can reach either
     * one from the other.
     */
    public void linkTwoRailways(Railway one, Railway two) {
        if (one == null || two == null) return;
        if (!canLinkTwoRailways(one, two)) return;
        one.addLinkedObject(two);
        two.addLinkedObject(one);
    }


    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;

        if (filterEnabled) {
            for (PairRail pairRail : pairs) {
                pairRail.enabled = false;
            }
        }
    }


    /**
     * Cell order does not matter because PairRail.equals matches both orders, so allowing (a, b)
     * after (b, a) adds nothing.
     */
    public void allowLink(Cell one, Cell two) {
        if (containsPair(one, two)) return;

        PairRail pairRail = getNextRailPair();
        pairRail.one = one;
        pairRail.two = two;
    }


    private PairRail getNextRailPair() {
        for (PairRail pairRail : pairs) {
            if (pairRail.enabled) continue;
            pairRail.enabled = true;
            return pairRail;
        }

        PairRail pairRail = new PairRail();
        pairRail.enabled = true;
        Yio.addToEndByIterator(pairs, pairRail);

        return pairRail;
    }


    private boolean canLinkTwoRailways(Railway one, Railway two) {
        if (filterEnabled) {
            return containsPair(one.getConnection(), two.getConnection());
        }

        return true;
    }


    private boolean containsPair(Cell cell1, Cell cell2) {
        for (PairRail pairRail : pairs) {
            if (!pairRail.enabled) continue;
            if (pairRail.equals(cell1, cell2)) return true;
        }

        return false;
    }


    /**
     * Rebuilds the allow list from every current link. Each link is stored on both railways, so
     * each pair is met twice and the second time is dropped by containsPair.
     */
    public void updatePairsByAllLinks() {
        clearPairs();
        for (Railway railway : railwayModel.railways) {
            for (GameObject tempGo : railway.linkedObjects) {
                Railway slave = (Railway) tempGo;
                allowLink(railway.getConnection(), slave.getConnection());
            }
        }
    }


    public void clearPairs() {
        pairs.clear();
    }


    public ArrayList<PairRail> getPairs() {
        return pairs;
    }


    public class PairRail implements SavableYio {

        Cell one;
        Cell two;
        boolean enabled;


        /**
         * Compares cells by identity, in either order.
         */
        boolean equals(Cell cell1, Cell cell2) {
            if (cell1 == one && cell2 == two) return true;
            if (cell1 == two && cell2 == one) return true;

            return false;
        }

        @Override
        public void saveTo(NodeYio<String, String> node) {
            // The cell's i is saved as x and its j as y, for both cells.
            node.addChild("x1", Integer.valueOf(one.i));
            node.addChild("y1", Integer.valueOf(one.j));

            node.addChild("x2", Integer.valueOf(two.i));
            node.addChild("y2", Integer.valueOf(two.j));
        }


        @Override
        public void loadFrom(NodeYio<String, String> node) {

        }
    }

}
