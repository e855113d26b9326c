// Stand-in for the app's back end (util/UrlConstants), which can't be had here: the app server
// (http://app.example:8080/app/ and /im/), the trade and pay server (https://trade.example:8443/,
// a self-signed certificate that keytool makes on the first start) and the picture and page hosts
// (http://pic.example/, http://www.site.example/, port 80). stubs/hosts points the names here.
// Run from the project's root: java stubs/server/StandInServer.java (stubs/server/start.sh).
//
// Each endpoint answers the app's envelope {"msg":{"code":..,"text":..},"data":{..}}: read ones
// from stubs/server/data/<endpoint>.json (<endpoint>: the path's last part without .dhtml or
// .do), or from <endpoint>.gz.json, a payload that the app unzips from data.data. A data file
// that answers per request is keyed: {"by":"code,type","600000,1":..,"600519,1":..,"none":..}
// answers the member named by the values of the parameters that "by" lists (joined by commas,
// "" for one not sent), or "none", the answer that the app takes as no data; writing ones
// (users and their profiles, validate codes, passwords, feedback, watch lists, push reminders,
// data files and their contents, new views' comments, likes and deletes, shares) from what was
// written before, kept in memory while the server runs. The validate code "sent" to a phone is
// printed and answered at GET /standin/code?phone=..., a user's last feedback at
// GET /standin/feedback?userId=..., the shares it reported at GET /standin/shares?userId=...;
// the XMPP account of a new user is made with prosodyctl.
// Pictures are a plain square PNG (or the one uploaded at that path, or data/site/pic/'s), pages come from data/site/;
// anything else is 404. WeChat's web API (https://api.weixin.qq.com/sns/oauth2/access_token and
// /sns/userinfo, port 443) answers for the user of the WeChat SDK stand-in whose code it gets.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
	static final Path DATA = Path.of("stubs/server/data");
	static final Path KEYS = Path.of("target/standin");
	static final String CA_NAME = "CA_STANDIN";
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAT0lEQVR42u3PQQkAAAgEsMttBltY1Ai+hcEKLNXzWgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQELgsum5GHiBL3AAAAAABJRU5ErkJggg==");

	record User(String id, String account, String password, String nickname, String profession, String headPic) {}

	static final Map<String, User> users = new ConcurrentHashMap<>();
	static final Map<String, String> codes = new ConcurrentHashMap<>();
	static final Map<String, String> boundPhones = new ConcurrentHashMap<>();
	static final Map<String, String> feedback = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<String>> watchLists = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<String>> comments = new ConcurrentHashMap<>();
	static final Map<String, Map<String, Map<String, String>>> reminders = new ConcurrentHashMap<>();
	static final Map<String, String> remindFlags = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<Map<String, String>>> trackFiles = new ConcurrentHashMap<>();
	static final AtomicInteger ids = new AtomicInteger(100000);
	static final Random random = new Random();

	public static void main(String[] args) throws Exception {
		makeKeys();
		serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0));
		try {
			serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
		} catch (IOException e) {
			System.out.println("no pictures or pages: port 80 is not free to this user (" + e + ")");
		}
		HttpsServer trade = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(KEYS.resolve("trade.p12").toFile())) {
			store.load(in, "standin".toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, "standin".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		trade.setHttpsConfigurator(new HttpsConfigurator(ssl));
		serve(trade);
		try {
			// WeChat's web API (https://api.weixin.qq.com/sns/...), under the same certificate.
			HttpsServer weixin = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			weixin.setHttpsConfigurator(new HttpsConfigurator(ssl));
			serve(weixin);
		} catch (IOException e) {
			System.out.println("no WeChat web API: port 443 is not free to this user (" + e + ")");
		}
		System.out.println("stand-in server on 8080, 8443, 80 and 443");
	}

	static void serve(HttpServer server) {
		server.createContext("/", StandInServer::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	// The trade host's key; its certificate, which the app downloads as its CA file; and a trust
	// store holding it, which the JVM that runs the app trusts (-Djavax.net.ssl.trustStore).
	static void makeKeys() throws Exception {
		if (Files.exists(KEYS.resolve("trust.p12"))) {
			return;
		}
		Files.createDirectories(KEYS);
		Files.deleteIfExists(KEYS.resolve("trade.p12"));
		String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
		String p12 = KEYS.resolve("trade.p12").toString();
		run(keytool, "-genkeypair", "-alias", "trade", "-keyalg", "RSA", "-validity", "3650",
				"-dname", "CN=trade.example", "-ext", "SAN=dns:trade.example,dns:api.weixin.qq.com",
				"-storetype", "PKCS12", "-keystore", p12, "-storepass", "standin");
		run(keytool, "-exportcert", "-alias", "trade", "-keystore", p12, "-storepass", "standin",
				"-file", KEYS.resolve(CA_NAME + ".cer").toString());
		run(keytool, "-importcert", "-noprompt", "-alias", "trade", "-file", KEYS.resolve(CA_NAME + ".cer").toString(),
				"-storetype", "PKCS12", "-keystore", KEYS.resolve("trust.p12").toString(), "-storepass", "standin");
	}

	static int run(String... command) {
		try {
			return new ProcessBuilder(command).inheritIO().start().waitFor();
		} catch (Exception e) {
			System.out.println(String.join(" ", command) + ": " + e);
			return -1;
		}
	}

	static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
			Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
			params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.(dhtml|do)$", "");
			System.out.println(exchange.getRequestMethod() + " " + host + path + " " + params.keySet());
			if (host.startsWith("pic.example") || path.matches(".*\\.(png|jpg|jpeg|gif)")) {
				send(exchange, 200, "image/png", keptPictures.getOrDefault(path, picture(path)));
			} else if (host.startsWith("www.site.example") || path.matches("/trade/.*\\.html")) {
				file(exchange, DATA.resolve("site" + path), path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html; charset=utf-8");
			} else if (name.equals("userHelpUtil")) {
				// a help page of data/site/help/, named by helpUrl; a blank one gives help.html.
				file(exchange, DATA.resolve("site/help/" + (params.getOrDefault("helpUrl", "").isBlank() ? "help.html" : params.get("helpUrl"))),
						"text/html; charset=utf-8");
			} else if (path.equals("/app/ca/" + CA_NAME + ".cer")) {
				file(exchange, KEYS.resolve(CA_NAME + ".cer"), "application/octet-stream");
			} else if (chatFiles.containsKey(path)) {
				send(exchange, 200, path.contains("/voice/") ? "audio/ogg" : "image/jpeg", chatFiles.get(path));
			} else if (path.equals("/standin/code")) {
				send(exchange, 200, "text/plain", String.valueOf(codes.get(params.get("phone"))).getBytes());
			} else if (path.equals("/standin/feedback")) {
				send(exchange, 200, "text/plain; charset=utf-8",
						feedback.getOrDefault(params.get("userId"), "").getBytes(StandardCharsets.UTF_8));
			} else {
				String answer = answer(name, params);
				if (answer != null) {
					json(exchange, flags(name, params, answer));
				} else if (Files.exists(DATA.resolve(name + ".gz.json"))) {
					json(exchange, flags(name, params, envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", params)) + "}")));
				} else if (Files.exists(DATA.resolve(name + ".json"))) {
					String item = select(name + ".json", params);
					if (item == null) {
						send(exchange, 404, "text/plain", "not found".getBytes());
					} else {
						json(exchange, item);
					}
				} else {
					file(exchange, DATA.resolve(name + ".json"), "application/json");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", e.toString().getBytes());
		}
	}

	// The endpoints that write, and the ones whose answer depends on what was written.
	static String answer(String name, Map<String, String> p) throws IOException {
		switch (name) {
		case "getCAcerVersionInter":
			return CA_NAME.equals(p.get("ca_name")) ? envelope("1", "", "{\"ca_status\":\"1\"}")
					: envelope("1", "", "{\"ca_status\":\"0\",\"ca_name\":\"" + CA_NAME
							+ "\",\"ca_url\":\"http://app.example:8080/app/ca/" + CA_NAME + ".cer\"}");
		case "pushValidateCodeMyInter": {
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(p.get("phone"), code);
			System.out.println("validate code for " + p.get("phone") + ": " + code);
			return envelope("1", "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001", "{}");
		}
		case "userRegisterMyInter": {
			String phone = p.get("phone");
			if (users.containsKey(phone)) {
				return envelope("2", "\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u6ce8\u518c\u8fc7", "{}");
			}
			if (phone == null || !phone.equals(phone.trim()) || !String.valueOf(p.get("validateCode")).equals(codes.get(phone))) {
				return envelope("3", "\u9a8c\u8bc1\u7801\u8f93\u5165\u6709\u8bef", "{}");
			}
			codes.remove(phone);
			User user = new User(ROOM_MEN.getOrDefault(phone, String.valueOf(ids.getAndIncrement())), phone, p.get("password"), phone, "", ROOM_MEN.containsKey(phone) ? "pic/head" + ROOM_MEN.get(phone) + ".png" : "");
			users.put(phone, user);
			xmppAccount(user, false);
			return envelope("1", "\u6ce8\u518c\u6210\u529f", userData(user));
		}
		case "userLoginMyInter": {
			User user = users.get(String.valueOf(p.get("email")));
			if (user == null && p.get("email") != null && p.get("loginFlag") != null && !"local".equals(p.get("loginFlag"))) {
				// The first sign-in of a Weibo or WeChat identity makes its account: "3" asks the app to bind a phone.
				user = new User(String.valueOf(ids.getAndIncrement()), p.get("email"), p.get("password"), p.get("email"), "", "");
				users.put(user.account(), user);
				xmppAccount(user, false);
				return envelope("3", "\u767b\u5f55\u6210\u529f", userData(user));
			}
			if (user == null) {
				return envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
			}
			if (!user.password().equals(p.get("password"))) {
				return envelope("0", "\u5bc6\u7801\u9519\u8bef", "{}");
			}
			return envelope("1", "\u767b\u5f55\u6210\u529f", userData(user));
		}
		case "updateUserPwdMyInter": {
			User user = byId(p.get("userId"));
			if (user == null || !user.password().equals(p.get("oldPassword"))) {
				return envelope("0", "\u539f\u5bc6\u7801\u9519\u8bef", "{}");
			}
			user = new User(user.id(), user.account(), p.get("newPassword"), user.nickname(), user.profession(), user.headPic());
			users.put(user.account(), user);
			xmppAccount(user, true);
			return envelope("1", "\u5bc6\u7801\u4fee\u6539\u6210\u529f", "{}");
		}
		case "sendPwdEmailMyInter":
			return users.containsKey(String.valueOf(p.get("email")))
					? envelope("1", "\u91cd\u7f6e\u5bc6\u7801\u90ae\u4ef6\u5df2\u53d1\u9001", "{}")
					: envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
		case "saveUserPhoneMyInter": {
			User user = byId(p.get("userId"));
			String phone = String.valueOf(p.get("phone"));
			User owner = users.containsKey(phone) ? users.get(phone) : byId(boundPhones.get(phone));
			if (user != null && owner != null && !owner.id().equals(user.id())) {
				return envelope("2", "\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u5176\u4ed6\u8d26\u53f7\u7ed1\u5b9a", "{}");
			}
			if (user == null || !String.valueOf(p.get("validateCode")).equals(codes.get(p.get("phone")))) {
				return envelope("3", "\u9a8c\u8bc1\u7801\u8f93\u5165\u6709\u8bef", "{}");
			}
			codes.remove(p.get("phone"));
			boundPhones.put(phone, user.id());
			return envelope("1", "\u7ed1\u5b9a\u6210\u529f", "{}");
		}
		case "saveUserInfoMyInter":
		case "updateInfoMyInter":
		case "saveProfessionMyInter":
		case "updateMyInfoMyInter": {
			User user = byId(p.get("userId"));
			if (user == null) {
				return envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
			}
			user = new User(user.id(), user.account(), user.password(), p.getOrDefault("nickname", user.nickname()),
					p.getOrDefault("professionCode", user.profession()),
					p.getOrDefault("pic", "").isEmpty() ? user.headPic() : "pic/head" + user.id() + ".png");
			users.put(user.account(), user);
			if (!p.getOrDefault("pic", "").isEmpty()) {
				keptPictures.put("/app/" + user.headPic(), Base64.getMimeDecoder().decode(p.get("pic")));
			}
			return envelope("1", "\u4fdd\u5b58\u6210\u529f", userData(user));
		}
		case "feedbackMyInter":
			if (byId(p.get("userId")) == null) {
				return envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
			}
			feedback.put(p.get("userId"), String.valueOf(p.get("content")));
			return envelope("1", "\u611f\u8c22\u60a8\u7684\u53cd\u9988", "{}");
		case "addMyStockMyInter":
		case "subtractMyStockMyInter": {
			User user = byId(p.get("userId"));
			if (user == null || stock(p.get("code")) == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{\"result\":\"0\"}");
			}
			CopyOnWriteArrayList<String> list = watchLists.computeIfAbsent(user.id(), id -> new CopyOnWriteArrayList<>());
			boolean changed = name.startsWith("add") ? list.addIfAbsent(p.get("code")) : list.remove(p.get("code"));
			return changed ? envelope("1", "\u64cd\u4f5c\u6210\u529f", "{\"result\":\"1\"}")
					: envelope("1", name.startsWith("add") ? "\u5df2\u5728\u81ea\u9009\u4e2d" : "\u4e0d\u5728\u81ea\u9009\u4e2d",
							"{\"result\":\"0\"}");
		}
		case "myAllStockMyInter": {
			StringBuilder rows = new StringBuilder("[" + cells(read("stocks.tsv").split("\n")[0].split("\t")));
			for (String code : watchList(p.get("userId"))) {
				rows.append(',').append(cells(stock(code)));
			}
			return envelope("1", "", "{\"data\":" + gzip("{\"refresh_mark\":\"0\",\"companyList\":" + rows + "]}") + "}");
		}
		case "searchAllDataUsStockInter":
		case "serachMyInter": {
			String text = String.valueOf(p.getOrDefault("data", "")).trim();
			StringBuilder rows = new StringBuilder();
			String[] lines = read("stocks.tsv").split("\n");
			for (int i = 1; i < lines.length && !text.isEmpty(); i++) {
				String[] stock = lines[i].split("\t");
				if (stock[0].contains(text) || stock[1].contains(text)) {
					rows.append(rows.length() == 0 ? "" : ",").append("{\"code\":\"" + stock[0] + "\",\"shortName\":\"" + stock[1]
							+ "\",\"orgid\":\"" + stock[2] + "\",\"tradeCode\":\"\",\"tradeName\":\"\",\"valid\":\""
							+ (watchList(p.get("userId")).contains(stock[0]) ? "1" : "0")
							+ "\",\"tValid\":\"0\",\"logoFlag\":\"0\",\"stockType\":\"" + stock[10] + "\"}");
				}
			}
			return envelope("1", "", "{\"mySearch\":[" + rows + "]}");
		}
		case "commentNewsInter": {
			User user = byId(p.get("userId"));
			if (user == null || String.valueOf(p.get("commentContent")).isBlank()) {
				return envelope("0", "\u8bc4\u8bba\u5931\u8d25", "{}");
			}
			comments.computeIfAbsent(String.valueOf(p.get("newsId")), id -> new CopyOnWriteArrayList<>()).add(0,
					"{\"content\":\"" + quote(p.get("commentContent")) + "\",\"nickname\":\"" + quote(user.nickname())
							+ "\",\"createTime\":\"" + java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
							+ "\",\"headPic\":\"\",\"officialFlag\":\"\",\"baseContent\":\"" + quote(p.get("baseContent"))
							+ "\",\"baseNickname\":\"\"}");
			return envelope("1", "\u8bc4\u8bba\u6210\u529f", "{}");
		}
		case "headLineCommentInfoNewsInter": {
			// data/headLineCommentInfoNewsInter.json's item of this newsId, with its kept comments first.
			String kept = String.join(",", comments.getOrDefault(String.valueOf(p.get("newsId")), new CopyOnWriteArrayList<>()));
			String file = select(name + ".json", p);
			return kept.isEmpty() ? file : file.contains("\"commentInfo\":[]") ? file.replace("\"commentInfo\":[]", "\"commentInfo\":[" + kept + "]")
					: file.replace("\"commentInfo\":[{", "\"commentInfo\":[" + kept + ",{");
		}
		case "aShareNewsInfoNewsInter": {
			// data/news.tsv: a line a news (id, title, source, time, paragraphs split by |).
			for (String line : read("news.tsv").split("\n")) {
				String[] news = line.split("\t");
				if (news[0].equals(p.get("newsId"))) {
					StringBuilder raw = new StringBuilder();
					for (String paragraph : news[4].split("\\|")) {
						raw.append(raw.length() == 0 ? "[" : ",").append("\\\"").append(paragraph).append("\\\"");
					}
					return envelope("1", "", "{\"newsInfo\":[{\"response_content\":{\"title\":\"" + news[1]
							+ "\",\"url\":\"http://www.site.example/about.html\",\"src\":\"" + news[2] + "\",\"publish_time\":\""
							+ news[3] + "\",\"raw\":\"" + raw + "]\"}}],\"commentInfo\":["
							+ String.join(",", comments.getOrDefault(news[0], new CopyOnWriteArrayList<>())) + "]}");
				}
			}
			return envelope("0", "\u8d44\u8baf\u4e0d\u5b58\u5728", "{}");
		}
		case "MyStockInfoMyInter":
			return envelope("1", "", "{\"myStockInfo\":" + myStockInfo(p.get("userId")) + "}");
		case "startInterSharePriceInter":
			return envelope("1", "", "{\"data\":" + gzip(read(name + ".gz.json").replace("\"myStockInfo\":[]",
					"\"myStockInfo\":" + myStockInfo(p.get("userId")))) + "}");
		case "listRemindInter": {
			StringBuilder list = new StringBuilder();
			for (Map.Entry<String, Map<String, String>> remind : reminders(p.get("userId")).entrySet()) {
				String[] stock = stock(remind.getKey());
				list.append(list.length() == 0 ? "" : ",").append("{\"unique-id\":\"" + remind.getKey() + "\",\"class\":\"1\",\"code\":\""
						+ remind.getKey() + "\",\"id\":\"" + remind.getKey() + "\",\"token\":\"\",\"stock\":\"" + stock[1] + "\"}");
			}
			return envelope("1", "", "{\"placard_flag\":\"" + remindFlags.getOrDefault(p.get("userId") + "/placard", "1")
					+ "\",\"news_flag\":\"" + remindFlags.getOrDefault(p.get("userId") + "/news", "1")
					+ "\",\"key1\":\"1\",\"key2\":\"1\",\"key3\":\"1\",\"key4\":\"1\",\"list\":[" + list + "]}");
		}
		case "openRemindPlacardRemindInter":
		case "closeRemindPlacardRemindInter":
		case "openRemindNewsRemindInter":
		case "closeRemindNewsRemindInter":
			if (byId(p.get("userId")) == null) {
				return envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
			}
			remindFlags.put(p.get("userId") + (name.contains("Placard") ? "/placard" : "/news"), name.startsWith("open") ? "1" : "0");
			return envelope("1", "\u8bbe\u7f6e\u6210\u529f", "{}");
		case "remindCompanyInfoRemindInter": {
			String[] stock = stock(String.valueOf(p.get("code")));
			if (stock == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
			}
			Map<String, String> remind = reminders(p.get("userId")).getOrDefault(stock[0], Map.of());
			StringBuilder info = new StringBuilder("{\"code\":\"" + stock[0] + "\",\"currPrice\":\"" + stock[3]
					+ "\",\"currRise\":\"" + stock[4].replace("%", "") + "\"");
			for (String field : new String[] { "highPrice", "lowPrice", "highRise", "lowRise" }) {
				info.append(",\"" + field + "\":\"" + remind.getOrDefault(field, "--") + "\",\"" + field + "Flag\":\""
						+ remind.getOrDefault(field + "Flag", "0") + "\"");
			}
			return envelope("1", "", "{\"stockInfo\":[" + info + "}]}");
		}
		case "addRemindCompanyRemindInter": {
			if (byId(p.get("userId")) == null || stock(String.valueOf(p.get("code"))) == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
			}
			Map<String, String> remind = new HashMap<>();
			for (String field : new String[] { "highPrice", "lowPrice", "highRise", "lowRise" }) {
				remind.put(field, p.getOrDefault(field, "").isEmpty() ? "--" : p.get(field));
				remind.put(field + "Flag", p.getOrDefault(field + "Flag", "0"));
			}
			reminders(p.get("userId")).put(p.get("code"), remind);
			return envelope("1", "\u8bbe\u7f6e\u6210\u529f", "{}");
		}
		case "cancelRemindCompanyRemindInter":
			return reminders(p.get("userId")).remove(String.valueOf(p.get("code"))) != null
					? envelope("1", "\u53d6\u6d88\u6210\u529f", "{}") : envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
		case "myTrackViewMyInter": {
			StringBuilder files = new StringBuilder();
			int i = 0;
			for (Map<String, String> file : trackFiles(p.get("userId"))) {
				files.append(i == 0 ? "" : ",").append("\"smallMap" + i++ + "\":[{\"id\":\"" + file.get("fileCode") + "\",\"fileCode\":\""
						+ file.get("fileCode") + "\",\"fileName\":\"" + quote(file.get("fileName")) + "\",\"iconFlag\":\"" + file.get("iconFlag") + "\",\"createDate\":\""
						+ file.get("createDate") + "\",\"baseContent\":\"" + quote(file.get("baseContent")) + "\"}]");
			}
			return envelope("1", "", "{\"hashmap\":{" + files + "}}");
		}
		case "createMyTrackMyInter": {
			if (byId(p.get("userId")) == null || p.getOrDefault("fileName", "").isEmpty()) {
				return envelope("0", "\u521b\u5efa\u5931\u8d25", "{}");
			}
			Map<String, String> file = new HashMap<>();
			file.put("fileCode", String.valueOf(ids.getAndIncrement()));
			file.put("fileName", p.get("fileName"));
			file.put("baseContent", p.getOrDefault("baseContent", ""));
			file.put("createDate", LocalDate.now().toString());
			// the folder's picture, rd_<iconFlag>_0 or _1 of the app's drawables
			file.put("iconFlag", String.valueOf(trackFiles(p.get("userId")).size() % 14 + 1));
			trackFiles(p.get("userId")).add(file);
			// the folders, the new one first, which the picker shows and preselects
			StringBuilder files = new StringBuilder();
			for (Map<String, String> kept : trackFiles(p.get("userId"))) {
				files.insert(kept == file ? 0 : files.length(), "{\"fileCode\":\"" + kept.get("fileCode") + "\",\"fileName\":\""
						+ quote(kept.get("fileName")) + "\",\"baseContent\":\"" + quote(kept.get("baseContent")) + "\"},");
			}
			return envelope("1", "\u521b\u5efa\u6210\u529f", "{\"myFile\":[" + files.substring(0, files.length() - 1) + "]}");
		}
		case "deleteMyFileMyInter":
			// The app's delete callback takes code 0 for success.
			return trackFiles(p.get("userId")).removeIf(file -> file.get("fileCode").equals(p.get("fileCode")))
					? envelope("0", "\u5220\u9664\u6210\u529f", "{}") : envelope("1", "\u5220\u9664\u5931\u8d25", "{}");
		// profession data files' contents, US stocks' watch list, followed industries and policies
		case "myTrackListMyInter": {
			StringBuilder files = new StringBuilder();
			for (Map<String, String> file : trackFiles(p.get("userId"))) {
				files.append(files.length() == 0 ? "" : ",").append("{\"fileCode\":\"" + file.get("fileCode") + "\",\"fileName\":\""
						+ quote(file.get("fileName")) + "\"}");
			}
			return envelope("1", "", "{\"myFileList\":[" + files + "]}");
		}
		case "updateFileNameMyInter": {
			Map<String, String> file = trackFile(p.get("userId"), p.get("fileCode"));
			if (file == null || p.getOrDefault("fileName", "").isBlank()) {
				return envelope("0", "\u4fee\u6539\u5931\u8d25", "{}");
			}
			file.put("fileName", p.get("fileName"));
			file.put("baseContent", p.getOrDefault("baseContent", ""));
			return envelope("1", "\u4fee\u6539\u6210\u529f", "{}");
		}
		case "myTrackInferMyInter": {
			StringBuilder items = new StringBuilder();
			int i = 0;
			List<Map<String, String>> saved = new ArrayList<>(trackItems(p.get("fileCode")));
			for (Map<String, String> content : trackContents.getOrDefault(String.valueOf(p.get("fileCode")), new CopyOnWriteArrayList<>())) {
				Map<String, String> item = new LinkedHashMap<>(content);
				item.put("name", content.get("title"));
				// a link's address and a picture's path are what its card shows
				if ("3".equals(content.get("typeFlag")) || content.containsKey("url")) {
					item.put("summary", content.getOrDefault("url", content.get("content")));
				}
				saved.add(item);
			}
			for (Map<String, String> item : saved) {
				items.append(i == 0 ? "" : ",").append("\"hashmap" + i++ + "\":{");
				for (Map.Entry<String, String> field : item.entrySet()) {
					items.append("\"" + field.getKey() + "\":\"" + quote(field.getValue()) + "\",");
				}
				items.append("\"hashmap\":" + chartData(item) + "}");
			}
			return trackFile(p.get("userId"), p.get("fileCode")) == null ? envelope("0", "\u6587\u4ef6\u4e0d\u5b58\u5728", "{}")
					: envelope("1", "", "{" + items + "}");
		}
		case "saveIndexMyInter":
		case "addNoteMyInter":
		case "addChartMyInter": {
			if (trackFile(p.get("userId"), p.get("fileCode")) == null) {
				return envelope("1", "\u6587\u4ef6\u4e0d\u5b58\u5728", "{}");
			}
			if (name.equals("addNoteMyInter")) {
				if (p.getOrDefault("content", "").isBlank()) {
					return envelope("1", "\u8bf7\u8f93\u5165\u7b14\u8bb0\u5185\u5bb9", "{}");
				}
				addTrackItem(p.get("fileCode"), "2", "", "", "\u7b14\u8bb0", p.get("content"));
				return envelope("0", "\u4fdd\u5b58\u6210\u529f", "{}");
			}
			if (name.equals("addChartMyInter")) {
				addTrackItem(p.get("fileCode"), p.getOrDefault("typeFlag", ""), p.getOrDefault("code", ""), p.getOrDefault("orgid", ""),
						p.getOrDefault("name", ""), p.getOrDefault("moduleKey", ""));
				// the chart's module, by which its data is answered with it
				List<Map<String, String>> items = trackItems(p.get("fileCode"));
				items.get(items.size() - 1).put("moduleFlag", p.getOrDefault("moduleFlag", ""));
				items.get(items.size() - 1).put("moduleKey", p.getOrDefault("moduleKey", ""));
				return envelope("0", "\u4fdd\u5b58\u6210\u529f", "{}");
			}
			// The indices chosen from data/indexListInterMyInter.json's item of this code, by their ids.
			String indices = select("indexListInterMyInter.json", p);
			for (String id : p.getOrDefault("dataStr", "").split(",")) {
				int at = indices.indexOf("\"id\":\"" + id + "\"");
				if (id.isEmpty() || at < 0) {
					return envelope("1", "\u6307\u6807\u4e0d\u5b58\u5728", "{}");
				}
				int key = indices.indexOf("\"moduleKeyName\":\"", at) + 17;
				addTrackItem(p.get("fileCode"), p.getOrDefault("typeFlag", ""), p.getOrDefault("code", ""), p.getOrDefault("orgid", ""),
						indices.substring(key, indices.indexOf('"', key)), p.getOrDefault("name", ""));
				// the index's series, which its card draws as the industry's history card does
				List<Map<String, String>> items = trackItems(p.get("fileCode"));
				items.get(items.size() - 1).put("moduleKey", "history");
				items.get(items.size() - 1).put("indexId", id);
			}
			return envelope("0", "\u4fdd\u5b58\u6210\u529f", "{}");
		}
		case "deleteMyTrackByIdMyInter": {
			if (trackFile(p.get("userId"), p.get("fileCode")) == null) {
				return envelope("1", "\u5220\u9664\u5931\u8d25", "{}");
			}
			List<String> ids = List.of(p.getOrDefault("dataStr", "").split(","));
			trackItems(p.get("fileCode")).removeIf(item -> "true".equals(p.get("deleteAll")) || ids.contains(item.get("id")));
			trackContents.getOrDefault(String.valueOf(p.get("fileCode")), new CopyOnWriteArrayList<>())
					.removeIf(item -> "true".equals(p.get("deleteAll")) || ids.contains(item.get("id")));
			return envelope("0", "\u5220\u9664\u6210\u529f", "{}");
		}
		case "listUsStockInter": {
			// data/listUsStockInter.gz.json's item of this code, "valid" saying whether it is on the user's watch list.
			String item = select(name + ".gz.json", p);
			return envelope("1", "", "{\"data\":" + gzip(item.replace("\"valid\":\"1\"",
					"\"valid\":\"" + (followed("UsStock", p.get("userId")).contains(p.get("code")) ? "1" : "0") + "\"")) + "}");
		}
		case "addMyUsStockUsStockInter":
		case "cancelMyUsStockUsStockInter": {
			if (byId(p.get("userId")) == null || usStockName(p.get("code")) == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{\"result\":\"0\"}");
			}
			List<String> list = followed("UsStock", p.get("userId"));
			boolean changed = name.startsWith("add") ? !list.contains(p.get("code")) && list.add(p.get("code")) : list.remove(p.get("code"));
			return changed ? envelope("1", "\u64cd\u4f5c\u6210\u529f", "{\"result\":\"1\"}")
					: envelope("1", name.startsWith("add") ? "\u5df2\u5728\u81ea\u9009\u4e2d" : "\u4e0d\u5728\u81ea\u9009\u4e2d",
							"{\"result\":\"0\"}");
		}
		case "selectMyTradeListTradeInter": {
			// The industries that the user follows, named as data/selectTradeTradeInter.json (or tradeMoreIndexInter.json) names them.
			String trades = read("selectTradeTradeInter.json") + read("tradeMoreIndexInter.json");
			StringBuilder rows = new StringBuilder();
			for (String logoId : followed(name, p.get("userId"))) {
				int at = trades.indexOf("\"logoId\":\"" + logoId + "\"");
				if (at >= 0) {
					String flag = trades.substring(0, trades.indexOf('}', at)).replaceAll("(?s).*\"logoFlag\":\"([^\"]*)\".*", "$1");
					rows.append(rows.length() == 0 ? "" : ",").append("{\"logoName\":\"" + trades.substring(trades.lastIndexOf('{', at), trades.indexOf('}', at)).replaceAll(
							"(?s)^.*?\"(?:twoLogoName|logoName)\":\"([^\"]*)\".*", "$1") + "\",\"logoId\":\"" + logoId
							+ "\",\"valid\":\"1\",\"logoFlag\":\"" + flag + "\"}");
				}
			}
			return envelope("1", "", "{\"myTradeList\":[" + rows + "]}");
		}
		// the watch list's order and edits, its news and notices, the followed funds, trades and concepts, the diagnosis's tries
		case "myStockOrderListMyInter":
		case "myFundOrderListMyInter":
		case "myTradeOrderListMyInter":
		case "myConceptOrderListMyInter": {
			if (byId(p.get("userId")) == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
			}
			List<String> order = new ArrayList<>(List.of(p.getOrDefault("codeStr", "").split(",")));
			// The edit screen sends the stocks, funds and concepts from the last row to the first, the trades from the first.
			if (!name.startsWith("myTrade")) {
				Collections.reverse(order);
			}
			List<String> list = followed(name, p.get("userId"));
			synchronized (list) {
				List<String> ordered = new ArrayList<>();
				for (String code : order) {
					if (list.contains(code) && !ordered.contains(code)) {
						ordered.add(code);
					}
				}
				for (String code : list) {
					if (!ordered.contains(code)) {
						ordered.add(code);
					}
				}
				list.clear();
				list.addAll(ordered);
			}
			return envelope("1", "\u4fdd\u5b58\u6210\u529f", "{}");
		}
		case "batchCancelMyStockMyInter":
		case "batchCancelMyFundMyInter":
		case "batchCancelMyTradeMyInter":
		case "batchCancelMyConceptMyInter":
		case "cancelMyFundMyInter":
			if (byId(p.get("userId")) == null
					|| !followed(name, p.get("userId")).removeAll(List.of(p.getOrDefault("codeStr", p.getOrDefault("code", "")).split(",")))) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{\"result\":\"0\"}");
			}
			return envelope("1", "\u64cd\u4f5c\u6210\u529f", "{\"result\":\"1\"}");
		case "refreshMyStockMyInter":
		case "topMyFundMyInter": {
			// Puts the stock or fund at the top of the list.
			List<String> list = followed(name, p.get("userId"));
			synchronized (list) {
				if (!list.remove(p.get("code"))) {
					return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
				}
				list.add(0, p.get("code"));
			}
			return envelope("1", "\u64cd\u4f5c\u6210\u529f", "{}");
		}
		case "addMyFundMyInter": {
			// data/myFundInfoMyInter.json: the funds that can be followed, keyed by code.
			if (byId(p.get("userId")) == null || member(read("myFundInfoMyInter.json"), String.valueOf(p.get("code"))) == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{\"result\":\"0\"}");
			}
			CopyOnWriteArrayList<String> list = (CopyOnWriteArrayList<String>) followed(name, p.get("userId"));
			return list.addIfAbsent(p.get("code")) ? envelope("1", "\u64cd\u4f5c\u6210\u529f", "{\"result\":\"1\"}")
					: envelope("1", "\u5df2\u5728\u81ea\u9009\u4e2d", "{\"result\":\"0\"}");
		}
		case "myFundInfoMyInter": {
			StringBuilder funds = new StringBuilder();
			for (String code : followed(name, p.get("userId"))) {
				funds.append(funds.length() == 0 ? "" : ",").append(select(name + ".json", Map.of("code", code)));
			}
			return envelope("1", "", "{\"myFundList\":[" + funds + "]}");
		}
		// the watch list's fund tab and the fund pages' follow buttons
		case "myFundListMyInter": {
			// data/myFundListMyInter.json: the table's header and a row a fund; the funds that the user follows, in their order.
			StringBuilder rows = new StringBuilder();
			for (String code : followed(name, p.get("userId"))) {
				rows.append(',').append(select(name + ".json", Map.of("code", code)));
			}
			return envelope("1", "", "{\"data\":" + gzip("{\"companyList\":[" + (rows.length() == 0 ? "" : member(read(name + ".json"), "header") + rows)
					+ "]}") + "}");
		}
		case "fundIncomeFundInter":
		case "nonMonetaryIncomeFundInter":
			// data/<endpoint>.gz.json, "valid" telling whether the user follows the fund (its page offers to follow it when not)
			return envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", p).replace("\"valid\":\"1\"",
					"\"valid\":\"" + (followed(name, p.get("userId")).contains(p.get("code")) ? "1" : "0") + "\"")) + "}");
		case "myNewsNewsInter": {
			// data/myNewsNewsInter.json: each stock's news, notices and reports; the watch list's, in its order.
			Map<String, StringBuilder> sections = new LinkedHashMap<>();
			for (String section : new String[] { "newsList", "placardList", "reportList" }) {
				sections.put(section, new StringBuilder());
				for (String code : watchList(p.get("userId"))) {
					String items = member(select(name + ".json", Map.of("code", code)), section);
					if (items != null && items.length() > 2) {
						sections.get(section).append(sections.get(section).length() == 0 ? "" : ",").append(items, 1, items.length() - 1);
					}
				}
			}
			return envelope("1", "", "{\"newsList\":[" + sections.get("newsList") + "],\"us_news_list\":[" + usStockNews(p.get("userId"))
					+ "],\"us_placard_list\":[" + usStockNotices(p.get("userId")) + "],\"placardList\":[" + sections.get("placardList")
					+ "],\"reportList\":[" + sections.get("reportList") + "]}");
		}
		case "chatlog": {
			// a message sent to a room (its JSON body, in base64), as the chat server hands it on (stubs/prosody/mod_chatlog.lua)
			String sent = new String(Base64.getDecoder().decode(p.getOrDefault("body", "")), StandardCharsets.UTF_8).trim();
			if (sent.startsWith("{")) {
				chatLogs.computeIfAbsent(String.valueOf(p.get("roomName")), room -> new CopyOnWriteArrayList<>()).add(new String[] {
						String.valueOf(System.currentTimeMillis()), sent.replaceFirst("\\{", "{\"creationDate\":\""
								+ java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16) + "\",") });
			}
			return "";
		}
		case "getChatLogByRoomName": {
			// a room's log, data/getChatLogByRoomName.json's messages and then those sent to the room, 20 a page (num):
			// the newest page oldest first, the older ones newest first, as the rooms read them. A message enters it
			// CHAT_LOG_DELAY ms after it was sent, so the sender's list, which the app reloads from the log at once after a
			// send and to which the room hands the message back, holds it once.
			List<String> log = new ArrayList<>();
			String rows = member(member(select(name + ".json", Map.of("roomName", p.getOrDefault("roomName", ""), "num", "1")), "data"), "forumList");
			for (int i = rows.indexOf('{'); i >= 0; i = rows.indexOf('{', end(rows, i))) {
				log.add(rows.substring(i, end(rows, i)));
			}
			for (String[] kept : chatLogs.getOrDefault(String.valueOf(p.get("roomName")), new CopyOnWriteArrayList<>())) {
				if (System.currentTimeMillis() - Long.parseLong(kept[0]) >= CHAT_LOG_DELAY) {
					log.add(kept[1]);
				}
			}
			int page = p.getOrDefault("num", "1").matches("[1-9][0-9]*") ? Integer.parseInt(p.get("num")) : 1;
			List<String> rowsOfPage = new ArrayList<>(log.subList(Math.max(0, log.size() - 20 * page), Math.max(0, log.size() - 20 * (page - 1))));
			if (page > 1) {
				Collections.reverse(rowsOfPage);
			}
			return envelope("1", "", "{\"forumList\":[" + String.join(",", rowsOfPage) + "]}");
		}
		case "usStockPlacardListUsStockInter":
			// a US stock's notices; without a code (自选's 更多), those of the user's US stocks
			return p.containsKey("code") ? select(name + ".json", p)
					: "{\"response_content\":{\"cookie\":\"end\",\"announcement_list\":[" + usStockNotices(p.get("userId")) + "]}}";
		case "stockPlacardListNewsInter": {
			// The watch list's notices, newest first, ten a page; the cookie is where the next page starts.
			List<String> notices = new ArrayList<>();
			for (String code : watchList(p.get("userId"))) {
				String items = member(select("myNewsNewsInter.json", Map.of("code", code)), "placardList");
				for (int i = items == null ? -1 : items.indexOf('{'); i >= 0; i = items.indexOf('{', end(items, i))) {
					notices.add(items.substring(i, end(items, i)));
				}
			}
			notices.sort(Comparator.comparing((String notice) -> member(notice, "ggsj")).reversed());
			int from = p.getOrDefault("cookie", "").matches("[0-9]+") ? Integer.parseInt(p.get("cookie")) : 0;
			List<String> page = notices.subList(Math.min(from, notices.size()), Math.min(from + 10, notices.size()));
			return envelope("1", "", "{}").replace("\"data\":{}", "\"response_content\":{\"cookie\":\""
					+ (from + 10 < notices.size() ? String.valueOf(from + 10) : "") + "\",\"updateTotal\":\"\",\"gg_list\":["
					+ String.join(",", page) + "]}");
		}
		case "userMoreUsStockNewsListUsStockInter":
			// data/userMoreUsStockNewsListUsStockInter.json: each US stock's news; the user's US stocks'.
			return envelope("1", "", "{}").replace("\"data\":{}", "\"response_content\":{\"cookie\":\"\",\"news_list\":["
					+ usStockNews(p.get("userId")) + "]}");
		case "conclusionThreeInter": {
			int left = diagnosesLeft(p.get("userId"));
			return envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", Map.of("have_zg_chance", left > 0 ? "1" : "0"))
					.replace("{left}", String.valueOf(left))) + "}");
		}
		case "stockConclusionThreeInter": {
			// data/stockConclusionThreeInter.gz.json: each stock's diagnosis; each one uses a try of the month.
			String payload = "{\"have_zg_chance\":\"0\"}";
			synchronized (diagnoses) {
				if (diagnosesLeft(p.get("userId")) > 0) {
					payload = select(name + ".gz.json", p);
					if (stock(String.valueOf(p.get("code"))) != null) {
						diagnoses.merge(p.get("userId") + "/" + YearMonth.now(), 1, Integer::sum);
					}
				}
			}
			return envelope("1", "", "{\"data\":" + gzip(payload) + "}");
		}
		// the room man's space and mock trading (orders kept per user; prices from data/stocks.tsv)
		case "queryAStockFourInter": {
			String text = String.valueOf(p.getOrDefault("data", "")).trim();
			StringBuilder rows = new StringBuilder();
			String[] lines = read("stocks.tsv").split("\n");
			for (int i = 1; i < lines.length && !text.isEmpty(); i++) {
				String[] stock = lines[i].split("\t");
				if (stock[0].contains(text) || stock[1].contains(text)) {
					rows.append(rows.length() == 0 ? "" : ",").append("{\"stockCode\":\"" + stock[0] + "\",\"company\":\"" + stock[1] + "\"}");
				}
			}
			return envelope("1", "", "{\"data\":" + gzip("{\"data_list\":[" + rows + "]}") + "}");
		}
		case "imitateAssetInfoFourInter": {
			double capital = mockCapital(p.get("userId")), cash = mockCash(p.get("userId"));
			return envelope("1", "", "{\"data\":" + gzip("{\"data_list\":" + mockHoldings(p.get("userId"))
					+ ",\"data\":{\"total_cash\":\"" + money(cash + capital) + "\",\"profit_loss\":\"" + money(cash + capital - MOCK_CASH)
					+ "\",\"total_capital\":\"" + money(capital) + "\",\"cash_avail\":\"" + money(cash) + "\"}}") + "}");
		}
		case "imitateAssetStockListFourInter":
			return envelope("1", "", "{\"data\":" + gzip("{\"stock_list\":" + mockHoldings(p.get("userId")) + ",\"data_list\":"
					+ mockQuote(p.get("stockCode")) + "}") + "}");
		case "clickBuyStockFourInter":
		case "clickSellStockFourInter": {
			String[] stock = stock(String.valueOf(p.get("stockCode")));
			if (stock == null) {
				return envelope("0", "\u8bc1\u5238\u4ee3\u7801\u4e0d\u5b58\u5728", "{}");
			}
			long amount = name.startsWith("clickBuy") ? mockBuyable(p.get("userId"), Double.parseDouble(stock[3]))
					: mockHeld(p.get("userId"), stock[0]);
			return envelope("1", "", "{\"data\":" + gzip("{\"amount\":\"" + amount + "\",\"data_list\":" + mockQuote(stock[0]) + "}") + "}");
		}
		case "canBuyAmountFourInter":
			return envelope("1", "", "{\"data\":" + gzip("{\"amount\":\"" + mockBuyable(p.get("userId"),
					Double.parseDouble(p.getOrDefault("price", "0").matches("\\d+(\\.\\d+)?") ? p.get("price") : "0")) + "\"}") + "}");
		case "tradeStockFourInter": {
			String[] stock = stock(String.valueOf(p.get("stockCode")));
			String price = p.getOrDefault("price", ""), amountText = p.getOrDefault("amount", "");
			if (byId(p.get("userId")) == null || stock == null || !price.matches("\\d+(\\.\\d+)?") || !amountText.matches("\\d{1,9}")) {
				return envelope("0", "\u59d4\u6258\u5931\u8d25", "{}");
			}
			long amount = Long.parseLong(amountText);
			double preClose = Double.parseDouble(stock[3]) - Double.parseDouble(stock[5]);
			boolean buy = "4".equals(p.get("type"));
			if (Double.parseDouble(price) > Math.round(preClose * 110) / 100.0 || Double.parseDouble(price) < Math.round(preClose * 90) / 100.0) {
				return envelope("0", "\u59d4\u6258\u4ef7\u683c\u8d85\u51fa\u6da8\u8dcc\u505c\u8303\u56f4", "{}");
			}
			if (buy && (amount == 0 || amount % 100 != 0)) {
				return envelope("0", "\u4e70\u5165\u6570\u91cf\u987b\u4e3a100\u80a1\u7684\u6574\u6570\u500d", "{}");
			}
			if (buy ? amount > mockBuyable(p.get("userId"), Double.parseDouble(price)) : amount == 0 || amount > mockHeld(p.get("userId"), stock[0])) {
				return envelope("0", buy ? "\u53ef\u7528\u8d44\u91d1\u4e0d\u8db3" : "\u53ef\u5356\u6570\u91cf\u4e0d\u8db3", "{}");
			}
			Map<String, String> order = new HashMap<>();
			order.put("id", String.valueOf(ids.getAndIncrement()));
			order.put("code", stock[0]);
			order.put("type", buy ? "4" : "3");
			order.put("price", price);
			order.put("amount", amountText);
			order.put("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			order.put("status", "2");
			mockOrders(p.get("userId")).add(order);
			return envelope("1", "\u59d4\u6258\u6210\u529f", "{}");
		}
		case "cancelOrderFourInter":
			for (Map<String, String> order : mockLive(p.get("userId"))) {
				if (order.get("id").equals(p.get("commission_id"))) {
					order.put("status", "5");
					return envelope("1", "\u64a4\u5355\u6210\u529f", "{}");
				}
			}
			return envelope("0", "\u64a4\u5355\u5931\u8d25", "{}");
		case "notTradedOrderFourInter":
		case "todayEntrustOrderFourInter":
		case "historyEntrustOrderFourInter":
		case "todayTradeSuccessOrderFourInter":
		case "historyTradeSuccessOrderFourInter":
		case "imitateStockTradeLogInfoFourInter": {
			// An order is traded at once and keeps its effect until it is cancelled, on its day.
			StringBuilder rows = new StringBuilder();
			String userId = p.getOrDefault("userId", p.get("bloggerId"));
			for (Map<String, String> order : name.contains("Entrust") || name.startsWith("imitate") ? mockOrders(userId) : mockLive(userId)) {
				String day = order.get("time").substring(0, 10);
				if (name.startsWith("imitate") ? false : name.startsWith("history") ? day.compareTo(p.getOrDefault("beginDate", "")) < 0
						|| (!p.getOrDefault("endDate", "").isEmpty() && day.compareTo(p.get("endDate")) > 0)
						: !day.equals(LocalDate.now().toString())) {
					continue;
				}
				String[] stock = stock(order.get("code"));
				double turnover = Double.parseDouble(order.get("price")) * Long.parseLong(order.get("amount"));
				rows.append(rows.length() == 0 ? "" : ",").append(name.contains("TradeSuccess")
						? "{\"st_code\":\"" + stock[0] + "\",\"st_name\":\"" + stock[1] + "\",\"price\":\"" + order.get("price")
								+ "\",\"trade_time\":\"" + order.get("time") + "\",\"direction\":\"" + ("4".equals(order.get("type")) ? "1" : "-1")
								+ "\",\"amount\":\"" + order.get("amount") + "\",\"userId\":\"" + userId + "\",\"orderId\":\""
								+ order.get("id") + "\",\"turnover\":\"" + money(turnover) + "\"}"
						: "{\"st_code\":\"" + stock[0] + "\",\"st_name\":\"" + stock[1] + "\",\"commission_price\":\"" + order.get("price")
								+ "\",\"c_time\":\"" + order.get("time") + "\",\"status\":\"" + order.get("status") + "\",\"trading_amount\":\""
								+ order.get("amount") + "\",\"avg_cost\":\"" + order.get("price") + "\",\"userId\":\"" + userId
								+ "\",\"commission_amount\":\"" + order.get("amount") + "\",\"commission_id\":\"" + order.get("id")
								+ "\",\"type\":\"" + order.get("type") + "\"}");
			}
			return envelope("1", "", "{\"data\":" + gzip("{\"cookie\":\"\",\"data_list\":[" + rows + "]}") + "}");
		}
		case "bloggerStockListFourInter":
			return answer("myAllStockMyInter", Map.of("userId", p.getOrDefault("bloggerId", "")));
		case "topMyStockMyInter": {
			List<String> list = watchLists.get(String.valueOf(p.get("userId")));
			if (list == null || !list.remove(p.get("code"))) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
			}
			list.add(0, p.get("code"));
			return envelope("1", "\u7f6e\u9876\u6210\u529f", "{}");
		}
		case "imitateIncomeLogInfoFourInter":
		case "refreshRateFourInter": {
			// The rate of return of the blogger's assets, today's the whole of it.
			String id = p.get("bloggerId");
			double rate = (mockCash(id) + mockCapital(id) - MOCK_CASH) / MOCK_CASH;
			String rates = "\"total_rate_of_return\":\"" + money(rate * 100) + "%\",\"daily_rate_of_return\":\"" + money(rate * 100) + "%\"";
			String day = String.format(java.util.Locale.ROOT, "{\"total_rate_of_return\":\"%.4f\",\"daily_rate_of_return\":\"%.4f\",\"c_date\":\"%s\"}",
					rate, rate, LocalDate.now());
			String bounds = String.format(java.util.Locale.ROOT, "%.4f", Math.max(Math.abs(rate), 0.01));
			// the industries and concepts that the blogger follows, as his watch list lists them
			String follows = ",\"trade_list_map\":{\"source\":\"\",\"trade_list\":" + member(member(answer("selectMyTradeListTradeInter",
					Map.of("userId", String.valueOf(id))), "data"), "myTradeList") + "},\"concept_list_map\":{\"source\":\"\",\"concept_list\":"
					+ member(member(answer("selectMyConceptListTradeInter", Map.of("userId", String.valueOf(id))), "data"), "myConceptList")
							.replace("\"concept\":", "\"type\":") + "}";
			// the income card's module, as the room man's income record reads it
			return withMsg("{\"moduleFlag\":\"1\",\"typeFlag\":\"11\"}", envelope("1", "", "{\"data\":" + gzip("{" + rates + (name.startsWith("refresh") ? "}"
					: ",\"data_list_map\":{\"total_rate_max_value\":\"" + bounds + "\",\"total_rate_min_value\":\"-" + bounds
							+ "\",\"daily_rate_max_value\":\"" + bounds + "\",\"daily_rate_min_value\":\"-" + bounds
							+ "\",\"source\":\"\",\"iconFlag\":\"0\",\"moduleKey\":\"\",\"helpUrl\":\"income.html\",\"data_list\":[" + day
							+ "]},\"data_list\":" + mockHoldings(id) + follows + "}")) + "}"));
		}
		case "viewBloggerAssetFourInter": {
			// Only the room man sees his assets: a purchase of the right answers unpaid.
			java.util.regex.Matcher room = java.util.regex.Pattern.compile("\"roomID\":\"" + java.util.regex.Pattern.quote(
					String.valueOf(p.get("roomId"))) + "\"[^}]*\"username\":\"([^\"]*)\"").matcher(read("getAllMucRoom.json"));
			boolean own = room.find() && room.group(1).equals(p.get("userId"));
			return envelope("1", "", "{\"data\":" + gzip("{\"have_view_blogger_asset_auth\":\"" + (own ? "1" : "0")
					+ "\",\"content\":\"\u67e5\u770b\u623f\u4e3b\u7a7a\u95f4\",\"content_1\":\"\uff08\u4e00\u4e2a\u6708\uff09\","
					+ "\"content_2\":\"\u9700\u652f\u4ed8100\u91d1\u5e01\",\"syceeNumber\":\"100\"}") + "}");
		}
		case "buyBloggerAssetAuthFourInter":
			return envelope("1", "\u672a\u652f\u4ed8\uff0c\u8d2d\u4e70\u5931\u8d25", "{\"data\":" + gzip("{\"buy_status\":\"0\"}") + "}");
		case "postContentInterViewInter": {
			if (byId(p.get("userId")) == null || p.getOrDefault("content", "").isBlank()) {
				return envelope("0", "\u53d1\u5e03\u5931\u8d25", "{}");
			}
			Map<String, String> post = new HashMap<>(p);
			post.put("id", String.valueOf(ids.getAndIncrement()));
			// pic1..pic4, JPEG in base64: kept and served under the app's base URL, listed with their sizes
			StringBuilder pics = new StringBuilder();
			for (int i = 1; i <= 4; i++) {
				if (!p.getOrDefault("pic" + i, "").isEmpty()) {
					byte[] picture = Base64.getMimeDecoder().decode(post.remove("pic" + i));
					java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
					if (image == null) {
						return envelope("0", "\u53d1\u5e03\u5931\u8d25", "{}");
					}
					String url = "pic/view" + post.get("id") + "_" + i + ".jpg";
					keptPictures.put("/app/" + url, picture);
					pics.append(pics.length() == 0 ? "" : ",").append("{\"url\":\"" + url + "\",\"width\":\"" + image.getWidth()
							+ "\",\"height\":\"" + image.getHeight() + "\"}");
				}
			}
			post.put("viewPicList", "[" + pics + "]");
			post.put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
			replayPosts.computeIfAbsent(p.get("userId"), id -> new CopyOnWriteArrayList<>()).add(0, post);
			return envelope("1", "\u53d1\u5e03\u6210\u529f", "{}");
		}
		case "contentListViewInter": {
			// The room man's posts, ten a page, first.
			List<Map<String, String>> posts = replayPosts.getOrDefault(String.valueOf(p.get("userId")), new CopyOnWriteArrayList<>());
			int page = p.getOrDefault("pageNum", "1").matches("\\d+") ? Integer.parseInt(p.get("pageNum")) : 1;
			StringBuilder rows = new StringBuilder();
			for (Map<String, String> post : posts.subList(Math.min(posts.size(), (page - 1) * 10), Math.min(posts.size(), page * 10))) {
				User user = byId(post.get("userId"));
				rows.append(rows.length() == 0 ? "" : ",").append("{\"title\":\"" + quote(post.get("title")) + "\",\"baseTitle\":\""
						+ quote(post.get("baseTitle")) + "\",\"content\":\"" + quote(post.get("content")) + "\",\"contentId\":\""
						+ post.get("id") + "\",\"nickname\":\"" + quote(user.nickname()) + "\",\"clickCount\":\"0\",\"commentCount\":\"0\","
						+ "\"createTime\":\"" + post.get("time") + "\",\"viewPicList\":" + post.get("viewPicList") + ",\"headPic\":\"" + user.headPic() + "\",\"profession\":\""
						+ user.profession() + "\",\"userId\":\"" + user.id() + "\",\"officialFlag\":\"\",\"goodTotal\":\"0\",\"goodFlag\":\"0\","
						+ "\"baseContent\":\"" + quote(post.get("baseContent")) + "\",\"baseNickname\":\"\",\"readFlag\":\"1\"}");
			}
			// then the views of data/contentListViewInter.json
			return viewList(name, p).replaceFirst("\"myViewList\":\\[", "\"myViewList\":[" + rows + (rows.length() == 0 ? "" : ","))
					.replaceAll(",\\s*\\]", "]");
		}
		// group chat: voice files and pictures, points, sign-in and crowns
		case "voiceUpload": {
			byte[] voice = Base64.getMimeDecoder().decode(String.valueOf(p.get("voice")));
			if (voice.length == 0) {
				return envelope("0", "\u4e0a\u4f20\u5931\u8d25", "{}");
			}
			String url = "voice/" + p.getOrDefault("savePath", "") + "/" + ids.getAndIncrement() + ".spx";
			chatFiles.put("/im/" + url, voice);
			return envelope("1", "", "{\"voiceUrl\":\"" + url + "\",\"width\":\"\"}");
		}
		case "fileUpload": {
			// A picture sent to a room (SNSGroupChatingActivity.postPic): kept, and answered with its
			// address (no picture extension, so that it isn't taken for the blank picture) and size.
			byte[] picture = Base64.getMimeDecoder().decode(String.valueOf(p.get("pic1")));
			java.awt.image.BufferedImage image = picture.length == 0 ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
			if (image == null) {
				return envelope("0", "\u4e0a\u4f20\u5931\u8d25", "{}");
			}
			String url = "upload/" + p.getOrDefault("savePath", "") + "/" + ids.getAndIncrement();
			chatFiles.put("/im/" + url, picture);
			return envelope("1", "", "{\"picUrl\":\"" + url + "\",\"width\":\"" + image.getWidth() + "\",\"height\":\"" + image.getHeight() + "\"}");
		}
		case "getRoomIntegralList": {
			// data/getRoomIntegralList.json (keyed by room) with this user's score, sign-in and crown.
			String key = p.get("userId") + "/" + p.get("roomId");
			String room = select(name + ".json", p);
			return envelope("1", "", room.replace("\"userScore\":\"0\"", "\"userScore\":\"" + roomScores.getOrDefault(key, 0) + "\"")
					.replace("\"valid\":\"0\"", "\"valid\":\"" + (roomSignIns.contains(key + "/" + LocalDate.now()) ? "1" : "0") + "\"")
					.replace("\"userCurrCH\":\"\"", "\"userCurrCH\":\"" + roomCrowns.getOrDefault(key, "") + "\""));
		}
		case "getRoomScore": {
			String key = p.get("userId") + "/" + p.get("roomId");
			if (byId(p.get("userId")) == null || !roomSignIns.add(key + "/" + LocalDate.now())) {
				return envelope("0", "\u4eca\u5929\u5df2\u7b7e\u5230", "{\"code\":\"0\"}");
			}
			roomScores.merge(key, 10, Integer::sum);
			return envelope("1", "\u7b7e\u5230\u6210\u529f", "{\"code\":\"1\"}");
		}
		case "updateUserCrownHead": {
			User user = users.get(String.valueOf(p.get("toJid")).replace("*", "@"));
			if (user == null || !select("getRoomIntegralList.json", p).contains("\"crownHeadId\":\"" + p.get("crownHeadId") + "\"")) {
				return envelope("0", "\u66f4\u6362\u5931\u8d25", "{}");
			}
			roomCrowns.put(user.id() + "/" + p.get("roomId"), p.get("crownHeadId"));
			return envelope("1", "\u66f4\u6362\u6210\u529f", "{}");
		}
		// questions to a room's host and their answers
		case "syceeSelectListFourInter":
			return envelope("1", "", "{\"data\":" + gzip("{\"spendScore\":\"10\",\"data_list\":[\"5\",\"10\",\"20\",\"50\"]}") + "}");
		case "askInterFourInter": {
			User user = byId(p.get("askerId"));
			if (user == null || p.getOrDefault("content", "").isBlank()) {
				return envelope("0", "\u63d0\u95ee\u5931\u8d25", "{}");
			}
			Map<String, String> ask = new ConcurrentHashMap<>();
			ask.put("askId", String.valueOf(ids.getAndIncrement()));
			ask.put("askerId", user.id());
			ask.put("userId", user.id());
			ask.put("asknickname", user.nickname());
			ask.put("askPic", user.headPic());
			ask.put("answererId", p.getOrDefault("answererId", ""));
			ask.put("ask", p.get("content"));
			ask.put("baseAsk", p.getOrDefault("baseContent", ""));
			ask.put("askTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
			ask.put("syceeNumber", p.getOrDefault("goldCount", ""));
			roomAsks.computeIfAbsent(p.getOrDefault("roomId", ""), id -> new CopyOnWriteArrayList<>()).add(0, ask);
			return envelope("1", "\u63d0\u95ee\u6210\u529f", "{}");
		}
		case "answerFourInter":
			for (List<Map<String, String>> asks : roomAsks.values()) {
				for (Map<String, String> ask : asks) {
					if (ask.get("askId").equals(p.get("askId")) && !ask.containsKey("answer") && byId(p.get("answererId")) != null
							&& !p.getOrDefault("content", "").isBlank() && ask.get("answererId").equals(p.get("answererId"))) {
						ask.put("answer", p.get("content"));
						ask.put("baseAnswer", p.getOrDefault("baseContent", ""));
						ask.put("answernickname", byId(p.get("answererId")).nickname());
						ask.put("answerPic", byId(p.get("answererId")).headPic());
						ask.put("answerTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
						return envelope("1", "\u56de\u590d\u6210\u529f", "{}");
					}
				}
			}
			return envelope("0", "\u56de\u590d\u5931\u8d25", "{}");
		case "bbsListInterFourInter":
		case "askListInterFourInter":
		case "answerListFourInter": {
			// A room's questions: those asked here (askList: waiting for an answer, answerList:
			// answered), and on bbsList also data/bbsListInterFourInter.gz.json's, keyed by room.
			StringBuilder rows = new StringBuilder();
			for (Map<String, String> ask : "1".equals(p.getOrDefault("pageNum", "1")) ? roomAsks.getOrDefault(p.get("roomId"), new CopyOnWriteArrayList<>()) : List.<Map<String, String>>of()) {
				if (name.startsWith("bbs") || name.startsWith("answer") == ask.containsKey("answer")) {
					StringBuilder row = new StringBuilder();
					for (Map.Entry<String, String> field : ask.entrySet()) {
						row.append(row.length() == 0 ? "{" : ",").append("\"" + field.getKey() + "\":\"" + quote(field.getValue()) + "\"");
					}
					rows.append(row).append("},");
				}
			}
			String list = name.startsWith("bbs") ? select("bbsListInterFourInter.gz.json", p) : "{\"dataList\":[]}";
			return envelope("1", "", "{\"data\":" + gzip(list.replace("\"dataList\":[", "\"dataList\":[" + rows).replace(",]", "]")) + "}");
		}
		// tipping a room's host in sycee: sycee is bought, and purchases answer unpaid, so
		// no user holds enough
		case "officialCommentMyInter":
			return envelope("0", "\u5143\u5b9d\u4e0d\u8db3", "{}");
		// the special tab: the columns that a user follows, from data/columnListColumnInter.json
		case "myColumnlistColumnInter": {
			StringBuilder rows = new StringBuilder();
			String all = member(member(select("columnListColumnInter.json", Map.of("pageNum", p.getOrDefault("pageNum", "1"))), "data"), "columnlist");
			for (int i = all.indexOf('[') + 1, next; all.substring(i).trim().startsWith("{"); i = all.indexOf(',', next) + 1) {
				next = end(all, i);
				String column = all.substring(i, next).trim();
				if (columnFollows.getOrDefault(String.valueOf(p.get("userId")), Set.of()).contains(member(column, "columnistId").replace("\"", ""))) {
					rows.append(rows.length() == 0 ? "" : ",").append(column);
				}
				if (all.indexOf(',', next) < 0) {
					break;
				}
			}
			return envelope("1", "", "{\"data\":" + gzip("{\"myColumnlist\":[" + rows + "]}") + "}");
		}
		// new views (their comments, likes, reads and deletes), policy reminders, contents of data files
		case "contentInterViewInter": {
			String view = keptView(p.get("contentId")) != null ? keptView(p.get("contentId")) : select(name + ".json", p);
			return deletedViews.contains(String.valueOf(p.get("contentId"))) ? member(read(name + ".json"), "none")
					: viewCounts(view.replace("\"commentList\":[", "\"commentList\":[" + String.join("", viewComments(p.get("contentId"))))
							.replaceAll(",\\s*\\]", "]"), p.get("contentId"), p.get("userId"));
		}
		case "sysMessageInterMyInter":
			// a message with the comments written on it, newest first
			return select(name + ".json", p).replace("\"commentInfo\":[", "\"commentInfo\":[" + String.join("", viewComments(p.get("contentId"))))
					.replaceAll(",\\s*\\]", "]");
		case "myNewViewListMyInter":
		case "myViewListMyInter":
			return viewList(name, p);
		case "commentViewInter":
		case "updateViewGoodViewInter":
		case "contentInfoViewInter":
		case "deleteMyNewViewMyInter": {
			String view = keptView(p.get("contentId")) != null ? keptView(p.get("contentId"))
					: member(read("contentInterViewInter.json"), String.valueOf(p.get("contentId")));
			// a message (data/sysMessageInterMyInter.json) takes comments as a view does
			if (view == null && name.equals("commentViewInter")) {
				view = member(read("sysMessageInterMyInter.json"), String.valueOf(p.get("contentId")));
			}
			if (byId(p.get("userId")) == null || view == null || deletedViews.contains(p.get("contentId"))) {
				return envelope("0", "\u89c2\u70b9\u4e0d\u5b58\u5728", "{}");
			}
			if (name.equals("commentViewInter")) {
				if (String.valueOf(p.get("comment")).isBlank()) {
					return envelope("0", "\u8bc4\u8bba\u4e0d\u80fd\u4e3a\u7a7a", "{}");
				}
				viewComments(p.get("contentId")).add(0, "{\"comment\":\"" + quote(p.get("comment")) + "\",\"createTime\":\""
						+ java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ') + "\",\"headPic\":\"" + byId(p.get("userId")).headPic()
						+ "\",\"nickname\":\"" + quote(byId(p.get("userId")).nickname()) + "\",\"contentId\":\"" + p.get("contentId")
						+ "\",\"officialFlag\":\"\",\"userId\":\"" + p.get("userId") + "\",\"baseContent\":\"" + quote(p.get("baseContent"))
						+ "\",\"baseNickname\":\"\"},");
				return envelope("1", "\u8bc4\u8bba\u6210\u529f", "{}");
			}
			if (name.equals("deleteMyNewViewMyInter")) {
				if (!view.contains("\"userId\":\"" + p.get("userId") + "\"")) {
					return envelope("0", "\u53ea\u80fd\u5220\u9664\u81ea\u5df1\u7684\u89c2\u70b9", "{}");
				}
				deletedViews.add(p.get("contentId"));
				// a room's view, posted while it runs, leaves its room's list too
				replayPosts.values().forEach(posts -> posts.removeIf(post -> post.get("id").equals(p.get("contentId"))));
				return envelope("1", "\u5220\u9664\u6210\u529f", "{}");
			}
			Set<String> users = (name.equals("updateViewGoodViewInter") ? viewGoods : viewReads)
					.computeIfAbsent(p.get("contentId"), id -> ConcurrentHashMap.newKeySet());
			return users.add(p.get("userId")) || name.equals("contentInfoViewInter") ? envelope("1", "", "{}")
					: envelope("0", "\u60a8\u5df2\u7ecf\u8d5e\u8fc7\u4e86", "{}");
		}
		case "policyRemindRemindInter": {
			StringBuilder list = new StringBuilder();
			for (String line : read(name + ".json").split("\n")) {
				String id = line.replaceAll(".*?\"policyId\":\"(\\d+)\".*", "$1");
				String flag = policyReminds(p.get("userId")).get(id);
				list.append(list.length() == 0 ? "" : "\n").append(flag == null ? line : line.replaceAll("\"flag\":\"\\d\"", "\"flag\":\"" + flag + "\""));
			}
			return list.toString();
		}
		case "addPolicyRemindRemindInter":
		case "addAllPolicyRemindRemindInter": {
			String[] policies = String.valueOf(p.getOrDefault("groupId", p.get("groupIdStr"))).split(",");
			for (String policy : policies) {
				if (byId(p.get("userId")) == null || !read("policyRemindRemindInter.json").contains("\"policyId\":\"" + policy + "\"")) {
					return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
				}
			}
			for (String policy : policies) {
				policyReminds(p.get("userId")).put(policy, "0".equals(p.get("flag")) ? "0" : "1");
			}
			return envelope("1", "\u8bbe\u7f6e\u6210\u529f", "{}");
		}
		case "addMyContentMyInter": {
			// Each caller reads code 0 as added: a news or chart (typeFlag 1, 2), a link (3) or a picture (4).
			if (byId(p.get("userId")) == null || trackFiles(p.get("userId")).stream().noneMatch(file -> file.get("fileCode").equals(p.get("fileCode")))) {
				return envelope("1", "\u8bf7\u6307\u5b9a\u5206\u7ec4", "{}");
			}
			Map<String, String> content = new HashMap<>();
			for (String field : new String[] { "typeFlag", "newsId", "title", "summary", "content" }) {
				content.put(field, p.getOrDefault(field, ""));
			}
			content.put("id", String.valueOf(ids.getAndIncrement()));
			content.put("createDate", LocalDate.now().toString());
			if (!p.getOrDefault("pic", "").isEmpty()) {
				content.put("url", "pic/content" + content.get("id") + ".png");
				keptPictures.put("/app/" + content.get("url"), Base64.getMimeDecoder().decode(p.get("pic")));
			}
			trackContents.computeIfAbsent(p.get("fileCode"), code -> new CopyOnWriteArrayList<>()).add(0, content);
			return envelope("0", "\u6dfb\u52a0\u6210\u529f", "{}");
		}
		case "shareCallbackActivityInter":
			if (byId(p.get("userId")) == null) {
				return envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
			}
			shareReports.computeIfAbsent(p.get("userId"), id -> new CopyOnWriteArrayList<>()).add(p.get("contentId") + "," + p.get("shareCallbackFlag"));
			return envelope("1", "", "{}");
		case "shares":
			// GET /standin/shares?userId=...: the shares that the user's app reported (contentId,flag a line).
			return String.join("\n", shareReports.getOrDefault(String.valueOf(p.get("userId")), new CopyOnWriteArrayList<>()));
		case "access_token": {
			// WeChat's web API: a code that the WeChat SDK stand-in issued ("<openid>.<nonce>") gives a token for its user.
			if (!String.valueOf(p.get("code")).matches("[0-9a-f]+\\.[0-9a-f]+") || !"authorization_code".equals(p.get("grant_type"))) {
				return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
			}
			String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
			String openid = p.get("code").substring(0, p.get("code").indexOf('.'));
			wechatTokens.put(token, openid);
			return "{\"access_token\":\"" + token + "\",\"expires_in\":7200,\"refresh_token\":\"" + Long.toHexString(random.nextLong())
					+ "\",\"openid\":\"" + openid + "\",\"scope\":\"snsapi_userinfo\",\"unionid\":\"u_" + openid + "\"}";
		}
		case "userinfo": {
			String openid = wechatTokens.get(String.valueOf(p.get("access_token")));
			return openid == null || !openid.equals(p.get("openid")) ? "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}"
					: "{\"openid\":\"" + openid + "\",\"nickname\":\"\u5fae\u4fe1\u7528\u6237" + openid.substring(0, 4)
							+ "\",\"sex\":1,\"headimgurl\":\"http://pic.example/wx/" + openid + ".png\",\"unionid\":\"u_" + openid + "\"}";
		}
		// news, reports, notices, my news, ideas
		case "commentReportInter":
			return keepComment("report/" + p.get("newsId"), p, "commentContent", "content");
		case "commentInfoReportInter":
			return withKeptComments(select(name + ".json", p), "report/" + p.get("newsId"));
		case "selectPlacardListInfoNewsInter": {
			// data/notices.tsv: a line a notice (code, name, title, date, its PDF of data/site/notice/); the
			// typed text or the hot word picks those whose code, name or title holds it, ten a page.
			String text = p.getOrDefault("keyWords", "").isEmpty() ? p.getOrDefault("hotWords", "") : p.get("keyWords");
			int page = p.getOrDefault("cookie", "").startsWith("page") ? Integer.parseInt(p.get("cookie").substring(4)) : 1;
			List<String> found = new java.util.ArrayList<>();
			for (String line : read("notices.tsv").split("\n")) {
				String[] notice = line.split("\t");
				if (!text.isEmpty() && (notice[0] + notice[1] + notice[2]).contains(text)) {
					found.add("{\"stock_code\":\"" + notice[0] + "\",\"stock_name\":\"" + notice[1] + "\",\"title\":\"" + notice[2]
							+ "\",\"url\":\"http://www.site.example/notice/" + notice[4] + ".pdf\",\"ggsj\":\"" + notice[3] + "\"}");
				}
			}
			List<String> rows = found.subList(Math.min(found.size(), page * 10 - 10), Math.min(found.size(), page * 10));
			return "{\"msg\":{\"code\":\"1\",\"text\":\"\"},\"response_content\":{\"cookie\":\"page" + (page + 1)
					+ "\",\"gg_list\":[" + String.join(",", rows) + "]}}";
		}
		case "myMessageMyInter": {
			// data/myMessageMyInter.json, a line a message: each user's own, less those deleted, with
			// the read ones and the closed senders marked.
			StringBuilder list = new StringBuilder();
			for (String message : myMessages(p.get("userId"))) {
				list.append(list.length() == 0 ? "" : ",").append(message);
			}
			return envelope("1", "", "{\"myMessageList\":[" + ("1".equals(p.getOrDefault("pageNum", "1")) ? list : "") + "]}");
		}
		case "checkMyMessageMyInter":
			return envelope("1", "", "{\"readNumber\":\"" + myMessages(p.get("userId")).stream()
					.filter(message -> message.contains("\"readFlag\":\"0\"")).count() + "\"}");
		case "updateMyMessageReadMyInter":
		case "updateAllMyMessageReadMyInter":
		case "deleteMyMessageMyInter":
		case "closeCuserMessageMyInter":
		case "cancelCloseCuserMessageMyInter": {
			if (byId(p.get("userId")) == null) {
				return envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
			}
			java.util.Set<String> marks = messageMarks.computeIfAbsent(p.get("userId"), id -> ConcurrentHashMap.newKeySet());
			String kind = name.startsWith("delete") ? "deleted/" : name.contains("Cuser") ? "closed/" : "read/";
			for (String id : String.valueOf(name.contains("Cuser") ? p.get("cuserId") : p.get("messageId")).split(",")) {
				if (name.startsWith("cancel")) {
					marks.remove(kind + id);
				} else if (!name.startsWith("updateAll")) {
					marks.add(kind + id);
				}
			}
			if (name.startsWith("updateAll")) {
				myMessages(p.get("userId")).forEach(message -> marks.add("read/" + messageField(message, "messageId")));
			}
			return envelope("1", "\u64cd\u4f5c\u6210\u529f", "{}");
		}
		case "listConceptInter":
			// data/listConceptInter.gz.json, "valid" telling whether the concept is on the user's watch list
			return envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", p).replace("\"valid\": \"0\"",
					"\"valid\": \"" + (followed("Concept", p.get("userId")).contains(p.get("tId")) ? "1" : "0") + "\"")) + "}");
		case "selectMyConceptListTradeInter": {
			// the concepts that the user follows, named as data/listConceptInter.gz.json names them
			StringBuilder list = new StringBuilder();
			for (String concept : followed("Concept", p.get("userId"))) {
				list.append(list.length() == 0 ? "" : ",").append("{\"logo\":\"1\",\"valid\":\"1\",\"concept\":\""
						+ select("listConceptInter.gz.json", Map.of("tId", concept)).replaceAll("(?s).*?\"conceptName\": \"([^\"]*)\".*", "$1")
						+ "\",\"tId\":\"" + concept + "\"}");
			}
			return envelope("1", "", "{\"myConceptList\":[" + list + "]}");
		}
		case "addConceptConceptInter":
		case "cancelConceptConceptInter": {
			String concept = String.valueOf(p.get("tId"));
			if (byId(p.get("userId")) == null || select("listConceptInter.gz.json", Map.of("tId", concept)).equals("{}")) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
			}
			CopyOnWriteArrayList<String> concepts = (CopyOnWriteArrayList<String>) followed("Concept", p.get("userId"));
			boolean changed = name.startsWith("add") ? concepts.addIfAbsent(concept) : concepts.remove(concept);
			return changed ? envelope("1", "\u64cd\u4f5c\u6210\u529f", "{}")
					: envelope("0", name.startsWith("add") ? "\u5df2\u5173\u6ce8" : "\u672a\u5173\u6ce8", "{}");
		}
		case "columnistColumnInter": {
			// data/columnistColumnInter.gz.json, a line a columnist: those whose name holds the
			// searched text, marked as the user follows them, ten a page.
			List<String> found = new java.util.ArrayList<>();
			java.util.Set<String> followed = columnFollows.getOrDefault(String.valueOf(p.get("userId")), Set.of());
			for (String line : read(name + ".gz.json").split("\n")) {
				String columnist = line.trim().replaceAll(",$", "");
				if (columnist.startsWith("{\"columnistId\"") && messageField(columnist, "name").contains(p.getOrDefault("comment", ""))) {
					found.add(followed.contains(messageField(columnist, "columnistId"))
							? columnist.replace("\"valid\":\"0\"", "\"valid\":\"1\"") : columnist);
				}
			}
			int page = Integer.parseInt(p.getOrDefault("pageNum", "1"));
			List<String> rows = found.subList(Math.min(found.size(), page * 10 - 10), Math.min(found.size(), page * 10));
			return envelope("1", "", "{\"data\":" + gzip("{\"columnist\":[" + String.join(",", rows) + "]}") + "}");
		}
		case "addMyColumnColumnInter":
		case "cancelMyColumnColumnInter": {
			String columnist = String.valueOf(p.get("columnistId"));
			if (byId(p.get("userId")) == null || !read("columnistColumnInter.gz.json").contains("\"columnistId\":\"" + columnist + "\"")) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
			}
			java.util.Set<String> follows = columnFollows.computeIfAbsent(String.valueOf(p.get("userId")), id -> ConcurrentHashMap.newKeySet());
			boolean changed = name.startsWith("add") ? follows.add(columnist) : follows.remove(columnist);
			return changed ? envelope("1", "\u64cd\u4f5c\u6210\u529f", "{}")
					: envelope("0", name.startsWith("add") ? "\u5df2\u5173\u6ce8" : "\u672a\u5173\u6ce8", "{}");
		}
		case "commentColumnInter":
			return keepComment("column/" + p.get("contentId"), p, "comment", "comment");
		case "columnInfoColumnInter": {
			// data/columnInfoColumnInter.gz.json, its commentList (a JSON text) holding the kept comments
			String kept = String.join(",", comments.getOrDefault("column/" + p.get("contentId"), new CopyOnWriteArrayList<>()));
			return envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", p).replace("\"commentList\": \"[]\"",
					"\"commentList\": \"" + quote("[" + kept + "]") + "\"")) + "}");
		}
		case "commentInterNewsInter":
			// the comments that commentNewsInter kept for the news
			return withKeptComments(select(name + ".json", p), String.valueOf(p.get("newsId")));
		// big data (stock picking by the conditions of data/stocks.tsv, own policies), VIP strategies, funds
		case "buildStockPickListThreeInter":
			// Without dataStr the create screen asks for the conditions it offers (the data file).
			return envelope("1", "", "{\"data\":" + gzip(p.containsKey("dataStr") ? pickedStocks(conditions(p.getOrDefault("dataStr", "")), p.get("cookie"))
					: searched(select(name + ".gz.json", p), "policy_list", p.getOrDefault("searchContent", ""))) + "}");
		case "stockPickListThreeInter": {
			// each pick's select_num: the stocks that its condition picks
			Matcher pick = Pattern.compile("(\"condition\":\"([^\"]*)\"[^}]*\"select_num\":\")\\d*").matcher(
					searched(select(name + ".gz.json", p), "results", p.getOrDefault("searchContent", "")));
			StringBuilder picks = new StringBuilder();
			while (pick.find()) {
				pick.appendReplacement(picks, Matcher.quoteReplacement(pick.group(1) + stocksMeeting(List.of(pick.group(2))).size()));
			}
			return envelope("1", "", "{\"data\":" + gzip(pick.appendTail(picks).toString()) + "}");
		}
		case "stockPickInfoThreeInter":
		case "stockPickInfoHistoryMoreThreeInter":
			return envelope("1", "", "{\"data\":" + gzip(pickedStocks(List.of(p.getOrDefault("condition", "")), p.get("cookie"))) + "}");
		case "myStockPickInfoThreeInter":
		case "myStockPickInfoHistoryMoreThreeInter": {
			Map<String, String> policy = ownPolicy(p.get("groupId"));
			return envelope("1", "", "{\"data\":" + gzip(policy == null ? "{}" : pickedStocks(conditions(policy.get("dataStr")), p.get("cookie"))) + "}");
		}
		case "stockPickInfoHistoryThreeInter":
		case "myStockPickInfoHistoryThreeInter": {
			Map<String, String> policy = ownPolicy(p.get("groupId"));
			List<String> conditions = name.startsWith("my") ? (policy == null ? List.of() : conditions(policy.get("dataStr")))
					: List.of(p.getOrDefault("condition", ""));
			return envelope("1", "", "{\"data\":" + gzip("{\"data_list\":" + pickHistory(conditions, p.get("condition"), p.get("cookie")) + "}") + "}");
		}
		case "savePolicyInter": {
			List<String> conditions = conditions(p.getOrDefault("dataStr", ""));
			if (byId(p.get("userId")) == null || p.getOrDefault("title", "").isBlank() || conditions.isEmpty()) {
				return envelope("0", "\u4fdd\u5b58\u5931\u8d25", "{}");
			}
			Map<String, String> policy = new HashMap<>();
			policy.put("composite_id", String.valueOf(ids.getAndIncrement()));
			policy.put("title", p.getOrDefault("title", ""));
			policy.put("baseTitle", p.getOrDefault("baseTitle", ""));
			policy.put("dataStr", p.getOrDefault("dataStr", ""));
			policy.put("u_time", LocalDate.now().toString());
			ownPolicies(p.get("userId")).add(0, policy);
			return envelope("1", "\u4fdd\u5b58\u6210\u529f", "{}");
		}
		case "saveMyStockPickPolicyGroupThreeInter":
			// The own policy's screen removes it (its dialog asks whether to delete).
			return ownPolicies(p.get("userId")).removeIf(policy -> policy.get("composite_id").equals(p.get("groupId")))
					? envelope("1", "\u5220\u9664\u6210\u529f", "{}") : envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
		case "myStockPickListThreeInter": {
			StringBuilder list = new StringBuilder();
			for (Map<String, String> policy : "1".equals(p.getOrDefault("pageNum", "1")) ? ownPolicies(p.get("userId")) : List.<Map<String, String>>of()) {
				List<String> conditions = conditions(policy.get("dataStr"));
				StringBuilder desc = new StringBuilder();
				for (String condition : conditions) {
					desc.append(desc.length() == 0 ? "[" : ",").append("\\\"").append(quote(condition)).append("\\\"");
				}
				list.append(list.length() == 0 ? "" : ",").append("{\"composite_id\":\"" + policy.get("composite_id") + "\",\"title\":\""
						+ quote(policy.get("title")) + "\",\"baseTitle\":\"" + quote(policy.get("baseTitle")) + "\",\"condition\":\"\",\"condition_desc\":\""
						+ desc + "]\",\"select_num\":\"" + stocksMeeting(conditions).size() + "\",\"u_period\":\"\u6bcf\u65e5\",\"u_time\":\""
						+ policy.get("u_time") + "\",\"category_1_id\":\"05\",\"category_1_name\":\"\u81ea\u5efa\",\"category_2_id\":\"\",\"category_2_name\":\""
						+ conditions.size() + "\u4e2a\u6761\u4ef6\",\"vip_type\":\"0\"}");
			}
			return envelope("1", "", "{\"data\":" + gzip("{\"data_list\":[" + list + "]}") + "}");
		}
		case "commentStrategyThreeInter": {
			User user = byId(p.get("userId"));
			if (user == null || p.getOrDefault("content", "").isBlank()) {
				return envelope("0", "\u8bc4\u8bba\u5931\u8d25", "{}");
			}
			strategyComments.computeIfAbsent(String.valueOf(p.get("strategyKey")), key -> new CopyOnWriteArrayList<>()).add(0,
					"{\"comment\":\"" + quote(p.getOrDefault("content", "")) + "\",\"baseContent\":\"" + quote(p.get("baseContent"))
							+ "\",\"nickname\":\"" + quote(user.nickname()) + "\",\"baseNickname\":\"\",\"userId\":\"" + user.id()
							+ "\",\"contentId\":\"" + ids.getAndIncrement() + "\",\"headPic\":\"" + user.headPic()
							+ "\",\"officialFlag\":\"\",\"createTime\":\"" + java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ') + "\"}");
			return envelope("1", "\u8bc4\u8bba\u6210\u529f", "{}");
		}
		case "commentListThreeInter":
			return envelope("1", "", "{\"data\":" + gzip("{\"comment_list\":[" + String.join(",",
					strategyComments.getOrDefault(String.valueOf(p.get("strategyKey")), new CopyOnWriteArrayList<>())) + "]}") + "}");
		case "updateStrategyGoodThreeInter":
			if (byId(p.get("userId")) == null) {
				return envelope("0", "\u7528\u6237\u4e0d\u5b58\u5728", "{}");
			}
			return strategyLikes.computeIfAbsent(String.valueOf(p.get("strategyKey")), key -> new CopyOnWriteArrayList<>()).addIfAbsent(p.get("userId"))
					? envelope("1", "\u70b9\u8d5e\u6210\u529f", "{}") : envelope("0", "\u5df2\u7ecf\u8d5e\u8fc7\u4e86", "{}");
		case "strategyInfoThreeInter": {
			// data/strategyInfoThreeInter.gz.json, with the kept likes and comments of this strategy.
			String key = String.valueOf(p.get("strategyKey"));
			List<String> likes = strategyLikes.getOrDefault(key, new CopyOnWriteArrayList<>());
			String info = select(name + ".gz.json", p);
			java.util.regex.Matcher good = java.util.regex.Pattern.compile("\"goodTotal\":\"(\\d+)\"").matcher(info);
			java.util.regex.Matcher comment = java.util.regex.Pattern.compile("\"commentTotal\":\"(\\d+)\"").matcher(info);
			if (good.find() && comment.find()) {
				info = info.replace(good.group(), "\"goodTotal\":\"" + (Integer.parseInt(good.group(1)) + likes.size()) + "\"")
						.replace(comment.group(), "\"commentTotal\":\"" + (Integer.parseInt(comment.group(1))
								+ strategyComments.getOrDefault(key, new CopyOnWriteArrayList<>()).size()) + "\"")
						.replace("\"goodFlag\":\"0\"", "\"goodFlag\":\"" + (likes.contains(p.get("userId")) ? "1" : "0") + "\"");
			}
			return envelope("1", "", "{\"data\":" + gzip(info) + "}");
		}
		// the technical-indicator card's tabs (changeTechIndex, and techDayIndex sent without zipFlag) read the
		// series of data/techDayIndexSharePriceInter.gz.json of the code and category unzipped, under index.stockList
		case "changeTechIndexSharePriceInter":
		case "techDayIndexSharePriceInter":
			if (p.containsKey("zipFlag")) {
				return null;
			}
			return envelope("1", "", "{\"index\":{\"source\":\"\u6570\u636e\u6765\u6e90\uff1a\u4ea4\u6613\u6240\u884c\u60c5\",\"stockList\":"
					+ member(select("techDayIndexSharePriceInter.gz.json", p), "index") + "}}");
		// an index row of 更多指数 asks by its code alone (a stock's quote sends its orgid too): the index's
		// series, data/shareInfoSharePriceInter.json's "index <code>"; a stock's quote as stockQuote gives it
		case "shareInfoSharePriceInter": {
			String quote = stockQuote(p.get("code"));
			return !p.containsKey("orgid") ? select(name + ".json", Map.of("code", "index " + p.get("code")))
					: envelope("1", "", quote == null ? "{}" : "{\"shareInfoList\":[" + quote + "]}");
		}
		// the rankings of the stocks of data/stocks.tsv, the ranking tab's three rows of each
		case "rankingIndexInter":
			return envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", p).replaceFirst("^\\{", Matcher.quoteReplacement("{"
					+ ranking("hList", 3) + "," + ranking("lList", 3) + "," + ranking("highPriceList", 3) + ","
					+ ranking("lowPriceList", 3) + "," + ranking("changeRateList", 3) + ","))) + "}");
		case "highRiseListIndexInter":
		case "lowRiseListIndexInter":
		case "highPriceInfoIndexInter":
		case "lowPriceInfoIndexInter":
		case "changeRateListIndexInter":
			return envelope("1", "", "{" + ranking(Map.of("highRiseListIndexInter", "hList", "lowRiseListIndexInter", "lList",
					"highPriceInfoIndexInter", "highPriceList", "lowPriceInfoIndexInter", "lowPriceList").getOrDefault(name, "changeRateList"), 99) + "}");
		// a stock's intraday line, worked from its 5-minute bars
		case "getCurrPriceTimeLineSharePriceInter": {
			String info = select("stockInfoInterSharePriceInter.gz.json", Map.of("code", String.valueOf(p.get("code"))));
			return intraday(envelope("1", "", member(info, "mouthList") == null ? "{}" : "{\"stockListInfo\":" + member(info, "stockListInfo")
					+ ",\"mouthList\":" + member(info, "mouthList") + "}"), p.get("code"));
		}
		case "stockInfoInterSharePriceInter":
			return envelope("1", "", "{\"data\":" + gzip(intraday(select(name + ".gz.json", p), p.get("code"))) + "}");
		// the K-lines of data/<endpoint>.gz.json, unadjusted (factorFlag 0), forward- (1) or backward-adjusted (2)
		case "kLineByDaySharePriceInter":
		case "kLineByWeekSharePriceInter":
		case "kLineByMonthSharePriceInter":
			return envelope("1", "", "{\"data\":" + gzip(adjusted(select(name + ".gz.json", p), p.getOrDefault("factorFlag", "0"))) + "}");
		// the comparison table of a stock's quote tab: the stocks of its type, and those a user added to it
		case "stockContrastListSharePriceInter": {
			String[] own = stock(String.valueOf(p.get("code")));
			if (own == null) {
				return envelope("1", "", "{\"data\":" + gzip("{\"companyList\":{}}") + "}");
			}
			StringBuilder rows = new StringBuilder("[" + contrastCells(new String[] { "", "\u516c\u53f8", "", "\u6700\u65b0\u4ef7",
					"\u6da8\u8dcc\u5e45", "", "\u5e02\u76c8\u7387", "\u5e02\u51c0\u7387", "\u603b\u5e02\u503c", "", "" }, ""));
			String[] lines = read("stocks.tsv").split("\n");
			for (int i = 1; i < lines.length; i++) {
				String[] other = lines[i].split("\t");
				if (other[10].equals(own[10])) {
					rows.append(',').append(contrastCells(other, "0"));
				}
			}
			for (String code : contrastStocks(p.get("userId"), own[0])) {
				rows.append(',').append(contrastCells(stock(code), "1"));
			}
			return envelope("1", "", "{\"data\":" + gzip("{\"companyList\":{\"moduleKey\":\"contrast\",\"iconFlag\":\"1\",\"helpUrl\":\"contrast.html\",\"tradeName\":\""
					+ own[9] + "\",\"source\":\"\u6570\u636e\u6765\u6e90\uff1a\u4ea4\u6613\u6240\u884c\u60c5\",\"bigList\":" + rows + "]}}") + "}");
		}
		case "contrastSearchSharePriceInter": {
			String text = String.valueOf(p.getOrDefault("data", "")).trim();
			List<String> added = contrastStocks(p.get("userId"), String.valueOf(p.get("codeFlag")));
			StringBuilder rows = new StringBuilder();
			String[] lines = read("stocks.tsv").split("\n");
			for (int i = 1; i < lines.length && !text.isEmpty(); i++) {
				String[] stock = lines[i].split("\t");
				if (stock[0].contains(text) || stock[1].contains(text)) {
					rows.append(rows.length() == 0 ? "" : ",").append("{\"code\":\"" + stock[0] + "\",\"shortName\":\"" + stock[1]
							+ "\",\"orgid\":\"" + stock[2] + "\",\"stockType\":\"" + stock[10] + "\",\"contrastValid\":\""
							+ (added.contains(stock[0]) || stock[0].equals(p.get("codeFlag")) ? "1" : "0") + "\"}");
				}
			}
			return envelope("1", "", "{\"search\":[" + rows + "]}");
		}
		case "addMyInter":
		case "cancelMyInter": {
			String[] added = stock(String.valueOf(p.get("code")));
			if (byId(p.get("userId")) == null || added == null || stock(String.valueOf(p.get("codeFlag"))) == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{}");
			}
			List<String> list = contrastStocks(p.get("userId"), p.get("codeFlag"));
			if (name.startsWith("cancel")) {
				return list.remove(added[0]) ? envelope("1", "\u5df2\u53d6\u6d88\u5bf9\u6bd4", "{}")
						: envelope("0", "\u4e0d\u5728\u5bf9\u6bd4\u4e2d", "{}");
			}
			if (added[0].equals(p.get("codeFlag")) || list.contains(added[0])) {
				return envelope("0", "\u5df2\u5728\u5bf9\u6bd4\u4e2d", "{}");
			}
			list.add(added[0]);
			return envelope("1", "\u5df2\u52a0\u5165\u5bf9\u6bd4", "{\"list\":[" + contrastCells(added, "1") + "]}");
		}
		// stock-picking policies followed from their list (BigdataTypeDetailActivity) and
		// industries from the industry list (IndustryActivity, kept in followedTrades)
		case "selectTypeInterPolicyInter":
			// data/selectTypeInterPolicyInter.json: each type's policies, a page at a time; those the user follows marked added.
			return markFollowed(select(name + ".json", p), "cond_id", "addFlag", followedPolicies(p.get("userId")));
		case "addPolicyPolicyInter":
		case "cancelPolicyPolicyInter":
			return follow(name.startsWith("add"), p.get("userId"), String.valueOf(p.get("policyId")), "selectTypeInterPolicyInter.json", "cond_id",
					followedPolicies(p.get("userId")), "");
		case "myTradeInfoMyInter": {
			// each list of data/myTradeInfoMyInter.gz.json holds the rows of the industries that the user follows, in his order.
			Matcher list = Pattern.compile("(\"(?:stock|five|thirty|historyRise|peltm)List\":\\[)([^\\]]*)\\]").matcher(read(name + ".gz.json"));
			StringBuilder info = new StringBuilder();
			while (list.find()) {
				StringBuilder rows = new StringBuilder();
				for (String logoId : followed(name, p.get("userId"))) {
					Matcher row = Pattern.compile("\\{[^{}]*\"logoId\":\"" + Pattern.quote(logoId) + "\"[^{}]*\\}").matcher(list.group(2));
					rows.append(!row.find() ? "" : (rows.length() == 0 ? "" : ",") + row.group());
				}
				list.appendReplacement(info, Matcher.quoteReplacement(list.group(1) + rows + "]"));
			}
			return envelope("1", "", "{\"data\":" + gzip(list.appendTail(info).toString()) + "}");
		}
		case "financialFinancialInter":
		case "valuationTradeInter": {
			// an industry's valuation and finance tabs, "tvalid" telling whether the user follows it (its title offers to follow it when not)
			if (p.containsKey("zipFlag")) {
				return envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", p).replace("\"tvalid\":\"0\"",
						"\"tvalid\":\"" + (followed("Trade", p.get("userId")).contains(p.get("logoId")) ? "1" : "0") + "\"")) + "}");
			}
			// the rise-and-fall table's refresh, sent without zipFlag, reads the industry's risers and fallers unzipped.
			String item = select(name + ".gz.json", p), rise = member(item, "riseList"), fall = member(item, "fallList");
			return envelope("1", "", "{\"riseList\":" + (rise == null ? "[]" : rise) + ",\"fallList\":" + (fall == null ? "[]" : fall) + "}");
		}
		case "selectTradeTradeInter":
			// data/selectTradeTradeInter.json: the industries and their sub-industries; those the user follows valid.
			return markFollowed(read(name + ".json"), "logoId", "valid", followed(name, p.get("userId")));
		case "addMyTradeTradeInter":
		case "cancelMyTradeTradeInter": {
			// an industry of the industry list, or of 大盘晴雨表 (data/tradeMoreIndexInter.json)
			String logoId = String.valueOf(p.get("logoId"));
			return follow(name.startsWith("add"), p.get("userId"), logoId, read("tradeMoreIndexInter.json").contains("\"logoId\":\"" + logoId + "\"")
					? "tradeMoreIndexInter.json" : "selectTradeTradeInter.json", "logoId", (CopyOnWriteArrayList<String>) followed(name, p.get("userId")), "\"result\":");
		}
		default:
			return null;
		}
	}

	// data/stocks.tsv: a line a stock (code, name, orgid, then the watch list's columns); the
	// first line names the columns.
	static String[] stock(String code) throws IOException {
		for (String line : read("stocks.tsv").split("\n")) {
			if (line.startsWith(code + "\t")) {
				return line.split("\t");
			}
		}
		return null;
	}

	// A watch list row: the name, the figures that the list shows, then what the app reads from
	// the row's end: the orgid, the code, the trade's code and name, the stock's type, a logo flag
	// and the rise flag ("1" for a fall).
	static String cells(String[] stock) {
		StringBuilder row = new StringBuilder();
		for (String cell : new String[] { stock[1], stock[4], stock[3], stock[5], stock[6], stock[7], stock[8], stock[2], stock[0], "",
				stock[9], stock[10], "0", stock[4].startsWith("-") ? "1" : "0" }) {
			row.append(row.length() == 0 ? "[" : ",").append("{\"name\":\"").append(cell).append("\"}");
		}
		return row.append(']').toString();
	}

	static String myStockInfo(String userId) throws IOException {
		StringBuilder info = new StringBuilder();
		for (String code : watchList(userId)) {
			String[] stock = stock(code);
			info.append(info.length() == 0 ? "" : ",").append("{\"code\":\"" + code + "\",\"name\":\"" + stock[1]
					+ "\",\"orgid\":\"" + stock[2] + "\",\"valid\":\"1\",\"stockType\":\"" + stock[10] + "\"}");
		}
		for (String code : followed("UsStock", userId)) {
			info.append(info.length() == 0 ? "" : ",").append("{\"code\":\"" + code + "\",\"name\":\"" + usStockName(code)
					+ "\",\"orgid\":\"\",\"valid\":\"1\",\"stockType\":\"10\"}");
		}
		return "[" + info + "]";
	}

	// A user's price reminders: stock code to the fields that addRemindCompanyRemindInter kept, in
	// the order they were set.
	static Map<String, Map<String, String>> reminders(String userId) {
		return reminders.computeIfAbsent(String.valueOf(userId), id -> Collections.synchronizedMap(new LinkedHashMap<>()));
	}

	// A user's data files (the profession screen's), in the order they were made.
	static List<Map<String, String>> trackFiles(String userId) {
		return trackFiles.computeIfAbsent(String.valueOf(userId), id -> new CopyOnWriteArrayList<>());
	}

	static List<String> watchList(String userId) {
		List<String> list = watchLists.get(String.valueOf(userId));
		return list == null ? List.of() : list;
	}

	static String read(String file) throws IOException {
		return Files.readString(DATA.resolve(file));
	}

	// A data file's answer to this request: the whole file, or the item of a keyed file that the
	// request's parameters name, its "none" where it holds no such item (null where it has none).
	static String select(String file, Map<String, String> p) throws IOException {
		String text = read(file).trim();
		if (!text.matches("(?s)\\{\\s*\"by\"\\s*:.*")) {
			return typed(text);
		}
		StringBuilder key = new StringBuilder();
		for (String by : member(text, "by").replace("\"", "").split(",")) {
			key.append(key.length() == 0 ? "" : ",").append(p.getOrDefault(by.trim(), ""));
		}
		String item = member(text, key.toString());
		return typed(item != null ? item : member(text, "none"));
	}

	// A row that names a stock of data/stocks.tsv ("code") gives that stock's type there
	// (1 a company, 2 a bank, 3 an insurer, 4 a broker) as its "stockType", which the row's listener
	// stores before it opens the stock's screen.
	static String typed(String json) throws IOException {
		if (json == null) {
			return null;
		}
		Matcher row = Pattern.compile("\\{[^{}\\[\\]]*\"stockType\"[^{}\\[\\]]*\\}").matcher(json);
		StringBuilder typed = new StringBuilder();
		while (row.find()) {
			Matcher code = Pattern.compile("\"code\":\\s*\"(\\d{6})\"").matcher(row.group());
			String[] stock = code.find() ? stock(code.group(1)) : null;
			row.appendReplacement(typed, Matcher.quoteReplacement(stock == null ? row.group()
					: row.group().replaceAll("(\"stockType\":\\s*\")[^\"]*\"", "$1" + stock[10] + "\"")));
		}
		return row.appendTail(typed).toString();
	}

	// The raw text of a member of a JSON object's top level, or null.
	static String member(String json, String name) {
		for (int i = json.indexOf('{') + 1; i > 0 && json.indexOf('"', i) > 0; i = json.indexOf(',', i) + 1) {
			int key = json.indexOf('"', i);
			int keyEnd = end(json, key);
			int colon = json.indexOf(':', keyEnd);
			i = end(json, colon + 1);
			if (json.substring(key + 1, keyEnd - 1).equals(name)) {
				return json.substring(colon + 1, i).trim();
			}
		}
		return null;
	}

	// The index just after the JSON value that starts at or after i.
	static int end(String json, int i) {
		while (Character.isWhitespace(json.charAt(i))) {
			i++;
		}
		int depth = 0;
		do {
			char c = json.charAt(i++);
			if (c == '"') {
				while (json.charAt(i) != '"') {
					i += json.charAt(i) == '\\' ? 2 : 1;
				}
				i++;
			} else if (c == '{' || c == '[') {
				depth++;
			} else if (c == '}' || c == ']') {
				depth--;
			}
		} while (depth > 0 || ("\"}]".indexOf(json.charAt(i - 1)) < 0 && ",}]".indexOf(json.charAt(i)) < 0));
		return i;
	}

	// The XMPP account: the account with '@' as '*' on app.example, the password the app sent.
	static void xmppAccount(User user, boolean replace) {
		if (replace) {
			run("prosodyctl", "--config", "stubs/prosody/prosody.cfg.lua", "deluser",
					user.account().replace("@", "*") + "@app.example");
		}
		run("prosodyctl", "--config", "stubs/prosody/prosody.cfg.lua", "register",
				user.account().replace("@", "*"), "app.example", user.password());
	}

	static User byId(String id) {
		return users.values().stream().filter(u -> u.id().equals(id)).findFirst().orElse(null);
	}

	// The log-in answer: the profession by its name (data/professionListMyInter.json) and its code.
	static String userData(User user) throws IOException {
		String list = read("professionListMyInter.json");
		int code = list.indexOf("{\"code\":\"" + user.profession() + "\"");
		String profession = user.profession().isEmpty() || code < 0 ? ""
				: list.substring(list.indexOf("\"name\":\"", code) + 8, list.indexOf('"', list.indexOf("\"name\":\"", code) + 8));
		return "{\"userId\":\"" + user.id() + "\",\"nickname\":\"" + quote(user.nickname()) + "\",\"headPic\":\"" + user.headPic()
				+ "\",\"profession\":\"" + profession + "\",\"professionCode\":\"" + user.profession() + "\"}";
	}

	static String quote(String text) {
		return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	static String envelope(String code, String text, String data) {
		return "{\"msg\":{\"code\":\"" + code + "\",\"text\":\"" + text + "\"},\"data\":" + data + "}";
	}

	// a .gz.json payload's "msg" member (its card's moduleFlag and typeFlag) goes into the
	// answer's msg, where the app reads them for the card that is added to a data file.
	static String flags(String name, Map<String, String> p, String answer) throws IOException {
		String item = Files.exists(DATA.resolve(name + ".gz.json")) ? select(name + ".gz.json", p) : null;
		return item != null && item.contains("\"msg\":{") ? withMsg(companyType(member(item, "msg"), p.get("code")), answer) : answer;
	}

	// a company's card (typeFlag 1 to 4) takes the type of its stock in data/stocks.tsv.
	static String companyType(String msg, String code) throws IOException {
		String[] stock = code == null || code.isEmpty() ? null : stock(code);
		return stock == null ? msg : msg.replaceFirst("\"typeFlag\":\\s*\"[1-4]\"", "\"typeFlag\":\"" + stock[10] + "\"");
	}

	// The answer with the members of msg (a JSON object) at the start of its own msg.
	static String withMsg(String msg, String answer) {
		return msg == null ? answer : answer.replaceFirst("^\\{\"msg\":\\{", Matcher.quoteReplacement("{\"msg\":" + msg.substring(0, msg.length() - 1) + ","));
	}

	// A payload that the app reads with ZipFileUtils.gunzip: gzip bytes, one char each, quoted.
	static String gzip(String payload) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
			out.write(payload.getBytes(StandardCharsets.UTF_8));
		}
		StringBuilder quoted = new StringBuilder("\"");
		for (byte b : bytes.toByteArray()) {
			quoted.append(String.format("\\u%04x", b & 0xff));
		}
		return quoted.append('"').toString();
	}

	static Map<String, String> params(String form) {
		Map<String, String> params = new HashMap<>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				try {
					// The app encodes a text with Chinese in it once more (RequestParamUtil.toNameValuePairs).
					String twice = URLDecoder.decode(value, StandardCharsets.UTF_8);
					value = twice.matches("(?s).*[\\u4e00-\\u9fa5].*") ? twice : value;
				} catch (IllegalArgumentException e) {
					// a '%' that starts no escape: the text as sent
				}
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8), value);
			}
		}
		return params;
	}

	static void file(HttpExchange exchange, Path file, String type) throws IOException {
		if (!Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain", "not found".getBytes());
		} else if (type.equals("application/json")) {
			json(exchange, Files.readString(file));
		} else {
			send(exchange, 200, type, Files.readAllBytes(file));
		}
	}

	// JSON goes out as ASCII, other characters as \\u escapes, whatever charset the app reads with.
	static void json(HttpExchange exchange, String text) throws IOException {
		StringBuilder ascii = new StringBuilder();
		for (char c : text.toCharArray()) {
			ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		send(exchange, 200, "application/json", ascii.toString().getBytes(StandardCharsets.US_ASCII));
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		if (status != 200) {
			System.out.println("  " + status + " " + exchange.getRequestURI().getPath());
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	// a picture that an answer names, from data/site/pic/ (pic.example's path, or the path
	// after the app's pic/), else the plain square.
	static byte[] picture(String path) throws IOException {
		Path file = DATA.resolve("site/pic" + path.replaceFirst("^/app/pic/", "/"));
		return Files.isRegularFile(file) ? Files.readAllBytes(file) : PNG;
	}

	// what a data file holds (saveIndexMyInter, addNoteMyInter, addChartMyInter), by its
	// fileCode, in the order it was saved.
	static final Map<String, CopyOnWriteArrayList<Map<String, String>>> trackItems = new ConcurrentHashMap<>();

	static List<Map<String, String>> trackItems(String fileCode) {
		return trackItems.computeIfAbsent(String.valueOf(fileCode), code -> new CopyOnWriteArrayList<>());
	}

	static Map<String, String> trackFile(String userId, String fileCode) {
		return trackFiles(userId).stream().filter(file -> file.get("fileCode").equals(fileCode)).findFirst().orElse(null);
	}

	static void addTrackItem(String fileCode, String typeFlag, String code, String orgid, String name, String summary) {
		Map<String, String> item = new LinkedHashMap<>();
		item.put("id", String.valueOf(ids.getAndIncrement()));
		item.put("name", name);
		item.put("typeFlag", typeFlag);
		item.put("code", code);
		item.put("orgid", orgid);
		item.put("summary", summary);
		trackItems(fileCode).add(item);
	}

	// an economy chart kept in a data file (typeFlag 7, moduleFlag 1 to 6 the topic of
	// ChinaEconomyDetailActivity): the module of that topic's answer with its moduleKey; an index
	// chosen from a file's index picker: its series; {} for any other item.
	static String chartData(Map<String, String> item) throws IOException {
		if (item.containsKey("indexId")) {
			String indices = read("indexListInterMyInter.json");
			return member(indices.substring(indices.lastIndexOf('{', indices.indexOf("\"id\":\"" + item.get("indexId") + "\""))), "historyListInfo");
		}
		String[] topics = { "keqiangIndexInfoIndexInter", "gdpInfoIndexInter", "priceAndTradeInfoIndexInter",
				"financeCurrencyInfoIndexInter", "financialReservesInfoIndexInter", "economicIndexInfoIndexInter" };
		// a card of a stock's quote tab (typeFlag 1 to 4, moduleFlag 1): the module of its stock's answer
		boolean quote = item.getOrDefault("typeFlag", "").matches("[1-4]") && "1".equals(item.get("moduleFlag"));
		// a card of a US stock's finance tab (typeFlag 5, moduleFlag 2): the module of its stock's answer
		boolean usFinance = "5".equals(item.get("typeFlag")) && "2".equals(item.get("moduleFlag"));
		if (!quote && !usFinance && (!"7".equals(item.get("typeFlag")) || !item.getOrDefault("moduleFlag", "").matches("[1-6]"))) {
			return "{}";
		}
		String data = quote ? select("stockInfoInterSharePriceInter.gz.json", Map.of("code", item.getOrDefault("code", "")))
				: usFinance ? select("usStockFinanceUsStockInter.gz.json", Map.of("code", item.getOrDefault("code", "")))
				: member(read(topics[Integer.parseInt(item.get("moduleFlag")) - 1] + ".json"), "data");
		for (int i = data.indexOf('{') + 1; i > 0; i = data.indexOf(',', i) + 1) {
			int colon = data.indexOf(':', end(data, data.indexOf('"', i)));
			i = end(data, colon + 1);
			String module = data.substring(colon + 1, i).trim();
			if (("\"" + item.get("moduleKey") + "\"").equals(member(module, "moduleKey"))) {
				return module;
			}
		}
		return "{}";
	}

	// A US stock's name from data/listUsStockInter.gz.json, or null for a code it does not hold.
	static String usStockName(String code) throws IOException {
		String name = member(select("listUsStockInter.gz.json", Map.of("code", String.valueOf(code))), "name");
		return name == null ? null : name.replace("\"", "");
	}

	// the funds, trades, concepts and US stocks that each user follows (the A shares are watchLists),
	// and the diagnoses each user made, by user and month.
	static final Map<String, CopyOnWriteArrayList<String>> followedFunds = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<String>> followedTrades = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<String>> followedConcepts = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<String>> followedUsStocks = new ConcurrentHashMap<>();
	static final Map<String, Integer> diagnoses = new ConcurrentHashMap<>();
	static final int FREE_DIAGNOSES_A_MONTH = 3;

	// The list that an endpoint of the watch list edits, by what its name follows.
	static List<String> followed(String endpoint, String userId) {
		Map<String, CopyOnWriteArrayList<String>> lists = endpoint.contains("Fund") ? followedFunds
				: endpoint.contains("Trade") ? followedTrades : endpoint.contains("Concept") ? followedConcepts
				: endpoint.contains("UsStock") ? followedUsStocks : watchLists;
		return lists.computeIfAbsent(String.valueOf(userId), id -> new CopyOnWriteArrayList<>());
	}

	// The news of the US stocks that the user follows, in their order.
	static String usStockNews(String userId) throws IOException {
		StringBuilder news = new StringBuilder();
		for (String code : followed("UsStock", userId)) {
			String items = select("userMoreUsStockNewsListUsStockInter.json", Map.of("code", code));
			news.append(news.length() == 0 || items.length() <= 2 ? "" : ",").append(items, 1, items.length() - 1);
		}
		return news.toString();
	}

	// the notices of the user's US stocks, from data/usStockPlacardListUsStockInter.json
	static String usStockNotices(String userId) throws IOException {
		StringBuilder notices = new StringBuilder();
		for (String code : followed("UsStock", userId)) {
			String items = member(member(select("usStockPlacardListUsStockInter.json", Map.of("code", code)), "response_content"), "announcement_list");
			notices.append(notices.length() == 0 || items.length() <= 2 ? "" : ",").append(items, 1, items.length() - 1);
		}
		return notices.toString();
	}

	static int diagnosesLeft(String userId) {
		return byId(userId) == null ? 0 : FREE_DIAGNOSES_A_MONTH - diagnoses.getOrDefault(userId + "/" + YearMonth.now(), 0);
	}

	// mock trading. Each user starts with MOCK_CASH; an order (its id, code, type "4" buy
	// or "3" sell, price, amount, time, status "2" reported or "5" cancelled) holds its effect on
	// cash and holdings until it is cancelled.
	static final double MOCK_CASH = 1000000;
	// The phones of the room men that the operator appointed; each one's account takes the user id
	// that its room names as its room man (data/getAllMucRoom.json) when it registers.
	static final Map<String, String> ROOM_MEN = Map.of("13800000000", "90001");
	static final Map<String, CopyOnWriteArrayList<Map<String, String>>> mockOrders = new ConcurrentHashMap<>();
	// The room men's posts (WpReplayActivity), newest first, each with its id and time.
	static final Map<String, CopyOnWriteArrayList<Map<String, String>>> replayPosts = new ConcurrentHashMap<>();
	// the messages sent to each room (the time they were sent, the log's row), in the order they were sent.
	static final Map<String, CopyOnWriteArrayList<String[]>> chatLogs = new ConcurrentHashMap<>();
	static final long CHAT_LOG_DELAY = 2000;

	static List<Map<String, String>> mockOrders(String userId) {
		return mockOrders.computeIfAbsent(String.valueOf(userId), id -> new CopyOnWriteArrayList<>());
	}

	// The orders that are not cancelled.
	static List<Map<String, String>> mockLive(String userId) {
		return mockOrders(userId).stream().filter(order -> !"5".equals(order.get("status"))).toList();
	}

	static double mockCash(String userId) {
		double cash = MOCK_CASH;
		for (Map<String, String> order : mockLive(userId)) {
			double turnover = Double.parseDouble(order.get("price")) * Long.parseLong(order.get("amount"));
			cash += "4".equals(order.get("type")) ? -turnover : turnover;
		}
		return cash;
	}

	static long mockHeld(String userId, String code) {
		long held = 0;
		for (Map<String, String> order : mockLive(userId)) {
			if (order.get("code").equals(code)) {
				held += ("4".equals(order.get("type")) ? 1 : -1) * Long.parseLong(order.get("amount"));
			}
		}
		return held;
	}

	static long mockBuyable(String userId, double price) {
		return price <= 0 ? 0 : (long) (mockCash(userId) / price / 100) * 100;
	}

	static double mockCapital(String userId) throws IOException {
		double capital = 0;
		for (String line : read("stocks.tsv").split("\n")) {
			String[] stock = line.split("\t");
			capital += mockHeld(userId, stock[0]) == 0 ? 0 : mockHeld(userId, stock[0]) * Double.parseDouble(stock[3]);
		}
		return capital;
	}

	// The user's holdings, in the order of stocks.tsv: shares, cost per share of the buys, value.
	static String mockHoldings(String userId) throws IOException {
		StringBuilder rows = new StringBuilder();
		for (String line : read("stocks.tsv").split("\n")) {
			String[] stock = line.split("\t");
			long held = mockHeld(userId, stock[0]);
			if (held <= 0) {
				continue;
			}
			double bought = 0, spent = 0;
			for (Map<String, String> order : mockLive(userId)) {
				if (order.get("code").equals(stock[0]) && "4".equals(order.get("type"))) {
					bought += Long.parseLong(order.get("amount"));
					spent += Long.parseLong(order.get("amount")) * Double.parseDouble(order.get("price"));
				}
			}
			double price = Double.parseDouble(stock[3]), cost = spent / bought;
			rows.append(rows.length() == 0 ? "" : ",").append("{\"st_code\":\"" + stock[0] + "\",\"st_name\":\"" + stock[1]
					+ "\",\"stock_balance\":\"" + held + "\",\"stock_avail\":\"" + held + "\",\"avg_cost\":\"" + money(cost)
					+ "\",\"latest_price\":\"" + stock[3] + "\",\"capital\":\"" + money(held * price) + "\",\"profit_loss\":\""
					+ money(held * (price - cost)) + "\",\"profit_loss_rate\":\"" + money((price - cost) / cost * 100)
					+ "%\",\"stockType\":\"" + stock[10] + "\",\"orgid\":\"" + stock[2] + "\"}");
		}
		return "[" + rows + "]";
	}

	// The stock's quote (stockQuote): its last price and five-level book, with its day's limits.
	static String mockQuote(String code) throws IOException {
		String quote = code == null || stock(code) == null ? null : stockQuote(code);
		if (quote == null) {
			return "{\"bid_price\":[],\"bid_amount\":[],\"ask_price\":[],\"ask_amount\":[]}";
		}
		double preClose = Double.parseDouble(member(quote, "lastPrice").replace("\"", ""));
		return "{\"latest_price\":" + member(quote, "currentPrice") + ",\"pre_close_price\":\"" + money(preClose) + "\",\"limit_up\":\""
				+ money(Math.round(preClose * 110) / 100.0) + "\",\"limit_down\":\"" + money(Math.round(preClose * 90) / 100.0)
				+ "\",\"bid_price\":" + member(quote, "buyPrceList") + ",\"bid_amount\":" + member(quote, "buyAmountList")
				+ ",\"ask_price\":" + member(quote, "sellPrceList") + ",\"ask_amount\":" + member(quote, "sellAmountist") + "}";
	}

	// a stock's quote, the one that every endpoint answering a quote gives: the shareInfo of its
	// data/stockInfoInterSharePriceInter.gz.json with its five-level book (mouthList) in one object, or null.
	static String stockQuote(String code) throws IOException {
		String info = select("stockInfoInterSharePriceInter.gz.json", Map.of("code", String.valueOf(code)));
		String list = member(info, "shareInfoList");
		String book = member(info, "mouthList");
		if (list == null || book == null) {
			return null;
		}
		String share = member(list, "shareInfo").replace("\\\"", "\"");
		return share.substring(share.indexOf('{'), share.lastIndexOf('}')) + "," + book.substring(book.indexOf('{') + 1, book.lastIndexOf(']'));
	}

	static String money(double value) {
		return String.format(java.util.Locale.ROOT, "%.2f", value);
	}
	// group chat: the voice files and pictures sent to rooms (by path); a user's points,
	// sign-ins and crown in a room (by "userId/roomId").
	static final Map<String, byte[]> chatFiles = new ConcurrentHashMap<>();
	static final Map<String, Integer> roomScores = new ConcurrentHashMap<>();
	static final Set<String> roomSignIns = ConcurrentHashMap.newKeySet();
	static final Map<String, String> roomCrowns = new ConcurrentHashMap<>();
	// The questions asked in a room (by room), newest first, with their answers once given.
	static final Map<String, CopyOnWriteArrayList<Map<String, String>>> roomAsks = new ConcurrentHashMap<>();
	// The columnists that a user follows (by user id): addMyColumnColumnInter and
	// cancelMyColumnColumnInter keep them here; the special tab lists their columns.
	static final Map<String, Set<String>> columnFollows = new ConcurrentHashMap<>();
	// what was written about new views, policy reminders and data files' contents, and
	// the pictures that were uploaded (served at their paths in place of the blank PNG).
	static final Map<String, CopyOnWriteArrayList<String>> viewComments = new ConcurrentHashMap<>();
	static final Map<String, Set<String>> viewGoods = new ConcurrentHashMap<>();
	static final Map<String, Set<String>> viewReads = new ConcurrentHashMap<>();
	static final Set<String> deletedViews = ConcurrentHashMap.newKeySet();
	static final Map<String, Map<String, String>> policyReminds = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<Map<String, String>>> trackContents = new ConcurrentHashMap<>();
	static final Map<String, byte[]> keptPictures = new ConcurrentHashMap<>();
	static final Map<String, String> wechatTokens = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<String>> shareReports = new ConcurrentHashMap<>();

	// A new view's kept comments, newest first, each with its trailing comma.
	static List<String> viewComments(String contentId) {
		return viewComments.computeIfAbsent(String.valueOf(contentId), id -> new CopyOnWriteArrayList<>());
	}

	// A new view's counts (in its detail, or its line of a list) with what was written since, and
	// whether this user liked and read it.
	static String viewCounts(String view, String contentId, String userId) {
		Set<String> goods = viewGoods.getOrDefault(String.valueOf(contentId), Set.of());
		Matcher comments = Pattern.compile("\"commentCount\":\"(\\d+)\"").matcher(view);
		view = comments.find() ? comments.replaceFirst("\"commentCount\":\""
				+ (Integer.parseInt(comments.group(1)) + viewComments(contentId).size()) + "\"") : view;
		Matcher total = Pattern.compile("\"goodTotal\":\"(\\d+)\"").matcher(view);
		view = total.find() ? total.replaceFirst("\"goodTotal\":\"" + (Integer.parseInt(total.group(1)) + goods.size()) + "\"") : view;
		view = goods.contains(userId) ? view.replace("\"goodFlag\":\"\"", "\"goodFlag\":\"1\"") : view;
		return viewReads.getOrDefault(String.valueOf(contentId), Set.of()).contains(userId)
				? view.replace("\"readFlag\":\"0\"", "\"readFlag\":\"1\"") : view;
	}

	// The detail of a view that postContentInterViewInter kept, as data/contentInterViewInter.json's items are, or null.
	static String keptView(String contentId) {
		for (List<Map<String, String>> posts : replayPosts.values()) {
			for (Map<String, String> post : posts) {
				if (post.get("id").equals(contentId)) {
					User user = byId(post.get("userId"));
					return envelope("1", "", "{\"commentListInfo\":{\"commentCount\":\"0\",\"viewData\":[{\"contentId\":\"" + contentId
							+ "\",\"userId\":\"" + user.id() + "\",\"title\":\"" + quote(post.get("title")) + "\",\"baseTitle\":\""
							+ quote(post.get("baseTitle")) + "\",\"nickname\":\"" + quote(user.nickname()) + "\",\"content\":\""
							+ quote(post.get("content")) + "\",\"baseContent\":\"" + quote(post.get("baseContent")) + "\",\"createTime\":\""
							+ post.get("time") + "\",\"headPic\":\"" + user.headPic() + "\",\"goodTotal\":\"0\",\"goodFlag\":\"\","
							+ "\"viewPicList\":" + post.get("viewPicList") + ",\"labelList\":[]}],\"commentList\":[]}}");
				}
			}
		}
		return null;
	}

	// A list of new views (data/<name>.json's item) without the deleted ones, with their kept counts.
	static String viewList(String name, Map<String, String> p) throws IOException {
		StringBuilder list = new StringBuilder();
		for (String line : select(name + ".json", p).split("\n")) {
			String id = line.replaceAll(".*?\"contentId\":\"(\\d+)\".*", "$1");
			if (!deletedViews.contains(id)) {
				list.append(list.length() == 0 ? "" : "\n").append(viewCounts(line, id, p.get("userId")));
			}
		}
		return list.toString().replaceAll(",\\s*\\]", "]");
	}

	static Map<String, String> policyReminds(String userId) {
		return policyReminds.computeIfAbsent(String.valueOf(userId), id -> new ConcurrentHashMap<>());
	}

	// a comment kept under its key (newest first), its text from the parameter text and
	// shown under field; refused without a user or a text.
	static String keepComment(String key, Map<String, String> p, String text, String field) {
		User user = byId(p.get("userId"));
		if (user == null || String.valueOf(p.get(text)).isBlank()) {
			return envelope("0", "\u8bc4\u8bba\u5931\u8d25", "{}");
		}
		comments.computeIfAbsent(key, id -> new CopyOnWriteArrayList<>()).add(0,
				"{\"" + field + "\":\"" + quote(p.get(text)) + "\",\"nickname\":\"" + quote(user.nickname())
						+ "\",\"createTime\":\"" + java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
						+ "\",\"headPic\":\"\",\"officialFlag\":\"\",\"baseContent\":\"" + quote(p.get("baseContent"))
						+ "\",\"baseNickname\":\"\"}");
		return envelope("1", "\u8bc4\u8bba\u6210\u529f", "{}");
	}

	// An answer whose "commentInfo" list starts with the comments kept under the key.
	static String withKeptComments(String answer, String key) {
		String kept = String.join(",", comments.getOrDefault(key, new CopyOnWriteArrayList<>()));
		return kept.isEmpty() ? answer : answer.replace("\"commentInfo\":[", "\"commentInfo\":[" + kept
				+ (answer.contains("\"commentInfo\":[]") ? "" : ","));
	}

	// what each user did to their messages: "read/<messageId>", "deleted/<messageId>",
	// "closed/<cuserId>".
	static final Map<String, java.util.Set<String>> messageMarks = new ConcurrentHashMap<>();

	// A user's messages as the app lists them (data/myMessageMyInter.json, a line a
	// message), less the deleted ones, with the read ones and those of closed senders marked.
	static List<String> myMessages(String userId) throws IOException {
		java.util.Set<String> marks = messageMarks.getOrDefault(String.valueOf(userId), java.util.Set.of());
		List<String> messages = new java.util.ArrayList<>();
		for (String line : read("myMessageMyInter.json").split("\n")) {
			String message = line.trim().replaceAll(",$", "");
			if (message.startsWith("{\"cuserId\"") && !marks.contains("deleted/" + messageField(message, "messageId"))) {
				if (marks.contains("read/" + messageField(message, "messageId"))) {
					message = message.replace("\"readFlag\":\"0\"", "\"readFlag\":\"1\"");
				}
				if (marks.contains("closed/" + messageField(message, "cuserId"))) {
					message = message.replace("\"closeFlag\":\"0\"", "\"closeFlag\":\"1\"");
				}
				messages.add(message);
			}
		}
		return messages;
	}

	static String messageField(String message, String field) {
		return member(message, field).replace("\"", "");
	}

	// the own policies that savePolicyInter kept, a user's newest first.
	static final Map<String, CopyOnWriteArrayList<Map<String, String>>> ownPolicies = new ConcurrentHashMap<>();
	// The VIP strategies' comments (newest first) and the users who liked each, by strategy key.
	static final Map<String, CopyOnWriteArrayList<String>> strategyComments = new ConcurrentHashMap<>();
	static final Map<String, CopyOnWriteArrayList<String>> strategyLikes = new ConcurrentHashMap<>();

	static List<Map<String, String>> ownPolicies(String userId) {
		return ownPolicies.computeIfAbsent(String.valueOf(userId), id -> new CopyOnWriteArrayList<>());
	}

	static Map<String, String> ownPolicy(String groupId) {
		for (List<Map<String, String>> policies : ownPolicies.values()) {
			for (Map<String, String> policy : policies) {
				if (policy.get("composite_id").equals(groupId)) {
					return policy;
				}
			}
		}
		return null;
	}

	// An answer whose list keeps only the conditions whose name holds the text searched for.
	static String searched(String answer, String list, String text) {
		String items = member(answer, list);
		if (text.isBlank() || items == null) {
			return answer;
		}
		StringBuilder kept = new StringBuilder();
		for (int i = items.indexOf('[') + 1; items.substring(i).trim().startsWith("{"); i = items.indexOf(',', i) + 1) {
			int start = items.indexOf('{', i);
			i = end(items, start);
			String item = items.substring(start, i);
			if (String.valueOf(member(item, "condition_name")).contains(text.trim())) {
				kept.append(kept.length() == 0 ? "" : ",").append(item);
			}
			if (items.indexOf(',', i) < 0) {
				break;
			}
		}
		return answer.replace(items, "[" + kept + "]");
	}

	// A K-line answer adjusted for the ex-rights days of its own series, the days whose lastPrice (the exchange's
	// reference price) is not the day before's close: forward (factorFlag 1) scales the days before each such day by
	// reference / close, backward (2) the days from it on by close / reference; the averages are those of the adjusted
	// closes, the range that of the adjusted prices. Any other factorFlag gets the series as it is.
	static String adjusted(String answer, String factorFlag) {
		Matcher day = Pattern.compile("\\{[^{}]*\"reportTime\"[^{}]*\\}").matcher(answer);
		List<Map<String, String>> days = new ArrayList<>();
		while (day.find()) {
			Map<String, String> values = new LinkedHashMap<>();
			Matcher value = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"").matcher(day.group());
			while (value.find()) {
				values.put(value.group(1), value.group(2));
			}
			days.add(values);
		}
		if (days.isEmpty() || !(factorFlag.equals("1") || factorFlag.equals("2"))) {
			return answer;
		}
		int n = days.size();
		double[] ratio = new double[n];
		double[] factor = new double[n];
		for (int i = 0; i < n; i++) {
			ratio[i] = i == 0 ? 1 : Double.parseDouble(days.get(i).get("lastPrice")) / Double.parseDouble(days.get(i - 1).get("currPrice"));
		}
		for (int i = 0; i < n; i++) {
			int j = factorFlag.equals("1") ? n - 1 - i : i;
			factor[j] = i == 0 ? 1 : factorFlag.equals("1") ? factor[j + 1] * ratio[j + 1] : factor[j - 1] / ratio[j];
		}
		double low = Double.MAX_VALUE;
		double high = -Double.MAX_VALUE;
		for (int i = 0; i < n; i++) {
			Map<String, String> values = days.get(i);
			for (String price : new String[] { "openPrice", "currPrice", "maxPrice", "minPrice", "lastPrice" }) {
				values.put(price, String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(values.get(price)) * factor[i]));
			}
			low = Math.min(low, Double.parseDouble(values.get("minPrice")));
			high = Math.max(high, Double.parseDouble(values.get("maxPrice")));
			String[] averages = { "avgFiveValue", "avgTenValue", "avgThirtyValue" };
			int[] lengths = { 5, 10, 30 };
			for (int a = 0; a < averages.length; a++) {
				if (values.getOrDefault(averages[a], "").isEmpty()) {
					continue;
				}
				double average = 0;
				for (int k = i + 1 - lengths[a]; k <= i; k++) {
					average += k < 0 ? 0 : Double.parseDouble(days.get(k).get("currPrice")) / lengths[a];
				}
				values.put(averages[a], String.format(java.util.Locale.ROOT, "%.2f",
						i + 1 >= lengths[a] ? average : Double.parseDouble(values.get(averages[a])) * factor[i]));
			}
		}
		StringBuilder adjusted = new StringBuilder();
		day.reset();
		for (int i = 0; day.find(); i++) {
			StringBuilder item = new StringBuilder();
			for (Map.Entry<String, String> value : days.get(i).entrySet()) {
				item.append(item.length() == 0 ? "{" : ",").append("\"" + value.getKey() + "\":\"" + value.getValue() + "\"");
			}
			day.appendReplacement(adjusted, Matcher.quoteReplacement(item + "}"));
		}
		return day.appendTail(adjusted).toString()
				.replaceFirst("\"minvalue\"\\s*:\\s*\"[^\"]*\"", "\"minvalue\":\"" + String.format(java.util.Locale.ROOT, "%.2f", low) + "\"")
				.replaceFirst("\"maxvalue\"\\s*:\\s*\"[^\"]*\"", "\"maxvalue\":\"" + String.format(java.util.Locale.ROOT, "%.2f", high) + "\"");
	}

	// a ranking of the stocks of data/stocks.tsv, its first rows: the risers by their rise (hList), the
	// fallers by their fall (lList), all by price, high (highPriceList) or low (lowPriceList), or by their quote's
	// turnover (changeRateList); each row names the stock's industry as its 概况 (所属行业) does, or else its 行业.
	static String ranking(String list, int rows) throws IOException {
		String[] lines = read("stocks.tsv").split("\n");
		List<String[]> stocks = new ArrayList<>();
		List<Double> keys = new ArrayList<>();
		for (int i = 1; i < lines.length; i++) {
			String[] stock = lines[i].split("\t");
			double rise = Double.parseDouble(stock[5]) / (Double.parseDouble(stock[3]) - Double.parseDouble(stock[5]));
			String turnover = String.valueOf(member(member(select("stockInfoInterSharePriceInter.gz.json", Map.of("code", stock[0])),
					"shareInfoList"), "shareInfo")).replaceAll("(?s).*\\\\\"changeRate\\\\\":\\\\\"([^\\\\]*)\\\\\".*", "$1");
			double key = list.equals("hList") ? -rise : list.equals("lList") ? rise : list.equals("highPriceList") ? -Double.parseDouble(stock[3])
					: list.equals("lowPriceList") ? Double.parseDouble(stock[3]) : -Double.parseDouble(turnover);
			if ((list.equals("hList") && rise <= 0) || (list.equals("lList") && rise >= 0)) {
				continue;
			}
			int at = 0;
			while (at < keys.size() && keys.get(at) <= key) {
				at++;
			}
			keys.add(at, key);
			Matcher industry = Pattern.compile("\"mainLogoName\":\\s*\"([^\"]*)\",\\s*\"mainLogoId\":\\s*\"([^\"]*)\"")
					.matcher(select("structureInfoStructureInter.json", Map.of("code", stock[0])));
			boolean named = industry.find();
			stocks.add(at, new String[] { stock[0], named ? industry.group(2) : "", named ? industry.group(1) : stock[9], stock[3], stock[10], stock[2],
					stock[4].replace("%", ""), stock[1], "0", turnover, "2026-12-14" });
		}
		String[] fields = { "code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag", "changeRate", "reportTime" };
		StringBuilder answer = new StringBuilder();
		for (String[] stock : stocks.subList(0, Math.min(rows, stocks.size()))) {
			answer.append(answer.length() == 0 ? "" : "},{");
			for (int f = 0; f < fields.length; f++) {
				answer.append(f == 0 ? "" : ",").append("\"" + fields[f] + "\":\"" + stock[f] + "\"");
			}
		}
		return "\"" + list + "\":[" + (answer.length() == 0 ? "" : "{" + answer + "}") + "]";
	}

	// an answer's stockListInfo with the stock's intraday line, a point a minute as the 分时 charts draw
	// it (240: 9:31 to 11:30, 13:01 to 15:00), and the day's high and low: worked from its 5-minute bars of
	// data/kLineSharePriceInter.json, in each of which the minutes reach the bar's low and high (the one on the far
	// side of its close first) and end on its close.
	static String intraday(String answer, String code) throws IOException {
		Matcher bar = Pattern.compile("\\{[^{}]*\"trade_time\"[^{}]*\\}")
				.matcher(select("kLineSharePriceInter.json", Map.of("code", String.valueOf(code))));
		StringBuilder points = new StringBuilder();
		double high = 0;
		double low = Double.MAX_VALUE;
		while (bar.find()) {
			Map<String, String> values = new HashMap<>();
			Matcher value = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"").matcher(bar.group());
			while (value.find()) {
				values.put(value.group(1), value.group(2));
			}
			double open = Double.parseDouble(values.get("open_price"));
			double close = Double.parseDouble(values.get("close_price"));
			double first = Double.parseDouble(values.get(close >= open ? "low_price" : "high_price"));
			double second = Double.parseDouble(values.get(close >= open ? "high_price" : "low_price"));
			high = Math.max(high, Math.max(first, second));
			low = Math.min(low, Math.min(first, second));
			double[] minutes = { first, (first + second) / 2, second, (second + close) / 2, close };
			java.time.LocalDateTime time = java.time.LocalDateTime.parse(values.get("trade_time").replace(' ', 'T'));
			for (int m = 0; m < 5; m++) {
				points.append(points.length() == 0 ? "" : ",").append(String.format(java.util.Locale.ROOT,
						"{\"rise\":\"%.2f\",\"reportTime\":\"%s\"}", minutes[m], time.minusMinutes(4 - m).toString().replace('T', ' ') + ":00"));
			}
		}
		return points.length() == 0 ? answer : answer.replaceFirst("\"stockListInfo\"\\s*:\\s*\\{", Matcher.quoteReplacement(
				"\"stockListInfo\":{\"stockList\":[" + points + "]," + String.format(java.util.Locale.ROOT,
						"\"todayHigh\":\"%.2f\",\"todayLow\":\"%.2f\",", high, low)));
	}

	// The conditions as the app sends them, List.toString of the ids: "[a, b]".
	static List<String> conditions(String dataStr) {
		List<String> conditions = new java.util.ArrayList<>();
		for (String condition : String.valueOf(dataStr).replaceAll("^\\[|\\]$", "").split(",")) {
			if (!condition.isBlank()) {
				conditions.add(condition.trim());
			}
		}
		return conditions;
	}

	// The stocks of data/stocks.tsv that meet every condition: a column of its first line, then
	// <, > or =, then a value ("市盈率<10", "行业=银行"); numbers compare without % and 亿.
	static List<String[]> stocksMeeting(List<String> conditions) throws IOException {
		String[] lines = read("stocks.tsv").split("\n");
		List<String> columns = List.of(lines[0].split("\t"));
		List<String[]> stocks = new java.util.ArrayList<>();
		for (int i = 1; i < lines.length && !conditions.isEmpty(); i++) {
			String[] stock = lines[i].split("\t");
			boolean meets = true;
			for (String condition : conditions) {
				java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.+?)([<>=])(.+)").matcher(condition);
				int column = m.matches() ? columns.indexOf(m.group(1)) : -1;
				if (column < 0) {
					meets = false;
				} else if (m.group(2).equals("=")) {
					meets &= stock[column].equals(m.group(3));
				} else {
					double value = Double.parseDouble(stock[column].replaceAll("[%\u4ebf]", ""));
					double bound = Double.parseDouble(m.group(3));
					meets &= m.group(2).equals("<") ? value < bound : value > bound;
				}
			}
			if (meets) {
				stocks.add(stock);
			}
		}
		return stocks;
	}

	static final String PICK_TITLE = "[{\"name\":\"\u80a1\u7968\",\"field\":[\"stock_name\",\"code\"],\"mark\":\"0\",\"sort\":\"0\"},"
			+ "{\"name\":\"\u6700\u65b0\u4ef7\",\"field\":[\"price\"],\"mark\":\"0\",\"sort\":\"0\"},"
			+ "{\"name\":\"\u6da8\u8dcc\u5e45\",\"field\":[\"rise\"],\"mark\":\"1\",\"sort\":\"0\"}]";

	static String pickRows(List<String[]> stocks) {
		StringBuilder rows = new StringBuilder();
		for (String[] stock : stocks) {
			rows.append(rows.length() == 0 ? "" : ",").append("{\"stock_name\":\"" + stock[1] + "\",\"code\":\"" + stock[0]
					+ "\",\"price\":\"" + stock[3] + "\",\"rise\":\"" + stock[4] + "\",\"stockType\":\"" + stock[10]
					+ "\",\"valid\":\"0\",\"orgid\":\"" + stock[2] + "\"}");
		}
		return "[" + rows + "]";
	}

	// One page of the stocks picked by the conditions; all fit on the first, so a later page
	// (a cookie sent) and no conditions answer nothing.
	static String pickedStocks(List<String> conditions, String cookie) throws IOException {
		if (conditions.isEmpty() || (cookie != null && !cookie.isEmpty())) {
			return "{}";
		}
		List<String[]> stocks = stocksMeeting(conditions);
		return "{\"title\":" + PICK_TITLE + ",\"results\":" + pickRows(stocks) + ",\"select_num\":\"" + stocks.size()
				+ "\",\"cookie\":\"end\"}";
	}

	// The picks' history: the stand-in keeps no past data, so it holds today's pick.
	static String pickHistory(List<String> conditions, String condition, String cookie) throws IOException {
		if (conditions.isEmpty() || (cookie != null && !cookie.isEmpty())) {
			return "{\"title\":[],\"content\":[],\"cookie\":\"end\"}";
		}
		List<String[]> stocks = stocksMeeting(conditions);
		return "{\"title\":" + PICK_TITLE + ",\"condition\":\"" + quote(condition == null ? "" : condition)
				+ "\",\"cookie\":\"end\",\"content\":[{\"select_num\":\"" + stocks.size() + "\",\"u_time\":\"" + LocalDate.now()
				+ "\",\"results\":" + pickRows(stocks) + "}]}";
	}

	// the stocks that a user added to a stock's comparison table (by "userId/code"), in
	// the order added; a table row: the name, price, change, P/E, P/B and market value shown, then
	// the orgid, the code (twice: the row's and the one its delete cancels), trade, type and
	// whether the user added it.
	static final Map<String, CopyOnWriteArrayList<String>> contrastStocks = new ConcurrentHashMap<>();

	static List<String> contrastStocks(String userId, String code) {
		return contrastStocks.computeIfAbsent(userId + "/" + code, key -> new CopyOnWriteArrayList<>());
	}

	static String contrastCells(String[] stock, String added) {
		StringBuilder row = new StringBuilder();
		for (int i : new int[] { 1, 3, 4, 6, 7, 8, 2, 0, 0, 9, 10 }) {
			row.append(row.length() == 0 ? "[" : ",").append("{\"name\":\"").append(stock[i]).append("\"}");
		}
		return row.append(",{\"name\":\"").append(added).append("\"}]").toString();
	}

	// the stock-picking policies (cond_id) that each user follows.
	static final Map<String, CopyOnWriteArrayList<String>> followedPolicies = new ConcurrentHashMap<>();

	static CopyOnWriteArrayList<String> followedPolicies(String userId) {
		return followedPolicies.computeIfAbsent(String.valueOf(userId), id -> new CopyOnWriteArrayList<>());
	}

	// A list whose items the user follows (named by idField, their flag field just after it) marked "1".
	static String markFollowed(String list, String idField, String flagField, List<String> ids) {
		for (String id : ids) {
			list = list.replace("\"" + idField + "\":\"" + id + "\",\"" + flagField + "\":\"0\"", "\"" + idField + "\":\"" + id + "\",\"" + flagField + "\":\"1\"");
		}
		return list;
	}

	// Follows or unfollows an item of the list file for a known user; the answer's data carries the
	// result under resultField (none where it is empty).
	static String follow(boolean add, String userId, String id, String file, String idField, CopyOnWriteArrayList<String> list,
			String resultField) throws IOException {
		if (byId(userId) == null || !read(file).contains("\"" + idField + "\":\"" + id + "\"")) {
			return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{" + (resultField.isEmpty() ? "" : resultField + "\"0\"") + "}");
		}
		if (add ? !list.addIfAbsent(id) : !list.remove(id)) {
			return envelope("0", add ? "\u5df2\u5173\u6ce8" : "\u672a\u5173\u6ce8", "{" + (resultField.isEmpty() ? "" : resultField + "\"0\"") + "}");
		}
		return envelope("1", "\u64cd\u4f5c\u6210\u529f", "{" + (resultField.isEmpty() ? "" : resultField + "\"1\"") + "}");
	}
}
