// Stand-in for MMKV's com.tencent.mmkv.MMKV: the real MMKV is served here, but its core is native
// code (System.loadLibrary("mmkv")) that can't load under Robolectric. This class keeps the calls
// the app makes and hands the storage on to Android SharedPreferences: one preferences file per
// MMKV id. Parcelables are stored as their marshalled Parcel bytes, Base64-encoded in a string, and
// read back through the class's CREATOR. Each call looks the preferences up through the context
// given to the latest initialize(), so an MMKV kept in a static field follows a new application
// (as under Robolectric, where each test has its own).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static volatile Context appContext;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /**
     * Keeps the application context; must be called before {@link #mmkvWithID(String)}.
     * Returns the directory the real MMKV would use as its root.
     */
    public static String initialize(Context context) {
        Context application = context.getApplicationContext();
        synchronized (MMKV.class) {
            appContext = application != null ? application : context;
        }
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /** The store named mmapID, backed by the SharedPreferences file of the same name. */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (MMKV.class) {
            if (appContext == null) {
                throw new IllegalStateException("MMKV.initialize(context) has not been called");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID);
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- encode: each write is committed at once, as MMKV writes at once. ----

    /** Stores value under key; a null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            return preferences().edit().remove(key).commit();
        }
        return preferences().edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences().edit().putInt(key, value).commit();
    }

    /** Stores the parcelable's marshalled Parcel, Base64-encoded; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return preferences().edit().remove(key).commit();
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String encoded = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return preferences().edit().putString(key, encoded).commit();
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode: a missing key, or a value stored with another type, gives the default. ----

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = preferences().getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = preferences().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** 0 when the key is absent. */
    public int decodeInt(String key) {
        Object value = preferences().getAll().get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The parcelable stored under key, rebuilt through tClass's CREATOR; null when absent. */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = preferences().getAll().get(key);
        if (!(value instanceof String) || tClass == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode((String) value, Base64.NO_WRAP);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
        Parcelable.Creator<?> creator = creatorOf(tClass);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Object result;
            if (creator instanceof Parcelable.ClassLoaderCreator) {
                result = ((Parcelable.ClassLoaderCreator<?>) creator)
                        .createFromParcel(parcel, tClass.getClassLoader());
            } else {
                result = creator.createFromParcel(parcel);
            }
            return tClass.cast(result);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        preferences().edit().remove(key).commit();
    }

    private SharedPreferences preferences() {
        return appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
    }

    private static Parcelable.Creator<?> creatorOf(Class<?> tClass) {
        try {
            Object creator = tClass.getField("CREATOR").get(null);
            if (creator instanceof Parcelable.Creator) {
                return (Parcelable.Creator<?>) creator;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // Reported below.
        }
        throw new IllegalArgumentException(
                tClass.getName() + " has no public static Parcelable.Creator field CREATOR");
    }
}
