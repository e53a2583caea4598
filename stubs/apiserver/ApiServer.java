// Stand-in for the app's API server (not to be had): a small JSON server on the JDK's HttpServer that keeps
// the users of a data file (users.json beside this file) in memory and answers the app's requests from them.
// Start: mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiServer -Dexec.arguments=8085,stubs/apiserver/users.json
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

public final class ApiServer {
    private final JsonObject data;

    private ApiServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("API server on port " + server.getAddress().getPort());
    }

    /** Starts a server on the loopback port given (0: a free one) with the users of the data file. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        ApiServer api = new ApiServer(new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject answer = new JsonObject();
        if (path.equals("tasks")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject user = user(formValue(form, "precise"));
            if (user == null || !user.get("token").getAsString().equals(exchange.getRequestHeaders().getFirst("token"))) {
                answer.addProperty("ex", "01");
            } else {
                answer = user.getAsJsonObject("tasks");
            }
        } else {
            JsonObject request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement uid = request.has("uId") ? request.get("uId") : request.get("uid");
            JsonObject user = uid == null ? null : user(uid.getAsString());
            if (path.equals("task")) {
                answer.add("msg", data.get("message"));
            } else if (user == null && path.equals("recharge")) {
                answer.addProperty("msg", "Unknown user");
            } else if (user == null) {
                answer.addProperty("ex", "01");
            } else if (path.equals("groups")) {
                answer.add("childs", children(user.get("uid").getAsString()));
            } else if (path.equals("history")) {
                answer.add("wdAppealLists", user.get("withdrawals"));
            } else if (path.equals("recharge")) {
                JsonObject withdrawal = new JsonObject();
                withdrawal.addProperty("isGiven", "false");
                withdrawal.add("reqstAmt", request.get("enamt"));
                withdrawal.add("no", user.get("mobile"));
                withdrawal.addProperty("date", LocalDate.now().toString());
                user.getAsJsonArray("withdrawals").add(withdrawal);
                answer.addProperty("msg", "Your recharge of " + request.get("enamt").getAsString() + " Rs is pending");
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(path.matches("tasks|task|groups|history|recharge") ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject user(String uid) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray children(String uid) {
        JsonArray children = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("parent") && user.get("parent").getAsString().equals(uid)) {
                JsonObject child = new JsonObject();
                child.add("username", user.get("username"));
                child.add("firstname", user.get("firstname"));
                child.addProperty("childCount", String.valueOf(children(user.get("uid").getAsString()).size()));
                children.add(child);
            }
        }
        return children;
    }

    private static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
