/*
 * addObject files an object, updateObjectPos moves it between sector lists and removeObject drops
 * it; these three keep each object's sectorIndex and inPosMap in step with the lists. Each
 * placement first calls updatePosMapPosition so the subclass refreshes its point.
 */
package yio.tro.bleentoro.stuff.containers.posmap;

import java.util.ArrayList;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Spatial hash: splits an area into square sectors and keeps each object in the sector of its
 * posMapPosition, so only nearby sectors have to be checked. Points outside the area count to the
 * nearest border sector.
 */
public class PosMapYio {

    RectangleYio area;
    double sectorSize;
    int width, height;
    ArrayList<PosMapObjectYio>[][] sectors;
    private PmSectorIndex tempIndex;


    @SuppressWarnings("unchecked")
    public PosMapYio(RectangleYio area, double sectorSize) {
        this.area = new RectangleYio();
        this.area.setBy(area);
        this.sectorSize = sectorSize;
        // Counts round up and are at least 1: width 10 with sectorSize 4 gives 3 columns, the last
        // covering 8 to 12.
        width = Math.max(1, (int) Math.ceil(area.width / sectorSize));
        height = Math.max(1, (int) Math.ceil(area.height / sectorSize));
        sectors = new ArrayList[width][height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                sectors[i][j] = new ArrayList<>();
            }
        }
        tempIndex = new PmSectorIndex();
    }


    public void transformCoorToIndex(PointYio pointYio, PmSectorIndex result) {
        int x = (int) Math.floor((pointYio.x - area.x) / sectorSize);
        int y = (int) Math.floor((pointYio.y - area.y) / sectorSize);
        // Clamping sends outside points to a border sector, so the result always indexes sectors.
        result.set(clamp(x, width), clamp(y, height));
    }


    private int clamp(int value, int size) {
        if (value < 0) return 0;
        if (value > size - 1) return size - 1;
        return value;
    }


    public ArrayList<PosMapObjectYio> getSector(int x, int y) {
        // No clamping here: indices off the grid give null, which PosMapLooper checks for.
        if (x < 0 || y < 0 || x >= width || y >= height) return null;
        return sectors[x][y];
    }


    public void addObject(PosMapObjectYio object) {
        // Removing first keeps an object from being listed twice when it is added again.
        if (object.inPosMap) {
            removeObject(object);
        }
        object.updatePosMapPosition();
        transformCoorToIndex(object.posMapPosition, object.sectorIndex);
        sectors[object.sectorIndex.x][object.sectorIndex.y].add(object);
        object.inPosMap = true;
    }


    public void removeObject(PosMapObjectYio object) {
        if (!object.inPosMap) return;
        sectors[object.sectorIndex.x][object.sectorIndex.y].remove(object);
        object.inPosMap = false;
    }


    /**
     * Moves the object to another sector if it has left its own.
     */
    public void updateObjectPos(PosMapObjectYio object) {
        if (!object.inPosMap) return;
        object.updatePosMapPosition();
        // tempIndex is shared scratch, so the object's own index stays intact until a move is
        // confirmed.
        transformCoorToIndex(object.posMapPosition, tempIndex);
        if (tempIndex.equals(object.sectorIndex)) return;
        // Only a change of sector touches the lists; moves within one sector cost just the lookup.
        sectors[object.sectorIndex.x][object.sectorIndex.y].remove(object);
        object.sectorIndex.setBy(tempIndex);
        sectors[tempIndex.x][tempIndex.y].add(object);
    }
}
