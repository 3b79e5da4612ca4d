// Stand-in for the VPN engine's status: the config of the running VPN, null when none runs.
package de.blinkt.openvpn.core;

import java.io.File;

public class w {
    public static String config;
    static File logCache;

    public static void a(File cacheDir) {
        logCache = cacheDir;
    }

    /** Whether a VPN is connected. */
    public static boolean c() {
        return config != null;
    }
}
