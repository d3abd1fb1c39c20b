/*
 * Bakes each ground block into off-screen textures. Background tiles, hole fills and shadows, hole
 * borders, faint markers on unmodifiable cells and resource icons are drawn into one frame buffer.
 * That drawing is cut out as the block's normal texture, then redrawn 1.5 and 3 times smaller as
 * its low and lowest textures. The work is spread over render steps. Step 0 gathers the inactive
 * cells, splits the block list into at most five consecutive index ranges and clears the buffer
 * cache; each step then renders one range. The current block, cached cell field and inactive-cell
 * list are shared fields read by every drawing helper, so step 0 must run first.
 */
package yio.tro.bleentoro.game.view.ground_cache;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class GroundCacheRenderer {
    GroundCacheManager groundCacheManager;
    private SpriteBatch batch;
    ArrayList<RectangleYio> backgroundPositions;
    private TextureRegion backgroundTexture;
    private FrameBufferYio frameBuffer;
    /**
     * Block currently being baked; set by renderBlock and read by the visibility tests and every
     * drawing helper.
     */
    private GroundBlock block;
    private int orthoWidth;
    private int orthoHeight;
    private CellField cellField;
    private TextureRegion holeBackground;
    private TextureRegion holeShadow;
    /**
     * Inactive cells of the whole field, rebuilt at step 0 and reused for every block until the
     * next step 0.
     */
    ArrayList<Cell> disabledCells;
    private float distance;
    private double angle;
    /**
     * Scratch points reused by renderBorderBetweenCells for each border it draws.
     */
    private PointYio pOne;
    private PointYio pTwo;
    private PointYio pCenter;
    private TextureRegion redPixel;
    /**
     * Index ranges into the block list, one per render step; entries come from poolSequences and
     * go back to it.
     */
    ArrayList<GcSequence> sequences;
    ObjectPoolYio<GcSequence> poolSequences;
    /**
     * Divisor for the block count in updateSequences, which makes the list split into at most this
     * many ranges.
     */
    public static final int STEP_NUMBER = 5;
    FbCacheManager fbCacheManager;


    public GroundCacheRenderer(GroundCacheManager groundCacheManager) {
        this.groundCacheManager = groundCacheManager;

        batch = new SpriteBatch();
        backgroundPositions = new ArrayList<>();
        disabledCells = new ArrayList<>();
        sequences = new ArrayList<>();

        fbCacheManager = new FbCacheManager();

        loadTextures();

        pOne = new PointYio();
        pTwo = new PointYio();
        pCenter = new PointYio();

        initPool();
    }


    private void initPool() {
        poolSequences = new ObjectPoolYio<GcSequence>() {
            @Override
            public GcSequence makeNewObject() {
                return new GcSequence();
            }
        };
    }


    void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("game/game_background.png", false);
        holeBackground = GraphicsYio.loadTextureRegion("game/holes/hole_background.png", false);
        holeShadow = GraphicsYio.loadTextureRegion("game/holes/hole_shadow.png", true);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
    }


    void renderArrayOfBlocks(ArrayList<GroundBlock>ebs, int currentStep) {
        if (currentStep == 0) {
            updateDisabledCells();
            updateSequences();
            fbCacheManager.clear();
        }

        // Steps past the last range do nothing, so with no blocks, or fewer ranges than steps, the
        // later steps return here.
        if (currentStep >= sequences.size()) return;
        GcSequence gcSequence = sequences.get(currentStep);
        for (int i = gcSequence.startIndex; i < gcSequence.endIndex; i++) {
            renderBlock(ebs.get(i));
        }
    }


    // splits the ground blocks into consecutive sequences, one per render step
    private void updateSequences() {
        clearSequences();
        int totalBlocks = groundCacheManager.groundBlocks.size();
        // Range length f is total / 5 + 1, so five ranges always cover every block: 12 blocks give
        // f = 3 and ranges [0,3), [3,6), [6,9), [9,12); 4 blocks give f = 1 and four one-block
        // ranges.
        int f = totalBlocks / STEP_NUMBER + 1;
        int i = 0;
        while (i < totalBlocks) {
            GcSequence gcSequence = poolSequences.getNext();
            gcSequence.startIndex = i;
            // The last range is clipped to the block count.
            gcSequence.endIndex = Math.min(totalBlocks, i + f);
            sequences.add(gcSequence);
            i = gcSequence.endIndex;
        }
    }


    private void clearSequences() {
        for (GcSequence gcSequence : sequences) {
            // Old ranges go back to the pool before the list is emptied, so getNext can hand them
            // out again.
            poolSequences.addWithCheck(gcSequence);
        }
        sequences.clear();
    }


    private void updateDisabledCells() {
        disabledCells.clear();
        // Caches the field for the drawing helpers, which read cellField without fetching it
        // again.
        cellField = getGameController().cellField;

        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.matrix[i][j];
                if (cell.active) continue;
                Yio.addByIterator(disabledCells, cell);
            }
        }
    }


    private void renderBlock(GroundBlock blockToRender) {
        block = blockToRender;

        // The normal texture must be finished first, since both smaller textures are drawn from
        // it.
        begin();
        renderInternals();
        end();

        renderLowTexture();
        renderLowestTexture();
    }


    private void renderLowTexture() {
        block.texture.setLowTexture(getScaledTexture(1.5f, fbCacheManager.getFrameBuffer(1)));
    }


    private void renderLowestTexture() {
        block.texture.setLowestTexture(getScaledTexture(3f, fbCacheManager.getFrameBuffer(0)));
    }


    /**
     * Draws the block's normal texture shrunk by scale into custom_fb at the origin and returns a
     * flipped region of the shrunk size; a 600 by 600 block gives 400 by 400 at scale 1.5 and 200
     * by 200 at scale 3.
     */
    private TextureRegion getScaledTexture(float scale, FrameBufferYio custom_fb) {
        custom_fb.begin();

        // setting up ortho
        Matrix4 ortho = new Matrix4();
        orthoWidth = (int) GraphicsYio.width;
        orthoHeight = (int) GraphicsYio.height;
        ortho.setToOrtho2D(0, 0, orthoWidth, orthoHeight);
        batch.setProjectionMatrix(ortho);

        int width = (int) (block.position.width / scale);
        int height = (int) (block.position.height / scale);

        batch.begin();
        // The quad is drawn one pixel larger in each direction than the region cut out below.
        batch.draw(block.texture.getNormal(), 0, 0, width + 1, height + 1);
        batch.end();

        Texture helpTexture = custom_fb.getColorBufferTexture();
        TextureRegion tr = new TextureRegion(helpTexture, 0, 0, width, height);
        // libGDX frame buffer color textures are stored upside down, so the region is flipped
        // vertically.
        tr.flip(false, true);

        custom_fb.end();

        return tr;
    }


    private void begin() {
        // Frame buffer 2 receives the full-size drawing of the block.
        frameBuffer = fbCacheManager.getFrameBuffer(2);
        frameBuffer.begin();
        // setting up ortho
        Matrix4 ortho = new Matrix4();
        orthoWidth = (int) GraphicsYio.width;
        orthoHeight = (int) GraphicsYio.height;
        // The projection covers a screen-sized area starting at the block's corner, so world
        // coordinates inside the block land at the buffer's origin.
        ortho.setToOrtho2D(block.position.x, block.position.y, orthoWidth, orthoHeight);
        batch.setProjectionMatrix(ortho);
    }


    private void renderInternals() {
        // Draw order sets the layering: background tiles first, then markers, hole fills, borders
        // and resource icons on top.
        batch.begin();
        renderBackgroundPositions();
        renderUnmodifiableCells();
        renderHoles();
        renderHoleBorders();
        renderResources();
        batch.end();
    }


    private void renderUnmodifiableCells() {
        // Markers are skipped in the editor mode and when the setting is off.
        if (getGameController().gameMode == GameMode.modeEditor) return;
        if (!SettingsManager.getInstance().showUnmodifiableCells) return;
        GraphicsYio.setBatchAlpha(batch, 0.08);
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.matrix[i][j];
                // Cells up to a tenth of the screen width outside the block still count as visible
                // here.
                if (!isCellVisible(cell, GraphicsYio.width * 0.1f)) continue;
                if (!cell.hasObject()) continue;
                if (!cell.active) continue;
                // Only active cells holding an object that is not modifiable get a red marker at
                // alpha 0.08.
                if (cell.getObject().isModifiable()) continue;
                GraphicsYio.drawByCircle(batch, redPixel, cell.viewPosition);
            }
        }
        // Alpha is reset so the later layers in the same batch draw opaque.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private GameController getGameController() {
        return groundCacheManager.gameView.gameController;
    }


    private void renderResources() {
        GraphicsYio.setBatchAlpha(batch, 0.5);
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.matrix[i][j];
                if (!isCellVisible(cell, GraphicsYio.width * 0.1f)) continue;

                if (cell.hasResource()) {
                    // Icon variant 2 of the resource type is centered in the cell, with a size
                    // argument of a quarter of the cell size, at half alpha.
                    GraphicsYio.drawFromCenter(batch, GameRendersList.getInstance().renderMinerals.getMineralTexture(cell.resourceType, 2),
                            cell.getPosition().x + cell.getSize() / 2, cell.getPosition().y + cell.getSize() / 2, cell.getSize() / 4);
                }
            }
        }
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderHoleBorders() {
        for (Cell cell : disabledCells) {
            if (!isCellVisible(cell, GraphicsYio.width * 0.1f)) continue;
            // Directions 0 to 3 are checked, and a border is drawn only toward each active
            // neighbour, outlining the edge of the hole.
            for (int i = 0; i < 4; i++) {
                if (hasActiveNeighbour(cell, i)) {
                    renderBorderBetweenCells(cell, cell.getAdjacentCell(i));
                }
            }
        }
    }


    // draws a line perpendicular to the segment between cell centers, through its middle
    private void renderBorderBetweenCells(Cell one, Cell two) {
        // Example: centers (5,5) and (15,5) give midpoint (10,5), angle 0 and distance 5, so the
        // endpoints land at (10,10) and (10,0), along the edge the two cells share.
        pOne.x = one.getPosition().x + one.getSize() / 2;
        pOne.y = one.getPosition().y + one.getSize() / 2;
        pTwo.x = two.getPosition().x + two.getSize() / 2;
        pTwo.y = two.getPosition().y + two.getSize() / 2;
        pCenter.x = (pOne.x + pTwo.x) / 2;
        pCenter.y = (pOne.y + pTwo.y) / 2;
        angle = pCenter.angleTo(pTwo);
        distance = pCenter.distanceTo(pTwo);
        pOne.setBy(pCenter);
        pOne.relocateRadial(distance, angle + Math.PI / 2);
        pTwo.setBy(pCenter);
        pTwo.relocateRadial(distance, angle - Math.PI / 2);
        GraphicsYio.drawLine(batch, groundCacheManager.gameView.blackPixel, pOne, pTwo, GraphicsYio.borderThickness * 2);
    }


    private boolean hasActiveNeighbour(Cell cell, int i) {
        Cell neighbour = cell.getAdjacentCell(i);
        // A missing neighbour at the field edge counts as inactive.
        return neighbour != null && neighbour.active;
    }


    /**
     * Inactive cells whose direction-0 neighbour is active get the shadow texture, and the others
     * get the plain hole texture; all plain fills are drawn before any shadow.
     */
    private void renderHoles() {
        for (Cell cell : disabledCells) {
            if (!isCellVisible(cell, 0)) continue;
            if (hasActiveNeighbour(cell, 0)) continue;
            batch.draw(holeBackground, cell.getPosition().x, cell.getPosition().y, cell.getSize(), cell.getSize());
        }
        for (Cell cell : disabledCells) {
            if (!isCellVisible(cell, 0)) continue;
            if (!hasActiveNeighbour(cell, 0)) continue;
            batch.draw(holeShadow, cell.getPosition().x, cell.getPosition().y, cell.getSize(), cell.getSize());
        }
    }


    /**
     * Overlap test of the cell's square against the block rectangle grown by offset on every side;
     * touching edges count as visible.
     */
    private boolean isCellVisible(Cell cell, float offset) {
        if (cell.getPosition().x > block.position.x + block.position.width + offset) return false;
        if (cell.getPosition().x + cell.getSize() < block.position.x - offset) return false;
        if (cell.getPosition().y > block.position.y + block.position.height + offset) return false;
        if (cell.getPosition().y + cell.getSize() < block.position.y - offset) return false;
        return true;
    }


    private void renderBackgroundPositions() {
        for (RectangleYio backgroundPosition : backgroundPositions) {
            if (!isBpVisible(backgroundPosition)) continue;
            GraphicsYio.drawByRectangle(batch, backgroundTexture, backgroundPosition);
        }
    }


    /**
     * Same overlap test for a background tile, with no margin.
     */
    private boolean isBpVisible(RectangleYio backgroundPosition) {
        if (backgroundPosition.x + backgroundPosition.width < block.position.x) return false;
        if (backgroundPosition.x > block.position.x + block.position.width) return false;
        if (backgroundPosition.y + backgroundPosition.height < block.position.y) return false;
        if (backgroundPosition.y > block.position.y + block.position.height) return false;
        return true;
    }


    /**
     * Lays out a square grid of ENERGY_BLOCK_SIZE by ENERGY_BLOCK_SIZE tiles, each one screen
     * width wide and 1.5 screen widths tall; at width 720, tile (2,1) sits at (1440,1080) with
     * size 720 by 1080.
     */
    void initBackgroundPositions(int ENERGY_BLOCK_SIZE) {
        double size = GraphicsYio.width;
        double k = size * 1.5;
        backgroundPositions.clear();
        for (int i = 0; i < ENERGY_BLOCK_SIZE; i++) {
            for (int j = 0; j < ENERGY_BLOCK_SIZE; j++) {
                RectangleYio rectangleYio = new RectangleYio();
                rectangleYio.set(i * size, j * k, size, k);
                backgroundPositions.add(rectangleYio);
            }
        }
    }


    /**
     * Cuts a block-sized region from frame buffer 2's color texture, stores it as the normal
     * texture, then flips it vertically for the same reason as in getScaledTexture.
     */
    private void end() {
        Texture helpTexture = frameBuffer.getColorBufferTexture();
        TextureRegion tr = new TextureRegion(helpTexture,
                0, 0,
                (int) block.position.width, (int) block.position.height);
        block.texture.setNormalTexture(tr);

        tr.flip(false, true);

        frameBuffer.end();
    }
}
