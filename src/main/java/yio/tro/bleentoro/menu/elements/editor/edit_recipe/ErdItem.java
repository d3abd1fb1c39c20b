/*
 * Recipe dialog slot that follows the dialog's view position plus its delta, scales its drawn
 * radius by the appear factor, and advances selection only while canMoveSelection is set.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_recipe;

public class ErdItem extends AbstractDItem {

    EditRecipeDialog editRecipeDialog;


    public ErdItem(EditRecipeDialog editRecipeDialog) {
        super();
        this.editRecipeDialog = editRecipeDialog;
    }


    @Override
    void move() {
        if (canMoveSelection) selectionFactor.move();
        appearFactor.move();
        viewRadius = appearFactor.get() * radius;
        position.x = editRecipeDialog.getViewPosition().x + delta.x;
        position.y = editRecipeDialog.getViewPosition().y + delta.y;
    }
}
