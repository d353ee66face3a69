/*
 * Tests newPayment's web payment screen. open seeds the Preference store with credentials for each
 * login type and starts the activity with game extras. pageResult plays the page's script
 * callback, and the tests check the loaded URL and its sign, the broadcasts and the dialogs.
 * GooglePlayPurchaseTest reuses open, view, pageResult and dialogMessage.
 */
package com.dordetor.softstarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.facebook.internal.FacebookInitProvider;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NewPaymentTest {

	static newPayment open(int loginType, String payTag) {
		// Android creates the manifest's providers at start; Robolectric leaves that to the test
		Robolectric.setupContentProvider(FacebookInitProvider.class, "com.velmerex.alf.FacebookInitProvider");
		// Three credential pairs let each loginType be told apart by the Uid that lands in the
		// URL. loginType 0 reads Uid_0, 7 reads Uid_7 and 4 reads the unsuffixed Uid, as
		// loginTypePicksItsUidAndToken checks.
		RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0).edit()
				.putInt("LoginType", loginType)
				.putString("Uid", "u4").putString("Token", "t4")
				.putString("Uid_7", "u7").putString("Token_7", "t7")
				.putString("Uid_0", "u0").putString("Token_0", "t0").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), newPayment.class)
				.putExtra("PayTag", payTag).putExtra("GAME_ID", "NAC")
				.putExtra("server_id", "S1").putExtra("chaname", "hero");
		// setup() runs the activity through create, start and resume, so the page URL is already
		// loaded when open returns.
		return Robolectric.buildActivity(newPayment.class, intent).setup().get();
	}

	static <T extends View> T view(Activity activity, String name) {
		// Ids are looked up by name at runtime, so the tests don't depend on the generated R
		// class.
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	/** Plays the payment page: it hands its result, base64 JSON, to the page's objResult. */
	static void pageResult(newPayment activity, String json) {
		// This is the object newPayment registered on its WebView under the name objResult.
		// Calling showResult with base64 text does what the page's script would do.
		Object objResult = shadowOf((WebView) view(activity, "webView")).getJavascriptInterface("objResult");
		((newPayment.objResult) objResult).showResult(Base64.encodeToString(json.getBytes(), Base64.DEFAULT));
	}

	private static Uri pageUrl(int loginType) {
		// Each call opens a fresh activity after seeding the preferences again, so successive
		// calls with different login types don't share state.
		return Uri.parse(shadowOf((WebView) view(open(loginType, "A"), "webView")).getLastLoadedUrl());
	}

	static String dialogMessage() {
		// This throws when no alert dialog has been shown yet.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void opensSignedPaymentPage() throws Exception {
		Uri url = pageUrl(0);
		assertEquals("mpay.payment.example", url.getHost());
		assertEquals("u0", url.getQueryParameter("Uid"));
		// The parameter name Toek is what the page URL carries, and it holds the token.
		assertEquals("t0", url.getQueryParameter("Toek"));
		assertEquals("NAC", url.getQueryParameter("GameID"));
		assertEquals("A", url.getQueryParameter("ChannelID"));
		assertEquals("S1", url.getQueryParameter("ServerID"));
		String timecall = url.getQueryParameter("timecall");
		// The expected sign is the MD5 of Uid + sign key + GameID + timecall + ChannelID. For
		// login 0 and channel A that is "u0", the key, "NAC", the timecall and "A".
		// PaymentServer's verify sign ends with OrderID instead.
		byte[] md5 = MessageDigest.getInstance("MD5").digest(("u0YOUR_SIGN_KEYNAC" + timecall + "A").getBytes());
		// BigInteger(1, …) reads the digest as positive, and %032x keeps leading zeros, giving 32
		// lowercase hex digits.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), url.getQueryParameter("sign"));
	}

	@Test
	public void loginTypePicksItsUidAndToken() {
		Uri url = pageUrl(4);
		assertEquals("u4", url.getQueryParameter("Uid"));
		assertEquals("t4", url.getQueryParameter("Toek"));
		url = pageUrl(7);
		assertEquals("u7", url.getQueryParameter("Uid"));
		assertEquals("t7", url.getQueryParameter("Toek"));
	}

	@Test
	public void cancelReturnsOkAndCloses() {
		newPayment activity = open(0, "A");
		((Button) view(activity, "btnCancel")).performClick();
		// Cancelling reports RESULT_OK, not RESULT_CANCELED.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webPaymentResultIsBroadcastAndShown() {
		newPayment activity = open(0, "A");
		String json = "{\"auth\":\"1\",\"desc\":\"paid 30\"}";
		pageResult(activity, json);
		Intent broadcast = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.dordetorSDK.SDK_PAYMENT_RESULT", broadcast.getAction());
		// The RESULT extra carries the decoded page JSON unchanged.
		assertEquals(json, broadcast.getStringExtra("RESULT"));
		assertEquals("paid 30", dialogMessage());
	}

	@Test
	public void refusedWebResultIsShownAndBadInputCloses() {
		newPayment activity = open(0, "A");
		pageResult(activity, "{\"auth\":\"0\",\"desc\":\"card refused\"}");
		assertEquals("card refused", dialogMessage());
		// A result with auth 0 shows its desc but broadcasts nothing and leaves the screen open.
		assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
		assertFalse(activity.isFinishing());
		// Text that isn't JSON closes the screen instead of showing a dialog.
		pageResult(activity, "not json");
		assertTrue(activity.isFinishing());
	}
}
