/*
 * Serves one request at a time on a daemon thread until close() shuts the socket. It reads only
 * the request line and skips the headers without reading any body. Each reply is a JSON verdict
 * sent with Connection: close, after which the socket is closed.
 */
package paymentserver;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import org.json.JSONObject;

/**
 * Stand-in for the game's payment server, which is not here. It answers newPayment's
 * verify POST at /pay/google/verify/ over TLS on 127.0.0.1, working its answer out
 * from the query: the sign must be the md5 of Uid + sign key + GameID + timecall +
 * OrderID, and Desc must carry FacOid and FacToken. Any other path answers 404.
 */
public class PaymentServer implements Runnable {
	private static final String SIGN_KEY = "YOUR_SIGN_KEY";
	private final SSLServerSocket mSocket;

	public PaymentServer(String keyStore, String password, int port) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore)) {
			ks.load(in, password.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		mSocket = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket(port, 50,
				InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this, "PaymentServer");
		thread.setDaemon(true);
		thread.start();
	}

	public void close() throws IOException {
		mSocket.close();
	}

	public void run() {
		while (!mSocket.isClosed()) {
			try (Socket s = mSocket.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
				String line = in.readLine();
				for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
				}
				String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
				int query = target.indexOf('?');
				String answer = line.startsWith("POST ") && query > 0
						&& target.substring(0, query).equals("/pay/google/verify/")
						? verify(target.substring(query + 1)) : null;
				byte[] body = (answer == null ? "" : answer).getBytes("UTF-8");
				OutputStream out = s.getOutputStream();
				out.write(((answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
						+ "\r\nContent-Type: application/json\r\nContent-Length: " + body.length
						+ "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
				out.write(body);
				out.flush();
			} catch (Exception e) {
				Log.w("PaymentServer", "request failed: " + e);
			}
		}
	}

	private static String verify(String query) throws Exception {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String sign = md5(q.get("Uid") + SIGN_KEY + q.get("GameID") + q.get("timecall") + q.get("OrderID"));
		JSONObject desc = q.containsKey("Desc") ? new JSONObject(q.get("Desc")) : new JSONObject();
		JSONObject answer = new JSONObject();
		if (!sign.equals(q.get("sign"))) {
			answer.put("auth", "0").put("desc", "Sign does not match");
		} else if (desc.optString("FacOid").isEmpty() || desc.optString("FacToken").isEmpty()) {
			answer.put("auth", "0").put("desc", "Purchase lacks FacOid or FacToken");
		} else {
			answer.put("auth", "1").put("desc", "Order " + q.get("OrderID") + " (" + desc.getString("FacOid")
					+ ") verified");
		}
		return answer.toString();
	}

	private static String md5(String s) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
