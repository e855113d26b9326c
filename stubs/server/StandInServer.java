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
// data files) from what was written before, kept in memory while the server runs. The validate code "sent" to a phone is
// printed and answered at GET /standin/code?phone=..., a user's last feedback at
// GET /standin/feedback?userId=...; the XMPP account of a new user is made with prosodyctl.
// Pictures are a blank PNG, pages come from data/site/; anything else is 404.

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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
	static final Path DATA = Path.of("stubs/server/data");
	static final Path KEYS = Path.of("target/standin");
	static final String CA_NAME = "CA_STANDIN";
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC");

	record User(String id, String account, String password, String nickname, String profession, String headPic) {}

	static final Map<String, User> users = new ConcurrentHashMap<>();
	static final Map<String, String> codes = new ConcurrentHashMap<>();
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
		System.out.println("stand-in server on 8080, 8443 and 80");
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
				"-dname", "CN=trade.example", "-ext", "SAN=dns:trade.example",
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
				send(exchange, 200, "image/png", PNG);
			} else if (host.startsWith("www.site.example")) {
				file(exchange, DATA.resolve("site" + path), "text/html; charset=utf-8");
			} else if (path.equals("/app/ca/" + CA_NAME + ".cer")) {
				file(exchange, KEYS.resolve(CA_NAME + ".cer"), "application/octet-stream");
			} else if (path.equals("/standin/code")) {
				send(exchange, 200, "text/plain", String.valueOf(codes.get(params.get("phone"))).getBytes());
			} else if (path.equals("/standin/feedback")) {
				send(exchange, 200, "text/plain; charset=utf-8",
						feedback.getOrDefault(params.get("userId"), "").getBytes(StandardCharsets.UTF_8));
			} else {
				String answer = answer(name, params);
				if (answer != null) {
					json(exchange, answer);
				} else if (Files.exists(DATA.resolve(name + ".gz.json"))) {
					json(exchange, envelope("1", "", "{\"data\":" + gzip(select(name + ".gz.json", params)) + "}"));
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
			User user = new User(String.valueOf(ids.getAndIncrement()), phone, p.get("password"), phone, "", "");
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
			if (user == null || !String.valueOf(p.get("validateCode")).equals(codes.get(p.get("phone")))) {
				return envelope("3", "\u9a8c\u8bc1\u7801\u8f93\u5165\u6709\u8bef", "{}");
			}
			codes.remove(p.get("phone"));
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
							+ "\",\"tValid\":\"0\",\"logoFlag\":\"0\",\"stockType\":\"1\"}");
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
							+ "\",\"headPic\":\"\",\"officialFlag\":\"0\",\"baseContent\":\"" + quote(p.get("baseContent"))
							+ "\",\"baseNickname\":\"\"}");
			return envelope("1", "\u8bc4\u8bba\u6210\u529f", "{}");
		}
		case "headLineCommentInfoNewsInter": {
			// data/headLineCommentInfoNewsInter.json's item of this newsId, with its kept comments first.
			String kept = String.join(",", comments.getOrDefault(String.valueOf(p.get("newsId")), new CopyOnWriteArrayList<>()));
			String file = select(name + ".json", p);
			return kept.isEmpty() ? file : file.replace("\"commentInfo\":[]", "\"commentInfo\":[" + kept + "]")
					.replace("\"commentInfo\":[{", "\"commentInfo\":[" + kept + ",{");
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
						+ file.get("fileCode") + "\",\"fileName\":\"" + quote(file.get("fileName")) + "\",\"iconFlag\":\"\",\"createDate\":\""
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
			trackFiles(p.get("userId")).add(file);
			return envelope("1", "\u521b\u5efa\u6210\u529f", "{}");
		}
		case "deleteMyFileMyInter":
			// The app's delete callback takes code 0 for success.
			return trackFiles(p.get("userId")).removeIf(file -> file.get("fileCode").equals(p.get("fileCode")))
					? envelope("0", "\u5220\u9664\u6210\u529f", "{}") : envelope("1", "\u5220\u9664\u5931\u8d25", "{}");
		// issue 21: profession data files' contents, US stocks' watch list, followed industries and policies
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
			for (Map<String, String> item : trackItems(p.get("fileCode"))) {
				items.append(i == 0 ? "" : ",").append("\"hashmap" + i++ + "\":{");
				for (Map.Entry<String, String> field : item.entrySet()) {
					items.append("\"" + field.getKey() + "\":\"" + quote(field.getValue()) + "\",");
				}
				items.append("\"hashmap\":{}}");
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
			}
			return envelope("0", "\u4fdd\u5b58\u6210\u529f", "{}");
		}
		case "deleteMyTrackByIdMyInter": {
			if (trackFile(p.get("userId"), p.get("fileCode")) == null) {
				return envelope("1", "\u5220\u9664\u5931\u8d25", "{}");
			}
			List<String> ids = List.of(p.getOrDefault("dataStr", "").split(","));
			trackItems(p.get("fileCode")).removeIf(item -> "true".equals(p.get("deleteAll")) || ids.contains(item.get("id")));
			return envelope("0", "\u5220\u9664\u6210\u529f", "{}");
		}
		case "listUsStockInter": {
			// data/listUsStockInter.gz.json's item of this code, "valid" saying whether it is on the user's watch list.
			String item = select(name + ".gz.json", p);
			return envelope("1", "", "{\"data\":" + gzip(item.replace("\"valid\":\"1\"",
					"\"valid\":\"" + (usWatchList(p.get("userId")).contains(p.get("code")) ? "1" : "0") + "\"")) + "}");
		}
		case "addMyUsStockUsStockInter":
		case "cancelMyUsStockUsStockInter": {
			if (byId(p.get("userId")) == null || usStockName(p.get("code")) == null) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{\"result\":\"0\"}");
			}
			List<String> list = usWatchList(p.get("userId"));
			boolean changed = name.startsWith("add") ? !list.contains(p.get("code")) && list.add(p.get("code")) : list.remove(p.get("code"));
			return changed ? envelope("1", "\u64cd\u4f5c\u6210\u529f", "{\"result\":\"1\"}")
					: envelope("1", name.startsWith("add") ? "\u5df2\u5728\u81ea\u9009\u4e2d" : "\u4e0d\u5728\u81ea\u9009\u4e2d",
							"{\"result\":\"0\"}");
		}
		case "selectTradeTradeInter": {
			// data/getAllTradeMyInter.json's industries, each followed one "valid".
			String trades = read("getAllTradeMyInter.json");
			for (String logoId : followedTrades(p.get("userId"))) {
				trades = trades.replace("\"logoId\":\"" + logoId + "\",\"valid\":\"0\"", "\"logoId\":\"" + logoId + "\",\"valid\":\"1\"");
			}
			return trades;
		}
		case "selectMyTradeListTradeInter": {
			String trades = read("getAllTradeMyInter.json");
			StringBuilder list = new StringBuilder();
			for (String logoId : followedTrades(p.get("userId"))) {
				int at = trades.indexOf("\"logoId\":\"" + logoId + "\"");
				int nameAt = trades.indexOf("\"twoLogoName\":\"", at) + 15;
				list.append(list.length() == 0 ? "" : ",").append("{\"logoId\":\"" + logoId + "\",\"logoName\":\""
						+ trades.substring(nameAt, trades.indexOf('"', nameAt)) + "\",\"valid\":\"1\",\"logoFlag\":\"1\"}");
			}
			return envelope("1", "", "{\"myTradeList\":[" + list + "]}");
		}
		case "addMyTradeTradeInter":
		case "cancelMyTradeTradeInter": {
			if (byId(p.get("userId")) == null || !read("getAllTradeMyInter.json").contains("\"logoId\":\"" + p.get("logoId") + "\"")) {
				return envelope("0", "\u64cd\u4f5c\u5931\u8d25", "{\"result\":\"0\"}");
			}
			List<String> list = followedTrades(p.get("userId"));
			boolean changed = name.startsWith("add") ? !list.contains(p.get("logoId")) && list.add(p.get("logoId")) : list.remove(p.get("logoId"));
			return envelope("1", changed ? "\u64cd\u4f5c\u6210\u529f" : "\u64cd\u4f5c\u5931\u8d25", "{\"result\":\"" + (changed ? "1" : "0") + "\"}");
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
					+ "\",\"orgid\":\"" + stock[2] + "\",\"valid\":\"1\",\"stockType\":\"1\"}");
		}
		for (String code : usWatchList(userId)) {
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
			return text;
		}
		StringBuilder key = new StringBuilder();
		for (String by : member(text, "by").replace("\"", "").split(",")) {
			key.append(key.length() == 0 ? "" : ",").append(p.getOrDefault(by.trim(), ""));
		}
		String item = member(text, key.toString());
		return item != null ? item : member(text, "none");
	}

	// The raw text of a member of a JSON object's top level, or null.
	static String member(String json, String name) {
		for (int i = json.indexOf('{') + 1; i > 0; i = json.indexOf(',', i) + 1) {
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

	// issue 21: what a data file holds (saveIndexMyInter, addNoteMyInter, addChartMyInter), by its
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

	// issue 21: each user's watched US stocks (addMyUsStockUsStockInter), in the order added.
	static final Map<String, CopyOnWriteArrayList<String>> usWatchLists = new ConcurrentHashMap<>();

	static List<String> usWatchList(String userId) {
		return usWatchLists.computeIfAbsent(String.valueOf(userId), id -> new CopyOnWriteArrayList<>());
	}

	// A US stock's name from data/listUsStockInter.gz.json, or null for a code it does not hold.
	static String usStockName(String code) throws IOException {
		String name = member(select("listUsStockInter.gz.json", Map.of("code", String.valueOf(code))), "name");
		return name == null ? null : name.replace("\"", "");
	}

	// issue 21: the industries each user follows (addMyTradeTradeInter), in the order followed.
	static final Map<String, CopyOnWriteArrayList<String>> followedTrades = new ConcurrentHashMap<>();

	static List<String> followedTrades(String userId) {
		return followedTrades.computeIfAbsent(String.valueOf(userId), id -> new CopyOnWriteArrayList<>());
	}
}
