package com.dordetor.softstarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.facebook.internal.FacebookInitProvider;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewPaymentTest {

	@Before
	public void startFacebook() {
		Robolectric.setupContentProvider(FacebookInitProvider.class, "com.velmerex.alf.FacebookInitProvider");
	}

	static newPayment open(int loginType, String payTag) {
		RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0).edit()
				.putInt("LoginType", loginType)
				.putString("Uid", "u4").putString("Token", "t4")
				.putString("Uid_7", "u7").putString("Token_7", "t7")
				.putString("Uid_0", "u0").putString("Token_0", "t0").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), newPayment.class)
				.putExtra("PayTag", payTag).putExtra("GAME_ID", "NAC")
				.putExtra("server_id", "S1").putExtra("chaname", "hero");
		return Robolectric.buildActivity(newPayment.class, intent).setup().get();
	}

	static Uri loadedUrl(Activity activity) {
		WebView webView = activity.findViewById(
				activity.getResources().getIdentifier("webView", "id", activity.getPackageName()));
		return Uri.parse(shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void opensSignedPaymentPage() throws Exception {
		Uri url = loadedUrl(open(0, "A"));
		assertEquals("mpay.payment.example", url.getHost());
		assertEquals("u0", url.getQueryParameter("Uid"));
		assertEquals("t0", url.getQueryParameter("Toek"));
		assertEquals("NAC", url.getQueryParameter("GameID"));
		assertEquals("A", url.getQueryParameter("ChannelID"));
		assertEquals("S1", url.getQueryParameter("ServerID"));
		String timecall = url.getQueryParameter("timecall");
		byte[] md5 = MessageDigest.getInstance("MD5").digest(("u0YOUR_SIGN_KEYNAC" + timecall + "A").getBytes());
		assertEquals(String.format("%032x", new BigInteger(1, md5)), url.getQueryParameter("sign"));
	}
}
