/*
 * Base class for all touch modes, plus a static registry of one shared instance per concrete mode.
 * createModes builds that registry: it creates the list first, and each constructor then appends
 * itself to it. moveAllModes calls move on every registered mode, not only the active one.
 * Subclasses must supply touchDown, touchDrag, touchUp and onClick; the other hooks have empty or
 * neutral defaults.
 */
package yio.tro.bleentoro.game.touch_modes;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddBuilding;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddPath;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddUndergroundBelt;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddWagon;
import yio.tro.bleentoro.game.touch_modes.copy_paste.TmCopy;
import yio.tro.bleentoro.game.touch_modes.copy_paste.TmCut;
import yio.tro.bleentoro.game.touch_modes.copy_paste.TmPaste;
import yio.tro.bleentoro.game.touch_modes.editor.TmEditGround;
import yio.tro.bleentoro.game.touch_modes.editor.TmEditModifiable;
import yio.tro.bleentoro.game.touch_modes.editor.TmEditResources;
import yio.tro.bleentoro.game.touch_modes.editor.TmFillFloor;
import yio.tro.bleentoro.game.touch_modes.editor.TmMakeHint;
import yio.tro.bleentoro.game.view.game_renders.GameRender;

public abstract class TouchMode {

    protected GameController gameController;
    /**
     * Starts as null, so constructing any mode before createModes has run throws a
     * NullPointerException in the constructor.
     */
    public static ArrayList<TouchMode> touchModes;

    public static TmRemove tmRemove;
    public static TmDefault tmDefault;
    public static TmAddBuilding tmAddBuilding;
    public static TmAddWagon tmAddWagon;
    public static TmChangeWagonRoute tmChangeWagonRoute;
    public static TmRelocateBuilding tmRelocateBuilding;
    public static TmRotate tmRotate;
    public static TmAddUndergroundBelt tmAddUndergroundBelt;
    public static TmAddPath tmAddPath;
    public static TmEditGround tmEditGround;
    public static TmEditModifiable tmEditModifiable;
    public static TmShowTeleportOut tmShowTeleportOut;
    public static TmChangeTeleportOutput tmChangeTeleportOutput;
    public static TmEditResources tmEditResources;
    public static TmCut tmCut;
    public static TmCopy tmCopy;
    public static TmPaste tmPaste;
    public static TmChangeTransmitterOutput tmChangeTransmitterOutput;
    public static TmShowTransmitterOutput tmShowTransmitterOutput;
    public static TmFillFloor tmFillFloor;
    public static TmMakeHint tmMakeHint;
    public static TmDebugInspect tmDebugInspect;


    public TouchMode(GameController gameController) {
        this.gameController = gameController;
        // Self-registration is what puts each mode into the list that moveAllModes walks.
        touchModes.add(this);
    }


    public static void createModes(GameController gameController){
        // The list must exist before the first constructor runs. Calling createModes again
        // replaces the list and every static instance with fresh ones.
        touchModes = new ArrayList<>();
        tmDefault = new TmDefault(gameController);
        tmRemove = new TmRemove(gameController);
        tmAddBuilding = new TmAddBuilding(gameController);
        tmAddWagon = new TmAddWagon(gameController);
        tmChangeWagonRoute = new TmChangeWagonRoute(gameController);
        tmRelocateBuilding = new TmRelocateBuilding(gameController);
        tmRotate = new TmRotate(gameController);
        tmAddUndergroundBelt = new TmAddUndergroundBelt(gameController);
        tmAddPath = new TmAddPath(gameController);
        tmEditGround = new TmEditGround(gameController);
        tmEditModifiable = new TmEditModifiable(gameController);
        tmShowTeleportOut = new TmShowTeleportOut(gameController);
        tmChangeTeleportOutput = new TmChangeTeleportOutput(gameController);
        tmEditResources = new TmEditResources(gameController);
        tmCut = new TmCut(gameController);
        tmCopy = new TmCopy(gameController);
        tmPaste = new TmPaste(gameController);
        tmChangeTransmitterOutput = new TmChangeTransmitterOutput(gameController);
        tmShowTransmitterOutput = new TmShowTransmitterOutput(gameController);
        tmFillFloor = new TmFillFloor(gameController);
        tmMakeHint = new TmMakeHint(gameController);
        tmDebugInspect = new TmDebugInspect(gameController);
    }


    public static void moveAllModes() {
        // Runs in construction order, starting with tmDefault. Animation factors in inactive
        // modes, such as the appear factors, keep advancing here too.
        for (TouchMode touchMode : touchModes) {
            touchMode.move();
        }
    }


    public abstract void touchDown();


    public abstract void touchDrag();


    public abstract void touchUp();


    public void onModeBegin() {}


    /**
     * Defaults to false; overrides such as TmAddBuilding return true once they have handled the
     * scroll.
     */
    public boolean onMouseWheelScrolled(int amount) { return false; }


    public void onModeEnd() {}


    public void move() {}


    public abstract boolean onClick();


    public void resetTouchMode() {
        // A passive mode with the passiveTouchMode setting on restarts itself, with end followed
        // by begin, instead of leaving. Because isPassive is false here, the base behaviour always
        // falls through to the controller's reset.
        if (isPassive() && SettingsManager.getInstance().passiveTouchMode) {
            onModeEnd();
            onModeBegin();
            return;
        }
        gameController.resetTouchMode();
    }


    @Override
    public String toString() {
        // Gives the bare class name, for example "TmAddBuilding".
        return getClass().getSimpleName();
    }


    public boolean isPassive() {
        return false;
    }


    public GameRender getRender() {
        // Null means the mode has no render of its own.
        return null;
    }
}
