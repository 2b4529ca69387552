package com.valsaren.crazyballsandwheels;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
