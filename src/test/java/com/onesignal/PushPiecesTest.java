/*
 * Calls the push library's pieces directly under Robolectric and checks what they do through
 * Android's shadows: the dialog built from a JSON payload and the broadcasts its buttons and
 * cancel send, a permission state with its observer and JSON form, a registrator's reports, and a
 * location callback. Each test builds its own objects and reads results from the stubs' static
 * fields or from the shadowed application.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The push library's pieces in src/main/java/com/onesignal, which the app itself does not call. */
@RunWith(RobolectricTestRunner.class)
public class PushPiecesTest {
    @Test
    public void alertShowsThePayloadAndHandsOnTheTappedButton() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Android's org.json parser is lenient and accepts these unquoted keys and single-quoted
        // strings.
        JSONObject payload = new JSONObject("{title: 'Sale', alert: 'Half price', grp: 'g1',"
                + " buttons: [{id: 'later', text: 'Later'}, {id: 'buy', text: 'Buy'}]}");
        new u(activity, payload, 7).run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sale", shadowOf(dialog).getTitle().toString());
        assertEquals("Half price", shadowOf(dialog).getMessage().toString());
        // Two buttons fill the neutral slot, then the negative one, and leave the positive one
        // gone; s maps a click back the same way: neutral to index 0, negative to 1, anything else
        // to 2.
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Buy", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog passes a button click to its listener through a handler message, so the main
        // looper must run before the broadcast exists; the shadow keeps every broadcast, so the
        // newest one is the tap's.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent tapped = sent.get(sent.size() - 1);
        // Trace: v.b yields the ids [later, buy], and the negative button gives index 1, so
        // actionId is buy.
        assertEquals("buy", tapped.getStringExtra("actionId"));
        assertTrue(tapped.getBooleanExtra("action_button", false));
        assertTrue(tapped.getBooleanExtra("from_alert", false));
        // s copies the alert's intent and adds only actionId, so these extras must already be on
        // that intent.
        assertEquals(payload.toString(), tapped.getStringExtra("onesignal_data"));
        assertEquals("g1", tapped.getStringExtra("grp"));
        assertEquals(7, tapped.getIntExtra("androidNotificationId", 0));

        new u(activity, payload, 8).run();
        // t broadcasts the intent unchanged on cancel, so it carries the new id 8 and no actionId.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent cancelled = sent.get(sent.size() - 1);
        assertEquals(8, cancelled.getIntExtra("androidNotificationId", 0));
        assertNull(cancelled.getStringExtra("actionId"));
    }

    /**
     * xa finds the callback with getMethod, which sees only public methods whose parameter is
     * exactly the state's runtime class, so this class and changed stay public and take ya.
     */
    public static class Observer {
        ya seen;

        public void changed(ya state) {
            seen = state;
        }
    }

    @Test
    public void permissionStateIsReadStoredObservedAndGivenAsJson() throws Exception {
        // hb reads and writes preferences through the static Xa.e, so it is set before any state
        // is made.
        Xa.e = RuntimeEnvironment.getApplication();
        NotificationManager notifications = Xa.e.getSystemService(NotificationManager.class);
        ya state = new ya(false);
        assertTrue(state.a());
        state.b();
        Observer observer = new Observer();
        state.a.a(observer);
        // Ga reads this setting through NotificationManagerCompat, so the state's next read sees
        // false.
        shadowOf(notifications).setNotificationsEnabled(false);
        state.c();
        assertSame(state, observer.seen);
        assertFalse(state.a());
        assertTrue(new ya(true).a());
        assertEquals("{\"enabled\":false}", state.e().toString());

        za change = new za();
        change.a = state;
        change.b = new ya(true);
        assertEquals("{\"from\":{\"enabled\":true},\"to\":{\"enabled\":false}}", change.a().toString());
    }

    @Test
    public void registratorReportsOnlyOnceAListenerIsThere() throws Exception {
        List<String> reports = new ArrayList<>();
        zb.a("early");
        assertFalse(zb.b);
        // The listener may be called on another thread, so the list is locked both when it is
        // filled and when it is checked.
        new zb().a(RuntimeEnvironment.getApplication(), "sender", (id, status) -> {
            synchronized (reports) {
                reports.add(id + " " + status);
            }
        });
        zb.a("tag");
        assertTrue(zb.b);
        synchronized (reports) {
            assertTrue(reports.toString(), reports.contains("tag 1"));
            assertFalse(reports.toString(), reports.contains("early 1"));
        }
    }

    @Test
    public void syncLocationCallbackStoresThePointAndCallsBack() {
        // An array, because the lambda can only capture an effectively final variable but may
        // change its element.
        int[] calls = {0};
        vb callback = new vb(() -> calls[0]++);
        N.f point = new N.f();
        callback.a(point);
        assertSame(point, tb.location);
        assertTrue(tb.synced);
        assertTrue(ub.done);
        // A null point leaves tb.location as it was but still counts as a callback, which makes
        // two calls.
        callback.a(null);
        assertSame(point, tb.location);
        assertEquals(2, calls[0]);
        assertEquals(N.a_2.SYNC_SERVICE, callback.getType());
    }
}
