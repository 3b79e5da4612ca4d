/*
 * Variant of the main VPN screen that also binds to OpenVPNService. onResume binds through
 * serviceConnection and onPause unbinds it, so the binding lasts only while the screen is in the
 * foreground. onCreate builds the same views, ads, drawer and Firebase listeners as MainActivity,
 * but with its own listener classes and the connect label "Connect Me". showCancelDialog asks
 * whether to cancel the connection, with this activity handling both buttons and cancellation. Any
 * answer finishes the screen; a yes also calls s.c and, when the service reports a non-null c(),
 * resets the connect controls. Its static fields are separate from MainActivity's.
 */
package com.ixrotra.vpn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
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
 * Doubles as the click and cancel listener for the dialog built in showCancelDialog.
 */
public class MainActivity2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
         DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener
{

    /**
     * onClick checks this for null before using it, so the dialog still works when no service is
     * held.
     */
    protected OpenVPNService vpnService;
    /**
     * The same instance goes to bindService in onResume and to unbindService in onPause, which
     * lets each unbind match its bind.
     */
    private ServiceConnection serviceConnection = new VpnServiceConnection(this);
    /**
     * Static and separate from MainActivity.isVpnRunning. While it is true, each onResume calls
     * scheduleRetry.
     */
    public static boolean isVpnRunning;
    Animation slideAnimation;
    public static boolean adsEnabled;
    public static boolean layoutEnabled;
    /**
     * These static views are overwritten on each onCreate and point into the most recently created
     * instance; updateLayout reads them.
     */
    public static CardView cardView;
    public static RelativeLayout layoutWithCard;
    public static RelativeLayout relLayout;
    /**
     * Under ServerAdapter.connected, true selects relLayout and false selects layoutWithCard.
     */
    public static boolean useSecondLayout;
    /**
     * Registered for "GPSLocationUpdates" in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver gpsReceiver = new StatusReceiver2(this);
    Button connectButton, disconnectButton, connect2Button, b2Button;
    TextView versionText, msgText, appUrlText;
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
     * Reset to a new empty list on every onCreate, discarding anything earlier.
     */
    public static List<Object> pendingItems;
    TextView messageButton;
    String adUnitId, vpnAdUnitId, noticeMessage, appUrl,serverConfig = "",secondServerConfig = "";
    private SharedPreferences prefs;
    /**
     * Defaults differ: true when read in onCreate, false when read in onResume. A missing
     * "disconnect" key therefore flips from true to false once the screen resumes.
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
     * With layoutEnabled and ServerAdapter.connected both set, the card is shown together with
     * exactly one of layoutWithCard or relLayout, chosen by useSecondLayout. If either is false,
     * visibilities are left unchanged. The progress bar and the two button listeners are handled
     * in every case.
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
        progressBar.setIndeterminate(true);
        // Swapped suffixes compared with MainActivity, which binds ConnectClickListener2 and
        // DisconnectClickListener.
        connectButton.setOnClickListener(new ConnectClickListener(this));
        disconnectButton.setOnClickListener(new DisconnectClickListener2(this));
    }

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

    public void scheduleRetry()
    {
        Handler handler = new Handler();
        // Posts ShowLayoutTask 6000 ms later on the calling thread's looper. Repeated calls queue
        // separate runs.
        handler.postDelayed(new ShowLayoutTask(this), 6000);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network gives false; a connecting network gives true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the cancel dialog is dismissed with back or a touch outside rather than a
        // button. It clears AppFlags.enabled and closes the screen without calling into the VPN.
        AppFlags.enabled = false;
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both dialog buttons arrive here. BUTTON_POSITIVE (-1) takes the disconnect path, and
        // BUTTON_NEGATIVE (-2) falls through to finish.
        if(which == DialogInterface.BUTTON_POSITIVE) {
            // Runs whenever yes is pressed, whether or not a service is held.
            de.blinkt.openvpn.core.s.c(this);
            OpenVPNService service = vpnService;
            // Order matters: c() is only called once service is known to be non-null. If either is
            // null, the control reset and the a(false) call are both skipped.
            if(service != null && service.c() != null) {
                // reset the connect controls
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Returns the controls to the first branch of onCreate's w.c() check, undoing the
                // full-width disconnect button, with the same "Connect Me" label.
                disconnectButton.setLayoutParams(params);
                disconnectButton.setVisibility(View.GONE);
                connectButton.setVisibility(View.VISIBLE);
                connectButton.setText("Connect Me");
                layoutTwo.setVisibility(View.VISIBLE);
                OpenVPNService.b = null;
                vpnConnected = false;
                vpnService.c().a(false);
            }
        }
        // Reached for every button, so the screen closes whether or not the reset ran.
        finish();
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        progressBar = findViewById(R.id.pBar);
        bundleFactory = BundleFactory.create(this);
        pendingItems = new ArrayList<>();
        // Initializes the ads SDK before the banner load just below and the interstitial load at
        // the end of onCreate.
        MobileAds.initialize(this, "YOUR_AD_UNIT_ID_2");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The static interstitial is replaced on each creation; MainAdListener2 is attached to it
        // near the end.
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
        toolbar.setNavigationIcon(R.drawable.ic_drawer_menu_icon);

        // The support action bar comes from the theme; the null check skips the title change when
        // there is none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        connectButton = findViewById(R.id.connect);
        disconnectButton = findViewById(R.id.b);
        connect2Button = findViewById(R.id.connect2);
        b2Button = findViewById(R.id.b2);

        prefs = getSharedPreferences("vpn_2017", MODE_PRIVATE);
        // isFirst falls back to true if the key is absent.
        isFirst = prefs.getBoolean("is_first",true);
        disconnectPref = prefs.getBoolean("disconnect",true);

        File cacheDir = getApplicationContext().getCacheDir();
        de.blinkt.openvpn.core.w.a(cacheDir);
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide);
        starImage.setAnimation(slideAnimation);
        adsRef.addValueEventListener(new AdSettingsListener2(this));
        appMsgRef.addValueEventListener(new MessageConfigListener(this));
        // Placed after the buttons and progress bar are looked up, because updateLayout
        // dereferences all three.
        updateLayout();
        appUrlText.setOnClickListener(new AppUrlClickListener2(this));

        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(gpsReceiver, new IntentFilter("GPSLocationUpdates"));
        // Either labels the connect button "Connect Me", or hides the connect row and stretches
        // disconnectButton to full width.
        if(!de.blinkt.openvpn.core.w.c()) {
            connectButton.setText("Connect Me");
        } else {
            layoutTwo.setVisibility(View.GONE);
            connectButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            disconnectButton.setLayoutParams(params);
            disconnectButton.setVisibility(View.VISIBLE);
        }

        // Separate listeners watch servers/configFile and servers/configFile2; each fires once
        // with the current value and again on each change.
        serverConfigRef.addValueEventListener(new ServerConfigListener2(this));
        DatabaseReference secondServerConfigRef = database.getReference("servers/configFile2");
        secondServerConfigRef.addValueEventListener(new SecondServerConfigListener2(this));
        closeImage.setOnClickListener(new HideViewClickListener2(this));

        ratingBar.setOnTouchListener(new RatingTouchListener2(this));
        // The rating bar's real handling is in the touch listener above; this click listener does
        // nothing.
        ratingBar.setOnClickListener(new EmptyClickListener(this));
        // Goes to SelectServer only when isNetworkAvailable reports a network.
        connect2Button.setOnClickListener(new OnlineServerClickListener(this));

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        versionText = navigationView.findViewById(R.id.ver);

        // Stays null if the package lookup throws, so the label then reads "Application Version :
        // null".
        String VERSION = null;
        try
        {
            VERSION=getBaseContext().getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        versionText.setText("Application Version : "+VERSION);
        interstitialAd.setAdListener(new MainAdListener2(this));

        AdRequest adRequestForInterstitial = new AdRequest.Builder().build();
        secondAd = new InterstitialAd(this);
        // The second interstitial has its own unit and is loaded here directly, with
        // InterstitialLoadListener2 attached.
        secondAd.setAdUnitId("YOUR_AD_UNIT_ID_2");
        secondAd.loadAd(adRequestForInterstitial);
        secondAd.setAdListener(new InterstitialLoadListener2(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lifecycle only calls onPause after onResume, so this unbind always follows the bind
        // made on the latest resume.
        unbindService(serviceConnection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume with the static flag set queues another ShowLayoutTask.
        if(isVpnRunning) {
            scheduleRetry();
        }
        Log.d("onresume", "onresume calling :"+disconnectPref);
        disconnectPref = prefs.getBoolean("disconnect",false);
        Intent intent = new Intent(this, OpenVPNService.class);
        // Sent with an explicit component, so the action string only travels as data to the
        // service and does not select it.
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // BIND_AUTO_CREATE creates the service if it is not already running; the connection
        // callbacks arrive later on the main thread.
        bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Handler handler = new Handler();
        // Posts AdDisplayTask two seconds (2000 ms) after every start.
        handler.postDelayed(new AdDisplayTask(this),2000);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver in onCreate, so a finished or recreated screen gets no
        // more broadcasts.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(gpsReceiver);
        super.onDestroy();
    }

    public void mshare(MenuItem item) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.example.vpn");
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Yes leads to onClick with BUTTON_POSITIVE, no leads to onClick with BUTTON_NEGATIVE, and
     * back or an outside touch leads to onCancel. All three end with finish.
     */
    public void showCancelDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_cancel);
        builder.setMessage(R.string.cancel_connection_query);
        builder.setNegativeButton(android.R.string.no, this);
        builder.setPositiveButton(android.R.string.yes, this);
        builder.setOnCancelListener(this);
        builder.show();
    }

}
