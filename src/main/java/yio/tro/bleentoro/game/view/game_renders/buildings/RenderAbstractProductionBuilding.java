/*
 * Shared recipe overlay for production-building renderers, called by subclasses from their roof
 * pass. renderRecipe draws the recipe picture over recipePosition, fades it by the building's
 * recipeFactor and frames it with the separator texture.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.recipe.RecipeView;
import yio.tro.bleentoro.stuff.GraphicsYio;

public abstract class RenderAbstractProductionBuilding extends GameRenderBuilding{

    /**
     * Building, recipe and factor are stored in fields during one renderRecipe call so that
     * checkToRenderBorder can read them.
     */
    private AbstractProductionBuilding building;
    private TextureRegion separatorTexture;
    private float factor;
    private RecipeView recipeView;


    @Override
    protected void loadTextures() {
        separatorTexture = GraphicsYio.loadTextureRegion("menu/separator.png", true);
    }


    protected void renderRecipe(AbstractProductionBuilding building){
        if (!building.hasRecipe()) return;
        if (getCurrentZoomQuality() < 1) return;
        this.building = building;
        recipeView = this.building.recipeView;
        factor = this.building.recipeFactor.get();
        // Alpha is lowered only while the factor is below 1 and is reset to 1 at the end. For
        // example, a factor of 0.5 draws both the picture and its border at half opacity without
        // affecting later draws.
        if (factor < 1) GraphicsYio.setBatchAlpha(batchMovable, factor);
        GraphicsYio.drawByRectangle(batchMovable, recipeView.textureRegion, this.building.recipePosition);
        checkToRenderBorder();
        if (factor < 1) GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void checkToRenderBorder() {
        // The border is drawn only when getCurrentHorizontalNumber is 1 or less.
        if (building.getCurrentHorizontalNumber() > 1) return;

        GraphicsYio.renderBorder(batchMovable, separatorTexture, building.recipePosition, GraphicsYio.borderThickness / 2f);
    }
}
