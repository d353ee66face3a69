package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play in-app billing (not here): what the store held when it was
 * queried, the purchases not yet consumed and their products' details.
 */
public class Inventory {
	private final Map<String, Purchase> mPurchases;
	private final Map<String, SkuDetails> mDetails;

	Inventory(Map<String, Purchase> purchases, Map<String, SkuDetails> details) {
		mPurchases = new HashMap<String, Purchase>(purchases);
		mDetails = new HashMap<String, SkuDetails>(details);
	}

	public Purchase getPurchase(String sku) {
		return mPurchases.get(sku);
	}

	public boolean hasPurchase(String sku) {
		return mPurchases.containsKey(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return mDetails.get(sku);
	}

	public boolean hasDetails(String sku) {
		return mDetails.containsKey(sku);
	}
}
