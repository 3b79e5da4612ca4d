/*
 * Main VPN screen. onCreate inflates the layout, loads a banner ad and a second interstitial,
 * wires up the navigation drawer and buttons, and attaches Firebase listeners to the ads and
 * app_msg nodes and to two server config nodes; each listener receives this activity. updateLayout
 * switches the connected card between two layouts and rebinds the connect and disconnect buttons.
 * The static flags and views are shared across the class, so each new instance overwrites the
 * views stored by the previous one. onResume schedules a delayed retry while isVpnRunning is set
 * and resets the connect controls while AppFlags.enabled is set; onStart posts an ad runnable two
 * seconds later.
 */
package com.ixrotra.vpn;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.limsky.arkvpn.R;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the drawer's item listener. Internet_speed, mPrivacy and mshare are public void
 * methods taking a MenuItem, which is the signature an android:onClick attribute on a menu item
 * requires.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Class-wide flag. While it is true, every onResume calls scheduleRetry.
     */
    public static boolean isVpnRunning;
    Animation slideAnimation;
    public static boolean adsEnabled;
    /**
     * Gates all of updateLayout's card switching. When false, the card and both of its layouts
     * keep whatever visibility they already have.
     */
    public static boolean layoutEnabled;
    /**
     * These static view references are overwritten by each onCreate and read by updateLayout, so
     * they point into whichever instance was created most recently.
     */
    public static CardView cardView;
    public static RelativeLayout layoutWithCard;
    public static RelativeLayout relLayout;
    /**
     * When ServerAdapter.connected is set, true shows relLayout with the card and false shows
     * layoutWithCard.
     */
    public static boolean useSecondLayout;
    /**
     * Registered in onCreate for local "GPSLocationUpdates" broadcasts and unregistered in
     * onDestroy. It is built with this activity.
     */
    public BroadcastReceiver gpsReceiver = new StatusReceiver(this);
    Button connectButton, disconnectButton, connect2Button, b2Button;
    TextView  versionText, msgText, appUrlText;
    ProgressBar progressBar;
    RatingBar ratingBar;
    ImageView closeImage;
    ImageView starImage;
    RelativeLayout layoutOne, layoutTwo;
    InterstitialAd secondAd;
    DatabaseReference serverConfigRef, adsRef, appMsgRef;
    boolean connectionActive;
    boolean vpnConnected = false;
    boolean adPending = false;
    FirebaseDatabase database;
    /**
     * A new empty list replaces this on each onCreate, so entries added under an earlier instance
     * are dropped.
     */
    public static List<Object> pendingItems;
    TextView messageButton;
    String adUnitId, serviceAdUnitId, updateMessage, appUrl,serverConfig = "",secondServerConfig = "";
    private SharedPreferences prefs;
    /**
     * The "disconnect" key is read with default true in onCreate and default false in onResume. If
     * the key was never written, disconnectPref is true after onCreate and false once onResume has
     * run.
     */
    private boolean isFirst,disconnectPref;
    public static InterstitialAd interstitialAd;
    AdView adView;
    private BundleFactory bundleFactory;

    /**
     * Starts the VPN with whatever serverConfig holds when called. A RemoteException is logged and
     * shown as a toast, not rethrown.
     */
    final void startVpn() {
        try {
            de.blinkt.openvpn.b_2.a(this, serverConfig, null, null);
        } catch (RemoteException e) {
            Log.e("VpnApp",e.getLocalizedMessage());
            Toast.makeText(this,"Default certificate file parsing error", Toast.LENGTH_LONG).show();
        }
    }

    public void Internet_speed(MenuItem item) {
        Intent intent = new Intent(this, speedo.MainActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        String str=""+id;
        Toast.makeText(this,str, Toast.LENGTH_SHORT).show();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public void clickBtn(View view)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * When layoutEnabled is set there are three outcomes. Not connected leaves visibilities
     * unchanged. Connected with useSecondLayout false shows the card and layoutWithCard and hides
     * relLayout. Connected with it true shows the card and relLayout and hides layoutWithCard.
     * Hiding the progress bar and binding the listeners happen in every case, so this must run
     * after progressBar, connectButton and disconnectButton have been looked up.
     */
    public void updateLayout() {
        if(layoutEnabled) {
            if(ServerAdapter.connected && !useSecondLayout) {
                cardView.setVisibility(View.VISIBLE);
                layoutWithCard.setVisibility(View.VISIBLE);
                relLayout.setVisibility(View.GONE);
            } else if(ServerAdapter.connected && useSecondLayout) {
                cardView.setVisibility(View.VISIBLE);
                layoutWithCard.setVisibility(View.GONE);
                relLayout.setVisibility(View.VISIBLE);
            }
        }
        progressBar.setVisibility(View.GONE);
        // Indeterminate mode is set while the bar is hidden, so the next time it is made visible
        // it appears as a spinner with no progress value.
        progressBar.setIndeterminate(true);
        // The listener names don't follow this class's suffix: MainActivity2 binds
        // ConnectClickListener and DisconnectClickListener2 instead.
        connectButton.setOnClickListener(new ConnectClickListener2(this));
        disconnectButton.setOnClickListener(new DisconnectClickListener(this));
    }

    /**
     * If no app can open the page, ActivityNotFoundException is caught and shown as a short toast.
     */
    public void mPrivacy(MenuItem item) {
        try
        {
            Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
            myWebLink.setData(Uri.parse("http://policy.example/privacy.html"));
            startActivity(myWebLink);
        } catch (ActivityNotFoundException e)
        {
            //no browser
            Toast.makeText(this,"No browser found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a fixed store link as plain text through ACTION_SEND, passed straight to startActivity
     * with no chooser.
     */
    public void mshare(MenuItem item) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.example.vpn");
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * The Handler binds to the calling thread's looper, which is the main thread when called from
     * onResume. DelayedLayoutRunnable runs 6000 ms (six seconds) later. Nothing here cancels it,
     * so two resumes within six seconds queue two runs.
     */
    public void scheduleRetry()
    {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedLayoutRunnable(this), 6000);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, giving false. A network that
        // is still connecting already counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below returns null until the content view is
        // set.
        setContentView(R.layout.content_main);
        progressBar = findViewById(R.id.pBar);
        bundleFactory = BundleFactory.create(this);
        pendingItems = new ArrayList<>();
        // Initializes the ads SDK before the banner and interstitial requests further down.
        MobileAds.initialize(this, "YOUR_AD_UNIT_ID");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // This static interstitial is replaced on every creation; its listener is attached near
        // the end of onCreate.
        interstitialAd = new InterstitialAd(this);
        database = FirebaseDatabase.getInstance();
        serverConfigRef = database.getReference("servers/configFile");
        adsRef = database.getReference("ads");
        appMsgRef = database.getReference("app_msg");
        layoutOne = findViewById(R.id.relative_layout_one);
        layoutTwo = findViewById(R.id.relative_layout_two);
        messageButton = findViewById(R.id.message_buton);
        ratingBar = findViewById(R.id.ratingbar);
        cardView = findViewById(R.id.cardview);
        layoutWithCard = findViewById(R.id.relative_layout);
        relLayout = findViewById(R.id.rel_layout);
        msgText = findViewById(R.id.txt_msg);
        appUrlText = findViewById(R.id.txt_app_url);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        closeImage = findViewById(R.id.img_close);
        starImage = findViewById(R.id.img_star);

        DrawerLayout drawerLayout;
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Set after syncState, which applies the toggle's own indicator to the toolbar, so this
        // drawable is the one that remains.
        toolbar.setNavigationIcon(R.drawable.ic_drawer_menu_icon);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        connectButton = findViewById(R.id.connect);
        disconnectButton = findViewById(R.id.b);
        connect2Button = findViewById(R.id.connect2);
        b2Button = findViewById(R.id.b2);

        prefs = getSharedPreferences("vpn_2017", MODE_PRIVATE);
        // isFirst falls back to true when the key has never been written.
        isFirst = prefs.getBoolean("is_first",true);
        disconnectPref = prefs.getBoolean("disconnect",true);

        File cacheDir = getApplicationContext().getCacheDir();
        de.blinkt.openvpn.core.w.a(cacheDir);
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide);
        starImage.setAnimation(slideAnimation);
        // Cleared on every creation. The reset block in onResume therefore skips the first resume
        // unless something sets the flag between these two callbacks.
        AppFlags.enabled = false;
        // Firebase value listeners fire once with the node's current value and then again on each
        // change.
        adsRef.addValueEventListener(new AdSettingsListener(this));
        appMsgRef.addValueEventListener(new MessageFetchListener(this));
        // Must stay after connectButton, disconnectButton and progressBar are looked up, because
        // updateLayout uses all three without null checks.
        updateLayout();
        appUrlText.setOnClickListener(new AppUrlClickListener(this));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(gpsReceiver, new IntentFilter("GPSLocationUpdates"));
        // Either labels the connect button, or hides the connect row and stretches
        // disconnectButton to full width. onResume's reset block undoes the second branch.
        if(!de.blinkt.openvpn.core.w.c()) {
            connectButton.setText("Random Server");
        } else {
            layoutTwo.setVisibility(View.GONE);
            connectButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            disconnectButton.setLayoutParams(params);
            disconnectButton.setVisibility(View.VISIBLE);
        }

        // The two config nodes, servers/configFile and servers/configFile2, get separate
        // listeners.
        serverConfigRef.addValueEventListener(new ServerConfigListener(this));
        DatabaseReference secondServerConfigRef = database.getReference("servers/configFile2");
        secondServerConfigRef.addValueEventListener(new SecondServerConfigListener(this));
        closeImage.setOnClickListener(new HideViewClickListener(this));

        ratingBar.setOnTouchListener(new RatingTouchListener(this));
        // The touch listener is what does the work on the rating bar; the click listener's onClick
        // is a no-op.
        ratingBar.setOnClickListener(new NoOpClickListener(this));
        connect2Button.setOnClickListener(new SelectServerClickListener(this));

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        versionText = navigationView.findViewById(R.id.ver);

        // Remains null if the package lookup fails, in which case the label reads "Application
        // Version : null".
        String VERSION = null;
        try
        {
            VERSION=getBaseContext().getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        versionText.setText("Application Version : "+VERSION);
        interstitialAd.setAdListener(new MainAdListener(this));

        AdRequest adRequestForInterstitial = new AdRequest.Builder().build();
        secondAd = new InterstitialAd(this);
        // The second interstitial gets its own ad unit and starts loading immediately, unlike
        // interstitialAd, which only has a listener set here.
        secondAd.setAdUnitId("YOUR_AD_UNIT_ID");
        secondAd.loadAd(adRequestForInterstitial);
        secondAd.setAdListener(new InterstitialLoadListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every item is passed to the default handling; the item id read above does not change the
        // result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while the static flag stays true, queueing another delayed runnable
        // each time.
        if(isVpnRunning) {
            scheduleRetry();
        }
        Log.d("onresume", "on resume calling :"+AppFlags.enabled);
        // A fresh read with default false, replacing the value onCreate read with default true.
        disconnectPref = prefs.getBoolean("disconnect",false);
        // Puts the controls back to the first branch of onCreate's w.c() check: connect button
        // shown as "Random Server", disconnectButton hidden at wrap size. AppFlags.enabled is
        // not cleared, so this repeats on each resume while it stays true.
        if(AppFlags.enabled) {
            // reset the connect controls
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            disconnectButton.setLayoutParams(params);
            disconnectButton.setVisibility(View.GONE);
            connectButton.setVisibility(View.VISIBLE);
            connectButton.setText("Random Server");
            layoutTwo.setVisibility(View.VISIBLE);
            // Clears the static b on OpenVPNService and marks this screen as not connected, in
            // addition to the visual reset.
            OpenVPNService.b = null;
            vpnConnected = false;
            Log.d("onresume", "inside  disconected :"+AppFlags.enabled);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Handler handler = new Handler();
        // Posted on every start, so returning from the background schedules AdShowRunnable again,
        // two seconds (2000 ms) later.
        handler.postDelayed(new AdShowRunnable(this),2000);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver in onCreate, so a finished or recreated screen gets no
        // more broadcasts.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(gpsReceiver);
        super.onDestroy();
    }

}
