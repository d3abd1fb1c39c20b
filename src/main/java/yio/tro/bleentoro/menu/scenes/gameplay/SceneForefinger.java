/*
 * Holds one forefinger element, lifts the scene's elements to the top each time it appears, and
 * reports whether the element is showing.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.gameplay.forefinger.ForefingerElement;

public class SceneForefinger extends ModalSceneYio {

    public ForefingerElement forefinger;


    @Override
    protected void initialize() {
        forefinger = uiFactory.getForefingerElement();
    }


    @Override
    protected void onAppear() {
        forceElementsToTop();
    }


    public boolean isCurrentlyVisible() {
        // Before initialize runs there is no element; after that, any factor above zero counts as
        // visible.
        if (forefinger == null) return false;

        return forefinger.getFactor().get() > 0;
    }
}
