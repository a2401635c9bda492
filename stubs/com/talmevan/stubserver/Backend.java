/*
 * Stand-in for the app's backend server, which can't be had: the in-memory state and the work
 * behind every ApiServer endpoint (accounts, SMS codes, designers / decorators / materials,
 * demands, videos, moments, points, coupons, membership orders, notices, uploads). Answers are
 * computed from what earlier calls stored; back-office data comes from data.json.
 */
package com.talmevan.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.talmevan.stubserver.StubServer.Fail;
import com.talmevan.stubserver.StubServer.Part;
import com.talmevan.stubserver.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE = 10;
    private static final long SMS_VALID_MS = 5 * 60 * 1000L;
    /** Listing kinds; the numbers are the app's own (useTopping useType, remove type, search dataType). */
    static final int DESIGNER = 0, MATERIAL = 1, DECORATOR = 2;

    interface Handler {
        Object handle(Req r);
    }

    static class Stored {
        final String contentType;
        final byte[] data;

        Stored(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    static class User {
        int id;
        String phone, userName, nickname = "", headImage = "", gender, signature = "", hxName, password;
        String memberType = "0", haveDesigner = "0", haveDecorator = "0", haveMaterial = "0";
        String merchantName = "", merchantPhone = "", workType = "", city, role = "0";
        long payTime, expireTime;
        int score, topNum;
        Double lat, lng;
        boolean online;
        final List<String> signDays = new ArrayList<>();
        final List<long[]> scoreLog = new ArrayList<>();     // {time, points gained}
        final List<long[]> exchangeLog = new ArrayList<>();  // {time, points spent}

        String isMember() {
            return !"0".equals(memberType) && expireTime > System.currentTimeMillis() ? memberType : "0";
        }

        String shownName() {
            return nickname == null || nickname.isEmpty() ? userName : nickname;
        }
    }

    /** A released designer, material or decorator. */
    static class Listing {
        int kind, id, userId, classifyId;
        String name, image, price, info = "", workType = "", diagram = "", city, applyTime;
        String auditStatus = "2";
        List<String> labels = new ArrayList<>(), displayImage = new ArrayList<>();
        JsonArray cases = new JsonArray();
        Double lat, lng;
        long created, topUntil;
    }

    static class Demand {
        int id, userId;
        String city, industry, title, address, content, auditStatus = "2";
        List<String> images = new ArrayList<>();
        Double lat, lng;
        long created;
    }

    static class Video {
        int id, userId, views;
        String url, cover, city;
        long created;
    }

    static class Moment {
        int id, userId;
        String images, content, village;
        long created;
        final Map<Integer, Long> likes = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        int id, userId;
        String content;
        long created;
    }

    static class Order {
        String no, kind, isMember, payWay, status = "0";
        int userId, count;
        BigDecimal amount;
        long created, paid;
    }

    private final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private final Set<String> dataImages = new HashSet<>();
    private final Random random = new Random();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSent = new HashMap<>();
    private final List<Listing> listings = new ArrayList<>();
    private final List<Demand> demands = new ArrayList<>();
    private final List<Video> videos = new ArrayList<>();
    private final List<Moment> moments = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> authRecords = new ArrayList<>();
    private int nextUser = 10001, seq = 1, uploads = 1;

    Backend(JsonObject data) {
        this.data = data;
        collectImages(data);
        accounts();
        listings();
        demandsAndVideos();
        moments();
        pointsAndPay();
    }

    synchronized JsonElement call(Req r) {
        Handler h = routes.get(r.path);
        if (h == null) {
            throw new Fail(404, "接口不存在");
        }
        Object out = h.handle(r);
        return out == null ? JsonNull.INSTANCE : out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out);
    }

    Stored file(String path) {
        return files.get(path);
    }

    boolean isDataImage(String path) {
        return dataImages.contains(path);
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ================================================================ accounts

    private void accounts() {
        on("v2_login/getCode", r -> {
            String phone = phone(p(r, "userPhone"));
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            smsSent.put(phone, System.currentTimeMillis());
            StubServer.log("SMS code for " + phone + ": " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on("v2_login/register", r -> {
            String phone = phone(p(r, "userPhone"));
            String name = need(r, "userName", "请输入用户名");
            String gender = gender(p(r, "gender"));
            if (byPhone(phone) != null) {
                throw new Fail("该手机号已注册，请直接登录");
            }
            User u = new User();
            u.id = nextUser++;
            u.phone = phone;
            // A merchant is reached on the account's phone (ShopsMineFragment shows merchantPhone),
            // whether he logs in as 商家 or switches to it.
            u.merchantPhone = phone;
            u.userName = name;
            u.gender = gender;
            // Each account gets its chat account: 4 letters then the numeric user id (FragmentToChatActivity
            // reads the id back from hxName.substring(4)), and a random chat password.
            u.hxName = "sdhx" + u.id;
            u.password = randomText(10);
            u.city = data.get("defaultCity").getAsString();
            users.put(u.id, u);
            r.msg = "注册成功";
            return o("loginUser", loginUser(u));
        });
        // Login needs a registered phone: the login screen offers RegisterActivity, and only registration
        // supplies the userName and gender that the app reads back from loginUser.
        on("v2_login/login", r -> {
            String phone = phone(p(r, "userPhone"));
            String code = need(r, "smsCode", "请输入短信验证码");
            String sent = smsCodes.get(phone);
            if (sent == null) {
                throw new Fail("请先获取验证码");
            }
            if (System.currentTimeMillis() - smsSent.get(phone) > SMS_VALID_MS) {
                smsCodes.remove(phone);
                throw new Fail("验证码已过期，请重新获取");
            }
            if (!sent.equals(code)) {
                throw new Fail("验证码错误");
            }
            User u = byPhone(phone);
            if (u == null) {
                throw new Fail("该手机号尚未注册，请先注册");
            }
            smsCodes.remove(phone);
            u.online = true;
            r.msg = "登录成功";
            return o("loginUser", loginUser(u));
        });
        on("v2_login/loginOut", r -> {
            user(p(r, "id")).online = false;
            r.msg = "退出登录成功";
            return null;
        });
        on("v2_user/refresh", r -> o("loginUser", loginUser(user(p(r, "id")))));
        on("v2_user/personal", r -> {
            User u = user(p(r, "id"));
            String nickname = p(r, "nickname");
            if (nickname.isEmpty()) {
                throw new Fail("请输入昵称");
            }
            u.nickname = nickname;
            if (!p(r, "headImage").isEmpty()) {
                u.headImage = p(r, "headImage");
            }
            if (!p(r, "gender").isEmpty()) {
                u.gender = gender(p(r, "gender"));
            }
            u.signature = p(r, "signature");
            r.msg = "修改成功";
            return o("loginUser", loginUser(u));
        });
        on("v1_user/roleChange", r -> {
            User u = user(p(r, "id"));
            u.role = "1".equals(p(r, "type")) ? "0" : "1";
            r.msg = "切换成功";
            return o("loginUser", loginUser(u));
        });
        on("v2_user/getUserById", r -> {
            User u = user(p(r, "id"));
            return o("data", o("id", u.id, "userName", u.userName, "nickname", u.shownName(),
                    "headImage", u.headImage, "hxName", u.hxName));
        });
        on("v2_index/saveLocation", r -> {
            User u = user(p(r, "userId"));
            Double lat = dbl(p(r, "latitude")), lng = dbl(p(r, "longitude"));
            if (lat == null || lng == null) {
                throw new Fail("定位信息为空");
            }
            u.lat = lat;
            u.lng = lng;
            u.city = nearestCity(lat, lng).get("name").getAsString();
            return null;
        });
        on("v2_merchant/havePermission", r -> {
            User u = user(p(r, "id"));
            return o("haveDesigner", u.haveDesigner, "haveMaterial", u.haveMaterial, "haveDecorator", u.haveDecorator);
        });
        // Merchant authentication: approved as soon as it is stored.
        on("v2_merchant/authDesigner", r -> {
            User u = user(p(r, "userId"));
            authRecord(u, "designer", need(r, "cardFront", "请上传身份证正面照"), need(r, "cardBack", "请上传身份证反面照"));
            u.haveDesigner = "1";
            r.msg = "设计师认证已通过，您现在可以发布设计师信息了";
            return null;
        });
        on("v2_merchant/authDecorator", r -> {
            User u = user(p(r, "userId"));
            String workType = need(r, "work_type", "请选择工种");
            authRecord(u, "decorator", need(r, "cardFront", "请上传身份证正面照"), need(r, "cardBack", "请上传身份证反面照"));
            u.workType = workType;
            u.haveDecorator = "1";
            r.msg = "装修工认证已通过，您现在可以发布装修工信息了";
            return null;
        });
        on("v2_merchant/authMaterial", r -> {
            User u = user(p(r, "userId"));
            // The caller's key names are not pinned: the name is the one text value, the licence the uploaded path.
            String name = first(r, "merchantName", "name", "companyName", "shopName");
            String image = first(r, "businessLicense", "license", "image", "img", "imgPath", "picture");
            for (Map.Entry<String, String> e : r.q.entrySet()) {
                if (e.getKey().equals("userId") || e.getValue().isEmpty()) {
                    continue;
                }
                if (image.isEmpty() && e.getValue().startsWith("/upload/")) {
                    image = e.getValue();
                } else if (name.isEmpty() && !e.getValue().startsWith("/")) {
                    name = e.getValue();
                }
            }
            if (name.isEmpty()) {
                throw new Fail("请输入商家名称");
            }
            if (image.isEmpty()) {
                throw new Fail("请上传营业执照");
            }
            authRecord(u, "material", image, "");
            u.merchantName = name;
            u.haveMaterial = "1";
            r.msg = "建材商家认证已通过，您现在可以发布装修材料了";
            return null;
        });
        on("v2_global/upload", r -> {
            List<String> paths = new ArrayList<>();
            boolean anyFile = r.parts.stream().anyMatch(pt -> pt.fileName != null);
            for (Part pt : r.parts) {
                if (pt.data.length == 0 || (anyFile && pt.fileName == null)) {
                    continue;
                }
                String ext = extension(pt.fileName, pt.contentType);
                String path = "/upload/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                        + "/" + (uploads++) + "_" + randomText(6) + ext;
                files.put(path, new Stored(contentType(ext, pt.contentType), pt.data));
                StubServer.log("stored " + path + " (" + pt.data.length + " bytes)");
                paths.add(path);
            }
            if (paths.isEmpty()) {
                throw new Fail("请选择要上传的文件");
            }
            r.msg = "上传成功";
            return o("filePath", String.join(",", paths));
        });
    }

    private void authRecord(User u, String kind, String front, String back) {
        authRecords.add(o("userId", u.id, "kind", kind, "cardFront", front, "cardBack", back,
                "auditStatus", "2", "time", fmt(System.currentTimeMillis())));
    }

    private JsonObject loginUser(User u) {
        boolean member = !"0".equals(u.isMember());
        return o("id", u.id, "userName", u.userName, "userPhone", u.phone, "nickname", u.nickname,
                "headImage", u.headImage, "gender", u.gender, "signature", u.signature, "isMember", u.isMember(),
                "myScore", u.score, "hxName", u.hxName, "password", u.password, "haveDesigner", u.haveDesigner,
                "haveDecorator", u.haveDecorator, "haveMaterial", u.haveMaterial, "merchantName", u.merchantName,
                "merchantPhone", u.merchantPhone, "payTime", member ? day(u.payTime) : "",
                "expireTime", member ? day(u.expireTime) : "");
    }

    private JsonObject chatUser(User u) {
        return o("id", u.id, "hxName", u.hxName, "nickname", u.shownName(), "userName", u.userName,
                "headImage", u.headImage, "userPhone", u.phone);
    }

    // ================================================================ designers, materials, decorators

    private void listings() {
        on("v2_merchant/releaseDesigner", r -> {
            User u = user(first(r, "userId", "relevance_id"));
            if (!"1".equals(u.haveDesigner)) {
                throw new Fail("请先完成设计师认证");
            }
            Listing l = newListing(DESIGNER, u, r, "designerName", "请输入设计师姓名", "designerHeader", "请上传设计师头像");
            l.info = p(r, "designStyle");
            l.price = price(p(r, "price"), "请输入正确的设计报价");
            for (String t : p(r, "designer_lable").split(",")) {
                if (!t.trim().isEmpty()) {
                    l.labels.add(t.trim());
                }
            }
            l.cases = cases(r.body);
            r.msg = "发布成功";
            return null;
        });
        on("v2_merchant/releaseDecorator", r -> {
            User u = user(p(r, "userId"));
            if (!"1".equals(u.haveDecorator)) {
                throw new Fail("请先完成装修工认证");
            }
            Listing l = newListing(DECORATOR, u, r, "decoratorName", "请输入装修工姓名", "decoratorHeader", "请上传装修工头像");
            l.info = p(r, "decoratorInfo");
            l.price = price(p(r, "constructPrice"), "请输入正确的施工价格");
            l.workType = p(r, "workType");
            l.cases = cases(r.body);
            r.msg = "发布成功";
            return null;
        });
        on("v2_merchant/releaseMaterial", r -> {
            User u = user(p(r, "userId"));
            if (!"1".equals(u.haveMaterial)) {
                throw new Fail("请先完成建材商家认证");
            }
            int classifyId = num(p(r, "classifyId"), "请选择材料分类");
            if (classify(classifyId) == null) {
                throw new Fail("请选择材料分类");
            }
            Listing l = newListing(MATERIAL, u, r, "materialName", "请输入材料名称", "thumbnail", "请上传材料图片");
            l.classifyId = classifyId;
            l.price = price(p(r, "materialPrice"), "请输入正确的材料价格");
            l.diagram = p(r, "diagram");
            l.displayImage = strings(r.body.get("displayImage"));
            r.msg = "发布成功";
            return null;
        });
        on("v2_index/main", r -> {
            Double lat = dbl(p(r, "latitude")), lng = dbl(p(r, "longitude"));
            String city = p(r, "city");
            return o("banners", data.get("banners"),
                    "designers", brief(select(DESIGNER, city, x -> true, lat, lng), 4, lat, lng),
                    "materials", brief(select(MATERIAL, city, x -> true, lat, lng), 4, lat, lng),
                    "decorators", brief(select(DECORATOR, city, x -> true, lat, lng), 4, lat, lng));
        });
        on("v1_index/merchant", r -> {
            int uid = user(p(r, "id")).id;
            Predicate<Listing> mine = l -> l.userId == uid;
            return o("banners", data.get("banners"),
                    "designers", brief(select(DESIGNER, "", mine, null, null), 0, null, null),
                    "materials", brief(select(MATERIAL, "", mine, null, null), 0, null, null),
                    "decorators", brief(select(DECORATOR, "", mine, null, null), 0, null, null));
        });
        on("v2_index/findDesigner", r -> {
            Double lat = dbl(p(r, "latitude")), lng = dbl(p(r, "longitude"));
            return o("designers", page(brief(select(DESIGNER, p(r, "city"), x -> true, lat, lng), 0, lat, lng), r));
        });
        on("v2_index/findDecorator", r -> {
            Double lat = dbl(p(r, "latitude")), lng = dbl(p(r, "longitude"));
            String workType = p(r, "workType");
            return o("decorators", page(brief(select(DECORATOR, p(r, "city"),
                    l -> workType.isEmpty() || workType.equals(l.workType), lat, lng), 0, lat, lng), r));
        });
        on("v2_index/materialList", r -> {
            String classifyId = p(r, "classifyId");
            BigDecimal min = new BigDecimal(price(p(r, "minPrice").isEmpty() ? "0" : p(r, "minPrice"), "最小价格不正确"));
            BigDecimal max = p(r, "maxPrice").isEmpty() ? null : new BigDecimal(price(p(r, "maxPrice"), "最大价格不正确"));
            return o("materials", page(brief(select(MATERIAL, p(r, "city"), l -> {
                BigDecimal v = new BigDecimal(l.price);
                return (classifyId.isEmpty() || classifyId.equals(String.valueOf(l.classifyId)))
                        && v.compareTo(min) >= 0 && (max == null || v.compareTo(max) <= 0);
            }, null, null), 0, null, null), r));
        });
        on("v2_index/findMaterial", r -> o("classifies", data.get("classifies")));
        on("v2_merchant/materialClassify", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("classifies")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray kids = new JsonArray();
                for (JsonElement k : c.getAsJsonArray("childList")) {
                    kids.add(o("id", k.getAsJsonObject().get("id"), "classifyName", k.getAsJsonObject().get("classifyName")));
                }
                out.add(o("id", c.get("id"), "classifyName", c.get("classifyName"), "childList", kids));
            }
            return o("classifyList", out);
        });
        on("v2_index/designerInfo", r -> {
            Listing l = listing(DESIGNER, p(r, "designerId"));
            return o("user", chatUser(users.get(l.userId)), "designer", full(l, null, null));
        });
        on("v2_index/decoratorInfo", r -> {
            Listing l = listing(DECORATOR, p(r, "decoratorId"));
            return o("user", chatUser(users.get(l.userId)), "decorator", full(l, null, null));
        });
        on("v2_index/materialInfo", r -> {
            Listing l = listing(MATERIAL, p(r, "materialId"));
            return o("user", chatUser(users.get(l.userId)), "material", full(l, null, null));
        });
        on("v2_index/search", r -> {
            String city = p(r, "city");
            String kw = p(r, "keyword");
            Double lat = dbl(p(r, "latitude")), lng = dbl(p(r, "longitude"));
            int named = namedKind(kw);
            if ("POST".equals(r.method)) {
                return o("designersList", brief(search(DESIGNER, city, kw, named, lat, lng), 0, lat, lng),
                        "decoratorsList", brief(search(DECORATOR, city, kw, named, lat, lng), 0, lat, lng),
                        "materialsList", brief(search(MATERIAL, city, kw, named, lat, lng), 0, lat, lng));
            }
            int kind = named;
            if (kind < 0) {
                kind = DESIGNER;
                for (int k : new int[]{DESIGNER, MATERIAL, DECORATOR}) {
                    if (!search(k, city, kw, -1, null, null).isEmpty()) {
                        kind = k;
                        break;
                    }
                }
            }
            return o("dataType", String.valueOf(kind), "dataList", page(brief(search(kind, city, kw, named, lat, lng), 0, lat, lng), r));
        });
        on("v2_merchant/myDesigner", r -> mine(r, DESIGNER, "designerList"));
        on("v2_merchant/myDecorator", r -> mine(r, DECORATOR, "decoratorList"));
        on("v2_merchant/myMaterial", r -> mine(r, MATERIAL, "materialList"));
        on("v1_merchant/remove", r -> {
            int kind = num(p(r, "type"), "类型错误");
            listings.remove(listing(kind, p(r, "id")));
            r.msg = "删除成功";
            return null;
        });
    }

    private Listing newListing(int kind, User u, Req r, String nameKey, String nameMsg, String imageKey, String imageMsg) {
        Listing l = new Listing();
        l.kind = kind;
        l.userId = u.id;
        l.name = need(r, nameKey, nameMsg);
        l.image = need(r, imageKey, imageMsg);
        l.city = p(r, "city").isEmpty() ? u.city : p(r, "city");
        Double[] at = place(u, l.city);
        l.lat = at[0];
        l.lng = at[1];
        l.id = seq++;
        l.created = System.currentTimeMillis();
        l.applyTime = fmt(l.created);
        listings.add(l);
        return l;
    }

    /** Where a new post sits: the poster's reported location, else the centre of its city. */
    private Double[] place(User u, String city) {
        if (u.lat != null && sameCity(u.city, city)) {
            return new Double[]{u.lat, u.lng};
        }
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (sameCity(c.get("name").getAsString(), city)) {
                return new Double[]{c.get("lat").getAsDouble(), c.get("lng").getAsDouble()};
            }
        }
        return new Double[]{u.lat, u.lng};
    }

    private JsonArray cases(JsonObject body) {
        JsonArray out = new JsonArray();
        JsonElement list = body.get("caseList");
        if (list == null || !list.isJsonArray()) {
            return out;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            out.add(o("caseName", s(c, "caseName"), "caseIntro", s(c, "caseIntro"), "caseCover", s(c, "caseCover"),
                    "displayImage", strings(c.get("displayImage"))));
        }
        return out;
    }

    /** Approved listings of one kind in a city: pinned ones first, then nearest, then newest. */
    private List<Listing> select(int kind, String city, Predicate<Listing> f, Double lat, Double lng) {
        long now = System.currentTimeMillis();
        return listings.stream()
                .filter(l -> l.kind == kind && "2".equals(l.auditStatus) && (city.isEmpty() || sameCity(city, l.city)) && f.test(l))
                .sorted(Comparator.<Listing>comparingLong(l -> l.topUntil > now ? -l.topUntil : 0)
                        .thenComparingDouble(l -> {
                            Double d = distance(lat, lng, l.lat, l.lng);
                            return d == null ? Double.MAX_VALUE : d;
                        })
                        .thenComparingLong(l -> -l.created))
                .collect(Collectors.toList());
    }

    private List<Listing> search(int kind, String city, String kw, int named, Double lat, Double lng) {
        List<Listing> hits = select(kind, city, l -> matches(l, kw), lat, lng);
        if (hits.isEmpty() && named == kind) {
            hits = select(kind, city, l -> true, lat, lng);
        }
        return hits;
    }

    private boolean matches(Listing l, String kw) {
        if (kw.isEmpty()) {
            return true;
        }
        JsonObject c = classify(l.classifyId);
        String text = l.name + " " + l.info + " " + l.workType + " " + String.join(" ", l.labels)
                + (c == null ? "" : " " + c.get("classifyName").getAsString());
        return text.contains(kw);
    }

    /** The kind a search word names outright (the search screen's shortcut labels), or -1. */
    private static int namedKind(String kw) {
        if (kw.contains("设计")) {
            return DESIGNER;
        }
        if (kw.contains("建材") || kw.contains("材料")) {
            return MATERIAL;
        }
        if (kw.contains("装修工") || kw.contains("工人") || kw.contains("维修")) {
            return DECORATOR;
        }
        return -1;
    }

    private JsonArray brief(List<Listing> list, int limit, Double lat, Double lng) {
        JsonArray out = new JsonArray();
        for (Listing l : list) {
            if (limit > 0 && out.size() >= limit) {
                break;
            }
            out.add(full(l, lat, lng));
        }
        return out;
    }

    /** A listing in the names every bean of its kind reads (list rows, my lists, search rows, details). */
    private JsonObject full(Listing l, Double lat, Double lng) {
        Double d = distance(lat, lng, l.lat, l.lng);
        JsonObject j = o("id", l.id, "city", l.city, "auditStatus", l.auditStatus, "applyTime", l.applyTime,
                "distance", d == null ? "" : String.valueOf(Math.round(d)),
                "isTop", l.topUntil > System.currentTimeMillis() ? "1" : "0",
                "location", l.lat == null ? null : o("longitude", l.lng, "latitude", l.lat));
        User u = users.get(l.userId);
        if (l.kind == DESIGNER) {
            merge(j, o("designerName", l.name, "designerHeader", l.image, "designStyle", l.info,
                    "price", new BigDecimal(l.price), "designerLableList", l.labels, "gender", u == null ? "0" : u.gender,
                    "caseList", l.cases));
        } else if (l.kind == DECORATOR) {
            merge(j, o("decoratorName", l.name, "decoratorHeader", l.image, "decoratorInfo", l.info,
                    "constructPrice", new BigDecimal(l.price), "workType", l.workType, "caseList", l.cases));
        } else {
            JsonObject c = classify(l.classifyId);
            merge(j, o("materialName", l.name, "thumbnail", l.image, "materialPrice", new BigDecimal(l.price),
                    "diagram", l.diagram, "displayImage", l.displayImage, "classifyId", l.classifyId,
                    "classifyName", c == null ? "" : c.get("classifyName").getAsString()));
        }
        return j;
    }

    private JsonObject mine(Req r, int kind, String key) {
        int uid = user(p(r, "userId")).id;
        String status = p(r, "auditStatus");
        // my lists show every audit state, so they read the store directly
        List<Listing> list = listings.stream().filter(l -> l.kind == kind && l.userId == uid && (status.isEmpty() || status.equals(l.auditStatus)))
                .sorted(Comparator.comparingLong(l -> -l.created)).collect(Collectors.toList());
        return o(key, page(brief(list, 0, null, null), r));
    }

    private Listing listing(int kind, String id) {
        int n = num(id, "参数错误");
        for (Listing l : listings) {
            if (l.kind == kind && l.id == n) {
                return l;
            }
        }
        throw new Fail(kind == DESIGNER ? "该设计师不存在或已删除" : kind == DECORATOR ? "该装修工不存在或已删除" : "该材料不存在或已删除");
    }

    private JsonObject classify(int childId) {
        for (JsonElement e : data.getAsJsonArray("classifies")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("childList")) {
                if (k.getAsJsonObject().get("id").getAsInt() == childId) {
                    return k.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ================================================================ demands, videos

    private void demandsAndVideos() {
        on("v2_user/releaseDemand", r -> {
            User u = user(p(r, "userId"));
            Demand d = new Demand();
            d.userId = u.id;
            d.title = need(r, "title", "请输入需求标题");
            d.address = need(r, "address", "请输入地址");
            d.content = need(r, "content", "请输入需求描述");
            d.industry = p(r, "industry");
            d.images = strings(r.body.get("demandImage"));
            if (d.images.isEmpty()) {
                throw new Fail("请选择图片");
            }
            d.city = p(r, "city").isEmpty() ? u.city : p(r, "city");
            d.lat = dbl(p(r, "latitude"));
            d.lng = dbl(p(r, "longitude"));
            if (d.lat == null || d.lng == null) {
                Double[] at = place(u, d.city);
                d.lat = at[0];
                d.lng = at[1];
            }
            d.id = seq++;
            d.created = System.currentTimeMillis();
            demands.add(d);   // audit: approved when stored
            r.msg = "发布成功";
            return null;
        });
        on("v2_user/myDemand", r -> {
            int uid = user(p(r, "userId")).id;
            return o("demands", page(demandRows(demands.stream().filter(d -> d.userId == uid), null, null), r));
        });
        on("v2_index/demandList", r -> {
            Double lat = dbl(p(r, "latitude")), lng = dbl(p(r, "longitude"));
            String city = p(r, "city");
            List<Demand> list = demands.stream()
                    .filter(d -> "2".equals(d.auditStatus) && (city.isEmpty() || sameCity(city, d.city)))
                    .sorted(Comparator.<Demand>comparingDouble(d -> {
                        Double x = distance(lat, lng, d.lat, d.lng);
                        return x == null ? Double.MAX_VALUE : x;
                    }).thenComparingLong(d -> -d.created)).collect(Collectors.toList());
            JsonArray rows = new JsonArray();
            list.forEach(d -> rows.add(demandJson(d, lat, lng)));
            return o("demandList", page(rows, r));
        });
        on("v1_merchant/userDemand", r -> o("demandList",
                page(demandRows(demands.stream().filter(d -> "2".equals(d.auditStatus)), null, null), r)));
        on("v2_index/demandInfo", r -> demandJson(demand(p(r, "demandId")), null, null));
        on("v2_user/demandInfo", r -> demandJson(demand(p(r, "id")), null, null));
        on("v2_user/deleteReleaseDemand", r -> {
            demands.remove(demand(p(r, "id")));
            r.msg = "删除成功";
            return null;
        });

        on("v2_user/saveVideos", r -> {
            User u = user(p(r, "user_id"));
            Video v = new Video();
            v.userId = u.id;
            v.url = need(r, "video_url", "请选择视频");
            v.cover = p(r, "cover");
            v.city = u.city;
            v.id = seq++;
            v.created = System.currentTimeMillis();
            videos.add(v);
            r.msg = "发布成功";
            return null;
        });
        on("v2_user/videoList", r -> {
            String uid = p(r, "user_id");
            JsonArray rows = new JsonArray();
            if (!uid.isEmpty() && !"0".equals(uid)) {
                int id = user(uid).id;
                videos.stream().filter(v -> v.userId == id).sorted(Comparator.comparingLong(v -> -v.created))
                        .forEach(v -> rows.add(videoJson(v)));
                return o("video", rows);
            }
            String city = p(r, "city");
            videos.stream().filter(v -> city.isEmpty() || sameCity(city, v.city)).sorted(Comparator.comparingLong(v -> -v.created))
                    .forEach(v -> rows.add(videoJson(v)));
            return o("video", page(rows, r));
        });
        on("v2_user/visitVideo", r -> {
            Video v = video(p(r, "id"));
            v.views++;
            JsonArray rows = new JsonArray();
            rows.add(videoJson(v));
            return o("video", rows);
        });
        on("v2_user/deleteVideo", r -> {
            videos.remove(video(p(r, "id")));
            r.msg = "删除成功";
            return o("video", new JsonArray());
        });
    }

    private JsonArray demandRows(java.util.stream.Stream<Demand> s, Double lat, Double lng) {
        JsonArray rows = new JsonArray();
        s.sorted(Comparator.comparingLong(d -> -d.created)).forEach(d -> rows.add(demandJson(d, lat, lng)));
        return rows;
    }

    private JsonObject demandJson(Demand d, Double lat, Double lng) {
        Double x = distance(lat, lng, d.lat, d.lng);
        User u = users.get(d.userId);
        JsonObject poster = u == null ? new JsonObject() : chatUser(u);
        return o("id", d.id, "userId", d.userId, "title", d.title, "content", d.content, "address", d.address,
                "industry", d.industry, "city", d.city, "logo", d.images.isEmpty() ? "" : d.images.get(0),
                "demandImage", d.images, "releaseTime", fmt(d.created), "audit_status", d.auditStatus,
                "auditStatus", d.auditStatus, "distance", x == null ? "" : String.valueOf(Math.round(x)),
                "longitude", d.lng, "latitude", d.lat, "userVO", poster, "user", poster);
    }

    private Demand demand(String id) {
        int n = num(id, "参数错误");
        for (Demand d : demands) {
            if (d.id == n) {
                return d;
            }
        }
        throw new Fail("该需求不存在或已删除");
    }

    private JsonObject videoJson(Video v) {
        User u = users.get(v.userId);
        return o("id", String.valueOf(v.id), "user_id", v.userId, "user_name", u == null ? "" : u.shownName(),
                "head_image", u == null ? "" : u.headImage, "cover", v.cover, "video_url", v.url,
                "views", String.valueOf(v.views), "city", v.city, "createDt", fmt(v.created));
    }

    private Video video(String id) {
        int n = num(id, "参数错误");
        for (Video v : videos) {
            if (v.id == n) {
                return v;
            }
        }
        throw new Fail("该视频不存在或已删除");
    }

    // ================================================================ moments

    private void moments() {
        on("v2_user/saveMoments", r -> {
            User u = user(p(r, "user_id"));
            Moment m = new Moment();
            m.userId = u.id;
            m.content = need(r, "content", "请输入心得");
            m.images = need(r, "images", "请上传图片");
            m.village = p(r, "village_name");
            m.id = seq++;
            m.created = System.currentTimeMillis();
            moments.add(0, m);
            r.msg = "发布成功";
            return o("data", one(momentJson(m)));
        });
        on("v2_user/selectMomentsList", r -> {
            JsonArray rows = new JsonArray();
            moments.forEach(m -> rows.add(momentJson(m)));
            return o("data", rows);
        });
        on("v2_user/selectMyMomentsList", r -> {
            int uid = user(p(r, "user_id")).id;
            JsonArray rows = new JsonArray();
            moments.stream().filter(m -> m.userId == uid).forEach(m -> rows.add(momentJson(m)));
            return o("data", rows);
        });
        on("v2_user/selectMoments", r -> momentJson(moment(p(r, "id"))));
        on("v2_user/likeContent", r -> {
            User u = user(p(r, "userId"));
            Moment m = moment(p(r, "id"));
            if (m.likes.remove(u.id) != null) {
                r.msg = "已取消点赞";
            } else {
                m.likes.put(u.id, System.currentTimeMillis());
                r.msg = "点赞成功";
            }
            return o("data", one(momentJson(m)));
        });
        on("v2_user/saveComments", r -> {
            User u = user(p(r, "user_id"));
            Moment m = moment(p(r, "dynamic"));
            Comment c = new Comment();
            c.userId = u.id;
            c.content = need(r, "content", "请输入评论内容");
            c.id = seq++;
            c.created = System.currentTimeMillis();
            m.comments.add(c);
            r.msg = "评论成功";
            return momentJson(m);
        });
        on("v2_index/deleteComments", r -> {
            int id = num(p(r, "id"), "参数错误");
            for (Moment m : moments) {
                if (m.comments.removeIf(c -> c.id == id)) {
                    r.msg = "删除成功";
                    return null;
                }
            }
            throw new Fail("该评论不存在或已删除");
        });
        on("v2_user/deleteMoments", r -> {
            Moment m = moment(p(r, "id"));
            User u = user(p(r, "loginId"));
            if (m.userId != u.id) {
                throw new Fail("只能删除自己的动态");
            }
            moments.remove(m);
            r.msg = "删除成功";
            JsonArray rows = new JsonArray();
            moments.stream().filter(x -> x.userId == u.id).forEach(x -> rows.add(momentJson(x)));
            return o("data", rows);
        });
    }

    private JsonObject momentJson(Moment m) {
        User u = users.get(m.userId);
        JsonArray comments = new JsonArray();
        for (Comment c : m.comments) {
            User cu = users.get(c.userId);
            comments.add(o("id", c.id, "dynamic", m.id, "user_id", c.userId, "user_name", cu == null ? "" : cu.shownName(),
                    "head_image", cu == null ? "" : cu.headImage, "content", c.content, "createDt", fmt(c.created)));
        }
        JsonArray likers = new JsonArray();
        m.likes.keySet().forEach(likers::add);
        return o("id", m.id, "user_id", m.userId, "user_name", u == null ? "" : u.shownName(),
                "head_image", u == null ? "" : u.headImage, "createDt", fmt(m.created), "village_name", m.village,
                "content", m.content, "images", m.images, "fabulous_count", m.likes.size(), "likeUserIds", likers,
                "comment_count", m.comments.size(), "commentsList", comments);
    }

    private Moment moment(String id) {
        int n = num(id, "参数错误");
        for (Moment m : moments) {
            if (m.id == n) {
                return m;
            }
        }
        throw new Fail("该动态不存在或已删除");
    }

    // ================================================================ points, coupons, membership, notices

    private void pointsAndPay() {
        JsonObject sign = data.getAsJsonObject("sign");
        JsonObject topping = data.getAsJsonObject("topping");
        JsonObject member = data.getAsJsonObject("member");
        on("v2_user/scoreData", r -> signState(user(p(r, "userId"))));
        on("v2_user/sign", r -> {
            User u = user(p(r, "userId"));
            long now = System.currentTimeMillis();
            if (u.signDays.contains(day(now))) {
                throw new Fail("今天已经签到过了，明天再来吧");
            }
            int points = sign.get("score").getAsInt();
            u.signDays.add(day(now));
            u.score += points;
            u.scoreLog.add(new long[]{now, points});
            r.msg = "签到成功，获得" + points + "积分";
            JsonObject out = signState(u);
            merge(out, o("scoreValue", points, "signTime", fmt(now)));
            return out;
        });
        // Back-office grant (test plumbing like stub/payNotify): points that no app call gives out.
        on("stub/grantScore", r -> {
            User u = user(p(r, "id"));
            u.score += num(p(r, "score"), "积分错误");
            return o("myScore", u.score);
        });
        on("v2_user/myScore", r -> o("myScore", user(p(r, "id")).score));
        on("v2_user/scoreList", r -> {
            User u = user(p(r, "id"));
            JsonArray rows = new JsonArray();
            for (int i = u.scoreLog.size() - 1; i >= 0; i--) {
                rows.add(o("signTime", fmt(u.scoreLog.get(i)[0]), "scoreValue", u.scoreLog.get(i)[1]));
            }
            return o("scoreList", page(rows, r));
        });
        on("v2_user/exchangList", r -> {
            User u = user(p(r, "id"));
            JsonArray rows = new JsonArray();
            for (int i = u.exchangeLog.size() - 1; i >= 0; i--) {
                rows.add(o("exchangeTime", fmt(u.exchangeLog.get(i)[0]), "useValue", u.exchangeLog.get(i)[1]));
            }
            return o("exchangList", page(rows, r));
        });
        on("v2_user/getTopInfo", r -> o("topping", o("needScore", topping.get("needScore"), "remark", topping.get("remark"))));
        on("v2_user/exchangeTopping", r -> {
            User u = user(p(r, "id"));
            int need = topping.get("needScore").getAsInt();
            if (u.score < need) {
                throw new Fail("您当前积分还不够兑换一张置顶券");
            }
            u.score -= need;
            u.topNum++;
            u.exchangeLog.add(new long[]{System.currentTimeMillis(), need});
            r.msg = "兑换成功";
            return o("myScore", u.score, "topNum", u.topNum);
        });
        on("v2_user/myTopping", r -> {
            User u = user(p(r, "id"));
            return o("topNum", u.topNum, "topInfo", topping.get("topInfo"));
        });
        on("v2_user/useTopping", r -> {
            User u = user(p(r, "userId"));
            Listing l = listing(num(p(r, "useType"), "置顶类型错误"), p(r, "tableId"));
            if (l.userId != u.id) {
                throw new Fail("只能置顶自己发布的信息");
            }
            if (u.topNum <= 0) {
                throw new Fail("您的置顶券不足，请先购买或兑换");
            }
            long now = System.currentTimeMillis();
            u.topNum--;
            l.topUntil = Math.max(now, l.topUntil) + topping.get("hours").getAsLong() * 3600_000L;
            r.msg = "置顶成功";
            return o("topNum", u.topNum, "topEndTime", fmt(l.topUntil));
        });
        on("v2_user/memberCenter", r -> o("monthPrice", member.get("monthPrice"), "yearPrice", member.get("yearPrice"),
                "memberRule", member.get("memberRule"), "vipPowerList", member.get("vipPowers")));

        // Payments: each call creates an unpaid order; only stub/payNotify (the provider's notice) pays it.
        on("v1_user/openMember", r -> orderJson(memberOrder(r, "id", "1".equals(p(r, "type")) ? "wx" : "ali")));
        on("v2_pay/wx_pay", r -> wxAnswer(memberOrder(r, "id", "wx")));
        on("v2_pay/ali_pay", r -> aliAnswer(memberOrder(r, "id", "ali")));
        on("v2_pay/wxPayMyTopping", r -> wxAnswer(toppingOrder(r, "my_topping", "wx")));
        on("v2_pay/aliPayTopping", r -> aliAnswer(toppingOrder(r, "count", "ali")));
        on("stub/payNotify", r -> {
            Order o = orders.get(p(r, "orderNo"));
            if (o == null) {
                throw new Fail(404, "订单不存在");
            }
            if ("1".equals(o.status)) {
                r.msg = "订单已支付";
                return orderJson(o);
            }
            User u = user(String.valueOf(o.userId));
            long now = System.currentTimeMillis();
            o.status = "1";
            o.paid = now;
            if ("member".equals(o.kind)) {
                boolean active = !"0".equals(u.isMember());
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(active ? u.expireTime : now);
                c.add(Calendar.MONTH, "2".equals(o.isMember) ? 12 : 1);
                if (!active) {
                    u.payTime = now;
                }
                u.expireTime = c.getTimeInMillis();
                u.memberType = active && "2".equals(u.memberType) ? "2" : o.isMember;
            } else {
                u.topNum += o.count;
            }
            StubServer.log("payment notice: order " + o.no + " paid (" + o.kind + ", " + o.amount + "元)");
            r.msg = "支付成功";
            return orderJson(o);
        });

        on("v2_index/querySystemNoticeList", r -> {
            User u = user(p(r, "userId"));
            String type = p(r, "type");
            List<JsonObject> rows = new ArrayList<>();
            if ("3".equals(type)) {
                data.getAsJsonArray("notices").forEach(e -> rows.add(e.getAsJsonObject()));
            } else if ("1".equals(type) || "2".equals(type)) {
                for (Moment m : moments) {
                    if (m.userId != u.id) {
                        continue;
                    }
                    String about = m.content.length() > 12 ? m.content.substring(0, 12) + "…" : m.content;
                    if ("1".equals(type)) {
                        for (Map.Entry<Integer, Long> e : m.likes.entrySet()) {
                            if (e.getKey() != u.id) {
                                rows.add(o("id", m.id, "title", "点赞通知", "time", fmt(e.getValue()),
                                        "content", users.get(e.getKey()).shownName() + " 赞了你的动态“" + about + "”"));
                            }
                        }
                    } else {
                        for (Comment c : m.comments) {
                            if (c.userId != u.id) {
                                rows.add(o("id", m.id, "title", "评论通知", "time", fmt(c.created),
                                        "content", users.get(c.userId).shownName() + " 评论了你的动态“" + about + "”：" + c.content));
                            }
                        }
                    }
                }
            } else {
                throw new Fail("消息类型错误");
            }
            rows.sort(Comparator.comparing((JsonObject j) -> j.get("time").getAsString()).reversed());
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return o("list", list);
        });
    }

    private JsonObject signState(User u) {
        Calendar c = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(c.getTime());
        int signed = (int) u.signDays.stream().filter(d -> d.startsWith(month)).count();
        int streak = 0;
        if (!u.signDays.contains(day(c.getTimeInMillis()))) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        while (u.signDays.contains(day(c.getTimeInMillis()))) {
            streak++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        JsonArray list = new JsonArray();
        u.signDays.forEach(list::add);
        JsonObject sign = data.getAsJsonObject("sign");
        return o("list", list, "myScore", u.score, "signNum", signed, "noSignNum", today - signed,
                "continuousDays", streak, "todaySign", u.signDays.contains(day(System.currentTimeMillis())) ? "1" : "0",
                "signScore", sign.get("score"), "signRule", sign.get("rule"));
    }

    private Order memberOrder(Req r, String idKey, String way) {
        User u = user(p(r, idKey));
        String type = p(r, "isMember");
        JsonObject member = data.getAsJsonObject("member");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail("请选择会员类型");
        }
        Order o = newOrder(u, "member", way, member.get("1".equals(type) ? "monthPrice" : "yearPrice").getAsBigDecimal());
        o.isMember = type;
        o.count = 1;
        return o;
    }

    private Order toppingOrder(Req r, String countKey, String way) {
        User u = user(p(r, "userId"));
        int count = num(p(r, countKey), "购买数量错误");
        if (count <= 0) {
            throw new Fail("请至少购买一张置顶券");
        }
        BigDecimal amount = data.getAsJsonObject("topping").get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count));
        Double sent = dbl(p(r, "totalAmount"));
        if (sent == null || Math.abs(sent - amount.doubleValue()) > 0.001) {
            throw new Fail("订单金额不正确");
        }
        Order o = newOrder(u, "topping", way, amount);
        o.count = count;
        return o;
    }

    private Order newOrder(User u, String kind, String way, BigDecimal amount) {
        Order o = new Order();
        o.no = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", seq++);
        o.userId = u.id;
        o.kind = kind;
        o.payWay = way;
        o.amount = amount;
        o.created = System.currentTimeMillis();
        orders.put(o.no, o);
        StubServer.log("order " + o.no + " created: " + kind + " " + amount + "元 via " + way + " for user " + u.id);
        return o;
    }

    private JsonObject orderJson(Order o) {
        return o("orderNo", o.no, "userId", o.userId, "type", o.kind, "isMember", o.isMember, "count", o.count,
                "totalAmount", o.amount, "payWay", o.payWay, "status", o.status, "createTime", fmt(o.created),
                "payTime", o.paid == 0 ? "" : fmt(o.paid));
    }

    private JsonObject wxAnswer(Order o) {
        JsonObject pay = data.getAsJsonObject("pay");
        String nonce = randomText(16);
        String time = String.valueOf(o.created / 1000);
        String appid = pay.get("wxAppId").getAsString(), partner = pay.get("wxPartnerId").getAsString();
        String prepay = "wx" + o.no;
        String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + prepay + "&timestamp=" + time + "&key=" + pay.get("wxKey").getAsString()).toUpperCase(Locale.ROOT);
        return o("appid", appid, "partnerid", partner, "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", time, "sign", sign, "orderNo", o.no);
    }

    private JsonObject aliAnswer(Order o) {
        JsonObject pay = data.getAsJsonObject("pay");
        String subject = "member".equals(o.kind) ? ("2".equals(o.isMember) ? "年度会员" : "月度会员") : "置顶券x" + o.count;
        String result = "app_id=" + pay.get("aliAppId").getAsString() + "&method=alipay.trade.app.pay&charset=utf-8"
                + "&out_trade_no=" + o.no + "&subject=" + subject + "&total_amount=" + o.amount.setScale(2, RoundingMode.HALF_UP)
                + "&timestamp=" + fmt(o.created);
        return o("result", result, "orderNo", o.no);
    }

    // ================================================================ geocoder

    JsonObject reverseGeocode(double lat, double lng) {
        JsonObject c = nearestCity(lat, lng);
        String province = c.get("province").getAsString();
        String city = c.get("name").getAsString() + "市";
        String district = c.get("district").getAsString();
        return o("location", o("lng", lng, "lat", lat), "formatted_address", province + city + district,
                "business", "", "addressComponent", o("country", "中国", "province", province.isEmpty() ? city : province,
                        "city", city, "district", district, "street", "", "street_number", ""),
                "cityCode", c.get("cityCode"), "sematic_description", district + "附近");
    }

    private JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double d = distance(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    // ================================================================ helpers

    /** A parameter from the query (or form), else from the JSON body; trimmed, "" when absent. */
    private static String p(Req r, String k) {
        String v = r.q.get(k);
        if (v == null) {
            v = s(r.body, k);
        }
        return v == null ? "" : v.trim();
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(Req r, String k, String msg) {
        String v = p(r, k);
        if (v.isEmpty()) {
            throw new Fail(msg);
        }
        return v;
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) {
            if (!p(r, k).isEmpty()) {
                return p(r, k);
            }
        }
        return "";
    }

    private static int num(String v, String msg) {
        try {
            return new BigDecimal(v.trim()).intValueExact();
        } catch (RuntimeException e) {
            throw new Fail(msg);
        }
    }

    private static Double dbl(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String price(String v, String msg) {
        try {
            BigDecimal b = new BigDecimal(v.trim());
            if (b.signum() < 0) {
                throw new Fail(msg);
            }
            return b.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> {
                if (!x.isJsonNull() && !x.getAsString().trim().isEmpty()) {
                    out.add(x.getAsString().trim());
                }
            });
        } else if (e != null && e.isJsonPrimitive()) {
            for (String x : e.getAsString().split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    private String phone(String v) {
        if (!v.matches("1\\d{10}")) {
            throw new Fail(v.isEmpty() ? "请输入手机号" : "请输入正确的手机号");
        }
        return v;
    }

    private static String gender(String v) {
        if ("0".equals(v) || "男".equals(v)) {
            return "0";
        }
        if ("1".equals(v) || "女".equals(v)) {
            return "1";
        }
        throw new Fail("请选择性别");
    }

    private User user(String id) {
        User u = id.matches("\\d+") ? users.get(Integer.parseInt(id)) : null;
        if (u == null) {
            throw new Fail("用户不存在，请重新登录");
        }
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static boolean sameCity(String a, String b) {
        return a != null && b != null && a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    /** Metres between two points, null when either is unknown. */
    private static Double distance(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) {
            return null;
        }
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** One page of 10 rows by pageNum (1-based; 0 or absent means the first page). */
    private static JsonArray page(JsonArray rows, Req r) {
        int pg = 1;
        try {
            pg = Math.max(1, Integer.parseInt(p(r, "pageNum")));
        } catch (NumberFormatException ignored) {
            // first page
        }
        JsonArray out = new JsonArray();
        for (int i = (pg - 1) * PAGE; i < rows.size() && i < pg * PAGE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonArray one(JsonObject j) {
        JsonArray a = new JsonArray();
        a.add(j);
        return a;
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : GSON.toJsonTree(v));
        }
        return j;
    }

    private static void merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
    }

    private static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t));
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(t));
    }

    private String randomText(int n) {
        String abc = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(abc.charAt(random.nextInt(abc.length())));
        }
        return b.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format(Locale.ROOT, "%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String extension(String fileName, String type) {
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            String ext = fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT);
            if (ext.matches("\\.[a-z0-9]{1,5}")) {
                return ext;
            }
        }
        if (type != null && type.startsWith("video/")) {
            return ".mp4";
        }
        return type != null && type.contains("png") ? ".png" : ".jpg";
    }

    private static String contentType(String ext, String sent) {
        switch (ext) {
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".png":
                return "image/png";
            case ".gif":
                return "image/gif";
            case ".webp":
                return "image/webp";
            case ".mp4":
                return "video/mp4";
            case ".3gp":
                return "video/3gpp";
            default:
                return sent != null && !sent.isEmpty() ? sent : "application/octet-stream";
        }
    }

    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> collectImages(x.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::collectImages);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/static/")) {
            dataImages.add(e.getAsString());
        }
    }
}
