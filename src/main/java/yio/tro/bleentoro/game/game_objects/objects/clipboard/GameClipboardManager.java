/*
 * Copies game objects from a rectangle of cells and pastes copies of them elsewhere on the field.
 * copyObjectsToClipboard records the range's low corner cell as hook and the selection rectangle,
 * collects each distinct object from active occupied cells, and renders a preview.
 * pasteFromClipboard places each permitted object at the same cell offset from a target cell as it
 * had from hook, and records original-to-copy pairs in copyMap. Links between copies are then
 * rebuilt from that map: railways, teleports, pipe indicators, stations and wagons. Finally,
 * railway copies that ended up with no links are removed. A copy must run before a paste, because
 * paste reads hook.
 */
package yio.tro.bleentoro.game.game_objects.objects.clipboard;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.RailwayStation;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportIn;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportOut;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailLinker;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailRoute;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class GameClipboardManager {


    /**
     * The distinct original objects found by the last copy, in the order they were scanned.
     */
    public ArrayList<GameObject> clipboard;
    public RectangleYio selection;
    TextureRegion preview;
    PointYio pos;
    ClipboardRenderer renderer;
    /**
     * Original-to-copy pairs for the paste in progress. It is cleared at the start of each paste,
     * and every linking step resolves its targets through it.
     */
    HashMap<GameObject, GameObject> copyMap;
    ObjectsLayer objectsLayer;
    /**
     * The low-index corner cell of the copied range. Each object's cell offset from it is kept
     * when pasting.
     */
    public Cell hook;
    /**
     * Scratch list refilled on each paste with the railway copies that are to be removed.
     */
    ArrayList<GameObject> invalidObjects;


    public GameClipboardManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        clipboard = new ArrayList<>();
        selection = new RectangleYio();
        preview = null;
        pos = new PointYio();
        renderer = new ClipboardRenderer(this);
        copyMap = new HashMap<>();
        invalidObjects = new ArrayList<>();
    }


    /**
     * Only active cells that hold an object contribute to the clipboard.
     */
    public boolean isCellGoodForCopy(Cell cell) {
        if (!cell.active) return false;
        if (!cell.hasObject()) return false;

        return true;
    }


    /**
     * endCell is expected to have i and j no greater than startCell's. If not, the loops run zero
     * times and the clipboard stays empty, while hook, the selection and the preview are still
     * updated. For example, endCell (2,3) and startCell (4,5) scan 3×3 = 9 cells.
     */
    public void copyObjectsToClipboard(Cell endCell, Cell startCell) {
        objectsLayer.railwayModel.prepareForCopyingToClipboard();
        CellField cellField = objectsLayer.gameController.cellField;
        clipboard.clear();
        hook = endCell;
        updateSelection(endCell, startCell);
        for (int i = endCell.i; i <= startCell.i; i++) {
            for (int j = endCell.j; j <= startCell.j; j++) {
                Cell currentCell = cellField.matrix[i][j];
                if (!isCellGoodForCopy(currentCell)) continue;
                addObject(currentCell.getObject());
            }
        }
        // Rendering after the scan means the preview is taken from the same selection that was
        // just stored.
        renderer.render();
    }


    /**
     * The rectangle spans from endCell's position to the far edge of startCell, using endCell's
     * size for the last cell. For example, x 100 to 160 with size 20 gives width 160 − 100 + 20 =
     * 80.
     */
    private void updateSelection(Cell endCell, Cell startCell) {
        selection.x = endCell.getPosition().x;
        selection.y = endCell.getPosition().y;
        selection.width = startCell.getPosition().x - endCell.getPosition().x + endCell.getSize();
        selection.height = startCell.getPosition().y - endCell.getPosition().y + endCell.getSize();
    }


    /**
     * An object found in several cells is kept once, at its first occurrence. The contains check
     * is a linear scan of the list.
     */
    private void addObject(GameObject gameObject) {
        if (clipboard.contains(gameObject)) return;
        clipboard.add(gameObject);
    }


    public void showInConsole() {
        System.out.println();
        System.out.println("Clipboard:");
        for (GameObject object : clipboard) {
            System.out.println("- " + object);
        }
        System.out.println();
    }


    /**
     * The parameter hides the selection field. pos is the centre of the rectangle's lower-left
     * cell, and that cell plays hook's role. For example, with hook (2,3), an object at (4,3) and
     * a middle cell of (10,10), the copy goes to (12,10). Objects are skipped when they are not
     * permitted, when their target falls outside the field, or when createCopy returns null, which
     * Arrow always does.
     */
    public void pasteFromClipboard(RectangleYio selection) {
        CellField cellField = objectsLayer.gameController.cellField;
        pos.x = selection.x + cellField.cellSize / 2f;
        pos.y = selection.y + cellField.cellSize / 2f;
        Cell middleCell = cellField.getCellByPoint(pos);
        if (middleCell == null) return;

        copyMap.clear();
        for (GameObject object : clipboard) {
            if (!isCopyPermitted(object)) continue;
            int di = object.getConnection().i - hook.i;
            int dj = object.getConnection().j - hook.j;
            Cell targetCell = cellField.getCell(middleCell.i + di, middleCell.j + dj);
            if (targetCell == null) continue;
            GameObject copy = object.createCopy(targetCell);
            if (copy == null) continue;
            copyMap.put(object, copy);
        }

        // Runs after linking, so only railway copies that got no links are dropped.
        linkCopiedObjects();
        removeInvalidObjects();
    }


    /**
     * Each removed copy is dropped from copyMap by a reverse lookup before it is removed from the
     * objects layer.
     */
    private void removeInvalidObjects() {
        updateInvalidObjects();

        for (GameObject object : invalidObjects) {
            copyMap.remove(getCopyMapKey(object));
            objectsLayer.removeObject(object);
        }
    }


    /**
     * Linear search by identity over the map's values. It returns null when no original maps to
     * this copy.
     */
    private GameObject getCopyMapKey(GameObject copy) {
        for (Map.Entry<GameObject, GameObject> entry : copyMap.entrySet()) {
            if (entry.getValue() != copy) continue;
            return entry.getKey();
        }
        return null;
    }


    /**
     * Only railway copies are checked. Every other kind of copy is kept.
     */
    private void updateInvalidObjects() {
        invalidObjects.clear();

        for (GameObject object : copyMap.values()) {
            if (!(object instanceof Railway)) continue;
            Railway railway = (Railway) object;
            if (isCopiedRailwayValid(railway)) continue;
            invalidObjects.add(object);
        }
    }


    private boolean isCopiedRailwayValid(Railway railway) {
        return railway.linkedObjects.size() > 0;
    }


    private boolean isCopyPermitted(GameObject object) {
        PermissionBuildingsManager pbm = objectsLayer.permissionBuildingsManager;
        return pbm.canBuildGameObject(object);
    }


    /**
     * Runs only after every copy exists, so links can point at copies instead of originals. The
     * backup step comes last, so its has-checks see the stations and wagons already added here.
     */
    private void linkCopiedObjects() {
        for (Map.Entry<GameObject, GameObject> entry : copyMap.entrySet()) {
            GameObject original = entry.getKey();
            GameObject copy = entry.getValue();

            if (original instanceof Railway) {
                applyOriginalRailwayLinksToCopy((Railway) original, (Railway) copy);
            }

            if (original instanceof TeleportIn) {
                applyOriginalTeleportLinksToCopy((TeleportIn) original, (TeleportIn) copy);
            }

            if (original instanceof Pipe) {
                applyOriginalPipeLinksToCopy((Pipe) original, (Pipe) copy);
            }
        }

        applyRailwayModelBackup();
    }


    /**
     * For each backup entry whose railway was copied, a station or wagon is recreated when the
     * entry's key was one and the new railway has none yet. That check avoids doubling those added
     * in applyOriginalRailwayLinksToCopy.
     */
    private void applyRailwayModelBackup() {
        for (Map.Entry<GameObject, Railway> entry : objectsLayer.railwayModel.backupMap.entrySet()) {
            Railway originalRailway = entry.getValue();
            if (!copyMap.containsKey(originalRailway)) continue;
            GameObject originalObject = entry.getKey();
            Railway newRailway = (Railway) copyMap.get(originalRailway);
            PermissionBuildingsManager pbm = objectsLayer.permissionBuildingsManager;

            if (originalObject instanceof RailwayStation && !newRailway.hasRailwayStation()) {
                Building newStation = objectsLayer.buildingFactory.createBuilding(BuildingType.RAILWAY_STATION);
                if (pbm.canBuildGameObject(newStation)) {
                    objectsLayer.buildingFactory.finishBuilding(newStation, newRailway.getConnection());
                }
            }

            if (originalObject instanceof Wagon && !newRailway.hasWagon()) {
                Wagon wagon = objectsLayer.objectFactory.makeWagon();
                if (pbm.canBuildGameObject(wagon)) {
                    wagon.setConnection(newRailway.getConnection());
                    wagon.onFinishedBuilding();
                }
            }
        }
    }


    /**
     * An indicator is built on the copy's cell only when the original pipe has one.
     */
    private void applyOriginalPipeLinksToCopy(Pipe original, Pipe copy) {
        if (!original.hasIndicator()) return;
        Building indicator = objectsLayer.buildingFactory.createBuilding(BuildingType.PIPE_INDICATOR);
        objectsLayer.buildingFactory.finishBuilding(indicator, copy.getConnection());
    }


    /**
     * setOutput is called only when the original's output teleport was copied in this same paste.
     */
    private void applyOriginalTeleportLinksToCopy(TeleportIn original, TeleportIn copy) {
        TeleportOut originalOut = original.output;
        if (originalOut == null) return;
        if (!copyMap.containsKey(originalOut)) return;
        copy.setOutput((TeleportOut) copyMap.get(originalOut));
    }


    /**
     * For each link of the original, the copy looks in the same direction for a neighbour. Because
     * copies keep their relative offsets, that neighbour is normally the copy of the linked
     * railway, but any railway found there, except the original, is linked.
     */
    private void applyOriginalRailwayLinksToCopy(Railway original, Railway copy) {
        RailLinker railLinker = objectsLayer.railwayModel.railLinker;
        for (GameObject linkedObject : original.linkedObjects) {
            GameObject candidate = copy.getAdjacent(original.directionTo(linkedObject));
            if (candidate == null) continue;
            if (!(candidate instanceof Railway)) continue;
            if (candidate == original) continue;
            railLinker.linkTwoRailways(copy, (Railway) candidate);
        }

        PermissionBuildingsManager pbm = objectsLayer.permissionBuildingsManager;
        if (original.hasRailwayStation()) {
            Building newStation = objectsLayer.buildingFactory.createBuilding(BuildingType.RAILWAY_STATION);
            if (pbm.canBuildGameObject(newStation)) {
                objectsLayer.buildingFactory.finishBuilding(newStation, copy.getConnection());
            }
        }

        if (original.hasWagon()) {
            Wagon wagon = objectsLayer.objectFactory.makeWagon();
            if (pbm.canBuildGameObject(wagon)) {
                wagon.setConnection(copy.getConnection());
                wagon.onFinishedBuilding();

                Wagon originalWagon = original.getWagon();
                // The wagon's route is remapped only when both end railways of the original route
                // were copied. Otherwise it stays as makeWagon made it.
                if (originalWagon.getRoute().isValid()) {
                    RailRoute route = originalWagon.getRoute();
                    GameObject go1 = copyMap.get(route.one.railway);
                    GameObject go2 = copyMap.get(route.two.railway);
                    if (go1 != null && go2 != null) {
                        wagon.getRoute().setOne((Railway) go1);
                        wagon.getRoute().setTwo((Railway) go2);
                    }
                }
            }
        }
    }


    public boolean isEmpty() {
        return clipboard.size() == 0;
    }


    public void setPreview(TextureRegion textureRegion) {
        this.preview = textureRegion;
    }


    /**
     * Null until the first copy has been rendered.
     */
    public TextureRegion getPreview() {
        return preview;
    }
}
