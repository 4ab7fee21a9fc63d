package com.ixlerel.dev924712.app1100710;

/**
 * Stand-in for the ad service's settings: where on a screen an ad goes.
 */
public final class AdSettings
{
    public enum Placement
    {
        CONTENT
    }
}
