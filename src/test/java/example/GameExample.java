/*
 * Prints instead of checking: the test asserts nothing. It writes the loaded payment page URL, the
 * cancel button's label, and UnityTest's return values and callbacks to standard output.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.dordetor.softstarsdk.newPayment;
import com.facebook.internal.FacebookInitProvider;
import com.zenbevio.test.IListenerCallBack;
import com.zenbevio.test.UnityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: plays a game's part under Robolectric. A logged-in player is in
 * Preference, the game starts the payment screen with its extras (each can be given as
 * -DPayTag=, -DGAME_ID=, -Dserver_id=, -Dchaname=), then a Unity script calls UnityTest.
 * The plain test command does not run it: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric doesn't create the manifest's content providers, so the Facebook init
		// provider is set up by hand before newPayment starts.
		Robolectric.setupContentProvider(FacebookInitProvider.class, "com.velmerex.alf.FacebookInitProvider");
		// Only the _0 pair is stored, matching LoginType 0.
		app.getSharedPreferences("Preference", 0).edit().putInt("LoginType", 0)
				.putString("Uid_0", "player1").putString("Token_0", "token1").commit();
		// Each extra falls back to its default when the matching -D property is absent. For
		// example, running without -DPayTag opens channel A.
		Intent intent = new Intent(app, newPayment.class)
				.putExtra("PayTag", System.getProperty("PayTag", "A"))
				.putExtra("GAME_ID", System.getProperty("GAME_ID", "NAC"))
				.putExtra("server_id", System.getProperty("server_id", "1"))
				.putExtra("chaname", System.getProperty("chaname", "hero"));
		newPayment payment = Robolectric.buildActivity(newPayment.class, intent).setup().get();
		WebView webView = payment.findViewById(app.getResources().getIdentifier("webView", "id", app.getPackageName()));
		Button cancel = payment.findViewById(app.getResources().getIdentifier("btnCancel", "id", app.getPackageName()));
		// The last loaded URL is the signed page address that newPayment builds from the stored
		// Uid, token and extras.
		System.out.println("payment page: " + shadowOf(webView).getLastLoadedUrl());
		System.out.println("cancel button: " + cancel.getText());

		UnityTest unity = new UnityTest();
		System.out.println("Add(2, 3) = " + unity.Add(2, 3));
		System.out.println("Multiple(2, 3) = " + unity.Multiple(2, 3));
		System.out.println("Sub(2, 3) = " + unity.Sub(2, 3));
		System.out.println("GetHello() = " + unity.GetHello());
		unity.SetCallBack(new IListenerCallBack() {
			public void onError(String Content) {
				System.out.println("IListenerCallBack.onError(" + Content + ")");
			}

			public void onSuccess(String Count, String DATA) {
				System.out.println("IListenerCallBack.onSuccess(" + Count + ", " + DATA + ")");
			}
		});
		// The two listener types fill separate slots, so this call doesn't replace the first
		// listener.
		unity.SetCallBack(new UnityTest.IListenerCallBackB() {
			public void onError(String Content) {
				System.out.println("IListenerCallBackB.onError(" + Content + ")");
			}

			public void onSuccess(String Count, String DATA) {
				System.out.println("IListenerCallBackB.onSuccess(" + Count + ", " + DATA + ")");
			}
		});
		unity.DoCallBackSucess();
		// DoCallBackError reaches both listeners, IListenerCallBack first, as UnityTestTest
		// expects.
		unity.DoCallBackError();
	}
}
