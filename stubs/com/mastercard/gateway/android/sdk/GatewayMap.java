// Stand-in for a part of the card gateway SDK (not the real SDK): written from its callers in
// com.allenex.mobilepaymentsdk.PaymentGateway, talking to the billing stand-in on the stub server.
package com.mastercard.gateway.android.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object as nested maps, whose keys may be dotted paths ("a.b.c"). */
public class GatewayMap extends LinkedHashMap<String, Object> {

    public GatewayMap() {}

    /** Parses a JSON object. */
    public GatewayMap(String json) {
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        if (map != null) putAll(map);
    }

    /** Sets the value at a dotted path, making the maps on the way. */
    @SuppressWarnings("unchecked")
    public GatewayMap set(String path, Object value) {
        Map<String, Object> map = this;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = map.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                map.put(keys[i], next);
            }
            map = (Map<String, Object>) next;
        }
        map.put(keys[keys.length - 1], value);
        return this;
    }

    /** The value at a key, or at a dotted path through nested maps; null when absent. */
    @Override
    public Object get(Object key) {
        Object direct = super.get(key);
        if (direct != null || !(key instanceof String) || !((String) key).contains(".")) return direct;
        String[] parts = ((String) key).split("\\.");
        Object value = super.get(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(parts[i]);
        }
        return value;
    }
}
