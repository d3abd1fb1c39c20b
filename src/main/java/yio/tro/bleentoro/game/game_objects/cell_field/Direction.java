/*
 * Four grid directions are numbered 0 to 3 clockwise from UP, with UP meaning +j and RIGHT meaning
 * +i, as in Cell's neighbour links. The helpers rotate and wrap directions, convert between
 * directions and angles, and find the direction from a cell to an adjacent cell.
 */
package yio.tro.bleentoro.game.game_objects.cell_field;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;

public class Direction {

    public static final int UP = 0;
    public static final int RIGHT = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;


    /**
     * The delta counts quarter-turns clockwise. For example, rotate(LEFT, 1) gives 4, which wraps
     * to UP, and rotate(UP, -1) gives -1, which wraps to LEFT.
     */
    public static int rotate(int originalDirection, int delta) {
        int tempDirection = originalDirection + delta;
        return limit(tempDirection);
    }


    /**
     * For a target adjacent to source, this returns the neighbour of source on the far side from
     * target.
     */
    public static Cell getOpposite(Cell source, Cell target) {
        int direction = source.directionTo(target);
        return source.getAdjacentCell(rotate(direction, 2));
    }


    public static int getDirection(GameObject source, GameObject target) {
        return getDirection(source.getConnection(), target.getConnection());
    }


    /**
     * The result is -1 unless the cells are orthogonally adjacent, so the same cell and diagonal
     * cells both give -1.
     */
    public static int getDirection(Cell source, Cell target) {
        if (source.j == target.j) {
            if (target.i == source.i + 1) return RIGHT;
            if (target.i == source.i - 1) return LEFT;
        }

        if (source.i == target.i) {
            if (target.j == source.j + 1) return UP;
            if (target.j == source.j - 1) return DOWN;
        }

        return -1;
    }


    public static String getName(int direction) {
        switch (direction) {
            default:
                return "unknown direction(" + direction + ")";
            case UP:
                return "up";
            case DOWN:
                return "down";
            case LEFT:
                return "left";
            case RIGHT:
                return "right";
        }
    }


    /**
     * The angle is counter-clockwise from +x and is rounded to the nearest quarter-turn. For
     * example, 1.0 rad gives 1.0 / (π/2) + 0.5 ≈ 1.14, which becomes sector 1 and so UP; negative
     * angles are wrapped into the positive range first.
     */
    public static int getNearestDirection(double angle) {
        while (angle < 0) {
            angle += 2 * Math.PI;
        }

        // Angles just below 2π round to sector 4, which the loop below turns into 0, meaning
        // RIGHT.
        int sector = (int)(angle / (Math.PI / 2) + 0.5);

        while (sector > 3) {
            sector -= 4;
        }

        switch (sector) {
            default:
                System.out.println("Direction.getNearestDirection(): Wrong direction " + sector);
            case 0:
                return RIGHT;
            case 1:
                return UP;
            case 2:
                return LEFT;
            case 3:
                return DOWN;
        }
    }


    /**
     * This is the inverse of getNearestDirection; UP and any unknown value both give π/2.
     */
    public static double getAngle(int direction) {
        switch (direction) {
            default:
                return Math.PI / 2;
            case RIGHT:
                return 0;
            case LEFT:
                return Math.PI;
            case DOWN:
                return 3 * Math.PI / 2;
        }
    }


    public static boolean isHorizontal(int direction) {
        return direction == RIGHT || direction == LEFT;
    }


    public static boolean isVertical(int direction) {
        return direction == UP || direction == DOWN;
    }


    /**
     * Any int is wrapped into 0 to 3 in steps of 4.
     */
    public static int limit(int direction) {
        while (direction > 3) {
            direction -= 4;
        }

        while (direction < 0) {
            direction += 4;
        }

        return direction;
    }
}
