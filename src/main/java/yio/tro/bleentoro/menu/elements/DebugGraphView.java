/*
 * Draws a debug plot. draw() runs a fresh FactorYio through its appear movement and stores one
 * value per step in values, which the renderer plots. move() places the title above the plot every
 * frame. The view never takes touches or acts.
 */
package yio.tro.bleentoro.menu.elements;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.RenderableTextYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Debug view that plots how a FactorYio grows from 0 to 1 with a given movement type and speed:
 * one value per frame, from left to right.
 */
public class DebugGraphView extends InterfaceElement<DebugGraphView> {

    /**
     * It caps the steps, so values holds at most 301 entries: the start value plus up to 300
     * moves.
     */
    public static final int MAX_FRAMES = 300;
    public ArrayList<Float> values;
    public RenderableTextYio title;


    public DebugGraphView(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        values = new ArrayList<>();
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
    }


    @Override
    protected DebugGraphView getThis() {
        return this;
    }


    public DebugGraphView setName(String name) {
        title.setString(name);
        title.updateMetrics();
        return this;
    }


    /**
     * Runs a fresh factor with this movement type and speed until it stops, keeping every value.
     */
    public void draw(int movementType, double speed) {
        values.clear();
        FactorYio factorYio = new FactorYio();
        factorYio.appear(movementType, speed);
        // The start value is stored before any move. The loop ends as soon as move() returns
        // false.
        values.add(factorYio.get());
        for (int i = 0; i < MAX_FRAMES; i++) {
            if (!factorYio.move()) break;
            values.add(factorYio.get());
        }
    }


    @Override
    public void move() {
        updateViewPosition();
        // The title sits 1.5 title heights above the top edge of the view.
        title.position.set(viewPosition.x, viewPosition.y + viewPosition.height + 1.5f * title.height);
        title.updateBounds();
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        return false;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderDebugGraphView;
    }
}
