/*
 * Stand-in for the app's backend and the location-trace service: form POSTs to /<path> carrying uid,
 * answered {"code":1|0|-1,"msg":..,"data":..}; GETs of avatar/<uid>, img/*.png and page/<name>.
 * State is in memory; requests are handled one at a time on the server's thread.
 * Nothing is ever paid here, so every user's level stays "0".
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    /** Login codes by phone; static so that tests can read them with codeFor. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();
    private static final String[][] PACKAGES = {{"1", "18.00", "月度会员"}, {"2", "45.00", "季度会员"},
            {"3", "128.00", "年度会员"}};

    private static final class User {
        final String id, phone, sid;
        String username, password, monthly = "0";
        int battery = 100;
        long batteryTime;
        final Set<User> friends = new LinkedHashSet<>();
        final Map<String, String> nicks = new HashMap<>();
        /** Invitations to me, newest first, and my position reminders. */
        final List<JsonObject> inbox = new ArrayList<>(), appts = new ArrayList<>();
        final JsonArray reminds = new JsonArray();
        final Map<String, JsonArray> entries = new HashMap<>();
        final NavigableMap<Long, JsonObject> points = new TreeMap<>();

        User(long n, String phone) {
            id = String.valueOf(n);
            sid = String.valueOf(100000 + n);
            this.phone = phone;
            username = "用户" + phone.substring(7);
        }
    }

    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private final HttpServer http;
    private final Map<String, User> users = new HashMap<>(), byPhone = new HashMap<>();
    /** Fence id to its owner's uid. */
    private final Map<String, String> fences = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The last user number, and the last number of anything else (messages, fences, reminders, orders). */
    private long userSeq, seq;
    private Map<String, String> p;
    private User me;
    private String base;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        for (String[] page : new String[][]{{"faq", "常见问题"}, {"agreement", "用户协议"}, {"privacy", "隐私政策"},
                {"download", "下载寻找Ta"}})
            files.put("page/" + page[0], ("<!DOCTYPE html><meta charset=\"utf-8\"><title>" + page[1] + "</title><h1>"
                    + page[1] + "</h1><p>寻找Ta：与亲友互相分享位置。</p>").getBytes(UTF_8));
        int hue = 0;
        for (String name : List.of("course1", "course2", "course3", "icon1", "icon2", "icon3", "icon4"))
            files.put("img/" + name + ".png", png(Color.HSBtoRGB(hue++ / 7f, .8f, .9f)));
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
    }

    public static String codeFor(String phone) {
        return phone == null ? null : CODES.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        String json = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (ex.getRequestMethod().equals("GET")) {
                byte[] file = files.get(path);
                if (file == null) send(ex, 404, "text/plain; charset=utf-8", "Not Found");
                else send(ex, 200, path.startsWith("page/") ? "text/html; charset=utf-8"
                        : path.startsWith("img/") ? "image/png" : "application/octet-stream", file);
                return;
            }
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            p = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) p.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
            }
            me = users.get(s("uid"));
            send(ex, 200, json, api(path));
        } catch (Fail | IllegalArgumentException e) {
            send(ex, 200, json, reply(0, e instanceof Fail ? e.getMessage() : "参数错误", null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, json, reply(0, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    /** Sends bytes, or the text of anything else (a JsonObject's text is its JSON, nulls included). */
    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Answers a POST; the routes are grouped by who may call them. */
    private JsonObject api(String path) {
        // Logging in: any uid sent along is ignored.
        switch (path) {
        case "user/getverification": {
            String phone = phone(s("phone")), code = String.valueOf(1000 + new Random().nextInt(9000));
            CODES.put(phone, code);
            System.out.println("[sms] " + phone + " code " + code);
            return ok("验证码已发送", obj("verify_list", UUID.randomUUID().toString()));
        }
        case "user/login":
            check(s("code").equals(CODES.get(phone(s("phone")))), "验证码错误");
            return ok("登录成功", session(userFor(s("phone"))));
        case "user/loginForPass": {
            String phone = phone(s("phone")), pw = p.getOrDefault("password", "");
            check(!pw.trim().isEmpty(), "请输入密码");
            User u = byPhone.get(phone);
            if (u == null) (u = userFor(phone)).password = pw;
            check(u.password != null, "该账号未设置密码，请使用验证码登录");
            check(u.password.equals(pw), "密码错误");
            return ok("登录成功", session(u));
        }
        case "user/loginAli":
            check(s("token").matches("onekey-1\\d{10}"), "一键登录失败");
            return ok("登录成功", session(userFor(s("token").substring(7))));
        }
        if (me == null && !s("uid").isEmpty()) return reply(-1, "登录已失效，请重新登录", null);

        // Logged out callers get these too.
        switch (path) {
        case "user/getUserInfo": // the account tab gets the home tab's answer
        case "index/index": {
            JsonArray list = new JsonArray();
            long alarm = 0;
            if (me != null) {
                for (User f : me.friends)
                    list.add(obj("id", f.id, "name", name(f), "tel", f.phone, "baidu_sid", f.sid, "img", head(f)));
                alarm = me.inbox.stream().filter(m -> str(m, "state").equals("0")).count();
            }
            JsonObject info = obj("monthly", me == null ? "0" : me.monthly, "headpic", me == null ? "" : head(me),
                    "username", me == null ? "" : me.username, "level", "0", "exptime", 0);
            JsonObject link = obj("faq", base + "page/faq", "agreement", base + "page/agreement",
                    "privacy", base + "page/privacy", "course_img_1", base + "img/course1.png",
                    "course_img_2", base + "img/course2.png", "course_img_3", base + "img/course3.png");
            JsonObject share = obj("url", base + "page/download", "title", "寻找Ta",
                    "content", "我在用寻找Ta，快来和我互相分享位置吧！");
            return ok("获取成功", obj("alarm", alarm, "list", list, "userinfo", info, "link", link, "share", share));
        }
        case "index/getAboutUs":
            return ok("获取成功", obj("content", "寻找Ta 是一款与亲友互相分享位置的应用：双方同意成为好友后，"
                    + "可查看彼此的实时位置与历史轨迹，并可设置到达/离开提醒。"));
        case "remind/userRemindicon": {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 4; i++) list.add(obj("icon", base + "img/icon" + i + ".png"));
            return ok("获取成功", list);
        }
        case "pay/getPayInfo": {
            JsonArray list = new JsonArray();
            for (String[] k : PACKAGES) list.add(obj("id", k[0], "price", k[1], "title", k[2], "select", "0"));
            return ok("获取成功", obj("list", list, "intro", List.of("实时查看好友位置", "回看好友历史轨迹",
                    "到达/离开与低电量提醒"), "info", "开通会员即可解锁全部定位功能"));
        }
        }
        check(me != null, "请先登录");

        // The logged-in user's own requests.
        switch (path) {
        case "user/setUserInfo":
            if (s("type").equals("nickname")) {
                check(!s("nickname").isEmpty(), "昵称不能为空");
                me.username = s("nickname");
            } else {
                files.put("avatar/" + me.id, Base64.getMimeDecoder().decode(s("headpic")));
            }
            return ok("修改成功", null);
        case "user/setMonthly":
            me.monthly = s("monthly").equals("1") ? "1" : "0";
            return ok(me.monthly.equals("1") ? "已开启连续包月" : "已关闭连续包月", null);
        case "user/deleteMyself":
            for (User f : me.friends) forget(f, me);
            users.values().forEach(u -> u.inbox.removeIf(m -> str(m, "from").equals(me.id)));
            users.remove(me.id);
            byPhone.remove(me.phone);
            files.remove("avatar/" + me.id);
            return ok("账号已注销", null);
        case "friend/getAppInviteUser": {
            String phone = phone(s("phone"));
            check(!phone.equals(me.phone), "不能添加自己");
            User f = byPhone.get(phone);
            return ok("查询成功", f == null ? obj("friendid", "", "is_friend", 0, "baidu_sid", "")
                    : obj("friendid", f.id, "is_friend", me.friends.contains(f) ? 1 : 0, "baidu_sid", f.sid));
        }
        case "friend/inviteFriend": {
            User f = users.get(s("friendid"));
            check(f != null, "用户不存在");
            f.inbox.add(0, obj("id", String.valueOf(++seq), "from", me.id, "content", me.username + "("
                    + me.phone + ")邀请您成为好友", "time", fmt("yyyy-MM-dd HH:mm", now()), "state", 0));
            return ok("邀请已发送", null);
        }
        case "friend/acceptInviteFriend": {
            JsonObject m = me.inbox.stream().filter(x -> str(x, "id").equals(s("id"))).findFirst()
                    .orElseThrow(() -> new Fail("消息不存在"));
            m.addProperty("state", 9);
            User f = users.get(str(m, "from"));
            me.friends.add(f);
            f.friends.add(me);
            return ok("已成为好友", null);
        }
        case "friend/deleteFriend": {
            User f = users.get(s("id"));
            check(me.friends.contains(f), "好友不存在");
            forget(me, f);
            forget(f, me);
            return ok("已移除", null);
        }
        case "friend/setMyheartUserNickname":
            check(!s("name").isEmpty(), "备注不能为空");
            me.nicks.put(s("id"), s("name"));
            return ok("修改成功", null);
        case "msg/getAlarmList":
            return ok("获取成功", obj("list",
                    me.inbox.stream().skip((lng("page", 1) - 1) * 10).limit(10).collect(Collectors.toList()),
                    "lastepage", Math.max(1, (me.inbox.size() + 9) / 10)));
        case "remind/getPowerAlarmList": {
            JsonArray list = new JsonArray();
            for (User f : me.friends)
                if (f.battery < 20) list.add(obj("name", name(f), "content",
                        "电量" + f.battery + "%，" + fmt("MM-dd HH:mm", f.batteryTime)));
            return ok("获取成功", list);
        }
        case "remind/getPointappointmentlist": {
            JsonArray list = new JsonArray();
            for (JsonObject a : me.appts)
                list.add(obj("name", str(a, "name"), "content", name(users.get(str(a, "heart"))) + " " + str(a, "what")));
            return ok("获取成功", list);
        }
        case "remind/addPointAppointment":
            check(me.friends.contains(users.get(s("heart_uid"))), "请选择关心的人");
            check(me.id.equals(fences.get(s("pid"))), "围栏不存在");
            me.appts.add(obj("heart", s("heart_uid"), "name", s("name"),
                    "what", (s("mode").equals("1") ? "到达 " : "离开 ") + s("address")));
            return ok("添加成功", null);
        case "remind/adduserRemind": {
            JsonObject r = obj("id", String.valueOf(++seq), "name", s("name"), "icon", s("icon"));
            me.reminds.add(r);
            me.entries.put(str(r, "id"), new JsonArray());
            return ok("添加成功", r);
        }
        case "remind/getuserRemindList":
            return ok("获取成功", s("remindid").isEmpty() ? me.reminds : entries());
        case "remind/adduserRemindList": {
            JsonObject e = obj("id", String.valueOf(++seq), "type", lng("type", 0), "where", s("where"),
                    "time", s("time"));
            entries().add(e);
            return ok("添加成功", e);
        }
        case "pay/getPaySkInfo": {
            String info = order();
            return ok("下单成功", obj("wxPayInfo", info, "aliPayInfo", info, "aliPayInfoH5", "", "fspay", null));
        }
        case "pay/getPaySkInfo2":
            return ok("下单成功", order());
        case "pay/getFsPayStatus":
            throw new Fail("订单未支付");
        case "trace/addPoint": {
            long t = lng("loc_time", now());
            if (!s("battery").isEmpty()) {
                me.battery = Integer.parseInt(s("battery"));
                me.batteryTime = t;
            }
            me.points.put(t, obj("latitude", Double.parseDouble(s("latitude")),
                    "longitude", Double.parseDouble(s("longitude")), "loc_time", t));
            return ok("ok", null);
        }
        case "trace/getTrack": {
            User f = byPhone.get(s("entity_name"));
            check(f == me || me.friends.contains(f), "无权查看");
            return ok("ok", new ArrayList<>(
                    f.points.subMap(lng("start_time", 0), true, lng("end_time", Long.MAX_VALUE), true).values()));
        }
        case "fence/createCircleFence":
            fences.put(String.valueOf(++seq), me.id);
            return ok("ok", seq);
        case "fence/deleteFence":
            for (String id : s("fence_ids").split(",")) fences.remove(id.trim(), me.id);
            return ok("ok", null);
        default:
            throw new Fail("接口不存在");
        }
    }

    private String s(String key) {
        return p.getOrDefault(key, "").trim();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private long lng(String key, long def) {
        return s(key).isEmpty() ? def : Long.parseLong(s(key));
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
        return obj("uid", u.id, "level", "0", "exptime", 0, "baidu_sid", u.sid);
    }

    /** The avatar's address; its query changes with the picture, so that caches load the new one. */
    private String head(User u) {
        byte[] avatar = files.get("avatar/" + u.id);
        return avatar == null ? "" : base + "avatar/" + u.id + "?v=" + Arrays.hashCode(avatar);
    }

    private String name(User f) {
        return me.nicks.getOrDefault(f.id, f.username);
    }

    /** a no longer has b as a friend, nor a nickname or position reminders for b. */
    private static void forget(User a, User b) {
        a.friends.remove(b);
        a.nicks.remove(b.id);
        a.appts.removeIf(x -> str(x, "heart").equals(b.id));
    }

    /** The entries of my reminder remindid. */
    private JsonArray entries() {
        JsonArray list = me.entries.get(s("remindid"));
        check(list != null, "提醒不存在");
        return list;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String order() {
        String[] pkg = Arrays.stream(PACKAGES).filter(k -> k[0].equals(s("id"))).findFirst()
                .orElseThrow(() -> new Fail("请选择套餐"));
        return "orderNo=XZT" + now() + "-" + ++seq + "&amount=" + pkg[1] + "&subject=" + pkg[2]
                + "&pay_type=" + s("pay_type");
    }

    private static String fmt(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    private static JsonObject reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }
}
