package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

/**
 * Settings of one ad slot, parsed from one string of the blades record (utensils21 and the like):
 * network, ad id, daily show and click limits, start, interval and most shows for
 * issue.canShowAd, and the waiting screen's time in milliseconds, separated by commas, e.g.
 * "admob,unit-1,3,1,0,1,100,2000". A missing part reads as "" or 0, so "" gives a slot whose
 * limits never let it show.
 */
public class title {

    public String network;
    public String adId;
    public long dailyShowLimit;
    public long dailyClickLimit;
    public long start;
    public long interval;
    public long maxShowCount;
    public long waitMillis;

    public title(String utensils) {
        String[] parts = utensils.split(",");
        network = part(parts, 0);
        adId = part(parts, 1);
        dailyShowLimit = number(parts, 2);
        dailyClickLimit = number(parts, 3);
        start = number(parts, 4);
        interval = number(parts, 5);
        maxShowCount = number(parts, 6);
        waitMillis = number(parts, 7);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static long number(String[] parts, int index) {
        String part = part(parts, index);
        return part.isEmpty() ? 0 : Long.parseLong(part);
    }
}
