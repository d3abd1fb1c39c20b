package yio.tro.bleentoro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Static helpers shared by the whole game: list changes through iterators, number formatting and
 * console output.
 * The list helpers take raw lists, as callers put a GameObject into a list of Building or remove a
 * Recipe from a list of its views.
 */
public class Yio {

    // long texts are printed in pieces, so a log that cuts long lines still shows all of them
    public static final int SAFE_SAY_PIECE_LENGTH = 1000;


    /**
     * Puts the object at the start of the list.
     */
    @SuppressWarnings("unchecked")
    public static void addByIterator(ArrayList list, Object object) {
        ListIterator iterator = list.listIterator();
        iterator.add(object);
    }


    @SuppressWarnings("unchecked")
    public static void addToEndByIterator(ArrayList list, Object object) {
        ListIterator iterator = list.listIterator(list.size());
        iterator.add(object);
    }


    /**
     * Removes the first entry equal to the object. Returns whether one was removed.
     */
    public static boolean removeByIterator(ArrayList list, Object object) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next == object || (next != null && next.equals(object))) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }


    /**
     * Rounds half up to the given number of decimal places, e.g. roundUp(2.345, 2) gives 2.35.
     */
    public static double roundUp(double value, int places) {
        double k = Math.pow(10, places);
        return Math.round(value * k) / k;
    }


    /**
     * Frames at 60 per second as minutes and seconds: 5400 gives "1:30", 300 gives "0:05".
     */
    public static String convertTime(int frames) {
        int seconds = Math.max(0, frames) / 60;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        if (seconds < 10) {
            return minutes + ":0" + seconds;
        }
        return minutes + ":" + seconds;
    }


    public static double distance(double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Direction from the first point to the second, in radians, counter-clockwise from the x axis.
     */
    public static double angle(double x1, double y1, double x2, double y2) {
        return Math.atan2(y2 - y1, x2 - x1);
    }


    public static double getRandomAngle() {
        return 2 * Math.PI * YioGdxGame.random.nextDouble();
    }


    /**
     * True for a whole number such as "12" or "-3": what Integer.valueOf can read.
     */
    public static boolean isNumeric(String string) {
        try {
            Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }


    public static void safeSay(String text) {
        if (text == null) {
            System.out.println("null");
            return;
        }
        for (int i = 0; i < text.length(); i += SAFE_SAY_PIECE_LENGTH) {
            System.out.println(text.substring(i, Math.min(text.length(), i + SAFE_SAY_PIECE_LENGTH)));
        }
        if (text.length() == 0) {
            System.out.println();
        }
    }


    /**
     * Prints where it was called from, for tracing.
     */
    public static void printStackTrace() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // the first two are getStackTrace and this method
        for (int i = 2; i < stackTrace.length; i++) {
            System.out.println("    at " + stackTrace[i]);
        }
    }
}
