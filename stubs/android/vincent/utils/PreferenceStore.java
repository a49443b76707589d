package vincent.utils;

import android.content.Context;

/** Stand-in: another name for the one preference store, {@link PreferenceHelper}. */
public class PreferenceStore extends PreferenceHelper {
    public PreferenceStore(Context context) {
        super(context);
    }
}
