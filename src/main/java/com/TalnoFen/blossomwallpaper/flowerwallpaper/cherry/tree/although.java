package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

/**
 * Pairs a long value with a parsed blades configuration.
 */
public class although {
    public long janak;
    public blades pilates;
}
