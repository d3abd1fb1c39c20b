/*
 * Counts, as a counter goal that cannot be failed, only delivered-dirty-mineral events whose first
 * parameter equals the chosen mineral type, which starts at 0. The type is kept through node
 * save/load and through a two-token line holding the type and the target. It is also shown in the
 * goal's name.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.AbstractEditGoalScene;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class GoalBurnSpecificMineral extends AbstractCounterGoal {

    int mineralType;


    public GoalBurnSpecificMineral(Scenario scenario) {
        super(scenario);
        mineralType = 0;
    }


    @Override
    public String getNameKey() {
        return "goal_burn_specific_mineral";
    }


    @Override
    public boolean conditions(GameEvent event) {
        // type 0 is a burned mineral
        if (event.type != GameEvent.DELIVERED_DIRTY_MINERAL) return false;
        // The burned mineral's type is read from params[0].
        int typeOfBurned = event.params[0];
        return typeOfBurned == mineralType;
    }


    public int getMineralType() {
        return mineralType;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    @Override
    public String getName() {
        // For type 3 the result is the translated name followed by the mineral name in single
        // quotes; getNameForPage adds " [3]" after it.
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
        return Scenes.editGoalBurnSpecificMineral;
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

        // Example: type 3 with target 20 encodes as "3 20".
        line += mineralType + " ";
        line += target;

        return line;
    }


    @Override
    public void decode(String loadLine) {
        String[] split = loadLine.split(" ");

        // Tokens are read in the order encode writes them; a line with fewer than two tokens
        // throws ArrayIndexOutOfBoundsException.
        mineralType = Integer.valueOf(split[0]);
        target = Integer.valueOf(split[1]);
    }
}
