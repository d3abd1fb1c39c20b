package yio.tro.bleentoro.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

/**
 * A row with one line of text. title.delta is the text's top-left corner measured from the row's
 * bottom-left corner; by default the text sits at the left, centred vertically.
 */
public abstract class AbstractSingleLineItem extends AbstractCustomListItem {

    public RenderableTextYio title;


    public AbstractSingleLineItem() {
        title = new RenderableTextYio();
        title.setFont(getTitleFont());
    }


    protected abstract BitmapFont getTitleFont();


    public void setTitle(String string) {
        title.setString(string);
        title.updateMetrics();
    }


    @Override
    protected void onPositionChanged() {
        title.delta.x = 0.04f * GraphicsYio.width;
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    protected void onMove() {
        title.position.x = viewPosition.x + title.delta.x;
        title.position.y = viewPosition.y + title.delta.y;
        title.updateBounds();
    }

}
