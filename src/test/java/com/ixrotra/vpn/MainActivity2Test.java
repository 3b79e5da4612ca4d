/*
 * Robolectric tests for MainActivity2, driven through the JSON database file of ScreenTestBase.
 * Each test writes data, opens the activity with a real OpenVPNService bound, then taps controls
 * and advances the main looper. The tests check the ad settings, the connect flow with its retry
 * and offline cases, the disconnect dialog's three outcomes and the screen's smaller listeners.
 */
package com.ixrotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.limsky.arkvpn.R;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.w;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class MainActivity2Test extends ScreenTestBase {
    /**
     * Real newlines in CONFIG become backslash-n, so the quoted JSON value stays on one line and
     * reads back as the same three-line text.
     */
    static final String SERVERS = "servers: {configFile: '" + CONFIG.replace("\n", "\\n") + "'}";

    ActivityController<MainActivity2> controller;

    MainActivity2 open() {
        // The binding is registered first, so a bindService call for OpenVPNService receives the
        // binder of a service built by Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                Robolectric.setupService(OpenVPNService.class).onBind(null));
        controller = Robolectric.buildActivity(MainActivity2.class).setup();
        idleFor(0);
        return controller.get();
    }

    @Test
    public void connectHandsTheServiceItsAdAndShowsTheConnectedLayout() throws Exception {
        data("{ads: {minter: 'unit-1', myinter: 'unit-2', timer: 2, enableAd: 'true'}, app_msg: {msg: 'Hi', appurl: 'https://example.com/app', enable: true}, " + SERVERS + "}");
        MainActivity2 activity = open();
        assertEquals("Connect Me", activity.connectButton.getText().toString());
        assertEquals("unit-1", MainActivity2.interstitialAd.getAdUnitId());
        // A timer of 2 minutes becomes 2 × 60000 = 120000 ms.
        assertEquals(120000, OpenVPNService.c);
        // enableAd 'true' alone leaves OpenVPNService.b null in MainActivity2; the value appears
        // only after the connect tap below.
        assertNull(OpenVPNService.b);

        activity.connectButton.performClick();
        // The tap copies the second unit id, shows the app message and hands CONFIG over, so
        // w.config equals it.
        assertEquals("unit-2", OpenVPNService.b);
        assertEquals("Hi", activity.msgText.getText().toString());
        assertEquals(CONFIG, w.config);
        assertEquals("Connecting...", activity.connectButton.getText().toString());
        // After 6000 ms of looper time the connected layout is in place: connect is hidden,
        // disconnect is full width and the card is shown.
        idleFor(6000);
        assertEquals(View.GONE, activity.connectButton.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.disconnectButton.getLayoutParams().width);
        assertEquals(View.VISIBLE, MainActivity2.cardView.getVisibility());
    }

    @Test
    public void connectRetriesUntilTheConfigIsThereAndFailsOffline() throws Exception {
        // With an empty configFile, the first tap finds no config and keeps retrying.
        data("{servers: {configFile: ''}}");
        MainActivity2 activity = open();
        activity.connectButton.performClick();
        data("{" + SERVERS + "}");
        // The config is written only after the tap, and within 10000 ms a retry reads it and sets
        // w.config.
        idleFor(10000);
        assertEquals(CONFIG, w.config);

        w.config = null;
        offline();
        activity.connectButton.performClick();
        idleFor(0);
        // The offline message is looked for among the window's shown TextViews with shows(), and
        // w.config stays null because nothing started.
        assertTrue(shows(activity.getWindow().getDecorView(), "You are not Online --!..."));
        assertNull(w.config);
    }

    MainActivity2 activity;

    AlertDialog disconnectDialog() {
        // w.config is set before each open. The latest AlertDialog is then the one that the
        // disconnect tap opened.
        w.config = CONFIG;
        activity = open();
        activity.disconnectButton.performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void disconnectDialogStopsTheVpnOnYesOnly() {
        // After the negative button, w.c() still reports true and the activity finishes.
        disconnectDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertTrue(w.c());
        assertTrue(activity.isFinishing());

        // Cancelling the dialog clears AppFlags.enabled, which was set just before, while w.c()
        // stays true.
        AppFlags.enabled = true;
        disconnectDialog().cancel();
        idleFor(0);
        assertFalse(AppFlags.enabled);
        assertTrue(w.c());
        assertTrue(activity.isFinishing());

        // Only the positive button makes w.c() false and resets the controls to 'Connect Me' with
        // disconnect hidden.
        disconnectDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse(w.c());
        assertEquals("Connect Me", activity.connectButton.getText().toString());
        assertEquals(View.GONE, activity.disconnectButton.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listenersOfTheScreen() throws Exception {
        data("{app_msg: {msg: 'Hi', appurl: 'https://example.com/app', enable: true}}");
        activity = open();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("GPSLocationUpdates")
                .putExtra("mobile_name", "Frankfurt").putExtra("message", "CONNECTED"));
        idleFor(0);
        assertEquals("Frankfurt CONNECTED", activity.messageButton.getText().toString());

        activity.appUrlText.performClick();
        assertEquals("https://example.com/app", shadowOf(activity).getNextStartedActivity().getDataString());
        long now = SystemClock.uptimeMillis();
        activity.ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("market://details?id=com.limsky.arkvpn", shadowOf(activity).getNextStartedActivity().getDataString());
        MainActivity2.cardView.setVisibility(View.VISIBLE);
        activity.closeImage.performClick();
        assertEquals(View.GONE, MainActivity2.cardView.getVisibility());

        activity.connect2Button.performClick();
        assertEquals(SelectServer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

        // No ads node was written, so the interstitial was shown with the adUnitId that
        // MainActivity2 started with.
        assertEquals("shown YOUR_AD_UNIT_ID_2", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        // Once the activity is destroyed its receiver gets no more broadcasts, so the Paris update
        // leaves the Frankfurt text.
        controller.pause().stop().destroy();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("GPSLocationUpdates")
                .putExtra("mobile_name", "Paris").putExtra("message", "CONNECTED"));
        idleFor(0);
        assertEquals("Frankfurt CONNECTED", activity.messageButton.getText().toString());
    }
}
