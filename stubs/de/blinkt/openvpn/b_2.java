// Stand-in for the VPN engine (it drives a device): imports an inline OpenVPN config and marks
// that profile connected. No tunnel is made.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.s;
import de.blinkt.openvpn.core.w;

import java.util.regex.Pattern;

public class b_2 {
    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote\\s+\\S+");

    public static void a(Context context, String inlineConfig, String name, String userPass) throws RemoteException {
        if (inlineConfig == null || !REMOTE.matcher(inlineConfig).find()) {
            throw new RemoteException("The config names no remote server");
        }
        w.config = inlineConfig;
        s.connected = inlineConfig;
    }
}
