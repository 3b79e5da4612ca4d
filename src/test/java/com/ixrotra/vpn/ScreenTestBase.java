/*
 * Before each test, a fresh temporary file holding an empty JSON tree becomes the database, and
 * every static flag the screens keep is set back, so no test sees another's state. Helpers rewrite
 * the tree, drop the network, advance the main looper by a given time and search views for shown
 * text.
 */
package com.ixrotra.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.s;
import de.blinkt.openvpn.core.w;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** What the screen tests share: the database file, the network, the main looper, the VPN state. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * Tests compare w.config with this text exactly, so the trailing newline is part of the
     * expected value.
     */
    static final String CONFIG = "client\ndev tun\nremote vpn.example.com 1194\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Application app;
    File database;

    @Before
    public void resetState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        database = folder.newFile("database.json");
        // Tests may repoint this property; SelectServerTest sets it to a missing path to make a
        // read fail.
        System.setProperty("database.file", database.getPath());
        data("{}");
        // Static fields survive between tests in one JVM, so each one is set back to its starting
        // value here.
        w.config = null;
        s.connected = null;
        AppFlags.enabled = false;
        ServerAdapter.connected = true;
        MainActivity.isVpnRunning = false;
        MainActivity.layoutEnabled = false;
        MainActivity2.layoutEnabled = false;
        OpenVPNService.b = null;
        OpenVPNService.c = 0;
    }

    /** Writes the database's JSON tree; single quotes are allowed. */
    void data(String json) throws Exception {
        // Files.write replaces the whole file, so each call sets the complete tree rather than
        // merging into it.
        Files.write(database.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void idleFor(long millis) {
        // Runs the main looper tasks that fall due within the given time; 0 runs only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        // A hidden view ends the search for its whole subtree, since isShown is false under a
        // hidden parent.
        if (!root.isShown()) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
