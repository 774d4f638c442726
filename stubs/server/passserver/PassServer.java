// Stand-in for the pass server (not packaged): listens on 127.0.0.1 at the given port and answers
// every POST with the word it was started with, printing what it received.
// Run: java -cp target/test-classes passserver.PassServer PORT WORD
package passserver;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class PassServer {

	/** Starts the server and returns it; port 0 takes a free port. */
	public static HttpServer start(int port, String word) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String received = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			System.out.println("pass server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + received);
			byte[] reply = word.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("pass server on 127.0.0.1:" + server.getAddress().getPort() + " answers " + args[1]);
	}
}
