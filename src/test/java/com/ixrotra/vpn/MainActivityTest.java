/*
 * Robolectric tests for MainActivity, each starting from the reset state of ScreenTestBase and,
 * where needed, a JSON tree written before the activity opens. They cover the fresh and
 * already-connected layouts, the remote ad settings and the app message. They also cover the
 * connect flow with its timing, retry, bad-config and offline cases, and the server list button.
 * The remaining tests cover the disconnect screen, the status broadcast, the card and rating bar,
 * the drawer menu and the interstitial cycle. connectedLayout is shared with SelectServerTest to
 * recognise the connected screen.
 */
package com.ixrotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.limsky.arkvpn.R;

import de.blinkt.openvpn.DisconnectVPNActivity;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.w;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ScreenTestBase {
    ActivityController<MainActivity> controller;

    MainActivity open() {
        // setup() runs create, start and resume. Idling afterwards runs the work that the activity
        // posted while starting.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(0);
        return controller.get();
    }

    /**
     * All four conditions must hold: connect hidden, disconnect shown at full width, and the
     * static card visible.
     */
    static boolean connectedLayout(MainActivity activity) {
        return activity.connectButton.getVisibility() == View.GONE
                && activity.disconnectButton.getVisibility() == View.VISIBLE
                && activity.disconnectButton.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                && MainActivity.cardView.getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensWithDrawerVersionAndConnectControls() {
        MainActivity activity = open();
        // A fresh start shows 'Random Server' on the connect button, hides disconnect, fills the
        // version line and shows the banner view.
        assertEquals("Random Server", activity.connectButton.getText().toString());
        assertEquals(View.GONE, activity.disconnectButton.getVisibility());
        assertEquals("Application Version : 1.0", ((TextView) activity.findViewById(R.id.ver)).getText().toString());
        assertTrue(activity.findViewById(R.id.adView).isShown());

        // With w.config already set, a second MainActivity opens straight in the connected layout:
        // connect and layoutTwo are hidden and disconnect is full width.
        w.config = CONFIG;
        MainActivity running = open();
        assertEquals(View.GONE, running.connectButton.getVisibility());
        assertEquals(View.GONE, running.layoutTwo.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, running.disconnectButton.getLayoutParams().width);
    }

    @Test
    public void remoteSettingsSetTheAdAndTheService() throws Exception {
        data("{ads: {minter: 'unit-1', myinter: 'unit-2', timer: 3, enableAd: 'true'}}");
        open();
        assertEquals("unit-1", MainActivity.interstitialAd.getAdUnitId());
        assertTrue(MainActivity.interstitialAd.isLoaded());
        // A timer of 3 minutes gives 3 × 60000 = 180000 ms.
        assertEquals(180000, OpenVPNService.c);
        // Unlike MainActivity2, enableAd 'true' puts the second unit id into OpenVPNService.b as
        // soon as the settings arrive.
        assertEquals("unit-2", OpenVPNService.b);
        assertTrue(MainActivity.adsEnabled);
    }

    @Test
    public void appMessageShowsOnConnectTapAndOpensItsUrl() throws Exception {
        // An empty configFile lets the tap go ahead without a config, so only the app message
        // effects are checked.
        data("{app_msg: {msg: 'New version', appurl: 'https://example.com/app', enable: true}, servers: {configFile: ''}}");
        MainActivity activity = open();
        activity.connectButton.performClick();
        assertEquals("New version", activity.msgText.getText().toString());
        // layoutEnabled is static and reset by ScreenTestBase, so a true value here comes from
        // this tap.
        assertTrue(MainActivity.layoutEnabled);
        activity.appUrlText.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/app"), browser.getData());
    }

    @Test
    public void connectStartsTheVpnWithTheServerConfig() throws Exception {
        // CONFIG's newlines are escaped, so the JSON string reads back as the exact three-line
        // config.
        data("{servers: {configFile: '" + CONFIG.replace("\n", "\\n") + "'}}");
        MainActivity activity = open();
        activity.connectButton.performClick();
        assertEquals(CONFIG, w.config);
        assertEquals("Connecting...", activity.connectButton.getText().toString());
        // The connected layout is still absent after 8900 ms and present by 9100 ms, which bounds
        // the delay before the switch.
        idleFor(8900);
        assertFalse(connectedLayout(activity));
        idleFor(200);
        assertTrue(connectedLayout(activity));
    }

    @Test
    public void connectRetriesUntilTheConfigIsThere() throws Exception {
        data("{servers: {configFile: ''}}");
        MainActivity activity = open();
        activity.connectButton.performClick();
        // With an empty config the first tap sets nothing. The config is written afterwards, and
        // after 10000 ms a retry has picked it up.
        assertNull(w.config);
        data("{servers: {configFile: '" + CONFIG.replace("\n", "\\n") + "'}}");
        idleFor(10000);
        assertEquals(CONFIG, w.config);
    }

    @Test
    public void connectFailsOfflineAndOnABadConfig() throws Exception {
        // 'client' alone is not a usable config: the tap shows the parsing-error toast and leaves
        // w.config null.
        data("{servers: {configFile: 'client'}}");
        MainActivity activity = open();
        activity.connectButton.performClick();
        assertEquals("Default certificate file parsing error", ShadowToast.getTextOfLatestToast());
        assertNull(w.config);

        // While offline, the message is looked for among the window's shown TextViews rather than
        // read from a toast.
        offline();
        activity.connectButton.performClick();
        idleFor(0);
        assertTrue(shows(activity.getWindow().getDecorView(), "You are not Online --!..."));
    }

    @Test
    public void serverListButtonNeedsTheNetwork() {
        MainActivity activity = open();
        activity.connect2Button.performClick();
        assertEquals(SelectServer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // offline() removes the active network, and after that the tap only toasts and starts no
        // activity.
        offline();
        activity.connect2Button.performClick();
        assertEquals("You are not Online...!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void disconnectScreenStopsTheVpnAndResumeResetsTheControls() {
        w.config = CONFIG;
        MainActivity activity = open();
        activity.disconnectButton.performClick();
        Intent disconnect = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisconnectVPNActivity.class.getName(), disconnect.getComponent().getClassName());
        // Building DisconnectVPNActivity from the captured intent is what turns w.c() false here.
        Robolectric.buildActivity(DisconnectVPNActivity.class, disconnect).setup();
        assertFalse(w.c());
        // A pause and resume is enough to bring back the 'Random Server' connect button and hide
        // disconnect.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.connectButton.getVisibility());
        assertEquals("Random Server", activity.connectButton.getText().toString());
        assertEquals(View.GONE, activity.disconnectButton.getVisibility());
    }

    @Test
    public void statusBroadcastIsShown() {
        MainActivity activity = open();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("GPSLocationUpdates")
                .putExtra("mobile_name", "Frankfurt").putExtra("message", "CONNECTED"));
        idleFor(0);
        assertEquals("Frankfurt CONNECTED", activity.messageButton.getText().toString());

        // Once the activity is destroyed, its receiver gets no more broadcasts, so the Paris
        // update leaves 'Frankfurt CONNECTED'.
        controller.pause().stop().destroy();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("GPSLocationUpdates")
                .putExtra("mobile_name", "Paris").putExtra("message", "CONNECTED"));
        idleFor(0);
        assertEquals("Frankfurt CONNECTED", activity.messageButton.getText().toString());
    }

    @Test
    public void cardClosesAndItsRatingOpensTheStore() {
        MainActivity activity = open();
        // cardView is static, so it is made visible first to observe the close tap.
        MainActivity.cardView.setVisibility(View.VISIBLE);
        activity.closeImage.performClick();
        assertEquals(View.GONE, MainActivity.cardView.getVisibility());

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (1,1) on the rating bar first opens the market details URI.
        activity.ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("market://details?id=com.limsky.arkvpn", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on and only the store's web page resolving, the same touch falls
        // back to that page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.limsky.arkvpn"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        activity.ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void drawerMenuOpensSpeedPrivacyShareAndClosesOnSelection() {
        MainActivity activity = open();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_speed, 0);
        assertEquals(speedo.MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        // The privacy item opens its web address in a view intent, and the share item carries the
        // store page address in EXTRA_TEXT.
        assertEquals("http://policy.example/privacy.html", shadowOf(activity).getNextStartedActivity().getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        // Once activity checking is on and no browser resolves, the privacy item shows 'No browser
        // found' instead.
        shadowOf(app).checkActivities(true);
        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals("No browser found", ShadowToast.getTextOfLatestToast());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        // nav_home only toasts its own item id as text, and then the drawer closes.
        assertEquals(String.valueOf(R.id.nav_home), ShadowToast.getTextOfLatestToast());
        // The drawer closes with an animation, so the test waits 1000 ms and forces a scroll step
        // before checking.
        idleFor(1000);
        drawer.computeScroll(); // a drawn frame moves the drawer
        idleFor(0);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void interstitialsShowAfterStartAndReload() throws Exception {
        data("{ads: {minter: 'unit-1', myinter: 'unit-2', timer: 1, enableAd: 'false'}}");
        open();
        // Opening logs one InterstitialAd entry. 2000 ms later the second entry is the ad shown
        // with unit-1, and a new one is loaded.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        idleFor(2000);
        assertEquals("shown unit-1", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }
}
