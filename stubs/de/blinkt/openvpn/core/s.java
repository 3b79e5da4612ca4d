// Stand-in for the VPN engine's profile manager: the profile last marked connected.
package de.blinkt.openvpn.core;

import android.content.Context;

public class s {
    public static String connected;

    /** The connected profile is now disconnected; the VPN itself runs until it is stopped. */
    public static void c(Context context) {
        connected = null;
    }
}
