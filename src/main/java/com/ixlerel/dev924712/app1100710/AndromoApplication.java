/*
 * Stores itself in a static field during onCreate, so helpers such as MarketLinks and
 * WallpaperUtils can reach resources without a Context; getInstance is null before that.
 */
package com.ixlerel.dev924712.app1100710;

import android.app.Application;

/**
 * The app's Application; keeps the running instance for code that has no context of its own.
 */
public class AndromoApplication extends Application
{
    private static AndromoApplication instance;

    public static AndromoApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }
}
