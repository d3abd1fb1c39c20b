package yio.tro.bleentoro.stuff.tabs_engine;

/**
 * A place where the slider start of a TabsEngineYio comes to rest: the start of one tab.
 */
public class TeMagnet {

    public double x;


    public TeMagnet(double x) {
        this.x = x;
    }
}
