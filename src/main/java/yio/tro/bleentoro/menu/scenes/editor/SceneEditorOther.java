/*
 * Modal editor menu of one-off level tools: auto recipes, floor removal and fill, recipe shuffling
 * and random recipes, plus two buttons present only when their debug flags are set. The first
 * button is built explicitly at the top of the bottom label; every later one is made by
 * addInnerButton, which copies the previous element and stacks it just below, so buttons appear in
 * the order they are added.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.variations.VariationsManager;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditorOther extends ModalSceneYio {

    @Override
    protected void initialize() {
        createDownsideLabel(0.5);
        createInternals();
    }


    private void createInternals() {
        ButtonYio label = uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.85, 0.05)
                .alignTop(0.03)
                .setTouchOffset(0.02)
                .centerHorizontal();
        label.renderText("auto_recipes", BackgroundYio.gray);
        label.setBorder(false);
        label.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                SceneEditorOther.this.destroy();
                gameController.objectsLayer.recipeManager.applyAutoRecipes();
            }
        });

        addInnerButton("remove_floor", new Reaction() {
            @Override
            protected void reaction() {
                gameController.cellField.removeFloor();
                SceneEditorOther.this.destroy();
            }
        });

        addInnerButton("fill_floor", new Reaction() {
            @Override
            protected void reaction() {
                // Switches to the tmFillFloor touch mode rather than filling anything at once.
                gameController.setTouchMode(TouchMode.tmFillFloor);
                SceneEditorOther.this.destroy();
            }
        });

        addInnerButton("mix_recipes", new Reaction() {
            @Override
            protected void reaction() {
                gameController.objectsLayer.recipeManager.randomizeOrder();
                SceneEditorOther.this.destroy();
            }
        });

        addInnerButton("add_random_recipes", new Reaction() {
            @Override
            protected void reaction() {
                // Adds six recipes per press and leaves the panel open, with a notification as the
                // only feedback, so it can be pressed repeatedly.
                gameController.objectsLayer.recipeManager.addRandomRecipes(6);
                Scenes.notification.show("added_random_recipes");
            }
        });

        // Debug-only buttons; when a flag is off, the next button stacks directly under the
        // previous one with no gap left.
        if (DebugFlags.variations){
            addInnerButton("Variations", new Reaction() {
                @Override
                protected void reaction() {
                    // A fresh VariationsManager is built on every press, and the panel stays open.
                    VariationsManager variationsManager = new VariationsManager();
                    variationsManager.perform();
                }
            });
        }

        if (DebugFlags.logicTablePickerEnabled) {
            addInnerButton("Pick logic table", new Reaction() {
                @Override
                protected void reaction() {
                    gameController.objectsLayer.logicTableManager.picker.execute();
                    SceneEditorOther.this.destroy();
                }
            });
        }
    }


    /**
     * Copies previousElement and places the new button 0.005 below it, so each call extends the
     * column under the last button made.
     */
    private void addInnerButton(String key, Reaction reaction) {
        ButtonYio button = uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.005);
        button.renderText(key, BackgroundYio.gray);
        button.setReaction(reaction);
    }

}
