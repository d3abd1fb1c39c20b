/*
 * Rebuilds a saved level from a tree of string nodes. begin loads rules, camera, game mode,
 * recipes, minerals, permissions and the scenario from their named children and caches the objects
 * layer and cell field. createInternals then restores inactive cells, the railway model, wires,
 * resource fields, pipes, belts, buildings and wagons, followed by layer data, scripts, sandbox
 * tasks, hints and editor messages.
 */
package yio.tro.bleentoro.game.loading.level_generators;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailLinker;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class LevelGeneratorFromTree extends LevelGenerator{

    private NodeYio<String, String> rootNode;
    private ObjectsLayer objectsLayer;
    private CellField cellField;


    public LevelGeneratorFromTree(GameController gameController, NodeYio<String, String> rootNode) {
        super(gameController);

        this.rootNode = rootNode;
    }


    @Override
    protected void begin() {
        super.begin();

        GameRules gameRules = new GameRules();
        gameRules.loadFrom(rootNode.getChild("game_rules"));

        // Camera and game mode settings sit under general_info rather than directly under the
        // root.
        NodeYio<String, String> nodeInfo = rootNode.getChild("general_info");
        gameController.cameraController.loadFrom(nodeInfo.getChild("camera"));
        gameController.gameMode.loadFrom(nodeInfo.getChild("game_mode_stuff"));

        gameController.objectsLayer.recipeManager.loadFrom(rootNode.getChild("recipe_manager"));
        gameController.objectsLayer.mineralsManager.loadFrom(rootNode.getChild("possible_minerals"));

        loadPermissions();

        // The scenario is reached through its shared instance, not through the controller.
        Scenario.getInstance().loadFrom(rootNode.getChild("scenario"));

        // These fields are set only here, so every create step depends on begin having run first,
        // which generate ensures.
        objectsLayer = gameController.objectsLayer;
        cellField = gameController.cellField;
    }


    private void loadPermissions() {
        NodeYio<String, String> nodePermissions = rootNode.getChild("permissions");

        // Mineral permissions go to the minerals manager's own permission manager, building
        // permissions to the objects layer.
        gameController.objectsLayer.mineralsManager.permissionMineralsManager.loadFrom(nodePermissions.getChild("minerals"));
        gameController.objectsLayer.permissionBuildingsManager.loadFrom(nodePermissions.getChild("buildings"));
    }


    @Override
    protected void createInternals() {
        // Each step reads its own child of the root; floor cells are restored before any object is
        // placed.
        createInactiveCells();
        createRailwayModel();
        createWireModel();
        createResourceFields();
        createPipes();
        createBelts();
        createBuildings();
        // Wagons come after createRailwayModel because they look up their home and route railways
        // by id in the railway list built there; earlier, no railways would exist to match the
        // ids.
        createWagons();
        loadSpecificObjectLayerStuff();
        loadScripts();
        loadSandboxTasks();
        loadHintInfo();
        loadEditorMessages();
    }


    private void loadEditorMessages() {
        gameController.objectsLayer.editorMessagesManager.loadFrom(
                rootNode.getChild("editor_messages")
        );
    }


    private void loadHintInfo() {
        gameController.hintDecodeManager.loadFrom(rootNode.getChild("hint_info"));
    }


    private void loadSandboxTasks() {
        gameController.sandboxTaskManager.loadFrom(rootNode.getChild("sandbox_tasks"));
    }


    private void loadScripts() {
        gameController.scriptManager.loadFrom(rootNode.getChild("scripts"));
    }


    private void loadSpecificObjectLayerStuff() {
        // Layer-specific data from obj_layer is loaded only after all objects have been created.
        objectsLayer.loadFrom(rootNode.getChild("obj_layer"));
    }


    /**
     * Only the wires list under wire_model is restored here.
     */
    private void createWireModel() {
        createWires();
    }


    private void createWires() {
        NodeYio<String, String> nodeWireModel = rootNode.getChild("wire_model");
        NodeYio<String, String> nodeWires = nodeWireModel.getChild("wires");

        for (NodeYio<String, String> nodeWire : nodeWires.getListOfChildren()) {
            // The factory makes each new wire, which then reads its own state from its node.
            objectFactory.makeWire().loadFrom(nodeWire);
        }
    }


    private void createResourceFields() {
        NodeYio<String, String> nodeFields = rootNode.getChild("resource_fields");

        for (NodeYio<String, String> nodeField : nodeFields.getListOfChildren()) {
            // Each value has the form "x y#type": for "4 7#2", _0 is 1 and _1 is 3, giving x 4, y
            // 7 and type 2 for cell (4,7). A value without the space or # makes substring throw, a
            // non-number makes Integer.valueOf throw, and coordinates outside the matrix throw on
            // indexing.
            String prepared = nodeField.getValue();

            int _0 = prepared.indexOf(" ");
            int _1 = prepared.indexOf("#");

            int x = Integer.valueOf(prepared.substring(0, _0));
            int y = Integer.valueOf(prepared.substring(_0 + 1, _1));
            int type = Integer.valueOf(prepared.substring(_1 + 1));

            cellField.matrix[x][y].setResourceType(type);
        }
    }


    private void createInactiveCells() {
        NodeYio<String, String> nodeCells = rootNode.getChild("inactive_cells");

        for (NodeYio<String, String> nodeCell : nodeCells.getListOfChildren()) {
            // Each value is "x y": for "3 5", _0 is 1, so x is 3 and y is 5, and that cell is set
            // inactive.
            String prepared = nodeCell.getValue();

            int _0 = prepared.indexOf(" ");

            int x = Integer.valueOf(prepared.substring(0, _0));
            int y = Integer.valueOf(prepared.substring(_0 + 1));

            cellField.matrix[x][y].setActive(false);
        }
    }


    private void createPipes() {
        NodeYio<String, String> nodePipes = rootNode.getChild("pipes");
        for (NodeYio<String, String> nodePipe : nodePipes.getListOfChildren()) {
            // Each child node yields one new pipe that loads its own state.
            objectFactory.makePipe().loadFrom(nodePipe);
        }
    }


    /**
     * Railways must exist before the pairs are linked, because linking walks the railway list.
     */
    private void createRailwayModel() {
        createRailways();
        linkRailwaysPairs();
    }


    private void createWagons() {
        // Wagons are stored under the same railway_model node as the railways.
        NodeYio<String, String> nodeRailways = rootNode.getChild("railway_model");
        NodeYio<String, String> nodeWagons = nodeRailways.getChild("wagons");

        for (NodeYio<String, String> nodeWagon : nodeWagons.getListOfChildren()) {
            Wagon wagon = objectFactory.makeWagon();
            wagon.loadFrom(nodeWagon);

            int homeRailwayId = nodeWagon.getChild("home_railway").getIntValue();
            // The home railway is found by id among the railways created earlier and cast to
            // Railway.
            wagon.setHomeRailway((Railway) ObjectsLayer.getGameObjectById(objectsLayer.railwayModel.railways, homeRailwayId));

            int id1 = nodeWagon.getChild("route_one").getIntValue();
            int id2 = nodeWagon.getChild("route_two").getIntValue();

            Railway station1 = (Railway) ObjectsLayer.getGameObjectById(objectsLayer.railwayModel.railways, id1);
            Railway station2 = (Railway) ObjectsLayer.getGameObjectById(objectsLayer.railwayModel.railways, id2);

            // If either route id matches no railway or a railway without a station, the route is
            // left as the wagon loaded it; the wagon itself stays, since it was already made and
            // loaded.
            if (station1 == null || !station1.hasRailwayStation()) continue;
            if (station2 == null || !station2.hasRailwayStation()) continue;

            // Both ends are set together, so this code never gives a route only one end.
            wagon.getRoute().setOne(station1);
            wagon.getRoute().setTwo(station2);
        }
    }


    private void linkRailwaysPairs() {
        RailLinker railLinker = objectsLayer.railwayModel.railLinker;
        // The filter is on and the pair list is cleared, then rebuilt only from the saved pairs,
        // for as long as the railways below try their connections.
        railLinker.setFilterEnabled(true);
        railLinker.clearPairs();
        NodeYio<String, String> nodeRailways = rootNode.getChild("railway_model");
        NodeYio<String, String> nodePairs = nodeRailways.getChild("pairs");

        for (NodeYio<String, String> nodePair : nodePairs.getListOfChildren()) {
            // Each pair names two cells by coordinates, and allowLink gets the cells that getCell
            // returns for them.
            int x1 = nodePair.getChild("x1").getIntValue();
            int y1 = nodePair.getChild("y1").getIntValue();
            int x2 = nodePair.getChild("x2").getIntValue();
            int y2 = nodePair.getChild("y2").getIntValue();

            railLinker.allowLink(
                    cellField.getCell(x1, y1),
                    cellField.getCell(x2, y2)
            );
        }

        // Every railway tries its adjacent railways while the filter and the loaded pairs are in
        // place.
        for (Railway railway : objectsLayer.railwayModel.railways) {
            railway.tryToConnectToAllAdjacentRailways();
        }
        // Switched off afterwards, so later connection attempts run with the filter off.
        railLinker.setFilterEnabled(false);
    }


    private void createRailways() {
        NodeYio<String, String> nodeRailways = rootNode.getChild("railway_model");
        NodeYio<String, String> nodeRailwaysList = nodeRailways.getChild("railways");

        for (NodeYio<String, String> nodeRailway : nodeRailwaysList.getListOfChildren()) {
            // The factory makes each railway, which then reads its own state from its node.
            Railway railway = objectFactory.makeRailway();

            railway.loadFrom(nodeRailway);
        }
    }


    private void createBelts() {
        NodeYio<String, String> nodeBelts = rootNode.getChild("belts");

        for (NodeYio<String, String> nodeBelt : nodeBelts.getListOfChildren()) {
            objectFactory.makeBelt().loadFrom(nodeBelt);
        }
    }


    private void createBuildings() {
        NodeYio<String, String> nodeBuildings = rootNode.getChild("buildings");

        for (NodeYio<String, String> nodeBuilding : nodeBuildings.getListOfChildren()) {
            // building_type selects what buildingFactory creates; if the factory returns null for
            // a type, that node is skipped and loading continues.
            int type = nodeBuilding.getChild("building_type").getIntValue();
            Building building = buildingFactory.createBuilding(type);
            if (building == null) {
                continue;
            }
            building.loadFrom(nodeBuilding);
        }
    }


    /**
     * Only calls the base hook, which does nothing.
     */
    @Override
    protected void end() {
        super.end();
    }
}
