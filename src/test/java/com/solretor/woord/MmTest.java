/*
 * Robolectric tests that drive the Mm activity: the level and dictionary buttons, the reset
 * dialog, the feedback mail, navigation and the billing flow. startMenu builds Mm and then drains
 * the main looper, so work posted during setup, billing setup included, has finished before any
 * assertion. Tests that post more work idle the looper again. The stored helper reads the settings
 * row through Mm's own database handle, so each button test checks both the label and the
 * persisted value.
 */
package com.solretor.woord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.appcoins.sdk.billing.helpers.AppcoinsBillingStubHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MmTest {

    private Mm startMenu() {
        Mm mm = Robolectric.buildActivity(Mm.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return mm;
    }

    private String text(Mm mm, int id) {
        return ((Button) mm.findViewById(id)).getText().toString();
    }

    /**
     * Reads one column by name from the row returned by queryRcAll. The cursor is read without
     * moveToFirst, so it must already be on its row. It is closed before returning, so calls
     * inside a loop do not leave cursors open.
     */
    private String stored(Mm mm, String column) {
        Cursor rc = mm.settings.queryRcAll();
        String value = rc.getString(rc.getColumnIndex(column));
        rc.close();
        return value;
    }

    /**
     * Clicks a view and returns the class of the activity it started; getNextStartedActivity takes
     * that intent off the queue, so each call sees only its own click.
     */
    private String opened(Mm mm, int id) {
        mm.findViewById(id).performClick();
        return shadowOf(mm).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startScreenOpensTheMenuAtLevelOneWithSowpods() {
        Op op = Robolectric.buildActivity(Op.class).setup().get();
        op.findViewById(R.id.op_mm).performClick();
        Intent next = shadowOf(op).getNextStartedActivity();
        // The intent Op started is passed to the new Mm, so Mm opens the same way it would from
        // Op's menu button.
        Mm mm = Robolectric.buildActivity(Mm.class, next).setup().get();
        assertEquals("One", text(mm, R.id.mm_lv));
        assertEquals("SOWPODS", text(mm, R.id.mm_dc));
    }

    @Test
    public void levelButtonCyclesAndStoresTheLevel() {
        Mm mm = startMenu();
        String[] levels = {"Two", "Three", "One", "Two"};
        for (int i = 0; i < levels.length; i++) {
            mm.findViewById(R.id.mm_lv).performClick();
            assertEquals(levels[i], text(mm, R.id.mm_lv));
            // The labels run Two, Three, One, Two while cu stores (i + 1) % 3 + 1, so i = 0 gives
            // 2 and i = 2 gives 3 % 3 + 1 = 1.
            assertEquals(String.valueOf((i + 1) % 3 + 1), stored(mm, "cu"));
        }
    }

    @Test
    public void dictionaryButtonCyclesSowpodsTwlEnableAndStoresIt() {
        Mm mm = startMenu();
        String[] names = {"TWL", "ENABLE", "SOWPODS", "TWL"};
        String[] codes = {"t", "e", "s", "t"};
        for (int i = 0; i < names.length; i++) {
            mm.findViewById(R.id.mm_dc).performClick();
            assertEquals(names[i], text(mm, R.id.mm_dc));
            assertEquals(codes[i], stored(mm, "vp"));
        }
    }

    @Test
    public void resetTallyAsksAndWipesTheLevelOnlyWhenConfirmed() {
        Mm mm = startMenu();
        // Marking WORD seen and calling incrementVc makes countSuccess({1, 0, 1}) return 1, the
        // baseline both dialog answers are measured against.
        mm.settings.markWordSeen("WORD");
        mm.settings.incrementVc();
        int[] foundAtLevelOne = {1, 0, 1};

        mm.findViewById(R.id.mm_rt).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Keep as is.", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mm.settings.countSuccess(foundAtLevelOne));

        mm.findViewById(R.id.mm_rt).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("To New beginnings.", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Only the positive button clears the count, so the same call now returns 0; the idle lets
        // any posted work finish before the check.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mm.settings.countSuccess(foundAtLevelOne));
    }

    @Test
    public void feedbackHandsAnEmailToTheSystem() {
        Mm mm = startMenu();
        mm.findViewById(R.id.mm_fb).performClick();
        // The intent actually started must itself be ACTION_SEND, so it cannot be wrapped in a
        // chooser.
        Intent mail = shadowOf(mm).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertFalse(mail.getStringExtra(Intent.EXTRA_SUBJECT).isEmpty());
    }

    @Test
    public void gameButtonsOpenTheGamesAndTheTally() {
        Mm mm = startMenu();
        assertEquals(Ttt.class.getName(), opened(mm, R.id.mm_ttt));
        assertEquals(Tts.class.getName(), opened(mm, R.id.mm_tts));
        assertEquals(Hw.class.getName(), opened(mm, R.id.mm_hw));
    }

    @Test
    public void billingSetupLiftsTheWaitViewForAPlayerWhoIsNotPremium() {
        Mm mm = startMenu();
        // After startMenu's idle, billing setup has called back: the wait view mm_wt is gone, the
        // upgrade view mm_up shows, and mm_cb stays disabled for a player who is not premium.
        assertEquals(View.GONE, mm.findViewById(R.id.mm_wt).getVisibility());
        assertFalse(mm.isPremium);
        assertEquals(View.VISIBLE, mm.findViewById(R.id.mm_up).getVisibility());
        assertFalse(mm.findViewById(R.id.mm_cb).isEnabled());
    }

    @Test
    public void upgradeIsRefusedWithAMessage() {
        Mm mm = startMenu();
        mm.findViewById(R.id.mm_up).performClick();
        // The purchase callback runs only once the looper is idled. The refusal arrives as an
        // alert starting "Error: Error purchasing", and the wait view is hidden again afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("Error: Error purchasing"));
        assertFalse(mm.isPremium);
        assertEquals(View.GONE, mm.findViewById(R.id.mm_wt).getVisibility());
        assertFalse(mm.findViewById(R.id.mm_cb).isEnabled());
    }

    @Test
    public void anOwnedPremiumUpgradeThatFailsVerificationLeavesThePlayerUnpaid() {
        Mm mm = startMenu();
        ((AppcoinsBillingStubHelper.StandInWallet) mm.billingService)
                .own("{\"productId\":\"key2woordy\",\"purchaseToken\":\"token\"}", "c2lnbmF0dXJl");
        mm.sendBroadcast(new Intent("com.appcoins.billing.PURCHASES_UPDATED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mm.isPremium);
        assertEquals(View.VISIBLE, mm.findViewById(R.id.mm_up).getVisibility());
        assertFalse(mm.findViewById(R.id.mm_cb).isEnabled());
    }

    @Test
    public void aSecondBillingOperationWhileOneRunsIsRefused() {
        Mm mm = startMenu();
        // Both calls run before the looper is idled, so the first query is still pending when the
        // second one starts; the second is refused with the exact message checked below.
        mm.receivedBroadcast();
        mm.receivedBroadcast();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertEquals("Error: Error querying inventory. Another async operation in progress.", message);
        // Idling lets the first query finish; an upgrade click after that still fails with the
        // same purchasing error as in upgradeIsRefusedWithAMessage.
        shadowOf(Looper.getMainLooper()).idle();
        mm.findViewById(R.id.mm_up).performClick();
        message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("Error: Error purchasing"));
    }
}
