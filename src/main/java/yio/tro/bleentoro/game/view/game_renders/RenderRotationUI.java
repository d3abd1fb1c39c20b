/*
 * Draws the rotation overlay of the rotate touch mode around its target object, only while that
 * mode reports itself visible. The main circle and clock points are faded by a blend of the appear
 * and selection factors. The selection circle and line are faded by the selection factor alone.
 * The batch alpha is then reset to full before the target building is drawn here. The four
 * textures are loaded and disposed by this renderer.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.touch_modes.TmRotate;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderRotationUI extends GameRender{


    private TextureRegion main;
    private TextureRegion item;
    private TextureRegion line;
    private TextureRegion selection;
    /**
     * For a screen width of 1000 the line is 5 units thick.
     */
    double lineThickness;
    private TmRotate tmRotate;
    private GameObject target;


    public RenderRotationUI() {
        lineThickness = 0.005 * GraphicsYio.width;
    }


    @Override
    protected void loadTextures() {
        main = GraphicsYio.loadTextureRegion("game/rotate/main.png", true);
        item = GraphicsYio.loadTextureRegion("game/rotate/item.png", true);
        line = GraphicsYio.loadTextureRegion("game/rotate/line.png", true);
        selection = GraphicsYio.loadTextureRegion("game/rotate/selection.png", true);
    }


    @Override
    public void render() {
        tmRotate = TouchMode.tmRotate;

        // The visibility check comes before the target is read, so a hidden overlay never touches
        // the target.
        if (!tmRotate.isVisible()) return;
        target = tmRotate.getTarget();
        // The alpha is 0.6 from appearing plus 0.4 from selection. Fully appeared and unselected
        // gives 0.6, and fully appeared and selected gives 1.0.
        GraphicsYio.setBatchAlpha(
                batchMovable,
                0.6 * tmRotate.appearFactor.get() + 0.4 * tmRotate.selectionFactor.get()
        );

        renderMain();
        renderClockPoints();

        // The selection circle and line fade in only with the selection factor. They are also
        // skipped when nothing is selected.
        GraphicsYio.setBatchAlpha(batchMovable, tmRotate.selectionFactor.get());
        renderSelection();
        renderLine();

        // Full alpha is restored before the target building is drawn, so the building is never
        // drawn translucent.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
        renderTarget();
    }


    @Override
    protected void disposeTextures() {
        main.getTexture().dispose();
        item.getTexture().dispose();
        line.getTexture().dispose();
        selection.getTexture().dispose();
    }


    private void renderTarget() {
        // The target is drawn here only while the touch mode's flag says it was removed from the
        // arrays.
        if (!tmRotate.isTargetRemovedFromArrays) return;

        // Only Building targets are drawn, with their main layer then their roof through the
        // building's own renderer. Other object types are not drawn here.
        if (target instanceof Building) {
            Building building = (Building) target;
            building.getGameRenderBuilding().renderMain((Building) target);
            building.getGameRenderBuilding().renderRoof((Building) target);
        }
    }


    private void renderClockPoints() {
        // Each clock point is drawn at the same size, taken from the touch mode.
        for (PointYio pointYio : tmRotate.clockPoints) {
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    item,
                    pointYio.x,
                    pointYio.y,
                    tmRotate.clockPointSize
            );
        }
    }


    private void renderSelection() {
        if (!tmRotate.selected) return;

        // The selection circle uses the same centre and radius as the main circle, so it covers it
        // exactly.
        GraphicsYio.drawFromCenter(
                batchMovable,
                selection,
                target.viewPosition.x,
                target.viewPosition.y,
                tmRotate.viewRadius
        );
    }


    private void renderLine() {
        if (!tmRotate.selected) return;

        GraphicsYio.drawLine(
                batchMovable,
                line,
                tmRotate.lineStart,
                tmRotate.lineFinish,
                lineThickness
        );
    }


    private void renderMain() {
        GraphicsYio.drawFromCenter(
                batchMovable,
                main,
                target.viewPosition.x,
                target.viewPosition.y,
                tmRotate.viewRadius
        );
    }
}
