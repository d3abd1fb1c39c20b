package yio.tro.bleentoro;

import java.util.ArrayList;

/**
 * Runs the MovableYio objects handed to it (the automated tests): each one is started on the next
 * frame, then moved once a frame for as long as it is valid, and dropped when it is not.
 */
public class MovableController {

    ArrayList<MovableYio> movables;
    ArrayList<MovableYio> newMovables;


    public MovableController() {
        movables = new ArrayList<>();
        newMovables = new ArrayList<>();
    }


    /**
     * The start waits for the next move(), after the caller has finished its own setup. Adding
     * one that is already running does nothing.
     */
    public void addMovable(MovableYio movable) {
        if (movables.contains(movable)) return;
        if (newMovables.contains(movable)) return;
        newMovables.add(movable);
    }


    public void move() {
        startNewMovables();
        for (int i = 0; i < movables.size(); i++) {
            MovableYio movable = movables.get(i);
            if (!movable.isValid()) {
                movables.remove(i);
                i--;
                continue;
            }
            movable.move();
        }
    }


    // a start may add further movables, which then start on the frame after
    private void startNewMovables() {
        if (newMovables.size() == 0) return;
        ArrayList<MovableYio> starting = new ArrayList<>(newMovables);
        newMovables.clear();
        for (MovableYio movable : starting) {
            movables.add(movable);
            movable.onStart();
        }
    }
}
