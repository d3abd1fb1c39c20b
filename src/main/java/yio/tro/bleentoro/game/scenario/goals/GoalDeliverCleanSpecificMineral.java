/*
 * Counts clean deliveries of one chosen mineral type toward a target. Recycled liquid also counts
 * when LiquidConverter maps that liquid to the same type. The mineral type is kept alongside the
 * inherited target: it is saved under mineral_type, shown in both names and encoded together with
 * the target as "type target". For example, type 3 with target 20 gives "3 20". It uses its own
 * editor scene.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidConverter;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.AbstractEditGoalScene;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class GoalDeliverCleanSpecificMineral extends AbstractCounterGoal{

    int mineralType;


    public GoalDeliverCleanSpecificMineral(Scenario scenario) {
        super(scenario);
        mineralType = 0;
    }


    @Override
    public boolean conditions(GameEvent gameEvent) {
        // For clean-delivery events, params[0] holds the delivered mineral type.
        if (gameEvent.type == GameEvent.MINERAL_DELIVERED_CLEAN){
            return gameEvent.params[0] == mineralType;
        }

        if (gameEvent.type == GameEvent.LIQUID_RECYCLED){
            // Liquid events carry a liquid id in params[0]. It is converted into a mineral type
            // first, so both event kinds compare against the same mineralType.
            int liquidMineral = LiquidConverter.convertLiquidToFakeMineral(gameEvent.params[0]);
            return liquidMineral == mineralType;
        }

        return false;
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
        // The page name adds the raw numeric type in brackets after the localized mineral name,
        // for example "... 'name' [3]".
        return "" + LanguagesManager.getInstance().getString(getNameKey()) + " '" + Mineral.getName(mineralType) + "' [" + mineralType + "]";
    }


    @Override
    public AbstractEditGoalScene getArgumentScene() {
        return Scenes.editGoalDeliverCleanMineral;
    }


    @Override
    public String getNameKey() {
        return "goal_deliver_clean_specific_mineral";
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
        // Expects two space-separated integers, type first. A missing second part throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] parts = code.split(" ");

        mineralType = Integer.valueOf(parts[0]);
        target = Integer.valueOf(parts[1]);
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }
}
