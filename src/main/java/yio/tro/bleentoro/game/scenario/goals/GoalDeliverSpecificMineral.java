/*
 * Counts DELIVERED_DIRTY_MINERAL events whose mineral type matches the chosen one, completing at
 * the inherited target. The mineral type is saved under mineral_type, appears in both names and is
 * encoded with the target as "type target". For example, type 2 with target 15 gives "2 15". It
 * uses its own editor scene.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.AbstractEditGoalScene;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class GoalDeliverSpecificMineral extends AbstractCounterGoal{

    int mineralType;


    public GoalDeliverSpecificMineral(Scenario scenario) {
        super(scenario);
        mineralType = 0;
    }


    @Override
    public boolean conditions(GameEvent gameEvent) {
        if (gameEvent.type != GameEvent.DELIVERED_DIRTY_MINERAL) return false;
        // params[0] holds the delivered mineral type. Deliveries of other types do not count, but
        // they still trigger a completion check in onGameEvent.
        return gameEvent.params[0] == mineralType;
    }


    public int getMineralType() {
        return mineralType;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    @Override
    public String getName() {
        return LanguagesManager.getInstance().getString(getNameKey()) + " '" + Mineral.getName(mineralType) + "'";
    }


    @Override
    public String getNameForPage() {
        // The page name adds the raw numeric type in brackets after the localized mineral name.
        return "" + LanguagesManager.getInstance().getString(getNameKey()) + " '" + Mineral.getName(mineralType) + "' [" + mineralType + "]";
    }


    @Override
    public AbstractEditGoalScene getArgumentScene() {
        return Scenes.editGoalDeliverSpecificMineral;
    }


    @Override
    public String getNameKey() {
        return "goal_deliver_specific_mineral";
    }


    @Override
    public void saveTo(NodeYio<String, String> tag) {
        super.saveTo(tag);

        tag.addChild("mineral_type", mineralType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tag) {
        super.loadFrom(tag);

        mineralType = tag.getChild("mineral_type").getIntValue();
    }


    @Override
    public String encode() {
        return "" + mineralType + " " + target;
    }


    @Override
    public void decode(String code) {
        // Order must match encode: mineral type first, then target. A malformed code throws before
        // both fields are set.
        String[] parts = code.split(" ");

        mineralType = Integer.valueOf(parts[0]);
        target = Integer.valueOf(parts[1]);
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }
}
