/*
 * Reads the manifest from the source tree and checks that the application id, version code,
 * version name and each permission constant appear in it as attribute text.
 */
package com.WelbeNex.PepiHospital;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class BuildConfigTest {
    @Test
    public void manifestHoldsTheConstants() throws IOException {
        // The path is relative, so the test must run from the module directory.
        String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
        for (String expected : new String[] {"package=\"" + BuildConfig.APPLICATION_ID + '"',
                "versionCode=\"" + BuildConfig.VERSION_CODE + '"', "versionName=\"" + BuildConfig.VERSION_NAME + '"',
                "<permission android:name=\"" + com.Company.ProductName.Manifest.permission.C2D_MESSAGE + '"',
                "<uses-permission android:name=\"" + com.google.firebase.config.Manifest.permission.C2D_MESSAGE + '"',
                "<uses-permission android:name=\"" + com.google.firebase.config.license.Manifest.permission.C2D_MESSAGE + '"'}) {
            // The expected string doubles as the failure message, naming the missing entry.
            assertTrue(expected, manifest.contains(expected));
        }
    }
}
