/*
 * Holds accounts, login tokens, carts, orders, addresses, coupons, red packets, comments, feedback
 * and uploaded files in memory, on top of goods, categories and gift templates read once from a
 * JSON seed with Gson. The constructor maps each route name to a handler; handle looks the route
 * up and runs it while holding this object's lock, then wraps the result as status 1 with the
 * handler's msg and any authToken it set, or turns a thrown Fail into status 0 with its msg and
 * optional code. Handlers that need a login resolve the authToken form field through the tokens
 * map, so login has to come first. Register and forget-password only pass with the code stored for
 * that mobile, which send-sms generates. Placing an order lowers batch stock, raises sales and
 * marks any chosen coupon or red packet as used, and an order can be reviewed only after
 * completeOrder moves it to status 2.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * State and business rules of the shop API stand-in (see {@link ApiServer}): accounts, goods, cart,
 * orders, addresses, coupons, red packets and messages. Goods and gifts come from the seed file;
 * everything else lives in memory. Written from the app's callers. Public fields are for tests.
 */
public class Shop {

    /** A business failure, answered as status 0 with this msg (and code, if set). */
    public static class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            this(null, msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public final String name, filename;
        public final byte[] data;

        public Upload(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    /** One API call: form fields and files in; success msg and top-level authToken out. */
    public static class Call {
        public final Map<String, String> p = new HashMap<>();
        public final List<Upload> files = new ArrayList<>();
        String host = "127.0.0.1", msg = "成功", authToken;
    }

    // ---- seed and state types ----

    public static class Type {
        public int tid, parent;
        public String name, img;
    }

    public static class Brand {
        public String brand_path, gids;
    }

    public static class Ad {
        public String ads_title, href, img_path;
    }

    public static class Batch {
        public int bid, stock;
        public String name;
        public double price;
    }

    public static class Goods {
        public int gid, tid2, least_sold_num, sales;
        public String goods_name, img_path, detail;
        public long created_at;
        public List<String> thumbs = new ArrayList<>();
        public List<Batch> batches = new ArrayList<>();
    }

    /** A coupon (amount = dec_money, threshold full_money) or a red packet (amount only). */
    public static class Gift {
        public int id, validity_days;
        public String title;
        public double amount, full_money;
        public long effective_time;
        public boolean used;
    }

    public static class Seed {
        public List<Type> types = new ArrayList<>();
        public List<Brand> brands = new ArrayList<>();
        public List<Ad> ads = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public List<Gift> coupons = new ArrayList<>(), red_packets = new ArrayList<>();
        public Map<String, String> regions = new HashMap<>();
        public String bonus_desc = "";
    }

    public static class User {
        public int uid;
        public String mobile, password, invite_code, client_id, nickname = "", avatar_path = "";
        public final List<Integer> collects = new ArrayList<>();
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Gift> coupons = new ArrayList<>(), reds = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
    }

    public static class CartLine {
        public int cid, gid, bid, num, is_check = 1;
        public long created_at, updated_at;
    }

    public static class Address {
        public int id;
        public String uname, mobile, province, city, town, street;
        public boolean isDefault;
    }

    public static class Message {
        public int mid, type;
        public String title, content;
        public long created_at;
    }

    public static class OrderLine {
        public int gid, bid, num;
        public String goods_name, goods_thumb, propertyTags;
        public double price;
    }

    public static class Order {
        public int id, uid, pick_type, status = 1;
        public String order_sn, note, address_member = "", address_mobile = "", address_str = "";
        public double order_price;
        public long created_at;
        public final List<OrderLine> lines = new ArrayList<>();
    }

    public static class Comment {
        public int uid, gid, score;
        public String comment;
        public long created_at;
    }

    static final int PAGE_SIZE = 10;

    public final Seed seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    public Shop(Seed seed) {
        this.seed = seed;
        routes.put("user/send-sms", this::sendSms);
        routes.put("user/register", this::register);
        routes.put("user/login", this::login);
        routes.put("user/forget-password", this::forgetPassword);
        routes.put("user/modify-password", this::modifyPassword);
        routes.put("user/member-info", this::memberInfo);
        routes.put("user/edit-member-info", this::editMemberInfo);
        routes.put("user/feed-back", this::feedBack);
        routes.put("index/uploads", this::uploads);
        routes.put("index/sync-message", this::syncMessage);
        routes.put("index/del-message", this::delMessage);
        routes.put("goods/home", this::home);
        routes.put("goods/get-type1", this::getType1);
        routes.put("goods/get-child-type", this::getChildType);
        routes.put("goods/goods-lists", this::goodsLists);
        routes.put("goods/goods-info", this::goodsInfo);
        routes.put("goods/goods-batches", this::goodsBatches);
        routes.put("goods/collect", this::collect);
        routes.put("goods/get-comment", this::getComment);
        routes.put("user/my-collect", this::myCollect);
        routes.put("order/add-cart", this::addCart);
        routes.put("order/cart-list", c -> cartTotals(user(c), true));
        routes.put("order/check-cart", this::checkCart);
        routes.put("order/modify-cart-num", this::modifyCartNum);
        routes.put("order/del-cart", this::delCart);
        routes.put("order/place-order", this::placeOrder);
        routes.put("order/place-order-by-cart", this::placeOrderByCart);
        routes.put("order/my-orders", this::myOrders);
        routes.put("order/order-info", c -> orderRow(order(c), true));
        routes.put("user/comment", this::comment);
        routes.put("user/order-rank", this::orderRank);
        routes.put("user/add-address", c -> saveAddress(c, new Address()));
        routes.put("user/edit-address", c -> saveAddress(c, address(c)));
        routes.put("user/del-address", this::delAddress);
        routes.put("user/default-address", this::defaultAddress);
        routes.put("user/my-address", c -> user(c).addresses.stream().map(this::addressRow).collect(Collectors.toList()));
        routes.put("user/my-vouchers", this::myVouchers);
        routes.put("user/my-red-packages", this::myRedPackages);
    }

    /** Reads the seed file. */
    public static Shop load(Path seedFile) throws IOException {
        return new Shop(new Gson().fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class));
    }

    /** Runs one endpoint and builds the response envelope. */
    public synchronized Map<String, Object> handle(String route, Call c) {
        Function<Call, Object> f = routes.get(route);
        try {
            if (f == null) {
                throw new Fail("接口不存在");
            }
            Object data = f.apply(c);
            Map<String, Object> r = map("status", 1, "msg", c.msg);
            if (c.authToken != null) {
                r.put("authToken", c.authToken);
            }
            r.put("data", data);
            return r;
        } catch (Fail e) {
            Map<String, Object> r = map("status", 0);
            if (e.code != null) {
                r.put("code", e.code);
            }
            r.put("msg", e.getMessage());
            return r;
        }
    }

    // ---- readers for tests ----

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized User userByMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    public synchronized List<Order> ordersOf(String mobile) {
        User u = userByMobile(mobile);
        return orders.stream().filter(o -> u != null && o.uid == u.uid).collect(Collectors.toList());
    }

    public synchronized Goods goodsById(int gid) {
        return seed.goods.stream().filter(g -> g.gid == gid).findFirst().orElse(null);
    }

    public synchronized Batch batchById(int bid) {
        return seed.goods.stream().flatMap(g -> g.batches.stream()).filter(b -> b.bid == bid).findFirst().orElse(null);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Marks an order delivered (status 2), as the shop's back office would; it can then be reviewed. */
    public synchronized void completeOrder(int orderId) {
        orders.stream().filter(o -> o.id == orderId && o.status == 1).forEach(o -> o.status = 2);
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String price(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String str(Call c, String key) {
        String v = c.p.get(key);
        return v == null ? "" : v.trim();
    }

    static int num(Call c, String key, String failMsg) {
        try {
            return Integer.parseInt(str(c, key));
        } catch (NumberFormatException e) {
            throw new Fail(failMsg);
        }
    }

    /** Parses "1,2,3" or "1,2,3," into ids. */
    static List<Integer> ids(String s) {
        List<Integer> ids = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail("参数错误");
                }
            }
        }
        return ids;
    }

    static Map<String, Object> page(List<?> rows, int page) {
        int totalPage = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        return map("totalPage", totalPage, "models", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    static int pageParam(Call c) {
        String p = str(c, "page");
        return p.matches("\\d+") ? Integer.parseInt(p) : 1;
    }

    User optUser(Call c) {
        Integer uid = tokens.get(str(c, "authToken"));
        return uid == null ? null : users.get(uid);
    }

    User user(Call c) {
        User u = optUser(c);
        if (u == null) {
            throw new Fail("E1111", "请先登录");
        }
        return u;
    }

    static String displayName(User u) {
        return !u.nickname.isEmpty() ? u.nickname : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
    }

    static Map<String, Object> userData(User u) {
        return map("uid", u.uid, "mobile", u.mobile, "nickname", u.nickname, "avatar_path", u.avatar_path);
    }

    void message(User u, int type, String title, String content) {
        Message m = new Message();
        m.mid = nextId++;
        m.type = type;
        m.title = title;
        m.content = content;
        m.created_at = now();
        u.messages.add(m);
    }

    // ---- accounts ----

    static String mobile(Call c) {
        String mobile = str(c, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return mobile;
    }

    static String newPassword(Call c, String key) {
        String password = str(c, key);
        if (password.length() < 6) {
            throw new Fail("密码长度不能小于6位");
        }
        return password;
    }

    void checkCode(Call c, String mobile) {
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(c, "code"))) {
            throw new Fail("验证码错误");
        }
    }

    Object sendSms(Call c) {
        String mobile = mobile(c);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[sms] code for " + mobile + ": " + code);
        c.msg = "验证码已发送";
        return map();
    }

    Object register(Call c) {
        String mobile = mobile(c);
        if (userByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        String password = newPassword(c, "password");
        if (str(c, "invite_code").isEmpty()) {
            throw new Fail("请输入邀请码");
        }
        checkCode(c, mobile);
        smsCodes.remove(mobile);
        User u = new User();
        u.uid = nextId++;
        u.mobile = mobile;
        u.password = password;
        u.invite_code = str(c, "invite_code");
        for (Gift g : seed.coupons) {
            u.coupons.add(issue(g));
        }
        for (Gift g : seed.red_packets) {
            u.reds.add(issue(g));
        }
        users.put(u.uid, u);
        message(u, 1, "系统通知", "欢迎注册！新人优惠券和红包已发放到您的账户。");
        c.msg = "注册成功";
        return map();
    }

    Gift issue(Gift g) {
        Gift gift = new Gift();
        gift.id = nextId++;
        gift.title = g.title;
        gift.amount = g.amount;
        gift.full_money = g.full_money;
        gift.effective_time = now() + g.validity_days * 86400L;
        return gift;
    }

    Object login(Call c) {
        User u = userByMobile(str(c, "mobile"));
        if (u == null || !u.password.equals(str(c, "password"))) {
            throw new Fail("手机号或密码错误");
        }
        c.authToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(c.authToken, u.uid);
        u.client_id = str(c, "client_id");
        c.msg = "登录成功";
        return userData(u);
    }

    Object forgetPassword(Call c) {
        String mobile = mobile(c);
        User u = userByMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        String password = newPassword(c, "password");
        checkCode(c, mobile);
        smsCodes.remove(mobile);
        u.password = password;
        tokens.values().removeIf(uid -> uid == u.uid);
        c.msg = "密码已重置";
        return map();
    }

    Object modifyPassword(Call c) {
        User u = user(c);
        if (!u.password.equals(str(c, "old_password"))) {
            throw new Fail("原密码错误");
        }
        u.password = newPassword(c, "new_password");
        tokens.values().removeIf(uid -> uid == u.uid);
        c.msg = "修改成功";
        return map();
    }

    Object memberInfo(Call c) {
        User u = user(c);
        c.authToken = str(c, "authToken");
        return userData(u);
    }

    Object editMemberInfo(Call c) {
        User u = user(c);
        u.nickname = str(c, "nickname");
        if (c.p.containsKey("avatar_path")) {
            u.avatar_path = str(c, "avatar_path");
        }
        c.authToken = str(c, "authToken");
        c.msg = "修改成功";
        return userData(u);
    }

    Object feedBack(Call c) {
        String content = str(c, "content");
        if (content.isEmpty()) {
            throw new Fail("请输入反馈内容");
        }
        User u = optUser(c);
        feedback.add((u == null ? "" : u.mobile + ": ") + content);
        c.msg = "提交成功";
        return map();
    }

    Object uploads(Call c) {
        User u = user(c);
        List<String> paths = new ArrayList<>();
        for (Upload f : c.files) {
            if (!"img".equals(f.name)) {
                continue;
            }
            int dot = f.filename.lastIndexOf('.');
            String ext = dot >= 0 ? f.filename.substring(dot + 1).toLowerCase(Locale.ROOT) : "jpg";
            String path = "avatar/" + u.uid + "/" + (nextId++) + "." + ext;
            files.put(path, f.data);
            paths.add(path);
        }
        if (paths.isEmpty()) {
            throw new Fail("请选择图片");
        }
        c.msg = "上传成功";
        return paths;
    }

    Object syncMessage(Call c) {
        Set<Integer> held = new HashSet<>(ids(str(c, "message_ids")));
        return user(c).messages.stream().filter(m -> !held.contains(m.mid))
                .map(m -> map("mid", m.mid, "title", m.title, "content", m.content, "type", m.type,
                        "created_at", m.created_at + ""))
                .collect(Collectors.toList());
    }

    Object delMessage(Call c) {
        User u = user(c);
        int mid = num(c, "message_id", "消息不存在");
        if (!u.messages.removeIf(m -> m.mid == mid)) {
            throw new Fail("消息不存在");
        }
        c.msg = "删除成功";
        return map();
    }

    // ---- goods ----

    Goods goods(Call c) {
        Goods g = goodsById(num(c, "gid", "商品不存在"));
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    static int totalStock(Goods g) {
        return g.batches.stream().mapToInt(b -> b.stock).sum();
    }

    static double goodsPrice(Goods g) {
        return g.batches.isEmpty() ? 0 : g.batches.get(0).price;
    }

    Type type(int tid) {
        return seed.types.stream().filter(t -> t.tid == tid).findFirst().orElse(null);
    }

    static Map<String, Object> commodity(Goods g) {
        return map("gid", g.gid + "", "goods_name", g.goods_name, "img_path", g.img_path,
                "total_stock", totalStock(g) + "", "price", price(goodsPrice(g)));
    }

    Object home(Call c) {
        String base = "http://" + c.host + ApiServer.IMAGE_PATH.substring(0, ApiServer.IMAGE_PATH.length() - 1);
        return map(
                "banner", seed.brands.stream().map(b -> map("brand_base_path", base, "brand_path", b.brand_path,
                        "gids", b.gids)).collect(Collectors.toList()),
                "ads", seed.ads,
                "goods_type", seed.types.stream().filter(t -> t.parent == 0)
                        .map(t -> map("tid", t.tid, "name", t.name, "img_path", t.img)).collect(Collectors.toList()),
                "goods", seed.goods.stream().map(Shop::commodity).collect(Collectors.toList()));
    }

    Object getType1(Call c) {
        return seed.types.stream().filter(t -> t.parent == 0)
                .map(t -> map("tid", t.tid + "", "name", t.name)).collect(Collectors.toList());
    }

    Object getChildType(Call c) {
        String tid = str(c, "tid");
        return seed.types.stream().filter(t -> t.parent != 0 && tid.equals(t.parent + ""))
                .map(t -> map("tid", t.tid + "", "name", t.name, "img", t.img)).collect(Collectors.toList());
    }

    /** keywords match the name; tid a top type; tid2 a child type; gids a comma list. Sort 1 default, 2 sales, 3 price up, 4 price down. */
    Object goodsLists(Call c) {
        String keywords = str(c, "keywords").toLowerCase(Locale.ROOT), tid = str(c, "tid"), tid2 = str(c, "tid2");
        List<Integer> gids = ids(str(c, "gids"));
        Predicate<Goods> match = g -> g.goods_name.toLowerCase(Locale.ROOT).contains(keywords)
                && (tid2.isEmpty() || tid2.equals(g.tid2 + ""))
                && (tid.isEmpty() || (type(g.tid2) != null && tid.equals(type(g.tid2).parent + "")))
                && (gids.isEmpty() || gids.contains(g.gid));
        Comparator<Goods> order = Comparator.comparingInt(g -> g.gid);
        switch (str(c, "sort")) {
            case "2":
                order = Comparator.comparingInt((Goods g) -> -g.sales).thenComparing(order);
                break;
            case "3":
                order = Comparator.comparingDouble(Shop::goodsPrice).thenComparing(order);
                break;
            case "4":
                order = Comparator.comparingDouble((Goods g) -> -goodsPrice(g)).thenComparing(order);
                break;
            default:
                break;
        }
        return page(seed.goods.stream().filter(match).sorted(order).map(Shop::commodity)
                .collect(Collectors.toList()), pageParam(c));
    }

    Object goodsInfo(Call c) {
        Goods g = goods(c);
        User u = optUser(c);
        Map<String, Object> m = commodity(g);
        m.put("least_sold_num", g.least_sold_num + "");
        m.put("comment_num", comments.stream().filter(x -> x.gid == g.gid).count() + "");
        m.put("is_collect", u != null && u.collects.contains(g.gid) ? 1 : 0);
        m.put("detail", g.detail);
        m.put("created_at", g.created_at + "");
        m.put("updated_at", g.created_at + "");
        m.put("thumbs", g.thumbs.stream().map(t -> map("img_path", t)).collect(Collectors.toList()));
        return m;
    }

    Object goodsBatches(Call c) {
        return goods(c).batches.stream().map(b -> map("bid", b.bid + "", "name", b.name, "stock", b.stock + ""))
                .collect(Collectors.toList());
    }

    Object collect(Call c) {
        User u = user(c);
        Goods g = goods(c);
        if (u.collects.remove((Integer) g.gid)) {
            c.msg = "取消成功";
        } else {
            u.collects.add(g.gid);
            c.msg = "收藏成功";
        }
        return map();
    }

    Object myCollect(Call c) {
        List<Integer> gids = new ArrayList<>(user(c).collects);
        Collections.reverse(gids);
        return page(gids.stream().map(this::goodsById)
                .map(g -> map("gid", g.gid + "", "goods", commodity(g))).collect(Collectors.toList()), pageParam(c));
    }

    Object getComment(Call c) {
        Goods g = goods(c);
        List<Object> rows = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment x = comments.get(i);
            if (x.gid == g.gid) {
                User u = users.get(x.uid);
                rows.add(map("uname", displayName(u), "uavatar", u.avatar_path, "comment", x.comment,
                        "score", x.score, "created_at", x.created_at + ""));
            }
        }
        return page(rows, pageParam(c));
    }

    // ---- cart ----

    static Batch batch(Goods g, String bid) {
        return g.batches.stream().filter(b -> bid.equals(b.bid + "")).findFirst()
                .orElseThrow(() -> new Fail("请选择商品批次"));
    }

    static int quantity(Call c) {
        int n = num(c, "num", "购买数量不能为0");
        if (n < 1) {
            throw new Fail("购买数量不能为0");
        }
        return n;
    }

    /** A quantity of one batch may not pass its stock nor the goods' purchase limit (0 = none). */
    static void checkQuantity(Goods g, Batch b, int n) {
        if (n > b.stock) {
            throw new Fail("商品库存不足");
        }
        if (g.least_sold_num > 0 && n > g.least_sold_num) {
            throw new Fail("购买数量不能大于限购量");
        }
    }

    List<CartLine> cartLines(User u, Call c) {
        List<CartLine> lines = new ArrayList<>();
        for (int cid : ids(str(c, "cids"))) {
            lines.add(u.cart.stream().filter(l -> l.cid == cid).findFirst()
                    .orElseThrow(() -> new Fail("购物车商品不存在")));
        }
        if (lines.isEmpty()) {
            throw new Fail("请选择商品");
        }
        return lines;
    }

    Map<String, Object> cartTotals(User u, boolean withRows) {
        double total = 0;
        List<Object> rows = new ArrayList<>();
        for (CartLine l : u.cart) {
            Goods g = goodsById(l.gid);
            Batch b = batchById(l.bid);
            if (l.is_check == 1) {
                total += b.price * l.num;
            }
            rows.add(map("cid", l.cid + "", "gid", l.gid + "", "batch_id", l.bid + "", "num", l.num + "",
                    "is_check", l.is_check, "goods_name", g.goods_name, "goods_thumb", g.img_path,
                    "price", price(b.price), "propertyTags", b.name, "stock", b.stock + "",
                    "sold_least_num", g.least_sold_num, "created_at", l.created_at + "",
                    "updated_at", l.updated_at + ""));
        }
        Map<String, Object> m = map("total_price", price(total), "total_price_str", price(total));
        if (withRows) {
            m.put("carts", rows);
        }
        return m;
    }

    Object addCart(Call c) {
        User u = user(c);
        Goods g = goods(c);
        Batch b = batch(g, str(c, "batch_id"));
        int n = quantity(c);
        CartLine line = u.cart.stream().filter(l -> l.gid == g.gid && l.bid == b.bid).findFirst().orElse(null);
        checkQuantity(g, b, n + (line == null ? 0 : line.num));
        if (line == null) {
            line = new CartLine();
            line.cid = nextId++;
            line.gid = g.gid;
            line.bid = b.bid;
            line.created_at = now();
            u.cart.add(line);
        }
        line.num += n;
        line.updated_at = now();
        c.msg = "加入购物车成功";
        return map();
    }

    Object checkCart(Call c) {
        User u = user(c);
        int flag = "1".equals(str(c, "type")) ? 1 : 0;
        cartLines(u, c).forEach(l -> l.is_check = flag);
        return cartTotals(u, false);
    }

    Object modifyCartNum(Call c) {
        User u = user(c);
        c.p.put("cids", str(c, "cid"));
        CartLine line = cartLines(u, c).get(0);
        int n = quantity(c);
        checkQuantity(goodsById(line.gid), batchById(line.bid), n);
        line.num = n;
        line.updated_at = now();
        Map<String, Object> m = cartTotals(u, false);
        m.put("cart", map("cid", line.cid + "", "num", line.num + ""));
        return m;
    }

    Object delCart(Call c) {
        User u = user(c);
        u.cart.removeAll(cartLines(u, c));
        c.msg = "删除成功";
        return cartTotals(u, false);
    }

    // ---- orders ----

    Object placeOrder(Call c) {
        User u = user(c);
        Goods g = goods(c);
        Batch b = batch(g, str(c, "batch_id"));
        int n = quantity(c);
        checkQuantity(g, b, n);
        OrderLine line = new OrderLine();
        line.gid = g.gid;
        line.bid = b.bid;
        line.num = n;
        return createOrder(c, u, List.of(line));
    }

    Object placeOrderByCart(Call c) {
        User u = user(c);
        List<CartLine> cart = cartLines(u, c);
        List<OrderLine> lines = new ArrayList<>();
        for (CartLine l : cart) {
            checkQuantity(goodsById(l.gid), batchById(l.bid), l.num);
            OrderLine line = new OrderLine();
            line.gid = l.gid;
            line.bid = l.bid;
            line.num = l.num;
            lines.add(line);
        }
        Object result = createOrder(c, u, lines);
        u.cart.removeAll(cart);
        return result;
    }

    /** A coupon or red packet id: "0" or empty means none; otherwise it must be the user's, unused and valid. */
    static Gift gift(List<Gift> gifts, String id, String what) {
        if (id.isEmpty() || "0".equals(id)) {
            return null;
        }
        Gift g = gifts.stream().filter(x -> id.equals(x.id + "")).findFirst().orElseThrow(() -> new Fail(what + "不存在"));
        if (g.used) {
            throw new Fail(what + "已使用");
        }
        if (g.effective_time < now()) {
            throw new Fail(what + "已过期");
        }
        return g;
    }

    Object createOrder(Call c, User u, List<OrderLine> lines) {
        String pick = str(c, "pick_type");
        if (!pick.equals("1") && !pick.equals("2")) {
            throw new Fail("请选择取货方式");
        }
        Address a = null;
        if (pick.equals("2")) {
            a = u.addresses.stream().filter(x -> str(c, "address_id").equals(x.id + "")).findFirst()
                    .orElseThrow(() -> new Fail("请选择收货地址"));
        }
        double total = 0;
        for (OrderLine l : lines) {
            total += batchById(l.bid).price * l.num;
        }
        Gift voucher = gift(u.coupons, str(c, "voucher_id"), "优惠券");
        if (voucher != null && !(total > voucher.full_money)) {
            throw new Fail("订单金额未达到优惠券使用条件");
        }
        Gift red = gift(u.reds, str(c, "red_paper_id"), "红包");
        total -= (voucher == null ? 0 : voucher.amount) + (red == null ? 0 : red.amount);

        Order o = new Order();
        o.id = nextId++;
        o.uid = u.uid;
        o.created_at = now();
        o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created_at * 1000)) + o.id;
        o.pick_type = Integer.parseInt(pick);
        o.note = str(c, "note");
        o.order_price = Math.max(0, Math.round(total * 100) / 100.0);
        if (a != null) {
            o.address_member = a.uname;
            o.address_mobile = a.mobile;
            o.address_str = addressStr(a);
        }
        for (OrderLine l : lines) {
            Goods g = goodsById(l.gid);
            Batch b = batchById(l.bid);
            l.goods_name = g.goods_name;
            l.goods_thumb = g.img_path;
            l.propertyTags = b.name;
            l.price = b.price;
            b.stock -= l.num;
            g.sales += l.num;
            o.lines.add(l);
        }
        if (voucher != null) {
            voucher.used = true;
        }
        if (red != null) {
            red.used = true;
        }
        orders.add(o);
        message(u, 2, "订单通知", "您的订单" + o.order_sn + "已提交，实付￥" + price(o.order_price));
        c.msg = "下单成功";
        return map("order_id", o.id + "", "order_sn", o.order_sn);
    }

    Order order(Call c) {
        User u = user(c);
        return orders.stream().filter(o -> o.uid == u.uid && str(c, "order_id").equals(o.id + "")).findFirst()
                .orElseThrow(() -> new Fail("订单不存在"));
    }

    static Map<String, Object> orderRow(Order o, boolean detail) {
        List<Object> lines = o.lines.stream().map(l -> map("gid", l.gid + "", "goods_name", l.goods_name,
                "goods_thumb", l.goods_thumb, "propertyTags", l.propertyTags, "price", price(l.price),
                "num", l.num + "")).collect(Collectors.toList());
        int count = o.lines.stream().mapToInt(l -> l.num).sum();
        Map<String, Object> m = map("order_id", o.id + "", "order_sn", o.order_sn, "created_at", o.created_at + "",
                "order_price", price(o.order_price), "status", o.status);
        if (!detail) {
            m.put("goods_num", count);
            m.put("orderInfo", lines);
            return m;
        }
        m.putAll(map("note", o.note, "num", count + "", "pick_type", o.pick_type, "address_member", o.address_member,
                "address_mobile", o.address_mobile, "address_str", o.address_str, "info", lines));
        return m;
    }

    /** status absent/"0": all; "1": in progress (1); "2": finished (2 done, 3 reviewed). */
    Object myOrders(Call c) {
        User u = user(c);
        String status = str(c, "status");
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid == u.uid && (status.equals("1") ? o.status == 1 : !status.equals("2") || o.status >= 2)) {
                rows.add(orderRow(o, false));
            }
        }
        return page(rows, pageParam(c));
    }

    Object comment(Call c) {
        Order o = order(c);
        if (o.status == 1) {
            throw new Fail("订单未完成，暂不能评价");
        }
        if (o.status == 3) {
            throw new Fail("订单已评价");
        }
        List<Comment> added = new ArrayList<>();
        try {
            JsonArray items = JsonParser.parseString(str(c, "data")).getAsJsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                Comment x = new Comment();
                x.uid = o.uid;
                x.gid = item.get("gid").getAsInt();
                x.score = item.has("score") ? (int) Math.round(item.get("score").getAsDouble()) : 5;
                x.comment = item.has("comment") ? item.get("comment").getAsString().trim() : "";
                x.created_at = now();
                if (o.lines.stream().noneMatch(l -> l.gid == x.gid)) {
                    throw new Fail("评价的商品不在订单中");
                }
                if (x.score < 0 || x.score > 5) {
                    throw new Fail("评分无效");
                }
                added.add(x);
            }
        } catch (RuntimeException e) {
            throw e instanceof Fail ? (Fail) e : new Fail("评价内容格式错误");
        }
        if (added.isEmpty()) {
            throw new Fail("请填写评价");
        }
        comments.addAll(added);
        o.status = 3;
        c.msg = "评价成功";
        return map();
    }

    Object orderRank(Call c) {
        Map<Integer, Double> totals = new HashMap<>();
        orders.forEach(o -> totals.merge(o.uid, o.order_price, Double::sum));
        List<Object> rank = totals.entrySet().stream()
                .sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).limit(20)
                .map(e -> map("nickname", displayName(users.get(e.getKey())),
                        "avatar_path", users.get(e.getKey()).avatar_path, "total_amount", price(e.getValue())))
                .collect(Collectors.toList());
        return map("bonus_desc", seed.bonus_desc, "rank", rank);
    }

    // ---- addresses, coupons, red packets ----

    Address address(Call c) {
        return user(c).addresses.stream().filter(a -> str(c, "address_id").equals(a.id + "")).findFirst()
                .orElseThrow(() -> new Fail("地址不存在"));
    }

    /** Region names from the seed's regions table (= the app's res/raw/region.csv); an unknown id stays or is left out. */
    List<String> regionNames(Address a, boolean keepIds) {
        List<String> names = new ArrayList<>();
        for (String id : new String[]{a.province, a.city, a.town}) {
            if (seed.regions.containsKey(id) || (keepIds && !id.isEmpty())) {
                names.add(seed.regions.getOrDefault(id, id));
            }
        }
        return names;
    }

    String addressStr(Address a) {
        return String.join("", regionNames(a, false)) + a.street;
    }

    Map<String, Object> addressRow(Address a) {
        return map("address_id", a.id + "", "uname", a.uname, "mobile", a.mobile, "province", a.province,
                "city", a.city, "town", a.town, "street", a.street,
                "address_frontend", String.join("-", regionNames(a, true)), "address_str", addressStr(a),
                "is_default", a.isDefault ? 1 : 0);
    }

    Object saveAddress(Call c, Address a) {
        User u = user(c);
        if (str(c, "uname").isEmpty()) {
            throw new Fail("请输入收货人姓名");
        }
        if (str(c, "mobile").isEmpty()) {
            throw new Fail("请输入联系方式");
        }
        if (str(c, "street").isEmpty()) {
            throw new Fail("请输入详细地址");
        }
        a.uname = str(c, "uname");
        a.mobile = str(c, "mobile");
        a.province = str(c, "province");
        a.city = str(c, "city");
        a.town = str(c, "town");
        a.street = str(c, "street");
        if (a.id == 0) {
            a.id = nextId++;
            a.isDefault = u.addresses.isEmpty();
            u.addresses.add(a);
            c.msg = "添加成功";
        } else {
            c.msg = "修改成功";
        }
        return map();
    }

    Object delAddress(Call c) {
        Address a = address(c);
        User u = user(c);
        u.addresses.remove(a);
        if (a.isDefault && !u.addresses.isEmpty()) {
            u.addresses.get(0).isDefault = true;
        }
        c.msg = "删除成功";
        return map();
    }

    Object defaultAddress(Call c) {
        Address a = address(c);
        user(c).addresses.forEach(x -> x.isDefault = x == a);
        c.msg = "设置成功";
        return map();
    }

    /** state "2": expired or used coupons; otherwise the usable ones. */
    Object myVouchers(Call c) {
        boolean expired = "2".equals(str(c, "state"));
        return user(c).coupons.stream().filter(g -> (g.used || g.effective_time < now()) == expired)
                .map(g -> map("id", g.id + "", "title", g.title, "dec_money", plain(g.amount),
                        "full_money", plain(g.full_money), "effective_time", g.effective_time + ""))
                .collect(Collectors.toList());
    }

    Object myRedPackages(Call c) {
        return user(c).reds.stream().filter(g -> !g.used && g.effective_time >= now())
                .map(g -> map("rid", g.id + "", "amount", plain(g.amount), "effective_time", g.effective_time + ""))
                .collect(Collectors.toList());
    }
}
