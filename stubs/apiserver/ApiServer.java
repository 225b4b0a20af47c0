// Stands in for the app's API server: the form POST endpoints of api.HttpInterface, kept in memory.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {

    private static final List<String> PATHS = Arrays.asList("getCode", "login", "changeHeader", "getList",
            "getDetail", "collect", "getCollectList", "sendComment", "getCommentList", "getCoins", "addCoins");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer server;
    private final JSONArray catalogue;
    private final Map<String, String> logins = new HashMap<>();          // phone / WeChat id -> user id
    private final Map<String, JSONObject> users = new HashMap<>();       // user id -> nickname, header
    private final Map<String, Set<String>> collections = new HashMap<>(); // user id -> product ids
    private final Map<String, JSONArray> comments = new HashMap<>();     // product id -> comments
    private final Map<String, Integer> coins = new HashMap<>();          // unionid -> coins

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = (JSONArray) JSON.parse(new String(in.readAllBytes(), UTF_8), Feature.OrderedField);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (!PATHS.contains(path) || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(PATHS.contains(path) ? 405 : 404, -1);
                return;
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            }
            byte[] body = answer(path, form).toJSONString().getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> form) {
        String userId = form.getOrDefault("userId", "");
        JSONObject user = users.get(userId);
        switch (path) {
            case "getCode":
                return form.getOrDefault("phone", "").isEmpty() ? reply(false, "请输入手机号码") : reply(true, "验证码已发送");
            case "login": {
                String login = form.getOrDefault("phone", "");
                if (login.isEmpty()) {
                    return reply(false, "请输入手机号码");
                }
                String id = logins.computeIfAbsent(login, k -> String.valueOf(logins.size() + 1));
                users.computeIfAbsent(id, k -> new JSONObject(true).fluentPut("nickname", login).fluentPut("header", ""));
                return reply(true, "登录成功").fluentPut("data", new JSONObject(true).fluentPut("id", id));
            }
            case "changeHeader":
                if (user == null) {
                    return reply(false, "请先登录");
                }
                if (!form.getOrDefault("nickname", "").isEmpty()) {
                    user.put("nickname", form.get("nickname"));
                }
                if (form.containsKey("header")) {
                    user.put("header", form.get("header"));
                }
                return reply(true, "修改成功");
            case "getList": {
                JSONArray list = new JSONArray();
                for (Object product : catalogue) {
                    list.add(withCollect((JSONObject) product, userId));
                }
                return reply(true, "").fluentPut("data", list);
            }
            case "getDetail": {
                JSONObject product = product(form.get("id"));
                if (product == null) {
                    return reply(false, "商品不存在");
                }
                return reply(true, "").fluentPut("data", withCollect(product, userId))
                        .fluentPut("replyCount", comments(product).size());
            }
            case "collect": {
                JSONObject product = product(form.get("productId"));
                if (user == null) {
                    return reply(false, "请先登录");
                } else if (product == null) {
                    return reply(false, "商品不存在");
                }
                boolean added = collections.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(product.getString("id"));
                return added ? reply(true, "收藏成功") : reply(false, "已收藏");
            }
            case "getCollectList": {
                if (user == null) {
                    return reply(false, "请先登录");
                }
                JSONArray list = new JSONArray();
                for (String id : collections.getOrDefault(userId, Collections.emptySet())) {
                    list.add(withCollect(product(id), userId));
                }
                return reply(true, "").fluentPut("data", list);
            }
            case "sendComment": {
                String content = form.getOrDefault("content", "");
                JSONObject product = product(form.get("productId"));
                if (user == null) {
                    return reply(false, "请先登录");
                } else if (content.isEmpty()) {
                    return reply(false, "请先输入评论内容");
                } else if (product == null) {
                    return reply(false, "商品不存在");
                }
                comments(product).add(new JSONObject(true).fluentPut("header", user.getString("header"))
                        .fluentPut("nickname", user.getString("nickname"))
                        .fluentPut("createTime", LocalDateTime.now().format(TIME)).fluentPut("content", content));
                return reply(true, "评论成功");
            }
            case "getCommentList": {
                JSONObject product = product(form.get("productId"));
                if (product == null) {
                    return reply(false, "商品不存在");
                }
                return reply(true, "").fluentPut("posts", comments(product));
            }
            case "getCoins":
                return reply(true, "").fluentPut("data", coins.getOrDefault(form.getOrDefault("unionid", ""), 0));
            default: { // addCoins
                String key = System.getProperty("duorou.sign.key", "YOUR_SIGN_KEY");
                String unionid = form.getOrDefault("unionid", "");
                String points = form.getOrDefault("points", "");
                String signed = key + form.getOrDefault("adType", "") + form.getOrDefault("adPlatform", "")
                        + form.getOrDefault("timestamp", "") + points + unionid + key;
                if (!md5(signed).equals(form.get("sign"))) {
                    return reply(false, "签名错误");
                } else if (unionid.isEmpty()) {
                    return reply(false, "请先登录");
                } else if (!points.matches("\\d{1,9}")) {
                    return reply(false, "金币数量错误");
                }
                int total = coins.merge(unionid, Integer.parseInt(points), Integer::sum);
                return reply(true, "获得" + points + "金币").fluentPut("data", total);
            }
        }
    }

    private JSONObject product(String id) {
        for (Object product : catalogue) {
            if (((JSONObject) product).getString("id").equals(id)) {
                return (JSONObject) product;
            }
        }
        return null;
    }

    private JSONObject withCollect(JSONObject product, String userId) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(product);
        return copy.fluentPut("collect",
                collections.getOrDefault(userId, Collections.emptySet()).contains(product.getString("id")));
    }

    private JSONArray comments(JSONObject product) {
        return comments.computeIfAbsent(product.getString("id"), k -> new JSONArray());
    }

    private static JSONObject reply(boolean success, String msg) {
        return new JSONObject(true).fluentPut("status", success ? "success" : "fail").fluentPut("msg", msg);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
