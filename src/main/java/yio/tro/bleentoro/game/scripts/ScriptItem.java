/*
 * One queued scripted step with a ScriptType, a string argument, an optional parent goal and an
 * alive flag that is cleared once the step has run. ScriptPerformer calls isReady before acting.
 * That check waits for the parent goal to be completed, for the message dialog, building info,
 * grinder info, forefinger and two-finger demo scenes all to be hidden, for no finger on the
 * screen, and for the type-specific condition. Items are pooled, and saveTo and loadFrom keep
 * type, argument and alive.
 */
package yio.tro.bleentoro.game.scripts;

import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class ScriptItem implements ReusableYio, SavableYio {

    ScriptType type;
    String argument;
    /**
     * Every list scan in ScriptManager and ScriptPerformer skips items whose flag is false; kill
     * sets it false and reset sets it true again.
     */
    boolean alive;
    /**
     * When set, the item waits until this goal is completed; null means it does not wait.
     */
    AbstractGoal parentGoal;
    ScriptManager scriptManager;


    public ScriptItem(ScriptManager scriptManager) {
        this.scriptManager = scriptManager;
    }


    @Override
    public void reset() {
        type = null;
        argument = null;
        parentGoal = null;
        alive = true;
    }


    boolean isReady() {
        if (parentGoal != null && !parentGoal.isCompleted()) return false;
        if (Scenes.messageDialog.isCurrentlyVisible()) return false;
        if (Scenes.aboutBuilding.isCurrentlyVisible()) return false;
        if (Scenes.aboutGrinder.isCurrentlyVisible()) return false;
        if (Scenes.forefinger.isCurrentlyVisible()) return false;
        if (!checkForSpecialTypeConditions()) return false;
        // A touch in progress blocks the step, so it does not fire while a finger is down.
        if (scriptManager.gameController.currentTouchCount > 0) return false;
        if (Scenes.tfrDemo.isCurrentlyVisible()) return false;
        return true;
    }


    /**
     * Types without their own case fall under default and are ready at once. The UI pointing types
     * need the named element to exist and its factor to equal exactly 1. The cell, object and
     * camera types wait until the game is unpaused.
     */
    boolean checkForSpecialTypeConditions() {
        switch (type) {
            default:
            case message:
            case building_description:
                return true;
            case point_at_ui_element:
                MenuControllerYio menuControllerYio = scriptManager.gameController.yioGdxGame.menuControllerYio;
                InterfaceElement element = menuControllerYio.getElement(argument);
                if (element == null) return false;
                return element.getFactor().get() == 1;
            case point_at_ui_tag:
                menuControllerYio = scriptManager.gameController.yioGdxGame.menuControllerYio;
                // For point_at_ui_tag only the first space-separated word names the element;
                // ScriptPerformer passes the second word on as a tag.
                element = menuControllerYio.getElement(argument.split(" ")[0]);
                if (element == null) return false;
                return element.getFactor().get() == 1;
            case point_at_position:
                return true;
            case point_at_cell:
                return isGameNotPaused();
            case point_at_game_object:
                return isGameNotPaused();
            case focus_lock_camera:
                return isGameNotPaused();
            case unlock_camera:
                return isGameNotPaused();
        }
    }


    public boolean isFastToPerform() {
        switch (type) {
            default:
                return false;
            case focus_lock_camera:
            case unlock_camera:
            case remove_object:
            case enable_way_graph:
            case disable_way_graph:
                return true;
        }
    }


    private boolean isGameNotPaused() {
        return !scriptManager.gameController.yioGdxGame.isGamePaused();
    }


    void kill() {
        alive = false;
    }


    boolean hasParentGoal() {
        return parentGoal != null;
    }


    public void setType(ScriptType type) {
        this.type = type;
    }


    public void setArgument(String argument) {
        this.argument = argument;
    }


    public void setParentGoal(AbstractGoal parentGoal) {
        this.parentGoal = parentGoal;
    }


    @Override
    public String toString() {
        return "[ScriptItem: "+ type + " " + argument + "]";
    }


    @Override
    public void saveTo(NodeYio<String, String> container) {
        // The type is stored as its ordinal and loadFrom maps it back through ScriptType.values(),
        // so the order of the enum constants must stay fixed.
        container.addChild("type", type.ordinal());
        container.addChild("arg", argument);
        container.addChild("alive", alive);
    }


    @Override
    public void loadFrom(NodeYio<String, String> container) {
        type = ScriptType.values()[container.getChild("type").getIntValue()];
        argument = container.getChild("arg").getValue();
        alive = container.getChild("alive").getBooleanValue();
    }
}
