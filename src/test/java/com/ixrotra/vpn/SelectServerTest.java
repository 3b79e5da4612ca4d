/*
 * Robolectric tests for SelectServer. open() checks that a progress dialog shows right after
 * create, resumes the screen and lays its RecyclerView out at 320×480. The tests check that the
 * servers1 node fills the list and closes the dialog, including an empty list and a missing file.
 * They also check that tapping a row connects and returns to MainActivity.
 */
package com.ixrotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import de.blinkt.openvpn.core.w;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SelectServerTest extends ScreenTestBase {
    SelectServer open() {
        ActivityController<SelectServer> controller = Robolectric.buildActivity(SelectServer.class).create();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SelectServer screen = controller.start().resume().visible().get();
        idleFor(0);
        // Measuring and laying out by hand creates the row views that getChildAt reads below.
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 320, 480);
        return screen;
    }

    @Test
    public void listsTheServersAndClosesTheProgressDialog() throws Exception {
        data("{servers1: {France: 'remote fr.example.com', Japan: 'remote jp.example.com'}}");
        SelectServer screen = open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, screen.adapter.getItemCount());
        // Row 1 is Japan, so the rows follow the node's key order, France then Japan.
        assertEquals("Japan", ((Button) screen.recyclerView.getChildAt(1).findViewById(com.limsky.arkvpn.R.id.btn)).getText().toString());

        data("{servers1: {}}");
        open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A missing file makes the read fail, yet the dialog still closes and the failure toast
        // shows.
        System.setProperty("database.file", database.getPath() + ".missing");
        open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAServerConnectsAndReturnsToTheMainScreen() throws Exception {
        data("{servers1: {France: 'remote fr.example.com', Japan: 'remote jp.example.com'}}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Starting from false lets the later assert show that the row tap set it.
        ServerAdapter.connected = false;
        SelectServer screen = open();
        View row = screen.recyclerView.getChildAt(1);
        row.findViewById(com.limsky.arkvpn.R.id.btn).performClick();
        // The row's value text goes straight into w.config.
        assertEquals("remote jp.example.com", w.config);

        idleFor(6000);
        assertTrue(shows(row, "Connected"));
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The return intent carries FLAG_ACTIVITY_CLEAR_TOP, and SelectServer finishes itself.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
        assertTrue(ServerAdapter.connected);
        assertTrue(MainActivity.isVpnRunning);

        main.pause().resume();
        // Resuming the existing MainActivity and waiting 9000 ms brings it into the connected
        // layout.
        idleFor(9000);
        assertTrue(MainActivityTest.connectedLayout(main.get()));
    }
}
