/*
 * Draws every visible railway tile from the objects layer's railway model, then every wagon on top
 * of the rails. Textures are 3x storages fetched from the atlas, and each draw picks the variant
 * for the current zoom quality. Rail tiles use their view type, with a separate texture for single
 * tiles. Wagon textures are chosen by how full the mineral container is. The size is half the cell
 * size and is refreshed each frame.
 */
package yio.tro.bleentoro.game.view.game_renders;

import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailwayModel;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderRailwaySystem extends GameRender{
    private RailwayModel railwayModel;


    /**
     * These storages come from atlasLoader. disposeTextures frees none of them.
     */
    Storage3xTexture straight;
    Storage3xTexture corner;
    Storage3xTexture three;
    Storage3xTexture four;
    private float size;
    Storage3xTexture wagonTexture;
    Storage3xTexture wagonLoaded;
    Storage3xTexture wagonFull;
    Storage3xTexture single;


    @Override
    protected void loadTextures() {
        straight = new Storage3xTexture(atlasLoader, "railway_straight.png");
        corner = new Storage3xTexture(atlasLoader, "railway_corner.png");
        three = new Storage3xTexture(atlasLoader, "railway_3cross.png");
        four = new Storage3xTexture(atlasLoader, "railway_4cross.png");
        wagonTexture = new Storage3xTexture(atlasLoader, "wagon.png");
        wagonLoaded = new Storage3xTexture(atlasLoader, "wagon_loaded.png");
        wagonFull = new Storage3xTexture(atlasLoader, "wagon_full.png");
        single = new Storage3xTexture(atlasLoader, "railway_single.png");
    }


    @Override
    public void render() {
        railwayModel = gameController.objectsLayer.railwayModel;
        // Half the cell size is passed as the centred size of both rails and wagons. It is
        // recomputed each frame, so it follows the current cell size.
        size = gameController.cellField.cellSize / 2;

        // All rails are drawn before any wagon, so wagons always appear over the track.
        for (Railway railway : railwayModel.railways) {
            renderSingleRailway(railway);
        }

        for (Wagon wagon : railwayModel.wagons) {
            renderSingleWagon(wagon);
        }
    }


    public void renderSingleWagon(Wagon wagon) {
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                getWagonTexture(wagon).getTexture(getCurrentZoomQuality()),
                wagon.position.x,
                wagon.position.y,
                size,
                wagon.viewAngle
        );

        // The exclamation mark is drawn right after its wagon, so it sits above that wagon. It is
        // drawn by the shared exclamation-mark renderer.
        if (wagon.isCompletelyStuck()) {
            GameRendersList.getInstance().renderExclamationMark.renderMark(wagon.exclamationMark);
        }
    }


    private Storage3xTexture getWagonTexture(Wagon wagon) {
        // Empty is tested before full. A container that reports both gets the empty-wagon texture.
        if (wagon.mineralContainer.isEmpty()) return wagonTexture;
        if (wagon.mineralContainer.isFull()) return wagonFull;
        return wagonLoaded;
    }


    private void renderSingleRailway(Railway railway) {
        // Invisible railways are skipped before any texture lookup.
        if (!railway.isVisible()) return;

        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                getRailwayTexture(railway).getTexture(getCurrentZoomQuality()),
                railway.position.x,
                railway.position.y,
                size,
                railway.viewAngle
        );
    }


    private void renderSerif(Railway railway) {
        if (railway.isSingle()) return;


    }


    private Storage3xTexture getRailwayTexture(Railway railway) {
        // view types: 0 straight, 1 corner, 2 three-way cross, 3 four-way cross
        switch (railway.viewType) {
            case Railway.VIEW_TYPE_STRAIGHT:
                // A straight tile that is single uses its own texture in place of the plain
                // straight one.
                if (railway.isSingle()) return single;
                return straight;
            case Railway.VIEW_TYPE_CORNER:
                return corner;
            case Railway.VIEW_TYPE_THREE:
                return three;
            case Railway.VIEW_TYPE_FOUR:
                return four;
        }
        // An unknown view type is logged but not fatal. It falls back to the same single or
        // straight choice as a straight tile.
        System.out.println("Problem in RenderRailways.getRailwayTexture()");
        if (railway.isSingle()) return single;
        return straight;
    }


    @Override
    protected void disposeTextures() {

    }
}
