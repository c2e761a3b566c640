// Stand-in for the app's channel server: it answers every GET with {"key": <text of a channel
// data file>}. Run: java stubs/server/channelserver/ChannelServer.java [port] [data file]
package channelserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ChannelServer {

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "stubs/channels.json");
	}

	public static HttpServer start(int port, String dataFile) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
			String quoted = text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "")
					.replace("\n", "\\n").replace("\t", "\\t");
			byte[] body = ("{\"key\": \"" + quoted + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
