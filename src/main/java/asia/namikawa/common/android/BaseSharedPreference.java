/*
 * Stores the public, non-final, non-static int, long, boolean, float and String fields of a
 * subclass in the Android SharedPreferences file named by the constructor, using each field's name
 * as the key. The constructor sorts the fields into one list per type by reflection. load() and
 * save() then walk those lists to read or write values. A field of any other type, including a
 * boxed Integer, is logged and never stored.
 */
package asia.namikawa.common.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class BaseSharedPreference {
    private final Context mContext;

    private final List<Field> mIntFields = new ArrayList<Field>();
    private final List<Field> mLongFields = new ArrayList<Field>();
    private final List<Field> mBooleanFields = new ArrayList<Field>();
    private final List<Field> mFloatFields = new ArrayList<Field>();
    private final List<Field> mStringFields = new ArrayList<Field>();

    private final String mName;

    public BaseSharedPreference(Context context, String name) {
        mContext = context;
        mName = name;

        // getClass() is the runtime subclass, so its public fields and inherited public fields are
        // found here, although the subclass's field initializers have not run yet.
        final Field[] fields = getClass().getFields();
        for(Field f: fields) {
            final int flag = f.getModifiers();
            // Final fields are excluded because load() could not write them back, and static
            // fields are excluded because each instance holds its own values.
            if(Modifier.isPublic(flag) && !Modifier.isFinal(flag) && !Modifier.isStatic(flag)) {
                final Class<?> cls = f.getType();
                if(cls.equals(Integer.TYPE)) {
                    mIntFields.add(f);
                } else if(cls.equals(Long.TYPE)) {
                    mLongFields.add(f);
                } else if(cls.equals(Boolean.TYPE)) {
                    mBooleanFields.add(f);
                } else if(cls.equals(Float.TYPE)) {
                    mFloatFields.add(f);
                } else if(cls.equals(String.class)) {
                    mStringFields.add(f);
                } else {
                    LogUtil.w(this, f.getName() + " is ignored");
                }
            }
        }
    }

    /**
     * A key that is absent keeps the field's current value as the default, so call this after the
     * subclass has set its defaults. If a key was stored with another type, SharedPreferences
     * throws ClassCastException.
     */
    public final void load() throws IllegalAccessException {
        LogUtil.i(this, "load");
        final SharedPreferences prefs = mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
        for(Field f: mIntFields) {
            f.setInt(this, prefs.getInt(f.getName(), f.getInt(this)));
        }
        for(Field f: mLongFields) {
            f.setLong(this, prefs.getLong(f.getName(), f.getLong(this)));
        }
        for(Field f: mFloatFields) {
            f.setFloat(this, prefs.getFloat(f.getName(), f.getFloat(this)));
        }
        for(Field f: mBooleanFields) {
            f.setBoolean(this, prefs.getBoolean(f.getName(), f.getBoolean(this)));
        }
        for(Field f: mStringFields) {
            // A stored null, or a null default with no stored key, leaves the String field null.
            f.set(this, prefs.getString(f.getName(), (String) f.get(this)));
        }
    }

    public final void save() throws Exception {
        LogUtil.i(this, "save");
        final SharedPreferences prefs = mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        for(Field f: mIntFields) {
            editor.putInt(f.getName(), f.getInt(this));
        }
        for(Field f: mLongFields) {
            editor.putLong(f.getName(), f.getLong(this));
        }
        for(Field f: mBooleanFields) {
            editor.putBoolean(f.getName(), f.getBoolean(this));
        }
        for(Field f: mFloatFields) {
            editor.putFloat(f.getName(), f.getFloat(this));
        }
        for(Field f: mStringFields) {
            editor.putString(f.getName(), (String) f.get(this));
        }
        // commit() writes the edits to disk synchronously before save() returns.
        editor.commit();
    }
}
