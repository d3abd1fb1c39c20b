/*
 * Contract for objects that take part in the liquid network: they accept impulses, may choose
 * routes, and allow input and output per cell.
 */
package yio.tro.bleentoro.game.game_objects.objects.pipes;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;

public interface LiquidParsingObject {

    void onImpulseReceived(LiquidImpulse impulse);
    void onConnectedToImpulseWayPoint(ImpulseWayPoint start, ImpulseWayPoint end);
    boolean tellsWhereToGo();
    ImpulseWayPoint askWhereToGo(LiquidImpulse impulse);
    int getLastAskedDirection();
    boolean isLiquidOutputAllowed(Cell cell);
    boolean isLiquidInputAllowed(Cell cell);

}
