package org.mirerio.mirerio1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
