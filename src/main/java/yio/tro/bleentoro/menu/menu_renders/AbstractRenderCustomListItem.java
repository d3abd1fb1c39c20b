package yio.tro.bleentoro.menu.menu_renders;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.customizable_list.AbstractCustomListItem;

/**
 * Draws one kind of row of a customizable list. RenderCustomizableList calls renderItem for each
 * visible row, inside the list's mask; the layers of an element are not used.
 */
public abstract class AbstractRenderCustomListItem extends RenderInterfaceElement {


    public abstract void renderItem(AbstractCustomListItem item);


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
