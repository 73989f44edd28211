/*
 * Stand-in for the Facebook Audience Network SDK: an ad, as its listener callbacks name it.
 */
package com.facebook.ads;

public interface Ad {
}
