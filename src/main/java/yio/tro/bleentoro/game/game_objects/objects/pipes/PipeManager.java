package yio.tro.bleentoro.game.game_objects.objects.pipes;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeIndicator;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

/**
 * Keeps every pipe and the liquid impulses that run through them. Impulses live only in action
 * mode: they step one way point at a time and are dropped when build mode comes back.
 */
public class PipeManager {

    private static final int IMPULSE_STEP_DELAY = 4;

    public ObjectsLayer objectsLayer;
    public ArrayList<Pipe> pipes;
    public ArrayList<LiquidImpulse> impulses;
    public ArrayList<Integer> possibleFakeLiquidMinerals;
    PipeConnectionSystem pipeConnectionSystem;
    ObjectPoolYio<LiquidImpulse> poolImpulses;
    ArrayList<LiquidImpulse> deadImpulses;
    RepeatYio<PipeManager> repeatMoveImpulses;


    public PipeManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        pipes = new ArrayList<>();
        impulses = new ArrayList<>();
        deadImpulses = new ArrayList<>();
        pipeConnectionSystem = new PipeConnectionSystem(this);
        initPossibleFakeLiquidMinerals();
        initPools();
        initRepeats();
    }


    private void initPossibleFakeLiquidMinerals() {
        // A pump offers the liquids as their fake mineral types, the same ids the chooser shows.
        possibleFakeLiquidMinerals = new ArrayList<>();
        for (int fakeLiquid : MineralType.fakeLiquids) {
            possibleFakeLiquidMinerals.add(fakeLiquid);
        }
    }


    private void initPools() {
        poolImpulses = new ObjectPoolYio<LiquidImpulse>() {
            @Override
            public LiquidImpulse makeNewObject() {
                return new LiquidImpulse(PipeManager.this);
            }
        };
    }


    private void initRepeats() {
        repeatMoveImpulses = new RepeatYio<PipeManager>(this, IMPULSE_STEP_DELAY) {
            @Override
            public void performAction() {
                parent.moveImpulses();
            }
        };
    }


    public void move() {
        for (Pipe pipe : pipes) {
            pipe.move();
        }
    }


    public void moveInBuildMode() {
        // Liquid does not flow while building, so impulses left from the last run are dropped.
        if (impulses.size() == 0) return;
        clearImpulses();
    }


    public void moveInActionMode() {
        repeatMoveImpulses.move();
        // Impulses can also be killed outside the stepping pass, e.g. right at creation.
        removeDeadImpulses();
    }


    private void moveImpulses() {
        // Impulses created during this pass start moving on the next one.
        int size = impulses.size();
        for (int i = 0; i < size; i++) {
            impulses.get(i).move();
        }
        removeDeadImpulses();
    }


    private void removeDeadImpulses() {
        if (deadImpulses.size() == 0) return;

        for (LiquidImpulse deadImpulse : deadImpulses) {
            if (!impulses.remove(deadImpulse)) continue;
            poolImpulses.add(deadImpulse);
        }
        deadImpulses.clear();
    }


    private void clearImpulses() {
        for (LiquidImpulse impulse : impulses) {
            poolImpulses.add(impulse);
        }
        impulses.clear();
        deadImpulses.clear();
    }


    /**
     * The liquid type is set before the impulse is placed, because the object at the start point
     * reads it as soon as the impulse arrives.
     */
    public LiquidImpulse createImpulse(ImpulseWayPoint startWayPoint, int liquidType) {
        LiquidImpulse impulse = poolImpulses.getNext();
        impulse.liquid.setType(liquidType);
        impulses.add(impulse);
        impulse.setWayPoint(startWayPoint);
        return impulse;
    }


    /**
     * The impulse stays in the list until the current pass ends, so a kill during iteration is
     * safe.
     */
    public void onImpulseKilled(LiquidImpulse impulse) {
        if (deadImpulses.contains(impulse)) return;
        deadImpulses.add(impulse);
    }


    /**
     * An indicator sits on the pipe's cell without holding it, so it is removed together with its
     * pipe.
     */
    public void onPipeDisconnected(Pipe pipe) {
        if (!pipe.hasIndicator()) return;

        PipeIndicator pipeIndicator = pipe.pipeIndicator;
        pipe.setPipeIndicator(null);
        objectsLayer.removeObject(pipeIndicator);
    }


    public boolean removeObjectFromArrays(GameObject gameObject) {
        if (!(gameObject instanceof Pipe)) return false;
        return Yio.removeByIterator(pipes, gameObject);
    }


    public ImpulseWayPoint getImpulseWayPoint(Cell cell) {
        return pipeConnectionSystem.getImpulseWayPoint(cell);
    }


    public PipeConnectionSystem getPipeConnectionSystem() {
        return pipeConnectionSystem;
    }
}
