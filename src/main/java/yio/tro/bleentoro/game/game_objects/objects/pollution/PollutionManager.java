/*
 * Keeps the particles that show waste: smoke from incinerators and cargo stations, and liquid
 * drops from open tube ends and vaporizers. Each event handler takes particles from a pool through
 * getFreshParticle, places them and sets their speed, size and life, and move() drives them and
 * sends finished ones back to the pool. defaultValues returns every live particle at once. The
 * tempPoint scratch point is shared by the spawners, which works because a particle copies its
 * position instead of keeping the point.
 */
package yio.tro.bleentoro.game.game_objects.objects.pollution;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.CargoStation;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Incinerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Vaporizer;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

/**
 * Shows what the factory throws away: smoke over incinerators and dirty deliveries, and drops of
 * liquid where a tube ends in the open or a vaporizer gets a liquid it can't take.
 */
public class PollutionManager {

    /**
     * Frames a building waits before it smokes again, so a busy one does not flood the view.
     */
    private static final int SMOKE_DELAY = 20;

    ObjectsLayer objectsLayer;
    public ArrayList<PollutionParticle> particles;
    ObjectPoolYio<PollutionParticle> poolParticles;
    /**
     * Scratch point reused by the spawners; PollutionParticle.setPosition copies its coordinates,
     * so overwriting it later leaves placed particles where they are.
     */
    PointYio tempPoint;


    public PollutionManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        particles = new ArrayList<>();
        tempPoint = new PointYio();
        initPools();
    }


    private void initPools() {
        poolParticles = new ObjectPoolYio<PollutionParticle>() {
            @Override
            public PollutionParticle makeNewObject() {
                return new PollutionParticle();
            }
        };
    }


    /**
     * Every particle still in the list goes back to the pool, and the list is emptied so nothing
     * is drawn or moved from the last level.
     */
    public void defaultValues() {
        for (PollutionParticle particle : particles) {
            poolParticles.add(particle);
        }
        particles.clear();
    }


    public void move() {
        // All particles move first and are only removed in the second pass, so the first loop
        // never sees the list change.
        for (PollutionParticle particle : particles) {
            particle.move();
        }

        // backwards, so removing does not skip the next particle
        for (int i = particles.size() - 1; i >= 0; i--) {
            PollutionParticle particle = particles.get(i);
            if (!particle.isReadyToDie()) continue;
            particles.remove(i);
            poolParticles.add(particle);
        }
    }


    public void onMineralBurned(Incinerator incinerator, Mineral mineral) {
        // The countdown is only set here; while it is positive, burned minerals make no smoke, so
        // a steady flow gives at most one puff per delay.
        if (incinerator.particleCountDown > 0) return;
        incinerator.particleCountDown = SMOKE_DELAY;
        spawnSmoke(incinerator.viewPosition);
    }


    public void onMineralDelivered(CargoStation cargoStation, Mineral mineral) {
        if (cargoStation.particleCountDown > 0) return;
        cargoStation.particleCountDown = SMOKE_DELAY;
        spawnSmoke(cargoStation.viewPosition);
    }


    /**
     * The liquid spills out of the last cell in the given direction. Silenced impulses splash
     * without drops, like they pass pipes without a pulse.
     */
    public void onLiquidImpulseReachedEndOfTube(LiquidImpulse impulse, int direction) {
        if (!impulse.isVisible()) return;

        double angle = Direction.getAngle(direction);
        tempPoint.setBy(impulse.wayPoint.position);
        // Drops start half a cell from the way point towards the given direction, on the cell's
        // edge: with a cell size of 40 they start 20 units out.
        tempPoint.relocateRadial(getCellSize() / 2, angle);
        for (int i = 0; i < 4; i++) {
            // Four drops spread within half a radian to each side of the tube direction.
            spawnDrop(tempPoint, impulse.liquid.type, angle + getRandomDeviation(0.5));
        }
    }


    public void onVaporizerReceivedBadLiquid(Vaporizer vaporizer, int liquidType) {
        // what can't be vaporized is thrown up and falls around the vaporizer
        for (int i = 0; i < 3; i++) {
            // Pi/2 points up, and a deviation of up to 1.2 radians gives angles from about 0.37 to
            // 2.77, so drops leave to both sides.
            spawnDrop(vaporizer.viewPosition, liquidType, Math.PI / 2 + getRandomDeviation(1.2));
        }
    }


    private void spawnSmoke(PointYio source) {
        float cellSize = getCellSize();
        for (int i = 0; i < 3; i++) {
            PollutionParticle particle = getFreshParticle();
            tempPoint.setBy(source);
            // Each puff is offset by up to a quarter of a cell on each axis, so the three puffs
            // don't overlap exactly.
            tempPoint.x += getRandomDeviation(0.25 * cellSize);
            tempPoint.y += getRandomDeviation(0.25 * cellSize);
            particle.setPosition(tempPoint);
            // smoke rises slowly
            particle.setSpeed((0.02 + 0.02 * YioGdxGame.random.nextDouble()) * cellSize, Math.PI / 2 + getRandomDeviation(0.6));
            // Radius from 0.15 to 0.25 of a cell, and a life of 40 to 69 frames before the
            // particle starts to shrink.
            particle.setMaxRadius((0.15f + 0.1f * YioGdxGame.random.nextFloat()) * cellSize);
            particle.setLifeDuration(40 + YioGdxGame.random.nextInt(30));
        }
    }


    private void spawnDrop(PointYio source, int liquidType, double angle) {
        float cellSize = getCellSize();
        PollutionParticle particle = getFreshParticle();
        // The liquid type picks the drop's look; an unknown type falls back to smoke.
        particle.setLiquidType(liquidType);
        particle.setPosition(source);
        // Drops start faster than smoke, 0.04 to 0.07 of a cell per frame, are smaller, 0.08 to
        // 0.14 of a cell, and live 30 to 49 frames.
        particle.setSpeed((0.04 + 0.03 * YioGdxGame.random.nextDouble()) * cellSize, angle);
        particle.setMaxRadius((0.08f + 0.06f * YioGdxGame.random.nextFloat()) * cellSize);
        particle.setLifeDuration(30 + YioGdxGame.random.nextInt(20));
    }


    private PollutionParticle getFreshParticle() {
        PollutionParticle particle = poolParticles.getNext();
        // The particle is in the live list before the caller sets it, so it moves from the next
        // frame on.
        particles.add(particle);
        return particle;
    }


    private double getRandomDeviation(double range) {
        // nextDouble lies in [0, 1), so the result lies in [-range, range): a range of 0.5 gives
        // an angle change between -0.5 and 0.5.
        return range * (2 * YioGdxGame.random.nextDouble() - 1);
    }


    private float getCellSize() {
        // Read on each call, so particles follow the cell size of the field that is current now.
        return objectsLayer.gameController.cellField.cellSize;
    }
}
