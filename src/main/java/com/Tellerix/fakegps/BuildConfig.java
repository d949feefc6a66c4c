package com.Tellerix.fakegps;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
