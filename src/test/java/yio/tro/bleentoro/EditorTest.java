/*
 * Plays the level editor through GameHarness, starting from the main menu. openLobby seeds one
 * completed level in shared preferences and walks play, Extra and the editor button into the
 * lobby. enterEditor then creates a level and keeps its GameController in gc, which cell, tapCell,
 * addBuilding and the assertions read, so each test calls one of them first. Touches use two
 * coordinate systems: cell centres are world positions that tapCell passes through the camera into
 * screen pixels, while menu positions count y from the bottom and are flipped against HEIGHT.
 * Drags and long taps are sequences of raw MotionEvents with frames advanced between them.
 */
package yio.tro.bleentoro;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.FuelEngine;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.GoalDeliverSpecificMineral;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.bleentoro.menu.elements.editor.edit_logic_table.EditLogicTableElement;
import yio.tro.bleentoro.menu.elements.editor.edit_recipe.EditRecipeDialog;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EditTasksPanel;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.AbstractSpItem;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.ScrollablePanel;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.SpItemBuilding;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.SpItemMineral;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.ChooseRecipeDialog;
import yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector.FmsItem;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The level editor, each job from AndroidLauncher by taps and keys: into the editor, editing the
 * map, the panels, the slots, play-testing, and export and import through the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Name of the preferences store that holds editor slots; the save system's slot keys under it
     * count the saved levels.
     */
    private static final String SLOTS = "bleentoro.editor_slot_prefs";
    private GameHarness game;
    /**
     * Set by enterEditor and by the first test after it creates a level; cell and tapCell need it.
     */
    private GameController gc;


    @Test
    public void extraLeadsToTheLobbyThatCreatesALevelOfTheChosenSize() {
        openLobby();
        // Picks the slider segment at the big size's ordinal, and the label check then confirms
        // that the segment is Big.
        tapSlider((SliderYio) game.find("Map size"), LevelSize.big.ordinal());
        assertNotNull(game.find("Map size: Big"));
        game.tap(game.find("[Create]"));
        game.frames(200);

        gc = game.game().gameController;
        assertEquals(GameMode.modeEditor, gc.gameMode);
        assertEquals(LevelSize.big, gc.initialLevelSize);
        // A big level is 120 cells wide.
        assertEquals(120, gc.cellField.width);
        assertTrue(Scenes.editorOverlay.paramsButton.isVisible());
    }


    @Test
    public void theMapIsEditedByTouch() {
        enterEditor();
        Cell hole = cell(20, 30);
        openParams("[Obstacles]");
        // In obstacle mode a tap on a cell deactivates it.
        tapCell(hole);
        assertFalse(hole.active);

        Cell field = cell(22, 30);
        openParams("[Resources]");
        tapCell(field);
        // The third selector item is used whatever its type; the cell must receive that same type.
        FmsItem mineral = Scenes.fastMineralSelector.fastMineralSelectorView.items.get(2);
        tapMenu(mineral.position);
        assertEquals(mineral.mineralType, field.resourceType);

        Cell place = cell(20, 34);
        // Command "8" builds a Storage, which is placed not modifiable until it is marked in the
        // editable cells mode.
        addBuilding("8", place);
        assertTrue(place.getObject() instanceof Storage);
        assertFalse(place.getObject().isModifiable());
        openParams("[Editable cells]");
        tapCell(place);
        assertTrue(place.getObject().isModifiable());
        // the tap also selected the storage: a tap beside it lets go of it
        tapCell(cell(25, 40));

        // the fill takes the whole floor around the hole, but not the hole and the storage's cells
        openParams("[Other]");
        game.tap(game.find("[Fill floor]"));
        game.frames(60);
        tapCell(cell(5, 5));
        assertFalse(cell(30, 50).active);
        assertFalse(hole.active);
        assertTrue(place.active);
    }


    @Test
    public void goalsArePickedEditedAndRemoved() {
        enterEditor();
        openParams("[Tasks]");
        EditTasksPanel panel = Scenes.editTasksPanel.editTasksPanel;
        // The add button's position is in menu coordinates, hence tapMenu.
        tapMenu(panel.addButton.position);
        game.tap(game.find("[Deliver 'Apple']"));
        game.frames(60);
        // Index 0 is the goal just picked: removing it at the end leaves the list empty.
        GoalDeliverSpecificMineral goal = (GoalDeliverSpecificMineral) Scenario.getInstance().getGoals().get(0);

        RectangleYio view = panel.taskViews.get(0).position;
        // Tapping the task view opens its editor, where the slider named after the mineral sets
        // the goal's argument; index 40 gives 40.
        tap(view);
        tapSlider((SliderYio) game.find("Apple"), 40);
        game.tap(game.find("[Mineral type]"));
        game.frames(60);
        FmsItem mineral = Scenes.fastMineralSelector.fastMineralSelectorView.items.get(3);
        tapMenu(mineral.position);
        // Back closes the task editor, and the goal is read only after that.
        game.key(4);
        game.frames(60);
        assertEquals(40, goal.getArgument());
        assertEquals(mineral.mineralType, goal.getMineralType());

        tap(view);
        game.tap(game.find("[Remove]"));
        game.frames(60);
        assertTrue(Scenario.getInstance().getGoals().isEmpty());
        assertTrue(panel.taskViews.isEmpty());
    }


    @Test
    public void permissionAndRecipePanelsChangeTheLevel() {
        enterEditor();
        openParams("[Minerals]");
        // Tapping the first mineral item in the panel withdraws its permission, checked after back
        // closes the panel.
        SpItemMineral mineralItem = (SpItemMineral) ((ScrollablePanel) game.find("ScrollablePanel")).spItems.get(0);
        tapMenu(mineralItem.viewCenter);
        game.key(4);
        game.frames(60);
        assertFalse(gc.objectsLayer.mineralsManager.permissionMineralsManager.isPermitted(mineralItem.getMineralType()));

        openParams("[Buildings]");
        SpItemBuilding storageItem = null;
        // Casts every panel item to SpItemBuilding and keeps the last one whose command is "8"; if
        // none matches, storageItem stays null and the tap below throws.
        for (AbstractSpItem item : ((ScrollablePanel) game.find("ScrollablePanel")).spItems) {
            if (((SpItemBuilding) item).getCommand().equals("8")) storageItem = (SpItemBuilding) item;
        }
        tapMenu(storageItem.viewCenter);
        // Segment 3 of the permission slider sets the storage permission to 3, which the item then
        // shows as its text.
        tapSlider((SliderYio) game.find("SliderYio"), 3);
        game.key(4);
        game.frames(60);
        assertEquals(3, gc.objectsLayer.permissionBuildingsManager.getPermission("8"));
        assertEquals("3", storageItem.text);
        // A second back leaves the buildings panel before the recipes panel opens.
        game.key(4);
        game.frames(60);

        // the plus of the recipe list makes a recipe, its first slot takes a mineral
        openParams("[Recipes]");
        ChooseRecipeDialog recipes = Scenes.chooseRecipe.chooseRecipeDialog;
        // The last item of the recipe list is the plus that makes a new recipe.
        tap(recipes.getCrdItems().get(recipes.getCrdItems().size() - 1).getPosition());
        EditRecipeDialog dialog = (EditRecipeDialog) game.find("EditRecipeDialog");
        // Slot 0 of the recipe dialog opens the mineral selector, and the mineral picked there
        // goes into the composition.
        tapMenu(dialog.items.get(0).position);
        FmsItem mineral = Scenes.fastMineralSelector.fastMineralSelectorView.items.get(4);
        tapMenu(mineral.position);
        game.key(4);
        game.frames(60);
        assertEquals(1, gc.objectsLayer.recipeManager.possibleRecipes.size());
        assertTrue(gc.objectsLayer.recipeManager.possibleRecipes.get(0).compositionContains(mineral.mineralType));
        assertNotNull(game.find("ChooseRecipeDialog"));

        // another mineral in that slot replaces the first in what the recipe asks a building for
        tap(recipes.getCrdItems().get(0).getPosition());
        dialog = (EditRecipeDialog) game.find("EditRecipeDialog");
        tapMenu(dialog.items.get(0).position);
        FmsItem other = Scenes.fastMineralSelector.fastMineralSelectorView.items.get(5);
        // The expected text is the recipe map's toString with one entry, the new mineral with a
        // count of 1.
        String otherMap = "{" + other.mineralType + "=1}";
        tapMenu(other.position);
        // and its output slot is emptied
        tapMenu(dialog.items.get(dialog.items.size() - 2).position);
        // Picking selector item 0 clears the slot, as the empty output checked below shows.
        tapMenu(Scenes.fastMineralSelector.fastMineralSelectorView.items.get(0).position);
        game.key(4);
        game.frames(60);
        assertEquals(otherMap, gc.objectsLayer.recipeManager.possibleRecipes.get(0).getMap().toString());
        assertTrue(gc.objectsLayer.recipeManager.possibleRecipes.get(0).getOutput().isEmpty());

        // a recipe with no output goes through export and import with the level
        game.key(4);
        game.frames(60);
        openParams("[Export]");
        // Export writes the level code to the clipboard and import rebuilds the level from it, so
        // 200 frames pass before the recipes are read.
        openParams("[Import]");
        game.frames(200);
        assertNull(game.find("Import failed"));
        assertEquals(1, gc.objectsLayer.recipeManager.possibleRecipes.size());
        assertEquals(otherMap, gc.objectsLayer.recipeManager.possibleRecipes.get(0).getMap().toString());
    }


    @Test
    public void electricityFuelSignalTableMessagesAndOtherPanels() {
        enterEditor();
        openParams("[Electricity]");
        // The toggle is found by its text before the tap, which shows electricity off.
        game.tap(game.find("Electricity: off"));
        // Slider segment 6 gives a power limit of 50.
        tapSlider((SliderYio) game.find("Power limit"), 6);
        game.key(4);
        game.frames(60);
        assertTrue(GameRules.electricityEnabled);
        assertEquals(50, gc.objectsLayer.powerConsumptionManager.powerLimit, 0);

        // a fuel engine sits on the second tab of the construction menu
        Cell place = cell(20, 34);
        // Command "10" is the fuel engine; addBuilding scrolls the construction menu for any
        // command except "8".
        addBuilding("10", place);
        tapCell(place);
        // With the engine selected, the selection action opens its panel with the Fuel slider.
        game.tap(game.find("selection_action"));
        game.frames(60);
        SliderYio fuel = (SliderYio) game.find("Fuel");
        tapSlider(fuel, 40);
        game.key(4);
        game.frames(60);
        // Compared with the slider's own runner value, so the check holds for any mapping from
        // segment to fuel.
        assertEquals(fuel.getRunnerValue(), ((FuelEngine) place.getObject()).fuelManager.getStartingFuelValue(), 0.001);

        openParams("[Signal table]");
        EditLogicTableElement table = (EditLogicTableElement) game.find("EditLogicTableElement");
        // The first internal item of the first row sets input 0 of row 0 to true.
        tapMenu(table.rowItems.get(0).internalItems.get(0).position);
        assertTrue(gc.objectsLayer.logicTableManager.rows.get(0).input.get(0));
        game.tap(game.find("[Size]"));
        game.frames(60);
        // Segment 2 of the Columns slider gives a table of 3 columns.
        tapSlider((SliderYio) game.find("Columns"), 2);
        game.key(4);
        game.frames(60);
        assertEquals(3, gc.objectsLayer.logicTableManager.getColumnsNumber());
        assertNotNull(game.find("EditLogicTableElement"));
        game.key(4);
        game.frames(60);

        openParams("[Messages]");
        tap(((CustomizableListYio) game.find("CustomizableListYio")).items.get(0).viewPosition);
        // Key 66 is the Android enter key; it confirms the typed "hi" as message 0, and the list
        // then shows 2 items.
        for (int key : new int[]{36, 37}) game.key(key); // h, i
        game.key(66);
        game.frames(60);
        assertEquals("hi", gc.objectsLayer.editorMessagesManager.getMessage(0));
        assertNotNull(game.find("items: 2"));
        game.key(4);
        game.frames(60);

        openParams("[Other]");
        game.tap(game.find("[Add random recipes]"));
        // Read without advancing frames, so the 6 random recipes are made within the tap itself.
        assertEquals(6, gc.objectsLayer.recipeManager.possibleRecipes.size());
    }


    @Test
    public void levelsAreSavedLoadedAndDeletedInTheEditorSlots() throws InterruptedException {
        enterEditor();
        openParams("[Obstacles]");
        tapCell(cell(20, 30));
        game.tap(game.find("pause_menu"));
        game.frames(60);
        game.tap(game.find("[Save]"));
        game.frames(60);
        // Tapping slot 0 of the save list writes the level there, leaving one key under SLOTS.
        tap(slot(0).position);
        assertEquals(1, game.game().getSaveSystem().getSlotKeys(SLOTS).size());

        // a new level, then the saved one back from the slot
        game.tap(game.find("[Editor menu]"));
        game.frames(60);
        game.tap(game.find("[Create]"));
        game.frames(200);
        // The fresh level has cell (20, 30) active, so the hole seen after loading can only come
        // from the slot.
        assertTrue(cell(20, 30).active);
        game.tap(game.find("pause_menu"));
        game.frames(60);
        game.tap(game.find("[Editor menu]"));
        game.frames(60);
        game.tap(game.find("[Load]"));
        game.frames(60);
        tap(slot(0).position);
        game.frames(200);
        assertEquals(GameMode.modeEditor, gc.gameMode);
        assertFalse(cell(20, 30).active);

        game.tap(game.find("pause_menu"));
        game.frames(60);
        game.tap(game.find("[Editor menu]"));
        game.frames(60);
        game.tap(game.find("[Load]"));
        game.frames(60);
        // A long tap on the slot brings up the Delete option; a short tap would load it.
        longTap(slot(0).position);
        game.tap(game.find("[Delete]"));
        game.frames(60);
        assertTrue(game.game().getSaveSystem().getSlotKeys(SLOTS).isEmpty());
        assertNotNull(game.find("items: 0"));

        // with no slot left, the lobby's load stays in the lobby
        game.key(4);
        game.frames(60);
        // With no slot saved, Load leaves the lobby open, seen by its Map size slider.
        game.tap(game.find("[Load]"));
        game.frames(60);
        assertNotNull(game.find("Map size"));
    }


    @Test
    public void theEditedLevelIsPlayTestedAndTheEditorComesBack() {
        enterEditor();
        openParams("[Obstacles]");
        tapCell(cell(20, 30));
        // The action button starts a play test in the editor, and stop.png ends it, returning to
        // editor mode with the params button.
        game.tap(Scenes.editorOverlay.actionButton);
        game.frames(60);
        assertTrue(gc.objectsLayer.actionMode);
        assertNotNull(game.find("stop.png"));
        game.tap(game.find("stop.png"));
        game.frames(60);
        assertFalse(gc.objectsLayer.actionMode);
        assertEquals(GameMode.modeEditor, gc.gameMode);
        assertTrue(Scenes.editorOverlay.paramsButton.isVisible());

        // saved, then played from the lobby as a level of its own
        game.tap(game.find("pause_menu"));
        game.frames(60);
        game.tap(game.find("[Save]"));
        game.frames(60);
        tap(slot(0).position);
        game.tap(game.find("[Editor menu]"));
        game.frames(60);
        // Play in the editor menu loads the chosen slot as a custom level: custom mode, the hole
        // kept, and the construction button of normal play.
        game.tap(game.find("[Play]"));
        game.frames(60);
        tap(slot(0).position);
        game.frames(200);
        assertEquals(GameMode.modeCustom, gc.gameMode);
        assertFalse(cell(20, 30).active);
        assertNotNull(game.find("construction_menu_button"));
    }


    @Test
    public void anExportedLevelImportsAsTheSameLevelAndOtherTextFails() {
        enterEditor();
        openParams("[Obstacles]");
        tapCell(cell(20, 30));
        addBuilding("8", cell(20, 34));
        openParams("[Export]");
        String code = Gdx.app.getClipboard().getContents();
        // The exported code starts with a fixed prefix that names it a level code.
        assertTrue(code.startsWith("bleentoro_level_code#"));

        openParams("[Obstacles]");
        // A second obstacle tap reactivates the cell, so the import below must bring the hole
        // back.
        tapCell(cell(20, 30));
        openParams("[Import]");
        game.frames(200);
        assertFalse(cell(20, 30).active);
        assertTrue(cell(20, 34).getObject() instanceof Storage);
        openParams("[Export]");
        // Exporting again gives the exact same text, so export and import are a full round trip.
        assertEquals(code, Gdx.app.getClipboard().getContents());

        // Clipboard text without a level code makes the import show the failure dialog; OK closes
        // it and the editor stays open.
        Gdx.app.getClipboard().setContents("no level here");
        openParams("[Import]");
        assertNotNull(game.find("Import failed"));
        game.tap(game.find("[OK]"));
        game.frames(60);
        assertNull(game.find("Import failed"));
        assertEquals(GameMode.modeEditor, gc.gameMode);
    }


    private void openLobby() {
        // one completed level, so that play leads to the game modes instead of the first level
        RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.progress", 0).edit()
                .putString("completed_levels", "e0 ").commit();
        game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("[Extra]"));
        game.frames(60);
        game.tap(Scenes.aboutExtra.editorButton);
        game.frames(60);
    }


    private void enterEditor() {
        openLobby();
        // 200 frames let the new level build before its GameController is read.
        game.tap(game.find("[Create]"));
        game.frames(200);
        gc = game.game().gameController;
    }


    private Cell cell(int i, int j) {
        // Valid only after enterEditor has set gc.
        return gc.cellField.getCell(i, j);
    }


    private void openParams(String button) {
        // Each parameter page is reached through the params button, then a button found by its
        // text.
        game.tap(Scenes.editorOverlay.paramsButton);
        game.frames(60);
        game.tap(game.find(button));
        game.frames(60);
    }


    private void addBuilding(String command, Cell target) {
        game.tap(Scenes.editorOverlay.addButton);
        game.frames(60);
        // Any command but "8" needs the construction menu dragged left, from x 400 to 100 at y 700
        // in screen pixels, to reach its second tab.
        if (!command.equals("8")) {
            drag(400, 700, 100, 700);
            game.frames(60);
        }
        tapMenu(Scenes.constructionMenu.constructionMenu.getTagPosition(command));
        game.frames(60);
        // the plan appears when the pedestal is touched and follows the finger to the target
        PointYio pedestal = Scenes.objectPedestal.objectPedestal.circlePosition;
        float x = pedestal.x;
        // The pedestal's position counts y from the bottom, so it is flipped to screen pixels.
        float y = GameHarness.HEIGHT - pedestal.y;
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two frames let the touch mode make the plan before it is read.
        game.frames(2);
        Building plan = TouchMode.tmAddBuilding.getConstructionPlan();
        float zoom = gc.cameraController.orthoCam.zoom;
        // World distance divided by zoom gives screen pixels, and dy is subtracted since screen y
        // grows down; a target 60 units above the plan at zoom 1.5 moves the finger 40 pixels up.
        float dx = (target.viewPosition.center.x - plan.position.x) / zoom;
        float dy = (target.viewPosition.center.y - plan.position.y) / zoom;
        move(view, time, x, y, x + dx, y - dy);
        // Lifting the finger at the target, 200 ms after the touch began, places the plan there.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x + dx, y - dy, 0));
        game.frames(60);
    }


    private SlyItem slot(int index) {
        // The index counts items of the first ScrollableListYio that find returns.
        return ((ScrollableListYio) game.find("ScrollableListYio")).getListItem(index);
    }


    /**
     * GameController.updateTouchPoints turned around: the middle of a cell in screen pixels, y from
     * the top.
     */
    private void tapCell(Cell cell) {
        OrthographicCamera cam = gc.cameraController.orthoCam;
        PointYio center = cell.viewPosition.center;
        // With a cell centre at (300, 500), the camera at (240, 400) and zoom 2, x is 30 + WIDTH/2
        // and y is 50 + HEIGHT/2 before the flip.
        float x = (center.x - cam.position.x) / cam.zoom + GameHarness.WIDTH * 0.5f;
        float y = (center.y - cam.position.y) / cam.zoom + GameHarness.HEIGHT * 0.5f;
        game.tap(x, GameHarness.HEIGHT - y);
        game.frames(60);
    }


    // menu positions count y from the bottom
    private void tapMenu(PointYio point) {
        game.tap(point.x, GameHarness.HEIGHT - point.y);
        game.frames(60);
    }


    private void tap(RectangleYio rectangle) {
        // Taps the rectangle's centre, flipped from menu coordinates.
        game.tap(rectangle.x + rectangle.width / 2, GameHarness.HEIGHT - (rectangle.y + rectangle.height / 2));
        game.frames(60);
    }


    private void tapSlider(SliderYio slider, int index) {
        RectangleYio view = slider.getViewPosition();
        // The touch goes to the segment's x, at 0.3 of the slider's height above its bottom edge.
        game.tap(slider.getSegmentX(index), GameHarness.HEIGHT - (view.y + 0.3f * view.height));
        game.frames(20);
    }


    private void longTap(RectangleYio rectangle) throws InterruptedException {
        float x = rectangle.x + rectangle.width / 2;
        float y = GameHarness.HEIGHT - (rectangle.y + rectangle.height / 2);
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        // The finger goes down, then stays down for a real 700 ms while frames run, and lifts with
        // an event time 800 ms after the touch.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        game.frames(2);
        // the long tap detector counts in real milliseconds
        Thread.sleep(700);
        game.frames(5);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, x, y, 0));
        game.frames(60);
    }


    private void drag(float x1, float y1, float x2, float y2) {
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        game.frames(2);
        move(view, time, x1, y1, x2, y2);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x2, y2, 0));
        game.frames(2);
    }


    private void move(View view, long time, float x1, float y1, float x2, float y2) {
        // Ten ACTION_MOVE events at tenths of the path, 10 ms apart in event time and one frame
        // each; k = 10 ends exactly at (x2, y2), so a drag from 400 to 100 moves 30 pixels per
        // step.
        for (int k = 1; k <= 10; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * k, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * k / 10, y1 + (y2 - y1) * k / 10, 0));
            game.frames(1);
        }
    }
}
