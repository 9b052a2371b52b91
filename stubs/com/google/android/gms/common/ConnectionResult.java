// Stand-in for Play services' ConnectionResult: the success status.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
