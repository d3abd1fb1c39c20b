/*
 * Shows a full-screen loading view with its own appear and destroy parameters, not drawn over the
 * game view. Once creation ends, the base class's onEndCreation runs and then the scene's elements
 * are forced to the top.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.elements.LoadingScreenView;

public class SceneLoadingScreen extends SceneYio {

    public LoadingScreenView loadingScreenView;


    @Override
    protected void initialize() {
        setBackground(4);

        loadingScreenView = uiFactory.getLoadingScreen()
                .setSize(1,1)
                .setAppearParameters(6, 1.5)
                .setDestroyParameters(6, 2)
                .setOnTopOfGameView(false);
    }


    @Override
    protected void onEndCreation() {
        super.onEndCreation();
        // Runs after super.onEndCreation so the loading view is raised above elements shown
        // earlier.
        forceElementsToTop();
    }

}
