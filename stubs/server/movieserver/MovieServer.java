// Stand-in for the movie server that the app reads (main._site): an HTTP server on 127.0.0.1 over an in-memory H2
// database seeded from seed.sql. mode=sql runs q (binding name to a "?" in it) and answers a JSON array of rows with
// lower-case keys; mode=read answers the description of the movie whose id is name, as plain text.
package movieserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class MovieServer {
	private static int count;
	private final HttpServer server;
	private final Connection db;

	public MovieServer() throws IOException, SQLException {
		db = new org.h2.Driver().connect("jdbc:h2:mem:movies" + (++count), new java.util.Properties());
		try (InputStream in = MovieServer.class.getResourceAsStream("/seed.sql")) {
			db.createStatement().execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() throws SQLException {
		server.stop(0);
		db.close();
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		int status = 200;
		String answer;
		try {
			if ("read".equals(params.get("mode")))
				answer = read(params.getOrDefault("name", ""));
			else if ("sql".equals(params.get("mode")))
				answer = rows(params.getOrDefault("q", ""), params.getOrDefault("name", ""));
			else {
				status = 400;
				answer = "unknown mode";
			}
		} catch (SQLException e) {
			status = 500;
			answer = e.getMessage();
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized String read(String id) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement("SELECT description FROM movies WHERE id = ?")) {
			ps.setString(1, id);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : "";
		}
	}

	private synchronized String rows(String sql, String name) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement(sql)) {
			if (sql.contains("?"))
				ps.setString(1, name);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			StringBuilder json = new StringBuilder("[");
			while (rs.next()) {
				json.append(json.length() > 1 ? ",{" : "{");
				for (int c = 1; c <= md.getColumnCount(); c++) {
					Object value = rs.getObject(c);
					json.append(c > 1 ? "," : "").append(quote(md.getColumnLabel(c).toLowerCase())).append(':');
					json.append(value == null ? "null" : value instanceof Number ? value.toString() : quote(value.toString()));
				}
				json.append('}');
			}
			return json.append(']').toString();
		}
	}

	private static String quote(String text) {
		StringBuilder sb = new StringBuilder("\"");
		for (char ch : text.toCharArray()) {
			if (ch == '"' || ch == '\\')
				sb.append('\\').append(ch);
			else if (ch < 0x20)
				sb.append(String.format("\\u%04x", (int) ch));
			else
				sb.append(ch);
		}
		return sb.append('"').toString();
	}
}
