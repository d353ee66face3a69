/*
 * Activity that loads a signed web payment page in a WebView and takes the page's result through a
 * JavaScript bridge. For Google Play payments ("G") it then runs in-app billing: setup, inventory
 * query, purchase flow, server verification by POST, and consumption. The flow is onCreate, then
 * doShow, then objResult.showResult, then mGotInventoryListener, then either launchPurchaseFlow
 * and mPurchaseFinishedListener or straight to sendPurchaseSuccessed. Fields such as PID, OrderID,
 * strCurrentPIDKey, Uid and mHelper are filled by showResult and read by the later listeners, so
 * those listeners only work after a successful "G" result. Most outcomes end in showDialog, which
 * finishes the activity when OK is pressed.
 */
package com.dordetor.softstarsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.crash.FirebaseCrash;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Currency;

import org.json.JSONException;
import org.json.JSONObject;

public class newPayment extends Activity {

	private Button btnCancel;
	/**
	 * Overwritten in onCreate from the intent extras; the default holds only until then.
	 */
	private String PayTag = "G"; // "A" 或 "G"(Google Play)
	private Tracker mTracker;
	private WebView webView;
	private ProgressDialog loadingDialog;
	/**
	 * Read from preferences in onCreate for the page URL, then replaced by desc.Uid from the "G"
	 * web result and used in the verification signature.
	 */
	private String Uid;
	private String Token;
	private String server_id;
	private String GameID;
	private int layout;
	private int idwebview;
	private int cancel;
	private String chaname;
	private String auth = "";
	/**
	 * Product ID from the web result, passed to launchPurchaseFlow as both the SKU and the
	 * developer payload.
	 */
	private String PID;
	private String strKey;
	private String SDKGcid;
	/**
	 * Order ID issued by the web page; it is part of the verification URL and its signature,
	 * separate from the Google order ID.
	 */
	private String OrderID;
	private String item_id;
	private SharedPreferences settings;
	private DBHelper dbhelper;
	private Cursor cursor;
	private String GoogleKey;
	/**
	 * Always set equal to PID; used as the key for purchase and SKU detail lookups in the
	 * inventory listeners.
	 */
	private String strCurrentPIDKey;
	private AppEventsLogger logger;
	/**
	 * Stays null until a "G" result arrives, and onActivityResult ignores results while it is
	 * null.
	 */
	private IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The launching intent must carry extras; getExtras returns null otherwise and the next
		// line throws.
		Bundle bundle = this.getIntent().getExtras();
		PayTag = bundle.getString("PayTag");
		GameID = bundle.getString("GAME_ID");

		// Credentials are read before doShow because both go into the page URL.
		Uid = GetUID();
		Token = GetToken();
		server_id = bundle.getString("server_id");
		chaname = bundle.getString("chaname");
		logger = AppEventsLogger.newLogger(this);

		// The layout and the view IDs are resolved by name at runtime; getIdentifier returns 0
		// when a name is absent.
		layout = getResources().getIdentifier("sdk_payment_layout", "layout",
				getPackageName());
		setContentView(layout);
		idwebview = getResources().getIdentifier("webView", "id",
				getPackageName());
		cancel = getResources().getIdentifier("btnCancel", "id",
				getPackageName());
		webView = this.findViewById(idwebview);
		btnCancel = this.findViewById(cancel);
		doShow(Uid, server_id, chaname);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Cancel reports RESULT_OK, while the other finish paths leave the default result.
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	/**
	 * Billing results go to IabHelper first, and only unhandled ones reach super; when mHelper is
	 * null, nothing is forwarded.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHelper != null) {
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	// 廣播 action
	private static final String MSG_SOFTSTARSDK_FB_LOGIN_SUCCESS = "com.dordetorSDK.FB_LOGIN_SUCCESS";
	/**
	 * Of these broadcast actions, only SDK_PAYMENT_RESULT is sent from this class.
	 */
	private static final String MSG_SOFTSTARSDK_FB_LOGIN_CANCELED = "com.dordetorSDK.FB_LOGIN_CANCELED";
	private static final String MSG_SOFTSTARSDK_FB_LOGIN_ERROR = "com.dordetorSDK.FB_LOGIN_ERROR";
	private static final String MSG_SOFTSTARSDK_SDK_GET_FBAPP_ID = "com.dordetorSDK.GET_FBAPP_ID";
	private static final String MSG_SOFTSTARSDK_SDK_LOGIN_SUCCESS = "com.dordetorSDK.SDK_LOGIN_SUCCESS";
	private static final String MSG_SOFTSTARSDK_SDK_LOGIN_ERROR = "com.dordetorSDK.SDK_LOGIN_ERROR";
	private static final String MSG_SOFTSTARSDK_SDK_PAYMENT_RESULT = "com.dordetorSDK.SDK_PAYMENT_RESULT";

	class objResult { // webview中javascript可調Function
		@JavascriptInterface
		public void showResult(String html) { // 網頁回傳 Base64 編碼的 JSON 結果
			String html_out = "";
			// The page sends Base64 of UTF-8 JSON; if decoding fails, html_out stays empty and the
			// JSON parse below falls into the catch.
			byte[] data = Base64.decode(html, Base64.DEFAULT);
			try {
				html_out = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				FirebaseCrash.log(e.getMessage());
			}
			try {
				JSONObject json = new JSONObject(html_out);
				// auth must be numeric text; anything else throws into the catch and finishes.
				// Values other than 0 or 1 match no branch, and the page stays open.
				auth = json.getString("auth");
				if (Integer.valueOf(auth) == 1) {
					// In the "G" case desc is an object holding FacPayID, OrderID, Uid and
					// GoogleKey, and GoogleKey is passed to IabHelper as its public key.
					if (PayTag.equals("G")) { // Google iap - 要起動iap
						JSONObject jobj = json.getJSONObject("desc");
						PID = jobj.getString("FacPayID");
						strCurrentPIDKey = PID;
						OrderID = jobj.getString("OrderID");
						Uid = jobj.getString("Uid");

						GoogleKey = jobj.getString("GoogleKey");
						Log.d("", "Key=" + jobj.getString("GoogleKey"));
						mHelper = new IabHelper(newPayment.this, jobj
								.getString("GoogleKey"));
						mHelper.enableDebugLogging(true);
						// Setup is asynchronous, so the inventory query can only start inside this
						// callback.
						mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
							public void onIabSetupFinished(IabResult result) {
								if (!result.isSuccess()) {
									// Oh noes, there was a problem.
									Log.d("", "In-app Billing setup failed: "
											+ result);
								} else {
									// Hooray, IAB is fully set up.
									Log.d("", "In-app Billing is set up OK");
									Log.d("",
											"Setup successful. Querying inventory.");

									if (PayTag.equals("A")) {
										btnCancel.setEnabled(false);
									}
									String packageName = getPackageName();

									long timecall = System.currentTimeMillis() / 1000L;
									JSONObject jobj = new JSONObject();
									try {
										jobj.put("orderId", OrderID);
										jobj.put("packageName", packageName);
										jobj.put("productId",
												strCurrentPIDKey);
										jobj.put("purchaseTime", String
												.valueOf(timecall));
										jobj.put("purchaseState", "0");
										jobj.put("developerPayload",
												strCurrentPIDKey);
										jobj.put("purchaseToken", GoogleKey);

									} catch (JSONException e1) {
										e1.printStackTrace();
										FirebaseCrash.log(e1.getMessage());
									}

									// The result goes to mGotInventoryListener, which either
									// verifies an existing purchase or starts a new one.
									mHelper.queryInventoryAsync(mGotInventoryListener);
								}
							}
						});

					} else if (PayTag.equals("A")) { // 發送廣播器
						// In the "A" case no billing runs: the raw decoded JSON is broadcast, and
						// desc is read as a plain string for the dialog.
						Intent intent = new Intent();
						intent.putExtra("RESULT", html_out);
						intent.setAction(MSG_SOFTSTARSDK_SDK_PAYMENT_RESULT);
						sendBroadcast(intent);
						String desc = json.getString("desc");
						showDialog("\u904a\u6232\u5132\u503c", desc);
					}
				} else if (Integer.valueOf(auth) == 0) {
					String desc = json.getString("desc");
					showDialog("\u904a\u6232\u5132\u503c", desc);
				}
			} catch (Exception e) {
				// Any parse or missing-key failure is logged and the activity closes without a
				// dialog.
				FirebaseCrash.log(e.getMessage());
				finish();
			}
		}
	}

	private void doShow(String uid, String ServerID, String chaname) { // 依照官方規則組URL準備打給官方線上儲值webview + 時間戳記與官方URL
																		// sign
																		// MD5 加密
		long timecall = System.currentTimeMillis() / 1000L;
		// Signature is md5(uid + key + GameID + seconds + PayTag); for example uid "u1", GameID
		// "NAC" and PayTag "G" hash "u1", the key, "NAC", the current Unix seconds and "G" joined
		// in that order.
		String stringTemp = uid + "YOUR_SIGN_KEY" + GameID
				+ String.valueOf(timecall) + PayTag;
		String st = md5(stringTemp);
		// ChannelID carries PayTag, and the token goes under the parameter name "Toek" exactly as
		// written.
		String strPost = "?Uid=" + uid + "&GameID=" + GameID + "&ChannelID="
				+ PayTag + "&ServerID=" + ServerID + "&PaySite=Mobile&Toek="
				+ Token;
		strPost += "&timecall=" + String.valueOf(timecall) + "&sign=" + st; // strPost:官方儲值要用到的url後面參數

		// The cache is cleared so the payment page is fetched fresh on each opening.
		webView.clearCache(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true);
		// Added before loadUrl because a JavaScript interface becomes visible to pages only from
		// the next load onward.
		webView.addJavascriptInterface(new objResult(), "objResult"); // android接到js中的objResult
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) // 頁面讀完
			{
				if (url.contains("https://mpay.payment.example/pay/google/askpay")) {
				}

				super.onPageFinished(view, url);
			}
		});
		// 打給官網儲值 URL＋strPost:官方儲值要用到的url後面參數
		webView.loadUrl("https://mpay.payment.example/mobile_main/index/" + strPost);
	}

	/**
	 * On a query failure it only logs and returns, so the page stays open. An unconsumed purchase
	 * of the current SKU is verified again, and otherwise a new purchase flow starts.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// onQueryInventoryFinished功能: 取得想要購買的付費點詳細資料(定價等...)
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d("SDK", "Query inventory finished.");
			if (result.isFailure()) {
				Log.d("", "Failed to query inventory: " + result);
				Log.e("", "Failed to query inventory: " + result);
				return;
			}
			Log.d("SDK", "Query inventory was successful.");
			Purchase gasPurchase = inventory.getPurchase(strCurrentPIDKey);
			Log.e("SDK", "strCurrentPIDKey : " + strCurrentPIDKey);
			Log.e("SDK", "inventory : " + inventory);
			Log.e("SDK", "mPurchase : " + gasPurchase);
			Log.e("SDK", "hasPurchase : " + inventory.hasPurchase(strCurrentPIDKey));
			Log.e("SDK", "hasDetails : " + inventory.hasDetails(strCurrentPIDKey));
			Log.e("SDK", "getSkuDetails : " + inventory.getSkuDetails(strCurrentPIDKey));

			if (gasPurchase != null
					&& verifyDeveloperPayload(gasPurchase)) {// 已有未消耗的購買則直接送驗證, 否則啟動購買流程
				Log.e("SDK", "mPurchase!=null!!! : " + gasPurchase);
				double Amount = 0.0;
				String strOrigAmount = inventory.getSkuDetails(strCurrentPIDKey)
						.getPrice();
				String getCurrencyCode = inventory.getSkuDetails(
						strCurrentPIDKey).getCurrencyCode();

				// Takes the text after the first "$" and drops commas: "NT$1,490.00" splits into
				// "NT" and "1,490.00" and gives 1490.0, while a price with no "$" leaves Amount at
				// 0.0.
				String[] AfterSplit = strOrigAmount.split("\\$");
				if (AfterSplit.length > 1) {
					AfterSplit[1] = AfterSplit[1].replace(",", "");
					Amount = Double.parseDouble(AfterSplit[1]);
				}
				// The Facebook event uses the SKU's own currency code, whereas the Analytics hit
				// below sets the currency to "TWD".
				logger.logPurchase(
						BigDecimal.valueOf(Amount),
						Currency.getInstance(getCurrencyCode));
				/**
				 * 上傳 google analytics 記錄成功的遊戲儲值
				 */
				Product product = new Product()
						.setId(GameID)
						.setName(strCurrentPIDKey)
						.setCategory(strCurrentPIDKey)
						.setBrand("ExampleBrand")
						/* varient:颜色，大小，类型 */
						.setVariant("Normal").setPrice(Amount).setQuantity(1);

				// The transaction ID is the game code, not the order ID.
				ProductAction productAction = new ProductAction("purchase")
						.setTransactionId(GameID)
						.setTransactionAffiliation("Google Store - Online")
						.setTransactionRevenue(Amount);

				// Add the transaction data to the event.
				HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
						.addProduct(product).setProductAction(productAction);

				AnalyticsApplication application = (AnalyticsApplication) newPayment.this
						.getApplication();
				// The cast requires the manifest's application class to be AnalyticsApplication,
				// or it throws ClassCastException.
				mTracker = application.getTracker(GameID);
				mTracker.setScreenName("SDKPurchase success");
				mTracker.set("&cu", "TWD");
				mTracker.send(builder.build());
				sendPurchaseSuccessed(gasPurchase);
			} else {
				Log.e("", "Ready prepare for Payment");
				// 10001 is the request code that comes back through onActivityResult to mHelper;
				// PID is passed as both the SKU and the developer payload.
				mHelper.launchPurchaseFlow(newPayment.this, PID, 10001,
						mPurchaseFinishedListener, PID);

			}
		}
	};

	/**
	 * Reads the same inventory fields as mGotInventoryListener but only logs the Facebook
	 * purchase: no Analytics hit, verification or purchase flow.
	 */
	IabHelper.QueryInventoryFinishedListener mInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// onQueryInventoryFinished功能: 取得想要購買的付費點詳細資料(定價等...)
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d("", "Query inventory finished.");
			Log.d("", "Query inventory result : " + result);
			if (result.isFailure()) {
				Log.d("", "Failed to query inventory1: " + result);
				return;
			}
			Log.d("", "Query inventory was successful.");
			Purchase gasPurchase = inventory.getPurchase(strCurrentPIDKey);
			if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
				double Amount = 0.0;
				String strOrigAmount = inventory.getSkuDetails(strCurrentPIDKey)
						.getPrice();
				String getCurrencyCode = inventory.getSkuDetails(
						strCurrentPIDKey).getCurrencyCode();

				String[] AfterSplit = strOrigAmount.split("\\$");
				if (AfterSplit.length > 1) {
					AfterSplit[1] = AfterSplit[1].replace(",", "");
					Amount = Double.parseDouble(AfterSplit[1]);
				}
				logger.logPurchase(
						BigDecimal.valueOf(Amount),
						Currency.getInstance(getCurrencyCode));
			}
		}
	};

	/**
	 * Runs after the server has accepted a purchase. Consuming frees the SKU so it can be bought
	 * again; a failure closes the activity.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		/** 消耗完成後呼叫 **/
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (mHelper != null) {
				if (result.isSuccess()) {
					Log.d("", "Consumption successful. Provisioning.");
				} else {
					Log.d("", "Error while consuming: " + result);
					finish();
				}
				Log.d("", "End consumption flow.");
			}
		}
	};

	// Google Play 購買流程結束後的回呼
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Failures end here; a successful purchase is sent to the verification server.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d("SDK", "Into mPurchaseFinishedListener: " + result);
			if (result.isFailure()) {
				Log.d("SDK", "Error purchasing: " + result);
				// For response 7 the helper's busy flag is cleared and the inventory is queried
				// again, so an owned, unconsumed purchase takes the verification path in
				// mGotInventoryListener.
				if (result.getResponse() == 6) {
					showDialog("\u904a\u6232\u5132\u503c", "Google\u5132\u503c\u51fa\u73fe\u932f\u8aa4\uff0c\u8acb\u6d3d\u5ba2\u670d");
				} else if (result.getResponse() == 7) {
					if (mHelper != null)
						mHelper.flagEndAsync();
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} else {
					finish();
				}
				return;
			}
			Log.e("SDK", "Purchasing ok: " + result);
			// A success result carrying no Purchase does nothing, and the activity stays open.
			if (purchase != null) {
				Log.e("SDK", "Purchase ok: " + purchase);
				sendPurchaseSuccessed(purchase);
			}
		}
	};

	/**
	 * Shows a progress dialog until the server answers. It then broadcasts the raw response and
	 * consumes the purchase only when auth is 1.
	 */
	private void sendPurchaseSuccessed(final Purchase purchase) {
		loadingDialog = ProgressDialog.show(newPayment.this, "\u5132\u503c\u4e2d", "\u8acb\u7a0d\u5019");
		purchase.getSku();
		String PackageName = purchase.getPackageName();
		String GoogleOrderID = purchase.getOrderId();
		String Token = purchase.getToken();
		String FacPayID = purchase.getSku();
		String getServerid = server_id;
		String getGameID = GameID;
		String getUID = Uid;
		// 要送去驗證的Json字串
		JSONObject jobj = new JSONObject();
		// The Google order ID, token and SKU travel as the Desc parameter so the server can check
		// the purchase with Google Play.
		try {
			jobj.put("PackageName", PackageName);
			jobj.put("FacOid", GoogleOrderID);
			jobj.put("FacToken", Token);
			jobj.put("FacPayID", FacPayID);
		} catch (JSONException e) {
			FirebaseCrash.log(e.getMessage());
			e.printStackTrace();
		}
		// 要打給官方的URL資料
		long timecall = System.currentTimeMillis() / 1000L;
		// Same signing scheme as doShow, but the web OrderID takes the place of PayTag.
		String stringTemp = getUID + "YOUR_SIGN_KEY" + getGameID
				+ String.valueOf(timecall) + OrderID;
		String st = md5(stringTemp);
		String strPost = "?Uid=" + getUID + "&GameID=" + getGameID + "&OrderID="
				+ OrderID + "&PaySite=Mobile";
		strPost += "&timecall=" + String.valueOf(timecall) + "&ServerID="
				+ getServerid;
		strPost += "&sign=" + st + "&Desc=" + jobj.toString();

		Builders.Any.B ionb = (Builders.Any.B) Ion
				.with(this)
				.load("POST", "https://mpay.payment.example/pay/google/verify/" + strPost);
		ionb.asString().setCallback(new FutureCallback<String>() {
			public void onCompleted(Exception e, String result) {
				// On a network error result is null; the broadcast still carries it, and new
				// JSONObject(null) throws into the catch, which shows the error dialog.
				loadingDialog.dismiss();
				Log.d("", "Purcher verify:" + result);

				Intent intent = new Intent();
				intent.putExtra("RESULT", result);
				intent.setAction(MSG_SOFTSTARSDK_SDK_PAYMENT_RESULT);
				sendBroadcast(intent);
				try {
					JSONObject json = new JSONObject(result);
					String stauth = json.getString("auth");
					// Only auth 1 consumes. With auth 0 the purchase stays unconsumed, so the next
					// inventory query finds it and sends it for verification again.
					if (Integer.valueOf(stauth) == 1) {
						mHelper.consumeAsync(purchase, mConsumeFinishedListener);
						String desc = json.getString("desc");
						showDialog("\u904a\u6232\u5132\u503c", desc);
					} else if (Integer.valueOf(stauth) == 0) {
						String desc = json.getString("desc");
						showDialog("\u904a\u6232\u5132\u503c", desc);
					}
				} catch (Exception e1) {
					FirebaseCrash.log(e1.getMessage());
					showDialog("\u8cfc\u8cb7", "\u5132\u503c\u51fa\u73fe\u932f\u8aa4\uff0c\u8acb\u6d3d\u5ba2\u670d");
				}
			}
		});
	}

	private boolean verifyDeveloperPayload(Purchase p) { // 目前不檢查 payload，一律回傳 true
		p.getDeveloperPayload();
		return true;
	}

	/** Shared Preference UID **/
	private String GetUID() {
		SharedPreferences settings = getSharedPreferences("Preference", MODE_PRIVATE);
		// LoginType picks the key: 4 reads "Uid", 7 reads "Uid_7", and any other value, including
		// the missing default 0, reads "Uid_0"; an absent key yields "".
		int LoginType = settings.getInt("LoginType", 0);
		String UID;
		if (LoginType == 4) {
			UID = settings.getString("Uid", "");
		} else if (LoginType == 7) {
			UID = settings.getString("Uid_7", "");
		} else {
			UID = settings.getString("Uid_0", "");
		}
		return UID;
	}

	/** Shared Preference Token **/
	private String GetToken() {
		SharedPreferences settings = getSharedPreferences("Preference", MODE_PRIVATE);
		// Uses the same LoginType mapping as GetUID, so the token always comes from the same login
		// slot as the UID.
		int LoginType = settings.getInt("LoginType", 0);
		String token;
		if (LoginType == 4) {
			token = settings.getString("Token", "");
		} else if (LoginType == 7) {
			token = settings.getString("Token_7", "");
		} else {
			token = settings.getString("Token_0", "");
		}
		return token;
	}

	// MD5 加密
	private static final String md5(String toEncrypt) {
		try {
			MessageDigest digest = java.security.MessageDigest
					.getInstance("md5");
			// getBytes uses the platform default charset, so non-ASCII input hashes the bytes of
			// that charset.
			digest.update(toEncrypt.getBytes());
			byte[] bytes = digest.digest();
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < bytes.length; i++) {
				// Formatter treats a Byte argument to %X as unsigned, so -1 prints as "FF"; 16
				// digest bytes give 32 hex characters.
				sb.append(String.format("%02X", bytes[i]));
			}

			// Lowercased so the signature is sent as lowercase hex.
			return sb.toString().toLowerCase();
		} catch (Exception exc) {
			FirebaseCrash.log(exc.getMessage());
			return ""; // 返回空簽名
		}

	}

	private void showDialog(String title, String msg) { // 按下OK後關閉此頁
		AlertDialog.Builder builder = new AlertDialog.Builder(newPayment.this);
		// The dialog cannot be cancelled, so OK is the only way out and it always finishes the
		// activity.
		builder.setTitle(title)
				.setMessage(msg)
				.setCancelable(false)
				.setNegativeButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
