/*
 * Drives newPayment's Google Play path under Robolectric. A channel G page result starts the
 * billing purchase screen, and the test answers that screen the way the store would. The purchase
 * is then checked against a local TLS PaymentServer, and after that it is either consumed or kept
 * owned. The helpers run in a fixed order: buy opens the screen, answer returns the store's
 * result, awaitVerification lets the main looper run, and lastBroadcastAuth reads the outcome.
 * Each test uses its own sku, so that a purchase one test leaves owned in IabHelper's static map
 * doesn't meet another test's purchase flow.
 */
package com.dordetor.softstarsdk;

import static com.dordetor.softstarsdk.NewPaymentTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.IabHelper;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import paymentserver.PaymentServer;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayPurchaseTest {
	/**
	 * The error text the screen's dialog shows. It appears alone when verification gets no answer,
	 * and after "Google" when the store reports a failure.
	 */
	private static final String ERROR = "\u5132\u503c\u51fa\u73fe\u932f\u8aa4\uff0c\u8acb\u6d3d\u5ba2\u670d";
	private PaymentServer server;

	@After
	public void stopServer() throws Exception {
		// The field is null when the test never started a server, as in
		// googleErrorShowsErrorDialog.
		if (server != null) {
			server.close();
		}
	}

	private void startServer() throws Exception {
		// The key store named by javax.net.ssl.trustStore also serves as the server's key store,
		// so the certificate it presents comes from the store the test JVM's TLS clients check
		// against. Closing the server after each test frees port 443 for the next test.
		server = new PaymentServer(System.getProperty("javax.net.ssl.trustStore"), "changeit", 443);
	}

	/** The payment page answers auth 1 on channel G for this product. */
	private static newPayment buy(String sku) {
		newPayment activity = NewPaymentTest.open(0, "G");
		// OrderID becomes O-<sku>, and the server echoes it back, as in "Order O-gem90 (GPA.1)
		// verified". FacPayID is the product newPayment asks the store for, as the ITEM_ID check
		// shows.
		NewPaymentTest.pageResult(activity, "{\"auth\":\"1\",\"desc\":{\"FacPayID\":\"" + sku
				+ "\",\"OrderID\":\"O-" + sku + "\",\"Uid\":\"u0\",\"GoogleKey\":\"KEY\"}}");
		return activity;
	}

	/** What the store's purchase screen gives back when the player has paid. */
	private static Intent paid(String sku, String tokenField) {
		// tokenField is pasted in verbatim, so it must end with a comma. Passing "" leaves out
		// purchaseToken, which gives a Purchase with a null token, and the server then refuses it
		// with "lacks FacOid or FacToken".
		return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA",
				"{\"orderId\":\"GPA.1\",\"packageName\":\"com.velmerex.alf\",\"productId\":\"" + sku
						+ "\",\"developerPayload\":\"" + sku + "\"," + tokenField
						+ "\"price\":\"NT$1,030\",\"price_currency_code\":\"TWD\"}");
	}

	private static void answer(newPayment activity, int resultCode, Intent data) {
		// getNextStartedActivityForResult takes the request off Robolectric's queue, so each
		// purchase screen can be answered only once. 10001 is the request code newPayment passes
		// to the purchase flow.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(10001, request.requestCode);
		shadowOf(activity).receiveResult(request.intent, resultCode, data);
	}

	/** Waits for the payment server's answer to replace the progress dialog. */
	private static String awaitVerification() throws InterruptedException {
		// The loop polls at most 200 times at 50 ms each, about 10 seconds. Each round idles the
		// main looper, so the server's answer, posted back from a background thread, can replace
		// the progress dialog. On timeout the method returns whatever alert dialog came last.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() instanceof ProgressDialog; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return dialogMessage();
	}

	private static String lastBroadcastAuth(Activity activity) throws Exception {
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		// An empty broadcast list makes this throw, so the test fails when no outcome was
		// broadcast.
		Intent last = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.dordetorSDK.SDK_PAYMENT_RESULT", last.getAction());
		return new JSONObject(last.getStringExtra("RESULT")).getString("auth");
	}

	@Test
	public void purchaseScreenIsAskedForAndCancelCloses() {
		newPayment activity = buy("gem30");
		// peek leaves the request queued, so answer can still take it.
		assertEquals("gem30", shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra("ITEM_ID"));
		answer(activity, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void googleErrorShowsErrorDialog() {
		newPayment activity = buy("gem60");
		// RESULT_OK with response code 6 reaches the failure branch of the billing helper, not the
		// cancel branch. The screen then stays open behind the error dialog.
		answer(activity, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 6));
		assertEquals("Google" + ERROR, dialogMessage());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void paidPurchaseIsVerifiedThenConsumed() throws Exception {
		startServer();
		newPayment activity = buy("gem90");
		answer(activity, Activity.RESULT_OK, paid("gem90", "\"purchaseToken\":\"tok\","));
		// Right after the paid answer, verification is still running, which the progress dialog
		// shows.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertEquals("Order O-gem90 (GPA.1) verified", awaitVerification());
		assertEquals("1", lastBroadcastAuth(activity));
		// Asking for gem90 again opens the purchase screen. The billing helper skips that screen
		// for a product still owned, so the verified purchase was consumed.
		assertNotNull(shadowOf(buy("gem90")).getNextStartedActivityForResult());
	}

	@Test
	public void refusedVerificationKeepsThePurchase() throws Exception {
		startServer();
		newPayment activity = buy("gem120");
		answer(activity, Activity.RESULT_OK, paid("gem120", ""));
		assertEquals("Purchase lacks FacOid or FacToken", awaitVerification());
		assertEquals("0", lastBroadcastAuth(activity));
		// The stub's inventory query calls back before it returns, so this assertion runs inside
		// the test: the refused purchase was not consumed.
		new IabHelper(activity, "KEY").queryInventoryAsync((result, inventory) ->
				assertTrue(inventory.hasPurchase("gem120")));
	}

	@Test
	public void ownedPurchaseIsLoggedAndVerifiedAgain() throws Exception {
		newPayment first = buy("gem150");
		answer(first, Activity.RESULT_OK, paid("gem150", "\"purchaseToken\":\"tok\","));
		// No server is listening yet, so verification ends in the plain error and gem150 stays
		// owned.
		assertEquals(ERROR, awaitVerification());
		startServer();
		newPayment second = buy("gem150");
		// Because gem150 is still owned, no purchase screen is asked for. newPayment verifies the
		// owned purchase again, this time against the running server.
		assertNull(shadowOf(second).getNextStartedActivityForResult());
		assertEquals("Order O-gem150 (GPA.1) verified", awaitVerification());
		// The NAC tracker's &cd field ends up holding the success label.
		assertEquals("SDKPurchase success",
				((AnalyticsApplication) second.getApplication()).getTracker("NAC").get("&cd"));
	}
}
