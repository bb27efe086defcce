/*
 * Exposes one permission-name string as a compile-time constant, reached as
 * Manifest.permission.C2D_MESSAGE.
 */
package com.Company.ProductName;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.ExampleStudio.ExampleApp.permission.C2D_MESSAGE";
    }
}
