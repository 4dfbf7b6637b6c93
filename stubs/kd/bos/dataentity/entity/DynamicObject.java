/*
 * Stand-in for the host platform's DynamicObject: a data object kept as a map from property name
 * to value, with the typed getters the library reads.
 */
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicObject {

    private final Map<String, Object> values = new HashMap<>();

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public Object get(String name) {
        return values.get(name);
    }

    /**
     * Text of the value, or null when the property is unset.
     */
    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    /**
     * The number's int value, or the text parsed as an int; 0 when the property is unset.
     */
    public int getInt(String name) {
        Object value = values.get(name);
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
    }

    public Date getDate(String name) {
        return (Date) values.get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) values.get(name);
    }
}
