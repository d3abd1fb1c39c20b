/*
 * Decodes one sandbox task stage from a level string. setAll cuts the string on '#' into
 * name:value sections. The goals, recipes and building_permissions sections are then split on ','
 * into goal objects, RecipeCustom instances and name-to-number entries. The lists grow only
 * through setAll, and index stays -1 until setIndex is called.
 */
package yio.tro.bleentoro.game.sandbox_tasks;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.recipe.RecipeCustom;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;

/**
 * Stage for sandbox task
 */
public class StmStage {

    public ArrayList<AbstractGoal> goals;
    public ArrayList<Recipe> recipes;
    public HashMap<String, Integer> permissions;
    public int index = -1;
    private String[] sections;

    public StmStage() {
        goals = new ArrayList<>();
        recipes = new ArrayList<>();
        permissions = new HashMap<>();
    }


    public boolean containsRecipe(Recipe initialRecipe) {
        for (Recipe recipe : recipes) {
            if (recipe.equals(initialRecipe)) return true;
        }

        return false;
    }


    public void setAll(String level) {
        // Kept in a field because each decode step finds its own section through getSection, so
        // setAll must run before any of them.
        sections = level.split("#");

        decodeGoals();
        decodeRecipes();
        decodeBuildingPermissions();
    }


    private void decodeBuildingPermissions() {
        String value = getSection("building_permissions");
        if (isSectionEmpty(value)) return;
        String[] collection = value.split(",");
        for (String piece : collection) {
            // Each piece is a name and a number separated by one space, e.g. "drill 2" stores
            // drill -> 2; a later piece with the same name replaces the earlier value.
            String[] es = piece.split(" ");
            int permission = Integer.valueOf(es[1]);
            permissions.put(es[0], permission);
        }
    }


    private void decodeRecipes() {
        String value = getSection("recipes");
        if (isSectionEmpty(value)) return;
        String[] collection = value.split(",");
        for (String piece : collection) {
            RecipeCustom recipe = new RecipeCustom();
            recipe.decode(piece);
            recipes.add(recipe);
        }
    }


    private void decodeGoals() {
        String value = getSection("goals");
        if (isSectionEmpty(value)) return;
        Scenario scenario = Scenario.getInstance();
        String[] collection = value.split(",");
        for (String piece : collection) {
            // A piece reads type>data, e.g. "3>abc" asks the factory for goal type 3 and hands
            // "abc" to that goal's decode.
            String[] es = piece.split(">");
            int goalType = Integer.valueOf(es[0]);
            AbstractGoal goal = scenario.goalFactory.createGoal(goalType);
            goal.goalType = goalType;
            goal.decode(es[1]);
            goals.add(goal);
        }
    }


    private boolean isSectionEmpty(String value) {
        if (value == null) return true;
        // A value shorter than two characters counts as empty, so a single-character section is
        // skipped too.
        if (value.length() < 2) return true;
        return false;
    }


    private String getSection(String key) {
        for (String section : sections) {
            String[] es = section.split(":");
            if (es[0].equals(key)) {
                // Nothing after the colon yields "", and any text past a second colon is dropped
                // by the split.
                if (es.length < 2) return "";
                return es[1];
            }
        }

        // A missing key yields null, which isSectionEmpty treats as empty, so an absent section
        // leaves its list unchanged.
        System.out.println("Problem in StmStage.getSection()");
        return null;
    }


    public void showInConsole() {
        System.out.println("");
        System.out.println("StmStage [" + index + "]:");
        System.out.println("Goals: ");
        for (AbstractGoal goal : goals) {
            System.out.println("- " + goal);
        }
        System.out.println("Recipes:");
        for (Recipe recipe : recipes) {
            System.out.println("- " + recipe);
        }
    }


    public void setIndex(int index) {
        this.index = index;
    }
}
