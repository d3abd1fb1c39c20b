package yio.tro.bleentoro.stuff.containers.posmap;

import yio.tro.bleentoro.stuff.PointYio;

/**
 * Something a PosMapYio can hold. The subclass says which point places it in the map.
 */
public abstract class PosMapObjectYio {

    protected PointYio posMapPosition;
    PmSectorIndex sectorIndex; // sector where the map keeps it now
    boolean inPosMap;


    public PosMapObjectYio() {
        posMapPosition = new PointYio();
        sectorIndex = new PmSectorIndex();
        inPosMap = false;
    }


    protected abstract void updatePosMapPosition();
}
