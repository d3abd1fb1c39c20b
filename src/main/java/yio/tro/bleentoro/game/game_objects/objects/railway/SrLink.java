/*
 * Holds one edge of the graph: its two end points, the direction it leaves each one in, the rails
 * it is made of, and a count of wagons on it that decides whether it is free. Objects are pooled,
 * so reset restores the fresh state.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class SrLink implements ReusableYio {

    SrPoint one, two;
    public int directionOne, directionTwo;
    ArrayList<Railway> railways;
    int wagonsNumber;
    boolean hasSomeWagons;


    public SrLink() {
        directionOne = 0;
        directionTwo = 0;
        one = null;
        two = null;
        railways = new ArrayList<>();
        wagonsNumber = 0;
        hasSomeWagons = false;
    }


    @Override
    public void reset() {
        one = null;
        two = null;
        directionOne = 0;
        directionTwo = 0;
        wagonsNumber = 0;
        hasSomeWagons = false;
        railways.clear();
    }


    public void setPoints(SrPoint one, SrPoint two) {
        this.one = one;
        this.two = two;
        createRailways();
    }


    /**
     * Walks back from two's rail along the algoPrevious marks left by the graph search until it
     * meets one's rail, so the list runs from two to one and includes both ends; those marks must
     * still be set when setPoints is called.
     */
    private void createRailways() {
        railways.clear();
        Railway current = two.railway;
        while (true) {
            railways.add(current);
            if (current == one.railway) return;
            current = current.algoPrevious;
        }
    }


    public boolean containsRailway(Railway railway) {
        return railways.contains(railway);
    }


    /**
     * The wagon itself isn't stored; only the count changes, and hasSomeWagons follows it.
     */
    public void addWagon(Wagon wagon) {
        wagonsNumber++;
        updateHasSomeWagons();
    }


    public void removeWagon(Wagon wagon) {
        wagonsNumber--;
        updateHasSomeWagons();
    }


    private void updateHasSomeWagons() {
        hasSomeWagons = wagonsNumber > 0;
    }


    public boolean contains(SrPoint point) {
        return point == one || point == two;
    }


    public boolean contains(int direction) {
        return directionOne == direction || directionTwo == direction;
    }


    public boolean isFree() {
        return !hasSomeWagons;
    }


    /**
     * Matching is by membership, not by slot, so swapped points or swapped directions still match.
     */
    public boolean equals(SrPoint oneP, SrPoint twoP, int oneD, int twoD) {
        return contains(oneP) && contains(twoP) && contains(oneD) && contains(twoD);
    }


    /**
     * Returns null for a point that is neither end.
     */
    public SrPoint getOpposite(SrPoint point) {
        if (point == one) return two;
        if (point == two) return one;
        return null;
    }


    public boolean isOne(SrPoint point) {
        return point == one;
    }


    @Override
    public String toString() {
        return "[SrLink: (" + one + ", " + two + ") "
                + Direction.getName(directionOne) + " "
                + Direction.getName(directionTwo) + "]";
    }
}
