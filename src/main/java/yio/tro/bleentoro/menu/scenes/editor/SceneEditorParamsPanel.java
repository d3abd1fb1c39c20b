/*
 * Modal editor panel of buttons that each close the panel and then open another editor scene or
 * switch the game's touch mode; export and import instead run their manager first and close
 * afterwards. The "recipes" button is built directly on the downside label. Every later button
 * comes from addInnerButton, which clones the element created just before it and stacks the copy
 * beneath. Because of that, the order of the addInnerButton calls decides the layout and the
 * column each button lands in.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.campaign.levels.ClipboardImportManager;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneEditorParamsPanel extends ModalSceneYio{

    /**
     * Width of each button as a fraction of the screen. It also sets the side inset of both
     * columns: 0.5 - 0.45 gives an offset of 0.05.
     */
    private double innerButtonWidth;
    /**
     * Top offset of the first button in each column, reused when addInnerButton wraps to the right
     * column.
     */
    private double topOffset;


    @Override
    protected void initialize() {
        createDownsideLabel(0.5);
        initMetrics();
        // createInternals reads defaultLabel and both metrics, so the label and initMetrics must
        // come first.
        createInternals();
    }


    private void initMetrics() {
        innerButtonWidth = 0.45;
        topOffset = 0.03;
    }


    private void createInternals() {
        // Anchor button. Every addInnerButton call clones previousElement, so this button must
        // exist before them, and its size, parent and touch offset carry over to every later
        // button.
        uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(innerButtonWidth, 0.05)
                .alignTop(topOffset)
                .setTouchOffset(0.02)
                .alignLeft(0.5 - innerButtonWidth)
                .renderText("recipes", BackgroundYio.gray)
                .setBorder(false)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        destroy();
                        Scenes.chooseRecipe.create();
                        // The recipe holder is set only after the chooser has been created.
                        Scenes.chooseRecipe.setRecipeHolder(Scenes.editRecipe);
                    }
                });

        addInnerButton("minerals",  new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editMineralPermissions.create();
            }
        });

        addInnerButton("buildings", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editBuildingPermissions.create();
            }
        });

        addInnerButton("obstacles", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                gameController.setTouchMode(TouchMode.tmEditGround);
            }
        });

        addInnerButton("modifiable", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                gameController.setTouchMode(TouchMode.tmEditModifiable);
            }
        });

        addInnerButton("tasks", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editTasksPanel.create();
            }
        });

        addInnerButton("resources", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                gameController.setTouchMode(TouchMode.tmEditResources);
            }
        });

        addInnerButton("electricity", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editorElectricity.create();
            }
        });

        addInnerButton("other", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editorOther.create();
            }
        });

        addInnerButton("export", new Reaction() {
            @Override
            protected void reaction() {
                // Unlike the other buttons, export and import run their action before destroy().
                gameController.exportManager.perform();
                destroy();
            }
        });

        addInnerButton("import", new Reaction() {
            @Override
            protected void reaction() {
                ClipboardImportManager.getInstance().perform(gameController);
                destroy();
            }
        });

        addInnerButton("signal_table", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editLogicTable.create();
            }
        });

        addInnerButton("messages", new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editorMessages.create();
            }
        });
    }


    /**
     * Clones the previous element, places the copy 0.005 below it, and gives it the title key and
     * reaction. If the copy drops below the wrap threshold, it is moved to the top of the right
     * column.
     */
    private void addInnerButton(String titleKey, Reaction reaction) {
        ButtonYio newButton = uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.005)
                .renderText(titleKey, BackgroundYio.gray)
                .setReaction(reaction);

        // when the left column is full, continue in the right column
        if (newButton.getPosition().y < defaultLabel.getPosition().y + 0.1f*GraphicsYio.width) {
            // Later buttons clone this moved one, so they keep stacking down the right column. The
            // threshold is the label's y plus 0.1 of the screen width; for example, a 1000-wide
            // screen wraps once a button sits under label y + 100.
            newButton.alignRight(0.5 - innerButtonWidth);
            newButton.alignTop(topOffset);
        }
    }
}
