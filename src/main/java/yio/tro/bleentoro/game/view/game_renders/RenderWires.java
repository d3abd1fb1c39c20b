/*
 * Draws every visible wire held by the objects layer's wire manager. Each wire is rotated to its
 * view angle and drawn at half the cell size. The texture is chosen first by whether the wire is
 * activated (on or off set) and then by its view type. The 3x storages come from the atlas, and
 * each draw picks the variant for the current zoom quality.
 */
package yio.tro.bleentoro.game.view.game_renders;

import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.game_objects.objects.wires.WiresManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderWires extends GameRender {

    private float size;
    private WiresManager wiresManager;
    /**
     * Each of the four view types has an on texture and an off texture.
     */
    private Storage3xTexture straightOn;
    private Storage3xTexture straightOff;
    private Storage3xTexture cornerOn;
    private Storage3xTexture cornerOff;
    private Storage3xTexture inter3_on;
    private Storage3xTexture inter3_off;
    private Storage3xTexture inter4_on;
    private Storage3xTexture inter4_off;


    @Override
    protected void loadTextures() {
        straightOn = new Storage3xTexture(atlasLoader, "wire_straight_on.png");
        straightOff = new Storage3xTexture(atlasLoader, "wire_straight_off.png");
        cornerOn = new Storage3xTexture(atlasLoader, "wire_corner_on.png");
        cornerOff = new Storage3xTexture(atlasLoader, "wire_corner_off.png");
        inter3_on = new Storage3xTexture(atlasLoader, "wire_intersection3_on.png");
        inter3_off = new Storage3xTexture(atlasLoader, "wire_intersection3_off.png");
        inter4_on = new Storage3xTexture(atlasLoader, "wire_intersection4_on.png");
        inter4_off = new Storage3xTexture(atlasLoader, "wire_intersection4_off.png");
    }


    @Override
    public void render() {
        wiresManager = gameController.objectsLayer.wiresManager;
        // The size is half the cell size, recomputed each frame so it follows the current cell
        // size.
        size = gameController.cellField.cellSize / 2;

        for (Wire wire : wiresManager.wires) {
            renderSingleWire(wire);
        }
    }


    private void renderSingleWire(Wire wire) {
        // Invisible wires are skipped before any texture lookup.
        if (!wire.isVisible()) return;

        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                getWireTexture(wire).getTexture(getCurrentZoomQuality()),
                wire.position.x,
                wire.position.y,
                size,
                wire.viewAngle
        );
    }


    private Storage3xTexture getWireTexture(Wire wire) {
        // view types: 0 straight, 1 corner, 2 three-way intersection, 3 four-way intersection
        if (wire.isActivated()) {
            switch (wire.viewType) {
                case Wire.VIEW_TYPE_STRAIGHT:
                    return straightOn;
                case Wire.VIEW_TYPE_CORNER:
                    return cornerOn;
                case Wire.VIEW_TYPE_THREE:
                    return inter3_on;
                case Wire.VIEW_TYPE_FOUR:
                    return inter4_on;
            }

            // An unknown view type is logged and drawn as a straight wire that keeps its on state.
            System.out.println("RenderWires.getWireTexture");
            return straightOn;
        } else {
            switch (wire.viewType) {
                case Wire.VIEW_TYPE_STRAIGHT:
                    return straightOff;
                case Wire.VIEW_TYPE_CORNER:
                    return cornerOff;
                case Wire.VIEW_TYPE_THREE:
                    return inter3_off;
                case Wire.VIEW_TYPE_FOUR:
                    return inter4_off;
            }

            // The same fallback applies in the off state, giving the straight off texture.
            System.out.println("RenderWires.getWireTexture");
            return straightOff;
        }
    }


    @Override
    protected void disposeTextures() {

    }
}
