/*
 * Drives a Robolectric-run game through screen taps to check that each building panel changes the
 * building it was opened on. Each test places buildings with place, which picks a build command
 * and drags it onto a cell, then opens the panel with openAction. It works the panel's controls by
 * point: tapMenu turns menu coordinates into a screen tap, and slideTo taps a share of the way
 * along the visible slider. Every assertion reads the building's own field after the change, not
 * the panel's display.
 */
package yio.tro.bleentoro;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Blocker;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.SaboteurSuitcase;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicClock;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicImpulseGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicPowerStation;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.SoundBlock;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Spawner;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.CrdItem;
import yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector.FmsItem;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayBuildTest.*;
import static yio.tro.bleentoro.PlayField.*;

/**
 * The panels of a running level, opened on buildings placed in a sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayPanelsTest {

    @Test
    public void selectionPanelsChangeTheirBuilding() {
        GameHarness game = startSandbox();
        ObjectsLayer layer = controller(game).objectsLayer;

        // a spawner's mineral from the fast mineral selector
        Spawner spawner = (Spawner) place(game, "5", 16, 26);
        // The starting mineral is kept so that visibleMineral skips it and the tap is sure to
        // change the type.
        int mineral = spawner.mineralType;
        openAction(game, spawner);
        // The wait ends when the selector's factor reaches 1, before any item's position is read.
        waitUntil(game, "the mineral selector", () -> Scenes.fastMineralSelector.fastMineralSelectorView.getFactor().get() == 1);
        FmsItem other = visibleMineral(mineral);
        tapMenu(game, other.position);
        game.frames(30);
        assertEquals(other.mineralType, spawner.mineralType);

        // a combinator's recipe from the recipe list
        AbstractProductionBuilding combinator = (AbstractProductionBuilding) place(game, "24", 19, 26);
        openAction(game, combinator);
        CrdItem recipe = null;
        // Keeps the last item whose recipe differs from the combinator's current one and whose box
        // lies above y 0 of the menu, so the tap both lands on the list and changes the recipe.
        for (CrdItem item : Scenes.chooseRecipe.chooseRecipeDialog.getCrdItems()) {
            if (read(item, "recipe") != combinator.getRecipe() && item.getPosition().y > 0) recipe = item;
        }
        RectangleYio box = recipe.getPosition();
        // The tap goes to the centre of the item's box: a box at x 100 with width 200 is tapped at
        // x 200.
        tapMenu(game, new PointYio(box.x + box.width / 2, box.y + box.height / 2));
        game.frames(30);
        assertSame(read(recipe, "recipe"), combinator.getRecipe());

        // a splitter's filter: an arrow opens the mineral selector over the filter dialog
        Splitter splitter = (Splitter) place(game, "2", 23, 26);
        openAction(game, splitter);
        // The tap at tag "0" of the filter dialog opens the selector for the filter that is read
        // back below as getFilters().get(0).
        tapMenu(game, game.game().menuControllerYio.getElement("filter_dialog").getTagPosition("0"));
        game.frames(40);
        // With -1 as the exception, the last visible item is taken, whatever mineral it is.
        FmsItem filter = visibleMineral(-1);
        tapMenu(game, filter.position);
        game.frames(40);
        game.key(4);
        game.frames(40);
        assertEquals(filter.mineralType, (int) splitter.getFilters().get(0));

        // the question mark tells about the building
        select(game, splitter);
        game.tap(game.find("build_overlay/question_mark.png"));
        game.frames(40);
        assertEquals("Splitter", Scenes.aboutBuilding.dialog.nameString);
        assertFalse(Scenes.aboutBuilding.dialog.text.isEmpty());
        game.key(4);
        game.frames(40);

        game.tap(game.find("info_button"));
        game.frames(40);
        assertTrue(Scenes.infoPanel.isPanelOpened());
        game.key(4);
        game.frames(40);

        // a storage fed by the spawner shows its content when tapped in action mode
        Storage storage = (Storage) place(game, "8", 20, 31);
        Cell from = spawner.getConnection();
        Cell next = from.getAdjacentCell(spawner.direction);
        Cell to = storage.getConnection();
        // The belt path starts at the spawner's connection cell and goes one cell along the
        // spawner's direction. It then runs with i kept at next.i to column to.j, then with j kept
        // at to.j to the storage's connection. For next (16,28) and to (20,31) it adds (16,28),
        // (16,29), (16,30), then (16,31) to (19,31), then (20,31).
        ArrayList<int[]> path = new ArrayList<>();
        path.add(new int[]{from.i, from.j});
        // Integer.signum gives a step of 1 or -1 toward to.j; when next.j already equals to.j the
        // loop adds nothing.
        for (int j = next.j; j != to.j; j += Integer.signum(to.j - next.j)) path.add(new int[]{next.i, j});
        // The first pass adds the corner (next.i, to.j), where the j loop stopped short; when
        // next.i equals to.i, the final add supplies that cell instead.
        for (int i = next.i; i != to.i; i += Integer.signum(to.i - next.i)) path.add(new int[]{i, to.j});
        path.add(new int[]{to.i, to.j});
        pick(game, "belt");
        dragCells(game, path.toArray(new int[0][]));
        // The test waits for minerals only after action mode is switched on.
        game.tap(game.find("action_mode_button"));
        waitUntil(game, "the storage to fill", () -> !storage.getMineralContainer().isEmpty());
        // The storage is tapped at its connection cell, where the belt ends.
        tapCell(game, to.i, to.j);
        game.frames(40);
        assertTrue(Scenes.storageContentView.contentView.isVisible());
        assertFalse(Scenes.storageContentView.contentView.items.isEmpty());
    }


    @Test
    public void valueDialogsChangeTheirBuilding() {
        GameHarness game = startSandbox();
        ObjectsLayer layer = controller(game).objectsLayer;
        // The LinkedHashMap keeps the commands in insertion order, each mapped to the getter of
        // the value its slider edits; the key also labels a failing assertNotEquals.
        LinkedHashMap<String, ToIntFunction<Building>> values = new LinkedHashMap<>();
        values.put("37", building -> ((LogicClock) building).getSignalDelay());
        values.put("43", building -> ((Blocker) building).getLimit());
        values.put("8", building -> ((Storage) building).getCircuitCondition());
        values.put("50", building -> ((SoundBlock) building).getTuneIndex());
        values.put("41", building -> ((LogicPowerStation) building).getActionRadius());
        values.put("53", building -> ((LogicImpulseGenerator) building).getSignalDelay());
        for (Map.Entry<String, ToIntFunction<Building>> entry : values.entrySet()) {
            // Every building goes onto the same cell, 20,28, which is why each one is removed with
            // the cancel button before the next entry.
            Building building = place(game, entry.getKey(), 20, 28);
            int before = entry.getValue().applyAsInt(building);
            openAction(game, building);
            // The check below holds only if the starting value is not already the one at 0.75 of
            // the slider.
            slideTo(game, 0.75f);
            assertNotEquals(entry.getKey(), before, entry.getValue().applyAsInt(building));
            game.key(4);
            game.frames(40);
            select(game, building);
            game.tap(game.find("build_overlay/cancel.png"));
            game.frames(30);
            // An empty buildings list shows that the cell is free again for the next entry.
            assertTrue(layer.buildings.isEmpty());
        }
    }


    @Test
    public void saboteurSuitcaseRadiusIsSetInTheEditor() {
        // The progress preferences are written before GameHarness.start, so the game starts with
        // "t0 " as its completed levels; the editor is then reached from the main menu.
        RuntimeEnvironment.getApplication().getSharedPreferences(CampaignProgressManager.PROGRESS_PREFS, Context.MODE_PRIVATE)
                .edit().putString("completed_levels", "t0 ").commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("[Extra]"));
        game.frames(60);
        game.tap(Scenes.aboutExtra.editorButton);
        game.frames(60);
        game.tap(game.find("[Create]"));
        // The editor counts as ready once the overlay's plus button is found and the game is not
        // paused.
        waitUntil(game, "the editor", () -> game.find("build_overlay/plus.png") != null && !game.game().isGamePaused());
        game.frames(30);
        SaboteurSuitcase suitcase = (SaboteurSuitcase) place(game, "44", 20, 28);
        int before = suitcase.getActionRadius();
        openAction(game, suitcase);
        slideTo(game, 0.75f);
        assertNotEquals(before, suitcase.getActionRadius());
    }


    static void slideTo(GameHarness game, float share) {
        // Each visible SliderYio overwrites the previous one, so the last one in game.visible()
        // order is used.
        SliderYio slider = null;
        for (InterfaceElement element : game.visible()) {
            if (element instanceof SliderYio) slider = (SliderYio) element;
        }
        // The tap's x lies share of the way from lineStart to lineEnd: with x 100 and 500 and
        // share 0.75 it is 400. The y stays on the line at lineStart.y.
        float x = slider.lineStart.x + share * (slider.lineEnd.x - slider.lineStart.x);
        tapMenu(game, new PointYio(x, slider.lineStart.y));
        game.frames(10);
    }


    /**
     * Returns the last visible item whose mineral type differs from except, or null when none
     * does.
     */
    private static FmsItem visibleMineral(int except) {
        FmsItem found = null;
        for (FmsItem item : Scenes.fastMineralSelector.fastMineralSelectorView.items) {
            if (item.isVisible() && item.mineralType != except) found = item;
        }
        return found;
    }


    /**
     * Asserts that exactly one building was added. It then returns the last entry of
     * layer.buildings as that building, which is right only if a new building is appended to the
     * end of the list.
     */
    static Building place(GameHarness game, String command, int i, int j) {
        ObjectsLayer layer = controller(game).objectsLayer;
        int before = layer.buildings.size();
        pick(game, command);
        dragFromPedestal(game, screenOf(game, i, j));
        assertEquals(before + 1, layer.buildings.size());
        return layer.buildings.get(layer.buildings.size() - 1);
    }


    /**
     * Selects the building, taps the selection's action button and runs 40 frames before callers
     * read the panel.
     */
    static void openAction(GameHarness game, Building building) {
        select(game, building);
        game.tap(game.find("selection_action"));
        game.frames(40);
    }


    /**
     * A point in the menu's coordinates (y from the bottom).
     */
    static void tapMenu(GameHarness game, PointYio point) {
        // Menu y counts from the bottom and screen taps count from the top, so a point at menu y
        // 100 is tapped at HEIGHT - 100.
        game.tap(point.x, GameHarness.HEIGHT - point.y);
    }
}
