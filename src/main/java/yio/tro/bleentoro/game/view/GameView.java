/*
 * Draws the game world through a camera-projected sprite batch and plays a scaling, fading
 * transition whenever the view appears or is removed. As a loading listener, it rebuilds ground
 * cache textures on each expensive loading step, starts the appear animation on step 4, and resets
 * zoom quality and thresholds when level creation ends. While appearFactor is between 0.01 and 1,
 * a snapshot of the scene captured in a frame buffer is drawn instead of the live scene. Layer
 * order is fixed in renderInternals, so later renderers paint over earlier ones.
 */
package yio.tro.bleentoro.game.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.loading.LoadingListener;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.ground_cache.GroundBlock;
import yio.tro.bleentoro.game.view.ground_cache.GroundCacheManager;
import yio.tro.bleentoro.stuff.AtlasLoader;
import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class GameView implements LoadingListener{


    /**
     * Controls what render draws: nothing below 0.01, the snapshot transition below 1, and the
     * full live scene at exactly 1.
     */
    public FactorYio appearFactor;
    public AtlasLoader atlasLoader;
    FrameBuffer frameBuffer;
    /**
     * Holds the frame buffer's colour texture; flipped vertically because libGDX frame buffer
     * textures are stored upside down relative to batch drawing.
     */
    TextureRegion animationTextureRegion;
    public OrthographicCamera orthoCam;
    /**
     * batchMovable draws in world coordinates through orthoCam; batchSolid is the game's shared
     * batch and draws in screen pixels.
     */
    public SpriteBatch batchMovable, batchSolid;
    public int w, h;
    public GroundCacheManager groundCacheManager;
    /**
     * Index passed to the ground block textures: 2 when tracker zoom is below zoomLevelOne, 1 when
     * it is below zoomLevelTwo, otherwise 0.
     */
    public int currentZoomQuality;
    double zoomLevelOne, zoomLevelTwo;
    public GameController gameController;
    public TextureRegion whitePixel;
    public TextureRegion blackPixel;
    YioGdxGame yioGdxGame;


    public GameView(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        gameController = yioGdxGame.gameController;
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
        appearFactor = new FactorYio();
        // Screen-sized buffer with no alpha channel, so each snapshot is first filled with black
        // in updateAnimationTexture.
        frameBuffer = FrameBufferYio.getInstance(
                Pixmap.Format.RGB565,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                true
        );
        animationTextureRegion = new TextureRegion(frameBuffer.getColorBufferTexture());
        animationTextureRegion.flip(false, true);
        batchMovable = new SpriteBatch();
        batchSolid = yioGdxGame.batch;
        groundCacheManager = new GroundCacheManager(this);
        createOrthoCam();
        loadTextures();
        initAtlas();
        // Runs after the textures and atlas are set, so the renderers receive a fully set up view.
        GameRendersList.getInstance().updateGameRenders(this);
    }


    public void createOrthoCam() {
        orthoCam = new OrthographicCamera(yioGdxGame.w, yioGdxGame.h);
        // Centring on half the viewport puts the world origin at the screen's bottom-left corner.
        orthoCam.position.set(orthoCam.viewportWidth / 2, orthoCam.viewportHeight / 2, 0);
        updateCam();
    }


    void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white.png", false);
    }


    private void initAtlas() {
        atlasLoader = new AtlasLoader(
                "atlas/atlas_texture.png",
                "atlas/atlas_structure.txt",
                true
        );
    }


    public void updateCam() {
        orthoCam.update();
        // Needed after any camera move or zoom; otherwise batchMovable keeps drawing with the old
        // projection.
        batchMovable.setProjectionMatrix(orthoCam.combined);
    }


    public void defaultValues() {
        currentZoomQuality = 1;
    }


    public void appear() {
        // Begins just above the 0.01 cutoff in render, so the transition is visible from its first
        // frame.
        appearFactor.setValues(0.02, 0);
        appearFactor.appear(6, 1.3);
        // Captures the current scene so the zoom-in animation shows the level as it is now.
        updateAnimationTexture();
    }


    public void forceAppear() {
        appearFactor.setValues(1, 0);
        appearFactor.stop();
    }


    public void destroy() {
        // A view that is already hidden gets no destroy animation and no new snapshot.
        if (appearFactor.get() == 0) return;
        appearFactor.destroy(1, 5);
        updateAnimationTexture();
    }


    public void updateAnimationTexture() {
        frameBuffer.begin();
        batchSolid.begin();
        // Clears the buffer to black before drawing the scene, so nothing from the previous
        // snapshot shows through.
        batchSolid.draw(blackPixel, 0, 0, w, h);
        batchSolid.end();
        renderInternals();
        frameBuffer.end();
    }


    public void onPause() {
        GameRender.disposeAllTextures();
    }


    public void onResume() {
        GameRender.updateAllTextures();
    }


    /**
     * Draw order sets the layering: background first, then world layers, buildings and roofs,
     * overlays, the touch mode's render, and debug layers last.
     */
    public void renderInternals() {
        batchMovable.begin();
        renderBackground();
        GameRendersList glArrow = GameRendersList.getInstance();
        glArrow.renderHighlightedResources.render();
        glArrow.renderPollution.render();
        glArrow.renderSelection.render();
        glArrow.renderBeltsInBuildMode.render();
        glArrow.renderBeltsInActionMode.render();
        glArrow.renderRailwaySystem.render();
        glArrow.renderPipes.render();
        glArrow.renderTmAddPath.render();
        glArrow.renderTmUnderBelt.render();
        glArrow.renderWires.render();
        glArrow.renderMinerals.render();
        glArrow.renderBuildings.render();
        // Roofs are drawn only after every building body, so no later building covers an earlier
        // roof.
        glArrow.renderBuildings.renderRoofs();
        glArrow.renderIndicators.render();
        glArrow.renderDrones.render();
        glArrow.renderConstructionPlan.render();
        glArrow.renderBuildingWagon.render();
        glArrow.renderRotationUI.render();
        renderCurrentTouchMode();
        renderDebug();
        batchMovable.end();
    }


    /**
     * A reduced layer set for clipboard images: pollution, selection, minerals, drones,
     * indicators, touch mode and debug are all left out.
     */
    public void renderForClipboard() {
        batchMovable.begin();
        renderBackground();
        GameRendersList glArrow = GameRendersList.getInstance();
        glArrow.renderHighlightedResources.render();
        glArrow.renderBeltsInBuildMode.render();
        glArrow.renderRailwaySystem.render();
        glArrow.renderPipes.render();
        glArrow.renderWires.render();
        glArrow.renderBuildings.render();
        glArrow.renderBuildings.renderRoofs();
        batchMovable.end();
    }


    private void renderCurrentTouchMode() {
        GameRender gm = gameController.touchMode.getRender();
        // Touch modes that return no render draw nothing extra.
        if (gm == null) return;
        gm.render();
    }


    private void renderDebug() {
        if (!DebugFlags.renderDebug) return;
        GameRendersList glArrow = GameRendersList.getInstance();
        glArrow.renderSimpleGraph.render();
        glArrow.renderWayGraph.render();
        glArrow.renderFieldConnections.render();
        glArrow.renderWagonInfo.render();
        glArrow.renderDebugLiquids.render();
        glArrow.renderDebugSplitterFilters.render();
        glArrow.renderImpulseWayGraph.render();
        glArrow.renderDebugCacheBounds.render();
        glArrow.renderDebugMineralsInfo.render();
        glArrow.renderDebugElectricCircuit.render();
    }


    private void renderBackground() {
        for (GroundBlock groundBlock : groundCacheManager.groundBlocks) {
            // Skips ground blocks outside the camera frame (margin 0), so only visible cache
            // textures are drawn.
            if (!gameController.cameraController.isRectInViewFrame(groundBlock.position, 0)) {
                continue;
            }
            GraphicsYio.drawByRectangle(
                    batchMovable,
                    groundBlock.texture.getTexture(currentZoomQuality),
                    groundBlock.position
            );
        }
    }


    public void onLevelSizeSet(int levelSize) {
        groundCacheManager.onLevelSizeSet(levelSize);
    }


    public void render() {
        if (appearFactor.get() < 0.01) return;
        if (appearFactor.get() < 1) {
            renderTransitionFrame();
            return;
        }
        // With the background hidden, no black fill is drawn and the world is drawn straight over
        // the existing frame contents.
        if (gameController.backgroundVisible) {
            batchSolid.begin();
            batchSolid.draw(blackPixel, 0, 0, w, h);
            batchSolid.end();
        }
        renderInternals();
    }


    void renderTransitionFrame() {
        batchSolid.begin();
        Color color = batchSolid.getColor();
        float alpha = color.a;
        // w and h are ints, so halving truncates; for w = 1081, halfW is 540.
        float halfW = w / 2;
        float halfH = h / 2;
        // Example: factor 0.5 on a 1080x1920 screen gives dw = 270 and dh = 480, so a 540x960 quad
        // is drawn at (270, 480), centred on the screen.
        float dw = appearFactor.get() * halfW;
        float dh = appearFactor.get() * halfH;
        // The factor also serves as alpha, so the snapshot grows and fades in together; the
        // original alpha is put back before end.
        batchSolid.setColor(color.r, color.g, color.b, appearFactor.get());
        batchSolid.draw(
                animationTextureRegion,
                halfW - dw,
                halfH - dh,
                2 * dw,
                2 * dh
        );
        batchSolid.setColor(color.r, color.g, color.b, alpha);
        batchSolid.end();
    }


    public void moveInsideStuff() {
        // Example: with thresholds 0.8 and 1.5, zoom 0.5 gives quality 2, zoom 1.0 gives 1, and
        // zoom 2.0 gives 0.
        if (gameController.getTrackerZoom() < zoomLevelOne) {
            currentZoomQuality = 2;
        } else if (gameController.getTrackerZoom() < zoomLevelTwo) {
            currentZoomQuality = 1;
        } else {
            currentZoomQuality = 0;
        }
    }


    public void setZoomLevels(double[][] zoomValues, LevelSize levelSize) {
        // One row per level size, indexed by ordinal; column 0 is the first threshold and column 1
        // the second.
        zoomLevelOne = zoomValues[levelSize.ordinal()][0];
        zoomLevelTwo = zoomValues[levelSize.ordinal()][1];
    }


    public void moveFactors() {
        appearFactor.move();
    }


    public boolean coversAllScreen() {
        // Exact comparison, so this holds only once the factor reaches exactly 1, as forceAppear
        // sets it.
        return appearFactor.get() == 1;
    }


    public boolean isInMotion() {
        // False both when fully hidden and when fully shown, which are the only two states render
        // treats as stable.
        return appearFactor.get() > 0 && appearFactor.get() < 1;
    }


    @Override
    public void onLevelCreationEnd() {
        defaultValues();
        setZoomLevels(gameController.cameraController.getZoomValues(), gameController.initialLevelSize);
    }


    @Override
    public void makeExpensiveLoadingStep(int stepNumber) {
        groundCacheManager.updateTextures(stepNumber);
        // The appear animation, and its snapshot, starts once loading reaches step 4.
        if (stepNumber == 4) {
            appear();
        }
    }
}
