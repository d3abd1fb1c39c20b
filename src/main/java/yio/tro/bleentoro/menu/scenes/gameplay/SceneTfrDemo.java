/*
 * Modal scene holding a single full-size demo element with no appear animation, and a query that
 * reports whether that element is currently showing.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.tfr_demo.TfrDemoElement;

public class SceneTfrDemo extends ModalSceneYio{

    private TfrDemoElement tfrDemoElement;


    public SceneTfrDemo() {
        // Starts null so that isCurrentlyVisible can be called before the scene is ever built and
        // simply answer false.
        tfrDemoElement = null;
    }


    @Override
    protected void initialize() {
        tfrDemoElement = uiFactory.getTfrDemoElement()
                .setSize(1, 1)
                .centerHorizontal()
                .centerVertical()
                .setAnimation(AnimationYio.none);
    }


    /**
     * Visible means the element's animation factor is above zero, so an element that is still
     * appearing or disappearing counts as visible.
     */
    public boolean isCurrentlyVisible() {
        if (tfrDemoElement == null) return false;
        return tfrDemoElement.getFactor().get() > 0;
    }

}
