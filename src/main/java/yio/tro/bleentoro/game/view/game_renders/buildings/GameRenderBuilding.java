/*
 * Base for per-building renderers: RenderBuildings.render calls renderMain for each visible
 * building, and renderRoofs calls renderRoof. Subclasses usually draw the body through
 * renderBuilding, which stretches one texture over the building's view rectangle and rotates it by
 * its view angle.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public abstract class GameRenderBuilding extends GameRender{


    protected void renderBuilding(Building building, Storage3xTexture storage3xTexture){
        GraphicsYio.drawRectangleRotatedByCenter(
                batchMovable,
                storage3xTexture.getTexture(getCurrentZoomQuality()),
                building.viewPosition.x, building.viewPosition.y,
                building.viewWidth, building.viewHeight,
                building.viewAngle
        );
    }


    /**
     * Nothing is drawn here; building drawing goes through renderMain and renderRoof, driven by
     * RenderBuildings.
     */
    @Override
    public void render() {

    }


    public abstract void renderRoof(Building building);
    public abstract void renderMain(Building building);


}
