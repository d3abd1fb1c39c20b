/*
 * Sends idle wagons to random rails at intervals set by a RepeatYio created with 30. Each call to
 * move advances the repeat, and each firing sends every wagon that is not moving to a randomly
 * chosen rail, preferring dead-end rails.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.stuff.RepeatYio;

public class RandomWayRepeater {

    RepeatYio<RandomWayRepeater> repeatFindWay;
    RailwayModel railwayModel;


    public RandomWayRepeater(RailwayModel railwayModel) {
        this.railwayModel = railwayModel;

        repeatFindWay = new RepeatYio<RandomWayRepeater>(this, 30) {

            @Override
            public void performAction() {
                parent.findRandomWay();
            }
        };
    }


    private void findRandomWay() {
        // The empty-rails check matters because nextInt throws for a bound of 0.
        if (railwayModel.wagons.size() == 0) return;
        if (railwayModel.railways.size() == 0) return;

        for (Wagon wagon : railwayModel.wagons) {
            if (wagon.isMoving()) continue; // don't affect wagons who currently move

            wagon.goTo(getRandomRailway());
        }
    }


    /**
     * Makes up to 100 random draws and stops at the first single (dead-end) rail. If none is
     * found, the last rail drawn is returned anyway.
     */
    private Railway getRandomRailway() {
        int railwaysCount = railwayModel.railways.size();
        Railway chosenRailway  = null;

        int attempts = 100;
        while (attempts > 0) {
            attempts--;

            int randomIndex = YioGdxGame.random.nextInt(railwaysCount);
            chosenRailway = railwayModel.railways.get(randomIndex);

            if (isRailwaySuitable(chosenRailway)) break;
        }

        return chosenRailway;
    }


    private boolean isRailwaySuitable(Railway railway) {
        return railway.isSingle();
    }


    public void move() {
        repeatFindWay.move();
    }
}
