/*
 * Keeps owned purchases and their details in static maps that every instance in the process
 * shares. A product bought and not consumed stays owned for later helpers until consumeAsync
 * removes it.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Stand-in for Google Play in-app billing, whose service is not here. It keeps the
 * store's state for this process (products bought and not consumed, with their
 * details), starting empty. Nothing here pays: a purchase is recorded only when a paid
 * answer comes back to the activity's onActivityResult, which no store here sends.
 * The public key is kept as given; no signature is made or checked.
 */
public class IabHelper {
	private static final Map<String, Purchase> sOwned = new HashMap<String, Purchase>();
	private static final Map<String, SkuDetails> sDetails = new HashMap<String, SkuDetails>();

	private final String mPublicKey;
	private boolean mDebug;
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
		mPublicKey = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebug = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		// Succeeds at once on the caller's thread, whereas Google's sample helper binds the
		// billing service and answers only once it connects.
		listener.onIabSetupFinished(new IabResult(0, "Setup successful"));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		// Calls back before returning, whereas the sample helper queries on its own thread and
		// posts the answer back.
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refreshed"),
				new Inventory(sOwned, sDetails));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (sOwned.containsKey(sku)) {
			listener.onIabPurchaseFinished(new IabResult(7, "Item already owned: " + sku), null);
			return;
		}
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE")
				.setPackage("com.android.vending").putExtra("ITEM_ID", sku)
				.putExtra("DEVELOPER_PAYLOAD", extraData), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPurchaseListener == null || requestCode != mRequestCode) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		int response = data == null ? 0 : data.getIntExtra("RESPONSE_CODE", 0);
		String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		if (mDebug) {
			Log.d("IabHelper", "Purchase result " + resultCode + ", response " + response + ": " + json);
		}
		if (resultCode != Activity.RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(1, "User canceled"), null);
		} else if (response != 0) {
			listener.onIabPurchaseFinished(new IabResult(response, "Purchase failed"), null);
		} else if (json == null) {
			listener.onIabPurchaseFinished(new IabResult(-1, "No purchase data"), null);
		} else {
			try {
				Purchase purchase = new Purchase(json);
				sOwned.put(purchase.getSku(), purchase);
				sDetails.put(purchase.getSku(), new SkuDetails(json));
				listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
			} catch (JSONException e) {
				listener.onIabPurchaseFinished(new IabResult(-1, "Bad purchase data: " + e.getMessage()), null);
			}
		}
		return true;
	}

	public void flagEndAsync() {
		mPurchaseListener = null;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		sOwned.remove(purchase.getSku());
		sDetails.remove(purchase.getSku());
		listener.onConsumeFinished(purchase, new IabResult(0, "Consumed " + purchase.getSku()));
	}
}
