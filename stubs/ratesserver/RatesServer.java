// Stand-in for the daily currency rate service that app.currency.FloatRatesProvider.fetchRates reads
// (its default URL, https://www.floatrates.com/daily/usd.json). A local HTTP server that answers
// GET on any path with the JSON object held in a data file: lower-case currency keys, each
// {code, alphaCode, numericCode, name, rate, date, inverseRate} (the form of src/main/res/raw/usd.json).
// The file is read again on each request, so an edit to it shows at the next refresh.
// It never starts by itself. Start it from the project root, after a build, with
//   java -cp target/classes ratesserver.RatesServer [port] [data file]
// (defaults 8765 and stubs/ratesserver/rates.json), and point the app at it with
//   -Dcurrency.rates.url=http://127.0.0.1:8765/daily/usd.json
// (FloatRatesProvider.RATES_URL_PROPERTY). Stop it with Ctrl-C.
package ratesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class RatesServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA_FILE = "stubs/ratesserver/rates.json";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        if (!dataFile.isFile()) {
            System.err.println("No data file: " + dataFile.getAbsolutePath());
            System.exit(1);
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    String method = exchange.getRequestMethod();
                    if (!"GET".equals(method) && !"HEAD".equals(method)) {
                        exchange.sendResponseHeaders(405, -1);
                        return;
                    }
                    byte[] body;
                    try {
                        body = Files.readAllBytes(dataFile.toPath());
                    } catch (IOException e) {
                        body = ("Cannot read " + dataFile + ": " + e.getMessage()).getBytes("UTF-8");
                        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                        exchange.sendResponseHeaders(500, body.length);
                        OutputStream os = exchange.getResponseBody();
                        os.write(body);
                        os.close();
                        return;
                    }
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    if ("HEAD".equals(method)) {
                        exchange.sendResponseHeaders(200, -1);
                        return;
                    }
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream os = exchange.getResponseBody();
                    os.write(body);
                    os.close();
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        System.out.println("Serving " + dataFile.getAbsolutePath() + " at http://127.0.0.1:" + port + "/");
    }
}
