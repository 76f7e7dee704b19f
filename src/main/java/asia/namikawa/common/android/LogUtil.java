/*
 * Writes Android log lines under one shared tag, prefixing each message with the caller's simple
 * class name. extract() renders maps and iterables recursively as readable text for dump(). The
 * deprecated reflective variant also renders String and int arrays, plus the declared fields of
 * other objects.
 */
package asia.namikawa.common.android;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class LogUtil {
    /**
     * Public and mutable, so the app can set its own tag once at startup; every method reads it on
     * each call.
     */
    public static String tag = "App";

    public static void d(Object obj, String message) {
        Log.d(tag, String.format("%s %s", classNameFor(obj), message));
    }

    public static void i(Object obj, String message) {
        Log.i(tag, String.format("%s %s", classNameFor(obj), message));
    }

    public static void i(Class<?> cls, String message) {
        Log.i(tag, String.format("%s %s", cls.getSimpleName(), message));
    }

    public static void i(String message) {
        Log.i(tag, String.format("%s", message));
    }

    public static void w(Object obj, String message) {
        Log.w(tag, String.format("%s %s", classNameFor(obj), message));
    }

    /**
     * The message is always the word "catch", and the exception's stack trace is logged with it.
     */
    public static void w(Object obj, Exception e) {
        Log.w(tag, String.format("%s %s", classNameFor(obj), "catch"), e);
    }

    public static void e(Object obj, String message, Exception e) {
        Log.e(tag, String.format("%s %s", classNameFor(obj), message), e);
    }

    public static void e(Object obj, Exception e) {
        Log.e(tag, String.format("%s catch", classNameFor(obj)), e);
    }

    public static void e(Exception e) {
        Log.e(tag, "error", e);
    }

    public static void dump(Object o) {
        Log.i(tag, "dump " + extract(o));
    }

    /**
     * Maps are checked before Iterable, so an object that is both prints as key:value pairs. Order
     * follows the map's keySet or the iterator. For example, a map of a to the list [x, y] gives
     * "{a:[x, y]}". Arrays are neither, so String.valueOf prints their type and hash code.
     */
    public static String extract(Object o) {
        if (o == null) {
            return "null";
        } else {
            if (o instanceof Map) {
                Map map = (Map) o;
                Set keys = map.keySet();
                StringBuilder ret = new StringBuilder("{");
                boolean isFirst = true;
                for (Object key : keys) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ret.append(", ");
                    }
                    ret.append(extract(key));
                    ret.append(":");
                    ret.append(extract(map.get(key)));
                }
                ret.append("}");
                return ret.toString();
            } else if (o instanceof Iterable) {
                Iterable it = (Iterable) o;
                StringBuilder ret = new StringBuilder("[");
                boolean isFirst = true;
                for (Object child : it) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ret.append(", ");
                    }
                    ret.append(extract(child));
                }
                ret.append("]");
                return ret.toString();
            } else {
                return String.valueOf(o);
            }
        }
    }

    @Deprecated
    public static String extractVerySlowly(Object o) {
        if (o == null) {
            return "null";
        } else {
            final Class<?> cls = o.getClass();
            if (o instanceof Map) {
                Map map = (Map) o;
                Set keys = map.keySet();
                StringBuilder ret = new StringBuilder("{");
                boolean isFirst = true;
                for (Object key : keys) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ret.append(", ");
                    }
                    ret.append(extract(key));
                    ret.append(":");
                    ret.append(extract(map.get(key)));
                }
                ret.append("}");
                return ret.toString();
            } else if (o instanceof Iterable) {
                Iterable it = (Iterable) o;
                StringBuilder ret = new StringBuilder("[");
                boolean isFirst = true;
                for (Object child : it) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ret.append(", ");
                    }
                    ret.append(extract(child));
                }
                ret.append("]");
                return ret.toString();
            } else if (String[].class.equals(cls)) {
                String[] arr = (String[]) o;
                StringBuilder ret = new StringBuilder("[");
                boolean isFirst = true;
                for (String child : arr) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ret.append(", ");
                    }
                    ret.append(extract(child));
                }
                ret.append("]");
                return ret.toString();
            } else if (int[].class.equals(cls)) {
                int[] arr = (int[]) o;
                StringBuilder ret = new StringBuilder("[");
                boolean isFirst = true;
                for (int child : arr) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ret.append(", ");
                    }
                    // extract receives the int boxed, so each element prints as its plain decimal
                    // value.
                    ret.append(extract(child));
                }
                ret.append("]");
                return ret.toString();
            } else {
                StringBuilder ret = new StringBuilder(cls.getSimpleName()).append("(");
                // getDeclaredFields lists only this class's own fields, static ones included, and
                // leaves out inherited fields.
                final Field[] fields = cls.getDeclaredFields();
                boolean isFirst = true;
                for (Field f : fields) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        ret.append(", ");
                    }
                    ret.append(f.getName());
                    ret.append(":");

                    final Class<?> fCls = f.getClass();
                    try {
                        if (Integer.TYPE.equals(fCls)) {
                            ret.append(f.getInt(o));
                        } else if (Long.TYPE.equals(fCls)) {
                            ret.append(f.getLong(o));
                        } else if (Float.TYPE.equals(fCls)) {
                            ret.append(f.getFloat(o));
                        } else if (Double.TYPE.equals(fCls)) {
                            ret.append(f.getDouble(o));
                        } else if (Boolean.TYPE.equals(fCls)) {
                            ret.append(f.getBoolean(o));
                        } else {
                            ret.append(extract(f.get(o)));
                        }
                    } catch (IllegalAccessException ex) {
                        // Fields not made accessible, such as private ones, throw here and show as
                        // "?".
                        ret.append(extract("?"));
                    }
                }
                ret.append(")");
                return ret.toString();
            }
        }
    }

    /**
     * Class objects yield their own simple name, so static code can pass MyClass.class. Anonymous
     * classes have an empty simple name and fall back to the binary name, such as "Outer$1".
     */
    private static String classNameFor(Object obj) {
        String ret;
        if (obj == null) {
            ret = "null";
        } else {
            if (Class.class.equals(obj.getClass())) {
                ret = ((Class) obj).getSimpleName();
            } else {
                ret = obj.getClass().getSimpleName();
                if (ret == null || ret.length() <= 0) {
                    ret = obj.getClass().getName();
                }
            }
        }
        return ret;
    }
}
