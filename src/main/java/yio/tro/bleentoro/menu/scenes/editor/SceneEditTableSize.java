/*
 * Modal with two sliders that set the number of columns and rows of the logic table. Slider
 * indexes start at 0 while counts start at 1. loadValues subtracts 1 when the scene appears,
 * applyValues adds 1 when it is destroyed, and both labels display index + 1. The close button
 * destroys this scene and reopens the logic table editor.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LogicTableManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditTableSize extends ModalSceneYio{

    private SliderYio sliderColumns;
    private SliderYio sliderRows;


    @Override
    protected void initialize() {
        createDownsideLabel(0.4);
        defaultLabel.cleatText().renderText("table_size", 6);

        // Replaces the default close behavior so that closing returns to the logic table editor.
        closeButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                Scenes.editLogicTable.create();
            }
        });

        // Columns are created first because the rows slider aligns itself below the previously
        // created element.
        createSliderColumns();
        createSliderRows();
    }


    @Override
    protected void onAppear() {
        // The superclass step runs first, then the sliders are placed from the manager's current
        // sizes.
        super.onAppear();
        loadValues();
    }


    @Override
    protected void onDestroy() {
        // Sizes are applied when the scene is destroyed, not on each slider move.
        super.onDestroy();
        applyValues();
    }


    private void applyValues() {
        LogicTableManager logicTableManager = getLogicTableManager();
        // Index 2 on the columns slider gives 3 columns; the same +1 applies to rows.
        logicTableManager.applyColumnsNumber(sliderColumns.getCurrentRunnerIndex() + 1);
        logicTableManager.applyRowsNumber(sliderRows.getCurrentRunnerIndex() + 1);
    }


    private void loadValues() {
        LogicTableManager logicTableManager = getLogicTableManager();
        // The reverse of applyValues: a table with 4 rows puts the rows runner on index 3.
        sliderColumns.setCurrentRunnerIndex(logicTableManager.getColumnsNumber() - 1);
        sliderRows.setCurrentRunnerIndex(logicTableManager.getRowsNumber() - 1);
    }


    private LogicTableManager getLogicTableManager() {
        return menuControllerYio.yioGdxGame.gameController.objectsLayer.logicTableManager;
    }


    private void createSliderRows() {
        sliderRows = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .alignBottom(previousElement, 0.02)
                .centerHorizontal()
                .setName("rows")
                .setSolidWidth(true)
                .setValues(1, 5);

        sliderRows.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // Shows the count, not the index, e.g. index 0 displays as 1.
                return "" + (sliderYio.getCurrentRunnerIndex() + 1);
            }
        });
    }


    private void createSliderColumns() {
        sliderColumns = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .alignTop(0.1)
                .centerHorizontal()
                .setName("columns")
                .setSolidWidth(true)
                .setValues(1, 4);

        sliderColumns.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                return "" + (sliderYio.getCurrentRunnerIndex() + 1);
            }
        });
    }
}
