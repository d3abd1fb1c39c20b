/*
 * Keeps a rolling average of the frame rate over a fixed window of samples. Each call to move
 * drives two repeaters: one, built with period 10, samples the current FPS and recomputes the
 * mean; the other, built with period 240, logs that mean.
 */
package yio.tro.bleentoro.game.debug;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.RepeatYio;

public class MediumFPS {

    ArrayList<Integer> fpsList;
    int medium;
    int size;
    RepeatYio<MediumFPS> repeatUpdate;
    RepeatYio<MediumFPS> repeatSay;


    public MediumFPS(int size) {
        this.size = size;
        medium = 0;
        fpsList = new ArrayList<>();
        // The window is pre-filled with zeros, so the average ramps up from 0. With size 20 and a
        // steady 60 FPS, the first update gives 60 / 20 = 3.
        for (int i = 0; i < size; i++) {
            fpsList.add(0);
        }
        initRepeats();
    }


    private void initRepeats() {
        repeatUpdate = new RepeatYio<MediumFPS>(this, 10) {
            @Override
            public void performAction() {
                parent.update();
            }
        };

        repeatSay = new RepeatYio<MediumFPS>(this, 240) {
            @Override
            public void performAction() {
                parent.sayFPS();
            }
        };
    }


    private void update() {
        int fps = Gdx.graphics.getFramesPerSecond();
        ListIterator<Integer> iterator = fpsList.listIterator();
        // Removes the oldest sample so the list keeps exactly size entries, which the division
        // below relies on. size must be at least 1, since next() throws on an empty list.
        iterator.next();
        iterator.remove();
        Yio.addToEndByIterator(fpsList, fps);

        medium = 0;
        for (Integer integer : fpsList) {
            medium += integer;
        }
        // Integer division truncates: a sum of 1199 over 20 samples gives 59.
        medium /= size;
    }


    private void sayFPS() {
        Yio.safeSay("medium fps: " + medium);
    }


    public void move() {
        repeatUpdate.move();
        repeatSay.move();
    }


    public int getMedium() {
        return medium;
    }
}
