package vincent.utils;

/** Stand-in: another name for {@link CommonUtils} (showToast, isNetworkAvailable). */
public class AppUtils extends CommonUtils {
}
