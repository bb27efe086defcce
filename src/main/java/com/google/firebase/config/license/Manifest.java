/*
 * Repeats the identical permission-name constant in this package, so code here can reference it
 * locally.
 */
package com.google.firebase.config.license;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.ExampleStudio.ExampleApp.permission.C2D_MESSAGE";
    }
}
