/*
 * Owns the ordered list of script items and the pool that recycles them, and leaves timing to a
 * ScriptPerformer that runs the first alive item. Items are appended by addScript or loadFrom and
 * are returned to the pool by removeScript and clear. saveTo stores each item as one "script"
 * child node. In editor mode move does nothing.
 */
package yio.tro.bleentoro.game.scripts;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class ScriptManager implements SavableYio, ActionModeListener {

    GameController gameController;
    ArrayList<ScriptItem> scriptItems;
    ObjectPoolYio<ScriptItem> poolScripts;
    ScriptPerformer performer;


    public ScriptManager(GameController gameController) {
        this.gameController = gameController;

        scriptItems = new ArrayList<>();
        performer = new ScriptPerformer(this);

        initPool();
    }


    private void initPool() {
        poolScripts = new ObjectPoolYio<ScriptItem>() {
            @Override
            public ScriptItem makeNewObject() {
                return new ScriptItem(ScriptManager.this);
            }
        };
    }


    public void move() {
        if (gameController.gameMode == GameMode.modeEditor) return;

        performer.move();
    }


    public void clear() {
        for (ScriptItem scriptItem : scriptItems) {
            // Every item goes back to the pool before the list is emptied.
            poolScripts.add(scriptItem);
        }
        scriptItems.clear();
    }


    /**
     * The four ActionModeListener callbacks have empty bodies here.
     */
    @Override
    public void onApplyActionModePhaseOne() {

    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {

    }


    @Override
    public void onApplyBuildMode() {

    }


    /**
     * Returns false while any alive remove_object item is queued, whether or not it is the current
     * one; killed items are ignored, and an empty list allows action mode.
     */
    public boolean isApplyActionModeAllowed() {
        for (ScriptItem scriptItem : scriptItems) {
            if (!scriptItem.alive) continue;
            if (scriptItem.type == ScriptType.remove_object) return false;
        }

        return true;
    }


    public void removeScript(int index) {
        // get throws IndexOutOfBoundsException for a bad index before anything is pooled; the item
        // is then removed by identity.
        ScriptItem scriptItem = scriptItems.get(index);
        poolScripts.add(scriptItem);
        scriptItems.remove(scriptItem);
    }


    public ScriptItem addScript(ScriptType type) {
        return addScript(type, null);
    }


    public ScriptItem addScript(ScriptType type, String argument) {
        // The item is appended, so it runs after every alive item already queued; the caller may
        // still set a parent goal on the returned item.
        ScriptItem scriptItem = poolScripts.getNext();
        scriptItem.setType(type);
        scriptItem.setArgument(argument);
        scriptItems.add(scriptItem);
        return scriptItem;
    }


    public boolean hasSomeAliveScripts() {
        for (ScriptItem scriptItem : scriptItems) {
            if (scriptItem.alive) return true;
        }
        return false;
    }


    public void prepareToExecuteNextScriptFaster() {
        performer.prepareToExecuteNextScriptFaster();
    }


    public void showInConsole() {
        System.out.println();
        System.out.println("ScriptManager.showInConsole");

        for (ScriptItem scriptItem : scriptItems) {
            System.out.println("- " + scriptItem);
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> container) {
        for (ScriptItem scriptItem : scriptItems) {
            NodeYio<String, String> node = container.addChild("script");
            scriptItem.saveTo(node);
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> container) {
        for (NodeYio<String, String> child : container.getListOfChildren()) {
            // Each saved node becomes a new pooled item appended after any that already exist;
            // loadFrom then replaces its null type.
            ScriptItem scriptItem = addScript(null, null);
            scriptItem.loadFrom(child);
        }
    }
}
