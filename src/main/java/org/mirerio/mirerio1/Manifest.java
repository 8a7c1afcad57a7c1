/*
 * Holds the app's custom permission name for JPush messages as a constant.
 */
package org.mirerio.mirerio1;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE="org.mirerio.mirerio1.permission.JPUSH_MESSAGE";
    }
}
