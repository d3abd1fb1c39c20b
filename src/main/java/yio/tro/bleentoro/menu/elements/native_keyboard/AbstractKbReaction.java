/*
 * Callback for text typed on a keyboard; subclasses decide what to do with it.
 */
package yio.tro.bleentoro.menu.elements.native_keyboard;

public abstract class AbstractKbReaction {

    public abstract void onInputFromKeyboardReceived(String inputText);

}
