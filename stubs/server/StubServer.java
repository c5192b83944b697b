/*
 * Stand-in for the app's backend and for the location-trace service (track points, circular fences).
 * Form POSTs to http://host:port/<path> carrying uid; answers {"code":1|0|-1,"msg":..,"data":..}.
 * All state is in memory. Nothing is ever paid here, so no user's level is raised.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Supplier;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[][] PACKAGES = {{"1", "18.00", "月度会员"}, {"2", "45.00", "季度会员"},
            {"3", "128.00", "年度会员"}};
    /** Route levels: OPEN ignores uid, PUBLIC answers logged-out callers too, LOGIN needs a user. */
    private static final int OPEN = 0, PUBLIC = 1, LOGIN = 2;
    private static final Map<String, String> PAGES = Map.of("faq", "常见问题", "agreement", "用户协议",
            "privacy", "隐私政策", "download", "下载寻找Ta");
    private static final List<String> IMAGES = List.of("course1.png", "course2.png", "course3.png", "icon1.png",
            "icon2.png", "icon3.png", "icon4.png");

    private static final class User {
        final String id, phone, sid;
        String username, password, level = "0", monthly = "0";
        long exptime, batteryTime;
        byte[] avatar;
        int avatarVer;
        Integer battery;

        User(long n, String phone) {
            id = String.valueOf(n);
            sid = String.valueOf(100000 + n);
            this.phone = phone;
            username = "用户" + phone.substring(7);
        }
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, User> users = new HashMap<>(), byPhone = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), orders = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Map<String, String>> nicks = new HashMap<>();
    private final List<JsonObject> msgs = new ArrayList<>(), reminds = new ArrayList<>(), appts = new ArrayList<>();
    private final Map<Long, JsonObject> fences = new HashMap<>();
    private final Map<String, List<JsonObject>> points = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Map.Entry<Integer, Supplier<JsonObject>>> routes = new HashMap<>();
    private long userSeq, msgSeq, fenceSeq, remindSeq, entrySeq, orderSeq;
    private Map<String, String> p;
    private User me;
    private String base;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        routes();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static String codeFor(String phone) {
        return phone == null ? null : CODES.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String b = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
            if ("GET".equals(ex.getRequestMethod()) && path.matches("(avatar|img|page)/.*")) {
                serveFile(ex, path.split("/", 2));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), params);
            JsonObject out;
            synchronized (this) {
                out = api(path, params, b);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(reply(0, "服务器错误", null)));
        } finally {
            ex.close();
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                if (!pair.isEmpty()) into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private void serveFile(HttpExchange ex, String[] parts) throws IOException {
        byte[] data = null;
        String type = "text/html; charset=utf-8";
        synchronized (this) {
            if (parts[0].equals("avatar") && users.containsKey(parts[1])) {
                data = users.get(parts[1]).avatar;
                type = data != null && data[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
            } else if (parts[0].equals("img") && IMAGES.contains(parts[1])) {
                data = images.computeIfAbsent(parts[1], StubServer::png);
                type = "image/png";
            } else if (parts[0].equals("page") && PAGES.containsKey(parts[1])) {
                String t = PAGES.get(parts[1]);
                data = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>"
                        + t + "</h1><p>寻找Ta：与亲友互相分享位置。</p></body></html>").getBytes(UTF_8);
            }
        }
        if (data == null) send(ex, 404, "text/plain; charset=utf-8", "Not Found");
        else send(ex, 200, type, data);
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(IMAGES.indexOf(name) / (float) IMAGES.size(), 0.6f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private JsonObject api(String path, Map<String, String> params, String b) {
        Map.Entry<Integer, Supplier<JsonObject>> route = routes.get(path);
        if (route == null) return reply(0, "接口不存在", null);
        p = params;
        base = b;
        me = users.get(s("uid"));
        if (route.getKey() > OPEN && !s("uid").isEmpty() && me == null) return reply(-1, "登录已失效，请重新登录", null);
        if (route.getKey() == LOGIN && me == null) return reply(0, "请先登录", null);
        try {
            return route.getValue().get();
        } catch (Fail f) {
            return reply(0, f.getMessage(), null);
        }
    }

    private void route(String path, int level, Supplier<JsonObject> body) {
        routes.put(path, Map.entry(level, body));
    }

    private void routes() {
        route("user/getverification", OPEN, () -> {
            String phone = phone(s("phone")), code = String.valueOf(1000 + rnd.nextInt(9000));
            codes.put(phone, code);
            CODES.put(phone, code);
            System.out.println("[sms] " + phone + " code " + code);
            return ok("验证码已发送", obj("verify_list", Long.toHexString(rnd.nextLong() ^ code.hashCode())));
        });
        route("user/login", OPEN, () -> {
            String phone = phone(s("phone"));
            check(s("code").equals(codes.get(phone)), "验证码错误");
            return ok("登录成功", session(userFor(phone)));
        });
        route("user/loginForPass", OPEN, () -> {
            String phone = phone(s("phone")), pw = p.getOrDefault("password", "");
            check(!pw.trim().isEmpty(), "请输入密码");
            User u = byPhone.get(phone);
            if (u == null) (u = userFor(phone)).password = pw;
            check(u.password != null, "该账号未设置密码，请使用验证码登录");
            check(u.password.equals(pw), "密码错误");
            return ok("登录成功", session(u));
        });
        route("user/loginAli", OPEN, () -> {
            check(s("token").matches("onekey-1\\d{10}"), "一键登录失败");
            return ok("登录成功", session(userFor(s("token").substring(7))));
        });
        route("user/getUserInfo", PUBLIC, () -> ok("获取成功", obj("userinfo", me == null
                ? obj("monthly", "0", "headpic", "", "username", "", "level", "0", "exptime", 0)
                : obj("monthly", me.monthly, "headpic", head(me), "username", me.username, "level", me.level,
                "exptime", me.exptime), "link", link(), "share", share())));
        route("user/setUserInfo", LOGIN, () -> {
            if (s("type").equals("nickname")) {
                check(!s("nickname").isEmpty(), "昵称不能为空");
                me.username = s("nickname");
            } else {
                check(s("type").equals("headpic"), "参数错误");
                me.avatar = image(s("headpic"));
                me.avatarVer++;
            }
            return ok("修改成功", null);
        });
        route("user/setMonthly", LOGIN, () -> {
            check(s("monthly").matches("-?1"), "参数错误");
            me.monthly = s("monthly").equals("1") ? "1" : "0";
            return ok(me.monthly.equals("1") ? "已开启连续包月" : "已关闭连续包月", null);
        });
        route("user/deleteMyself", LOGIN, () -> {
            String id = me.id;
            new ArrayList<>(friendsOf(id)).forEach(f -> unlink(id, f));
            users.remove(id);
            byPhone.remove(me.phone);
            points.remove(me.phone);
            msgs.removeIf(m -> str(m, "to").equals(id) || str(m, "from").equals(id));
            for (Collection<JsonObject> c : List.of(reminds, appts, fences.values()))
                c.removeIf(o -> str(o, "owner").equals(id));
            orders.values().removeIf(id::equals);
            return ok("账号已注销", null);
        });
        route("index/index", PUBLIC, () -> {
            JsonArray list = new JsonArray();
            String id = me == null ? "" : me.id;
            for (User f : friendsOf(id).stream().map(users::get).toArray(User[]::new))
                list.add(obj("id", f.id, "name", name(f), "tel", f.phone, "baidu_sid", f.sid, "img", head(f)));
            long alarm = msgs.stream().filter(m -> str(m, "to").equals(id) && str(m, "state").equals("0")).count();
            return ok("获取成功", obj("alarm", alarm, "userinfo", obj("headpic", me == null ? "" : head(me),
                    "level", me == null ? "0" : me.level, "exptime", me == null ? 0 : me.exptime),
                    "share", share(), "link", link(), "list", list));
        });
        route("index/getAboutUs", PUBLIC, () -> ok("获取成功", obj("content", "寻找Ta 是一款与亲友互相分享位置的应用。\n"
                + "双方同意成为好友后，可查看彼此的实时位置与历史轨迹。\n支持到达/离开提醒、低电量提醒与日程提醒。")));
        route("friend/getAppInviteUser", LOGIN, () -> {
            String phone = phone(s("phone"));
            check(!phone.equals(me.phone), "不能添加自己");
            User f = byPhone.get(phone);
            return ok("查询成功", f == null ? obj("friendid", "", "is_friend", 0, "baidu_sid", "")
                    : obj("friendid", f.id, "is_friend", friendsOf(me.id).contains(f.id) ? 1 : 0, "baidu_sid", f.sid));
        });
        route("friend/inviteFriend", LOGIN, () -> {
            User f = users.get(s("friendid"));
            check(f != null, "用户不存在");
            check(!friendsOf(me.id).contains(f.id), "你们已经是好友");
            msgs.add(obj("id", String.valueOf(++msgSeq), "to", f.id, "from", me.id, "content", me.username + "("
                    + me.phone + ")邀请您成为好友", "time", fmt("yyyy-MM-dd HH:mm", now()), "state", 0));
            return ok("邀请已发送", null);
        });
        route("friend/acceptInviteFriend", LOGIN, () -> {
            JsonObject m = mine(msgs, "to", "id", "消息不存在");
            m.addProperty("state", 9);
            friends.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(str(m, "from"));
            friends.computeIfAbsent(str(m, "from"), k -> new LinkedHashSet<>()).add(me.id);
            return ok("已成为好友", null);
        });
        route("friend/deleteFriend", LOGIN, () -> {
            check(friendsOf(me.id).contains(s("id")), "好友不存在");
            unlink(me.id, s("id"));
            return ok("已移除", null);
        });
        route("friend/setMyheartUserNickname", LOGIN, () -> {
            check(friendsOf(me.id).contains(s("id")), "好友不存在");
            check(!s("name").isEmpty(), "备注不能为空");
            nicks.computeIfAbsent(me.id, k -> new HashMap<>()).put(s("id"), s("name"));
            return ok("修改成功", null);
        });
        route("msg/getAlarmList", LOGIN, () -> {
            JsonArray list = new JsonArray();
            List<JsonObject> mine = new ArrayList<>();
            msgs.stream().filter(m -> str(m, "to").equals(me.id)).forEach(m -> mine.add(0, m));
            mine.stream().skip((Math.max(1, Math.min(lng("page", 1), 1 << 20)) - 1) * 10).limit(10)
                    .forEach(m -> list.add(pick(m, "id", "content", "time", "state")));
            return ok("获取成功", obj("list", list, "lastepage", Math.max(1, (mine.size() + 9) / 10)));
        });
        route("remind/getPowerAlarmList", LOGIN, () -> {
            JsonArray list = new JsonArray();
            for (String id : friendsOf(me.id)) {
                User f = users.get(id);
                if (f.battery != null && f.battery < 20)
                    list.add(obj("name", name(f), "content",
                            "电量" + f.battery + "%，" + fmt("MM-dd HH:mm", f.batteryTime)));
            }
            return ok("获取成功", list);
        });
        route("remind/getPointappointmentlist", LOGIN, () -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : appts)
                if (str(a, "owner").equals(me.id)) list.add(obj("name", str(a, "name"), "content",
                        name(users.get(str(a, "heart"))) + " " + (str(a, "mode").equals("1") ? "到达" : "离开")
                                + " " + str(a, "address")));
            return ok("获取成功", list);
        });
        route("remind/addPointAppointment", LOGIN, () -> {
            check(friendsOf(me.id).contains(s("heart_uid")), "请选择关心的人");
            JsonObject f = fences.get(s("pid").matches("\\d{1,18}") ? Long.parseLong(s("pid")) : -1L);
            check(f != null && str(f, "owner").equals(me.id), "围栏不存在");
            check(!s("name").isEmpty(), "请输入提醒名称");
            check(s("mode").matches("[12]"), "请选择提醒方式");
            check(!s("address").isEmpty(), "请选择地址");
            appts.add(obj("owner", me.id, "heart", s("heart_uid"), "name", s("name"), "mode", s("mode"),
                    "address", s("address"), "pid", f.get("id")));
            return ok("添加成功", null);
        });
        route("remind/userRemindicon", PUBLIC, () -> {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 4; i++) list.add(obj("icon", base + "img/icon" + i + ".png"));
            return ok("获取成功", list);
        });
        route("remind/adduserRemind", LOGIN, () -> {
            check(!s("name").isEmpty(), "请输入提醒名称");
            check(!s("icon").isEmpty(), "请选择提醒图标");
            JsonObject r = obj("id", String.valueOf(++remindSeq), "owner", me.id, "name", s("name"), "icon", s("icon"),
                    "entries", new JsonArray());
            reminds.add(r);
            return ok("添加成功", pick(r, "id", "name", "icon"));
        });
        route("remind/getuserRemindList", LOGIN, () -> {
            if (!s("remindid").isEmpty()) return ok("获取成功", mine(reminds, "owner", "remindid", "提醒不存在").get("entries"));
            JsonArray list = new JsonArray();
            for (JsonObject r : reminds) if (str(r, "owner").equals(me.id)) list.add(pick(r, "id", "name", "icon"));
            return ok("获取成功", list);
        });
        route("remind/adduserRemindList", LOGIN, () -> {
            JsonObject r = mine(reminds, "owner", "remindid", "提醒不存在");
            check(!s("where").isEmpty(), "请输入地点");
            check(!s("time").isEmpty(), "请选择时间");
            JsonObject e = obj("id", String.valueOf(++entrySeq), "type", (int) lng("type", 0), "where", s("where"),
                    "time", s("time"));
            r.getAsJsonArray("entries").add(e);
            return ok("添加成功", e);
        });
        route("pay/getPayInfo", PUBLIC, () -> {
            JsonArray list = new JsonArray();
            for (String[] k : PACKAGES) list.add(obj("id", k[0], "price", k[1], "title", k[2], "select", "0"));
            return ok("获取成功", obj("list", list, "intro", List.of("实时查看好友位置", "回看好友历史轨迹",
                    "到达/离开与低电量提醒"), "info", "开通会员即可解锁全部定位功能"));
        });
        route("pay/getPaySkInfo", LOGIN, () -> {
            String info = order();
            return ok("下单成功", obj("wxPayInfo", info, "aliPayInfo", info, "aliPayInfoH5", "", "fspay", null));
        });
        route("pay/getPaySkInfo2", LOGIN, () -> ok("下单成功", order()));
        route("pay/getFsPayStatus", LOGIN, () -> {
            check(me.id.equals(orders.get(s("order_no"))), "订单不存在");
            throw new Fail("订单未支付");
        });
        route("trace/addPoint", LOGIN, () -> {
            double lat = num("latitude", 90, "坐标错误"), lon = num("longitude", 180, "坐标错误");
            long t = lng("loc_time", now());
            if (!s("battery").isEmpty()) {
                me.battery = (int) num("battery", 100, "电量错误");
                me.batteryTime = t;
            }
            points.computeIfAbsent(me.phone, k -> new ArrayList<>())
                    .add(obj("latitude", lat, "longitude", lon, "loc_time", t));
            return ok("ok", null);
        });
        route("trace/getTrack", LOGIN, () -> {
            User f = byPhone.get(s("entity_name"));
            check(f != null && (f == me || friendsOf(me.id).contains(f.id)), "无权查看");
            long from = lng("start_time", 0), to = lng("end_time", Long.MAX_VALUE);
            JsonArray list = new JsonArray();
            points.getOrDefault(f.phone, List.of()).stream().filter(x -> locTime(x) >= from && locTime(x) <= to)
                    .sorted(Comparator.comparingLong(StubServer::locTime)).forEach(list::add);
            return ok("ok", list);
        });
        route("fence/createCircleFence", LOGIN, () -> {
            check(!s("fence_name").isEmpty(), "请输入围栏名称");
            double radius = num("radius", Double.MAX_VALUE, "半径必须大于0");
            check(radius > 0, "半径必须大于0");
            fences.put(++fenceSeq, obj("id", fenceSeq, "owner", me.id, "name", s("fence_name"), "person",
                    s("monitored_person"), "latitude", num("latitude", 90, "坐标错误"),
                    "longitude", num("longitude", 180, "坐标错误"), "radius", radius));
            return ok("ok", fenceSeq);
        });
        route("fence/deleteFence", LOGIN, () -> {
            int removed = 0;
            for (String raw : s("fence_ids").split("\\D+")) {
                long id = raw.isEmpty() || raw.length() > 18 ? -1 : Long.parseLong(raw);
                if (fences.containsKey(id) && str(fences.get(id), "owner").equals(me.id)) {
                    fences.remove(id);
                    appts.removeIf(a -> a.get("pid").getAsLong() == id);
                    removed++;
                }
            }
            return ok("ok", removed);
        });
    }

    private String s(String key) {
        return p.getOrDefault(key, "").trim();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static long locTime(JsonObject point) {
        return point.get("loc_time").getAsLong();
    }

    private long lng(String key, long def) {
        try {
            return s(key).isEmpty() ? def : Long.parseLong(s(key));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    private double num(String key, double limit, String msg) {
        try {
            double d = Double.parseDouble(s(key));
            check(Math.abs(d) <= limit, msg);
            return d;
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    private static String phone(String phone) {
        check(phone.matches("1\\d{10}"), "请输入正确的手机号");
        return phone;
    }

    private User userFor(String phone) {
        return byPhone.computeIfAbsent(phone, k -> {
            User u = new User(++userSeq, k);
            users.put(u.id, u);
            return u;
        });
    }

    private static JsonObject session(User u) {
        return obj("uid", u.id, "level", u.level, "exptime", u.exptime, "baidu_sid", u.sid);
    }

    private static byte[] image(String b64) {
        try {
            byte[] d = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
            check(d.length > 0, "请选择头像");
            return d;
        } catch (IllegalArgumentException e) {
            throw new Fail("头像格式错误");
        }
    }

    private String head(User u) {
        return u.avatar == null ? "" : base + "avatar/" + u.id + "?v=" + u.avatarVer;
    }

    private String name(User f) {
        return nicks.getOrDefault(me.id, Map.of()).getOrDefault(f.id, f.username);
    }

    private Set<String> friendsOf(String id) {
        return friends.getOrDefault(id, Collections.emptySet());
    }

    private void unlink(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
        nicks.getOrDefault(a, new HashMap<>()).remove(b);
        nicks.getOrDefault(b, new HashMap<>()).remove(a);
        appts.removeIf(x -> str(x, "owner").equals(a) && str(x, "heart").equals(b)
                || str(x, "owner").equals(b) && str(x, "heart").equals(a));
    }

    private JsonObject mine(List<JsonObject> items, String ownerKey, String idParam, String missing) {
        return items.stream().filter(o -> str(o, ownerKey).equals(me.id) && str(o, "id").equals(s(idParam)))
                .findFirst().orElseThrow(() -> new Fail(missing));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String order() {
        String[] pkg = Arrays.stream(PACKAGES).filter(k -> k[0].equals(s("id"))).findFirst()
                .orElseThrow(() -> new Fail("请选择套餐"));
        String no = "XZT" + fmt("yyyyMMddHHmmss", now()) + String.format("%04d", ++orderSeq);
        orders.put(no, me.id);
        return "orderNo=" + no + "&amount=" + pkg[1] + "&subject=" + pkg[2] + "&pay_type=" + s("pay_type");
    }

    private JsonObject link() {
        return obj("faq", base + "page/faq", "agreement", base + "page/agreement", "privacy", base + "page/privacy",
                "course_img_1", base + "img/course1.png", "course_img_2", base + "img/course2.png",
                "course_img_3", base + "img/course3.png");
    }

    private JsonObject share() {
        return obj("url", base + "page/download", "title", "寻找Ta", "content", "我在用寻找Ta，快来和我互相分享位置吧！");
    }

    private static String fmt(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1]
                    : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    private static JsonObject reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }
}
