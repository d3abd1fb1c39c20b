/*
 * Draws one exclamation-mark icon centered on a given mark's position, scaled by that mark's view
 * radius.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.railway.ExclamationMark;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderExclamationMark extends GameRender{

    private TextureRegion exclamation;


    @Override
    protected void loadTextures() {
        exclamation = GraphicsYio.loadTextureRegion("game/railway/exclamation_mark.png", true);
    }


    /**
     * The per-frame pass draws nothing, and marks appear only through calls to renderMark.
     */
    @Override
    public void render() {

    }


    public void renderMark(ExclamationMark exclamationMark) {
        GraphicsYio.drawFromCenter(batchMovable, exclamation, exclamationMark.position.x, exclamationMark.position.y, exclamationMark.getViewRadius());
    }


    @Override
    protected void disposeTextures() {
        exclamation.getTexture().dispose();
    }
}
