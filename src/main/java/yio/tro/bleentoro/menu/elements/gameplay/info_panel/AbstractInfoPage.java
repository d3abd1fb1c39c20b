/*
 * Base for the pages that sit side by side inside an InfoPanel. Each move, a page copies the
 * panel's view position and shifts it right by the panel's scroll delta plus its own hook, so
 * changing the panel's delta slides every page together. The action-mode callbacks and onClick do
 * nothing by default, and subclasses must supply clear.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.RectangleYio;

public abstract class AbstractInfoPage extends InterfaceElement<AbstractInfoPage> implements ActionModeListener {

    InfoPanel infoPanel;
    /**
     * Fixed horizontal offset of this page within the strip, set by InfoPanel to the panel width
     * times the page's index.
     */
    double hook;

    public AbstractInfoPage(InfoPanel infoPanel) {
        super(infoPanel.menuControllerYio, 0);
        this.infoPanel = infoPanel;
        hook = 0;
    }


    @Override
    protected AbstractInfoPage getThis() {
        return this;
    }


    public void setHook(double hook) {
        this.hook = hook;
    }


    @Override
    public void move() {
        updateViewPosition();
    }


    @Override
    protected void updateViewPosition() {
        viewPosition.setBy(infoPanel.getViewPosition());
        viewPosition.x += infoPanel.delta + hook;
    }


    abstract void clear();


    public void onClick() {

    }


    @Override
    public void onApplyActionModePhaseOne() {

    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {

    }


    @Override
    public void onApplyBuildMode() {

    }
}
