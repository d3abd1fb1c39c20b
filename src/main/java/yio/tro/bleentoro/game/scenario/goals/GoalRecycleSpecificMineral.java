/*
 * Counts recycled minerals of one chosen type, as a counter goal that cannot be failed. A clean
 * mineral delivery matches when its first parameter equals that type. A recycled liquid matches
 * when LiquidConverter maps its liquid type to that same fake mineral type. Every other event is
 * ignored; the type is saved through nodes and a "type target" line and shown in the goal's name.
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

public class GoalRecycleSpecificMineral extends AbstractCounterGoal {

    int mineralType;


    public GoalRecycleSpecificMineral(Scenario scenario) {
        super(scenario);
        mineralType = 0;
    }


    @Override
    public String getNameKey() {
        return "goal_recycle_specific_mineral";
    }


    @Override
    public boolean conditions(GameEvent event) {
        // type 8: recycled mineral
        if (event.type == GameEvent.MINERAL_DELIVERED_CLEAN) {
            int typeOfRecycled = event.params[0];
            return typeOfRecycled == mineralType;
        }

        // type 9: liquid event, compared through its fake mineral type
        if (event.type == GameEvent.LIQUID_RECYCLED) {
            int typeOfLiquid = event.params[0];
            // Liquids are compared in mineral terms, so one mineralType setting can match either a
            // mineral or the liquid that LiquidConverter maps onto it.
            int typeOfMineral = LiquidConverter.convertLiquidToFakeMineral(typeOfLiquid);
            return typeOfMineral == mineralType;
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
        return LanguagesManager.getInstance().getString(getNameKey()) + "'" + Mineral.getName(mineralType) + "'";
    }


    @Override
    public String getNameForPage() {
        return LanguagesManager.getInstance().getString(getNameKey()) + "'" + Mineral.getName(mineralType) + "' [" + mineralType + "]";
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }


    @Override
    public AbstractEditGoalScene getArgumentScene() {
        return Scenes.editGoalRecycleMineral;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("mineral_type", mineralType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        mineralType = node.getChild("mineral_type").getIntValue();
    }


    @Override
    public String encode() {
        String line = "";

        line += mineralType + " ";
        // The target follows after one space, so type 4 with target 10 gives "4 10".
        line += target;

        return line;
    }


    @Override
    public void decode(String loadLine) {
        String[] split = loadLine.split(" ");

        // Needs at least two numeric tokens; a missing one throws ArrayIndexOutOfBoundsException
        // and a non-numeric one NumberFormatException.
        mineralType = Integer.valueOf(split[0]);
        target = Integer.valueOf(split[1]);
    }
}
