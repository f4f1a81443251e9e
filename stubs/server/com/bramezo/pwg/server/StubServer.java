/*
 * Stand-in for the app's backend (the shop server behind index.php), which cannot be had here.
 * A small HTTP server on 127.0.0.1:PORT answering the API that the app's code implies
 * (dispatch on the form field "method"; replies {"code","message","data"}), with state in memory
 * seeded from data.json. It also serves generated PNG images (/img/...), uploaded avatars
 * (/upload/...) and small HTML pages for the web pages the app opens. No SMS is sent: codes
 * are printed to stdout. No payment is made: order/pay answers a charge object only.
 */
package com.bramezo.pwg.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class StubServer {

	public static final int PORT = 8765;
	/** Base of every absolute URL the server hands out; also the app's IMAGE_BASE_URL. */
	static final String BASE = "http://127.0.0.1:" + PORT + "/";
	static final String DATA_FILE = "stubs/server/com/bramezo/pwg/server/data.json";

	/** Methods that need a logged-in session (answer "401" without one). */
	static final Set<String> AUTH = Set.of("member/getprofile", "member/profile", "member/password",
			"cart/add", "cart/drop", "cart/update", "cart1/index", "genorder/order", "order/pay", "order/coupon",
			"order/shipping", "buyer_order/index", "buyer_order/view", "buyer_order/cancel_order",
			"buyer_order/confirm_order", "buyer_order/evaluate", "returngoods/index", "goods/qapost",
			"my_address/index", "my_address/add", "my_address/edit", "my_address/drop", "my_address/set_default",
			"my_address/getnewaddress", "my_favorite/add", "my_favorite/drop", "my_favorite/index",
			"memberintegral/getintegral", "integral/create", "integral/orderlist", "integral/order");

	private HttpServer http;
	private JSONArray regions;
	private JSONObject upgrade;
	private JSONArray shipping;
	private List<JSONObject> stores, goods, ads, articles, pointGoods, users, addresses, orders, comments, qa;
	private final List<JSONObject> carts = new ArrayList<>(), favorites = new ArrayList<>(), pointOrders = new ArrayList<>();
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, String> lastCodes = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Random random = new Random();
	private int seq = 100;

	/* the request being answered (one at a time) */
	private JSONObject user;
	private JSONObject rd;
	private Map<String, String> form;
	private String session;
	private String newSession;

	/** Starts a server on PORT with fresh state from the data file. */
	public static StubServer start() throws IOException {
		StubServer s = new StubServer();
		s.load();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		s.http.createContext("/", s::handle);
		s.http.start();
		return s;
	}

	public void stop() {
		http.stop(0);
	}

	/** The last SMS code made for a phone (register or reset), or null. */
	public String lastCode(String phone) {
		return lastCodes.get(phone);
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("StubServer listening on " + BASE + "index.php");
		Thread.currentThread().join();
	}

	private void load() throws IOException {
		Path p = Path.of(DATA_FILE);
		String text;
		if (Files.exists(p)) {
			text = Files.readString(p, StandardCharsets.UTF_8);
		} else {
			try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
				if (in == null) {
					throw new IOException(DATA_FILE + " not found (run from the project directory)");
				}
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		try {
			load(new JSONObject(text));
		} catch (JSONException e) {
			throw new IOException(DATA_FILE, e);
		}
	}

	private void load(JSONObject d) throws JSONException {
		regions = d.getJSONArray("regions");
		upgrade = d.getJSONObject("upgrade");
		shipping = d.getJSONArray("shipping");
		stores = objs(d, "stores");
		goods = objs(d, "goods");
		ads = objs(d, "ads");
		articles = objs(d, "articles");
		pointGoods = objs(d, "point_goods");
		users = objs(d, "users");
		addresses = objs(d, "addresses");
		orders = objs(d, "orders");
		comments = objs(d, "comments");
		qa = objs(d, "qa");
		// Addresses in the data file are relative to the server, like the rest it hands out.
		upgrade.put("url", url(upgrade.getString("url")));
		for (JSONObject a : ads) {
			if (a.getString("type").equals("url")) {
				a.put("mix_data", url(a.getString("mix_data")));
			}
		}
		long now = now();
		for (JSONObject g : goods) {
			g.put("add_time", now - g.optLong("age_days") * 86400);
		}
	}

	private static List<JSONObject> objs(JSONObject d, String key) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		JSONArray a = d.getJSONArray(key);
		for (int i = 0; i < a.length(); i++) {
			l.add(a.getJSONObject(i));
		}
		return l;
	}

	// ---------------------------------------------------------------- HTTP

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			serve(ex);
		} catch (JSONException e) {
			throw new IOException(e);
		} finally {
			ex.close();
		}
	}

	private void serve(HttpExchange ex) throws IOException, JSONException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/img/")) {
			reply(ex, 200, "image/png", png(path));
			return;
		}
		if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
			reply(ex, 200, "image/jpeg", uploads.get(path.substring(8)));
			return;
		}
		form = new HashMap<>();
		parseForm(ex.getRequestURI().getRawQuery());
		if ("POST".equals(ex.getRequestMethod())) {
			parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		}
		String method = form.get("method");
		if (method == null) {
			reply(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String r = form.getOrDefault("rdata", "").trim();
		try {
			rd = r.startsWith("{") ? new JSONObject(r) : new JSONObject();
		} catch (JSONException e) {
			rd = new JSONObject();
		}
		user = null;
		newSession = null;
		session = cookie(ex);
		if (session != null && sessions.containsKey(session)) {
			user = userById(sessions.get(session));
		}
		JSONObject out;
		if (AUTH.contains(method) && user == null) {
			out = err("401", "请先登录");
		} else {
			try {
				out = api(method);
			} catch (JSONException | RuntimeException e) {
				e.printStackTrace();
				out = err("400", "请求数据有误");
			}
		}
		if (newSession != null) {
			ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + newSession + "; Path=/");
		}
		reply(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void parseForm(String s) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static String cookie(HttpExchange ex) {
		List<String> hs = ex.getRequestHeaders().get("Cookie");
		if (hs == null) {
			return null;
		}
		for (String h : hs) {
			for (String c : h.split(";")) {
				c = c.trim();
				if (c.startsWith("PHPSESSID=")) {
					return c.substring(10);
				}
			}
		}
		return null;
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/** A small solid-colour PNG whose colour follows the path. */
	private static byte[] png(String path) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The web pages the app opens: goods detail, article, trace result, agreement and others. */
	private String page(String path) throws JSONException {
		String app = form.getOrDefault("app", ""), title, body;
		if (app.equals("goods") && goodsById(form.get("id")) != null) {
			JSONObject g = goodsById(form.get("id"));
			title = g.getString("goods_name");
			body = "<p>价格：￥" + g.getString("price") + "</p><p>店铺：" + esc(storeById(g.getString("store_id")).getString("store_name"))
					+ "</p><img src=\"" + url(g.getJSONArray("images").getString(0)) + "\">";
		} else if (app.equals("article") && find(articles, "article_id", form.get("article_id")) != null) {
			JSONObject a = find(articles, "article_id", form.get("article_id"));
			title = a.getString("title");
			body = "<p>" + date(a.getLong("add_time")) + "</p><p>" + esc(a.getString("content")) + "</p>";
		} else if (app.equals("trace") && form.getOrDefault("act", "").equals("store")) {
			JSONObject st = storeById(form.get("store_id"));
			title = "溯源查询";
			body = "<p>未找到店铺 " + esc(form.getOrDefault("store_id", "")) + " 的溯源信息</p>";
			if (st != null) {
				body = "<p>店铺：" + esc(st.getString("store_name")) + "</p>";
				for (JSONObject g : goods) {
					if (g.getString("store_id").equals(st.getString("store_id"))) {
						body += "<p>商品：" + esc(g.getString("goods_name")) + "</p>";
					}
				}
			}
		} else if (app.equals("trace")) {
			String str = form.getOrDefault("str", "");
			JSONObject g = null;
			for (JSONObject x : goods) {
				if (str.equals(x.getString("goods_id")) || str.equals(gmcode(x)) || str.endsWith("/gmcode" + x.getString("goods_id") + ".png")) {
					g = x;
				}
			}
			title = "溯源查询";
			body = g == null ? "<p>未找到编码 " + esc(str) + " 的溯源信息</p>"
					: "<p>编码 " + esc(str) + "</p><p>商品：" + esc(g.getString("goods_name")) + "</p><p>店铺："
							+ esc(storeById(g.getString("store_id")).getString("store_name")) + "</p>";
		} else if (path.contains("agreement")) {
			title = "用户协议";
			body = "<p>使用本应用即表示同意本协议。</p>";
		} else {
			title = "PWG";
			body = "<p>" + esc(path) + "</p>";
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
				+ esc(title) + "</h1>" + body + "</body></html>";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---------------------------------------------------------------- replies and helpers

	private static JSONObject ok(Object data) throws JSONException {
		return new JSONObject().put("code", "200").put("message", "ok").put("data", data);
	}

	private static JSONObject err(String code, String message) throws JSONException {
		return new JSONObject().put("code", code).put("message", message).put("msg", message).put("data", new JSONObject());
	}

	private String s(String key) throws JSONException {
		return rd.optString(key, "").trim();
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static String url(String path) {
		return path.startsWith("http") ? path : BASE + path;
	}

	private static String date(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}

	private static String money(BigDecimal d) {
		return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private String id() {
		return String.valueOf(seq++);
	}

	private static JSONObject find(List<JSONObject> l, String key, String value) throws JSONException {
		for (JSONObject o : l) {
			if (o.optString(key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static JSONObject copy(JSONObject o, String... keys) throws JSONException {
		JSONObject c = new JSONObject();
		for (String k : keys) {
			c.put(k, o.opt(k));
		}
		return c;
	}

	/** Items of page (1-based) of size count. */
	private static <T> List<T> pageOf(List<T> l, String page, String count) {
		int p = Math.max(1, num(page, 1)), c = Math.max(1, num(count, 10));
		int from = Math.min(l.size(), (p - 1) * c);
		return l.subList(from, Math.min(l.size(), from + c));
	}

	private JSONObject userById(String id) throws JSONException {
		return find(users, "user_id", id);
	}

	private JSONObject storeById(String id) throws JSONException {
		return find(stores, "store_id", id);
	}

	private JSONObject goodsById(String id) throws JSONException {
		return find(goods, "goods_id", id);
	}

	private List<JSONObject> mine(List<JSONObject> l) throws JSONException {
		List<JSONObject> r = new ArrayList<>();
		for (JSONObject o : l) {
			if (o.getString("user_id").equals(user.getString("user_id"))) {
				r.add(o);
			}
		}
		return r;
	}

	private JSONObject own(List<JSONObject> l, String key, String value) throws JSONException {
		return find(mine(l), key, value);
	}

	/** {goods, spec group, child spec} for a spec id, or null. */
	private JSONObject[] spec(String specId) throws JSONException {
		for (JSONObject g : goods) {
			JSONArray groups = g.getJSONArray("specs");
			for (int i = 0; i < groups.length(); i++) {
				JSONArray cs = groups.getJSONObject(i).getJSONArray("child_spec");
				for (int j = 0; j < cs.length(); j++) {
					if (cs.getJSONObject(j).getString("spec_id").equals(specId)) {
						return new JSONObject[] { g, groups.getJSONObject(i), cs.getJSONObject(j) };
					}
				}
			}
		}
		return null;
	}

	private static String specification(JSONObject[] sp) throws JSONException {
		String t = sp[0].getString("spec_name_1") + ":" + sp[1].getString("spec_1");
		if (!sp[0].getString("spec_name_2").isEmpty()) {
			t += " " + sp[0].getString("spec_name_2") + ":" + sp[2].getString("title");
		}
		return t;
	}

	private static String gmcode(JSONObject g) throws JSONException {
		return BASE + "img/gmcode" + g.getString("goods_id") + ".png";
	}

	private String regionName(String id) throws JSONException {
		if (id.equals("0")) {
			return "全国";
		}
		JSONArray top = regions;
		for (int i = 0; i < top.length(); i++) {
			JSONArray ps = top.getJSONObject(i).getJSONArray("children");
			for (int j = 0; j < ps.length(); j++) {
				JSONArray cs = ps.getJSONObject(j).getJSONArray("children");
				for (int k = 0; k < cs.length(); k++) {
					if (cs.getJSONObject(k).getString("id").equals(id)) {
						return ps.getJSONObject(j).getString("value") + " " + cs.getJSONObject(k).getString("value");
					}
				}
			}
		}
		return "";
	}

	private JSONObject goodsBrief(JSONObject g) throws JSONException {
		return new JSONObject().put("goods_id", g.getString("goods_id")).put("goods_name", g.getString("goods_name"))
				.put("price", g.getString("price")).put("default_image", url(g.getJSONArray("images").getString(0)))
				.put("gmcode", gmcode(g));
	}

	private JSONObject storeBrief(JSONObject st) throws JSONException {
		return new JSONObject().put("store_id", st.getString("store_id")).put("store_name", st.getString("store_name"))
				.put("store_logo", url(st.getString("store_logo"))).put("credit_image", url(st.getString("credit_image")))
				.put("credit_value", st.getString("credit_value"));
	}

	private void ae(JSONObject to, JSONObject g) throws JSONException {
		to.put("is_ae_goods", g.optString("is_ae_goods", "0")).put("ae_deduction_integral", g.optString("ae_deduction_integral", "0"))
				.put("ae_deduction_price", g.optString("ae_deduction_price", "0.00"))
				.put("ae_goods_description", g.optString("ae_goods_description", ""));
	}

	private String login(JSONObject u) throws JSONException {
		newSession = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		sessions.put(newSession, u.getString("user_id"));
		user = u;
		return newSession;
	}

	private JSONObject userByLogin(String name) throws JSONException {
		JSONObject u = find(users, "phone_mob", name);
		return u != null ? u : find(users, "user_name", name);
	}

	private void sendCode(String purpose, String phone) throws JSONException {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(purpose + ":" + phone, code);
		lastCodes.put(phone, code);
		System.out.println("[StubServer] SMS (" + purpose + ") to " + phone + ": code " + code);
	}

	private boolean useCode(String purpose, String phone, String code) throws JSONException {
		if (code.isEmpty() || !code.equals(codes.get(purpose + ":" + phone))) {
			return false;
		}
		codes.remove(purpose + ":" + phone);
		return true;
	}

	// ---------------------------------------------------------------- API

	private JSONObject api(String m) throws JSONException {
		switch (m) {
		// ---- account
		case "member/login": {
			JSONObject u = userByLogin(s("user_name"));
			if (u == null || !u.getString("password").equals(s("password"))) {
				return err("400", "用户名或密码错误");
			}
			login(u);
			return ok(new JSONObject());
		}
		case "member/logout":
			sessions.remove(session);
			return ok(new JSONObject());
		case "member/getprofile": {
			JSONObject p = copy(user, "user_id", "user_name", "gender", "phone_mob", "ae_integral", "is_ae_user")
					.put("portrait", url(user.getString("portrait"))).put("integral", String.valueOf(user.getInt("integral")));
			return ok(new JSONObject().put("profile", p));
		}
		case "member/profile": {
			String hex = form.get("portrait");
			if (hex != null && !hex.isEmpty()) {
				byte[] b = new byte[hex.length() / 2];
				for (int i = 0; i < b.length; i++) {
					b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
				}
				if (b.length < 2 || (b[0] & 0xff) != 0xff || (b[1] & 0xff) != 0xd8) {
					return err("400", "头像不是JPEG图片");
				}
				String name = "portrait_" + user.getString("user_id") + "_" + id() + ".jpg";
				uploads.put(name, b);
				user.put("portrait", "upload/" + name);
			} else if (s("user_name").isEmpty()) {
				return err("400", "昵称不能为空");
			}
			if (!s("user_name").isEmpty()) {
				user.put("user_name", s("user_name"));
			}
			return ok(new JSONObject());
		}
		case "member/password":
			if (!user.getString("password").equals(s("orig_password"))) {
				return err("400", "原密码错误");
			}
			if (!s("new_password").equals(s("confirm_password")) || s("new_password").length() < 6 || s("new_password").length() > 20) {
				return err("400", "新密码须为6-20位且两次输入一致");
			}
			user.put("password", s("new_password"));
			return ok(new JSONObject());
		case "member/platform": {
			JSONObject u = null;
			for (JSONObject x : users) {
				if (x.optString("platform").equals(s("platform")) && x.optString("udid").equals(s("udid"))) {
					u = x;
				}
			}
			if (s("udid").isEmpty()) {
				return err("400", "授权信息不完整");
			}
			if (u == null) {
				u = newUser("", "", s("nickname").isEmpty() ? "用户" + seq : s("nickname"));
				u.put("platform", s("platform")).put("udid", s("udid"));
			}
			if (!s("portrait").isEmpty()) {
				u.put("portrait", s("portrait"));
			}
			login(u);
			return ok(new JSONObject());
		}
		case "member/register_getcode":
			if (!s("mobile_phone").matches("1\\d{10}")) {
				return err("400", "手机号不正确");
			}
			if (find(users, "phone_mob", s("mobile_phone")) != null) {
				return err("400", "该手机号已注册");
			}
			sendCode("register", s("mobile_phone"));
			return ok(new JSONObject());
		case "member/register_phone":
			if (find(users, "phone_mob", s("mobile_phone")) != null) {
				return err("400", "该手机号已注册");
			}
			if (s("password").length() < 6) {
				return err("400", "密码至少6位");
			}
			if (!useCode("register", s("mobile_phone"), s("code"))) {
				return err("400", "验证码错误");
			}
			login(newUser(s("mobile_phone"), s("password"), s("mobile_phone")));
			return ok(new JSONObject());
		case "find_password/getcode":
			if (find(users, "phone_mob", s("mobile_phone")) == null) {
				return err("400", "该手机号未注册");
			}
			sendCode("reset", s("mobile_phone"));
			return ok(new JSONObject());
		case "find_password/set_password": {
			JSONObject u = find(users, "phone_mob", s("mobile_phone"));
			if (u == null || s("new_password").length() < 6) {
				return err("400", "修改失败");
			}
			if (!useCode("reset", s("mobile_phone"), s("code"))) {
				return err("400", "验证码错误");
			}
			u.put("password", s("new_password"));
			return ok(new JSONObject());
		}
		case "aeuser/index": {
			JSONObject data = new JSONObject().put("good_id", s("ae_goodsid"));
			JSONObject u = userByLogin(s("uname"));
			if (u == null || !u.getString("password").equals(s("upwd"))) {
				return new JSONObject().put("code", "300").put("message", "请登录").put("data", data);
			}
			login(u);
			u.put("is_ae_user", 1).put("ae_integral", u.getInt("ae_integral") + num(s("uintegral"), 0));
			return ok(data);
		}
		// ---- regions, home, news
		case "region/full":
			return ok(regions);
		case "upgrade/android":
			return ok(new JSONObject(upgrade.toString()));
		case "ad/index": {
			String region = s("region_id");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject a : ads) {
				if (a.getString("position").equals(s("position")) && (region.isEmpty() || region.equals("0")
						|| a.getString("region_id").equals("0") || a.getString("region_id").equals(region))) {
					l.add(a);
				}
			}
			l.sort(Comparator.comparingInt(a -> num(a.optString("sort_order"), 0)));
			JSONArray out = new JSONArray();
			for (JSONObject a : l.subList(0, Math.min(l.size(), num(s("limit"), 10)))) {
				out.put(new JSONObject(a.toString()).put("image", url(a.getString("image"))));
			}
			return ok(out);
		}
		case "article/search": {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject a : articles) {
				if (a.getString("title").contains(s("keyword")) || a.getString("short_description").contains(s("keyword"))) {
					l.add(a);
				}
			}
			l.sort(Comparator.comparingLong(a -> -a.optLong("add_time")));
			JSONArray out = new JSONArray();
			for (JSONObject a : pageOf(l, s("page"), s("count"))) {
				out.put(copy(a, "article_id", "code", "title", "cate_id", "store_id", "link", "sort_order", "bind_product",
						"add_time", "short_description").put("thumb", url(a.getString("thumb"))).put("large_img", url(a.getString("large_img"))));
			}
			return ok(new JSONObject().put("article", out));
		}
		case "article/view": {
			JSONObject a = find(articles, "article_id", s("article_id"));
			if (a == null) {
				return err("404", "文章不存在");
			}
			JSONArray out = new JSONArray();
			for (String gid : a.getString("bind_product").split(",")) {
				if (goodsById(gid.trim()) != null) {
					out.put(goodsBrief(goodsById(gid.trim())));
				}
			}
			return ok(new JSONObject().put("goods", out).put("article", copy(a, "article_id", "title", "add_time", "content")));
		}
		// ---- goods, search, stores
		case "search/index": {
			String region = s("region_id"), cate = s("cate_id");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject g : goods) {
				if (g.getString("goods_name").contains(s("keyword")) && (cate.isEmpty() || cate.equals(g.getString("cate_id")))
						&& (region.isEmpty() || region.equals("0") || g.getString("region_id").equals("0")
								|| g.getString("region_id").equals(region))) {
					l.add(g);
				}
			}
			String[] order = s("order").split(" ");
			String key = order[0].equals("sales") ? "sales" : order[0].equals("view") ? "views" : order[0].equals("price") ? "price" : "";
			if (!key.isEmpty()) {
				Comparator<JSONObject> c = Comparator.comparingDouble(g -> g.optDouble(key));
				l.sort(order.length > 1 && order[1].equals("desc") ? c.reversed() : c);
			}
			int count = Math.max(1, num(s("count"), 10));
			JSONArray out = new JSONArray();
			for (JSONObject g : pageOf(l, s("page"), s("count"))) {
				out.put(goodsBrief(g));
			}
			JSONObject info = new JSONObject().put("page_count", (l.size() + count - 1) / count).put("item_count", l.size())
					.put("curr_page", Math.max(1, num(s("page"), 1))).put("page_size", count);
			return ok(new JSONObject().put("goods_list", out).put("page_info", info));
		}
		case "search/store": {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject st : stores) {
				if (st.getString("store_name").contains(s("keyword"))) {
					l.add(st);
				}
			}
			JSONArray out = new JSONArray();
			for (JSONObject st : pageOf(l, s("page"), s("count"))) {
				out.put(storeBrief(st));
			}
			return ok(new JSONObject().put("stores", out));
		}
		case "goods/index": {
			JSONObject g = goodsById(s("id"));
			if (g == null) {
				return err("404", "商品不存在");
			}
			boolean collected = user != null && fav("goods", g.getString("goods_id")) != null;
			JSONObject o = copy(g, "goods_id", "goods_name", "price", "spec_name_1", "spec_name_2", "region_id")
					.put("default_image", url(g.getJSONArray("images").getString(0))).put("is_collect", collected ? 1 : 0)
					.put("region_name", regionName(g.getString("region_id"))).put("gmcode", gmcode(g));
			ae(o, g);
			JSONArray images = new JSONArray();
			for (int i = 0; i < g.getJSONArray("images").length(); i++) {
				String u = url(g.getJSONArray("images").getString(i));
				images.put(new JSONObject().put("image_url", u).put("thumbnail_m", u));
			}
			JSONArray specs = new JSONArray();
			JSONArray groups = g.getJSONArray("specs");
			for (int i = 0; i < groups.length(); i++) {
				JSONArray cs = groups.getJSONObject(i).getJSONArray("child_spec"), children = new JSONArray();
				for (int j = 0; j < cs.length(); j++) {
					JSONObject c = cs.getJSONObject(j);
					children.put(copy(c, "spec_id", "title", "price").put("stock", String.valueOf(c.getInt("stock")))
							.put("goods_id", g.getString("goods_id")).put("color_rgb", groups.getJSONObject(i).getString("color_rgb"))
							.put("sku", "PWG" + c.getString("spec_id")));
				}
				specs.put(new JSONObject().put("spec_1", groups.getJSONObject(i).getString("spec_1")).put("child_spec", children));
			}
			o.put("_images", images).put("_specs", specs);
			JSONObject st = storeById(g.getString("store_id"));
			return ok(new JSONObject().put("goods", o).put("store_data",
					copy(st, "store_id", "store_name").put("store_logo", url(st.getString("store_logo")))));
		}
		case "goods/comments": {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject c : comments) {
				if (c.getString("goods_id").equals(s("id"))) {
					l.add(0, c);
				}
			}
			JSONArray out = new JSONArray();
			for (JSONObject c : pageOf(l, s("page"), s("count"))) {
				JSONObject o = copy(c, "anonymous", "buyer_id", "buyer_name", "comment", "evaluation", "evaluation_time", "rec_id");
				if (c.getString("anonymous").equals("1")) {
					o.put("buyer_name", "匿名用户");
				}
				out.put(o);
			}
			return ok(new JSONObject().put("goods_comments", out));
		}
		case "goods/qa": {
			JSONArray out = new JSONArray();
			for (JSONObject q : qa) {
				if (q.getString("goods_id").equals(s("id"))) {
					out.put(copy(q, "ques_id", "question_content", "reply_content", "time_post", "time_reply", "user_name"));
				}
			}
			return ok(new JSONObject().put("qa_info", out));
		}
		case "goods/qapost":
			if (goodsById(s("id")) == null || s("content").isEmpty()) {
				return err("400", "咨询内容不能为空");
			}
			qa.add(new JSONObject().put("ques_id", id()).put("goods_id", s("id")).put("user_name", user.getString("user_name"))
					.put("question_content", s("content")).put("reply_content", "").put("time_post", String.valueOf(now()))
					.put("time_reply", ""));
			return ok(new JSONObject());
		case "store/index": {
			String sid = !s("id").isEmpty() ? s("id") : !s("store_id").isEmpty() ? s("store_id") : s("");
			JSONObject st = storeById(sid);
			if (st == null) {
				return err("404", "店铺不存在");
			}
			return ok(new JSONObject().put("store", copy(st, "store_id", "store_name", "credit_value")
					.put("goods_count", String.valueOf(storeGoods(sid).size())).put("store_gcates", st.getJSONArray("gcates"))
					.put("store_banner", url(st.getString("store_banner"))).put("store_logo", url(st.getString("store_logo")))));
		}
		case "store/storerecommended": {
			List<JSONObject> l = storeGoods(s("id"));
			l.sort(Comparator.comparingInt(g -> -g.optInt("sales")));
			JSONArray out = new JSONArray();
			for (JSONObject g : l) {
				out.put(goodsBrief(g));
			}
			return ok(new JSONObject().put("recommended_goods", out));
		}
		case "store/newgoods": {
			int n = 0;
			for (JSONObject g : storeGoods(s("store_id"))) {
				if (g.getLong("add_time") > now() - 30 * 86400) {
					n++;
				}
			}
			return ok(String.valueOf(n));
		}
		// ---- favourites
		case "my_favorite/add":
			if (s("type").equals("goods") ? goodsById(s("item_id")) == null : storeById(s("item_id")) == null) {
				return err("404", "收藏的对象不存在");
			}
			if (fav(s("type"), s("item_id")) == null) {
				favorites.add(new JSONObject().put("user_id", user.getString("user_id")).put("type", s("type")).put("item_id", s("item_id")));
			}
			return ok(new JSONObject());
		case "my_favorite/drop":
			favorites.remove(fav(s("type"), s("item_id")));
			return ok(new JSONObject());
		case "my_favorite/index": {
			JSONArray gs = new JSONArray(), ss = new JSONArray();
			for (JSONObject f : mine(favorites)) {
				if (f.getString("type").equals("goods")) {
					JSONObject g = goodsById(f.getString("item_id"));
					gs.put(copy(g, "goods_id", "goods_name", "price").put("default_image", g.getJSONArray("images").getString(0)));
				} else {
					JSONObject st = storeById(f.getString("item_id"));
					ss.put(copy(st, "store_id", "store_name", "store_logo", "credit_value").put("credit_image", url(st.getString("credit_image"))));
				}
			}
			return ok(new JSONObject().put("collect_goods", gs).put("collect_store", ss));
		}
		// ---- cart
		case "cart/add": {
			JSONObject[] sp = spec(s("spec_id"));
			int q = num(s("quantity"), 1);
			if (sp == null) {
				return err("404", "没有相应规格的商品了");
			}
			if (q < 1 || q > sp[2].getInt("stock")) {
				return err("400", "库存不足");
			}
			JSONObject line = own(carts, "spec_id", s("spec_id"));
			if (line != null) {
				line.put("quantity", q);
				return new JSONObject().put("code", "202").put("message", "该商品已在购物车中")
						.put("data", new JSONObject().put("rec_id", line.getString("rec_id")));
			}
			String rec = id();
			carts.add(new JSONObject().put("rec_id", rec).put("user_id", user.getString("user_id")).put("spec_id", s("spec_id"))
					.put("quantity", q));
			return ok(new JSONObject().put("rec_id", rec));
		}
		case "cart/update": {
			JSONObject line = own(carts, "spec_id", s("spec_id"));
			int q = num(s("quantity"), 0);
			if (line == null) {
				return err("404", "购物车中没有该商品");
			}
			if (q < 1 || q > spec(s("spec_id"))[2].getInt("stock")) {
				return err("400", "库存不足");
			}
			line.put("quantity", q);
			return ok(new JSONObject());
		}
		case "cart/drop": {
			JSONObject line = own(carts, "rec_id", s("rec_id"));
			if (line == null) {
				return err("404", "购物车中没有该商品");
			}
			carts.remove(line);
			return ok(new JSONObject());
		}
		case "cart1/index": {
			Map<String, JSONArray> groups = new LinkedHashMap<>();
			for (JSONObject st : stores) {
				groups.put(st.getString("store_id"), new JSONArray());
			}
			for (JSONObject line : mine(carts)) {
				JSONObject o = cartLine(line);
				groups.get(o.getString("store_id")).put(o);
			}
			JSONArray out = new JSONArray();
			for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
				if (e.getValue().length() > 0) {
					out.put(new JSONObject().put("store_id", e.getKey()).put("store_name", storeById(e.getKey()).getString("store_name"))
							.put("goods", e.getValue()));
				}
			}
			if (out.length() == 0) {
				return new JSONObject().put("code", "202").put("message", "购物车是空的").put("data", new JSONArray());
			}
			return ok(out);
		}
		// ---- addresses
		case "my_address/index": {
			List<JSONObject> l = mine(addresses);
			if (l.isEmpty()) {
				return ok(new JSONObject());
			}
			JSONArray out = new JSONArray();
			for (JSONObject a : l) {
				out.put(new JSONObject(a.toString()));
			}
			return ok(out);
		}
		case "my_address/add": {
			if (s("consignee").isEmpty() || s("address").isEmpty() || s("phone_mob").isEmpty() || s("region_name").isEmpty()) {
				return err("400", "请填写完整的收货信息");
			}
			String aid = id();
			addresses.add(new JSONObject().put("addr_id", aid).put("user_id", user.getString("user_id")).put("consignee", s("consignee"))
					.put("region_id", s("region_id")).put("region_name", s("region_name")).put("address", s("address"))
					.put("phone_mob", s("phone_mob")).put("is_default", mine(addresses).isEmpty() ? "1" : "0"));
			return ok(new JSONObject().put("addr_id", aid));
		}
		case "my_address/edit": {
			JSONObject a = own(addresses, "addr_id", s("addr_id"));
			if (a == null) {
				return err("404", "地址不存在");
			}
			for (String k : new String[] { "consignee", "region_id", "region_name", "address", "phone_mob" }) {
				if (rd.has(k)) {
					a.put(k, s(k));
				}
			}
			return ok(new JSONObject());
		}
		case "my_address/drop": {
			JSONObject a = own(addresses, "addr_id", s("addr_id"));
			if (a == null) {
				return err("404", "地址不存在");
			}
			addresses.remove(a);
			List<JSONObject> rest = mine(addresses);
			if (a.getString("is_default").equals("1") && !rest.isEmpty()) {
				rest.get(0).put("is_default", "1");
			}
			return ok(new JSONObject());
		}
		case "my_address/set_default": {
			JSONObject a = own(addresses, "addr_id", s("addr_id"));
			if (a == null) {
				return err("404", "地址不存在");
			}
			for (JSONObject x : mine(addresses)) {
				x.put("is_default", x == a ? "1" : "0");
			}
			return ok(new JSONObject());
		}
		case "my_address/getnewaddress": {
			JSONObject a = own(addresses, "addr_id", s("address_id"));
			return a == null ? err("404", "地址不存在") : ok(new JSONObject(a.toString()));
		}
		// ---- orders
		case "genorder/order":
			return genOrder();
		case "order/pay": {
			BigDecimal amount = BigDecimal.ZERO;
			for (String oid : s("order_ids").split(",")) {
				JSONObject o = own(orders, "order_id", oid.trim());
				if (o == null || !o.getString("status").equals("pending")) {
					return err("400", "订单不存在或不能支付");
				}
				amount = amount.add(new BigDecimal(o.getString("order_amount")));
			}
			String ch = s("channel").isEmpty() ? "alipay" : s("channel");
			// Unlike a charge from the Ping++ service, this one is built here without contacting
			// it. Its credential holds only an empty object under the channel key, so it carries
			// none of the channel parameters a real charge gives the client SDK to start payment.
			// Nothing in this server ever moves the order out of pending.
			return new JSONObject().put("code", "200").put("message", "ok").put("id", "ch_" + id()).put("object", "charge")
					.put("channel", ch).put("order_no", s("order_ids")).put("amount", amount.movePointRight(2).intValue())
					.put("currency", "cny").put("paid", false).put("credential", new JSONObject().put(ch, new JSONObject()));
		}
		case "order/coupon":
			return ok(new JSONObject().put("coupon", new JSONArray()));
		case "order/shipping":
			return ok(new JSONObject().put("shipping", shipping));
		case "buyer_order/index": {
			String type = s("type").isEmpty() ? "all" : s("type");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject o : mine(orders)) {
				String st = o.getString("status");
				if (type.equals("all") || st.equals(type) || (type.equals("submitted") && st.equals("accepted"))) {
					l.add(o);
				}
			}
			l.sort(Comparator.comparingInt(o -> -num(o.optString("order_id"), 0)));
			JSONArray out = new JSONArray();
			for (JSONObject o : pageOf(l, s("page"), s("count"))) {
				JSONObject r = orderHead(o).put("status", label(o.getString("status"), false));
				JSONArray gs = new JSONArray();
				for (int i = 0; i < o.getJSONArray("goods").length(); i++) {
					JSONObject line = o.getJSONArray("goods").getJSONObject(i);
					gs.put(orderLine(line).put("has_returngoods", line.getBoolean("has_returngoods"))
							.put("returngoods_status", line.getString("returngoods_status")));
				}
				out.put(r.put("order_goods", gs));
			}
			return ok(new JSONObject().put("orders", out));
		}
		case "buyer_order/view": {
			JSONObject o = own(orders, "order_id", s("order_id"));
			if (o == null) {
				return err("404", "订单不存在");
			}
			JSONObject head = orderHead(o).put("status", label(o.getString("status"), true));
			head.put("discount", o.getString("discount")).put("postscript", o.getString("postscript"))
					.put("invoice_no", o.getString("invoice_no")).put("add_time", o.getString("add_time"));
			JSONArray gs = new JSONArray();
			for (int i = 0; i < o.getJSONArray("goods").length(); i++) {
				gs.put(orderLine(o.getJSONArray("goods").getJSONObject(i)));
			}
			JSONObject extm = new JSONObject(o.getJSONObject("extm").toString()).put("shipping_fee", o.getString("shipping_fee"))
					.put("shipping_name", o.getString("shipping_name"));
			return ok(new JSONObject().put("order", head).put("order_detail", new JSONObject().put("goods_list", gs).put("order_extm", extm)));
		}
		case "buyer_order/cancel_order": {
			JSONObject o = own(orders, "order_id", s("order_id"));
			if (o == null || !o.getString("status").equals("pending")) {
				return err("400", "该订单不能取消");
			}
			o.put("status", "canceled");
			for (int i = 0; i < o.getJSONArray("goods").length(); i++) {
				JSONObject line = o.getJSONArray("goods").getJSONObject(i);
				JSONObject c = spec(line.getString("spec_id"))[2];
				c.put("stock", c.getInt("stock") + num(line.getString("quantity"), 0));
			}
			return ok(new JSONObject());
		}
		case "buyer_order/confirm_order": {
			JSONObject o = own(orders, "order_id", s("order_id"));
			if (o == null || !o.getString("status").equals("shipped")) {
				return err("400", "该订单不能确认收货");
			}
			o.put("status", "finished").put("evaluation_status", "0");
			return ok(new JSONObject());
		}
		case "buyer_order/evaluate": {
			JSONObject o = own(orders, "order_id", s("order_id"));
			if (o == null || !o.getString("status").equals("finished") || !o.getString("evaluation_status").equals("0")) {
				return err("400", "该订单不能评价");
			}
			JSONArray ev = rd.optJSONArray("evaluations");
			for (int i = 0; ev != null && i < ev.length(); i++) {
				for (Iterator<String> it = ev.getJSONObject(i).keys(); it.hasNext();) {
					String rec = it.next();
					JSONObject e = ev.getJSONObject(i).getJSONObject(rec);
					JSONObject line = find(lines(o), "rec_id", rec);
					if (line != null) {
						comments.add(new JSONObject().put("goods_id", line.getString("goods_id")).put("rec_id", rec)
								.put("buyer_id", user.getString("user_id")).put("buyer_name", user.getString("user_name"))
								.put("anonymous", "0").put("comment", e.optString("comment")).put("evaluation", e.optString("evaluation", "3"))
								.put("evaluation_time", String.valueOf(now())));
					}
				}
			}
			o.put("evaluation_status", "1");
			return ok(new JSONObject());
		}
		case "returngoods/index": {
			for (JSONObject o : mine(orders)) {
				JSONObject line = find(lines(o), "rec_id", s("order_goods_id"));
				if (line != null && o.getString("status").equals("finished") && !line.getBoolean("has_returngoods")) {
					line.put("has_returngoods", true).put("returngoods_status", "0").put("return_amount", s("return_amount"));
					return ok(new JSONObject());
				}
			}
			return err("400", "该商品不能退换");
		}
		// ---- points
		case "memberintegral/getintegral":
			return ok(new JSONObject().put("integral", String.valueOf(user.getInt("integral"))));
		case "integral/goodslist": {
			JSONArray out = new JSONArray();
			for (JSONObject g : pageOf(pointGoods, s("page"), s("count"))) {
				out.put(pointGoods(g).put("goods_id", g.getString("goods_id")).put("status", g.getString("status")));
			}
			return ok(out);
		}
		case "integral/goodsdetail": {
			JSONObject g = find(pointGoods, "goods_id", s("id"));
			return g == null ? err("404", "礼品不存在") : ok(pointGoods(g));
		}
		case "integral/create": {
			JSONObject g = find(pointGoods, "goods_id", s("goods_id"));
			JSONObject a = own(addresses, "addr_id", s("address_id"));
			if (g == null || g.getInt("stock") < 1) {
				return err("400", "礼品已兑完");
			}
			if (a == null) {
				return err("400", "请选择收货地址");
			}
			int cost = num(g.getString("cost"), 0);
			if (user.getInt("integral") < cost) {
				return err("400", "积分不足");
			}
			user.put("integral", user.getInt("integral") - cost);
			g.put("stock", g.getInt("stock") - 1);
			pointOrders.add(new JSONObject().put("order_id", id()).put("user_id", user.getString("user_id"))
					.put("goods_id", g.getString("goods_id")).put("address_id", a.getString("addr_id")).put("cost", g.getString("cost"))
					.put("status", "0").put("status_name", "待发货").put("deliver_num", "").put("add_time", String.valueOf(now()))
					.put("address", new JSONObject(a.toString())));
			return ok(new JSONObject());
		}
		case "integral/orderlist": {
			List<JSONObject> l = mine(pointOrders);
			l.sort(Comparator.comparingInt(o -> -num(o.optString("order_id"), 0)));
			JSONArray out = new JSONArray();
			for (JSONObject o : pageOf(l, s("page"), s("count"))) {
				JSONObject info = pointGoods(find(pointGoods, "goods_id", o.getString("goods_id")));
				out.put(copy(o, "order_id", "goods_id", "address_id", "cost", "status", "add_time", "status_name")
						.put("goods_info", info).put("title", info.getString("title")).put("image", info.getString("image")));
			}
			return ok(out);
		}
		case "integral/order": {
			JSONObject o = own(pointOrders, "order_id", s("id"));
			if (o == null) {
				return err("404", "兑换记录不存在");
			}
			return ok(copy(o, "order_id", "deliver_num", "add_time", "status_name", "cost")
					.put("goods_info", pointGoods(find(pointGoods, "goods_id", o.getString("goods_id")))));
		}
		default:
			return err("404", "未知的接口：" + m);
		}
	}

	private JSONObject newUser(String phone, String password, String name) throws JSONException {
		JSONObject u = new JSONObject().put("user_id", id()).put("phone_mob", phone).put("user_name", name).put("password", password)
				.put("portrait", "img/avatar.png").put("gender", "0").put("integral", 0).put("ae_integral", 0).put("is_ae_user", 0);
		users.add(u);
		return u;
	}

	private JSONObject fav(String type, String itemId) throws JSONException {
		for (JSONObject f : mine(favorites)) {
			if (f.getString("type").equals(type) && f.getString("item_id").equals(itemId)) {
				return f;
			}
		}
		return null;
	}

	private List<JSONObject> storeGoods(String storeId) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject g : goods) {
			if (g.getString("store_id").equals(storeId)) {
				l.add(g);
			}
		}
		return l;
	}

	private JSONObject cartLine(JSONObject line) throws JSONException {
		JSONObject[] sp = spec(line.getString("spec_id"));
		JSONObject g = sp[0];
		JSONObject o = new JSONObject().put("rec_id", line.getString("rec_id")).put("spec_id", line.getString("spec_id"))
				.put("quantity", String.valueOf(line.getInt("quantity"))).put("goods_id", g.getString("goods_id"))
				.put("goods_name", g.getString("goods_name")).put("price", sp[2].getString("price")).put("specification", specification(sp))
				.put("goods_image", url(g.getJSONArray("images").getString(0))).put("region_id", g.getString("region_id"))
				.put("store_id", g.getString("store_id")).put("store_name", storeById(g.getString("store_id")).getString("store_name"));
		ae(o, g);
		return o;
	}

	private JSONObject pointGoods(JSONObject g) throws JSONException {
		return copy(g, "title", "description", "cost").put("image", url(g.getString("image"))).put("stock", String.valueOf(g.getInt("stock")));
	}

	private static List<JSONObject> lines(JSONObject order) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		JSONArray a = order.getJSONArray("goods");
		for (int i = 0; i < a.length(); i++) {
			l.add(a.getJSONObject(i));
		}
		return l;
	}

	private static String label(String status, boolean detail) {
		switch (status) {
		case "pending": return "待付款";
		case "submitted": return "已提交";
		case "accepted": return "待发货";
		case "shipped": return detail ? "已发货" : "待收货";
		case "finished": return "已完成";
		default: return "已取消";
		}
	}

	private JSONObject orderHead(JSONObject o) throws JSONException {
		return copy(o, "order_id", "order_sn", "seller_id", "order_amount", "evaluation_status", "payment_channel")
				.put("seller_name", storeById(o.getString("seller_id")).getString("store_name"));
	}

	private JSONObject orderLine(JSONObject line) throws JSONException {
		JSONObject[] sp = spec(line.getString("spec_id"));
		return copy(line, "rec_id", "goods_id", "price", "quantity").put("goods_name", sp[0].getString("goods_name"))
				.put("goods_image", url(sp[0].getJSONArray("images").getString(0))).put("specification", specification(sp));
	}

	/** genorder/order: one order per store entry from the chosen cart lines; answers the numeric order ids. */
	private JSONObject genOrder() throws JSONException {
		JSONArray entries = rd.optJSONArray("data");
		if (entries == null || s("consignee").isEmpty() || s("address").isEmpty()) {
			return err("400", "请填写收货信息");
		}
		List<List<JSONObject>> picked = new ArrayList<>();
		List<String> notes = new ArrayList<>();
		for (int i = 0; i < entries.length(); i++) {
			Object recs = entries.getJSONObject(i).opt("rec_ids");
			List<String> ids = new ArrayList<>();
			if (recs instanceof JSONArray) {
				for (int j = 0; j < ((JSONArray) recs).length(); j++) {
					ids.add(((JSONArray) recs).getString(j));
				}
			} else if (recs != null) {
				for (String r : recs.toString().split(",")) {
					ids.add(r.trim());
				}
			}
			List<JSONObject> ls = new ArrayList<>();
			for (String r : ids) {
				JSONObject line = own(carts, "rec_id", r);
				if (line != null) {
					JSONObject c = spec(line.getString("spec_id"))[2];
					if (c.getInt("stock") < line.getInt("quantity")) {
						return err("400", "库存不足");
					}
					ls.add(line);
				}
			}
			if (!ls.isEmpty()) {
				picked.add(ls);
				notes.add(entries.getJSONObject(i).optString("postscript"));
			}
		}
		if (picked.isEmpty()) {
			return err("400", "请选择要结算的商品");
		}
		boolean discount = num(s("need_discount"), 0) == 1 && user.getInt("is_ae_user") == 1;
		JSONArray ids = new JSONArray();
		for (int k = 0; k < picked.size(); k++) {
			List<JSONObject> ls = picked.get(k);
			String oid = id();
			BigDecimal amount = BigDecimal.ZERO, off = BigDecimal.ZERO;
			JSONArray og = new JSONArray();
			for (JSONObject line : ls) {
				JSONObject[] sp = spec(line.getString("spec_id"));
				int q = line.getInt("quantity");
				amount = amount.add(new BigDecimal(sp[2].getString("price")).multiply(BigDecimal.valueOf(q)));
				int points = num(sp[0].optString("ae_deduction_integral", "0"), 0) * q;
				if (discount && sp[0].optString("is_ae_goods").equals("1") && user.getInt("ae_integral") >= points) {
					user.put("ae_integral", user.getInt("ae_integral") - points);
					off = off.add(new BigDecimal(sp[0].getString("ae_deduction_price")).multiply(BigDecimal.valueOf(q)));
				}
				sp[2].put("stock", sp[2].getInt("stock") - q);
				og.put(new JSONObject().put("rec_id", id()).put("goods_id", sp[0].getString("goods_id")).put("spec_id", line.getString("spec_id"))
						.put("quantity", String.valueOf(q)).put("price", sp[2].getString("price")).put("has_returngoods", false)
						.put("returngoods_status", ""));
				carts.remove(line);
			}
			String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
			orders.add(new JSONObject().put("order_id", oid).put("order_sn", today + String.format("%05d", num(oid, 0)))
					.put("user_id", user.getString("user_id")).put("seller_id", spec(ls.get(0).getString("spec_id"))[0].getString("store_id"))
					.put("status", "pending").put("goods_amount", money(amount)).put("discount", money(off)).put("shipping_fee", "0.00")
					.put("order_amount", money(amount.subtract(off))).put("postscript", notes.get(k)).put("shipping_name", "").put("invoice_no", "")
					.put("evaluation_status", "0").put("payment_channel", "").put("add_time", String.valueOf(now()))
					.put("extm", new JSONObject().put("consignee", s("consignee")).put("region_id", s("region_id"))
							.put("region_name", s("region_name")).put("address", s("address")).put("phone_mob", s("phone_mob")))
					.put("goods", og));
			ids.put(num(oid, 0));
		}
		return ok(ids);
	}
}
