/*
 * Checks UnityTest's arithmetic and greeting results and its two callback slots. SetCallBack fills
 * the slot that matches the listener's type.
 */
package com.zenbevio.test;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UnityTestTest {

	@Test
	public void arithmeticAndGreeting() {
		UnityTest unity = new UnityTest();
		assertEquals(7, unity.Add(3, 4));
		assertEquals(12, unity.Multiple(3, 4));
		assertEquals(-1, unity.Sub(3, 4));
		assertEquals("Hello", unity.GetHello());
	}

	@Test
	public void callbacksRunInOrderAndNullSlotIsSkipped() {
		final List<String> calls = new ArrayList<String>();
		UnityTest unity = new UnityTest();
		// Only the B slot is set when success fires, so the empty A slot is skipped.
		unity.SetCallBack(new UnityTest.IListenerCallBackB() {
			public void onError(String content) {
				calls.add("B error " + content);
			}

			public void onSuccess(String count, String data) {
				calls.add("B " + count + " " + data);
			}
		});
		unity.DoCallBackSucess();
		unity.SetCallBack(new IListenerCallBack() {
			public void onError(String content) {
				calls.add("A error " + content);
			}

			public void onSuccess(String count, String data) {
				calls.add("A " + count + " " + data);
			}
		});
		unity.DoCallBackError();
		// The expected list gives the order: success reached B alone with "Success" and "please",
		// and the error then reached A before B, with the method name as its content.
		assertEquals(List.of("B Success please", "A error DoCallBackError", "B error DoCallBackError"), calls);
	}
}
