/*
 * Indicator that plays out by itself: once its appear factor reaches 1, move starts the destroy
 * animation, so it shows briefly and fades with no outside call.
 */
package yio.tro.bleentoro.game.game_objects.objects.indicators;

import yio.tro.bleentoro.stuff.factor_yio.MovementType;

public class IndicatorUnmodifiable extends AbstractIndicator {


    @Override
    void move() {
        super.move();
        if (appearFactor.getValue() == 1) {
            if (!appearFactor.isInDestroyState()) {
                appearFactor.destroy(MovementType.lighty, 3);
            }
        }
    }


    @Override
    protected void launchAppearFactor() {
        appearFactor.appear(MovementType.inertia, 2);
    }
}
