/*
 * Counts received liquid impulses per type against per-type requests. increaseRequest builds the
 * requests, each impulse adds one to its type's quantity, hasEnough checks that every request is
 * met, and consume subtracts each request. clear drops both maps, while onApplyActionMode drops
 * only the quantities. A request for type -1 switches to a mode that counts every impulse under
 * -1.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import java.util.HashMap;

import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;

public class LiquidInputManager {

    HashMap<Integer, Integer> quantities;
    HashMap<Integer, Integer> requests;
    boolean anyInputMode;


    public LiquidInputManager() {
        quantities = new HashMap<>();
        requests = new HashMap<>();
        clear();
    }


    public void clear() {
        quantities.clear();
        requests.clear();
        anyInputMode = false;
    }


    public void onImpulseReceived(LiquidImpulse impulse) {
        increaseQuantity(impulse.liquid.type);
    }


    public boolean hasEnough() {
        // With no requests, this returns true; a type with no quantity entry has received nothing
        // yet.
        for (int type : requests.keySet()) {
            if (!quantities.containsKey(type)) return false;
            int quantity = quantities.get(type);
            if (quantity < requests.get(type)) return false;
        }

        return true;
    }


    public void consume() {
        // Call this only after hasEnough returned true, so every requested type has an entry. For
        // example, requests {A: 2} with quantities {A: 3} leave {A: 1}.
        for (int type : requests.keySet()) {
            int quantity = quantities.get(type);
            quantity -= requests.get(type);
            quantities.put(type, quantity);
        }
    }


    public void setRequest(int type, int amount) {
        requests.put(type, amount);

        // Once set, any-input mode stays on until clear.
        if (type == -1) anyInputMode = true;
    }


    public void increaseRequest(int type) {
        if (requests.containsKey(type)) {
            setRequest(type, requests.get(type) + 1);
        } else {
            setRequest(type, 1);
        }
    }


    void increaseQuantity(int type) {
        if (anyInputMode) type = -1; // every input is counted under the -1 key

        if (quantities.containsKey(type)) {
            int quantity = quantities.get(type);
            quantities.put(type, quantity + 1);
        } else {
            quantities.put(type, 1);
        }
    }


    public void onApplyActionMode() {
        quantities.clear();
    }


    private String getHashMapString(HashMap<Integer, Integer> src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int type : src.keySet()) {
            stringBuilder.append("(").append(type).append(" ").append(src.get(type)).append("), ");
        }
        // The two deletions strip the trailing ", ", so "(3 2), " becomes "(3 2)".
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }


    @Override
    public String toString() {
        return "[Input: Requests(" + getHashMapString(requests) + "), Quantities(" + getHashMapString(quantities) + ")]";
    }

}
