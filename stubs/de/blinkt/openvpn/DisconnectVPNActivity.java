// Stand-in for the VPN engine's disconnect screen: stops the VPN, tells MainActivity to reset its
// controls (AppFlags.enabled) and closes.
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;

import com.ixrotra.vpn.AppFlags;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.s;

public class DisconnectVPNActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s.c(this);
        new OpenVPNService.Management().a(false);
        AppFlags.enabled = true;
        finish();
    }
}
