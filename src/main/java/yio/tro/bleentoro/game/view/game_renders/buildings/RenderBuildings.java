/*
 * Walks the object layer's building list and passes each visible building to that building's own
 * renderer. render runs the main pass and renderRoofs the roof pass. When renderRoofs runs after
 * render, the roof pieces of every building land on top of the bodies.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderBuildings extends GameRender{


    public void renderRoofs(){
        for (Building building : gameController.objectsLayer.buildings){
            if (!building.isVisible()) continue;
            building.getGameRenderBuilding().renderRoof(building);
        }
    }


    @Override
    protected void loadTextures() {

    }


    @Override
    public void render() {
        for (Building building : gameController.objectsLayer.buildings){
            if (!building.isVisible()) continue;
            building.getGameRenderBuilding().renderMain(building);
        }
    }


    /**
     * Draws a black dot at the building's logical position, sized by 0.003 of the screen width.
     */
    private void renderCenterPoint(Building building){
        GraphicsYio.drawFromCenter(
                batchMovable,
                gameView.blackPixel,
                building.getPosition().x, building.getPosition().y,
                0.003 * GraphicsYio.width
        );
    }


    @Override
    protected void disposeTextures() {

    }
}
