/*
 * Rebuilds the circuit segments for all wires. Flags and segment links are reset and old segments
 * go back to the pool. Each wire not yet reached then starts a new segment, filled by a walk over
 * linked wires. Only after every segment exists does each one collect its neighbouring circuit
 * objects. Wire.algoFlag is the shared visited marker, so it must be cleared first or wires from
 * the last build would be skipped.
 */
package yio.tro.bleentoro.game.game_objects.objects.wires;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class ElectricCircuitBuilder {

    WiresManager wiresManager;
    ArrayList<Wire> execList;
    ObjectPoolYio<ElectricCircuitSegment> poolSegments;


    public ElectricCircuitBuilder(final WiresManager wiresManager) {
        this.wiresManager = wiresManager;
        execList = new ArrayList<>();
        poolSegments = new ObjectPoolYio<ElectricCircuitSegment>() {
            @Override
            public ElectricCircuitSegment makeNewObject() {
                return new ElectricCircuitSegment(wiresManager);
            }
        };
    }


    /**
     * begin must precede the loop and end follow it, since updateCircuitObjects needs each
     * segment's complete wire list.
     */
    void perform() {
        begin();
        for (Wire wire : wiresManager.wires) {
            // A flagged wire was reached by an earlier segment's walk, so each wire lands in
            // exactly one segment.
            if (wire.algoFlag) continue;

            ElectricCircuitSegment segment = poolSegments.getNext();
            fillSegment(segment, wire);
            Yio.addByIterator(wiresManager.circuitSegments, segment);
        }
        end();
    }


    private void end() {
        for (ElectricCircuitSegment segment : wiresManager.circuitSegments) {
            segment.updateCircuitObjects();
        }
    }


    /**
     * Breadth-first walk from the start wire. Wires are flagged when queued, not when processed,
     * so a wire linked from several others is queued once. Linked objects that are not Wire
     * instances are not followed.
     */
    private void fillSegment(ElectricCircuitSegment segment, Wire startWire) {
        execList.clear();
        execList.add(startWire);
        startWire.algoFlag = true;

        while (execList.size() > 0) {
            Wire wire = execList.get(0);
            execList.remove(0);

            segment.addWire(wire);

            // iterate
            for (GameObject gameObject : wire.linkedObjects) {
                if (!(gameObject instanceof Wire)) continue;
                Wire w = (Wire) gameObject;
                if (w.algoFlag) continue;

                w.algoFlag = true;
                execList.add(w);
            }
        }
    }


    private void begin() {
        clearCircuitSegments();
        resetWireFlags();
    }


    private void resetWireFlags() {
        for (Wire w : wiresManager.wires) {
            w.algoFlag = false;
            w.resetSegment();
        }
    }


    /**
     * Segments are handed back to the pool before the list is cleared, so perform can reuse them
     * via getNext.
     */
    private void clearCircuitSegments() {
        for (ElectricCircuitSegment segment : wiresManager.circuitSegments) {
            poolSegments.addWithCheck(segment);
        }
        wiresManager.circuitSegments.clear();
    }
}
