package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

// Field names match the keys of the JSON stored under "arsenal" and parsed with Gson.
public class blades {

    public long aftabaftaab;
    public long amalesh;
    public String beech;
    public long cancers;
    public long engl;
    public long period;
    public String qaeda;
    public String swept;
    public String tate;

    /**
     * utensils31 and utensils32 may be absent from the JSON. Callers replace null with an empty
     * string before building a title from them.
     */
    public String utensils11;
    public String utensils12;
    public String utensils21;
    public String utensils22;
    public String utensils31;
    public String utensils32;
    public String utensils41;
    public String utensils42;
}
