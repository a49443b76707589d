package lib.analytics.agent;

import android.content.Context;

/**
 * Stand-in for an analytics service, which is not rebuilt here: page visits are only logged.
 */
public final class StatsAgent {
    public static void onResume(Context context) {
        android.util.Log.d("StatsAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        android.util.Log.d("StatsAgent", "pause " + context.getClass().getSimpleName());
    }
}
