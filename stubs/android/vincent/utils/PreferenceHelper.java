package vincent.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the vincent.utils preference store, which no registry serves. PreferenceStore,
 * ConfigHelper and StateStore are other names for this class: all read and write one
 * SharedPreferences file, so what the service writes the screens read.
 */
public class PreferenceHelper {
    public static final String FILE_NAME = "intelligent_prefs";

    private final SharedPreferences sp;

    public PreferenceHelper(Context context) {
        this.sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String... defaultValue) {
        return sp.getString(key, defaultValue.length > 0 ? defaultValue[0] : "");
    }

    public int getInt(String key, Integer... defaultValue) {
        return sp.getInt(key, defaultValue.length > 0 ? defaultValue[0] : 0);
    }

    public int get(String key, Integer... defaultValue) {
        return getInt(key, defaultValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
