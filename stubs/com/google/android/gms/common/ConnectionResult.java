/*
 * Stand-in for the device's Google Play services app: the result code of its check.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
