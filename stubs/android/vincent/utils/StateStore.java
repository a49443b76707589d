package vincent.utils;

import android.content.Context;

/** Stand-in: another name for the one preference store, {@link PreferenceHelper}. */
public class StateStore extends PreferenceHelper {
    public StateStore(Context context) {
        super(context);
    }
}
