package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the pass server, whose address is the JAD property PassServer-URL, whether ads pass.
 */
public class HTTPPost {

	private static HTTPPost instance;

	/**
	 * One shared instance, created on the first call.
	 */
	public static HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	/**
	 * Posts the application's SMID and STATS and returns the reply's body; throws when the server
	 * cannot be reached.
	 */
	public String HttpByPost() throws IOException {
		String url = ApplicationMidlet.midlet.getAppProperty("PassServer-URL");
		// Concatenation writes a null smid or stats as the text "null".
		byte[] body = ("smid=" + ConfigValue.smid + "&stats=" + ConfigValue.stats).getBytes();
		// This is opened outside the try, so if it throws there is no connection to close.
		HttpConnection connection = (HttpConnection) Connector.open(url);
		try {
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.openOutputStream();
			out.write(body);
			out.close();
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			int b;
			// Reads one byte at a time until read returns -1 at the end of the stream.
			while ((b = in.read()) != -1) {
				reply.write(b);
			}
			in.close();
			// The bytes are decoded with the platform's default encoding, and trim drops the
			// spaces and line breaks around the reply.
			return new String(reply.toByteArray()).trim();
		} finally {
			// Runs on return and on any exception after the connection opened.
			connection.close();
		}
	}
}
