package weatherserver;

/*
 * Stands in for the current-weather web service that app.weather.WeatherFragment asks
 * (GET /data/2.5/weather?q=CITY&units=metric&APPID=...), which the build and test machines
 * cannot reach. It answers from a small data file of cities (lines "name,condition,temperature",
 * temperatures in Celsius, '#' starts a comment) with the JSON fields the app reads:
 *   {"name":"London","weather":[{"main":"Clouds"}],"main":{"temp":12.4}}
 * The city is matched without regard to case; an unknown city gets HTTP 404. The key is not checked.
 *
 * As a process (from the project root):
 *   java stubs/weather-server/weatherserver/WeatherServer.java PORT [stubs/weather-server/cities.csv]
 * In-process: WeatherServer.start(0, path) and read getAddress().getPort() of the returned server.
 * Point the app at it with the string preference pref_key__weather_base_url, e.g.
 * "http://127.0.0.1:PORT" (its default is the public service's address).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {

    /** Lower-cased city name to its reply. */
    public static Map<String, String> readCities(Path data) throws IOException {
        Map<String, String> replies = new LinkedHashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",");
            String name = f[0].trim();
            // Temperatures go out as read, whatever units the request names; the real service
            // gives Kelvin without units and Fahrenheit for imperial.
            replies.put(name.toLowerCase(Locale.ROOT), "{\"name\":\"" + name + "\",\"weather\":[{\"main\":\"" + f[1].trim()
                    + "\"}],\"main\":{\"temp\":" + Double.parseDouble(f[2].trim()) + "},\"cod\":200}");
        }
        return replies;
    }

    /** Starts the server on 127.0.0.1 at the port (0: any free one). */
    public static HttpServer start(int port, Path data) throws IOException {
        Map<String, String> replies = readCities(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", exchange -> answer(exchange, replies));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, Map<String, String> replies) throws IOException {
        String city = "";
        // Only q is read, so id or lat/lon queries, which the real service answers, get 404.
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("q=")) {
                    // The whole decoded q is the key, so "London,uk" finds nothing, though the
                    // real service takes a country code after the comma.
                    city = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).trim();
                }
            }
        }
        String reply = replies.get(city.toLowerCase(Locale.ROOT));
        int status = 200;
        if (reply == null) {
            status = 404;
            reply = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/weather-server/cities.csv");
        HttpServer server = start(port, data);
        System.out.println("weather server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
