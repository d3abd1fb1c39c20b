/*
 * Renders a railway station by drawing the texture for the current zoom quality directly with
 * GraphicsYio. The texture is centered on the station's position, sized to its view width and
 * rotated by its view angle. It does not use the renderBuilding helper, and the roof pass is
 * empty.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.RailwayStation;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderRailwayStation extends GameRenderBuilding {

    private Storage3xTexture texture;
    private RailwayStation station;


    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        station = (RailwayStation) building;
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                texture.getTexture(getCurrentZoomQuality()),
                station.position.x, station.position.y, station.viewWidth, station.viewAngle
        );
    }


    @Override
    protected void loadTextures() {
        texture = new Storage3xTexture(atlasLoader, "railway_station.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
