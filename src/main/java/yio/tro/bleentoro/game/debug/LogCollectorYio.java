package yio.tro.bleentoro.game.debug;

import java.util.ArrayList;

/**
 * Collects log lines while the game runs (callers write only when DebugFlags.logEnabled) and the
 * objects found to be in trouble. showAllProblemObjects prints each such object with the lines
 * that mention it, which tells its story.
 */
public class LogCollectorYio {

    // the oldest lines are dropped beyond this, so a long run does not eat the memory
    public static final int MAX_LINES = 20000;
    private static LogCollectorYio instance;
    ArrayList<String> lines;
    ArrayList<Object> problemObjects;


    public LogCollectorYio() {
        lines = new ArrayList<>();
        problemObjects = new ArrayList<>();
    }


    public static LogCollectorYio getInstance() {
        if (instance == null) {
            instance = new LogCollectorYio();
        }
        return instance;
    }


    public static void initialize() {
        instance = null;
    }


    public void say(String line) {
        lines.add(line);
        if (lines.size() > MAX_LINES) {
            lines.remove(0);
        }
    }


    /**
     * Logs the title and the calls that led here.
     */
    public void noticeStackTrace(String title) {
        say("stack trace: " + title);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // the first two are getStackTrace and this method
        for (int i = 2; i < stackTrace.length; i++) {
            say("    at " + stackTrace[i]);
        }
    }


    public void addProblemObject(Object object) {
        if (problemObjects.contains(object)) return;
        problemObjects.add(object);
    }


    public boolean hasProblemObjects() {
        return problemObjects.size() > 0;
    }


    public void showAllProblemObjects() {
        System.out.println();
        System.out.println("LogCollectorYio: " + problemObjects.size() + " problem objects");
        for (Object object : problemObjects) {
            showProblemObject(object);
        }
    }


    private void showProblemObject(Object object) {
        String name = String.valueOf(object);
        System.out.println();
        System.out.println("Problem object: " + name);
        for (String line : lines) {
            if (!line.contains(name)) continue;
            System.out.println("- " + line);
        }
    }


    public void clear() {
        lines.clear();
        problemObjects.clear();
    }
}
