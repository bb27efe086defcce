/*
 * Declares the same permission constant as the other Manifest classes, with an identical string.
 */
package com.google.firebase.config;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.ExampleStudio.ExampleApp.permission.C2D_MESSAGE";
    }
}
