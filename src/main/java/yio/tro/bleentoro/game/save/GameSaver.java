/*
 * Writes the whole level into a Preferences store as a flat table of tree nodes. Game objects are
 * numbered first so LevelTreeFactory can name their nodes by id. The tree it builds is then
 * numbered in horizontalLoop order, and each node is stored under its id as key:value:child ids.
 * LevelTreeFactory.parseHashMap rebuilds a tree from such a table, starting at id 0 and using each
 * id as a list index.
 */
package yio.tro.bleentoro.game.save;

import com.badlogic.gdx.Preferences;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeManager;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailwayModel;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.game_objects.objects.wires.WiresManager;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.stuff.containers.tree.NodeAction;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class GameSaver {

    /**
     * Shared counter for both numbering passes; each pass resets it to 0 before handing out ids.
     */
    private int currentId;
    GameController gameController;
    LevelTreeFactory levelTreeFactory;


    public GameSaver(GameController gameController) {
        this.gameController = gameController;

        levelTreeFactory = new LevelTreeFactory();
    }


    public void saveGame(final Preferences preferences) {
        NodeYio<String, String> tree = prepareTree();

        tree.horizontalLoop(new NodeAction<String, String>() {
            @Override
            public void action(NodeYio<String, String> node) {
                String key = String.valueOf(node.id);
                String value = convertNodeToString(node);
                preferences.putString(key, value);
            }
        });
        // Nothing written by putString is persisted until flush runs.
        preferences.flush();
    }


    public NodeYio<String, String> prepareTree() {
        // Must come before createTree, because objects are saved under names such as "building"
        // plus their id.
        giveIdToEveryObjectInLevel();
        NodeYio<String, String> tree = levelTreeFactory.createTree(gameController);
        giveIdToEveryNode(tree);
        return tree;
    }


    public void giveIdToEveryObjectInLevel() {
        currentId = 0;

        ObjectsLayer objectsLayer = gameController.objectsLayer;

        // All kinds share one sequence, e.g. two recipes and three buildings give recipes 0 and 1,
        // buildings 2 to 4, and the first belt 5.
        for (Recipe recipe : objectsLayer.recipeManager.possibleRecipes) {
            recipe.setId(getNextId());
        }

        for (Building building : objectsLayer.buildings) {
            setGameObjectId(building);
        }

        for (Belt belt : objectsLayer.belts) {
            setGameObjectId(belt);
        }

        RailwayModel railwayModel = objectsLayer.railwayModel;

        for (Railway railway : railwayModel.railways) {
            setGameObjectId(railway);
        }

        for (Wagon wagon : railwayModel.wagons) {
            setGameObjectId(wagon);
        }

        PipeManager pipeManager = objectsLayer.pipeManager;

        for (Pipe pipe : pipeManager.pipes) {
            setGameObjectId(pipe);
        }

        WiresManager wiresManager = objectsLayer.wiresManager;

        for (Wire wire : wiresManager.wires) {
            setGameObjectId(wire);
        }
    }


    private void setGameObjectId(GameObject gameObject) {
        gameObject.setId(getNextId());
    }


    private void giveIdToEveryNode(NodeYio<String, String> waterTree) {
        // Node ids restart at 0; parseHashMap begins its rebuild from the node stored under id 0.
        currentId = 0;
        waterTree.horizontalLoop(new NodeAction<String, String>() {
            @Override
            public void action(NodeYio<String, String> node) {
                node.id = getNextId();
            }
        });
    }


    private int getNextId() {
        return currentId++;
    }


    private String convertNodeToString(NodeYio<String, String> node) {
        StringBuilder builder = new StringBuilder();

        if (node.getKey() == null) {
            builder.append("-");
        } else builder.append(node.getKey());
        builder.append(":");

        // A null value becomes the text "null" through String.valueOf.
        String value = String.valueOf(node.getValue());
        if (value.length() == 0) value = "-";
        builder.append(value).append(":");

        // Each child id is followed by a space, and a leaf gets "-"; e.g. a null key, value
        // "pipes" and children 7 and 9 give "-:pipes:7 9 ".
        for (NodeYio<String, String> childNode : node.getListOfChildren()) {
            builder.append(String.valueOf(childNode.id)).append(" ");
        }

        if (node.getListOfChildren().size() == 0) {
            builder.append("-");
        }

        return builder.toString();
    }


}
