/*
 * Callback contract with one error method and one two-string success method.
 */
package com.zenbevio.test;

public interface IListenerCallBack {
	
	void onError(String Content);
	void onSuccess(String Count,String DATA);
}
