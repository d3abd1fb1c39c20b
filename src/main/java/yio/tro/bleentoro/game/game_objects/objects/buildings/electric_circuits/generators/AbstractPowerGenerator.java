/*
 * Base for buildings that power circuits: each one may drive segments, never reacts to them, and
 * reports electricityOn as its output state. setElectricityOn is the single place the flag
 * changes, and it notifies wiresManager only on a real change. Connecting, disconnecting and
 * entering action mode all route through it. Generators with a FuelManager also persist their
 * starting fuel through tree saves and the encode string; those without one start powered.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitObject;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public abstract class AbstractPowerGenerator extends Building implements ElectricCircuitObject {


    public boolean electricityOn;
    /**
     * Set by each subclass in initReachRadius, which the constructor calls before the subclass's
     * own field initialisers run.
     */
    int reachRadius;


    public AbstractPowerGenerator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        initReachRadius();
    }


    protected abstract void initReachRadius();


    @Override
    protected void onSelected() {
        super.onSelected();
    }


    @Override
    protected void onEnabled() {

    }


    @Override
    protected void onDisabled() {

    }


    @Override
    public void onDeselect() {
        super.onDeselect();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        // Forcing the flag off first means a generator that is already on still produces an
        // off-then-on pair of notifications as action mode starts.
        setElectricityOn(false);

        if (canBeTurnedOnAtStart()) {
            setElectricityOn(true);
        }
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();

        setElectricityOn(false);
    }


    @Override
    public void disconnectFromField() {
        // Switched off before super.disconnectFromField runs, so the wiresManager notification
        // comes first.
        setElectricityOn(false);

        super.disconnectFromField();
    }


    public abstract FuelManager getFuelManager();


    @Override
    public boolean onClickedInActionMode() {
        return true;
    }


    @Override
    public boolean getOutputState() {
        return electricityOn;
    }


    @Override
    public boolean canReceiveMineral() {
        return true;
    }


    public boolean hasFuelManager() {
        return getFuelManager() != null;
    }


    public abstract void onFuelValueReachedZero();


    public abstract void onFuelValueIncreasedFromZero();


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        return true;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        // this object does not respond to segment's state
    }


    public boolean canBeTurnedOnAtStart() {
        // Without a fuel manager there is no fuel limit, so such generators always start on.
        if (!hasFuelManager()) return true;

        // A starting fuel of exactly zero keeps the generator off; any positive amount, however
        // small, lets it start.
        if (getFuelManager().getStartingFuelValue() == 0) return false;

        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        super.saveTo(data);

        if (hasFuelManager()) {
            getFuelManager().saveTo(data);
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        super.loadFrom(data);

        if (hasFuelManager()) {
            getFuelManager().loadFrom(data);
        }
    }


    @Override
    public String encode() {
        if (hasFuelManager()) {
            // Appends the starting fuel after the parent's encode output, passed through
            // Yio.roundUp with 3; decode reads it back from token 5.
            return super.encode() + Yio.roundUp(getFuelManager().getStartingFuelValue(), 3);
        }

        return super.encode();
    }


    @Override
    public void decode(String source) {
        super.decode(source);

        if (hasFuelManager()) {
            String[] split = source.split(" ");

            Double startingFuel = Double.valueOf(split[5]);
            getFuelManager().setStartingFuelValue(startingFuel);
            // onLoaded resets the current fuel to the decoded starting value and refreshes the
            // gauge angle.
            getFuelManager().onLoaded();
        }
    }


    public void setElectricityOn(boolean electricityOn) {
        // Same-value calls return early, so wiresManager is never told about non-changes.
        if (this.electricityOn == electricityOn) return;

        this.electricityOn = electricityOn;
        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    private String getElectricityStateString() {
        if (electricityOn) return "on";
        return "off";
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + ": " + getClass().getSimpleName() +
                "(" + getElectricityStateString() + ")]";
    }


    public int getReachRadius() {
        return reachRadius;
    }

}
