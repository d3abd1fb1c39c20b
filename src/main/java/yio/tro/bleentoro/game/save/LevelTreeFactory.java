/*
 * Builds the tree that GameSaver writes out, and turns such a stored table back into a tree.
 * createTree hangs one child per part of the level under a root node, in the fixed order
 * parseLevel calls its steps, and most parts write themselves through their own saveTo.
 * parseHashMap goes the other way: it reads a map from node id to key:value:child ids text, builds
 * nodes breadth first from id 0 and links them. Nodes named after game objects rely on ids that
 * GameSaver gives beforehand.
 */
package yio.tro.bleentoro.game.save;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeManager;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailLinker;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailwayModel;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.game_objects.objects.wires.WiresManager;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class LevelTreeFactory {

    GameController gameController;
    private ObjectsLayer objectsLayer;
    /**
     * Set by parseLevel and used by every save step as the parent of its section node.
     */
    private NodeYio<String, String> rootNode;


    NodeYio<String, String> createTree(GameController gameController) {
        this.gameController = gameController;

        // The root has a null key, which lets parseHashMap link children to it, since only
        // null-key nodes get children there.
        NodeYio<String, String> tree = new NodeYio<String, String>(null, "root", null);
        parseLevel(tree);

        return tree;
    }


    private void parseLevel(NodeYio<String, String> rootNode) {
        this.rootNode = rootNode;
        objectsLayer = gameController.objectsLayer;

        // The call order sets the order of the root's children in the saved tree.
        saveGeneralInfo();
        saveGameRules();
        saveScenario();
        saveSandboxTasks();
        saveInactiveCells();
        saveResourceFields();
        saveBuildings();
        saveBelts();
        saveRailwayModel();
        saveWireModel();
        savePipes();
        saveSpecificObjectLayerStuff();
        saveScripts();
        saveHintInfo();
        saveEditorMessages();
    }


    private void saveEditorMessages() {
        gameController.objectsLayer.editorMessagesManager.saveTo(rootNode.addChild("editor_messages"));
    }


    private void saveHintInfo() {
        gameController.hintDecodeManager.saveTo(rootNode.addChild("hint_info"));
    }


    private void saveSandboxTasks() {
        gameController.sandboxTaskManager.saveTo(rootNode.addChild("sandbox_tasks"));
    }


    private void saveScripts() {
        gameController.scriptManager.saveTo(rootNode.addChild("scripts"));
    }


    private void saveSpecificObjectLayerStuff() {
        objectsLayer.saveTo(rootNode.addChild("obj_layer"));
    }


    private void saveWireModel() {
        WiresManager m = objectsLayer.wiresManager;
        NodeYio<String, String> node = rootNode.addChild("wire_model");
        saveWires(m, node);
    }


    private void saveWires(WiresManager m, NodeYio<String, String> node) {
        NodeYio<String, String> wireContainer = node.addChild("wires");
        for (Wire wire : m.wires) {
            // Named by id, so GameSaver.giveIdToEveryObjectInLevel must have run first; the same
            // holds for pipes, railways, wagons, belts and buildings below.
            NodeYio<String, String> wireNode = wireContainer.addChild("wire" + wire.getId());
            wire.saveTo(wireNode);
        }
    }


    private void saveResourceFields() {
        NodeYio<String, String> resourceFields = rootNode.addChild("resource_fields");
        CellField cellField = objectsLayer.getCellField();
        // Visits every cell column by column, i outer and j inner, and writes one "res" child per
        // cell holding a resource, e.g. cell 3, 5 gives "3 5#" followed by its resource type.
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.matrix[i][j];
                if (!cell.hasResource()) continue;
                resourceFields.addChild("res", cell.i + " " + cell.j + "#" + cell.resourceType);
            }
        }
    }


    private void saveInactiveCells() {
        NodeYio<String, String> child = rootNode.addChild("inactive_cells");
        CellField cellField = objectsLayer.getCellField();
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.matrix[i][j];
                if (cell.active) continue;
                // Only cells whose active flag is false are listed, each as its i and j separated
                // by a space.
                child.addChild("ij", cell.i + " " + cell.j);
            }
        }
    }


    private void saveScenario() {
        Scenario scenario = Scenario.getInstance();
        scenario.saveTo(rootNode.addChild("scenario"));
    }


    private void savePossibleMinerals() {
        objectsLayer.mineralsManager.saveTo(rootNode.addChild("possible_minerals"));
    }


    private void saveRecipes() {
        objectsLayer.recipeManager.saveTo(rootNode.addChild("recipe_manager"));
    }


    private void savePipes() {
        PipeManager pipeManager = objectsLayer.pipeManager;
        NodeYio<String, String> node = rootNode.addChild("pipes");

        for (Pipe pipe : pipeManager.pipes) {
            NodeYio<String, String> pipeNode = node.addChild("pipe" + pipe.getId());
            pipe.saveTo(pipeNode);
        }
    }


    private void saveRailwayModel() {
        RailwayModel railwayModel = objectsLayer.railwayModel;
        NodeYio<String, String> railwayModelNode = rootNode.addChild("railway_model");

        saveRailways(railwayModel, railwayModelNode);
        saveRailwayPairs(railwayModel, railwayModelNode);
        saveWagons(railwayModel, railwayModelNode);
    }


    private void saveWagons(RailwayModel railwayModel, NodeYio<String, String> railwayModelNode) {
        NodeYio<String, String> wagonsContainer = railwayModelNode.addChild("wagons");

        for (Wagon wagon : railwayModel.wagons) {
            NodeYio<String, String> node = wagonsContainer.addChild("wagon" + wagon.getId());
            wagon.saveTo(node);
        }
    }


    private void saveRailwayPairs(RailwayModel railwayModel, NodeYio<String, String> railwayModelNode) {
        NodeYio<String, String> pairsContainer = railwayModelNode.addChild("pairs");

        RailLinker railLinker = railwayModel.railLinker;
        // Called right before getPairs, so the saved pairs are whatever this update leaves in the
        // linker.
        railLinker.updatePairsByAllLinks();
        for (RailLinker.PairRail pair : railLinker.getPairs()) {
            pair.saveTo(pairsContainer.addChild("pair"));
        }
    }


    private void saveRailways(RailwayModel railwayModel, NodeYio<String, String> railwayModelNode) {
        NodeYio<String, String> railwayContainer = railwayModelNode.addChild("railways");

        for (Railway railway : railwayModel.railways) {
            NodeYio<String, String> railwayNode = railwayContainer.addChild("railway" + railway.getId());
            railway.saveTo(railwayNode);
        }
    }


    private void saveBelts() {
        NodeYio<String, String> beltContainer = rootNode.addChild("belts");
        for (Belt belt : objectsLayer.belts) {
            NodeYio<String, String> beltNode = beltContainer.addChild("belt" + belt.getId());
            belt.saveTo(beltNode);
        }
    }


    private void saveBuildings() {
        NodeYio<String, String> buildingsContainer = rootNode.addChild("buildings");

        for (Building building : objectsLayer.buildings) {
            NodeYio<String, String> buildingNode = buildingsContainer.addChild("building" + building.getId());
            building.saveTo(buildingNode);
        }
    }


    private void saveGameRules() {
        NodeYio<String, String> child = rootNode.addChild("game_rules");
        // The rules are written through a freshly made GameRules, not through an instance held by
        // gameController.
        GameRules gameRules = new GameRules();
        gameRules.saveTo(child);
    }


    private void saveGeneralInfo() {
        NodeYio<String, String> node = rootNode.addChild("general_info");
        // Stored as the enum's ordinal, so the order of the level size constants must stay fixed
        // for a saved number to map back to the same constant.
        node.addChild("level_size", gameController.getInitialLevelSize().ordinal());
        node.addChild("game_mode_index", gameController.gameMode.getIndex());
        gameController.gameMode.saveTo(node.addChild("game_mode_stuff"));
        gameController.cameraController.saveTo(node.addChild("camera"));
        // These three add children to rootNode, not to node, so they become top-level siblings
        // placed right after general_info and before game_rules.
        saveRecipes();
        savePossibleMinerals();
        savePermissions();
    }


    private void savePermissions() {
        NodeYio<String, String> permissionsContainer = rootNode.addChild("permissions");

        gameController.objectsLayer.mineralsManager.permissionMineralsManager.saveTo(permissionsContainer.addChild("minerals"));

        gameController.objectsLayer.permissionBuildingsManager.saveTo(permissionsContainer.addChild("buildings"));
    }


    /**
     * Expects each value in the form written by GameSaver, keyed by the node id as text, with the
     * root under "0".
     */
    NodeYio<String, String> parseHashMap(HashMap<String, String> waterMap) {
        ArrayList<String> tempList = new ArrayList<String>();
        tempList.add("0");
        ArrayList<NodeYio<String, String>> nodeYios = new ArrayList<NodeYio<String, String>>();
        ArrayList<String> list;
        String key;
        NodeYio<String, String> tempNode;
        // A FIFO queue of ids: each id taken from the front becomes a node appended to nodeYios,
        // and its child ids are queued at the end, so nodeYios follows breadth-first order of the
        // stored child lists.
        while (tempList.size() > 0) {
            key = tempList.get(0);
            tempList.remove(0);

            tempNode = createNodeFromHashMap(waterMap, key);
            // The id comes from the map key, not from the stored text, which has no id field.
            tempNode.id = Integer.parseInt(key);

            nodeYios.add(tempNode);

            list = getChildrenListFromHashMap(waterMap, key);

            tempList.addAll(list);
        }

        // connect all nodes
        NodeYio<String, String> target;
        // getNodeFromList treats an id as a list index, so links come out right only when ids were
        // given in this same breadth-first order; e.g. root 0 with children 1 and 2, and node 1
        // with child 3, are queued as 0, 1, 2, 3, so index and id agree.
        for (NodeYio nodeYio : nodeYios) {
            // Nodes with a non-null key get no children here, even if their stored text lists
            // some.
            if (nodeYio.getKey() != null) continue;
            list = getChildrenListFromHashMap(waterMap, String.valueOf(nodeYio.id));
            for (String keyString : list) {
                target = getNodeFromList(nodeYios, keyString);
                target.setParent(nodeYio);
                // The child list is rebuilt in stored order, so children keep the order they had
                // when saved.
                Yio.addToEndByIterator(nodeYio.getListOfChildren(), target);
            }
        }


        // Index 0 holds the node read from key "0", the root.
        return nodeYios.get(0);
    }


    private void checkIfNodeListIsSortedById(ArrayList<NodeYio<String, String>> nodeYios) {
        for (int i = 0; i < nodeYios.size(); i++) {
            // Reports whether each node sits at the index equal to its id, the condition
            // getNodeFromList depends on.
            if (nodeYios.get(i).id != i) {
                Yio.safeSay("Problem! Node list is not sorted by id");
                return;
            }
        }
        Yio.safeSay("Everything fine, node list is sorted by id");
    }


    private NodeYio<String, String> getNodeFromList(ArrayList<NodeYio<String, String>> nodeYios, String key) {
        // Throws NumberFormatException for non-numeric text and IndexOutOfBoundsException for an
        // id at or beyond the number of nodes read.
        return nodeYios.get(Integer.parseInt(key));
    }


    private ArrayList<String> getChildrenListFromHashMap(HashMap<String, String> waterMap, String key) {
        ArrayList<String> list = new ArrayList<String>();
        TreeHashMapConverter.parseValue(list, waterMap.get(key));
        return list;
    }


    private NodeYio<String, String> createNodeFromHashMap(HashMap<String, String> waterMap, String key) {
        // A child id missing from the map gives null here, and the StringTokenizer constructor
        // then throws NullPointerException.
        String value = waterMap.get(key);

        // The key runs to the first colon and the children follow the last, so a value that holds
        // ':' is read whole. A value stored as "-" stays "-"; only the key is turned back into null.
        StringTokenizer stringTokenizer = new StringTokenizer(value, ":");
        ArrayList<String> list = new ArrayList<String>();
        while (stringTokenizer.hasMoreTokens()) {
            list.add(stringTokenizer.nextToken());
        }

        // An empty string, or one made only of colons, gives no tokens and becomes a node with
        // null key and value.
        if (list.size() == 0) {
            return new NodeYio<String, String>(null, null, null);
        }

        String xKey = list.get(0);
        if (xKey.equals("-")) {
            xKey = null;
        }

        // E.g. "-:pipes:7 9 " yields tokens "-", "pipes" and "7 9 ", so the key becomes null and
        // the value, the text between the first and last colon, is "pipes".
        return new NodeYio<String, String>(xKey, value.substring(value.indexOf(':') + 1, value.lastIndexOf(':')), null);
    }

}
