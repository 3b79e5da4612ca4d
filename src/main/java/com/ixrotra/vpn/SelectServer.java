/*
 * Screen that lists VPN servers. On creation it sets up empty lists, Firebase references to the
 * servers1 and ads nodes, and a vertical RecyclerView. It then shows a progress dialog and
 * registers ServerListCallback on servers1, passing the callback this activity and the dialog.
 */
package com.ixrotra.vpn;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.limsky.arkvpn.R;

import java.util.ArrayList;
import java.util.List;

public class SelectServer extends AppCompatActivity {
    DatabaseReference serversRef;
    DatabaseReference adsRef;
    ArrayList<String> serverConfigs;
    ArrayList<String> serverNames;
    List<ServerEntry> servers;
    ServerAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Obtained during field initialisation, before onCreate runs.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        serverConfigs = new ArrayList<>();
        serversRef = database.getReference("servers1");
        adsRef = database.getReference("ads");
        serverNames = new ArrayList<String>();
        servers = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_servers);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final ProgressDialog progressDialog = new ProgressDialog(SelectServer.this);
        progressDialog.setTitle("Please Wait..");
        progressDialog.setMessage("Retrieving Data .....");
        progressDialog.show();

        // addValueEventListener keeps listening, so the callback fires once with the current data
        // and again on each later change under servers1.
        serversRef.addValueEventListener(new ServerListCallback(this, progressDialog));
    }
}
