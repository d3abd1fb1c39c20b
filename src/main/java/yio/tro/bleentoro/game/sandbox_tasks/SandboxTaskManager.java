/*
 * Runs a fixed sequence of sandbox stages, each a set of goals, recipes and building limits built
 * from encoded strings. When the sandbox-tasks rule is on, onEndCreation fills the stage list, and
 * applyCurrentStage installs the stage at currentStageIndex. While the game is in action mode,
 * move polls the scenario goals on the RepeatYio schedule; once all are met, the index advances,
 * the game drops back to build mode and the next stage is applied. Running past the last stage
 * resets permissions and clears goals. exportStmStage goes the other way, encoding the live game
 * state into a stage string.
 */
package yio.tro.bleentoro.game.sandbox_tasks;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Map;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.campaign.levels.ExportManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.Combinator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.DoubleCombinator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.MicroCombinator;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.recipe.RecipeManager;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class SandboxTaskManager implements SavableYio{

    GameController gameController;
    /**
     * Filled only by createStages, in play order; currentStageIndex indexes into it, and
     * applyCurrentStage reads it, so it must be populated before that call.
     */
    public ArrayList<StmStage> stages;
    /**
     * Zero-based position in stages; a value equal to or above stages.size() means every stage is
     * done. Saved and loaded, and also borrowed by createStages as a counter.
     */
    public int currentStageIndex;
    /**
     * Latch that stops onStageCompleted from firing more than once per stage; only
     * applyCurrentStage clears it, and only when a real stage is installed.
     */
    boolean currentStageCompleted;
    RepeatYio<SandboxTaskManager> repeatUpdateCompletion;


    public SandboxTaskManager(GameController gameController) {
        this.gameController = gameController;
        stages = new ArrayList<>();
        currentStageCompleted = false;
        initRepeats();
    }


    private void initRepeats() {
        // The 30 is the period handed to RepeatYio, so goal checks run on its schedule instead of
        // on every move call.
        repeatUpdateCompletion = new RepeatYio<SandboxTaskManager>(this, 30) {
            @Override
            public void performAction() {
                parent.updateCurrentStageCompletion();
            }
        };
    }


    /**
     * Goals are checked only while objectsLayer.actionMode is set, so a stage cannot advance while
     * the player is still building.
     */
    public void move() {
        if (!isEnabled()) return;

        if (gameController.objectsLayer.actionMode) {
            repeatUpdateCompletion.move();
        }
    }


    /**
     * Resets only the index; the completion flag and the stage list are left as they are.
     */
    public void defaultValues() {
        currentStageIndex = 0;
    }


    /**
     * With the rule off, stages stays empty, and move and onEndCreation do nothing.
     */
    public void onEndCreation() {
        if (!isEnabled()) return;

        createStages();
    }


    /**
     * Once the flag is true, later polls return at once, so a stage whose goals stay met is
     * advanced only one time.
     */
    private void updateCurrentStageCompletion() {
        if (currentStageCompleted) return;

        currentStageCompleted = Scenario.getInstance().areAllGoalsCompleted();

        if (currentStageCompleted) {
            onStageCompleted();
        }
    }


    /**
     * The index is bumped before applyCurrentStage so the next stage is loaded. For example,
     * finishing stage 0 sets the index to 1, closes the action overlay, switches to build mode,
     * and then installs stages.get(1).
     */
    private void onStageCompleted() {
        currentStageIndex++;
        Scenes.actionOverlay.destroy();
        gameController.applyBuildMode();
        Scenes.notification.show("stage_completed");
        applyCurrentStage();
    }


    /**
     * At index 0, every permission is first limited to zero. This matters because
     * applyBuildingPermissions can only raise limits, so the first stage starts from a blank
     * slate. If the list is empty, the same path limits everything to zero and then goes straight
     * to onSandboxCompleted.
     */
    public void applyCurrentStage() {
        if (currentStageIndex == 0) {
            applyFirstStage();
        }

        // Past the end, currentStageCompleted is not reset. After the last stage it is still true,
        // so polling keeps returning early and the completion notice is not shown again.
        if (currentStageIndex >= stages.size()) {
            onSandboxCompleted();
            return;
        }

        StmStage stmStage = stages.get(currentStageIndex);
        applyRecipes(stmStage);
        applyGoals(stmStage);
        applyBuildingPermissions(stmStage);
        // Cleared last, after the new goals are in place, so the next poll checks the new stage's
        // goals rather than the old ones.
        currentStageCompleted = false;
    }


    /**
     * Ends the sandbox by resetting permissions and leaving the scenario with no goals, so there
     * is nothing left for the poll to complete.
     */
    private void onSandboxCompleted() {
        Scenes.notification.show("sandbox_completed");
        gameController.objectsLayer.permissionBuildingsManager.resetPermissions();
        Scenario.getInstance().clearGoals();
    }


    private void applyFirstStage() {
        gameController.objectsLayer.permissionBuildingsManager.limitAllToZero();
    }


    /**
     * Limits only ever grow here. A stage value is written only when it is strictly greater than
     * the current limit. For example, with a current limit of 2, a stage value of 1 is skipped and
     * a value of 3 sets it to 3. A -1 entry is skipped whenever the current limit is -1 or higher.
     */
    private void applyBuildingPermissions(StmStage stmStage) {
        PermissionBuildingsManager pbm = gameController.objectsLayer.permissionBuildingsManager;

        for (Map.Entry<String, Integer> entry : stmStage.permissions.entrySet()) {
            String abbreviation = entry.getKey();
            int value = entry.getValue();
            if (value <= pbm.getPermission(abbreviation)) continue;

            pbm.setPermission(abbreviation, value);
        }

        // The construction menu is told once, after all limits are written.
        Scenes.constructionMenu.constructionMenu.onPermissionsChanged();
    }


    /**
     * Goals are replaced wholesale: the scenario's goals are cleared, then the stage's goals are
     * added in list order.
     */
    private void applyGoals(StmStage stmStage) {
        Scenario scenario = Scenario.getInstance();
        scenario.clearGoals();

        for (AbstractGoal abstractGoal : stmStage.goals) {
            scenario.addGoal(abstractGoal);
        }
    }


    /**
     * Removes every known recipe that the stage does not contain. The walk runs from the end, so
     * if removeRecipe shrinks the same list, no entry is skipped.
     */
    private void clearRecipes(StmStage stmStage) {
        RecipeManager recipeManager = gameController.objectsLayer.recipeManager;
        ArrayList<Recipe> possibleRecipes = recipeManager.getPossibleRecipes();

        for (int i = possibleRecipes.size() - 1; i >= 0; i--) {
            Recipe recipe = possibleRecipes.get(i);

            if (!stmStage.containsRecipe(recipe)) {
                recipeManager.removeRecipe(recipe);
            }
        }
    }


    /**
     * Recipes are trimmed to the stage first, and only then are missing ones added. Recipes the
     * manager already contains are skipped, so carrying from one stage to the next creates no
     * duplicates.
     */
    private void applyRecipes(StmStage stmStage) {
        clearRecipes(stmStage);
        RecipeManager recipeManager = gameController.objectsLayer.recipeManager;

        for (Recipe recipe : stmStage.recipes) {
            if (recipeManager.contains(recipe)) continue;

            // Each missing stage recipe gets a fresh recipe from the manager, which is
            // repositioned, filled with copyFrom, and then reported through onRecipeChanged. The
            // stage's own Recipe object is never handed to the manager.
            Recipe copy = recipeManager.createNewEmptyRecipe();
            recipeManager.moveRecipeToStartOfTheList(copy);
            copy.copyFrom(recipe);
            recipeManager.onRecipeChanged(copy);
        }

        // Runs after the recipe list is final, so any recipe a combinator takes is one the current
        // stage allows.
        fillEmptyCombinatorsWithRecipes();
    }


    /**
     * Only combinators without a recipe are touched. Buildings that already have one keep it, even
     * if that recipe was just removed from the manager.
     */
    private void fillEmptyCombinatorsWithRecipes() {
        for (Building building : gameController.objectsLayer.buildings) {
            if (!isCombinator(building)) continue;

            AbstractProductionBuilding combinator = (AbstractProductionBuilding) building;
            if (combinator.hasRecipe()) continue;

            combinator.takeRandomRecipe();
        }
    }


    /**
     * Uses instanceof checks, so subclasses of the three types also count; any other building
     * yields false.
     */
    private boolean isCombinator(Building building) {
        if (building instanceof MicroCombinator) {
            return true;
        }

        if (building instanceof Combinator) {
            return true;
        }

        if (building instanceof DoubleCombinator) {
            return true;
        }

        return false;
    }


    /**
     * addStage uses currentStageIndex as its counter, so the real index is saved and restored
     * around the loop. Without the restore, the index would equal the stage count and the next
     * applyCurrentStage would end the sandbox at once. Clearing first keeps repeated calls from
     * doubling the list.
     */
    private void createStages() {
        int backupIndex = currentStageIndex;
        currentStageIndex = 0;
        stages.clear();

        // Each literal is parsed by StmStage.setAll. Like the strings exportStmStage builds, each
        // has a goals section, a recipes section and a building_permissions section, split by '#'.
        // The order of these calls is the play order.
        addStage("goals:2>0 1,#recipes:3>36 >0 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,24 1,25 0,26 0,27 0,28 0,29 1,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:2>0 1,#recipes:3>36 37 >0 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,24 1,25 0,26 0,27 0,28 0,29 2,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:2>3 1,#recipes:3>36 37 >0 ,-1>0 37 >3 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,24 2,25 0,26 0,27 0,28 0,29 3,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:2>3 1,2>1 1,#recipes:23>36 37 >0 ,24>0 37 >3 ,25>36 0 >1 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,24 3,25 0,26 0,27 0,28 0,29 4,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:2>26 1,2>1 1,#recipes:29>36 37 >0 ,30>0 37 >3 ,31>36 0 >1 ,32>1 3 >26 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,24 4,25 0,26 0,27 0,28 0,29 4,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:2>12 5,#recipes:60>36 37 >0 ,61>0 37 >3 ,62>36 0 >1 ,63>1 3 >26 ,64>26 3 37 >4 ,65>1 26 4 >12 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 0,4 0,5 0,6 0,7 2,8 1,9 0,20 0,21 0,22 0,23 0,24 4,25 0,26 0,27 0,28 0,29 5,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 4,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:2>13 5,#recipes:77>36 37 >0 ,78>0 37 >3 ,79>36 0 >1 ,80>1 3 >26 ,81>26 3 37 >4 ,82>1 26 4 >12 ,83>38 36 >27 ,84>38 38 27 >28 ,85>28 12 >13 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 0,4 0,5 0,6 0,7 3,8 1,9 0,20 0,21 0,22 0,23 0,24 6,25 0,26 0,27 0,28 0,29 9,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 4,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:4>7,10>29 7,#recipes:115>36 37 >0 ,116>0 37 >3 ,117>36 0 >1 ,118>1 3 >26 ,119>26 3 37 >4 ,120>1 26 4 >12 ,121>38 36 >27 ,122>38 38 27 >28 ,123>28 12 >13 ,124>38 37 >0 ,125>0 13 >29 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 3,4 0,5 0,6 2,7 3,8 1,9 0,20 0,21 0,22 1,23 0,24 8,25 1,26 1,27 0,28 0,29 11,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 4,43 0,44 0,45 1,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:4>7,10>22 7,#recipes:163>36 37 >0 ,164>0 37 >3 ,165>36 0 >1 ,166>1 3 >26 ,167>26 3 37 >4 ,168>1 26 4 >12 ,169>38 36 >27 ,170>38 38 27 >28 ,171>28 12 >13 ,172>38 37 >0 ,173>0 13 >9 ,174>39 38 >12 ,175>8 8 >18 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 1,13 1,14 0,15 1,16 0,17 0,18 0,19 0,0 0,1 1,2 0,3 4,4 0,5 0,6 2,7 3,8 4,9 0,20 0,21 0,22 1,23 0,24 9,25 1,26 1,27 1,28 0,29 15,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 4,43 0,44 0,45 2,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:4>7,10>19 7,10>13 7,#recipes:268>36 37 >0 ,269>0 37 >3 ,270>36 0 >1 ,271>1 3 >26 ,272>26 3 37 >4 ,273>1 26 4 >12 ,274>38 36 >27 ,275>38 38 27 >28 ,276>28 12 >13 ,277>38 37 >0 ,278>0 13 >9 ,279>39 38 >12 ,280>37 39 >31 ,281>31 40 36 >26 ,282>26 36 >9 ,283>8 18 >7 ,284>7 8 >19 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 2,13 1,14 3,15 2,16 6,17 0,18 1,19 0,0 0,1 3,2 1,3 6,4 0,5 0,6 2,7 4,8 7,9 0,20 0,21 1,22 2,23 0,24 11,25 2,26 2,27 3,28 0,29 20,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 9,43 0,44 0,45 2,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:4>15,10>20 10,10>30 10,#recipes:319>36 37 >0 ,320>0 37 >3 ,321>36 0 >1 ,322>1 3 >26 ,323>26 3 37 >4 ,324>1 26 4 >12 ,325>38 36 >27 ,326>38 38 27 >28 ,327>28 12 >13 ,328>38 37 >0 ,329>0 13 >9 ,330>39 38 >12 ,331>37 39 >31 ,332>31 40 36 >26 ,333>26 36 >9 ,334>8 18 >7 ,335>7 8 >19 ,336>19 7 >19 20 ,337>13 27 >30 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 2,13 2,14 3,15 2,16 6,17 0,18 2,19 0,0 0,1 3,2 2,3 9,4 0,5 0,6 2,7 4,8 8,9 0,20 0,21 1,22 2,23 0,24 12,25 2,26 2,27 4,28 1,29 20,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 10,43 0,44 0,45 2,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:4>15,10>20 3,10>32 10,#recipes:385>36 37 >0 ,386>0 37 >3 ,387>36 0 >1 ,388>1 3 >26 ,389>26 3 37 >4 ,390>1 26 4 >12 ,391>38 36 >27 ,392>38 38 27 >28 ,393>28 12 >13 ,394>38 37 >0 ,395>0 13 >9 ,396>39 38 >12 ,397>37 39 >31 ,398>31 40 36 >26 ,399>26 36 >9 ,400>8 18 >7 ,401>7 8 >19 ,402>19 7 >19 20 ,403>13 27 >30 ,404>41 39 >26 ,405>36 40 >12 ,406>12 26 >29 ,407>29 29 28 >32 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 2,13 2,14 3,15 2,16 6,17 0,18 2,19 0,0 0,1 4,2 2,3 10,4 0,5 0,6 4,7 5,8 20,9 0,20 0,21 1,22 2,23 0,24 15,25 2,26 2,27 4,28 1,29 24,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 20,43 4,44 0,45 2,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:4>15,10>20 3,10>35 4,#recipes:435>36 37 >0 ,436>0 37 >3 ,437>36 0 >1 ,438>1 3 >26 ,439>26 3 37 >4 ,440>1 26 4 >12 ,441>38 36 >27 ,442>38 38 27 >28 ,443>28 12 >13 ,444>38 37 >0 ,445>0 13 >9 ,446>39 38 >12 ,447>37 39 >31 ,448>31 40 36 >26 ,449>26 36 >9 ,450>8 18 >7 ,451>7 8 >19 ,452>19 7 >19 20 ,453>13 27 >30 ,454>41 39 >26 ,455>36 40 >12 ,456>12 26 >29 ,457>29 29 28 >32 ,458>4 38 >3 ,459>3 32 >27 ,460>32 30 >34 ,461>34 37 27 >35 30 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 2,13 2,14 3,15 2,16 6,17 0,18 2,19 0,0 0,1 4,2 2,3 16,4 1,5 0,6 4,7 5,8 20,9 0,20 0,21 1,22 2,23 0,24 18,25 3,26 3,27 4,28 1,29 26,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 31,43 4,44 0,45 4,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");
        addStage("goals:4>15,10>20 3,10>6 4,#recipes:503>36 37 >0 ,504>0 37 >3 ,505>36 0 >1 ,506>1 3 >26 ,507>26 3 37 >4 ,508>1 26 4 >12 ,509>38 36 >27 ,510>38 38 27 >28 ,511>28 12 >13 ,512>38 37 >0 ,513>0 13 >9 ,514>39 38 >12 ,515>37 39 >31 ,516>31 40 36 >26 ,517>26 36 >9 ,518>8 18 >7 ,519>7 8 >19 ,520>19 7 >19 20 ,521>13 27 >30 ,522>41 39 >26 ,523>36 40 >12 ,524>12 26 >29 ,525>29 29 28 >32 ,526>4 38 >3 ,527>3 32 >27 ,528>32 30 >34 ,529>34 37 27 >35 30 ,530>35 0 >32 34 ,531>36 39 >1 ,532>39 40 >13 ,533>36 40 >31 ,534>31 13 1 >33 ,535>33 34 >30 ,536>30 32 >6 ,#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 2,13 2,14 3,15 2,16 6,17 0,18 2,19 0,0 0,1 4,2 2,3 17,4 2,5 0,6 4,7 6,8 22,9 0,20 0,21 1,22 2,23 0,24 23,25 3,26 3,27 4,28 1,29 32,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 32,43 4,44 0,45 4,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#");

        currentStageIndex = backupIndex; // restoring index after adding stages
    }


    /**
     * Each stage takes the counter's value before the increment, so the stage at list position i
     * gets index i.
     */
    private void addStage(String string) {
        StmStage stmStage = new StmStage();
        stmStage.setIndex(currentStageIndex);
        stmStage.setAll(string);
        currentStageIndex++;
        stages.add(stmStage);
    }


    /**
     * Only the index and the latch are stored. Stage contents are rebuilt from the literals by
     * createStages, which keeps whatever index is already set.
     */
    @Override
    public void saveTo(NodeYio<String, String> root) {
        root.addChild("stage", currentStageIndex);
        root.addChild("stage_completed", currentStageCompleted);
    }


    /**
     * Both children are read without a presence check. A loaded latch of true keeps the poll idle
     * until applyCurrentStage clears it.
     */
    @Override
    public void loadFrom(NodeYio<String, String> root) {
        currentStageIndex = root.getChild("stage").getIntValue();
        currentStageCompleted = root.getChild("stage_completed").getBooleanValue();
    }


    /**
     * Reads the global rule on every call, so turning it on or off takes effect at the next move
     * or creation.
     */
    public boolean isEnabled() {
        return GameRules.sandboxTasks;
    }


    /**
     * Meant for authoring stages. Permissions are first aligned by level, and pipe_straight and
     * railway are forced to -1 so the encoding carries those values. Goals, recipes and
     * permissions are then concatenated in the same section order the stage literals use.
     */
    public void exportStmStage() {
        PermissionBuildingsManager pbm = gameController.objectsLayer.permissionBuildingsManager;
        pbm.applyAlignByLevel();
        pbm.setPermission("pipe_straight", -1);
        pbm.setPermission("railway", -1);

        ExportManager exportManager = gameController.exportManager;
        String string = "";
        string += exportManager.encodeGoals();
        string += exportManager.encodeRecipes();
        string += exportManager.encodeBuildingPermissions();

        // The encoded string is printed to standard output and also placed on the libGDX
        // clipboard, so it can be pasted straight into an addStage call.
        System.out.println();
        System.out.println("SandboxTaskManager.exportStmStage");
        System.out.println("result = " + string);

        Scenes.notification.show("Sandbox stage exported");
        Gdx.app.getClipboard().setContents(string);

        // Resets all permissions afterwards rather than restoring the values from before the
        // export.
        pbm.resetPermissions();
    }
}
