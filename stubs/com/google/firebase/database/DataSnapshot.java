// Stand-in for the realtime database client: one node of the JSON tree and its key.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String name) {
        // Takes name as a single key; the library also accepts a slash-separated path to deeper
        // children.
        return new DataSnapshot(name, node instanceof JSONObject ? ((JSONObject) node).opt(name) : null);
    }

    /** The children in file order; none for a leaf. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                children.add(child(keys.next()));
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), ((JSONArray) node).opt(i)));
            }
        }
        return children;
    }

    /** String, Boolean, Long for whole numbers, Double, Map or List; null when absent. */
    public Object getValue() {
        return convert(node);
    }

    public <T> T getValue(Class<T> type) {
        // Only casts, so a bean class throws ClassCastException; the library maps the data onto
        // the class's fields.
        return type.cast(getValue());
    }

    private static Object convert(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof Integer || value instanceof Long) return ((Number) value).longValue();
        if (value instanceof JSONObject || value instanceof JSONArray) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (DataSnapshot child : new DataSnapshot(null, value).getChildren()) {
                map.put(child.key, child.getValue());
            }
            return value instanceof JSONArray ? new ArrayList<>(map.values()) : map;
        }
        return value;
    }
}
