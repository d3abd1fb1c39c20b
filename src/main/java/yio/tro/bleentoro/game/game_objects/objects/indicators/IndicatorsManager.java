/*
 * Keeps the list of indicators drawn over cells, with one object pool per indicator type. The show
 * methods take an indicator from the matching pool, add it to the list and make it appear on a
 * cell; hideInactive only starts destroy animations, and move advances just the visible ones.
 * Indicators stay in the list until level creation ends or build mode starts, when each one goes
 * back to its pool and the list is emptied. The constructor registers with the loading manager and
 * the game controller's mode listeners so those callbacks arrive.
 */
package yio.tro.bleentoro.game.game_objects.objects.indicators;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidConverter;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.loading.LoadingListener;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class IndicatorsManager implements LoadingListener, ActionModeListener {


    ObjectsLayer objectsLayer;
    public ArrayList<AbstractIndicator> indicators;
    ObjectPoolYio<IndicatorBrokenMixer> poolBrokenMixers;
    ObjectPoolYio<IndicatorUnmodifiable> poolUnmodifiables;
    ObjectPoolYio<IndicatorInactive> poolInactives;


    public IndicatorsManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        objectsLayer.gameController.yioGdxGame.loadingManager.addListener(this);
        objectsLayer.gameController.addModeListener(this);
        indicators = new ArrayList<>();
        initPools();
    }


    private void initPools() {
        poolBrokenMixers = new ObjectPoolYio<IndicatorBrokenMixer>() {
            @Override
            public IndicatorBrokenMixer makeNewObject() {
                return new IndicatorBrokenMixer();
            }
        };
        poolUnmodifiables = new ObjectPoolYio<IndicatorUnmodifiable>() {
            @Override
            public IndicatorUnmodifiable makeNewObject() {
                return new IndicatorUnmodifiable();
            }
        };
        poolInactives = new ObjectPoolYio<IndicatorInactive>() {
            @Override
            public IndicatorInactive makeNewObject() {
                return new IndicatorInactive();
            }
        };
    }


    public void showUnmodifiable(Cell cell) {
        IndicatorUnmodifiable indicator = poolUnmodifiables.getNext();
        Yio.addByIterator(indicators, indicator);
        indicator.appear(cell);
    }


    /**
     * The mineral type comes from the impulse's liquid type and is stored after appear, which
     * leaves that field alone.
     */
    public void showBrokenMixer(LiquidImpulse liquidImpulse) {
        Cell cell = liquidImpulse.wayPoint.cell;
        IndicatorBrokenMixer indicator = poolBrokenMixers.getNext();
        Yio.addByIterator(indicators, indicator);
        indicator.appear(cell);
        indicator.setFakeMineralType(LiquidConverter.convertLiquidToFakeMineral(liquidImpulse.liquid.type));
    }


    /**
     * Adds one indicator per connected cell, so a building on four cells adds four entries, and a
     * second call for the same building adds them again.
     */
    public void showInactive(Building building) {
        for (Cell cell : building.getConnectedCells()) {
            IndicatorInactive indicator = poolInactives.getNext();
            Yio.addByIterator(indicators, indicator);
            indicator.appear(cell);
        }
    }


    /**
     * Matches by the cell each indicator was shown on; matched ones are only set to destroy and
     * stay in the list until clearIndicators.
     */
    public void hideInactive(Building building) {
        for (AbstractIndicator indicator : indicators) {
            if (!(indicator instanceof IndicatorInactive)) continue;
            IndicatorInactive indicatorInactive = (IndicatorInactive) indicator;
            if (!building.getConnectedCells().contains(indicatorInactive.cell)) continue;
            indicatorInactive.destroy();
        }
    }


    /**
     * Indicators that are neither appearing nor above factor zero are skipped.
     */
    public void move() {
        for (AbstractIndicator indicator : indicators) {
            if (!indicator.isVisible()) continue;
            indicator.move();
        }
    }


    @Override
    public void makeExpensiveLoadingStep(int loadingIteration) {

    }


    @Override
    public void onLevelCreationEnd() {
        clearIndicators();
    }


    @Override
    public void onApplyBuildMode() {
        clearIndicators();
    }


    /**
     * Each indicator is handed to the pool of its own type through addWithCheck before the list is
     * emptied, so later show calls can reuse it.
     */
    private void clearIndicators() {
        for (AbstractIndicator indicator : indicators) {
            if (indicator instanceof IndicatorBrokenMixer) {
                poolBrokenMixers.addWithCheck((IndicatorBrokenMixer) indicator);
            }
            if (indicator instanceof IndicatorUnmodifiable) {
                poolUnmodifiables.addWithCheck((IndicatorUnmodifiable) indicator);
            }
            if (indicator instanceof IndicatorInactive) {
                poolInactives.addWithCheck((IndicatorInactive) indicator);
            }
        }
        indicators.clear();
    }


    @Override
    public void onApplyActionModePhaseOne() {

    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {

    }
}
