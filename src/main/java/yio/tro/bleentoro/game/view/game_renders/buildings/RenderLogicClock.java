/*
 * Draws a logic clock building in two layers: renderMain first paints the body through the shared
 * renderBuilding helper, then overlays an arrow sprite rotated around the same view center.
 * renderRoof draws nothing. The clock field is overwritten on every renderMain call, so it always
 * refers to the building passed in most recently.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicClock;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLogicClock extends GameRenderBuilding {

    private Storage3xTexture main;
    private LogicClock clock;
    private Storage3xTexture arrow;

    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        clock = (LogicClock) building;
        renderBuilding(clock, main);
        SpriteBatch batch = batchMovable;
        TextureRegion arrowTexture = arrow.getTexture(getCurrentZoomQuality());
        // The arrow uses the building's own center, width and height, so only its angle differs:
        // the building's view angle plus the clock's arrow angle, e.g. a building angle of 90 and
        // an arrow angle of 45 give 135.
        GraphicsYio.drawRectangleRotatedByCenter(
                batch, arrowTexture,
                clock.viewPosition.x, clock.viewPosition.y, clock.viewWidth, clock.viewHeight,
                clock.viewAngle+clock.getArrowViewAngle()
        );
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "logic_clock.png");
        arrow = new Storage3xTexture(atlasLoader, "logic_clock_arrow.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
