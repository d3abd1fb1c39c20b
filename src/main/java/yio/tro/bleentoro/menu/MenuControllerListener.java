/*
 * Callback given the pressed interface element, returning a boolean result.
 */
package yio.tro.bleentoro.menu;

import yio.tro.bleentoro.menu.elements.InterfaceElement;

public interface MenuControllerListener {
    boolean onButtonPressed(InterfaceElement interfaceElement);
}
