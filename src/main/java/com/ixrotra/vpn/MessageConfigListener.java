/*
 * Copies the msg, appurl and enable values of a database snapshot into the activity's notice
 * message, app URL and static layout flag. A cancelled read only shows a toast and leaves those
 * fields unchanged.
 */
package com.ixrotra.vpn;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

class MessageConfigListener implements ValueEventListener {
    final MainActivity2 activity;

    MessageConfigListener(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Iterator children = snapshot.getChildren().iterator();

        while (children.hasNext()) {
            DataSnapshot child = (DataSnapshot) children.next();

            // Values are read from the parent snapshot, not from child, so every pass writes the
            // same three values, and a snapshot with no children writes none.
            this.activity.noticeMessage = (String) snapshot.child("msg").getValue();
            this.activity.appUrl = (String) snapshot.child("appurl").getValue();
            MainActivity2.layoutEnabled = (Boolean) snapshot.child("enable").getValue();

            Log.e("jordan", child.getKey() + " " + child.getValue());
        }

    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
