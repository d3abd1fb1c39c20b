/*
 * A mutable column and row pair that PosMapYio writes into in place.
 */
package yio.tro.bleentoro.stuff.containers.posmap;

/**
 * Column and row of a sector in a PosMapYio.
 */
public class PmSectorIndex {

    public int x, y;


    public PmSectorIndex() {
        set(0, 0);
    }


    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }


    public void setBy(PmSectorIndex index) {
        set(index.x, index.y);
    }


    /**
     * An overload, not an override of Object.equals, so collections and hashing don't use it.
     */
    public boolean equals(PmSectorIndex index) {
        return x == index.x && y == index.y;
    }


    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
