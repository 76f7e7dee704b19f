/*
 * Builds a reverse map from resource id values to field names by reading the static int fields of
 * a given class. This lets logs show names instead of numbers.
 */
package asia.namikawa.common.android;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ResourceReflector {
    private static Map<Integer, String> idReverseMap = new HashMap<Integer, String>();

    public static void initOnce(final Class<?> rIdClass) throws Exception {
        // The scan runs only while the map is empty, so later calls with another class add
        // nothing. Duplicate values keep the last field's name.
        if(idReverseMap.isEmpty()) {
            final Field[] idFields = rIdClass.getFields();
            for(Field idField: idFields) {
                final String name = idField.getName();
                final int value = idField.getInt(null);
                idReverseMap.put(value, name);
            }
        }
    }

    /**
     * Returns null for an unknown id or before initOnce has filled the map.
     */
    public static String getNameForId(final int idValue) {
        return idReverseMap.get(idValue);
    }
}
