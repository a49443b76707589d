/*
 * Sets the static instance when the process starts and configures the shared image loader
 * singleton once, before any activity can request images.
 */
package net.seldaro.intelligent.base;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    public void onCreate() {
        super.onCreate();
        instance = this;
        Context context = getApplicationContext();
        // Configure and initialize the shared loader
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Priority 3 is below normal, so image work yields to the UI thread. Only one decoded size
        // per image is kept, in a weak-reference cache, and the newest request is served first.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCache(new WeakMemoryCache());
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }
}
