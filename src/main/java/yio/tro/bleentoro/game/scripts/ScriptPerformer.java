/*
 * Runs queued script items one at a time on a repeating timer: move ticks a RepeatYio built with
 * 15, and its action calls perform. perform takes the first alive item in ScriptManager's list and
 * returns if that item is not ready. Otherwise it dispatches on the type to open a dialog or
 * scene, point the forefinger, steer the camera, remove an object or toggle debug rendering, and
 * then kills the item. Arguments are space-separated strings, and screen positions are given as
 * fractions scaled by GraphicsYio sizes.
 */
package yio.tro.bleentoro.game.scripts;

import yio.tro.bleentoro.game.CameraController;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.SampleManager;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.forefinger.ForefingerElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneSelectionOverlay;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RepeatYio;

public class ScriptPerformer {

    ScriptManager scriptManager;
    RepeatYio<ScriptPerformer> repeatPerform;


    public ScriptPerformer(ScriptManager scriptManager) {
        this.scriptManager = scriptManager;

        repeatPerform = new RepeatYio<ScriptPerformer>(this, 15) {
            @Override
            public void performAction() {
                parent.perform();
            }
        };
    }


    void perform() {
        // Only the head alive item is considered, so a later item never runs before an earlier
        // one, even if the later one is ready.
        ScriptItem currentScript = getScript();
        if (currentScript == null) return;
        if (!currentScript.isReady()) return;

        switch (currentScript.type) {
            case message:
                showMessage(currentScript);
                break;
            case building_description:
                showBuildingDescription(currentScript);
                break;
            case point_at_ui_element:
                pointAtUiElement(currentScript);
                break;
            case point_at_ui_tag:
                pointAtUiTag(currentScript);
                break;
            case point_at_position:
                pointAtPosition(currentScript);
                break;
            case point_at_cell:
                pointAtCell(currentScript);
                break;
            case point_at_game_object:
                pointAtGameObject(currentScript);
                break;
            case focus_lock_camera:
                focusLockCamera(currentScript);
                break;
            case unlock_camera:
                unlockCamera();
                break;
            case point_at_swipe:
                pointAtSwipe(currentScript);
                break;
            case remove_object:
                removeObject(currentScript);
                break;
            case enable_way_graph:
                enableWayGraph();
                break;
            case disable_way_graph:
                disableWayGraph();
                break;
            case deselect:
                performDeselect();
                break;
            case wait:
                doNothing();
                break;
            case reset_hints:
                resetHints();
                break;
            case two_finger_rotate_demo:
                showTwoFingerRotationDemo();
                break;
            case open_goals:
                openGoals();
                break;
            default:
                System.out.println("Problem in ScriptPerformer.perform()");
                break;
        }

        // Fast types shorten the wait before the next perform to a countdown of 5 instead of the
        // regular repeat.
        if (currentScript.isFastToPerform()) {
            repeatPerform.setCountDown(5);
        }
        // The item is killed even when its handler returned early on a short argument or a missing
        // cell, so each item that passes isReady is handled once.
        currentScript.kill();
    }


    private void openGoals() {
        Scenes.infoPanel.create();
    }


    private void showTwoFingerRotationDemo() {
        Scenes.tfrDemo.create();
    }


    private void resetHints() {
        scriptManager.gameController.hintDecodeManager.resetHints();
    }


    private void performDeselect() {
        scriptManager.gameController.resetTouchMode();
        scriptManager.gameController.objectsLayer.deselect();
    }


    private void disableWayGraph() {
        DebugFlags.renderDebug = false;
    }


    private void enableWayGraph() {
        DebugFlags.renderDebug = true;
        Scenes.debugGameplayMenu.defaultValues();
        SceneDebugModalMenu.mineralWayGraph = true;
        // Action mode is applied first and build mode second, so the game ends in build mode.
        scriptManager.gameController.applyActionMode();
        scriptManager.gameController.applyBuildMode();
        Scenes.actionOverlay.destroy();
    }


    private void removeObject(ScriptItem currentScript) {
        // The argument is "cellX cellY". Fewer than two words, a missing cell or an empty cell
        // leave the world unchanged, and a non-numeric word makes Integer.valueOf throw
        // NumberFormatException.
        String[] values = currentScript.argument.split(" ");
        if (values.length < 2) return;

        int cellX = Integer.valueOf(values[0]);
        int cellY = Integer.valueOf(values[1]);
        Cell cell = scriptManager.gameController.cellField.getCell(cellX, cellY);
        if (cell == null) return;
        if (!cell.hasObject()) return;

        GameObject object = cell.getObject();
        object.setModifiable(true);
        scriptManager.gameController.objectsLayer.removeObject(object);
    }


    private void pointAtSwipe(ScriptItem currentScript) {
        // The argument is four fractions "x1 y1 x2 y2", with x scaled by width and y by height:
        // "0.5 0.3 0.5 0.7" on a 1000 by 2000 screen targets (500, 600) to (500, 1400).
        String[] values = currentScript.argument.split(" ");
        if (values.length < 4) return; // don't pop up if no further instructions available

        Scenes.forefinger.create();
        double a = Double.valueOf(values[0]);
        double b = Double.valueOf(values[1]);
        double c = Double.valueOf(values[2]);
        double d = Double.valueOf(values[3]);

        ForefingerElement forefinger = Scenes.forefinger.forefinger;
        forefinger.setTarget(a * GraphicsYio.width, b * GraphicsYio.height, c * GraphicsYio.width, d * GraphicsYio.height);
    }


    private void unlockCamera() {
        CameraController cameraController = scriptManager.gameController.cameraController;
        cameraController.setLocked(false);
    }


    private void focusLockCamera(ScriptItem currentScript) {
        CameraController cameraController = scriptManager.gameController.cameraController;
        cameraController.setLocked(true);

        // The camera stays locked even when the argument is null or shorter than two characters;
        // only the focusing step is skipped.
        if (currentScript.argument == null || currentScript.argument.length() < 2) return;

        String[] values = currentScript.argument.split(" ");
        if (values.length < 3) return;

        // The argument is "a b zoom", and a and b are both scaled by GraphicsYio.width: "0.5 0.25
        // 1.5" on an 800-wide screen focuses on (400, 200) with target zoom 1.5.
        double a = Double.valueOf(values[0]);
        double b = Double.valueOf(values[1]);

        float z = Float.valueOf(values[2]);

        cameraController.focusOnPoint(a * GraphicsYio.width, b * GraphicsYio.width);
        cameraController.setTargetZoomLevel(z);
        cameraController.enableSlowMode();
    }


    /**
     * Sets the countdown to 5, so the next perform() comes sooner than the regular interval.
     */
    public void prepareToExecuteNextScriptFaster() {
        repeatPerform.setCountDown(5);
    }


    private void pointAtGameObject(ScriptItem currentScript) {
        Scenes.forefinger.create();

        // The forefinger scene is created before parsing, so it stays open without a target if the
        // cell is missing or empty.
        String[] values = currentScript.argument.split(" ");
        int cellX = Integer.valueOf(values[0]);
        int cellY = Integer.valueOf(values[1]);
        Cell cell = scriptManager.gameController.cellField.getCell(cellX, cellY);
        if (cell == null) return;
        if (!cell.hasObject()) return;

        GameObject gameObject = cell.getObject();
        Scenes.forefinger.forefinger.setTarget(gameObject);
    }


    private void pointAtCell(ScriptItem currentScript) {
        String argument = currentScript.argument;
        Scenes.forefinger.create();
        String[] split = argument.split(" ");

        // With fewer than two words the forefinger is open but no cell target is set.
        if (split.length < 2) return;

        int cellX = Integer.valueOf(split[0]);
        int cellY = Integer.valueOf(split[1]);

        Cell cell = scriptManager.gameController.cellField.getCell(cellX, cellY);
        if (cell == null) return;

        Scenes.forefinger.forefinger.setTarget(cell);
    }


    private void pointAtPosition(ScriptItem currentScript) {
        String argument = currentScript.argument;
        Scenes.forefinger.create();
        // Two fractions "x y" scaled by width and height: "0.25 0.5" on a 1000 by 2000 screen
        // gives (250, 1000).
        String[] split = argument.split(" ");
        double a = Double.valueOf(split[0]);
        double b = Double.valueOf(split[1]);
        ForefingerElement forefinger = Scenes.forefinger.forefinger;
        forefinger.setTarget(a * GraphicsYio.width, b * GraphicsYio.height);
    }


    private void pointAtUiTag(ScriptItem currentScript) {
        Scenes.forefinger.create();
        ForefingerElement forefinger = Scenes.forefinger.forefinger;
        String[] split = currentScript.argument.split(" ");
        // The first word names the interface element and the second word is passed as the tag;
        // isReady has already checked that the element exists with factor 1.
        forefinger.setTarget(scriptManager.gameController.yioGdxGame.menuControllerYio.getElement(split[0]), split[1]);
    }


    private void pointAtUiElement(ScriptItem currentScript) {
        Scenes.forefinger.create();
        InterfaceElement element = scriptManager.gameController.yioGdxGame.menuControllerYio.getElement(currentScript.argument);
        if (element == null) return;
        Scenes.forefinger.forefinger.setTarget(element);
    }


    private void showBuildingDescription(ScriptItem currentScript) {
        // The argument is a building code passed to SampleManager.getBuilding; while the
        // about-building scene is visible, isReady holds back later items.
        int code = Integer.valueOf(currentScript.argument);
        SceneSelectionOverlay.createAboutBuildingScene(SampleManager.getInstance().getBuilding(code), false);
    }


    private void showMessage(ScriptItem currentScript) {
        // The argument goes to createMessage unchanged, and the visible dialog holds back later
        // items through isReady.
        Scenes.messageDialog.createMessage(currentScript.argument);
    }


    /**
     * Linear scan in list order; returns null when the list is empty or every item has been
     * killed.
     */
    ScriptItem getScript() {
        for (ScriptItem scriptItem : scriptManager.scriptItems) {
            if (!scriptItem.alive) continue;
            return scriptItem;
        }
        return null;
    }


    void move() {
        repeatPerform.move();
    }


    /**
     * Used by the wait type: nothing happens, but the step still uses up one perform before the
     * next item can run.
     */
    private void doNothing() {

    }
}
