package com.android.vending.billing;

/**
 * Stand-in for Google Play in-app billing (not here): the answer of one billing call,
 * a response code (0 is success) and a message.
 */
public class IabResult {
	private final int mResponse;
	private final String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public int getResponse() {
		return mResponse;
	}

	public boolean isSuccess() {
		return mResponse == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return mMessage + " (response " + mResponse + ")";
	}
}
