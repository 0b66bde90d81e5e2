/*
 * STAND-IN, not the real payment gateway: the BralaRio Pay gateway's HTTP API can't be had here (a billing
 * service), so this small server answers the calls of the SDK's ApiPlaceHolder and of the sandbox's test status
 * URL on 127.0.0.1, from the data in stubs/gateway.json. It takes no payment: every transaction stays unpaid,
 * and the test status "success" is refused unless a test's own call has set acceptPayments(true).
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GatewayStub {
    private static final Pattern MERCHANT = Pattern.compile("/api/v1/merchant/auth/info/([^/]+)");
    private static final Pattern ORDER = Pattern.compile("/api/v1/pg/open/order/preview/([^/]+)");
    private static final Pattern PROCESS = Pattern.compile("/api/v1/transaction/open/payment/process/order/([^/]+)");
    private static final Pattern TEST_STATUS = Pattern.compile("/apitest/v1/transaction/open/order/([^/]+)/response");
    private static final Pattern PAGE = Pattern.compile("/pay/([^/]+)");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();
    private final AtomicInteger lastTransaction = new AtomicInteger(5000);
    private volatile boolean acceptPayments;

    private GatewayStub(String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(e.toString()));
            }
        });
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with the data of stubs/gateway.json. */
    public static GatewayStub start() throws IOException {
        GatewayStub stub = new GatewayStub("stubs/gateway.json");
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the SDK's URL settings (MainRepository, BralaRioViewModel.testUpdateStatus) at this stand-in. */
    public void pointSdkHere() {
        System.setProperty("bralario.api.url", url() + "api/v1/");
        System.setProperty("bralario.test.url", url() + "apitest/v1/");
    }

    /** For tests only: lets the sandbox's test status "success" mark a transaction paid. */
    public void acceptPayments(boolean accept) {
        acceptPayments = accept;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Matcher m;
        if ((m = MERCHANT.matcher(path)).matches()) {
            JsonObject merchant = find("merchants", "merchant_id", m.group(1));
            if (merchant == null) send(exchange, 404, error("Merchant not found"));
            else send(exchange, 200, ok("Merchant details", "merchant", merchant));
        } else if ((m = ORDER.matcher(path)).matches()) {
            JsonObject order = find("orders", "order_id", m.group(1));
            String key = query == null ? "" : query.replaceAll("(^|.*&)public_key=([^&]*).*", "$2");
            if (order == null) send(exchange, 404, error("Order not found"));
            else if (!order.get("public_key").getAsString().equals(key)) send(exchange, 401, error("Invalid public key for this order"));
            else send(exchange, 200, ok("Order details", "order", preview(order)));
        } else if (path.equals("/api/v1/transaction/open/payment/nblist")) {
            send(exchange, 200, ok("Bank list", "bank_codes", banks()));
        } else if (path.equals("/api/v1/thirdparty/bin")) {
            send(exchange, 200, bin(body(exchange)));
        } else if ((m = PROCESS.matcher(path)).matches()) {
            process(exchange, m.group(1), body(exchange));
        } else if ((m = TEST_STATUS.matcher(path)).matches()) {
            testStatus(exchange, m.group(1), body(exchange));
        } else if ((m = PAGE.matcher(path)).matches()) {
            page(exchange, transactions.get(m.group(1)), m.group(1));
        } else {
            send(exchange, 404, error("Not found: " + path));
        }
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject preview(JsonObject order) {
        JsonObject preview = order.deepCopy();
        JsonObject merchant = find("merchants", "merchant_id", order.get("merchant_id").getAsString());
        JsonObject ref = new JsonObject();
        ref.addProperty("id", merchant.get("merchant_id").getAsString());
        ref.add("name", merchant.getAsJsonObject("name").get("full"));
        preview.add("merchant", ref);
        preview.addProperty("source", "api");
        preview.addProperty("status", "created");
        return preview;
    }

    private JsonObject banks() {
        JsonArray all = new JsonArray();
        JsonArray top = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("banks").getAsJsonArray("all")) {
            JsonObject bank = e.getAsJsonObject().deepCopy();
            bank.addProperty("iconUrl", url() + "icons/" + bank.get("value").getAsString() + ".png");
            all.add(bank);
        }
        for (JsonElement code : data.getAsJsonObject("banks").getAsJsonArray("top")) {
            for (JsonElement bank : all) {
                if (bank.getAsJsonObject().get("value").equals(code)) top.add(bank);
            }
        }
        JsonObject codes = new JsonObject();
        codes.add("all", all);
        codes.add("top", top);
        return codes;
    }

    private JsonObject bin(JsonObject request) {
        String bin = string(request, "bin-number");
        JsonObject answer = new JsonObject();
        answer.addProperty("bin-number", bin);
        answer.addProperty("valid", false);
        if (!bin.matches("\\d{6}")) return answer;
        for (JsonElement e : data.getAsJsonArray("bins")) {
            JsonObject range = e.getAsJsonObject();
            if (bin.compareTo(range.get("from").getAsString()) >= 0 && bin.compareTo(range.get("to").getAsString()) <= 0) {
                answer.addProperty("valid", true);
                answer.add("card-brand", range.get("brand"));
                answer.add("card-type", range.get("type"));
                answer.add("is-prepaid", range.get("prepaid"));
            }
        }
        return answer;
    }

    private void process(HttpExchange exchange, String orderId, JsonObject request) throws IOException {
        JsonObject order = find("orders", "order_id", orderId);
        if (order == null) {
            send(exchange, 404, error("Order not found"));
            return;
        }
        String mode = string(request, "pay_mode_id");
        JsonObject modes = order.getAsJsonObject("payment_modes");
        boolean allowed = switch (mode) {
            case "cc" -> modes.get("credit_card").getAsBoolean() || modes.get("international_cards").getAsBoolean();
            case "dc" -> modes.get("debit_card").getAsBoolean();
            case "nb" -> modes.get("net_banking").getAsBoolean();
            case "upi", "upi-intent" -> modes.get("upi").getAsBoolean();
            default -> false;
        };
        if (!allowed) {
            send(exchange, 400, error("Payment mode '" + mode + "' is not enabled for this order"));
            return;
        }
        String invalid = switch (mode) {
            case "cc", "dc" -> invalidCard(request.getAsJsonObject("card"));
            case "nb" -> find(data.getAsJsonObject("banks").getAsJsonArray("all"), string(request, "nb_code")) ? null : "Unknown bank code";
            case "upi" -> string(request, "vpa").matches("[\\w.\\-]{3,}@[A-Za-z]{3,}") ? null : "Invalid UPI ID";
            default -> string(request, "vpa").isEmpty() ? "VPA missing" : null;
        };
        if (invalid != null) {
            send(exchange, 400, error(invalid));
            return;
        }
        String transId = "TXN" + lastTransaction.incrementAndGet();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("order_id", orderId);
        transaction.addProperty("status", "pending");
        transactions.put(transId, transaction);

        JsonObject redirectData = new JsonObject();
        JsonObject redirect = new JsonObject();
        JsonObject process = new JsonObject();
        redirectData.addProperty("trans_id", transId);
        if (mode.equals("upi-intent")) {
            JsonObject merchant = find("merchants", "merchant_id", order.get("merchant_id").getAsString());
            redirectData.addProperty("upi_intent", "upi://pay?pa=" + merchant.get("vpa").getAsString()
                    + "&pn=" + merchant.getAsJsonObject("name").get("full").getAsString().replace(" ", "%20")
                    + "&tr=" + transId + "&am=" + order.get("amount").getAsString() + "&cu=" + order.get("currency").getAsString());
            process.addProperty("action", "intent");
        } else {
            redirectData.addProperty("order_id", orderId);
            JsonObject headers = new JsonObject();
            headers.addProperty("Content-Type", "application/x-www-form-urlencoded");
            redirect.addProperty("method", "POST");
            redirect.addProperty("url", url() + "pay/" + transId);
            redirect.add("headers", headers);
            process.addProperty("action", "redirect");
        }
        redirect.add("data", redirectData);
        process.add("redirect_data", redirect);
        send(exchange, 200, ok("Payment initiated", "pay_process", process));
    }

    private static String invalidCard(JsonObject card) {
        if (card == null || !string(card, "number").matches("\\d{12,19}")) return "Invalid card number";
        JsonObject expiry = card.getAsJsonObject("expiry");
        String month = expiry == null ? "" : string(expiry, "month");
        String year = expiry == null ? "" : string(expiry, "year");
        if (!month.matches("0?[1-9]|1[0-2]") || !year.matches("\\d{4}")
                || YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now())) return "Invalid card expiry";
        if (!string(card, "cvv").matches("\\d{3,4}")) return "Invalid CVV";
        return string(card, "holder_name").isEmpty() ? "Card holder name missing" : null;
    }

    private void testStatus(HttpExchange exchange, String status, JsonObject request) throws IOException {
        String transId = string(request, "trans_id");
        JsonObject transaction = transactions.get(transId);
        if (transaction == null || !transaction.get("order_id").getAsString().equals(string(request, "order_id"))) {
            send(exchange, 404, error("Transaction not found"));
        } else if (!status.equals("success") && !status.equals("failure")) {
            send(exchange, 400, error("Unknown status '" + status + "'"));
        } else if (status.equals("success") && !acceptPayments) {
            send(exchange, 402, error("Payment not received: transaction " + transId + " is unpaid"));
        } else {
            transaction.addProperty("status", status);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("status", status);
            answer.addProperty("message", status.equals("success") ? "Payment successful" : "Transaction " + transId + " marked as failed");
            send(exchange, 200, answer);
        }
    }

    private void page(HttpExchange exchange, JsonObject transaction, String transId) throws IOException {
        byte[] html = (transaction == null
                ? "<html><body><h3>Unknown transaction</h3></body></html>"
                : "<html><body><h3>Transaction " + transId + ": " + transaction.get("status").getAsString() + "</h3>"
                + "<p>This gateway stand-in takes no payment.</p><button onclick=\"BralaRio.onPaymentResult('"
                + transaction.get("status").getAsString() + "', '" + transId + "', 'Payment not completed')\">Return to merchant</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(transaction == null ? 404 : 200, html.length);
        exchange.getResponseBody().write(html);
        exchange.close();
    }

    private static boolean find(JsonArray banks, String code) {
        for (JsonElement bank : banks) {
            if (bank.getAsJsonObject().get("value").getAsString().equals(code)) return true;
        }
        return false;
    }

    private static String string(JsonObject json, String field) {
        JsonElement value = json.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject body(HttpExchange exchange) {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject ok(String message, String field, JsonObject value) {
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        data.add(field, value);
        answer.addProperty("success", true);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
