/*
 * Plain holder pairing a boolean state with a direction, without behaviour.
 */
package yio.tro.bleentoro.game.game_objects.objects.wires;

public class PermissionWireStatus {

    boolean state;
    int direction;

}
