package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play in-app billing (not here): a product's price and currency,
 * read from JSON under the names of Play's product details.
 */
public class SkuDetails {
	private final String mPrice;
	private final String mCurrencyCode;

	public SkuDetails(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		mPrice = o.optString("price");
		mCurrencyCode = o.optString("price_currency_code");
	}

	public String getPrice() {
		return mPrice;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}
}
