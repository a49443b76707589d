package vincent.utils;

import android.content.Context;

/** Stand-in: another name for the one preference store, {@link PreferenceHelper}. */
public class ConfigHelper extends PreferenceHelper {
    public ConfigHelper(Context context) {
        super(context);
    }
}
