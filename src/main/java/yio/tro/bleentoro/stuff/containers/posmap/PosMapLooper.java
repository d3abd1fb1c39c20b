/*
 * Subclasses put per-sector work in performAction; forNearbySectors walks the square of sector
 * indices within radius of the center, column by column.
 */
package yio.tro.bleentoro.stuff.containers.posmap;

import java.util.ArrayList;

/**
 * Calls performAction for every sector within 'radius' sectors of a given one.
 */
public abstract class PosMapLooper<T> {

    protected T parent;
    int radius;


    public PosMapLooper(T parent, int radius) {
        this.parent = parent;
        this.radius = radius;
    }


    public void forNearbySectors(PosMapYio posMapYio, PmSectorIndex center) {
        ArrayList<PosMapObjectYio> sector;
        for (int i = center.x - radius; i <= center.x + radius; i++) {
            for (int j = center.y - radius; j <= center.y + radius; j++) {
                sector = posMapYio.getSector(i, j);
                // Indices off the grid give null and are skipped, so at a corner a radius of 1
                // visits 4 sectors, not 9.
                if (sector == null) continue;
                performAction(sector);
            }
        }
    }


    public abstract void performAction(ArrayList<PosMapObjectYio> sector);
}
