/*
 * Stand-in data model for the host platform: keeps each row's field values in memory so that a
 * caller can read back what was set.
 */
package kd.bos.entity.datamodel;

import java.util.HashMap;
import java.util.Map;

public class InMemoryDataModel implements IDataModel {

    private final Map<Integer, Map<String, Object>> rows = new HashMap<>();

    @Override
    public void setValue(String name, Object value, int rowIndex) {
        rows.computeIfAbsent(rowIndex, k -> new HashMap<>()).put(name, value);
    }

    public Object getValue(String name, int rowIndex) {
        return rows.getOrDefault(rowIndex, new HashMap<>()).get(name);
    }

    /**
     * Whether the field was ever set on the row.
     */
    public boolean isSet(String name, int rowIndex) {
        return rows.getOrDefault(rowIndex, new HashMap<>()).containsKey(name);
    }
}
