/*
 * Holds one ground tile's rectangle and its texture storage, both created empty together with the
 * block.
 */
package yio.tro.bleentoro.game.view.ground_cache;

import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class GroundBlock {

    public RectangleYio position;
    public Storage3xTexture texture;


    public GroundBlock() {
        position = new RectangleYio();
        texture = new Storage3xTexture();
    }
}
