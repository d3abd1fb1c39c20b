/*
 * String-keyed map of arbitrary objects for passing loosely typed parameters; readers cast the
 * values they get back.
 */
package yio.tro.bleentoro.game.loading;

import java.util.HashMap;

public class ParametersYio {


    HashMap<String, Object> hashMap;


    public ParametersYio() {
        hashMap = new HashMap<>();
    }


    public Object getParameter(String key) {
        // A missing key gives null, and so does a key stored with a null value.
        if (!hashMap.containsKey(key)) return null;
        return hashMap.get(key);
    }


    public void addParameter(String key, Object value) {
        // Storing under an existing key replaces the earlier value.
        hashMap.put(key, value);
    }

}
