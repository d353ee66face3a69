/*
 * Provides integer arithmetic, a fixed greeting and listener dispatch: the overloaded SetCallBack
 * stores up to two listeners, which DoCallBackSucess or DoCallBackError then notify.
 */
package com.zenbevio.test;

public class UnityTest {
	
	
	
	public int Add(int OLD,int NEW){
		return OLD + NEW;
	}
	public int Multiple(int OLD,int NEW){
		return OLD * NEW;
	}
	public int Sub(int OLD,int NEW){
		return OLD - NEW;
	}
	public String GetHello(){
		return "Hello";
	}
	public interface IListenerCallBackB {
		
		void onError(String Content);
		void onSuccess(String Count,String DATA);
	}
	public IListenerCallBack _callback = null;
	public IListenerCallBackB _callbackB = null;
	/**
	 * Each overload fills its own slot, so a later call replaces that slot's earlier listener.
	 */
	public void SetCallBack(IListenerCallBack B){
		_callback = B;
	}
	public void SetCallBack(IListenerCallBackB B){
		_callbackB = B;
	}
	public void DoCallBackSucess(){
		// Notifies _callback before _callbackB, skipping empty slots; with neither set nothing
		// happens.
		if(_callback != null) _callback.onSuccess("Success", "please");
		if(_callbackB != null) _callbackB.onSuccess("Success", "please");
	}
	public void DoCallBackError(){
		if(_callback != null) _callback.onError("DoCallBackError");
		if(_callbackB != null) _callbackB.onError("DoCallBackError");
	}
}
