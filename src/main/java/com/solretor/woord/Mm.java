/*
 * Runs the main menu. On creation it opens the WordDao settings store, loads an ad, reads the
 * saved level, dictionary and membership, labels the buttons and attaches a listener to each. The
 * upgrade button starts a purchase through billingHelper, which reaches the wallet's billing
 * service via serviceConnection. Purchase results return through onActivityResult, and each
 * broadcast starts an inventory query answered by gotInventoryListener. The settings store is
 * opened in onCreate and onResume and closed in onPause and onDestroy, and a 'tank' count is kept
 * in the activity's private preferences.
 */
package com.solretor.woord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.appcoins.billing.AppcoinsBilling;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solretor.woord.billing.AsyncInProgressException;
import com.solretor.woord.billing.BillingBroadcastReceiver;
import com.solretor.woord.billing.BillingHelper;
import com.solretor.woord.billing.Purchase;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The menu: level and dictionary, the tally reset, the club, feedback, the premium upgrade and
 * the three games.
 */
public class Mm extends Activity implements BillingBroadcastReceiver.BroadcastListener {

    /**
     * Product id the upgrade button passes to launchPurchaseFlow.
     */
    static final String PREMIUM_SKU = "key2woordy";
    /**
     * Request code for the purchase flow; onActivityResult hands it back to
     * billingHelper.handleActivityResult.
     */
    static final int PURCHASE_REQUEST = 10001;
    // The app's public key from the store's developer console. None is in the project, so no
    // purchase passes verifyPurchase.
    static final String PUBLIC_KEY = "";

    final Context context = this;
    WordDao settings;

    int currentLevel = 1;
    /**
     * Holds 100 plus level times 10 plus the dictionary number 1 to 3, so level 2 with dictionary
     * 't' gives 122; refreshViews reads only the last digit.
     */
    int dictionaryCode = 111;
    int levelSelection = 0;
    int dictionarySelection = 0;
    /**
     * Holds the non-member value until applyMembership reads the stored pc.
     */
    int membership = 89;

    AppcoinsBilling billingService;
    BillingServiceConnection serviceConnection;
    BillingHelper billingHelper;
    BillingBroadcastReceiver purchaseReceiver;
    /**
     * Created once and reused for every inventory query that receivedBroadcast starts.
     */
    final InventoryQueryListener gotInventoryListener = new InventoryQueryListener(this);
    final ConsumeFinishedListener consumeFinishedListener = new ConsumeFinishedListener(this);

    /**
     * Read by updateUi to hide the upgrade button and to decide whether the club button is
     * enabled.
     */
    boolean isPremium = false;
    boolean subscribedToInfiniteGas = false;
    boolean autoRenewEnabled = false;
    String infiniteGasSku = "";
    /**
     * Loaded from the preference key 'tank', defaulting to 2, and written back by saveData.
     */
    int tank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_mm);

        settings = new WordDao(this);
        // Must be open before loadSettings and applyMembership query it just below.
        settings.open();

        AdView adView = (AdView) findViewById(R.id.bp_adv);
        adView.loadAd(new AdRequest.Builder().build());

        loadSettings();
        // Must run before updateUi, which reads membership to enable the club button.
        applyMembership();
        refreshViews();

        Button levelButton = (Button) findViewById(R.id.mm_lv);
        levelButton.setOnClickListener(new CycleLevelClickListener(this, levelButton));
        Button dictionaryButton = (Button) findViewById(R.id.mm_dc);
        dictionaryButton.setOnClickListener(new DictionaryCycleClickListener(this, dictionaryButton));
        // resetByMode takes 10, 20 or 30 for levels one to three.
        findViewById(R.id.mm_rt).setOnClickListener(new ResetTallyClickListener(this, currentLevel * 10));
        Button clubButton = (Button) findViewById(R.id.mm_cb);
        clubButton.setOnClickListener(new WelcomeClubClickListener(this, clubButton));
        findViewById(R.id.mm_fb).setOnClickListener(new FeedbackListener(this));
        findViewById(R.id.mm_ttt).setOnClickListener(new OpenTttListener(this));
        findViewById(R.id.mm_tts).setOnClickListener(new OpenTtsListener(this));
        findViewById(R.id.mm_hw).setOnClickListener(new OpenHwListener(this));
        findViewById(R.id.mm_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the flow launches; the catch branch hides it again if the launch
                // throws.
                setWaitScreen(true);
                try {
                    billingHelper.launchPurchaseFlow(Mm.this, PREMIUM_SKU, PURCHASE_REQUEST,
                            new PurchaseFinishedListener(Mm.this), "");
                } catch (AsyncInProgressException e) {
                    complain("Error launching purchase flow. Another async operation in progress.");
                    setWaitScreen(false);
                }
            }
        });

        tank = getPreferences(MODE_PRIVATE).getInt("tank", 2);
        updateUi();
        // The wallet's billing service comes through serviceConnection; setup answers once it
        // has had its chance to connect.
        setWaitScreen(true);
        serviceConnection = new BillingServiceConnection(this);
        // Binds explicitly to the wallet package with BIND_AUTO_CREATE, so the service is started
        // if it is not already running.
        bindService(new Intent("com.appcoins.wallet.iab.action.BIND").setPackage("com.appcoins.wallet"),
                serviceConnection, Context.BIND_AUTO_CREATE);
        // The supplier reads the billingService field each time it is called, so the helper sees a
        // value assigned later.
        billingHelper = new BillingHelper(this, () -> billingService);
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    /** The stored level (cu) and that level's dictionary (vp, vp_t or vp_h: s, t or e). */
    private void loadSettings() {
        Cursor c = settings.queryRcAll();
        // refreshViews indexes an array with currentLevel - 1, so the stored value must be 1 to 3.
        currentLevel = c.getInt(c.getColumnIndex("cu"));
        // Level 2 reads vp_t, level 3 reads vp_h, and any other level reads vp.
        String dictionary = c.getString(c.getColumnIndex(currentLevel == 2 ? "vp_t" : currentLevel == 3 ? "vp_h" : "vp"));
        // 't' maps to 2, 'e' to 3 and any other letter to 1, so level 3 with 'e' gives 133.
        dictionaryCode = 100 + currentLevel * 10 + (dictionary.equals("t") ? 2 : dictionary.equals("e") ? 3 : 1);
        c.close();
    }

    /** Reads the stored membership: pc 79 is a club member, 89 is not. */
    void applyMembership() {
        Cursor c = settings.queryRc();
        membership = c.getInt(c.getColumnIndex("pc"));
        c.close();
    }

    void refreshViews() {
        ((Button) findViewById(R.id.mm_lv)).setText(new String[] {"One", "Two", "Three"}[currentLevel - 1]);
        ((Button) findViewById(R.id.mm_dc)).setText(new String[] {"SOWPODS", "TWL", "ENABLE"}[dictionaryCode % 10 - 1]);
    }

    /** Premium players see no upgrade button and may join the club once. */
    void updateUi() {
        findViewById(R.id.mm_up).setVisibility(isPremium ? View.GONE : View.VISIBLE);
        findViewById(R.id.mm_cb).setEnabled(isPremium && membership != 79);
    }

    void setWaitScreen(boolean set) {
        findViewById(R.id.mm_wt).setVisibility(set ? View.VISIBLE : View.GONE);
    }

    void complain(String message) {
        Log.e("Mm", "Billing error: " + message);
        alert("Error: " + message);
    }

    void alert(String message) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).create().show();
    }

    void saveData() {
        // apply writes to disk in the background, and the new value is readable in memory straight
        // away.
        getPreferences(MODE_PRIVATE).edit().putInt("tank", tank).apply();
    }

    /** True only when the purchase's signature checks against the app's public key. */
    boolean verifyPurchase(Purchase purchase) {
        try {
            // The signed data is the purchase's original JSON bytes and the signature arrives as
            // Base64. Any key, decoding or verification error returns false instead of throwing.
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT))));
            signature.update(purchase.getOriginalJson().getBytes());
            return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void receivedBroadcast() {
        try {
            // Each broadcast starts a new query; if one is already running the helper throws and
            // the user sees an error dialog.
            billingHelper.queryInventoryAsync(gotInventoryListener);
        } catch (AsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null helper (after onDestroy) or a request the helper does not handle falls through to
        // the default handling.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        settings.close();
        if (purchaseReceiver != null) {
            unregisterReceiver(purchaseReceiver);
        }
        // serviceConnection was assigned in onCreate before bindService, so the same object is
        // unbound here.
        unbindService(serviceConnection);
        // Cleared so that a later onActivityResult takes the default path.
        billingHelper = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closed on every pause and reopened in onResume, so the store is open only while the
        // activity is in the foreground.
        settings.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        settings.open();
    }
}
