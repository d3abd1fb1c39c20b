/*
 * Draws a cargo station in two passes. The main pass draws the station texture, then a good or bad
 * indicator chosen by indicatorState and rotated by iAngle instead of the view angle. The roof
 * pass shows the filter mineral icon on a background square. Each pass first assigns the
 * cargoStation field, and the private helpers read it, so they must run after that assignment.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.CargoStation;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderCargoStation extends GameRenderBuilding{

    private Storage3xTexture mainTexture;
    private CargoStation cargoStation;
    private TextureRegion iconBackground;
    private Storage3xTexture goodTexture;
    private Storage3xTexture badTexture;


    @Override
    public void renderRoof(Building building) {
        cargoStation = (CargoStation) building;
        renderMineral();
    }


    private void renderMineral() {
        // A filterMineralType of -1 draws no icon, and zoom quality below 1 also skips it.
        if (cargoStation.filterMineralType == -1) return;
        if (getCurrentZoomQuality() < 1) return;
        // The background uses 0.45 of the view width and the mineral 0.4. For example, a width of
        // 100 gives a 45 backdrop with a 40 icon centered on it, so a thin margin shows around the
        // icon.
        GraphicsYio.drawFromCenter(batchMovable, iconBackground, cargoStation.viewPosition.x, cargoStation.viewPosition.y, 0.45f * cargoStation.viewWidth);
        GameRendersList.getInstance().renderMinerals.renderMineral(
                cargoStation.filterMineralType,
                cargoStation.viewPosition,
                0.4f * cargoStation.viewWidth
        );
    }


    @Override
    public void renderMain(Building building) {
        cargoStation = (CargoStation) building;
        renderBuilding(building, mainTexture);
        renderIndicator();
    }


    private void renderIndicator() {
        // The indicator covers the same rectangle as the body but turns by its own angle, at every
        // zoom quality.
        GraphicsYio.drawRectangleRotatedByCenter(
                batchMovable,
                getCurrentIndicatorTexture().getTexture(getCurrentZoomQuality()),
                cargoStation.viewPosition.x, cargoStation.viewPosition.y,
                cargoStation.viewWidth, cargoStation.viewHeight,
                cargoStation.iAngle
                );
    }


    private Storage3xTexture getCurrentIndicatorTexture() {
        if (cargoStation.indicatorState) {
            return goodTexture;
        }
        return badTexture;
    }


    @Override
    protected void loadTextures() {
        mainTexture = new Storage3xTexture(
                atlasLoader,
                "cargo_station.png"
        );

        iconBackground = GraphicsYio.loadTextureRegion("game/def_ui_background.png", false);

        goodTexture = new Storage3xTexture(atlasLoader, "cs_good.png");
        badTexture = new Storage3xTexture(atlasLoader, "cs_bad.png");
    }


    @Override
    protected void disposeTextures() {
        // iconBackground is loaded on its own with loadTextureRegion, not from the atlas, and its
        // backing texture is released here.
        iconBackground.getTexture().dispose();
    }
}
