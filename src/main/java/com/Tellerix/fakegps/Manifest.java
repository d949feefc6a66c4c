/*
 * Holds the app's maps receive permission name as a constant.
 */
package com.Tellerix.fakegps;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.Tellerix.fakegps.permission.MAPS_RECEIVE";
    }
}
