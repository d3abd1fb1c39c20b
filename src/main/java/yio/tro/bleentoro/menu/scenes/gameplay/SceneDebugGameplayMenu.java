/*
 * Shows a gameplay debug menu for choosing which debug overlay to draw, kept in public static
 * boolean flags. Each overlay button calls beginReaction, which turns DebugFlags.renderDebug on
 * and clears every flag. The button then sets its own flag and calls endReaction to close the
 * scene, so at most one flag is true after a choice. The "Debug off" button only clears
 * renderDebug and closes, leaving the flags as they were.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.UiGroupYio;

public class SceneDebugGameplayMenu extends GameplaySceneYio{

    /**
     * Static, so the choice outlives this scene after destroy.
     */
    public static boolean simpleGraph, mineralWayGraph, fieldConnections, wagonInfo, liquids, splitterFilters, impulseWayGraph, groundCache, mineralsInfo, electricCircuit;
    private UiGroupYio uiGroupYio;


    /**
     * Clears all ten flags; beginReaction runs it before a button sets its own flag.
     */
    public void defaultValues() {
        simpleGraph = false;
        mineralWayGraph = false;
        fieldConnections = false;
        wagonInfo = false;
        liquids = false;
        splitterFilters = false;
        impulseWayGraph = false;
        groundCache = false;
        mineralsInfo = false;
        electricCircuit = false;
    }


    @Override
    protected void initialize() {
        initDefaultLabel(0.9, 0.3);
        // The label is the backdrop, and this group under it holds the column of buttons.
        uiGroupYio = uiFactory.getUiGroupYio().setParent(defaultLabel);
        // Skips beginReaction, so it turns drawing off but keeps whichever flag was last set.
        uiFactory.getButton()
                .setParent(uiGroupYio)
                .setSize(0.76, 0.05)
                .setBorder(false)
                .renderText("Debug off", BackgroundYio.gray)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        DebugFlags.renderDebug = false;
                        endReaction();
                    }
                });
        // Every overlay button repeats begin, set one flag, end; a new one needs a new static flag
        // and a reset line in defaultValues.
        addDebugButton("Mineral way graph", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                mineralWayGraph = true;
                endReaction();
            }
        });
        addDebugButton("Field connections", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                fieldConnections = true;
                endReaction();
            }
        });
        addDebugButton("Wagon info", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                wagonInfo = true;
                endReaction();
            }
        });
        addDebugButton("Simple graph", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                simpleGraph = true;
                endReaction();
            }
        });
        addDebugButton("Liquids", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                liquids = true;
                endReaction();
            }
        });
        addDebugButton("Splitter filters", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                splitterFilters = true;
                endReaction();
            }
        });
        addDebugButton("Impulse way graph", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                impulseWayGraph = true;
                endReaction();
            }
        });
        addDebugButton("Ground cache", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                groundCache = true;
                endReaction();
            }
        });
        addDebugButton("Minerals info", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                mineralsInfo = true;
                endReaction();
            }
        });
        addDebugButton("Electric circuit", new Reaction() {
            @Override
            protected void reaction() {
                beginReaction();
                electricCircuit = true;
                endReaction();
            }
        });
        // Runs after the last button is added, so the group is packed with all of them.
        uiGroupYio.packIntoParent(0.04);
    }


    private void addDebugButton(String name, Reaction reaction) {
        // Clones previousElement and aligns below it with a 0.005 gap, reusing the gray text
        // background.
        uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.005)
                .renderText(name, BackgroundYio.gray)
                .setReaction(reaction);
    }


    private void endReaction() {
        // Destroying the scene closes the menu after any choice.
        destroy();
    }


    private void beginReaction() {
        // Clearing the flags before the caller sets its own keeps the overlays exclusive.
        DebugFlags.renderDebug = true;
        defaultValues();
    }
}
