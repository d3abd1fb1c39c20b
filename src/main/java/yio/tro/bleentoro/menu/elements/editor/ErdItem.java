/*
 * Recipe dialog slot whose move places it at the dialog's view position plus its offset and scales
 * its drawn radius by the appear factor.
 */
package yio.tro.bleentoro.menu.elements.editor;

public class ErdItem extends AbstractDItem{

    EditRecipeDialog editRecipeDialog;


    public ErdItem(EditRecipeDialog editRecipeDialog) {
        this.editRecipeDialog = editRecipeDialog;
    }


    @Override
    void move() {
        if (canMoveSelection) {
            selectionFactor.move();
        }
        appearFactor.move();
        viewRadius = appearFactor.get() * radius;
        position.x = editRecipeDialog.getViewPosition().x + delta.x;
        position.y = editRecipeDialog.getViewPosition().y + delta.y;
    }
}
