package net.seldaro.intelligent.base;

import lib.resource.loader.cache.memory.impl.MemoryCache;
import lib.resource.loader.core.assist.QueueType;
import lib.resource.loader.core.ResourceLoader;
import lib.resource.loader.core.LoaderConfigBuilder;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    public void onCreate() {
        super.onCreate();
        // Set before anything else so the static instance exists from the start of the
        // application's lifetime.
        instance = this;
        Context context = getApplicationContext();
        // Configure and initialize the shared loader
        LoaderConfigBuilder config = new LoaderConfigBuilder(context);
        config.setupThreads();
        config.setupCache();
        config.memoryCache(new MemoryCache());
        config.queueType(QueueType.REVERSE);
        config.setupLogging();
        // Application.onCreate runs before any activity's onCreate, so activities find the shared
        // loader already set up.
        ResourceLoader.getInstance().init(config.build());
    }
}
