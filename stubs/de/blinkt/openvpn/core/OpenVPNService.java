// Stand-in for the VPN engine's service: keeps the ad unit id and time limit handed to it and
// gives the running connection's management, which stops it.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNService extends Service {
    public static String b;
    public static long c;
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    public static class Management {
        public boolean a(boolean replaceConnection) {
            w.config = null;
            return true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The running connection's management, null when no VPN runs. */
    public Management c() {
        return w.c() ? new Management() : null;
    }
}
