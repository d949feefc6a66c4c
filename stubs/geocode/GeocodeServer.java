package geocode;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google's geocoding web service, answering from the cities of tzdata's zone1970.tab. */
public class GeocodeServer {

	/** Serves on a free port of 127.0.0.1, which it returns. */
	public static int start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Unlike Google's service, an address query returns every tzdata city whose name the query
		// contains, and a latlng query only the nearest city by flat degree distance; parameters
		// after the first are ignored.
		server.createContext("/maps/api/geocode/json", exchange -> {
			String[] query = exchange.getRequestURI().getRawQuery().split("[=&]");
			String value = URLDecoder.decode(query[1], "UTF-8");
			List<String> results = new ArrayList<String>();
			double nearest = 1000;
			String[] point = value.split(",");
			for (String line : Files.readAllLines(Paths.get("/usr/share/zoneinfo/zone1970.tab"))) {
				String[] f = line.split("\t");
				if (line.startsWith("#")) {
					continue;
				}
				int split = Math.max(f[1].lastIndexOf('+'), f[1].lastIndexOf('-'));
				double lat = degrees(f[1].substring(0, split), 2), lng = degrees(f[1].substring(split), 3);
				String city = f[2].substring(f[2].lastIndexOf('/') + 1).replace('_', ' ');
				String result = "{\"formatted_address\":\"" + city + ", " + f[0].substring(0, 2) + "\",\"geometry\":{\"location\":{\"lat\":" + lat + ",\"lng\":" + lng + "}}}";
				if (query[0].equals("address") && value.toLowerCase().contains(city.toLowerCase())) {
					results.add(result);
				} else if (query[0].equals("latlng")) {
					double distance = Math.hypot(lat - Double.parseDouble(point[0]), lng - Double.parseDouble(point[1]));
					if (distance < nearest) {
						nearest = distance;
						results.clear();
						results.add(result);
					}
				}
			}
			byte[] body = ("{\"results\":[" + String.join(",", results) + "],\"status\":\"" + (results.isEmpty() ? "ZERO_RESULTS" : "OK") + "\"}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}

	// ISO 6709: a sign, n digits of degrees, minutes and maybe seconds.
	static double degrees(String iso, int n) {
		double value = 0;
		for (int i = iso.length(); i > n + 1; i -= 2) {
			value = (value + Integer.parseInt(iso.substring(i - 2, i))) / 60;
		}
		return (value + Integer.parseInt(iso.substring(1, n + 1))) * (iso.charAt(0) == '-' ? -1 : 1);
	}

}
