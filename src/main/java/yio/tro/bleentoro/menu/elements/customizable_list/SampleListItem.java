/*
 * Plain one-line list row: it draws its title in the game font with the shared single-line render,
 * is 12% of the screen height tall, and does nothing when clicked.
 */
package yio.tro.bleentoro.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.menu_renders.AbstractRenderCustomListItem;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SampleListItem extends AbstractSingleLineItem{


    @Override
    protected BitmapFont getTitleFont() {
        return Fonts.gameFont;
    }


    @Override
    protected double getHeight() {
        return 0.12f*GraphicsYio.height;
    }


    /**
     * Left empty, so a click on this row has no effect.
     */
    @Override
    protected void onClicked() {

    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRenders.renderSingleListItem;
    }
}
