package yio.tro.bleentoro.menu.elements;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

/**
 * Lines of text laid out from the top of a frame, one below the other. Each line keeps its offset
 * from the frame's top-left corner in its delta, so the lines follow the frame as it moves.
 * viewList holds the lines to draw.
 */
public class VisualTextContainer {

    public ArrayList<RenderableTextYio> viewList;


    public VisualTextContainer() {
        viewList = new ArrayList<>();
    }


    public void clear() {
        viewList.clear();
    }


    /**
     * leftOffset and topOffset place the first line, lineStep is the distance between line tops.
     */
    public void applyManyLines(ArrayList<String> lines, BitmapFont font, float leftOffset, float topOffset, float lineStep) {
        clear();
        float y = -topOffset;
        for (String line : lines) {
            RenderableTextYio renderableTextYio = new RenderableTextYio();
            renderableTextYio.setFont(font);
            renderableTextYio.setString(line);
            renderableTextYio.updateMetrics();
            renderableTextYio.delta.set(leftOffset, y);
            viewList.add(renderableTextYio);
            y -= lineStep;
        }
    }


    public void move(RectangleYio frame) {
        float top = frame.y + frame.height;
        for (RenderableTextYio renderableTextYio : viewList) {
            renderableTextYio.position.set(frame.x + renderableTextYio.delta.x, top + renderableTextYio.delta.y);
            renderableTextYio.updateBounds();
        }
    }

}
