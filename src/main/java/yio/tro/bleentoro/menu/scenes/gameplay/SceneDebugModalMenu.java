/*
 * Debug menu listing one button per debug drawing mode, backed by public static flags that other
 * code can read without an instance. "Debug off" clears DebugFlags.renderDebug and closes the
 * scene. Every other button goes through beginReaction, which turns debug rendering on and clears
 * all ten flags, then sets its own flag and closes the scene, so after any such press exactly one
 * flag is true.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.UiGroupYio;

public class SceneDebugModalMenu extends ModalSceneYio {

    /**
     * Static, so the chosen mode is shared globally and outlives this scene; only defaultValues
     * and the button reactions below write them.
     */
    public static boolean mineralWayGraph;
    public static boolean fieldConnections;
    public static boolean wagonInfo;
    public static boolean simpleGraph;
    public static boolean liquids;
    public static boolean splitterFilters;
    public static boolean impulseWayGraph;
    public static boolean groundCache;
    public static boolean mineralsInfo;
    public static boolean electricCircuit;
    private UiGroupYio uiGroupYio;


    /**
     * Clears all ten flags; a new flag must be added here too, or it would stay on when another
     * mode is chosen.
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
        // The group is parented to a 0.9 by 0.3 label and is packed into it after every button
        // exists.
        createDefaultLabel(0.9, 0.3);
        uiGroupYio = uiFactory.getUiGroupYio().setParent(defaultLabel);

        // This first button is the template: each addDebugButton call clones previousElement, so
        // size and border carry down the list. It leaves the flags untouched and only switches
        // rendering off.
        uiFactory.getButton()
                .setParent(uiGroupYio).setSize(0.76, 0.05).setBorder(false)
                .renderText("Debug off", BackgroundYio.gray)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        DebugFlags.renderDebug = false;
                        endReaction();
                    }
                });

        // Each call stacks a new button 0.005 below the previous one, so the buttons appear in the
        // order they are added.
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

        // Runs once all eleven buttons are in the group, with a padding of 0.04.
        uiGroupYio.packIntoParent(0.04);
    }


    private void addDebugButton(String title, Reaction reaction) {
        uiFactory.getButton()
                .clone(previousElement).alignBottom(previousElement, 0.005)
                .renderText(title, BackgroundYio.gray)
                .setReaction(reaction);
    }


    private void endReaction() {
        destroy();
    }


    /**
     * The flags are cleared before a reaction sets its own one; reversing that order would wipe
     * the flag just chosen.
     */
    private void beginReaction() {
        DebugFlags.renderDebug = true;
        defaultValues();
    }
}
