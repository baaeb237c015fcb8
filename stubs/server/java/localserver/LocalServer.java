/*
 * Stand-in for the servers the app can't reach here: the app's own backend (ContastUrl's addresses,
 * the paths of http/service/ServiceInterface.java, and the uploaded images) and AMap's web API
 * (ContastUrl.MAP_URL: reverse geocoding, input tips, search around a point). Data is kept in memory; the
 * AMap paths are computed from places.csv beside this file. It listens on 127.0.0.1 only.
 * Paying for a QR code (buyCodeId) is billing: it answers unpaid unless a test calls setPaymentAccepted.
 */
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LocalServer {

    public static final int OK = 200;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final HttpServer server;
    private final Map<String, JSONObject> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> addresses = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> messages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<String[]> places = new ArrayList<>();
    private int nextId = 1;
    private volatile boolean paymentAccepted;
    private volatile long clockOffset;

    public LocalServer(int port) throws IOException {
        loadPlaces();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("replacement server on " + s.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port/ : the backend answers under api/, AMap under v3/, images under upload/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Moves this server's clock (for codes bought in the past); 0 is real time. */
    public void setClockOffset(long ms) {
        clockOffset = ms;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Billing: only a test's own call makes buyCodeId pay. */
    public void setPaymentAccepted(boolean accepted) {
        paymentAccepted = accepted;
    }

    private void loadPlaces() throws IOException {
        InputStream in = LocalServer.class.getResourceAsStream("places.csv");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                places.add(line.split(","));
            }
        }
        reader.close();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("/upload/") && images.containsKey(path)) {
                send(ex, 200, "image/jpeg", images.get(path));
                return;
            }
            Object answer;
            if (path.startsWith("/v3/")) {
                answer = amap(path.substring(4), query(ex.getRequestURI().getRawQuery()));
            } else if (path.equals("/ip")) {
                answer = ex.getRemoteAddress().getAddress().getHostAddress();
                send(ex, 200, "text/plain", ((String) answer).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/api/")) {
                answer = backend(ex, path.substring(5), body);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- the app's backend

    private synchronized Object backend(HttpExchange ex, String path, byte[] body) {
        String method = ex.getRequestMethod();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JSONObject req = new JSONObject();
        if (body.length > 0 && !contentType.startsWith("multipart/")) {
            req = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        }
        req.putAll(query(ex.getRequestURI().getRawQuery()));
        switch (path) {
            case "createUsers":
                return register(req);
            case "getToken":
                return login(req.getString("phone"), req.getString("pwd"), true);
            case "clientInfo/login.do":
                return login(req.getString("phone"), null, false);
            case "findPwd":
                return findPassword(req);
            default:
        }
        JSONObject user = usersByToken.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        if (user == null) {
            return fail(401, "请先登录");
        }
        if (path.startsWith("AdrData/")) {
            JSONObject adr = ownAddress(user, path.substring("AdrData/".length()));
            if (adr == null) {
                return fail(404, "地址不存在");
            }
            if (method.equals("DELETE")) {
                addresses.remove(adr.getInteger("id"));
            } else {
                copyAddressFields(req, adr);
                if (req.getString("time") != null) {
                    adr.put("times", Long.parseLong(req.getString("time")) / 1000);
                }
            }
            return ok(null);
        }
        switch (path) {
            case "users":
                if (method.equals("PUT")) {
                    user.put("pwd", req.getString("pwd"));
                }
                return ok(null);
            case "createAdr":
                return createAddress(user, req);
            case "findAdr":
                return findAddresses(user, req);
            case "updateAdrTime": {
                JSONObject adr = ownAddress(user, req.getString("id"));
                if (adr != null) {
                    adr.put("times", now() / 1000);
                }
                return adr == null ? fail(404, "地址不存在") : ok(null);
            }
            case "uploadAdrImg":
                return uploadImage(contentType, body);
            case "getAdr":
                return sharedAddress(req);
            case "getCodeStatus":
                return codeStatus(user, req);
            case "getBuyAddrDate":
                return buyInfo(req);
            case "getBuyAddrList":
                return buyList(user, req);
            case "deleteBuyId":
                return deleteBuyId(user, req);
            case "buyCodeId":
                return buyCode(user, req);
            case "setAlert":
                return sendMessage(user, req);
            case "getAlertList":
                return messageList(user, req);
            case "getNoReadAlert":
                return unreadCount(user);
            case "updateAlert":
                return readMessage(user, req);
            case "updateReadAll":
                for (JSONObject m : messagesOf(user)) {
                    m.put("is_read", 1);
                }
                return ok(null);
            case "delAlert":
                for (JSONObject m : messagesOf(user)) {
                    if (m.getString("id").equals(req.getString("id"))) {
                        messages.remove(m.getInteger("id"));
                    }
                }
                return ok(null);
            case "setUsersTodayCount":
                user.put("todayCount", user.getIntValue("todayCount") + 1);
                return ok(null);
            default:
                return fail(404, "no such path: " + path);
        }
    }

    private JSONObject register(JSONObject req) {
        String phone = req.getString("phone");
        if (phone == null || req.getString("pwd") == null) {
            return fail(400, "手机号和密码不能为空");
        }
        if (usersByPhone.containsKey(phone)) {
            return fail(400, "该手机号已注册");
        }
        JSONObject user = new JSONObject();
        user.put("id", String.valueOf(nextId++));
        user.put("phone", phone);
        user.put("pwd", req.getString("pwd"));
        user.put("city", req.getString("city"));
        usersByPhone.put(phone, user);
        JSONObject data = new JSONObject();
        data.put("id", user.getString("id"));
        data.put("phone", phone);
        return ok(data);
    }

    /** A password login checks pwd; a code login comes after the SMS check and needs a known phone. */
    private JSONObject login(String phone, String pwd, boolean checkPwd) {
        JSONObject user = phone == null ? null : usersByPhone.get(phone);
        if (user == null) {
            return fail(400, "该手机号未注册");
        }
        if (checkPwd && !user.getString("pwd").equals(pwd)) {
            return fail(400, "密码错误");
        }
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JSONObject answer = ok(null);
        answer.put("id", user.getString("id"));
        answer.put("phone", phone);
        answer.put("token", token);
        return answer;
    }

    private JSONObject findPassword(JSONObject req) {
        JSONObject user = usersByPhone.get(String.valueOf(req.getString("phone")));
        if (user == null) {
            return fail(400, "该手机号未注册");
        }
        user.put("pwd", req.getString("pwd"));
        JSONObject answer = ok(null);
        answer.put("phone", user.getString("phone"));
        return answer;
    }

    private static final String[] ADDRESS_FIELDS = {"uid", "describe", "remark", "kind", "address", "addressLocation",
            "atendLocation", "longs", "lat", "path1", "path2", "path3", "endtime", "buydate", "months", "state"};

    private static void copyAddressFields(JSONObject from, JSONObject to) {
        for (String key : ADDRESS_FIELDS) {
            if (from.containsKey(key)) {
                to.put(key, from.get(key));
            }
        }
    }

    private JSONObject createAddress(JSONObject user, JSONObject req) {
        JSONObject adr = new JSONObject();
        int id = nextId++;
        adr.put("id", id);
        copyAddressFields(req, adr);
        adr.put("uid", user.getString("id"));
        long ms = req.getString("time") == null ? now() : Long.parseLong(req.getString("time"));
        adr.put("times", ms / 1000);
        adr.put("randomId", "R" + id + Long.toString(ms % 100000, 36));
        adr.put("buyId", "no");
        adr.put("buyIdEndTime", "0");
        addresses.put(id, adr);
        return ok(null);
    }

    private JSONObject ownAddress(JSONObject user, String id) {
        try {
            JSONObject adr = addresses.get(Integer.valueOf(id));
            return adr != null && user.getString("id").equals(adr.getString("uid")) ? adr : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<JSONObject> addressesOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject adr : addresses.values()) {
            if (user.getString("id").equals(adr.getString("uid"))) {
                list.add(adr);
            }
        }
        list.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("times")).reversed()
                .thenComparing(a -> -a.getIntValue("id")));
        return list;
    }

    /**
     * kind "" is every kind; state 0 searches the name (describe), 1 the nearby address, 2 the remark;
     * startTime/endTime ("yyyy-MM-dd HH:mm:ss", may be "") bound the record time. An empty page has no
     * responseData, which is how the list learns that paging has ended.
     */
    private JSONObject findAddresses(JSONObject user, JSONObject req) {
        String kind = req.getString("kind");
        String search = req.getString("searchContent");
        String field = "1".equals(req.getString("state")) ? "address" : "2".equals(req.getString("state")) ? "remark" : "describe";
        long start = seconds(req.getString("startTime"), Long.MIN_VALUE);
        long end = seconds(req.getString("endTime"), Long.MAX_VALUE);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject adr : addressesOf(user)) {
            long t = adr.getLongValue("times");
            if ((kind == null || kind.isEmpty() || kind.equals(adr.getString("kind")))
                    && (search == null || search.isEmpty() || String.valueOf(adr.getString(field)).contains(search))
                    && t >= start && t <= end) {
                found.add(adr);
            }
        }
        List<JSONObject> page = page(found, req);
        return ok(page.isEmpty() ? null : page);
    }

    private static long seconds(String date, long missing) {
        if (date == null || date.isEmpty()) {
            return missing;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return missing;
        }
    }

    private static <T> List<T> page(List<T> all, JSONObject req) {
        int page = Math.max(1, req.getIntValue("page"));
        int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 20;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private JSONObject uploadImage(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int head = raw.indexOf("\r\n\r\n", raw.indexOf("filename="));
        int tail = raw.indexOf("\r\n" + boundary, head);
        if (raw.indexOf("filename=") < 0 || head < 0 || tail < 0) {
            return fail(400, "没有图片");
        }
        String name = "/upload/" + UUID.randomUUID() + ".jpg";
        images.put(name, raw.substring(head + 4, tail).getBytes(StandardCharsets.ISO_8859_1));
        JSONArray urls = new JSONArray();
        urls.add(name);
        return ok(urls);
    }

    /** The address behind a scanned or shared code: codeId "no" or absent means the plain record id. */
    private JSONObject sharedAddress(JSONObject req) {
        JSONObject adr = addresses.get(req.getInteger("id"));
        String codeId = req.getString("codeId");
        if (adr == null || (codeId != null && !codeId.equals(adr.getString("randomId")) && !codeId.equals(adr.getString("buyId")))) {
            return fail(404, "二维码已失效");
        }
        JSONArray list = new JSONArray();
        list.add(adr);
        return ok(list);
    }

    private JSONObject codeStatus(JSONObject user, JSONObject req) {
        JSONObject adr = ownAddress(user, req.getString("id"));
        if (adr == null) {
            return fail(400, "不是您的二维码，不能续费");
        }
        JSONObject data = new JSONObject();
        data.put("id", adr.getString("id"));
        return ok(data);
    }

    /** buystate 0 never bought, 1 expired, 2 running; Days left and the Due date of a bought code. */
    private JSONObject buyInfo(JSONObject req) {
        JSONObject adr = addresses.get(req.getInteger("id"));
        if (adr == null) {
            return fail(404, "地址不存在");
        }
        long end = Long.parseLong(adr.getString("buyIdEndTime"));
        long now = now();
        JSONObject data = new JSONObject();
        data.put("addressName", adr.getString("describe"));
        data.put("kind", adr.getString("kind"));
        data.put("buystate", end == 0 ? 0 : end < now ? 1 : 2);
        data.put("codeId", end > now ? adr.getString("buyId") : adr.getString("randomId"));
        data.put("Days", end > now ? (end - now) / DAY_MS : 0);
        data.put("Due", end == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end));
        return ok(data);
    }

    /** The user's bought addresses; state "1" only the expired ones, "2" only those still running. */
    private JSONObject buyList(JSONObject user, JSONObject req) {
        List<JSONObject> bought = new ArrayList<>();
        long now = now();
        for (JSONObject adr : addressesOf(user)) {
            boolean running = Long.parseLong(adr.getString("buyIdEndTime")) >= now;
            if (!"no".equals(adr.getString("buyId")) && !("1".equals(req.getString("state")) && running)
                    && !("2".equals(req.getString("state")) && !running)) {
                bought.add(adr);
            }
        }
        List<JSONObject> page = page(bought, req);
        return ok(page.isEmpty() ? null : page);
    }

    private JSONObject deleteBuyId(JSONObject user, JSONObject req) {
        JSONObject adr = ownAddress(user, req.getString("id"));
        if (adr == null) {
            return fail(404, "地址不存在");
        }
        adr.put("buyId", "no");
        adr.put("buyIdEndTime", "0");
        return ok(null);
    }

    private JSONObject buyCode(JSONObject user, JSONObject req) {
        JSONObject adr = ownAddress(user, req.getString("id"));
        if (adr == null) {
            return fail(404, "地址不存在");
        }
        if (!paymentAccepted) {
            return fail(402, "未支付，二维码没有续费");
        }
        long now = now();
        long end = Math.max(now, Long.parseLong(adr.getString("buyIdEndTime")));
        int months = Math.max(1, req.getIntValue("months"));
        if ("no".equals(adr.getString("buyId"))) {
            adr.put("buyId", "B" + adr.getString("id") + Long.toString(now % 100000, 36));
        }
        adr.put("buyIdEndTime", String.valueOf(end + months * 30 * DAY_MS));
        return ok(null);
    }

    // ---------------------------------------------------------------- messages

    /** Shares address addid with the user of each phone (a comma list): one message per phone. */
    private JSONObject sendMessage(JSONObject user, JSONObject req) {
        JSONObject adr = ownAddress(user, req.getString("addid"));
        if (adr == null || req.getString("phone") == null) {
            return fail(400, "分享失败");
        }
        int sent = 0;
        for (String phone : req.getString("phone").split(",")) {
            if (phone.trim().isEmpty()) {
                continue;
            }
            JSONObject m = new JSONObject();
            int id = nextId++;
            m.put("id", id);
            m.put("phone", phone.trim());
            m.put("sendPhone", user.getString("phone"));
            m.put("is_read", 0);
            m.put("address", adr.clone());
            messages.put(id, m);
            sent++;
        }
        JSONObject answer = ok(null);
        answer.put("responseData", "已分享给" + sent + "人");
        return answer;
    }

    private List<JSONObject> messagesOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : messages.values()) {
            if (user.getString("phone").equals(m.getString("phone"))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("id")).reversed());
        return list;
    }

    private JSONObject messageList(JSONObject user, JSONObject req) {
        JSONObject messagesBean = new JSONObject();
        messagesBean.put("data", page(messagesOf(user), req));
        JSONObject data = new JSONObject();
        data.put("messages", messagesBean);
        return ok(data);
    }

    private JSONObject unreadCount(JSONObject user) {
        int count = 0;
        for (JSONObject m : messagesOf(user)) {
            if (m.getIntValue("is_read") == 0) {
                count++;
            }
        }
        JSONObject data = new JSONObject();
        data.put("countMessage", count);
        return ok(data);
    }

    private JSONObject readMessage(JSONObject user, JSONObject req) {
        for (JSONObject m : messagesOf(user)) {
            if (m.getString("id").equals(req.getString("id"))) {
                m.put("is_read", req.getIntValue("is_read"));
                return ok(null);
            }
        }
        return fail(404, "消息不存在");
    }

    // ---------------------------------------------------------------- AMap web API

    private Object amap(String path, Map<String, String> q) {
        JSONObject answer = new JSONObject();
        // No key parameter is read, so a request without an AMap key succeeds here, unlike AMap's
        // web service, which rejects a request that has no valid key.
        answer.put("status", "1");
        answer.put("info", "OK");
        double[] at = q.containsKey("location") ? lngLat(q.get("location")) : null;
        switch (path) {
            case "geocode/regeo": {
                if (at == null) {
                    return amapFail("INVALID_PARAMS");
                }
                List<JSONObject> near = around(at, "", "", 1000);
                JSONObject regeo = new JSONObject();
                // formatted_address here is the address of the nearest listed place with 附近 added,
                // or 未知地点 when no place lies within 1000 m, unlike AMap, which gives the geocoded
                // address of the point itself.
                regeo.put("formatted_address", near.isEmpty() ? "未知地点" : near.get(0).getString("address") + "附近");
                // pois come back on every call here, while AMap's regeo lists them only when
                // extensions=all is requested.
                regeo.put("pois", near);
                answer.put("regeocode", regeo);
                return answer;
            }
            case "assistant/inputtips": {
                if (q.get("keywords") == null || q.get("keywords").isEmpty()) {
                    return amapFail("INVALID_PARAMS");
                }
                JSONArray tips = new JSONArray();
                for (JSONObject p : around(at, q.get("keywords"), "", 0)) {
                    JSONObject t = new JSONObject();
                    t.put("name", p.getString("name"));
                    t.put("district", p.getString("address").substring(0, p.getString("address").indexOf('区') + 1));
                    t.put("address", p.getString("address"));
                    t.put("location", p.getString("location"));
                    tips.add(t);
                }
                answer.put("tips", tips);
                return answer;
            }
            case "place/around": {
                if (at == null) {
                    return amapFail("INVALID_PARAMS");
                }
                int radius = q.containsKey("radius") ? Integer.parseInt(q.get("radius")) : 3000;
                JSONObject paging = new JSONObject();
                paging.put("page", q.get("page"));
                paging.put("pageSize", q.get("offset"));
                answer.put("pois", page(around(at, q.get("keywords"), q.get("types"), radius), paging));
                return answer;
            }
            default:
                return amapFail("UNKNOWN_PATH");
        }
    }

    private static JSONObject amapFail(String info) {
        JSONObject answer = new JSONObject();
        answer.put("status", "0");
        answer.put("info", info);
        return answer;
    }

    private static double[] lngLat(String location) {
        String[] parts = location.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /**
     * Places matching the keyword and the type (a type code prefix or part of the type name; empty
     * matches all), nearest first; radius 0 means any distance.
     */
    private List<JSONObject> around(double[] at, String keywords, String types, int radius) {
        List<JSONObject> list = new ArrayList<>();
        for (String[] p : places) {
            boolean keywordOk = keywords == null || keywords.isEmpty() || p[0].contains(keywords) || p[1].contains(keywords) || p[2].contains(keywords);
            boolean typeOk = types == null || types.isEmpty() || p[3].startsWith(types) || p[2].contains(types);
            long distance = at == null ? 0 : Math.round(metres(at[0], at[1], Double.parseDouble(p[5]), Double.parseDouble(p[6])));
            if (keywordOk && typeOk && (radius == 0 || distance <= radius)) {
                JSONObject poi = new JSONObject(new LinkedHashMap<>());
                poi.put("name", p[0]);
                poi.put("address", p[1]);
                poi.put("type", p[2]);
                poi.put("typecode", p[3]);
                poi.put("parking_type", p[4]);
                poi.put("location", p[5] + "," + p[6]);
                poi.put("distance", String.valueOf(distance));
                list.add(poi);
            }
        }
        list.sort(Comparator.comparingLong(o -> o.getLongValue("distance")));
        return list;
    }

    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double r1 = Math.toRadians(lat1);
        double r2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((r1 - r2) / 2), 2)
                + Math.cos(r1) * Math.cos(r2) * Math.pow(Math.sin(Math.toRadians(lng1 - lng2) / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- plumbing

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("responseCode", OK);
        answer.put("responseText", "成功");
        if (data != null) {
            answer.put("responseData", data);
        }
        return answer;
    }

    private static JSONObject fail(int code, String text) {
        JSONObject answer = new JSONObject();
        answer.put("responseCode", code);
        answer.put("responseText", text);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
