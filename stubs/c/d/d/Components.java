// Stand-in for the Firebase app's component container: one instance per component type.
package c.d.d;

import java.util.HashMap;
import java.util.Map;

public class Components {
    private final Map<Class<?>, Object> components = new HashMap<>();

    void put(Class<?> type, Object component) {
        components.put(type, component);
    }

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
