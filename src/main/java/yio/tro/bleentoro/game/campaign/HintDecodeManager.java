/*
 * Replays stored hints for campaign and custom levels by rebuilding a prepared layout on the
 * field. Each hint string is split on '#' into sections of the form name;payload. Applying a hint
 * reads only the camera section and starts a camera animation. move() advances that animation and,
 * once it completes, erases listed cells and then rebuilds belts, buildings, pipes and wires from
 * the other sections in that order. The hint list and the index of the next hint are saved and
 * loaded with the level, and the hint button is created or destroyed depending on whether a hint
 * is available.
 */
package yio.tro.bleentoro.game.campaign;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.CameraController;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectFactory;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class HintDecodeManager implements SavableYio{

    GameController gameController;
    /**
     * Sections of the hint being applied, filled by prepare(); getSection() searches them, so
     * perform() must run before any decode step.
     */
    private String[] sections;
    /**
     * MODE_CAMERA while the camera moves toward a hint's target; in MODE_DEFAULT, move() only
     * drives the button repeat.
     */
    int mode;
    FactorYio cameraFactor;
    ArrayList<String> hints;
    /**
     * Index of the next hint to apply; it only grows until resetHints() or defaultValues(), and a
     * hint is available while it is below hints.size().
     */
    int currentHintIndex;
    RepeatYio<HintDecodeManager> repeatCreateHintButton;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CAMERA = 1;


    public HintDecodeManager(GameController gameController) {
        this.gameController = gameController;
        mode = MODE_DEFAULT;
        cameraFactor = new FactorYio();
        hints = new ArrayList<>();
        initRepeats();
    }


    private void initRepeats() {
        // Driven from move(); its action creates the hint button whenever a hint is available but
        // the button is not currently visible.
        repeatCreateHintButton = new RepeatYio<HintDecodeManager>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToCreateHintButton();
            }
        };
    }


    /**
     * Clears both the list and the index, unlike resetHints(), which keeps the list so the same
     * hints can be replayed from the start.
     */
    public void defaultValues() {
        currentHintIndex = 0;
        hints.clear();
    }


    public void applyCurrentHint() {
        if (!isHintAvailable()) return;
        AbstractCampaignLevel currentLevel = CampaignProgressManager.getInstance().currentLevel;
        String hint = hints.get(currentHintIndex);
        // The index advances before the hint runs, so the button check below already knows whether
        // another hint remains; after the last hint the button is destroyed.
        currentHintIndex++;
        checkToHideHintButton();
        perform(hint);
    }


    private void checkToHideHintButton() {
        if (isHintAvailable()) return;
        Scenes.hintButton.destroy();
    }


    private boolean isGameModeValidForHints() {
        return gameController.gameMode == GameMode.modeCampaign ||
                gameController.gameMode == GameMode.modeCustom;
    }


    private void checkToCreateHintButton() {
        if (!isHintAvailable()) return;
        if (Scenes.hintButton.isHintButtonCurrentlyVisible()) return;
        Scenes.hintButton.create();
    }


    /**
     * Every condition must hold: no action mode, campaign or custom game mode, hints enabled in
     * settings, and an unused hint left; with 3 hints and currentHintIndex 3 the result is false.
     */
    public boolean isHintAvailable() {
        if (gameController.objectsLayer.actionMode) return false;
        if (!isGameModeValidForHints()) return false;
        if (!SettingsManager.getInstance().hintsEnabled) return false;
        return currentHintIndex < hints.size();
    }


    /**
     * Only the camera is changed here; the field itself is rebuilt later by move() once
     * cameraFactor reaches 1.
     */
    public void perform(String hint) {
        if (hint == null) return;
        prepare(hint);
        decodeCamera();
        mode = MODE_CAMERA;
        cameraFactor.reset();
        cameraFactor.appear(3, 0.5);

        Scenes.notification.show("hint");
    }


    public void move() {
        repeatCreateHintButton.move();

        if (mode == MODE_DEFAULT) return;

        if (mode == MODE_CAMERA) {
            cameraFactor.move();
            // decodeAll() runs once per hint, because mode returns to MODE_DEFAULT in the same
            // step and later calls skip this block.
            if (cameraFactor.get() == 1) {
                mode = MODE_DEFAULT;
                decodeAll();
            }
        }
    }


    /**
     * Cells are erased before any object is decoded, so objects on the listed cells are gone
     * before the hint's objects are created.
     */
    private void decodeAll() {
        eraseCells();
        decodeBelts();
        decodeBuildings();
        decodePipes();
        decodeWires();
    }


    private void decodeWires() {
        String section = getSection("wires");
        if (isSectionEmpty(section)) return;
        // Each comma-separated entry is handed whole to a new wire's decode().
        String parts[] = section.split(",");

        for (String part : parts) {
            getObjectFactory().makeWire().decode(part);
        }
    }


    private void decodePipes() {
        String section = getSection("pipes");
        if (isSectionEmpty(section)) return;
        String parts[] = section.split(",");

        for (String part : parts) {
            Pipe pipe = getObjectFactory().makePipe();
            // When the permission check refuses the new pipe, the first modifiable pipe on the
            // field is removed before this one is decoded.
            if (!canBuild(pipe)) cleanUpForPipe(pipe);
            pipe.decode(part);
        }
    }


    public void resetHints() {
        currentHintIndex = 0;
    }


    private void decodeBuildings() {
        String section = getSection("buildings");
        if (isSectionEmpty(section)) return;
        String parts[] = section.split(",");

        for (String part : parts) {
            // Entries are space-separated and the second token is the building type; an entry
            // whose second token is 4 creates a type 4 building before decode() reads the whole
            // entry.
            int type = Integer.valueOf(part.split(" ")[1]);
            Building building = getObjectsLayer().buildingFactory.createBuilding(type);
            if (!canBuild(building)) cleanUpForBuilding(building);
            building.decode(part);
        }
    }


    /**
     * If no modifiable building of that type exists, only a message is printed and the caller
     * still decodes the new building.
     */
    private void cleanUpForBuilding(Building building) {
        Building objectToDelete = findFirstBuilding(building.getType());
        if (objectToDelete == null) {
            System.out.println("Problem in HintDecodeManager.cleanUpForBuilding()");
            return;
        }
        gameController.objectsLayer.removeObject(objectToDelete);
    }


    /**
     * Unmodifiable buildings are skipped, so the first changeable building of the type in field
     * order is returned, or null.
     */
    private Building findFirstBuilding(int type) {
        for (Building building : gameController.objectsLayer.buildings) {
            if (building.isNot(type)) continue;
            if (!building.isModifiable()) continue;
            return building;
        }
        return null;
    }


    private void cleanUpForPipe(Pipe pipe) {
        Pipe pipeToDelete = getFirstPipe();
        if (pipeToDelete == null) {
            System.out.println("Problem in HintDecodeManager.cleanUpForPipe()");
            return;
        }
        gameController.objectsLayer.removeObject(pipeToDelete);
    }


    private Pipe getFirstPipe() {
        for (Pipe pipe : gameController.objectsLayer.pipeManager.pipes) {
            if (!pipe.isModifiable()) continue;
            return pipe;
        }
        return null;
    }


    private boolean canBuild(GameObject gameObject) {
        return gameController.objectsLayer.permissionBuildingsManager.canBuildGameObject(gameObject);
    }


    private void decodeBelts() {
        String section = getSection("belts");
        if (isSectionEmpty(section)) return;
        String parts[] = section.split(",");

        for (String part : parts) {
            // Each belt entry holds four integers, col1 row1 col2 row2; '2 5 6 5' makes a belt
            // from column 2, row 5 to column 6, row 5.
            String coors[] = part.split(" ");
            int col1 = Integer.valueOf(coors[0]);
            int row1 = Integer.valueOf(coors[1]);
            int col2 = Integer.valueOf(coors[2]);
            int row2 = Integer.valueOf(coors[3]);
            getObjectFactory().makeBelt(col1, row1, col2, row2);
        }
    }


    private ObjectsLayer getObjectsLayer() {
        return gameController.objectsLayer;
    }


    private ObjectFactory getObjectFactory() {
        return getObjectsLayer().objectFactory;
    }


    private void eraseCells() {
        String section = getSection("cells");
        if (isSectionEmpty(section)) return;
        String parts[] = section.split(",");

        for (String part : parts) {
            String coors[] = part.split(" ");
            int x = Integer.valueOf(coors[0]);
            int y = Integer.valueOf(coors[1]);
            Cell cell = gameController.cellField.getCell(x, y);
            // A null cell or a cell without an object is skipped.
            if (cell == null) continue;
            if (!cell.hasObject()) continue;
            getObjectsLayer().removeObject(cell.getObject());
        }
    }


    private void decodeCamera() {
        String section = getSection("camera");
        if (isSectionEmpty(section)) return;
        // Expects 'x y zoom'; x and y are both multiplied by GraphicsYio.width, so '0.5 1.0 1.2'
        // focuses on (0.5 × width, 1.0 × width) with target zoom 1.2.
        String parts[] = section.split(" ");

        double destX = Double.valueOf(parts[0]);
        double destY = Double.valueOf(parts[1]);
        float zoomLevel = Float.valueOf(parts[2]);

        CameraController cameraController = gameController.cameraController;
        cameraController.focusOnPoint(destX * GraphicsYio.width, destY * GraphicsYio.width);
        cameraController.setTargetZoomLevel(zoomLevel);
    }


    private void prepare(String hint) {
        sections = hint.split("#");
        // The selection is cleared and every object in the level is given an id before the hint is
        // decoded.
        gameController.objectsLayer.deselect();
        gameController.yioGdxGame.getSaveSystem().gameSaver.giveIdToEveryObjectInLevel();
    }


    private boolean isSectionEmpty(String section) {
        // A section counts as empty when it is null, the literal text 'null', or shorter than two
        // characters, such as a single digit.
        return section == null || section.equals("null") || section.length() < 2;
    }


    /**
     * Returns the text after ';' for the first section with this name, '' when that section has no
     * payload, and null when no section has the name.
     */
    private String getSection(String sectionName) {
        for (String section : sections) {
            String parts[] = section.split(";");

            if (parts[0].equals(sectionName)) {
                if (parts.length < 2) return "";
                return parts[1];
            }
        }

        System.out.println("TipDecoder.getSection(): returning null for " + sectionName);
        return null;
    }


    public void onEndCreation() {

    }


    public void addHint(String newHit) {
        hints.add(newHit);
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        // Stored as current_hint plus one child per hint named hint0, hint1 and so on, in list
        // order.
        root.addChild("current_hint", currentHintIndex);
        NodeYio<String, String> hintsNode = root.addChild("hints");

        for (int i = 0; i < hints.size(); i++) {
            hintsNode.addChild("hint" + i, hints.get(i));
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        // The index is restored as stored and is not checked against the size of the loaded list;
        // hints are added in the order of the hints node's children.
        currentHintIndex = root.getChild("current_hint").getIntValue();
        hints.clear();

        NodeYio<String, String> hintsNode = root.getChild("hints");
        for (NodeYio<String, String> srcHintNode : hintsNode.getListOfChildren()) {
            addHint(srcHintNode.getValue());
        }
    }
}
