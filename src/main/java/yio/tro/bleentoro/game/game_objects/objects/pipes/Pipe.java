/*
 * One-cell pipe segment that carries liquid in from lastDirection and out along direction. The two
 * directions decide whether it is drawn straight or bent, and which neighbours
 * PipeConnectionSystem links to it. When an impulse passes, the pipe takes on the impulse's liquid
 * type and starts a short swell effect. The size drawn comes from the appear factor plus that
 * effect, updated each move(). It is saved as a tree node or as a space-separated string. Both
 * loading paths end in finishCreation, which sets the cell and the directions before the view type
 * is computed.
 */
package yio.tro.bleentoro.game.game_objects.objects.pipes;

import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeIndicator;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Pipe extends GameObject implements LiquidParsingObject, Encodeable {

    public static final int VIEW_TYPE_STRAIGHT = 0;
    public static final int VIEW_TYPE_CLOCKWISE = 1;
    public static final int VIEW_TYPE_COUNTER_CLOCKWISE = 2;

    /**
     * -1 until set, and updateViewType treats that as a mismatch unless direction is also -1.
     */
    int lastDirection;
    PipeEffect pipeEffect;
    /**
     * -1 until finishCreation runs, and again when the two directions fit none of the three
     * shapes.
     */
    public int viewType;
    public Liquid liquid;
    PipeIndicator pipeIndicator;


    public Pipe(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        lastDirection = -1;
        pipeIndicator = null;
        viewType = -1;
        liquid = new Liquid();
        // Each pipe owns its own effect, which stays still until startPipeEffect.
        pipeEffect = new PipeEffect(objectsLayer);
    }


    @Override
    public String getNameKey() {
        return "pipe";
    }


    @Override
    public void onAppear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);
    }


    /**
     * An attached indicator swells together with the pipe.
     */
    public void startPipeEffect() {
        pipeEffect.start();
        if (hasIndicator()) {
            pipeIndicator.pipeEffect.start();
        }
    }


    @Override
    public boolean isActionModeListener() {
        return true;
    }


    /**
     * Entering build mode puts the liquid back to its defaults, so pipes no longer show the type
     * of the last impulse.
     */
    @Override
    public void onApplyBuildMode() {
        liquid.defaultValues();
    }


    public void setLastDirection(int lastDirection) {
        this.lastDirection = lastDirection;
    }


    @Override
    public void setDirection(int direction) {
        super.setDirection(direction);
    }


    @Override
    public void setAngle(double angle) {
        super.setAngle(angle);
        forceViewAngleToRealAngle();
    }


    @Override
    public void move() {
        super.move();

        // When the effect factor changes, metrics are flagged for update so the new size is
        // applied.
        if (pipeEffect.move()) metricsUpdateRequired = true;

        updateSize();
    }


    @Override
    protected void updateSize() {
        // For example, a fully appeared pipe (1) at the peak of the effect (1) is drawn 1.35 times
        // defaultSize wide, and with the effect at 0 it is drawn at defaultSize.
        viewWidth = (appearFactor.get() + 0.35f * pipeEffect.get()) * defaultSize;
    }


    @Override
    public void connectToCell(Cell cell) {
        super.connectToCell(cell);

        // defaultSize is half a cell, so adding it to the cell's corner puts the pipe at the cell
        // centre, and the view position is fixed there because updateViewPosition is empty.
        PointYio cellPosition = getConnection().getPosition();
        defaultSize = objectsLayer.gameController.cellField.cellSize * 0.5f;
        position.x = cellPosition.x + defaultSize;
        position.y = cellPosition.y + defaultSize;
        viewPosition.setBy(position);
    }


    /**
     * Equal directions give a straight view. A direction that is lastDirection rotated by +1 gives
     * VIEW_TYPE_CLOCKWISE, and one rotated by -1 gives VIEW_TYPE_COUNTER_CLOCKWISE. Any other
     * pair, such as a reversal, is printed and leaves -1.
     */
    public void updateViewType() {
        if (lastDirection == direction) {
            viewType = VIEW_TYPE_STRAIGHT;
            return;
        }

        if (direction == Direction.rotate(lastDirection, 1)) {
            viewType = VIEW_TYPE_CLOCKWISE;
            return;
        }

        if (direction == Direction.rotate(lastDirection, -1)) {
            viewType = VIEW_TYPE_COUNTER_CLOCKWISE;
            return;
        }

        System.out.println("Problem in Pipe.updateViewType()");
        viewType = -1;
    }


    public int getLastDirection() {
        return lastDirection;
    }


    public boolean hasIndicator() {
        return pipeIndicator != null;
    }


    /**
     * The cell is connected first so that the size and position exist, and both directions are set
     * before updateViewType reads them.
     */
    public void finishCreation(Cell cell, int lastDirection, int direction) {
        connectToCell(cell);
        setDirection(direction);
        setLastDirection(lastDirection);

        updateViewType();
    }


    @Override
    protected void updateViewPosition() {
        // do nothing
    }


    @Override
    public void onObjectConnectedToNearbyCell(GameObject nearbyObject) {
        // do nothing
    }


    @Override
    public void onThisDisconnected() {
        // Lets the manager drop this pipe from its bookkeeping when it leaves its cell.
        objectsLayer.pipeManager.onPipeDisconnected(this);
    }


    public void setPipeIndicator(PipeIndicator pipeIndicator) {
        this.pipeIndicator = pipeIndicator;
    }


    @Override
    public void forceAppearance() {
        super.forceAppearance();
        // The extra move() applies updateSize at once instead of waiting for the next frame.
        move();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("last_direction", lastDirection);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        // Relies on super.loadFrom having already restored the connection and direction that
        // finishCreation reuses.
        int lastDirection = node.getChild("last_direction").getIntValue();

        finishCreation(getConnection(), lastDirection, direction);
        forceAppearance();
    }


    @Override
    public String encode() {
        // Format is "id direction lastDirection i j", where i and j are the indices of the
        // connected cell.
        return "" + id + " " + direction + " " + lastDirection + " " + getConnection().i + " " + getConnection().j;
    }


    @Override
    public void decode(String source) {
        String[] split = source.split(" ");
        setId(Integer.valueOf(split[0]));
        setDirection(Integer.valueOf(split[1]));
        int i = Integer.valueOf(split[3]);
        int j = Integer.valueOf(split[4]);
        // The connection must be set before finishCreation, because finishCreation passes
        // getConnection() back in.
        setConnection(objectsLayer.getCellField().getCell(i, j));
        int lastDirection = Integer.valueOf(split[2]);

        finishCreation(getConnection(), lastDirection, direction);
        forceAppearance();
    }


    @Override
    public GameObject createCopy(Cell cell) {
        return objectsLayer.objectFactory.makePipe(cell, lastDirection, direction);
    }


    /**
     * Pipes never pick a route, so an impulse in a pipe always takes the first link of its way
     * point.
     */
    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse impulse) {
        return null;
    }


    @Override
    public int getLastAskedDirection() {
        return -1;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        // Output goes only to the neighbour that lies in this pipe's direction.
        return getConnection().directionTo(cell) == direction;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        // Input is accepted only from a neighbour for which the step into this cell points along
        // lastDirection. For example, a pipe with lastDirection d accepts liquid from the cell on
        // its opposite side, whose step toward it is d.
        return cell.directionTo(getConnection()) == lastDirection;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint start, ImpulseWayPoint end) {
        // do nothing
    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        // The pipe shows the type of the most recent impulse; hidden impulses change the type but
        // do not start the effect.
        liquid.setType(impulse.liquid.type);
        if (impulse.visible) startPipeEffect();
    }


    @Override
    public boolean isVisible() {
        objectsLayer.gameController.cameraController.getFrame();

        Cell cell = getConnection();
        // A pipe counts as visible only when its cell lies within the camera's view frame.
        if (!objectsLayer.gameController.cameraController.isPosInViewFrame(cell.getPosition(), cell.getSize())) return false;

        return true;
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    private boolean isGameObjectValid(GameObject parentObject) {
        return true;
    }
}
