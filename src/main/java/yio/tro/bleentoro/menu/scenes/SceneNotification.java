package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.elements.NotificationElement;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

/**
 * A short message in a strip at the top of the screen, over whatever is shown. The strip hides
 * itself after a moment.
 */
public class SceneNotification extends ModalSceneYio {

    public NotificationElement notificationElement;


    @Override
    protected void initialize() {
        notificationElement = uiFactory.getNotificationElement();
    }


    /**
     * Takes a language key or a plain text.
     */
    public void show(String message) {
        create();
        forceElementsToTop();
        notificationElement.setMessage(message);
    }
}
