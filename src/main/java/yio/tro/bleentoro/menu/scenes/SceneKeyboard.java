/*
 * Modal scene holding a native keyboard element across the bottom of the screen. Each time it
 * appears, the keyboard is raised above other elements and its value is reset to a single space,
 * so callers set the reaction and any other starting value afterwards. Both setters do nothing
 * before initialize has created the element.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.native_keyboard.AbstractKbReaction;
import yio.tro.bleentoro.menu.elements.native_keyboard.NativeKeyboardElement;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneKeyboard extends ModalSceneYio {

    public NativeKeyboardElement nativeKeyboardElement;


    @Override
    protected void initialize() {

        // native keyboard
        nativeKeyboardElement = uiFactory.getNativeKeyboardElement()
                .setSize(1, 0.3)
                .centerHorizontal()
                .alignBottom()
                .setAnimation(AnimationYio.down);
    }


    @Override
    protected void onAppear() {
        forceElementToTop(nativeKeyboardElement);
        // Clears text left from the last use; a value set before onAppear runs is replaced here.
        setValue(" ");
    }


    public void setReaction(AbstractKbReaction reaction) {
        if (nativeKeyboardElement == null) return;
        nativeKeyboardElement.setReaction(reaction);
    }


    public void setValue(String value) {
        if (nativeKeyboardElement == null) return;
        nativeKeyboardElement.setValue(value);
    }

}
