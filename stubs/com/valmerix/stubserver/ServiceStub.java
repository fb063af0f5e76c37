// Stand-in for the app's web service, which can't be had here: a small local HTTP server that does
// the service's work on its own data (see ServiceData and seed-data.json beside it).
package com.valmerix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's web service (part 1 of 2), which can't be had here. An HTTP server (the
 * JDK's own; OkHttp's MockWebServer 4.x would need JUnit in the app's build) on 127.0.0.1 that routes each form POST by the last segment of its path
 * (the service method name), reads the form fields and does the work on ServiceData: sign-in with
 * generated OTPs, profiles, classes and exams, enrolment, courses and their contents, tests scored
 * from the server's own answer key, forum posts, class groups, follows, notifications, plans,
 * coupons and purchases. A purchase is recorded as paid only after the gateway stand-in reports the
 * payment through {@link #gatewayConfirms}; nothing else sets it. Unknown methods answer 404.
 * Start it with {@code main} (port as the first argument) and point the app at {@link #baseUrl()}
 * through the system property valmerix.baseUrl.
 */
public final class ServiceStub {
    private static final Gson GSON = new Gson();
    /** Members a class needs before its leaderboard opens. */
    private static final int LEADERBOARD_MEMBERS = 2;
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?");
    private final HttpServer server;
    private final ServiceData data;

    private ServiceStub(ServiceData data, HttpServer server) {
        this.data = data;
        this.server = server;
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** One reply: an HTTP status and a JSON body. */
    private record Reply(int code, String body) {
    }

    /** Starts a server with the seed data on the given port of 127.0.0.1; 0 takes a free port. */
    public static ServiceStub start(int port) throws IOException {
        ServiceStub stub = new ServiceStub(ServiceData.load(), HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        stub.server.start();
        return stub;
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The service base, to be set as valmerix.baseUrl. */
    public String baseUrl() {
        return url("/service.asmx/");
    }

    /** The PhonePe API base, for the PhonePe client's base URL. */
    public String phonePeBaseUrl() {
        return url("/apis/hermes/pg/v1/");
    }

    /** The upload base, to be set as valmerix.webBaseUrl. */
    public String webBaseUrl() {
        return url("/");
    }

    /** The last OTP that the server sent to a phone number, as the user would read it. */
    public String lastOtp(String phoneNumber) {
        synchronized (data) {
            return data.lastOtp.get(phoneNumber);
        }
    }

    /** Called by the gateway stand-in (only on a test's own call) when it has taken a payment. */
    public void gatewayConfirms(String orderOrPaymentId) {
        synchronized (data) {
            data.gatewayPaid.add(orderOrPaymentId);
        }
    }

    /** The events that record-only methods (feedback, reports, visits) have stored. */
    public List<JsonObject> events() {
        synchronized (data.events) {
            return new ArrayList<>(data.events);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** A stopped service started again on its port, its data kept, as a restarted server keeps its database. */
    public ServiceStub startAgain() throws IOException {
        ServiceStub stub = new ServiceStub(data, HttpServer.create(server.getAddress(), 0));
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServiceStub stub = start(port);
        System.out.println("Service stand-in at " + stub.baseUrl() + " (uploads at " + stub.webBaseUrl() + ")");
        System.out.println("PhonePe stand-in at " + stub.phonePeBaseUrl());
        System.out.println("Run the app with -Dvalmerix.baseUrl=" + stub.baseUrl() + " -Dvalmerix.webBaseUrl=" + stub.webBaseUrl());
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        // A content's file (a PDF), fetched by the link that content() gives it.
        JsonObject served = path.startsWith("/files/") ? ServiceData.find(data.contents, "link", path.substring(1)) : null;
        if (served != null) {
            byte[] file = ServiceData.str(served, "file").getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new LinkedHashMap<>();
        byte[][] file = new byte[1][];
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, params, file);
        } else if (type != null && type.startsWith("application/json")) {
            params.put("json", new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        } else {
            parseForm(body, params);
        }
        if (exchange.getRequestHeaders().getFirst("X-VERIFY") != null) {
            params.put("X-VERIFY", exchange.getRequestHeaders().getFirst("X-VERIFY"));
        }
        if (uri.getRawQuery() != null) {
            Map<String, String> query = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), query);
            query.forEach(params::putIfAbsent);
        }
        Reply reply;
        try {
            Object result;
            synchronized (data) {
                result = handle(name, params, file[0]);
            }
            reply = result instanceof Reply ? (Reply) result : json(200, result);
        } catch (RuntimeException e) {
            reply = json(500, status(500, String.valueOf(e)));
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private static void parseMultipart(String body, String type, Map<String, String> params, byte[][] file) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher m = PART_NAME.matcher(part.substring(0, split));
            if (!m.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            if (m.group(2) != null) {
                params.put(m.group(1), m.group(2));
                file[0] = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Reply json(int code, Object body) {
        return new Reply(code, GSON.toJson(body));
    }

    private static JsonObject status(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("Status", String.valueOf(code));
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(String message) {
        return status(200, message);
    }

    private static Reply unauthorized() {
        return json(401, status(401, "Your session has ended, please sign in again"));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A stored date ("yyyy-MM-dd HH:mm[:ss]") in the form the app parses forum dates: "MM/dd/yyyy hh:mm:ss a". */
    private static String appDate(String stored) {
        try {
            LocalDateTime time = LocalDateTime.parse(stored.length() == 16 ? stored + ":00" : stored, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            return time.format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US));
        } catch (RuntimeException e) {
            return stored;
        }
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String key : keys) {
            String v = p.get(key);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    // ---- the methods ----

    private Object handle(String name, Map<String, String> p, byte[] file) {
        JsonObject user = data.userByToken(p.get("token"));
        switch (name) {
            // sign-in, OTP and profile
            case "GenerateOTP_Login": {
                String phone = first(p, "phoneNumber");
                if (phone == null) {
                    return status(400, "Please enter a valid phone number");
                }
                return sendOtp(phone, "");
            }
            case "GenerateCode": {
                if (user == null) {
                    return unauthorized();
                }
                // The number typed comes under "ab_aa", encrypted with the app's cipher (androidx.browser.trusted.e).
                String typed = ServiceData.str(user, "phoneNumber");
                try {
                    typed = p.get("ab_aa") == null ? typed : new String(androidx.browser.trusted.e.cipher(javax.crypto.Cipher.DECRYPT_MODE)
                            .doFinal(Base64.getMimeDecoder().decode(p.get("ab_aa"))), java.nio.charset.StandardCharsets.UTF_8);
                } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
                    return status(400, "Please enter a valid phone number");
                }
                return sendOtp(typed, user.get("userId").getAsString());
            }
            case "LoginWithPhone_OTP": {
                String[] sent = data.otps.get(p.get("securityKey"));
                String phone = p.get("phoneNumber");
                if (sent == null || !sent[0].equals(phone) || !sent[1].equals(p.get("otp"))) {
                    return status(402, "The OTP is not correct");
                }
                data.otps.remove(p.get("securityKey"));
                JsonObject account = data.userByPhone(phone);
                boolean created = account == null;
                if (created) {
                    account = data.newUser(phone, first(p, "c_code", "countryCode"));
                }
                return profile(account, data.issueToken(account), created);
            }
            case "ValidateOTP": {
                if (user == null) {
                    return unauthorized();
                }
                String[] sent = data.otps.get(p.get("securityKey"));
                if (sent == null || !sent[2].equals(user.get("userId").getAsString()) || !sent[1].equals(p.get("otp"))) {
                    return status(402, "The OTP is not correct");
                }
                data.otps.remove(p.get("securityKey"));
                user.addProperty("isPhoneVerified", true);
                user.addProperty("otpPhone", sent[0]);
                return ok("Verified");
            }
            case "SignIn": {
                String login = p.get("userName");
                JsonObject account = ServiceData.find(data.users, "email", login);
                if (account == null) {
                    account = data.userByPhone(login);
                }
                if (account == null || !ServiceData.str(account, "password").equals(p.get("Password"))) {
                    return status(400, "The user name or password is not correct");
                }
                return profile(account, data.issueToken(account), false);
            }
            case "Signup": {
                String email = p.get("Email");
                String phone = p.get("PhoneNumber");
                if ((email != null && ServiceData.find(data.users, "email", email) != null) || (phone != null && !phone.isEmpty() && data.userByPhone(phone) != null)) {
                    return json(402, status(402, "An account with these details already exists")); // as SignUpResolver and SignUpResolver2 read it
                }
                JsonObject account = data.newUser(phone == null ? "" : phone, p.get("ER_CountryCode"));
                account.addProperty("name", first(p, "FullName") == null ? "" : p.get("FullName"));
                account.addProperty("fullName", ServiceData.str(account, "name"));
                account.addProperty("email", email == null ? "" : email);
                account.addProperty("password", p.get("Password") == null ? "" : p.get("Password"));
                account.addProperty("isPhoneVerified", false);
                data.record(name, Map.of("Gender", String.valueOf(p.get("Gender"))), account); // the gender given at sign-up
                return profile(account, data.issueToken(account), true);
            }
            case "TokenLogin":
            case "GetUserInfo":
            case "UserDeviceDetailsByAndroidId":
                return user == null ? unauthorized() : profile(user, p.get("token"), false);
            case "OtherProfileBasicData": {
                JsonObject other = userParam(p);
                return other == null ? status(404, "No such user") : publicProfile(other, user);
            }
            case "SignOut":
                data.tokens.remove(p.get("token"));
                return ok("Signed out");
            case "Add_Password":
            case "ChangePassword": {
                if (user == null) {
                    return unauthorized();
                }
                if (name.equals("ChangePassword") && !ServiceData.str(user, "password").equals(p.get("oldPassword"))) {
                    return status(400, "The old password is not correct");
                }
                user.addProperty("password", p.get("newPassword"));
                return ok("Password saved");
            }
            case "UpdateProfile": {
                if (user == null) {
                    return unauthorized();
                }
                for (String field : new String[]{"name", "email", "city"}) {
                    if (p.get(field) != null) {
                        user.addProperty(field, p.get(field));
                    }
                }
                return profile(user, p.get("token"), false);
            }
            case "UpdateUserPhone":
            case "UpdateUserPhone_TrueCaller": {
                if (user == null) {
                    return unauthorized();
                }
                String phone = first(p, "phoneNumber", "PhoneNumber", "Phone", "phone");
                // The app's own verification sends "countryCode-number"; the number is kept as the seed keeps it.
                phone = phone == null ? null : phone.substring(phone.indexOf('-') + 1);
                JsonObject holder = phone == null ? null : data.userByPhone(phone);
                if (phone == null || (holder != null && holder != user)) {
                    return status(400, "This number is used by another account");
                }
                if (name.equals("UpdateUserPhone") && !phone.equals(ServiceData.str(user, "otpPhone"))) {
                    return status(400, "Please verify this number with the OTP first");
                }
                user.addProperty("phoneNumber", phone);
                return ok("Phone number updated");
            }
            case "RemoveAccount":
                if (user == null) {
                    return unauthorized();
                }
                data.users.remove(user);
                data.tokens.values().removeIf(id -> id == user.get("userId").getAsInt());
                return ok("Account removed");
            case "CheckDeviceUseAllowed": {
                if (user == null) {
                    return unauthorized();
                }
                String device = first(p, "androidId", "AndroidId", "deviceId");
                String known = data.devices.putIfAbsent(user.get("userId").getAsInt(), device == null ? "" : device);
                boolean allowed = known == null || device == null || known.equals(device);
                JsonObject o = status(allowed ? 200 : 400, allowed ? "Allowed" : "This account is in use on another device");
                o.addProperty("isAllowed", allowed);
                return o;
            }
            case "GetSharedPreference": {
                JsonArray entries = new JsonArray();
                if (user != null) {
                    data.preferences.getOrDefault(user.get("userId").getAsInt(), Map.of()).forEach((k, v) -> {
                        JsonObject e = new JsonObject();
                        e.addProperty("key", k);
                        e.addProperty("value", Boolean.parseBoolean(v) || v.equals("1"));
                        entries.add(e);
                    });
                }
                JsonObject o = new JsonObject();
                o.add("sharedPreferences", entries);
                return o;
            }
            case "SaveSharedPreference":
                if (user == null) {
                    return unauthorized();
                }
                if (p.get("key") != null) {
                    data.preferences.computeIfAbsent(user.get("userId").getAsInt(), k -> new HashMap<>()).put(p.get("key"), String.valueOf(p.get("value")));
                }
                return ok("Saved");

            case "CheckAppUpdates":
                return data.appRelease.deepCopy();
            case "CreateWebUrl": {
                String id = first(p, "contentId", "ContentId", "quizId", "QuizId", "courseId", "CourseId", "postId", "PostId", "classId", "Id", "userId");
                String link = webBaseUrl() + "share/" + (p.get("linkType") == null ? "0" : p.get("linkType")) + "/" + (id == null ? "" : id);
                JsonObject o = ok(link);
                o.addProperty("url", link);
                o.addProperty("webUrl", link);
                o.addProperty("data", link);
                return o;
            }
            case "GetUserSpecificCouponCode":
            case "GetUserSpecificCouponInstallLink": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject coupon = ServiceData.find(data.coupons, "ownerUserId", user.get("userId").getAsString());
                if (coupon == null) {
                    coupon = new JsonObject();
                    coupon.addProperty("couponCode", "FRIEND" + user.get("userId").getAsString());
                    coupon.addProperty("discountPercent", 10);
                    coupon.addProperty("description", "10% off for a friend of " + ServiceData.str(user, "name"));
                    coupon.addProperty("bundleId", 0);
                    coupon.addProperty("ownerUserId", user.get("userId").getAsString());
                    data.coupons.add(coupon);
                }
                String code = ServiceData.str(coupon, "couponCode");
                JsonObject o = ok(name.endsWith("InstallLink") ? webBaseUrl() + "invite/" + code : code);
                o.addProperty("data", code);
                o.addProperty("couponCode", code);
                o.addProperty("url", webBaseUrl() + "invite/" + code);
                return o;
            }
            case "ApplyUserSpecificCouponCode": {
                // A friend's invite code (another user's coupon from GetUserSpecificCouponCode), taken once.
                if (user == null) {
                    return unauthorized();
                }
                JsonObject coupon = ServiceData.find(data.coupons, "couponCode", p.get("couponCode"));
                String owner = ServiceData.str(coupon, "ownerUserId");
                JsonObject o;
                if (owner.isEmpty() || owner.equals(user.get("userId").getAsString())) {
                    o = status(400, "This invite code is not valid");
                } else if (user.has("referredBy")) {
                    o = status(400, "An invite code has already been applied");
                } else {
                    user.addProperty("referredBy", owner);
                    o = ok("Invite code applied: " + ServiceData.str(coupon, "description"));
                }
                o.addProperty("emoney", 0); // the stand-in keeps no e-money
                return o;
            }
            case "DailyStreakdata":
            case "LastStreakdata":
            case "GetStreakUserData": {
                if (user == null) {
                    return unauthorized();
                }
                Set<String> days = new java.util.TreeSet<>();
                for (JsonObject event : events()) {
                    String api = ServiceData.str(event, "api");
                    if (event.get("userId").getAsInt() == user.get("userId").getAsInt() && (api.equals("ContentOpened") || api.equals("Content_SaveTimeSpent"))) {
                        days.add(ServiceData.str(event, "date"));
                    }
                }
                for (JsonObject a : data.attempts.values()) {
                    if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                        days.add(ServiceData.str(a, "started").substring(0, 10));
                    }
                }
                if (name.equals("GetStreakUserData")) {
                    Map<String, Long> millisByDay = new HashMap<>();
                    for (JsonObject event : events()) {
                        if (event.get("userId").getAsInt() == user.get("userId").getAsInt() && ServiceData.str(event, "api").equals("Content_SaveTimeSpent")) {
                            String millis = ServiceData.str(event.getAsJsonObject("params"), "milliSeconds");
                            millisByDay.merge(ServiceData.str(event, "date"), millis.isEmpty() ? 0L : Long.parseLong(millis), Long::sum);
                        }
                    }
                    // Every day of the asked range (by default the seven days to today), active or not.
                    java.time.LocalDate to = p.get("endDate") == null ? java.time.LocalDate.now() : java.time.LocalDate.parse(p.get("endDate"));
                    java.time.LocalDate from = p.get("startDate") == null ? to.minusDays(6) : java.time.LocalDate.parse(p.get("startDate"));
                    JsonArray out = new JsonArray();
                    for (java.time.LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
                        String day = date.toString();
                        long seconds = millisByDay.getOrDefault(day, 0L) / 1000;
                        JsonObject d = new JsonObject();
                        d.addProperty("date", day);
                        d.addProperty("isActive", days.contains(day));
                        d.addProperty("isToday", day.equals(java.time.LocalDate.now().toString()));
                        d.addProperty("timeSpent", String.valueOf(seconds));
                        d.addProperty("minutes", String.valueOf(seconds / 60));
                        out.add(d);
                    }
                    return out;
                }
                int streak = 0;
                for (java.time.LocalDate day = java.time.LocalDate.now(); days.contains(day.toString()); day = day.minusDays(1)) {
                    streak++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("date", java.time.LocalDate.now().toString());
                o.addProperty("streakcount", streak);
                o.addProperty("totallearningdays", String.valueOf(days.size()));
                return o;
            }

            // classes and exams, enrolment
            case "GetMainCategoriesList":
            case "GetAllCategoriesHierarchy":
                return categoryTree("0", name.equals("GetAllCategoriesHierarchy"));
            case "Enroll_GetSubCategoriesOrCoursesList":
                return subCategoriesOrCourses(first(p, "MainCategoryId", "catId"));
            case "GetSubCategoriesListDivided": {
                // the explore screen's sub-categories of a main category, as one group
                JsonObject group = new JsonObject();
                group.add("categories", categoryTree(p.getOrDefault("MainCategoryId", ""), false));
                JsonArray groups = new JsonArray();
                groups.add(group);
                return groups;
            }
            case "ExploreScreenCategories": {
                // group 0: the top-level categories in the order the explore screen reads them, lowest
                // OrderBy first: its two cards (the exam category, then the class) and, after them, the
                // rest that its list shows; groups 1 and 2: the sub-categories of the two cards
                JsonArray top = categoryTree("0", false);
                List<JsonElement> sorted = new ArrayList<>();
                top.forEach(sorted::add);
                sorted.sort((x, y) -> x.getAsJsonObject().get("OrderBy").getAsInt() - y.getAsJsonObject().get("OrderBy").getAsInt());
                JsonArray groups = new JsonArray();
                JsonObject main = new JsonObject();
                JsonArray mainCategories = new JsonArray();
                sorted.forEach(mainCategories::add);
                main.add("categories", mainCategories);
                groups.add(main);
                for (int i = 0; i < Math.min(2, sorted.size()); i++) {
                    JsonObject parent = sorted.get(i).getAsJsonObject();
                    JsonObject group = new JsonObject();
                    group.addProperty("title", ServiceData.str(parent, "Title"));
                    group.addProperty("name", ServiceData.str(parent, "Title")); // the group header (CategoryGroup.name)
                    group.add("categories", categoryTree(ServiceData.str(parent, "Id"), false));
                    groups.add(group);
                }
                JsonObject o = new JsonObject();
                o.add("categoryGroups", groups);
                o.addProperty("countryCode", p.getOrDefault("countryCode", "91"));
                return o;
            }
            case "GetExamWithText_search": {
                String text = p.getOrDefault("searchtext", "").trim().toLowerCase();
                JsonArray out = new JsonArray();
                for (JsonElement e : data.categories) {
                    JsonObject c = e.getAsJsonObject();
                    if (!text.isEmpty() && ServiceData.str(c, "Title").toLowerCase().contains(text)) {
                        JsonObject exam = new JsonObject();
                        exam.addProperty("id", ServiceData.str(c, "Id"));
                        exam.addProperty("title", ServiceData.str(c, "Title"));
                        // every exam has an icon (the app loads it unconditionally): the category's, else a placeholder path
                        exam.addProperty("icon", ServiceData.str(c, "IconImg").isEmpty() ? webBaseUrl() + "icons/category/" + ServiceData.str(c, "Id") + ".png" : ServiceData.str(c, "IconImg"));
                        out.add(exam);
                    }
                }
                return out;
            }
            case "GetUserCategoryList":
            case "User_EnrolledCategory": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray out = new JsonArray();
                for (JsonElement id : user.getAsJsonArray("enrolledCategories")) {
                    JsonObject c = ServiceData.find(data.categories, "Id", id.getAsString());
                    if (c != null) {
                        JsonObject e = c.deepCopy();
                        // My purchases and the analysis tab take a class row's id as the bundle id of its plan.
                        e.addProperty("id", name.equals("User_EnrolledCategory") ? String.valueOf(planOf(ServiceData.str(c, "Id"))) : ServiceData.str(c, "Id"));
                        e.addProperty("name", ServiceData.str(c, "Title"));
                        String icon = ServiceData.str(c, "IconImg");
                        e.addProperty("iconPath", icon.isEmpty() ? webBaseUrl() + "icons/category-" + ServiceData.str(c, "Id") + ".png" : icon);
                        e.addProperty("bundleId", planOf(ServiceData.str(c, "Id")));
                        out.add(e);
                    }
                }
                return out;
            }
            case "Enroll_CategoryCourses": {
                if (user == null) {
                    return unauthorized();
                }
                String catId = p.get("catId");
                if (ServiceData.find(data.categories, "Id", catId) == null) {
                    return status(400, "No such class or exam");
                }
                if (!ServiceData.contains(user.getAsJsonArray("enrolledCategories"), catId)) {
                    user.getAsJsonArray("enrolledCategories").add(Integer.parseInt(catId));
                }
                Set<String> tree = data.categoryTree(catId);
                for (JsonElement e : data.courses) {
                    if (tree.contains(ServiceData.str(e.getAsJsonObject(), "catId"))) {
                        enrol(user, ServiceData.str(e.getAsJsonObject(), "couId"));
                    }
                }
                return ok("Enrolled");
            }
            case "EnrollMultipleCourses":
            case "Course_Enroll": {
                if (user == null) {
                    return unauthorized();
                }
                String ids = first(p, "CourseIdListCommaSeprated", "courseId", "CourseId");
                if (ids == null) {
                    return status(400, "No course given");
                }
                for (String id : ids.split(",")) {
                    if (ServiceData.find(data.courses, "couId", id.trim()) == null) {
                        return status(400, "No such course");
                    }
                    enrol(user, id.trim());
                }
                return ok("Enrolled");
            }
            case "RemoveEnrolledCategoryCourse": {
                if (user == null) {
                    return unauthorized();
                }
                String catId = first(p, "catId", "CatId", "categoryId");
                if ("1".equals(p.get("removeall"))) {
                    // the user left every class and exam listed: none stays
                    user.add("enrolledCategories", new JsonArray());
                    user.add("enrolledCourses", new JsonArray());
                    return ok("Removed");
                }
                // The list names each class by its top category ("12,40"): a class leaves with the classes below it and their courses.
                Set<String> tree = new HashSet<>();
                for (String id : catId == null ? new String[0] : catId.split(",")) {
                    tree.addAll(data.categoryTree(id.trim()));
                }
                for (String id : tree) {
                    ServiceData.remove(user.getAsJsonArray("enrolledCategories"), id);
                }
                for (JsonElement e : data.courses) {
                    if (tree.contains(ServiceData.str(e.getAsJsonObject(), "catId"))) {
                        ServiceData.remove(user.getAsJsonArray("enrolledCourses"), ServiceData.str(e.getAsJsonObject(), "couId"));
                    }
                }
                return ok("Removed");
            }
            case "RemovePurchaseCourse":
                if (user == null) {
                    return unauthorized();
                }
                ServiceData.remove(user.getAsJsonArray("enrolledCourses"), first(p, "courseId", "CourseId"));
                return ok("Removed");

            // courses and their contents
            case "Course_Enrolled":
                return user == null ? unauthorized() : enrolledCourses(user);
            case "GetCategoriesCoursesList":
            case "Testing_CourseHasTest": {
                String catId = first(p, "catId", "CatId");
                Set<String> tree = catId == null ? null : data.categoryTree(catId);
                JsonArray out = new JsonArray();
                for (JsonElement e : data.courses) {
                    JsonObject c = e.getAsJsonObject();
                    boolean inClass = tree == null ? user != null && ServiceData.contains(user.getAsJsonArray("enrolledCourses"), ServiceData.str(c, "couId")) : tree.contains(ServiceData.str(c, "catId"));
                    boolean hasTests = !ServiceData.filter(data.tests, "courseId", ServiceData.str(c, "couId")).isEmpty();
                    if (inClass && (name.equals("GetCategoriesCoursesList") || hasTests)) {
                        out.add(course(c, user));
                    }
                }
                return out;
            }
            case "GetCategoriesCoursesList_Pagination":
            // the Recommended screen's partner filter: the Store's partner courses are all courses
            case "GetCategoriesPartnerCoursesList_Pagination_v1": {
                // the courses of the chosen class (CategoryIds), or of the user's classes when none ("0") is chosen; one page
                String catIds = first(p, "CategoryIds");
                Set<String> tree = new HashSet<>();
                if (catIds != null && !catIds.equals("0")) {
                    tree.addAll(data.categoryTree(catIds));
                } else if (user != null) {
                    for (JsonElement id : user.getAsJsonArray("enrolledCategories")) {
                        tree.addAll(data.categoryTree(id.getAsString()));
                    }
                }
                JsonArray courses = new JsonArray();
                for (JsonElement e : data.courses) {
                    if (tree.contains(ServiceData.str(e.getAsJsonObject(), "catId")) && "0".equals(first(p, "pageNumber") == null ? "0" : first(p, "pageNumber"))) {
                        courses.add(course(e.getAsJsonObject(), user));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("courses", courses);
                o.addProperty("hasMore", false);
                return o;
            }
            case "ExploreCourseSubCategories_Pagination": {
                // the explore screen's class/exam: its sub-categories (subCourses), else a page of 10 of its courses
                String catId = first(p, "CategoryId");
                JsonArray subs = new JsonArray();
                for (JsonElement e : data.categories) {
                    JsonObject c = e.getAsJsonObject();
                    if (catId != null && ServiceData.str(c, "parentId").equals(catId)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", ServiceData.str(c, "Id"));
                        item.addProperty("name", ServiceData.str(c, "Title"));
                        item.addProperty("icon", ServiceData.str(c, "IconImg"));
                        subs.add(item);
                    }
                }
                List<JsonObject> all = new ArrayList<>();
                Set<String> tree = catId == null || subs.size() > 0 ? Set.of() : data.categoryTree(catId);
                for (JsonElement e : data.courses) {
                    if (tree.contains(ServiceData.str(e.getAsJsonObject(), "catId"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", e.getAsJsonObject().get("couId").getAsInt());
                        item.addProperty("title", ServiceData.str(e.getAsJsonObject(), "title"));
                        item.addProperty("imageUrl", ServiceData.str(e.getAsJsonObject(), "image"));
                        item.addProperty("isActive", true);
                        all.add(item);
                    }
                }
                int page = Math.max(0, parseInt(p.get("pageNumber")));
                JsonArray courses = new JsonArray();
                all.stream().skip(page * 10L).limit(10).forEach(courses::add);
                JsonObject o = new JsonObject();
                o.add("subCourses", subs);
                o.add("courses", courses);
                o.addProperty("showMore", all.size() > page * 10 + 10);
                return o;
            }
            case "startedBlockList": {
                // the Learn tab's get-started blocks of the class: the stand-in data has none
                JsonObject o = new JsonObject();
                JsonObject cat = ServiceData.find(data.categories, "Id", first(p, "catId"));
                o.addProperty("catId", cat == null ? 0 : parseInt(ServiceData.str(cat, "Id")));
                o.addProperty("catName", cat == null ? "" : ServiceData.str(cat, "Title"));
                o.add("blockdata", new JsonArray());
                o.add("tutorialvideos", new JsonArray());
                return o;
            }
            case "LearntabBanner_adsList":
                // the Learn tab's banner ads: the stand-in data has none
                return new JsonArray();
            case "SubCoursesListWithCourseId": {
                // The practice-test picker's chapters: the course's sub-courses (a course without any is its own one chapter).
                JsonObject c = ServiceData.find(data.courses, "couId", first(p, "courseId"));
                if (c == null) {
                    return json(404, status(404, "No such course"));
                }
                JsonArray ids = c.has("subCourseIds") ? c.getAsJsonArray("subCourseIds") : new JsonArray();
                if (ids.isEmpty()) {
                    ids.add(c.get("couId"));
                }
                JsonArray out = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject chapter = course(ServiceData.find(data.courses, "couId", id.getAsString()), user);
                    chapter.addProperty("subCourseId", id.getAsString());
                    chapter.addProperty("baseCourseId", ServiceData.str(c, "couId"));
                    out.add(chapter);
                }
                return out;
            }
            case "DynamicTest_Show": {
                // The practice-test banner shows when one of the user's courses has tests to make one from.
                JsonObject o = new JsonObject();
                o.addProperty("isSuccess", user != null && ((JsonArray) handle("Testing_CourseHasTest", Map.of("token", p.get("token")), file)).size() > 0);
                return o;
            }
            case "DynamicTest_TopTestAndCourseData": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray tests = new JsonArray();
                for (JsonElement e : data.courses) {
                    JsonObject c = e.getAsJsonObject();
                    if (ServiceData.contains(user.getAsJsonArray("enrolledCourses"), ServiceData.str(c, "couId"))
                            && !ServiceData.filter(data.tests, "courseId", ServiceData.str(c, "couId")).isEmpty()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", ServiceData.str(c, "couId"));
                        item.addProperty("name", ServiceData.str(c, "title"));
                        tests.add(item);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("tests", tests);
                return o;
            }
            case "Course_AllDetails_Testing":
            case "Course_AllDetails_Logout": {
                JsonObject c = ServiceData.find(data.courses, "couId", first(p, "courseId", "CourseId"));
                if (c == null) {
                    return status(404, "No such course");
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", 200);
                o.addProperty("message", "");
                o.add("courseDetails", course(c, user));
                o.addProperty("lastUpdateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US))); // as the course screen parses it
                JsonArray subCourses = new JsonArray();   // the seed's sub-courses of the course
                for (JsonElement id : c.has("subCourseIds") ? c.getAsJsonArray("subCourseIds") : new JsonArray()) {
                    subCourses.add(course(ServiceData.find(data.courses, "couId", id.getAsString()), user));
                }
                o.add("SubCourses", subCourses);
                JsonArray items = new JsonArray();
                for (JsonObject content : ServiceData.filter(data.contents, "courseId", ServiceData.str(c, "couId"))) {
                    items.add(content(content, user, c));
                }
                for (JsonObject test : ServiceData.filter(data.tests, "courseId", ServiceData.str(c, "couId"))) {
                    JsonObject t = testSummary(test, user);
                    // An attempted test: its latest submitted attempt, which the course screen's Practice and View result open.
                    for (Map.Entry<String, JsonObject> a : data.attempts.entrySet()) {
                        if (user != null && attemptsOf(user, test).contains(a.getValue()) && a.getValue().get("submitted").getAsBoolean()) {
                            t.addProperty("quizGuid", a.getKey());
                        }
                    }
                    items.add(t);
                }
                o.add("CourseContentList", items);
                return o;
            }
            case "Testing_UnreadContentWithCourseId":
            case "Testing_UnreadVideoWithCourseId": {
                JsonObject c = ServiceData.find(data.courses, "couId", first(p, "courseId", "CourseId"));
                if (c == null) {
                    return status(404, "No such course");
                }
                String kind = name.equals("Testing_UnreadVideoWithCourseId") ? "video" : "doc";
                JsonArray items = new JsonArray();
                for (JsonObject content : ServiceData.filter(data.contents, "courseId", ServiceData.str(c, "couId"))) {
                    if (kind.equals(ServiceData.str(content, "type")) || kind.equals("doc") && "pdf".equals(ServiceData.str(content, "type"))) {
                        items.add(numbered(content(content, user, c)));
                    }
                }
                // The screens read chapters (chapterList, each with its conList) page by page after
                // lastchapterid; a course here is one chapter, so it all comes on the first page.
                JsonArray chapters = new JsonArray();
                if (items.size() > 0 && "0".equals(p.getOrDefault("lastchapterid", "0"))) {
                    JsonObject chapter = new JsonObject();
                    chapter.addProperty("subCourseId", ServiceData.str(c, "couId"));
                    chapter.addProperty("title", ServiceData.str(c, "title"));
                    chapter.addProperty("baseCourseId", ServiceData.str(c, "couId"));
                    chapter.add("conList", items);
                    chapters.add(chapter);
                }
                JsonObject o = ok("");
                o.add("chapterList", chapters);
                o.addProperty("isLoadMore", false);
                o.addProperty("currentBundleId", c.get("currentbundleId").getAsInt());
                return o;
            }
            case "Content_Details":
            case "Content_v1_Details":
            case "Content_v1_OthersData": {
                JsonObject content = ServiceData.find(data.contents, "conId", first(p, "contentId", "ContentId", "conId"));
                if (content == null && p.get("guidWithType") != null) {
                    // a rating push names the content only by its guid and type ("con-1001_t"), with conId 0
                    content = ServiceData.find(data.contents, "conId", p.get("guidWithType").replaceFirst("^con-(\\d+)(_.*)?$", "$1"));
                }
                if (content == null) {
                    return status(404, "No such content");
                }
                // Content_v1_OthersData only adds to the same open's Content_v1_Details: one open, one view
                if (user != null && !name.equals("Content_v1_OthersData")) {
                    data.record("ContentOpened", Map.of("conId", ServiceData.str(content, "conId")), user);
                }
                JsonObject o = content(content, user, ServiceData.find(data.courses, "couId", ServiceData.str(content, "courseId")));
                // the viewers show "name" as the author's, beside the author's picture
                o.addProperty("name", ServiceData.str(ServiceData.find(data.users, "userId", ServiceData.str(o, "userId")), "name"));
                return o;
            }
            case "Search_Content":
            case "Search_Course_MainSearch":
            case "Search_Course_AutoComplete": {
                String text = first(p, "searchText", "SearchText", "text", "keyword", "query");
                String needle = text == null ? "" : text.toLowerCase();
                if (!needle.isEmpty()) {
                    data.record("Search", Map.of("searchText", needle), user);
                }
                boolean courses = !name.equals("Search_Content");
                JsonArray out = new JsonArray();
                JsonObject within = name.equals("Search_Course_AutoComplete") ? ServiceData.find(data.courses, "couId", p.get("courseId")) : null;
                if (within != null) {
                    // a course's own search: its sub-courses and tests (type "subcourse" / "test"), and its and their lessons (listType "content")
                    Set<String> ids = new HashSet<>(List.of(ServiceData.str(within, "couId")));
                    if (within.has("subCourseIds")) within.getAsJsonArray("subCourseIds").forEach(id -> ids.add(id.getAsString()));
                    for (JsonElement e : data.courses) {
                        JsonObject c = course(e.getAsJsonObject(), user);
                        if (!c.get("couId").equals(within.get("couId")) && ids.contains(ServiceData.str(c, "couId")) && ServiceData.str(c, "title").toLowerCase().contains(needle)) {
                            c.addProperty("type", "subcourse");
                            c.add("subCourseId", c.get("couId"));
                            c.add("baseCourseId", within.get("couId"));
                            out.add(c);
                        }
                    }
                    for (JsonElement e : data.tests) {
                        JsonObject t = e.getAsJsonObject();
                        if (ids.contains(ServiceData.str(t, "courseId")) && ServiceData.str(t, "title").toLowerCase().contains(needle)) {
                            JsonObject o = testSummary(t, user);
                            o.add("testId", t.get("quizId"));
                            o.addProperty("totalQues", t.getAsJsonArray("questions").size());
                            o.addProperty("time", t.get("durationSeconds").getAsInt() / 60);
                            o.addProperty("subCourseId", ServiceData.str(t, "courseId"));
                            o.add("isInfinity", ServiceData.find(data.courses, "couId", ServiceData.str(t, "courseId")).get("isInfinity"));
                            out.add(o);
                        }
                    }
                    for (JsonElement e : data.contents) {
                        JsonObject c = e.getAsJsonObject();
                        if (ids.contains(ServiceData.str(c, "courseId")) && ServiceData.str(c, "title").toLowerCase().contains(needle)) {
                            JsonObject o = content(c, user, ServiceData.find(data.courses, "couId", ServiceData.str(c, "courseId")));
                            o.addProperty("listType", "content");
                            // times opened, by anyone; no ratings are averaged here
                            o.addProperty("views", events().stream().filter(v -> ServiceData.str(v, "api").equals("ContentOpened")
                                    && ServiceData.str(v.getAsJsonObject("params"), "conId").equals(ServiceData.str(c, "conId"))).count());
                            o.addProperty("avgRating", 0);
                            out.add(o);
                        }
                    }
                    return out;
                }
                for (JsonElement e : courses ? data.courses : data.contents) {
                    JsonObject o = e.getAsJsonObject();
                    if (ServiceData.str(o, "title").toLowerCase().contains(needle)) {
                        out.add(courses ? course(o, user) : numbered(content(o, user, ServiceData.find(data.courses, "couId", ServiceData.str(o, "courseId")))));
                    }
                }
                return out;
            }
            case "Search_All_updated_v1": {
                // the search results' All tab: matching courses, documents and videos, and tests
                String text = first(p, "query", "searchText");
                String needle = text == null ? "" : text.toLowerCase();
                if (!needle.isEmpty()) {
                    data.record("Search", Map.of("searchText", needle), user);
                }
                JsonArray courses = new JsonArray();
                JsonArray contents = new JsonArray();
                JsonArray tests = new JsonArray();
                for (JsonElement e : data.courses) {
                    if (ServiceData.str(e.getAsJsonObject(), "title").toLowerCase().contains(needle)) {
                        courses.add(course(e.getAsJsonObject(), user));
                    }
                }
                for (JsonElement e : data.contents) {
                    JsonObject c = e.getAsJsonObject();
                    if (ServiceData.str(c, "title").toLowerCase().contains(needle)) {
                        contents.add(numbered(content(c, user, ServiceData.find(data.courses, "couId", ServiceData.str(c, "courseId")))));
                    }
                }
                for (JsonElement e : data.tests) {
                    if (ServiceData.str(e.getAsJsonObject(), "title").toLowerCase().contains(needle)) {
                        tests.add(testSummary(e.getAsJsonObject(), user));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("courses", courses);
                o.add("courseSummaries", contents);
                o.add("tests", tests);
                return o;
            }
            case "Search_All_updated_v2": {
                // the search results' questions: the forum questions that hold the query, as SimilarQuestions finds them
                Map<String, String> q = new HashMap<>(p);
                q.put("searchText", p.getOrDefault("query", ""));
                JsonObject o = new JsonObject();
                o.add("results", (JsonArray) handle("SimilarQuestions", q, file));
                return o;
            }
            case "GetTopSearchQueries": {
                Map<String, Integer> counts = new HashMap<>();
                for (JsonObject event : events()) {
                    if (ServiceData.str(event, "api").equals("Search")) {
                        counts.merge(ServiceData.str(event.getAsJsonObject("params"), "searchText"), 1, Integer::sum);
                    }
                }
                JsonArray out = new JsonArray();
                counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
                        .forEach(entry -> out.add(entry.getKey()));
                return out;
            }
            case "ContentViewed":
            case "Recent_ViewedContent":
            case "Class_Recent_ViewedContent": {
                JsonObject who = name.startsWith("Class_") && userParam(p) != null ? userParam(p) : user;
                if (who == null) {
                    return unauthorized();
                }
                List<String> seen = new ArrayList<>();
                for (JsonObject event : events()) {
                    String id = ServiceData.str(event.getAsJsonObject("params"), "conId");
                    if (ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == who.get("userId").getAsInt()) {
                        seen.remove(id);
                        seen.add(0, id);
                    }
                }
                JsonArray items = new JsonArray();
                for (String id : seen) {
                    JsonObject content = ServiceData.find(data.contents, "conId", id);
                    items.add(numbered(content(content, user, ServiceData.find(data.courses, "couId", ServiceData.str(content, "courseId")))));
                }
                if (name.equals("ContentViewed")) {
                    JsonObject o = ok("");
                    o.add("content", items);
                    return o;
                }
                return items;
            }
            case "GetCatCoursesForUser": {
                String catId = first(p, "catId", "CatId");
                Set<String> tree = catId == null ? Set.of() : data.categoryTree(catId);
                JsonArray out = new JsonArray();
                for (JsonElement e : data.courses) {
                    JsonObject c = e.getAsJsonObject();
                    if (tree.contains(ServiceData.str(c, "catId")) && c.get("isInfinity").getAsBoolean()) {
                        out.add(course(c, user));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("bundlecourselist", out);
                return o;
            }
            case "AddToUsersSavedList":
            case "RemoveFromUsersSavedList": {
                if (user == null) {
                    return unauthorized();
                }
                Set<String> set = data.saved.computeIfAbsent(user.get("userId").getAsInt(), k -> new HashSet<>());
                String id = first(p, "ContentId", "contentId");
                if (name.equals("AddToUsersSavedList")) {
                    set.add(id);
                } else {
                    set.remove(id);
                }
                return ok("Saved list updated");
            }
            case "GetUsersSavedList":
            case "SavedList_ContentOnly": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray out = new JsonArray();
                for (String id : data.saved.getOrDefault(user.get("userId").getAsInt(), Set.of())) {
                    JsonObject content = ServiceData.find(data.contents, "conId", id);
                    if (content != null) {
                        out.add(content(content, user, ServiceData.find(data.courses, "couId", ServiceData.str(content, "courseId"))));
                        out.get(out.size() - 1).getAsJsonObject().addProperty("saveType", 1); // saved as Type 1, a content (the group's Saved List tab keeps these)
                        if (name.equals("SavedList_ContentOnly")) {
                            // Its rows are FeedItem2, whose type is the item kind's number (the letter code is in contentType),
                            // and whose id is the content's id (the row opens and unsaves the item by it).
                            out.get(out.size() - 1).getAsJsonObject().addProperty("type", content.get("itemType").getAsInt());
                            out.get(out.size() - 1).getAsJsonObject().addProperty("id", content.get("conId").getAsLong());
                        }
                    }
                }
                return out;
            }

            // tests and results
            case "CheckOneTimeAttempt": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject test = ServiceData.find(data.tests, "quizId", first(p, "quizId", "QuizId"));
                if (test == null) {
                    return status(404, "No such test");
                }
                int used = attemptsOf(user, test).size();
                int limit = test.get("attemptLimit").getAsInt();
                JsonObject o = ok(used < limit ? "" : "You have used all attempts of this test");
                o.addProperty("isAttempted", used > 0);
                o.addProperty("isFirstAttempt", used == 0);
                o.addProperty("isAttemptAllowed", used < limit);
                o.addProperty("attemptCount", used);
                o.addProperty("attemptLimit", limit);
                return o;
            }
            case "Test_StartQuiz": {
                if (user == null) {
                    return unauthorized();
                }
                // a push names the test only by its guid (quizguid), which is its quizId here
                JsonObject test = ServiceData.find(data.tests, "quizId", first(p, "quizId", "QuizId", "quizguid"));
                if (test == null) {
                    return json(404, status(404, "No such test"));
                }
                JsonObject c = ServiceData.find(data.courses, "couId", ServiceData.str(test, "courseId"));
                if (locked(c, user)) {
                    return json(403, status(403, "This test is part of a paid plan"));
                }
                // With all its attempts used no attempt starts: the answer says so (canAttempt false, the attempt
                // completed) with the test's details and her latest submitted attempt, as the instructions and the
                // mode chooser show it.
                int used = attemptsOf(user, test).size();
                boolean usedUp = used >= test.get("attemptLimit").getAsInt();
                String guid = data.newKey();
                for (Map.Entry<String, JsonObject> a : data.attempts.entrySet()) {
                    if (usedUp && attemptsOf(user, test).contains(a.getValue()) && a.getValue().get("submitted").getAsBoolean()) {
                        guid = a.getKey();
                    }
                }
                if (!usedUp) {
                    JsonObject attempt = new JsonObject();
                    attempt.addProperty("quizId", ServiceData.str(test, "quizId"));
                    attempt.addProperty("userId", user.get("userId").getAsInt());
                    attempt.add("answers", new JsonObject());
                    attempt.add("marked", new JsonArray());
                    attempt.addProperty("submitted", false);
                    attempt.addProperty("started", now());
                    data.attempts.put(guid, attempt);
                }
                JsonObject o = ok("");
                o.addProperty("quizGuid", guid);
                o.addProperty("guid", guid);
                o.addProperty("quizId", ServiceData.str(test, "quizId"));
                o.addProperty("id", test.get("quizId").getAsInt());
                o.addProperty("courseId", ServiceData.str(test, "courseId"));
                o.addProperty("subCourseId", "0");
                o.addProperty("bundleId", c == null ? 0 : c.get("currentbundleId").getAsInt());
                o.addProperty("title", ServiceData.str(test, "title"));
                o.addProperty("remainingSeconds", test.get("durationSeconds").getAsDouble());
                o.addProperty("attemptLimit", test.get("attemptLimit").getAsInt());
                // What the instructions screen shows and checks before it starts the player.
                o.addProperty("quizName", ServiceData.str(test, "title"));
                o.addProperty("testName", ServiceData.str(test, "title"));
                o.addProperty("quizTime", test.get("durationSeconds").getAsInt() / 60); // in minutes, as the mode chooser shows it
                o.addProperty("duration", test.get("durationSeconds").getAsInt() / 60);
                double totalMarks = 0;
                for (JsonElement q : test.getAsJsonArray("questions")) {
                    totalMarks += q.getAsJsonObject().get("marks").getAsDouble();
                }
                o.addProperty("totalMarks", fmt(totalMarks));
                o.addProperty("totalQuestions", String.valueOf(test.getAsJsonArray("questions").size()));
                o.addProperty("questionCount", String.valueOf(test.getAsJsonArray("questions").size()));
                o.addProperty("isStarted", true);
                o.addProperty("isAccessible", true);
                o.addProperty("canAttempt", !usedUp);
                o.addProperty("isAttemptCompleted", usedUp);
                o.addProperty("isAttempted", used > 0);
                o.add("questions", questions(test, null, false));
                return o;
            }
            case "Testing_UnAttemptedTestWithCourseIdWithObject":
            case "TestAttempted": {
                if (user == null) {
                    return unauthorized();
                }
                String courseId = first(p, "courseId", "CourseId");
                JsonArray list = new JsonArray();
                for (JsonElement e : data.tests) {
                    JsonObject test = e.getAsJsonObject();
                    boolean attempted = !attemptsOf(user, test).isEmpty();
                    boolean inCourse = courseId == null ? ServiceData.contains(user.getAsJsonArray("enrolledCourses"), ServiceData.str(test, "courseId")) : courseId.equals(ServiceData.str(test, "courseId"));
                    if (inCourse && attempted == name.equals("TestAttempted")) {
                        list.add(testSummary(test, user));
                        // An attempted test's row: its latest submitted attempt's guid, score, marks and date.
                        for (Map.Entry<String, JsonObject> a : data.attempts.entrySet()) {
                            if (attemptsOf(user, test).contains(a.getValue()) && a.getValue().get("submitted").getAsBoolean()) {
                                JsonObject t = list.get(list.size() - 1).getAsJsonObject();
                                t.addProperty("quizGuid", a.getKey());
                                t.addProperty("score", score(a.getValue()).get("totalScore").getAsString());
                                t.addProperty("totalMarks", score(a.getValue()).get("maxMarks").getAsDouble());
                                t.addProperty("date", ServiceData.str(a.getValue(), "started"));
                            }
                        }
                    }
                }
                JsonObject o = name.equals("TestAttempted") ? ok("") : new JsonObject();
                JsonObject c = ServiceData.find(data.courses, "couId", courseId);
                o.addProperty("currentBundleId", c == null ? 0 : c.get("currentbundleId").getAsInt());
                o.add(name.equals("TestAttempted") ? "test" : "testlist", list);
                return o;
            }
            case "Test_TopScorers":
            case "Test_OtherUsersTopResults": {
                if (first(p, "quizId", "QuizId") == null && userParam(p) != null) {
                    // A profile's top results: the user's best submitted attempt at each test.
                    Map<String, JsonObject> top = new java.util.LinkedHashMap<>();
                    for (JsonObject a : data.attempts.values()) {
                        if (a.get("userId").getAsInt() == userParam(p).get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                            JsonObject sc = score(a);
                            JsonObject kept = top.get(ServiceData.str(a, "quizId"));
                            if (kept == null || kept.get("score").getAsDouble() < sc.get("totalScore").getAsDouble()) {
                                JsonObject item = new JsonObject();
                                item.addProperty("id", ServiceData.str(a, "quizId"));
                                item.addProperty("guid", ServiceData.str(a, "quizId"));
                                item.addProperty("title", ServiceData.str(sc, "title"));
                                item.addProperty("score", sc.get("totalScore").getAsDouble());
                                item.addProperty("maxScore", sc.get("maxMarks").getAsDouble());
                                item.addProperty("date", ServiceData.str(a, "started"));
                                top.put(ServiceData.str(a, "quizId"), item);
                            }
                        }
                    }
                    JsonArray out = new JsonArray();
                    top.values().forEach(out::add);
                    return out;
                }
                JsonObject test = ServiceData.find(data.tests, "quizId", first(p, "quizId", "QuizId"));
                if (test == null) {
                    return status(404, "No such test");
                }
                Map<Integer, Double> best = new HashMap<>();
                for (JsonObject a : data.attempts.values()) {
                    if (a.get("submitted").getAsBoolean() && ServiceData.str(a, "quizId").equals(ServiceData.str(test, "quizId"))) {
                        best.merge(a.get("userId").getAsInt(), score(a).get("totalScore").getAsDouble(), Math::max);
                    }
                }
                List<Map.Entry<Integer, Double>> ranked = new ArrayList<>(best.entrySet());
                ranked.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
                JsonArray out = new JsonArray();
                for (Map.Entry<Integer, Double> e : ranked) {
                    JsonObject who = data.user(e.getKey());
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", e.getKey());
                    entry.addProperty("name", ServiceData.str(who, "name"));
                    entry.addProperty("image", ServiceData.str(who, "userImage"));
                    entry.addProperty("rank", out.size() + 1);
                    entry.addProperty("score", fmt(e.getValue()));
                    out.add(entry);
                }
                if (name.equals("Test_TopScorers")) {
                    // The result screen's comparison: the top scorers list (no friends list here).
                    JsonObject comparison = new JsonObject();
                    comparison.add("TopScorerList", out);
                    comparison.add("FriendResultList", new JsonArray());
                    return comparison;
                }
                return out;
            }
            case "GetSubCourseQuestionsCount":
            case "Tests_Question_Easy_Medium_Hard":
            case "Course_Chapters_Question_Easy_Medium_Hard": {
                String quizId = first(p, "quizId", "QuizId", "testId");
                // the chapters (courses) asked about: the level sheet's comma-separated Ids, or one course
                String courseIds = first(p, "Ids", "courseId", "CourseId", "subCourseId");
                Map<String, Integer> counts = new HashMap<>();
                for (JsonElement t : data.tests) {
                    JsonObject test = t.getAsJsonObject();
                    if ((quizId == null || quizId.equals(ServiceData.str(test, "quizId"))) && (courseIds == null || List.of(courseIds.split(",")).contains(ServiceData.str(test, "courseId")))) {
                        for (JsonElement q : test.getAsJsonArray("questions")) {
                            counts.merge(ServiceData.str(q.getAsJsonObject(), "difficulty"), 1, Integer::sum);
                        }
                    }
                }
                JsonObject o = name.equals("GetSubCourseQuestionsCount") ? new JsonObject() : ok("");
                String suffix = name.equals("GetSubCourseQuestionsCount") ? "Count" : "";
                for (String level : List.of("easy", "medium", "hard")) {
                    o.addProperty(level + suffix, counts.getOrDefault(level, 0));
                }
                if (name.equals("GetSubCourseQuestionsCount")) {
                    // The sub-course screen reads the same counts under its level names.
                    o.addProperty("beginnerCount", counts.getOrDefault("easy", 0));
                    o.addProperty("intermediateCount", counts.getOrDefault("medium", 0));
                    o.addProperty("advancedCount", counts.getOrDefault("hard", 0));
                }
                return o;
            }
            case "Course_stats":
            case "Category_stats": {
                if (user == null) {
                    return unauthorized();
                }
                String courseId = first(p, "courseId", "CourseId");
                Set<String> tree = first(p, "catId", "CatId") == null ? null : data.categoryTree(first(p, "catId", "CatId"));
                Set<String> courseIds = new HashSet<>();
                // Course "0" (All Exams) is all courses; days, when given, keeps the attempts of that many last days.
                String since = LocalDateTime.now().minusDays(Math.max(parseInt(p.get("days")), 0)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                for (JsonElement e : data.courses) {
                    JsonObject c = e.getAsJsonObject();
                    if (ServiceData.str(c, "couId").equals(courseId) || (tree == null && "0".equals(courseId)) || (tree != null && tree.contains(ServiceData.str(c, "catId")))) {
                        courseIds.add(ServiceData.str(c, "couId"));
                    }
                }
                int tests = 0;
                int attempted = 0;
                int questions = 0;
                int correct = 0;
                int incorrect = 0;
                long ranks = 0;
                double percentiles = 0;
                int seconds = 0;   // her time in those tests, as the player sent it
                JsonArray taken = new JsonArray();   // her tests in the figures: accuracy, score and percentile of each
                for (JsonElement t : data.tests) {
                    JsonObject test = t.getAsJsonObject();
                    if (!courseIds.contains(ServiceData.str(test, "courseId"))) {
                        continue;
                    }
                    tests++;
                    questions += test.getAsJsonArray("questions").size();
                    JsonObject a = latestAttempt(user, ServiceData.str(test, "quizId"), null);
                    if (a != null && a.get("submitted").getAsBoolean() && (parseInt(p.get("days")) <= 0 || ServiceData.str(a, "started").compareTo(since) >= 0)) {
                        JsonObject sc = score(a);
                        attempted++;
                        correct += sc.get("correct").getAsInt();
                        incorrect += sc.get("incorrect").getAsInt();
                        seconds += a.has("timeTaken") ? (int) a.get("timeTaken").getAsDouble() : 0;
                        // Her rank in the test, as its result gives it: one more than the students whose best beats her score.
                        Map<Integer, Double> best = new HashMap<>();
                        for (JsonObject b : data.attempts.values()) {
                            if (b.get("submitted").getAsBoolean() && ServiceData.str(b, "quizId").equals(ServiceData.str(a, "quizId")) && b.get("userId").getAsInt() != user.get("userId").getAsInt()) {
                                best.merge(b.get("userId").getAsInt(), score(b).get("totalScore").getAsDouble(), Math::max);
                            }
                        }
                        ranks += 1 + best.values().stream().filter(x -> x > sc.get("totalScore").getAsDouble()).count();
                        // Her percentile, as My Analysis reads it ("% are scoring less than you"): the share of the test's students, her among them, who score below her.
                        double percentile = best.values().stream().filter(x -> x < sc.get("totalScore").getAsDouble()).count() * 100.0 / (best.size() + 1);
                        percentiles += percentile;
                        JsonObject item = new JsonObject();
                        item.addProperty("quizId", ServiceData.str(test, "quizId"));
                        item.addProperty("quizName", ServiceData.str(test, "title"));
                        item.addProperty("accuracy", fmt(sc.get("correct").getAsInt() + sc.get("incorrect").getAsInt() == 0 ? 0 : sc.get("correct").getAsInt() * 100.0 / (sc.get("correct").getAsInt() + sc.get("incorrect").getAsInt())));
                        item.addProperty("percentage", fmt(sc.get("maxMarks").getAsDouble() == 0 ? 0 : Math.max(0, sc.get("totalScore").getAsDouble()) * 100 / sc.get("maxMarks").getAsDouble()));
                        item.addProperty("percentile", fmt(percentile));
                        taken.add(item);
                    }
                }
                int docs = 0;
                Set<String> viewed = new HashSet<>();
                for (JsonElement e : data.contents) {
                    docs += courseIds.contains(ServiceData.str(e.getAsJsonObject(), "courseId")) ? 1 : 0;
                }
                for (JsonObject event : events()) {
                    String id = ServiceData.str(event.getAsJsonObject("params"), "conId");
                    JsonObject content = ServiceData.find(data.contents, "conId", id);
                    if (ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == user.get("userId").getAsInt() && content != null && courseIds.contains(ServiceData.str(content, "courseId"))) {
                        viewed.add(id);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("totalTests", tests);
                o.addProperty("testsAttempted", attempted);
                o.addProperty("totalQuestions", questions);
                o.addProperty("attemptedQuestions", correct + incorrect);
                o.addProperty("correctQuestions", correct);
                o.addProperty("incorrectQuestions", incorrect);
                o.addProperty("averageAccuracy", fmt(correct + incorrect == 0 ? 0 : correct * 100.0 / (correct + incorrect)));
                o.addProperty("averageRank", attempted == 0 ? 0 : Math.round((double) ranks / attempted));
                o.addProperty("averagePercentile", fmt(attempted == 0 ? 0 : percentiles / attempted));
                o.add("tests", taken);
                // Her time: per question answered ("0 s" hides the time card) and in all (the app hides "0").
                o.addProperty("avgTimePerQuestion", (correct + incorrect == 0 ? 0 : seconds / (correct + incorrect)) + " s");
                o.addProperty("averageTimePerQuestion", (correct + incorrect == 0 ? 0 : seconds / (correct + incorrect)) + " s");
                o.addProperty("totalTestTime", seconds == 0 ? "0" : seconds / 60 + "m " + seconds % 60 + "s");
                o.addProperty("totalTestsTime", seconds == 0 ? "0" : seconds / 60 + "m " + seconds % 60 + "s");
                o.addProperty("totalDocs", docs);
                o.addProperty("docsViewed", viewed.size());
                return o;
            }
            case "DynamicTest_UserCount":
            case "UserLevelDetails_V2": {
                if (user == null) {
                    return unauthorized();
                }
                int tests = 0;
                int correct = 0;
                for (JsonObject a : data.attempts.values()) {
                    if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                        tests++;
                        correct += score(a).get("correct").getAsInt();
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("count", tests);
                o.addProperty("testCount", tests);
                if (name.equals("UserLevelDetails_V2")) {
                    int contents = 0;
                    for (JsonObject event : events()) {
                        contents += ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == user.get("userId").getAsInt() ? 1 : 0;
                    }
                    o.addProperty("correctAnswers", correct);
                    o.addProperty("correctAnswerPoints", correct);
                    o.addProperty("correctAnswerReward", correct);
                    o.addProperty("contentCount", contents);
                    o.addProperty("content", contents);
                    o.addProperty("test", tests);
                    o.addProperty("level", 1 + correct / 10);
                    o.addProperty("learningMinutes", minutesStudied(user.get("userId").getAsInt()));
                }
                return o;
            }
            case "GetStreakUserData_LeaderboardWithBadges": {
                // The level screen's badge counts: contents opened and tests submitted.
                if (user == null) {
                    return unauthorized();
                }
                int docs = 0;
                int tests = 0;
                for (JsonObject event : events()) {
                    docs += ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == user.get("userId").getAsInt() ? 1 : 0;
                }
                for (JsonObject a : data.attempts.values()) {
                    tests += a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean() ? 1 : 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("totalDocs", String.valueOf(docs));
                o.addProperty("totalTests", String.valueOf(tests));
                o.addProperty("totalBonus", "0");
                o.addProperty("totalWs", "0");
                return o;
            }
            case "UserProfile_Analysis":
            case "UserProfile_Analysis_v1":
            case "UserProfile_Analysis_New": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject a = analysis(user);
                if (name.equals("UserProfile_Analysis_New")) {
                    return a;
                }
                JsonArray items = new JsonArray();
                for (String[] row : new String[][] {{"Tests Attempted", "Test_attempted"}, {"Correct : Incorrect", "Correct_Incorr_Quest"}, {"Total Unattempted Questions", "Unattempted_Quest"}, {"Docs and Videos Viewed", "Docs_and_Videos_Viewed"}, {"Courses Enrolled", "Courses_Enrolled"}}) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", row[0]);
                    item.addProperty("value", ServiceData.str(a, row[1]));
                    items.add(item);
                }
                if (name.equals("UserProfile_Analysis")) {
                    return items;
                }
                // The longest run of active days in the last year, over GetStreakUserData's days.
                Map<String, String> year = new HashMap<>(p);
                year.put("startDate", java.time.LocalDate.now().minusDays(364).toString());
                year.remove("endDate");
                int run = 0;
                int longest = 0;
                for (JsonElement day : (JsonArray) handle("GetStreakUserData", year, null)) {
                    run = day.getAsJsonObject().get("isActive").getAsBoolean() ? run + 1 : 0;
                    longest = Math.max(longest, run);
                }
                JsonObject o = new JsonObject();
                o.add("list", items);
                o.addProperty("longestStreaksCount", longest);
                return o;
            }
            case "coursesListForStatsFilter":
            case "User_WeakTopicAndTests_Pagination_v1": {
                // Per course of the user's submitted tests (of courseId, within days when given): its
                // questions, wrong and left ones. The stats filter lists the courses; the weak topics
                // are the courses with wrong or left questions, on one page.
                if (user == null) {
                    return unauthorized();
                }
                String courseId = first(p, "courseId", "CourseId");
                int days = parseInt(p.get("days"));
                String since = LocalDateTime.now().minusDays(Math.max(days, 0)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                Map<String, int[]> missed = new LinkedHashMap<>();
                JsonArray incorrect = new JsonArray();   // per submitted test with wrong answers: its name, count and date
                for (JsonObject a : data.attempts.values()) {
                    String course = ServiceData.str(testOf(a), "courseId");
                    if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean()
                            && (courseId == null || courseId.equals("0") || courseId.equals(course)) && (days <= 0 || ServiceData.str(a, "started").compareTo(since) >= 0)) {
                        JsonObject sc = score(a);
                        int[] m = missed.computeIfAbsent(course, k -> new int[3]);
                        m[0] += sc.get("total").getAsInt();
                        m[1] += sc.get("incorrect").getAsInt();
                        m[2] += sc.get("unattempted").getAsInt();
                        if (sc.get("incorrect").getAsInt() > 0 && parseInt(p.get("pageNumber")) <= 0) {
                            JsonObject q = new JsonObject();
                            q.addProperty("name", ServiceData.str(testOf(a), "title"));
                            q.addProperty("quizId", ServiceData.str(a, "quizId"));
                            q.addProperty("courseId", course);
                            q.addProperty("count", sc.get("incorrect").getAsInt());
                            q.addProperty("date", LocalDateTime.parse(ServiceData.str(a, "started"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                                    .format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US)));
                            incorrect.add(q);
                        }
                    }
                }
                JsonArray courses = new JsonArray();
                for (Map.Entry<String, int[]> e : missed.entrySet()) {
                    JsonObject c = ServiceData.find(data.courses, "couId", e.getKey());
                    boolean weak = e.getValue()[1] + e.getValue()[2] > 0 && parseInt(p.get("pageNumber")) <= 0;
                    if (c != null && (name.equals("coursesListForStatsFilter") || weak)) {
                        JsonObject t = course(c, user);
                        t.addProperty("couIcon", ServiceData.str(c, "image").isEmpty() ? webBaseUrl() + "icons/course-" + e.getKey() + ".png" : ServiceData.str(c, "image"));
                        t.addProperty("baseCourseId", e.getKey());
                        t.addProperty("subjectId", ServiceData.str(c, "catId"));
                        t.addProperty("subjectName", ServiceData.str(c, "catName"));
                        t.addProperty("totalQuestions", e.getValue()[0]);
                        t.addProperty("incorrectCount", e.getValue()[1]);
                        t.addProperty("count", e.getValue()[1]);
                        t.addProperty("unattemptedCount", e.getValue()[2]);
                        courses.add(t);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("courses", courses);
                o.add("topics", courses);
                o.add("weakTopics", courses);
                o.add("incorrectQuestions", incorrect);
                o.addProperty("hasMore", false);
                return o;
            }
            case "getUserViewedDetails": {
                // Study history: one item a day from endDate (exclusive) back to startDate, newest
                // first, with the contents opened and the tests submitted that day.
                if (user == null) {
                    return unauthorized();
                }
                java.time.LocalDate start = java.time.LocalDate.parse(p.get("startDate"));
                java.time.LocalDate end = java.time.LocalDate.parse(p.get("endDate"));
                JsonArray days = new JsonArray();
                int total = 0;
                boolean older = false;
                for (java.time.LocalDate day = end.minusDays(1); !day.isBefore(start); day = day.minusDays(1)) {
                    Set<String> opened = new java.util.LinkedHashSet<>();
                    for (JsonObject event : events()) {
                        if (ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == user.get("userId").getAsInt()) {
                            if (ServiceData.str(event, "date").equals(day.toString())) {
                                opened.add(ServiceData.str(event.getAsJsonObject("params"), "conId"));
                            }
                            older |= ServiceData.str(event, "date").compareTo(start.toString()) < 0;
                        }
                    }
                    JsonArray contents = new JsonArray();
                    int docs = 0;
                    int videos = 0;
                    for (String id : opened) {
                        JsonObject content = ServiceData.find(data.contents, "conId", id);
                        JsonObject item = content(content, user, ServiceData.find(data.courses, "couId", ServiceData.str(content, "courseId")));
                        // The study list reads contentType as a number: 1 for a lesson.
                        item.addProperty("contentType", 1);
                        // The study list adds its own unit (" pages", " cards") to a doc's or a deck's count.
                        item.addProperty("pagesAndDuration", ServiceData.str(content, "pagesAndDuration").replaceAll(" (pages?|cards)$", ""));
                        contents.add(item);
                        docs += "video".equals(ServiceData.str(content, "type")) ? 0 : 1;
                        videos += "video".equals(ServiceData.str(content, "type")) ? 1 : 0;
                    }
                    int tests = 0;
                    for (Map.Entry<String, JsonObject> a : data.attempts.entrySet()) {
                        if (a.getValue().get("userId").getAsInt() == user.get("userId").getAsInt() && a.getValue().get("submitted").getAsBoolean() && ServiceData.str(a.getValue(), "started").startsWith(day.toString())) {
                            // A submitted test is a test row (any contentType but 1): its title, question count and minutes;
                            // a tap opens its instructions by quizId and the attempt's guid.
                            JsonObject test = ServiceData.find(data.tests, "quizId", ServiceData.str(a.getValue(), "quizId"));
                            JsonObject row = new JsonObject();
                            row.addProperty("title", ServiceData.str(test, "title"));
                            row.addProperty("quizId", test.get("quizId").getAsInt());
                            row.addProperty("guid", a.getKey());
                            row.addProperty("ques", test.getAsJsonArray("questions").size());
                            row.addProperty("time", String.valueOf(test.get("durationSeconds").getAsInt() / 60));
                            row.addProperty("contentType", 2);
                            contents.add(row);
                            tests++;
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("date", day.format(DateTimeFormatter.ofPattern("dd-MM-yy")));
                    item.addProperty("docCount", docs);
                    item.addProperty("videoCount", videos);
                    item.addProperty("testCount", tests);
                    item.addProperty("count", docs + videos + tests);
                    item.add("contents", contents);
                    days.add(item);
                    total += docs + videos + tests;
                }
                JsonObject o = ok("");
                o.add("data", days);
                o.addProperty("total_activity", total);
                o.addProperty("showMore", older);
                return o;
            }
            case "getUserViewedDetails_search": {
                // the study history's search: the contents the user opened whose title has the typed text, latest first
                if (user == null) {
                    return unauthorized();
                }
                String text = p.getOrDefault("searchData", "").trim().toLowerCase();
                List<JsonObject> opened = new ArrayList<>(events());
                java.util.Collections.reverse(opened);
                Set<String> seen = new HashSet<>();
                JsonArray items = new JsonArray();
                for (JsonObject event : opened) {
                    JsonObject content = ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == user.get("userId").getAsInt()
                            ? ServiceData.find(data.contents, "conId", ServiceData.str(event.getAsJsonObject("params"), "conId")) : null;
                    if (content != null && !text.isEmpty() && ServiceData.str(content, "title").toLowerCase().contains(text) && seen.add(ServiceData.str(content, "conId"))) {
                        JsonObject item = content(content, user, ServiceData.find(data.courses, "couId", ServiceData.str(content, "courseId")));
                        item.addProperty("contentType", 1);
                        item.addProperty("pagesAndDuration", ServiceData.str(content, "pagesAndDuration").replaceAll(" (pages?|cards)$", ""));
                        items.add(item);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("items", items);
                o.addProperty("count", items.size());
                return o;
            }
            case "GetCourseNextContent": {
                String courseId = first(p, "CourseId", "courseId");
                JsonObject current = ServiceData.find(data.contents, "conId", first(p, "ContentId", "contentId"));
                int after = current == null ? 0 : current.get("sortOrder").getAsInt();
                JsonArray out = new JsonArray();
                for (JsonObject content : ServiceData.filter(data.contents, "courseId", courseId)) {
                    if (content.get("sortOrder").getAsInt() > after) {
                        JsonObject item = new JsonObject();
                        item.addProperty("conId", ServiceData.str(content, "conId"));
                        item.addProperty("courseId", courseId);
                        item.addProperty("title", ServiceData.str(content, "title"));
                        item.addProperty("type", content.get("itemType").getAsInt());
                        item.addProperty("contentType", ServiceData.str(content, "contentType"));
                        // The up-next row adds " cards" to a flashcard deck's count itself.
                        item.addProperty("duration", ServiceData.str(content, "pagesAndDuration").replace(" cards", ""));
                        out.add(item);
                    }
                }
                for (JsonObject test : ServiceData.filter(data.tests, "courseId", courseId)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("quizId", ServiceData.str(test, "quizId"));
                    item.addProperty("conId", ServiceData.str(test, "quizId"));
                    item.addProperty("courseId", courseId);
                    item.addProperty("title", ServiceData.str(test, "title"));
                    item.addProperty("type", 2);
                    item.addProperty("contentType", "q");
                    item.addProperty("totalQuestions", test.getAsJsonArray("questions").size());
                    out.add(item);
                }
                return out;
            }
            case "Recommendations":
            case "Recommendations_Old":
            case "Recommendations_ContentOnly": {
                if (user == null) {
                    return unauthorized();
                }
                Set<String> classes = new HashSet<>();
                for (JsonElement id : user.getAsJsonArray("enrolledCategories")) {
                    classes.addAll(data.categoryTree(id.getAsString()));
                }
                JsonArray courses = new JsonArray();
                JsonArray tests = new JsonArray();
                JsonArray contents = new JsonArray();
                for (JsonElement e : data.courses) {
                    JsonObject c = e.getAsJsonObject();
                    if (!classes.contains(ServiceData.str(c, "catId"))) {
                        continue;
                    }
                    if (!ServiceData.contains(user.getAsJsonArray("enrolledCourses"), ServiceData.str(c, "couId"))) {
                        courses.add(course(c, user));
                    }
                    for (JsonObject t : ServiceData.filter(data.tests, "courseId", ServiceData.str(c, "couId"))) {
                        if (attemptsOf(user, t).isEmpty()) {
                            tests.add(testSummary(t, user));
                        }
                    }
                    for (JsonObject content : ServiceData.filter(data.contents, "courseId", ServiceData.str(c, "couId"))) {
                        contents.add(numbered(content(content, user, c)));
                    }
                }
                if (name.equals("Recommendations_ContentOnly")) {
                    return contents;
                }
                JsonObject o = new JsonObject();
                o.add("courses", courses);
                o.add("test", tests);
                o.add("content", contents);
                return o;
            }
            case "GetCurrencyTypeAndSymbol": {
                // Her country's currency, with the rupees that one of it is worth (the app divides rupee amounts by it).
                JsonObject c = currency(currencyOf(user));
                double rate = Math.round(100 / c.get("rate").getAsDouble()) / 100.0;
                JsonObject o = new JsonObject();
                o.addProperty("currency", ServiceData.str(c, "currencybigN"));
                o.addProperty("currencySymbol", ServiceData.str(c, "currencysymbol"));
                o.addProperty("conversionRate", amount(rate));
                o.addProperty("rate", amount(rate));
                return o;
            }
            case "GetNotification_offline_v2": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray unread = new JsonArray();
                for (JsonObject n : ServiceData.filter(data.notifications, "userId", user.get("userId").getAsString())) {
                    if (!n.get("isRead").getAsBoolean()) {
                        unread.add(n.deepCopy());
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("catId", first(p, "catId") == null ? "" : p.get("catId"));
                o.add("data", unread);
                return o;
            }
            case "SocialLogin": {
                String email = p.get("email");
                // The Google ID token is taken as sent: nothing here checks its signature or
                // audience, as Google's token verification does, so the email given alone names
                // the account.
                if (email == null || (p.get("socialUserID") == null && p.get("access_token") == null)) { // One Tap (the slider) sends its Google ID token
                    return status(400, "The sign-in did not return an account");
                }
                JsonObject account = ServiceData.find(data.users, "email", email);
                boolean created = account == null;
                if (created) {
                    account = data.newUser("", null);
                    String fullName = ((first(p, "first_name") == null ? "" : p.get("first_name")) + " " + (first(p, "last_name") == null ? "" : p.get("last_name"))).trim();
                    account.addProperty("name", fullName);
                    account.addProperty("fullName", fullName);
                    account.addProperty("email", email);
                    account.addProperty("userImage", first(p, "pic_big") == null ? "" : p.get("pic_big"));
                }
                return profile(account, data.issueToken(account), created);
            }
            case "Test_Dynamic_Course": {
                if (user == null) {
                    return unauthorized();
                }
                // A practice test made up from the questions of the chapters asked for (comma-separated sub-course ids),
                // else of the course: of the level asked for (1 easy, 2 medium, 3 hard, anything else all), at most the
                // count asked for, two minutes a question.
                String courseId = first(p, "courseId", "CourseId");
                List<String> chapters = List.of(String.valueOf(first(p, "subCourseId", "courseId", "CourseId")).split(","));
                int count = Integer.parseInt(first(p, "count", "Count") == null ? "10" : first(p, "count", "Count"));
                String level = first(p, "quesLevel", "level");
                JsonArray picked = new JsonArray();
                List<String> titles = new ArrayList<>();
                for (JsonElement e : data.courses) {
                    if (chapters.contains(ServiceData.str(e.getAsJsonObject(), "couId"))) {
                        titles.add(ServiceData.str(e.getAsJsonObject(), "title"));
                    }
                }
                for (String chapter : chapters) for (JsonObject t : ServiceData.filter(data.tests, "courseId", chapter)) {
                    for (JsonElement e : t.getAsJsonArray("questions")) {
                        int difficulty = Arrays.asList("easy", "medium", "hard").indexOf(ServiceData.str(e.getAsJsonObject(), "difficulty")) + 1;
                        if (picked.size() < count && (level == null || !level.matches("[123]") || Integer.parseInt(level) == difficulty)) {
                            picked.add(e.getAsJsonObject().deepCopy());
                        }
                    }
                }
                if (picked.size() == 0) {
                    return status(404, "No questions found for this course");
                }
                JsonObject test = new JsonObject();
                test.addProperty("quizId", 900000 + data.attempts.size());
                test.addProperty("courseId", courseId);
                test.addProperty("title", first(p, "name") == null ? String.join(", ", titles) : p.get("name"));
                test.addProperty("attemptLimit", 1);
                test.addProperty("durationSeconds", picked.size() * 120);
                test.add("questions", picked);
                String guid = p.get("quizGuid") == null || data.attempts.containsKey(p.get("quizGuid")) ? data.newKey() : p.get("quizGuid");
                JsonObject attempt = new JsonObject();
                attempt.addProperty("quizId", ServiceData.str(test, "quizId"));
                attempt.addProperty("userId", user.get("userId").getAsInt());
                attempt.add("answers", new JsonObject());
                attempt.add("marked", new JsonArray());
                attempt.addProperty("submitted", false);
                attempt.addProperty("started", now());
                attempt.add("test", test);
                data.attempts.put(guid, attempt);
                JsonObject o = ok("");
                o.addProperty("guid", guid);
                o.addProperty("id", test.get("quizId").getAsInt());
                o.addProperty("title", ServiceData.str(test, "title"));
                o.addProperty("remainingSeconds", test.get("durationSeconds").getAsDouble());
                // With the key: the practice player marks each answer as she gives it (the service still scores the attempt).
                o.add("ques", questions(test, null, true));
                return o;
            }
            case "Test_GetAttemptedQuizListId": {
                // The forum's test screen's filter: the tests she submitted, each once, as {id, name}.
                if (user == null) {
                    return unauthorized();
                }
                Map<String, JsonObject> taken = new LinkedHashMap<>();
                for (JsonObject a : data.attempts.values()) {
                    if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", testOf(a).get("quizId").getAsInt());
                        item.addProperty("name", ServiceData.str(testOf(a), "title"));
                        taken.put(ServiceData.str(a, "quizId"), item);
                    }
                }
                JsonObject o = ok("");
                o.add("list", GSON.toJsonTree(taken.values()));
                return o;
            }
            case "Test_GetAllQuestionsList": {
                JsonObject attempt = data.attempts.get(first(p, "quizGuid", "guid"));
                if (user == null) {
                    return unauthorized();
                }
                if (attempt == null && p.get("testId") != null) {
                    // The forum's test screen: the questions of a test she submitted (no key), ten a page.
                    for (JsonObject a : data.attempts.values()) {
                        if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean() && ServiceData.str(a, "quizId").equals(p.get("testId"))) {
                            attempt = a;
                        }
                    }
                    if (attempt == null) {
                        return status(404, "This test has not been attempted");
                    }
                    JsonArray all = questions(testOf(attempt), null, false);
                    int page = Math.max(0, parseInt(p.get("pageNumber")));
                    JsonArray list = new JsonArray();
                    for (int i = page * 10; i < Math.min(all.size(), page * 10 + 10); i++) {
                        list.add(all.get(i));
                    }
                    JsonObject o = ok("");
                    o.add("list", list);
                    o.addProperty("isLoadMore", all.size() > page * 10 + 10);
                    return o;
                }
                if (attempt == null || attempt.get("userId").getAsInt() != user.get("userId").getAsInt()) {
                    return status(400, "This attempt is not open");
                }
                JsonObject test = testOf(attempt);
                if (attempt.get("submitted").getAsBoolean() && data.hasPaid(user)) {
                    // A paid user's practice of a submitted attempt, opened again from the mode chooser: the submitted
                    // attempt is kept under a new key, and this one starts afresh, scored on the answers she gives now.
                    String guid = first(p, "quizGuid", "guid");
                    data.attempts.put(data.newKey(), data.attempts.remove(guid));
                    attempt = attempt.deepCopy();
                    attempt.add("answers", new JsonObject());
                    attempt.add("marked", new JsonArray());
                    attempt.addProperty("submitted", false);
                    attempt.addProperty("started", now());
                    attempt.remove("timeTaken");
                    data.attempts.put(guid, attempt);
                }
                JsonObject o = ok("");
                o.addProperty("id", test.get("quizId").getAsInt());
                o.addProperty("title", ServiceData.str(test, "title"));
                o.addProperty("remainingSeconds", test.get("durationSeconds").getAsDouble());
                // A submitted attempt of a free user, opened again from the mode chooser: its questions afresh (its answers stay as scored).
                o.add("list", questions(test, attempt.get("submitted").getAsBoolean() ? null : attempt, false));
                return o;
            }
            case "Test_SaveAnswer": {
                JsonObject attempt = data.attempts.get(first(p, "quizGuid", "guid"));
                if (user == null) {
                    return unauthorized();
                }
                if (attempt == null || attempt.get("userId").getAsInt() != user.get("userId").getAsInt() || attempt.get("submitted").getAsBoolean()) {
                    return status(400, "This attempt is not open");
                }
                attempt.getAsJsonObject("answers").addProperty(p.get("QuestionId"), p.get("Answer"));
                return ok("Saved");
            }
            case "getTestResult":
            case "quizResultPracticeStats":
            case "quizResultDynamicStats": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject attempt = latestAttempt(user, first(p, "QuizId", "quizId"), p.get("quizGuid"));
                if (attempt == null && name.equals("quizResultDynamicStats")) {
                    // The dynamic call names no test: its result is the user's latest submitted attempt.
                    for (JsonObject a : data.attempts.values()) {
                        if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                            attempt = a;
                        }
                    }
                }
                if (attempt == null) {
                    return status(404, "This test has not been attempted");
                }
                if (p.get("answers") != null && !attempt.get("submitted").getAsBoolean()) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(p.get("answers")).getAsJsonObject().entrySet()) {
                        attempt.getAsJsonObject("answers").add(e.getKey(), e.getValue());
                    }
                }
                if (p.get("timeTaken") != null && !attempt.get("submitted").getAsBoolean()) {
                    attempt.addProperty("timeTaken", p.get("timeTaken"));
                }
                attempt.addProperty("submitted", true);
                // The result's comparison over the test's submitted attempts: her rank by score among the
                // students (each other by his best), the percentile (the share who score no more than she
                // does), and the averages of accuracy (in the scorecard's whole percents), percentage (unrounded,
                // as the scorecard compares it) and time taken (sent in s, read in ms).
                JsonObject o = score(attempt);
                Map<Integer, Double> best = new HashMap<>();
                double accuracy = 0, percentage = 0, time = 0;
                int count = 0, timed = 0;
                for (JsonObject a : data.attempts.values()) {
                    if (a.get("submitted").getAsBoolean() && ServiceData.str(a, "quizId").equals(ServiceData.str(attempt, "quizId"))) {
                        JsonObject sc = score(a);
                        best.merge(a.get("userId").getAsInt(), sc.get("totalScore").getAsDouble(), Math::max);
                        int right = sc.get("correct").getAsInt(), tried = right + sc.get("incorrect").getAsInt();
                        accuracy += tried == 0 ? 0 : right * 100 / tried;
                        percentage += sc.get("maxMarks").getAsDouble() == 0 ? 0 : sc.get("totalScore").getAsDouble() * 100 / sc.get("maxMarks").getAsDouble();
                        count++;
                        if (a.has("timeTaken")) {
                            time += a.get("timeTaken").getAsDouble();
                            timed++;
                        }
                    }
                }
                double mine = o.get("totalScore").getAsDouble();
                best.put(user.get("userId").getAsInt(), mine);
                long ahead = best.values().stream().filter(s -> s > mine).count();
                o.addProperty("rank", String.valueOf(ahead + 1));
                o.addProperty("totalStudents", String.valueOf(best.size()));
                o.addProperty("percentile", fmt((best.size() - ahead) * 100.0 / best.size()));
                o.addProperty("averageAccuracy", fmt(accuracy / count));
                o.addProperty("averagePercentage", String.valueOf(percentage / count));
                if (attempt.has("timeTaken")) {
                    o.addProperty("timeTaken", fmt(attempt.get("timeTaken").getAsDouble() * 1000));
                }
                if (timed > 0) {
                    o.addProperty("averageTime", fmt(time * 1000 / timed));
                }
                return o;
            }
            case "Test_AllResult":
            case "Class_AttemptedTest": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject who = name.equals("Class_AttemptedTest") && userParam(p) != null ? userParam(p) : user;
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonObject> e : data.attempts.entrySet()) {
                    JsonObject a = e.getValue();
                    if (a.get("userId").getAsInt() == who.get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                        JsonObject t = testSummary(testOf(a), who);
                        JsonObject s = score(a);
                        t.addProperty("quizGuid", e.getKey());
                        t.addProperty("score", s.get("totalScore").getAsString());
                        t.addProperty("maxMarks", s.get("maxMarks").getAsString());
                        t.addProperty("totalMarks", s.get("maxMarks").getAsDouble());
                        t.addProperty("percentage", s.get("percentage").getAsString());
                        out.add(t);
                    }
                }
                return out;
            }
            case "Test_Solutions": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject attempt = latestAttempt(user, first(p, "QuizId", "quizId"), p.get("quizGuid"));
                if (attempt == null || !attempt.get("submitted").getAsBoolean()) {
                    return status(403, "Solutions open after the test is submitted");
                }
                return questions(testOf(attempt), attempt, true);
            }
            case "Test_Solutions_PerQuestion": {
                if (user == null) {
                    return unauthorized();
                }
                String questionId = first(p, "QuestionId", "questionId");
                for (JsonObject a : data.attempts.values()) {
                    if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                        JsonObject test = testOf(a);
                        for (JsonElement q : questions(test, a, true)) {
                            if (ServiceData.str(q.getAsJsonObject(), "questionId").equals(questionId)) {
                                return q;
                            }
                        }
                    }
                }
                return status(403, "Solutions open after the test is submitted");
            }
            case "Test_OneTime_SaveQuestionsAnswerMarkForReview": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject attempt = latestAttempt(user, first(p, "quizid", "quizId"), p.get("quizGuid"));
                for (JsonObject a : data.attempts.values()) {
                    // The player names the test alone: her open attempt at it takes the mark.
                    if (p.get("quizGuid") == null && a.get("userId").getAsInt() == user.get("userId").getAsInt()
                            && ServiceData.str(a, "quizId").equals(first(p, "quizid", "quizId")) && !a.get("submitted").getAsBoolean()) {
                        attempt = a;
                    }
                }
                if (attempt == null) {
                    return status(404, "This test has not been attempted");
                }
                String questionId = p.get("QuestionId");
                ServiceData.remove(attempt.getAsJsonArray("marked"), questionId);
                if ("1".equals(p.get("selectedValue"))) {
                    attempt.getAsJsonArray("marked").add(questionId);
                }
                return ok("Saved");
            }
            case "Test_MarkedForReview_TestList": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray out = new JsonArray();
                Set<String> seen = new HashSet<>();
                for (JsonObject a : data.attempts.values()) {
                    if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.getAsJsonArray("marked").size() > 0 && seen.add(ServiceData.str(a, "quizId"))) {
                        out.add(testSummary(testOf(a), user));
                    }
                }
                return out;
            }
            case "Test_MarkedForReview":
            case "Test_MarkedForReview_Quiz": {
                if (user == null) {
                    return unauthorized();
                }
                String quizId = first(p, "quizId", "QuizId", "quizid");
                JsonObject o = new JsonObject();
                JsonArray marked = new JsonArray();
                for (Map.Entry<String, JsonObject> e : data.attempts.entrySet()) {
                    JsonObject a = e.getValue();
                    if (a.get("userId").getAsInt() != user.get("userId").getAsInt() || (quizId != null && !quizId.equals(ServiceData.str(a, "quizId")))) {
                        continue;
                    }
                    JsonObject test = testOf(a);
                    o.addProperty("guid", e.getKey());
                    o.addProperty("id", test.get("quizId").getAsInt());
                    o.addProperty("title", ServiceData.str(test, "title"));
                    for (JsonElement q : questions(test, a, a.get("submitted").getAsBoolean())) {
                        if (ServiceData.contains(a.getAsJsonArray("marked"), ServiceData.str(q.getAsJsonObject(), "questionId"))) {
                            marked.add(q);
                        }
                    }
                }
                o.add("ques", marked);
                o.addProperty("isLoadMore", false);
                return o;
            }
            case "UpdateContentRating": {
                // The document viewer sends the content's guid as fileGuid, the video screen its guid and type ("con-1002_v").
                if (user == null) {
                    return unauthorized();
                }
                String conId = String.valueOf(p.get("fileGuid")).replaceFirst("^con-(\\d+)(_.*)?$", "$1");
                if (ServiceData.find(data.contents, "conId", conId) == null) {
                    return status(404, "No such content");
                }
                Map<String, String> rating = new HashMap<>(p);
                rating.put("conId", conId);
                data.record(name, rating, user);
                return new JsonPrimitive(1);
            }
            case "ContentRated":
            case "RatedDocs": {
                // The contents the user rated, latest first: the profile's rated tab (all), a profile's rated documents.
                JsonObject who = name.equals("RatedDocs") && userParam(p) != null ? userParam(p) : user;
                if (who == null) {
                    return unauthorized();
                }
                JsonArray items = new JsonArray();
                for (String id : ratings(who).keySet()) {
                    JsonObject content = ServiceData.find(data.contents, "conId", id);
                    if (name.equals("ContentRated") || !"video".equals(ServiceData.str(content, "type"))) {
                        items.add(numbered(content(content, user, ServiceData.find(data.courses, "couId", ServiceData.str(content, "courseId")))));
                    }
                }
                if (name.equals("RatedDocs")) {
                    return items;
                }
                JsonObject o = ok("");
                o.add("content", items);
                o.addProperty("showMore", false);
                return o;
            }
            case "Test_ReportQuestion":
            case "UpdateTestRating":
            case "UpdateCourseRating":
                if (user == null) {
                    return unauthorized();
                }
                data.record(name, p, user);
                return ok("Thank you");

            // forum
            case "SaveForumPost":
            case "Forum_DiscussQuestion":
            case "Forum_DiscussContent":
            case "Forum_SaveDemand": {
                if (user == null) {
                    return unauthorized();
                }
                String text = first(p, "Post", "PostMessage", "QuestionText", "question", "Demand", "Topic");
                if (text == null && p.get("QuestionId") != null) {
                    text = questionText(p.get("QuestionId"));
                }
                if (text == null && first(p, "ContentId", "contentId") != null) {
                    text = ServiceData.str(ServiceData.find(data.contents, "conId", first(p, "ContentId", "contentId")), "title");
                }
                if (text == null) {
                    return status(400, "Please write your question");
                }
                JsonObject post = newPost(user, text, "0", null);
                post.addProperty("catId", first(p, "ChatForumCategoryId", "catId") == null ? "" : first(p, "ChatForumCategoryId", "catId"));
                post.addProperty("courseId", first(p, "courseid", "CourseId", "courseId") == null ? "" : first(p, "courseid", "CourseId", "courseId"));
                post.addProperty("link", first(p, "QuestionId", "ContentId") == null ? "" : first(p, "QuestionId", "ContentId"));
                if (name.equals("Forum_SaveDemand")) {
                    data.record(name, p, user); // the demand (Topic, DemandType, SuggestedCourseId) for the course's creator
                }
                JsonObject o = ok("Posted");
                o.addProperty("data", ServiceData.str(post, "postId"));
                o.addProperty("postId", ServiceData.str(post, "postId"));
                if (name.equals("SaveForumPost")) {
                    JsonObject answer = bestForumAnswer(text, ServiceData.str(post, "postId"));
                    if (p.get("question") != null) { // the AI doubt page: the answer, else why there is none
                        o.addProperty("answerText", answer == null ? "" : ServiceData.str(answer, "post"));
                        if (answer == null) {
                            o.addProperty("message", "No answer to a question like this yet; it is posted for the others to answer");
                        }
                        return o;
                    }
                    // the ask screen: the new question's id, or the link of an answered question like it
                    o.remove("message");
                    o.addProperty("id", ServiceData.str(post, "postId"));
                    if (answer != null) {
                        JsonObject like = ServiceData.find(data.posts, "postId", ServiceData.str(answer, "parentPostId"));
                        o.addProperty("message", "A question like this is answered already: <a href=\"" + webBaseUrl() + "forum/"
                                + ServiceData.str(like, "postId") + "\">" + ServiceData.str(like, "post") + "</a>");
                    }
                } else if (name.startsWith("Forum_Discuss")) {
                    // The discuss screens offer View / Cancel from the new question's id (under id, link, url or forumId), and show a message as a failure.
                    o.remove("message");
                    for (String key : new String[] {"id", "link", "url", "forumId"}) {
                        o.addProperty(key, ServiceData.str(post, "postId"));
                    }
                }
                return o;
            }
            case "Forum_SavePostReply": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject parent = ServiceData.find(data.posts, "postId", p.get("ParentId"));
                if (parent == null || p.get("PostMessage") == null) {
                    return status(400, "Nothing to reply to");
                }
                String root = first(p, "RootPostId") == null ? ServiceData.str(parent, "rootPostId") : p.get("RootPostId");
                String message = p.get("PostMessage");
                try {
                    message = URLDecoder.decode(message, StandardCharsets.UTF_8); // the reply screen sends it URL-encoded
                } catch (IllegalArgumentException e) {
                    // sent as typed
                }
                newPost(user, message, ServiceData.str(parent, "postId"), root);
                parent.addProperty("noOfReplies", String.valueOf(ServiceData.filter(data.posts, "parentPostId", ServiceData.str(parent, "postId")).size()));
                return ok("Replied");
            }
            case "GetForumPostDetails": {
                JsonObject post = ServiceData.find(data.posts, "postId", first(p, "PostId", "postId"));
                JsonArray out = new JsonArray();
                if (post == null) {
                    return out;
                }
                out.add(forumPost(post, user));
                for (JsonObject reply : ServiceData.filter(data.posts, "parentPostId", ServiceData.str(post, "postId"))) {
                    JsonObject answer = forumPost(reply, user);
                    answer.addProperty("type", 3);
                    out.add(answer);
                }
                return out;
            }
            case "Forum_EditDetails": {
                JsonObject post = ServiceData.find(data.posts, "postId", first(p, "PostId", "postId"));
                if (post == null) {
                    return status(404, "No such post");
                }
                JsonObject o = ok(ServiceData.str(post, "post"));
                o.addProperty("post", ServiceData.str(post, "post"));
                return o;
            }
            case "Forum_GetReplies": {
                JsonObject post = ServiceData.find(data.posts, "postId", first(p, "PostId", "postId"));
                if (post == null) {
                    return status(404, "No such post");
                }
                // The replies under the post (the reply screen shows the post itself above them).
                JsonArray out = new JsonArray();
                for (JsonObject reply : ServiceData.filter(data.posts, "parentPostId", ServiceData.str(post, "postId"))) {
                    out.add(forumPost(reply, user));
                }
                return out;
            }
            case "Class_QuestionsAnswered": {
                // Her answers, each with the question it answers (the Answered by Me tab shows mainQuestion above her post).
                if (user == null) {
                    return unauthorized();
                }
                JsonArray out = new JsonArray();
                for (JsonObject answer : ServiceData.filter(data.posts, "userId", user.get("userId").getAsString())) {
                    JsonObject question = ServiceData.find(data.posts, "postId", ServiceData.str(answer, "parentPostId"));
                    if (question != null && "0".equals(ServiceData.str(question, "parentPostId"))) {
                        JsonObject o = forumPost(answer, user);
                        o.addProperty("mainQuestion", ServiceData.str(question, "post"));
                        o.addProperty("mainQuestionId", ServiceData.str(question, "postId"));
                        out.add(o);
                    }
                }
                return out;
            }
            case "GetForumQuestionWithCourseIds":
            case "ForumListWithCourseId":
            case "Class_QuestionsAsked":
            case "SimilarQuestions":
            case "Get_Recent_UnAnsweredQuestionsListWith_CatId":
            case "Get_Recent_AnsweredQuestionsListWith_CatId": {
                String courseId = first(p, "courseid", "CourseId", "courseId");
                String text = first(p, "searchText", "SearchText", "SearchString", "question", "text");
                String catId = name.equals("GetForumQuestionWithCourseIds") ? first(p, "catId") : null;
                JsonObject who = name.startsWith("Class_") ? user : null; // Asked by Me: the questions of the user the token names
                JsonArray out = new JsonArray();
                for (JsonElement e : data.posts) {
                    JsonObject post = e.getAsJsonObject();
                    if (!"0".equals(ServiceData.str(post, "parentPostId"))) {
                        continue;
                    }
                    boolean answered = !ServiceData.filter(data.posts, "parentPostId", ServiceData.str(post, "postId")).isEmpty();
                    boolean keep = (courseId == null || courseId.equals(ServiceData.str(post, "courseId")))
                            && (catId == null || data.categoryTree(catId).contains(ServiceData.str(post, "catId")))
                            && (text == null || ServiceData.str(post, "post").toLowerCase().contains(text.toLowerCase()))
                            && (!name.startsWith("Get_Recent_") || answered == name.contains("_AnsweredQuestions"))
                            && (who == null || ServiceData.str(post, "userId").equals(who.get("userId").getAsString()));
                    if (keep) {
                        out.add(name.equals("Get_Recent_UnAnsweredQuestionsListWith_CatId") ? questionItem(post, user)
                                : name.equals("Get_Recent_AnsweredQuestionsListWith_CatId") ? answeredItem(post, user) : forumPost(post, user));
                    }
                }
                while (name.equals("Get_Recent_UnAnsweredQuestionsListWith_CatId") && out.size() > 10) {
                    out.remove(0); // the ten newest; the older ones are the difficult ones
                }
                if (name.equals("GetForumQuestionWithCourseIds")) {
                    JsonObject o = ok("");
                    o.add("data", out);
                    o.add("list", out);
                    int page = p.get("pageNumber") == null ? 0 : parseInt(p.get("pageNumber"));
                    JsonArray discussions = new JsonArray();
                    for (int i = page * 10; i < Math.min(out.size(), page * 10 + 10); i++) {
                        JsonObject post = out.get(i).getAsJsonObject();
                        List<JsonObject> answers = ServiceData.filter(data.posts, "parentPostId", ServiceData.str(post, "postId"));
                        JsonObject by = answers.isEmpty() ? post : answers.get(answers.size() - 1);
                        JsonObject item = new JsonObject(); // a FeedItem2: the question and its latest answer, or who asked it
                        item.addProperty("type", answers.isEmpty() ? 18 : 20);
                        item.addProperty("postId", ServiceData.str(post, "postId"));
                        item.addProperty("questionId", ServiceData.str(post, "postId"));
                        item.addProperty("question", ServiceData.str(post, "post"));
                        item.addProperty("answer", answers.isEmpty() ? "" : ServiceData.str(by, "post"));
                        item.addProperty("userId", ServiceData.str(by, "userId"));
                        item.addProperty("userName", ServiceData.str(by, "name"));
                        item.addProperty("answerCount", ServiceData.str(post, "noOfReplies"));
                        item.addProperty("date", ServiceData.str(post, "date"));
                        discussions.add(item);
                    }
                    o.add("discussions", discussions);
                    o.add("tests", new JsonArray());
                    o.addProperty("hasMore", out.size() > page * 10 + 10);
                    o.addProperty("isSuccess", true);
                    return o;
                }
                return out;
            }
            case "Chat_UserGroupList": {
                // The Feed's study groups: one for each class or exam the user takes (GroupChatActivity opens it by the category id).
                Object classes = handle("GetUserCategoryList", p, file);
                for (JsonElement e : classes instanceof JsonArray ? (JsonArray) classes : new JsonArray()) {
                    int members = 0;
                    for (JsonElement u : data.users) {
                        members += ServiceData.contains(u.getAsJsonObject().getAsJsonArray("enrolledCategories"), ServiceData.str(e.getAsJsonObject(), "id")) ? 1 : 0;
                    }
                    e.getAsJsonObject().addProperty("TotalActiveUsers", members);
                }
                return classes;
            }
            case "Get_TopAnswersListWith_CatSpecific_page": {
                // A study group's Top Doubts: the answers to the questions of its category (catId), most
                // upvoted first, as their authors' timelines give them; one page.
                if (user == null) {
                    return unauthorized();
                }
                Set<String> tree = data.categoryTree(String.valueOf(p.get("catId")));
                Set<String> authors = new java.util.LinkedHashSet<>();
                for (JsonElement e : data.posts) {
                    JsonObject q = ServiceData.find(data.posts, "postId", ServiceData.str(e.getAsJsonObject(), "parentPostId"));
                    if (q != null && tree.contains(ServiceData.str(q, "catId"))) {
                        authors.add(ServiceData.str(e.getAsJsonObject(), "userId"));
                    }
                }
                List<JsonObject> answers = new ArrayList<>();
                for (String author : parseInt(p.get("pageNumber")) > 0 ? Set.<String>of() : authors) {
                    Map<String, String> q = new HashMap<>(Map.of("token", p.get("token"), "UserId", author, "type", "20"));
                    for (JsonElement e : ((JsonObject) handle("UserProfile_TimeLine", q, file)).getAsJsonArray("list")) {
                        if (tree.contains(ServiceData.str(ServiceData.find(data.posts, "postId", ServiceData.str(e.getAsJsonObject(), "postId")), "catId"))) {
                            answers.add(e.getAsJsonObject());
                        }
                    }
                }
                answers.sort((x, y) -> parseInt(ServiceData.str(y, "upvoteCount")) - parseInt(ServiceData.str(x, "upvoteCount")));
                JsonObject o = new JsonObject();
                o.add("list", list(answers));
                o.addProperty("isLoadMore", false);
                return o;
            }
            case "Get_Difficult_QuestionsListWith_CatId": {
                // The app's "difficult unanswered" questions: those nobody has answered, the longest waiting
                // first, past the ten newest that Get_Recent_UnAnsweredQuestionsListWith_CatId lists.
                List<JsonObject> waiting = new ArrayList<>();
                for (JsonObject post : ServiceData.filter(data.posts, "parentPostId", "0")) {
                    if (ServiceData.filter(data.posts, "parentPostId", ServiceData.str(post, "postId")).isEmpty()) {
                        waiting.add(post);
                    }
                }
                JsonArray out = new JsonArray();
                for (JsonObject post : waiting.subList(0, Math.max(0, waiting.size() - 10))) {
                    out.add(questionItem(post, user));
                }
                return out;
            }
            case "Forum_UpdatePost":
            case "Forum_DeletePost": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject post = ServiceData.find(data.posts, "postId", first(p, "PostId", "postId"));
                if (post == null || !ServiceData.str(post, "userId").equals(user.get("userId").getAsString())) {
                    return status(400, "Only the author can change this post");
                }
                if (name.equals("Forum_DeletePost")) {
                    data.posts.remove(post);
                    return ok("Deleted");
                }
                post.addProperty("post", first(p, "PostMessage", "Post", "ForumComment"));
                return ok("Updated");
            }
            case "Forum_SaveUpvote": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject post = ServiceData.find(data.posts, "postId", first(p, "PostId", "postId"));
                if (post == null || ServiceData.str(post, "userId").equals(user.get("userId").getAsString())) {
                    return status(400, "You can upvote only another's answer");
                }
                // IsUpvote 1 or 0 sets the vote; without it the vote is turned over.
                JsonArray voters = post.has("upvoters") ? post.getAsJsonArray("upvoters") : new JsonArray();
                boolean had = voters.remove(user.get("userId"));
                if (p.get("IsUpvote") == null ? !had : "1".equals(p.get("IsUpvote"))) {
                    voters.add(user.get("userId"));
                }
                post.add("upvoters", voters);
                post.addProperty("upvotes", String.valueOf(voters.size()));
                return ok("Saved");
            }
            case "Forum_SaveErrorReports":
            case "SaveReportUser":
                if (user == null) {
                    return unauthorized();
                }
                data.record(name, p, user);
                return ok("Reported");
            case "UserProfile_TimeLine":
            case "UserProfile_TimeLine_Pagination":
            case "UserProfile_TimeLine_New": {
                JsonObject who = userParam(p) != null ? userParam(p) : user;
                if (who == null) {
                    return unauthorized();
                }
                // The user's questions (type 18) and answers (type 20) as FeedPage's "list" of
                // FeedItem2, newest first, ten a page (page 0, 1, ...); an EndDate at or before the
                // oldest item gives an empty page. Asked for type 18 or 20, only those; for 22,
                // the answers the user upvoted.
                String endDate = p.get("EndDate") == null ? "" : p.get("EndDate");
                String type = p.get("type") == null ? "" : p.get("type");
                List<JsonObject> posts = new ArrayList<>();
                for (JsonElement e : data.posts) {
                    JsonObject post = e.getAsJsonObject();
                    if (type.equals("22") ? post.has("upvoters") && post.getAsJsonArray("upvoters").contains(who.get("userId"))
                            : ServiceData.str(post, "userId").equals(who.get("userId").getAsString())) {
                        posts.add(post);
                    }
                }
                posts.sort((x, y) -> ServiceData.str(y, "date").compareTo(ServiceData.str(x, "date")));
                JsonArray feed = new JsonArray();
                String lastDate = endDate;
                int skip = Math.max(0, parseInt(p.get("page"))) * 10;
                for (JsonObject post : posts) {
                    if (!endDate.isEmpty() && ServiceData.str(post, "date").compareTo(endDate) >= 0) {
                        continue;
                    }
                    JsonObject q = ServiceData.find(data.posts, "postId", ServiceData.str(post, "rootPostId"));
                    boolean answer = q != null && q != post;
                    boolean reply = answer && !ServiceData.str(post, "parentPostId").equals(ServiceData.str(q, "postId"));
                    if (type.equals("18") && answer || type.equals("20") && (!answer || reply) || skip-- > 0 || feed.size() == 10) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("type", type.equals("22") ? 22 : answer ? 20 : 18);
                    item.addProperty("feedType", type.equals("22") ? 22 : answer ? 20 : 18);
                    item.addProperty("postId", ServiceData.str(answer ? q : post, "postId"));
                    item.addProperty("questionId", ServiceData.str(answer ? q : post, "postId"));
                    item.addProperty("question", ServiceData.str(answer ? q : post, "post"));
                    if (answer) {
                        item.addProperty("answer", ServiceData.str(post, "post"));
                        item.addProperty("answerId", ServiceData.str(post, "postId"));
                        item.addProperty("feedId", ServiceData.str(post, "postId"));
                        item.addProperty("id", ServiceData.str(post, "postId"));
                        item.addProperty("upvoteCount", ServiceData.str(post, "upvotes"));
                        item.addProperty("answerUserId", ServiceData.str(post, "userId"));
                        item.addProperty("answerUserName", ServiceData.str(post, "name"));
                        item.addProperty("isUpvoted", user != null && post.has("upvoters") && post.getAsJsonArray("upvoters").contains(user.get("userId")));
                    }
                    item.addProperty("answerCount", String.valueOf(ServiceData.filter(data.posts, "parentPostId", ServiceData.str(answer ? q : post, "postId")).size()));
                    item.addProperty("userId", ServiceData.str(who, "userId"));
                    item.addProperty("userName", ServiceData.str(who, "name"));
                    item.addProperty("userNames", ServiceData.str(who, "name"));
                    item.addProperty("userImage", ServiceData.str(who, "userImage"));
                    item.addProperty("tag", ServiceData.str(post, "catName"));
                    item.addProperty("date", appDate(ServiceData.str(post, "date")));
                    feed.add(item);
                    lastDate = ServiceData.str(post, "date");
                }
                JsonObject o = new JsonObject();
                o.add("list", feed);
                o.addProperty("date", lastDate);
                o.addProperty("endId", feed.size() == 0 ? "0" : ServiceData.str(feed.get(feed.size() - 1).getAsJsonObject(), "postId"));
                return o;
            }

            // people and follows
            case "FollowUnFollow": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject other = data.user(parseInt(p.get("PeopleUserId")));
                if (other == null || other == user) {
                    return new JsonPrimitive("No such user");
                }
                Set<Integer> mine = data.follows.computeIfAbsent(user.get("userId").getAsInt(), k -> new HashSet<>());
                if (!mine.remove(other.get("userId").getAsInt())) {
                    mine.add(other.get("userId").getAsInt());
                }
                return new JsonPrimitive("success");
            }
            case "RemoveMyFollower": {
                if (user == null) {
                    return unauthorized();
                }
                data.follows.getOrDefault(parseInt(p.get("RemoveUserId")), new HashSet<>()).remove(user.get("userId").getAsInt());
                return new JsonPrimitive("success");
            }
            case "GetFollowers":
            case "GetFollowings": {
                JsonObject who = userParam(p) != null ? userParam(p) : user;
                if (who == null) {
                    return unauthorized();
                }
                int id = who.get("userId").getAsInt();
                JsonArray out = new JsonArray();
                for (JsonElement e : data.users) {
                    int other = e.getAsJsonObject().get("userId").getAsInt();
                    boolean match = name.equals("GetFollowers") ? data.follows.getOrDefault(other, Set.of()).contains(id) : data.follows.getOrDefault(id, Set.of()).contains(other);
                    if (match) {
                        out.add(publicProfile(e.getAsJsonObject(), user));
                    }
                }
                return out;
            }
            case "Comparison_Common_CategoriesOfInterest":
            case "Comparison_GetMyCommonTestWithUser":
            case "Comparison_UsersCountComparison": {
                // A profile's comparison of the user with another (UserId): the classes both take,
                // the tests the other submitted with the user's own result, and the totals of both.
                JsonObject other = userParam(p);
                if (user == null) {
                    return unauthorized();
                }
                if (other == null) {
                    return status(404, "No such user");
                }
                JsonArray out = new JsonArray();
                if (name.equals("Comparison_UsersCountComparison")) {
                    JsonObject o = new JsonObject();
                    o.add("userCounts", counts(user));
                    o.add("otherUserCounts", counts(other));
                    return o;
                }
                if (name.equals("Comparison_Common_CategoriesOfInterest")) {
                    for (JsonElement id : user.getAsJsonArray("enrolledCategories")) {
                        if (ServiceData.contains(other.getAsJsonArray("enrolledCategories"), id.getAsString())) {
                            out.add(ServiceData.str(ServiceData.find(data.categories, "Id", id.getAsString()), "Title"));
                        }
                    }
                    return out;
                }
                for (JsonElement e : data.tests) {
                    JsonObject theirs = latestAttempt(other, ServiceData.str(e.getAsJsonObject(), "quizId"), null);
                    JsonObject mine = latestAttempt(user, ServiceData.str(e.getAsJsonObject(), "quizId"), null);
                    if (theirs != null && theirs.get("submitted").getAsBoolean()) {
                        boolean taken = mine != null && mine.get("submitted").getAsBoolean();
                        JsonObject t = new JsonObject();
                        t.addProperty("testId", ServiceData.str(e.getAsJsonObject(), "quizId"));
                        t.addProperty("testName", ServiceData.str(e.getAsJsonObject(), "title"));
                        t.addProperty("courseId", ServiceData.str(e.getAsJsonObject(), "courseId"));
                        t.addProperty("otherUserScore", score(theirs).get("totalScore").getAsString());
                        t.addProperty("totalMarks", score(theirs).get("maxMarks").getAsString());
                        t.addProperty("userScore", taken ? score(mine).get("totalScore").getAsString() : "");
                        t.addProperty("attemptStatus", taken ? "1" : "0");
                        out.add(t);
                    }
                }
                return out;
            }
            case "GetOtherProfileBasicCounts":
            case "GetOtherProfileBasicCounts_Teacher":
            case "GetUserAnalyticsCounts": {
                JsonObject who = userParam(p) != null ? userParam(p) : user;
                if (who == null) {
                    return unauthorized();
                }
                int id = who.get("userId").getAsInt();
                JsonObject o = new JsonObject();
                int followers = 0;
                for (Set<Integer> set : data.follows.values()) {
                    followers += set.contains(id) ? 1 : 0;
                }
                o.addProperty("followers", followers);
                o.addProperty("following", data.follows.getOrDefault(id, Set.of()).size());
                o.addProperty("questions", ServiceData.filter(data.posts, "userId", String.valueOf(id)).size());
                int tests = 0;
                for (JsonObject a : data.attempts.values()) {
                    tests += a.get("userId").getAsInt() == id && a.get("submitted").getAsBoolean() ? 1 : 0;
                }
                o.addProperty("testsAttempted", tests);
                o.addProperty("courses", who.getAsJsonArray("enrolledCourses").size());
                // The analysis tab's counts: the documents and videos the user opened, the tests she took.
                Set<String> docs = new HashSet<>(), videos = new HashSet<>();
                for (JsonObject event : events()) {
                    JsonObject content = ServiceData.find(data.contents, "conId", ServiceData.str(event.getAsJsonObject("params"), "conId"));
                    if (ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == id && content != null) {
                        (ServiceData.str(content, "type").equals("video") ? videos : docs).add(ServiceData.str(content, "conId"));
                    }
                }
                o.addProperty("docCount", docs.size());
                o.addProperty("videoCount", videos.size());
                o.addProperty("testCount", tests);
                o.addProperty("testAttempted", tests);
                o.addProperty("docRead", docs.size());
                o.addProperty("videoWatched", videos.size());
                o.addProperty("docsViewed", docs.size()); // the Courses and Docs & Videos screens' counts
                o.addProperty("videosViewed", videos.size());
                o.addProperty("learningTime", String.valueOf(minutesStudied(id)));
                o.addProperty("learningMinutes", String.valueOf(minutesStudied(id)));
                return o;
            }

            // class groups
            case "Class_CreateClass": {
                if (user == null) {
                    return unauthorized();
                }
                String className = p.get("className");
                if (className == null || className.isBlank()) {
                    return status(400, "Please enter a class name");
                }
                JsonObject group = new JsonObject();
                group.addProperty("classId", data.newId());
                group.addProperty("className", className);
                group.addProperty("inviteToken", data.newKey());
                group.addProperty("date", now());
                JsonArray members = new JsonArray();
                members.add(member(user, true));
                group.add("memberList", members);
                group.add("messages", new JsonArray());
                data.groups.add(group);
                return classInfo(group, user, "Class created");
            }
            case "Class_GetAllMyClasses":
            case "Chat_GroupList": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : data.groups) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject m = memberOf(g, user);
                    if (m != null) {
                        JsonObject item = new JsonObject();
                        item.addProperty("classId", g.get("classId").getAsInt());
                        item.addProperty("id", ServiceData.str(g, "classId"));
                        item.addProperty("className", ServiceData.str(g, "className"));
                        item.addProperty("name", ServiceData.str(g, "className"));
                        // ClassGroupItem: the Feed's group list opens the group with these
                        item.addProperty("groupName", ServiceData.str(g, "className"));
                        item.addProperty("inviteLink", webBaseUrl() + "join/" + ServiceData.str(g, "inviteToken"));
                        item.addProperty("date", ServiceData.str(g, "date"));
                        item.addProperty("totalActiveUsers", g.getAsJsonArray("memberList").size());
                        item.addProperty("isAdmin", m.get("isAdmin").getAsBoolean());
                        out.add(item);
                    }
                }
                return out;
            }
            case "Class_GetClassInfoByToken":
            case "Class_GetClassDetail":
            case "Class_GetClassUsers": {
                JsonObject g = name.equals("Class_GetClassInfoByToken") ? ServiceData.find(data.groups, "inviteToken", p.get("inviteToken")) : group(p);
                if (g == null && name.equals("Class_GetClassInfoByToken")) {
                    // the invite sheet reads a link it can't use as statusCode 400 with errorMessage
                    JsonObject gone = status(400, "This invite link is not valid any more");
                    gone.addProperty("errorMessage", "This invite link is not valid any more");
                    return gone;
                }
                if (g == null) {
                    return status(404, "This class does not exist any more");
                }
                if (!name.equals("Class_GetClassInfoByToken") && (user == null || memberOf(g, user) == null)) {
                    return status(400, "You are not a member of this class");
                }
                if (!name.equals("Class_GetClassInfoByToken")) {
                    return name.equals("Class_GetClassDetail") ? classDetails(g, user) : classUsers(g);
                }
                return classInfo(g, user, "");
            }
            case "Class_CommonTest":
            case "Class_TestList":
            case "Class_GetTestDetails": {
                JsonObject g = group(p);
                JsonObject test = ServiceData.find(data.tests, "quizId", first(p, "TestGuid", "testGuid"));
                if (g == null || user == null || memberOf(g, user) == null || (name.equals("Class_GetTestDetails") && test == null)) {
                    JsonObject refused = status(400, g == null || user == null || memberOf(g, user) == null ? "You are not a member of this class" : "No such test");
                    refused.addProperty("status", 400);
                    return refused;
                }
                if (name.equals("Class_GetTestDetails")) {
                    return classTestDetails(g, test);
                }
                // The tests that the group's members have submitted, each once.
                JsonArray out = new JsonArray();
                Set<String> seen = new HashSet<>();
                for (JsonObject a : data.attempts.values()) {
                    JsonObject m = ServiceData.find(g.getAsJsonArray("memberList"), "userId", ServiceData.str(a, "userId"));
                    JsonObject taken = testOf(a);
                    if (m != null && !m.get("isBlocked").getAsBoolean() && a.get("submitted").getAsBoolean() && !a.has("test") && seen.add(ServiceData.str(a, "quizId"))) {
                        JsonObject t = new JsonObject();
                        t.addProperty("classId", ServiceData.str(g, "classId"));
                        t.addProperty("quizId", ServiceData.str(taken, "quizId"));
                        t.addProperty("title", ServiceData.str(taken, "title"));
                        t.addProperty("duration", String.valueOf(taken.get("durationSeconds").getAsInt() / 60));
                        t.addProperty("questionCount", String.valueOf(taken.getAsJsonArray("questions").size()));
                        t.addProperty("testGuid", ServiceData.str(taken, "quizId"));
                        t.addProperty("testName", ServiceData.str(taken, "title"));
                        t.addProperty("text", ServiceData.str(taken, "title"));
                        out.add(t);
                    }
                }
                return out;
            }
            case "Class_EnrolledTest": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : data.tests) {
                    if (ServiceData.contains(user.getAsJsonArray("enrolledCourses"), ServiceData.str(e.getAsJsonObject(), "courseId"))) {
                        out.add(testSummary(e.getAsJsonObject(), user));
                    }
                }
                return out;
            }
            case "Class_JoinClass": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject g = p.get("inviteToken") != null ? ServiceData.find(data.groups, "inviteToken", p.get("inviteToken")) : group(p);
                if (g == null) {
                    return status(400, "This invitation is not valid");
                }
                JsonObject m = memberOf(g, user);
                if (m != null && m.get("isBlocked").getAsBoolean()) {
                    return status(400, "You can't join this class");
                }
                if (m == null) {
                    g.getAsJsonArray("memberList").add(member(user, false));
                }
                return ok("Joined");
            }
            case "Class_LeaveClass":
            case "Class_DeleteClass":
            case "Class_UpdateClassName":
            case "Class_AddAdmin":
            case "Class_RemoveUserFromClass":
            case "Class_UnblockUserFromClass":
            case "Class_GetInvitationLink":
                return groupChange(name, p, user);
            case "Class_SaveClassMessage": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject g = group(p);
                JsonObject m = g == null ? null : memberOf(g, user);
                if (m == null || m.get("isBlocked").getAsBoolean()) {
                    return status(400, "You are not a member of this class");
                }
                JsonObject message = new JsonObject();
                message.addProperty("id", data.newId());
                message.addProperty("userId", user.get("userId").getAsString());
                message.addProperty("name", ServiceData.str(user, "name"));
                message.addProperty("message", first(p, "message", "Message", "post", "Post"));
                message.addProperty("date", now());
                message.addProperty("postType", first(p, "postType"));
                message.addProperty("contentId", first(p, "contentId"));
                message.addProperty("dateTime", dotNetTicks(System.currentTimeMillis()));
                g.getAsJsonArray("messages").add(message);
                return ok("Sent");
            }
            case "Class_GroupChat_History": {
                JsonObject g = group(p);
                if (user == null || g == null || memberOf(g, user) == null) {
                    return status(400, "You are not a member of this class");
                }
                // the 20 latest messages up to the cursor, oldest first, as FeedItems
                String cursor = first(p, "lastMessageDateTime");
                List<JsonObject> page = new ArrayList<>();
                for (JsonElement e : g.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (cursor == null || m.get("dateTime").getAsLong() < Long.parseLong(cursor)) {
                        JsonObject item = m.deepCopy();
                        item.addProperty("text", ServiceData.str(m, "message"));
                        item.addProperty("attachment", attachmentTitle(m));
                        page.add(item);
                    }
                }
                return list(page.subList(Math.max(0, page.size() - 20), page.size()));
            }

            // personal chat
            case "Chat_RequestIndividualUserForChat":
            case "Chat_AcceptIndividualUserForChat":
            case "Chat_BlockIndividualUserForChat":
            case "Chat_UnBlockIndividualUserForChat":
            case "Chat_SaveMessage":
            case "Chat_GetChatHistory":
            case "Chat_ReadMyChatMessages":
            case "Chat_RemoveOldMessage":
                return chat(name, p, user);
            case "Chat_PeopleList": {
                if (user == null) {
                    return unauthorized();
                }
                String me = user.get("userId").getAsString();
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonObject> e : data.chats.entrySet()) {
                    String[] pair = e.getKey().split(":");
                    if (pair[0].equals(me) || pair[1].equals(me)) {
                        JsonObject other = data.user(parseInt(pair[0].equals(me) ? pair[1] : pair[0]));
                        JsonArray messages = e.getValue().getAsJsonArray("messages");
                        JsonObject contact = new JsonObject();
                        contact.addProperty("userId", ServiceData.str(other, "userId"));
                        contact.addProperty("name", ServiceData.str(other, "name"));
                        contact.addProperty("image", ServiceData.str(other, "userImage"));
                        // "1": the other user's chat request waits for this user (ChatContact, ContactListAdapter)
                        boolean asked = ServiceData.str(e.getValue(), "status").equals("requested") && !ServiceData.str(e.getValue(), "requestedBy").equals(me);
                        contact.addProperty("status", asked ? "1" : "0");
                        contact.addProperty("blockSetting", ServiceData.str(e.getValue(), "status").equals("blocked") ? "1" : "0");
                        contact.addProperty("lastMessageDate", messages.size() == 0 ? "" : ServiceData.str(messages.get(messages.size() - 1).getAsJsonObject(), "date"));
                        out.add(contact);
                    }
                }
                return out;
            }
            case "RecomendedPeople":
            case "RecomendedFeaturedPeople": {
                // People to follow (ChatList): the other users who take one of the user's classes or exams.
                if (user == null) {
                    return unauthorized();
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : data.users) {
                    JsonObject u = e.getAsJsonObject();
                    boolean shared = false;
                    for (JsonElement id : u.getAsJsonArray("enrolledCategories")) {
                        shared |= ServiceData.contains(user.getAsJsonArray("enrolledCategories"), id.getAsString());
                    }
                    if (shared && u != user) {
                        JsonObject item = new JsonObject();
                        item.addProperty("UserId", ServiceData.str(u, "userId"));
                        item.addProperty("UserName", ServiceData.str(u, "name"));
                        item.addProperty("UserImage", ServiceData.str(u, "userImage"));
                        item.addProperty("IsPerson", "1");
                        item.addProperty("IsFolow", publicProfile(u, user).get("isFollow").getAsBoolean() ? "1" : "0");
                        out.add(item);
                    }
                }
                return out;
            }
            case "TopClasses":
            case "TopEducators":
            case "Search_People":
            case "Search_Test": {
                String text = first(p, "searchText", "SearchText", "query", "SearchString");
                String needle = text == null ? "" : text.toLowerCase();
                List<JsonObject> found = new ArrayList<>();
                if (name.equals("TopClasses")) {
                    for (JsonElement e : data.courses) {
                        JsonObject partner = course(e.getAsJsonObject(), user);
                        // The Store opens a course sold in a package on that package's purchase screen.
                        partner.addProperty("bundleId", partner.get("currentbundleId").getAsInt());
                        found.add(partner);
                    }
                    found.sort((x, y) -> y.get("enrolled").getAsInt() - x.get("enrolled").getAsInt());
                } else if (name.equals("Search_Test")) {
                    for (JsonElement e : data.tests) {
                        if (ServiceData.str(e.getAsJsonObject(), "title").toLowerCase().contains(needle)) {
                            found.add(testSummary(e.getAsJsonObject(), user));
                        }
                    }
                } else {
                    for (JsonElement e : data.users) {
                        JsonObject u = e.getAsJsonObject();
                        boolean teacher = u.has("isTeacher") && u.get("isTeacher").getAsBoolean();
                        if (name.equals("TopEducators") ? teacher : ServiceData.str(u, "name").toLowerCase().contains(needle) && u != user) {
                            found.add(publicProfile(u, user));
                        }
                    }
                }
                return list(found);
            }

            // notifications
            case "GetAllMyNotification":
            case "GetNotificationCount":
            case "ReadNotification": {
                if (user == null) {
                    return unauthorized();
                }
                List<JsonObject> mine = ServiceData.filter(data.notifications, "userId", user.get("userId").getAsString());
                if (name.equals("ReadNotification")) {
                    String id = first(p, "notificationId", "NotificationId");
                    for (JsonObject n : mine) {
                        if (id == null || id.equals(ServiceData.str(n, "notificationId"))) {
                            n.addProperty("isRead", true);
                        }
                    }
                    return ok("Read");
                }
                if (name.equals("GetNotificationCount")) {
                    int unread = 0;
                    for (JsonObject n : mine) {
                        unread += n.get("isRead").getAsBoolean() ? 0 : 1;
                    }
                    return unread;
                }
                return list(mine);
            }

            // FAQ
            case "Faq_Categories":
                return data.faq.deepCopy();
            case "Faq_Data": {
                JsonObject f = ServiceData.find(data.faq, "id", first(p, "categoryId", "id", "catId"));
                return f != null && f.has("questions") ? f.getAsJsonArray("questions").deepCopy() : new JsonArray();
            }
            case "GetBundleFAQForUser":
            case "GetBundleFAQForUser_v1": {
                JsonArray faqs = new JsonArray();
                for (JsonElement e : data.faq) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.has("questions")) faqs.addAll(f.getAsJsonArray("questions").deepCopy());
                }
                JsonObject o = ok("");
                o.add("faqs", faqs);
                return o;
            }

            // e-books of the e-book screens (appinapp/ebooks, appinapp/ebook)
            case "ebooks": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.ebooks) {
                    JsonObject b = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.add("bookId", b.get("bookId"));
                    item.add("title", b.get("title"));
                    item.add("author", b.get("author"));
                    out.add(item);
                }
                JsonObject o = ok("");
                o.add("books", out);
                return o;
            }
            case "ebook": {
                JsonObject b = ServiceData.find(data.ebooks, "bookId", p.get("bookId"));
                return b == null ? json(404, status(404, "No such e-book")) : b.deepCopy();
            }

            // plans, coupons and purchases
            case "GetSubscriptionDetails":
            case "GetSubscriptionDetails_v1":
            case "GetSubscriptionDetails_v3":
            case "viewmorepurchaseplans":
            case "GetBundleDetails": {
                String bundleId = first(p, "bundleid", "bundleId", "BundleId");
                if ("0".equals(bundleId) || name.equals("viewmorepurchaseplans")) {
                    bundleId = null; // the app's "no bundle chosen", and the gift plan list: all plans
                }
                // With no bundle chosen, the plans of the class asked for (catid 0: her class, which the answer names).
                String catId = bundleId == null && !name.equals("viewmorepurchaseplans") ? first(p, "catid", "catId", "CatId") : null;
                String invite = first(p, "invitecode", "ReferralCode", "couponCode");
                // Priced in the currency that she chose on the screen, else in her country's.
                String currency = currency(first(p, "selectedcurrency")) == null ? currencyOf(user) : first(p, "selectedcurrency").toUpperCase(java.util.Locale.ROOT);
                JsonArray out = new JsonArray();
                for (JsonObject e : plansFor(bundleId, catId, user)) {
                    out.add(plan(e, coupon(invite, ServiceData.str(e, "bundleId")), currency));
                }
                JsonObject o = ok("");
                o.add("plans", out);
                o.add("subsPaymentPlans", out);
                o.add("subscriptionPlans", out);
                o.addProperty("isSubscribed", data.hasPaid(user));
                o.addProperty("expiryDate", user == null ? "" : ServiceData.str(user, "planExpiry"));
                JsonArray classes = user == null ? new JsonArray() : user.getAsJsonArray("enrolledCategories");
                // The class that the screen is for: the bundle's, else the class asked for, else her first.
                String named = bundleId != null && out.size() > 0 ? ServiceData.str(out.get(0).getAsJsonObject(), "catId")
                        : catId != null && !catId.isEmpty() && !catId.equals("0") ? catId : classes.size() > 0 ? classes.get(0).getAsString() : null;
                if (named != null) {
                    o.addProperty("catId", Integer.parseInt(named));
                    o.addProperty("catName", ServiceData.str(ServiceData.find(data.categories, "Id", named), "Title"));
                }
                o.addProperty("currencyType", currency);
                o.addProperty("currencySymbol", currency(currency) == null ? "\u20b9" : ServiceData.str(currency(currency), "currencysymbol"));
                // Her country code tells (the stand-in knows no IP): India's, or none, is Indian.
                o.addProperty("isIndianUser", countryCode(user).equals("91"));
                o.addProperty("isIndianIP", countryCode(user).equals("91"));
                // The gateway of each payment method: none is 8 (Razorpay), so each goes to PayU or its own SDK.
                JsonObject gateways = new JsonObject();
                for (String method : new String[] {"gatewayId", "cardGateway", "upiGateway", "gpayGateway", "phonePeGateway", "paytmGateway", "netBankingGateway"}) {
                    gateways.addProperty(method, 1);
                }
                o.add("defaultPaymentGateway", gateways);
                o.addProperty("isPaypalEnabled", true);
                o.addProperty("isCategoryFilterEnabled", true); // the app loads a plan's courses through its filters
                // The bundle asked for, or "0" (none): the screen then lists, prices with a coupon and sells the plan chosen by its type.
                o.addProperty("bundleId", bundleId != null ? bundleId : "0");
                return o;
            }
            case "CourseListWithBundleId": {
                // a plan's course list: the courses of the plan's class or exam
                JsonObject plan = ServiceData.find(data.plans, "bundleId", first(p, "bundleId"));
                Set<String> tree = plan == null ? Set.of() : data.categoryTree(ServiceData.str(plan, "catId"));
                JsonArray courses = new JsonArray();
                for (JsonElement e : data.courses) {
                    if (tree.contains(ServiceData.str(e.getAsJsonObject(), "catId"))) {
                        courses.add(course(e.getAsJsonObject(), user));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("courses", courses);
                return o;
            }
            case "StudyPackages":
            case "BundlesBoughtTogether": {
                // The plans on sale as the Store's packages: all, or (BundlesBoughtTogether) those of the class asked for.
                String catId = name.equals("BundlesBoughtTogether") ? first(p, "catId", "CatId") : null;
                JsonArray out = new JsonArray();
                for (JsonElement e : data.plans) {
                    JsonObject plan = e.getAsJsonObject();
                    String planCat = ServiceData.str(plan, "catId");
                    if (catId == null || catId.equals("0") || data.categoryTree(planCat).contains(catId)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("bundleId", plan.get("bundleId").getAsInt());
                        item.addProperty("title", ServiceData.str(plan, "title"));
                        item.addProperty("displayTitle", ServiceData.str(plan, "sTypeMessage"));
                        item.addProperty("imageUrl", webBaseUrl() + "icons/bundle-" + ServiceData.str(plan, "bundleId") + ".png");
                        item.addProperty("catId", planCat);
                        item.addProperty("categoryId", planCat);
                        item.addProperty("catName", ServiceData.str(ServiceData.find(data.categories, "Id", planCat), "Title"));
                        item.addProperty("showAllCourses", true);
                        out.add(item);
                    }
                }
                if (name.equals("StudyPackages")) {
                    return out;
                }
                JsonObject o = new JsonObject();
                o.add("data", out);
                return o;
            }
            case "getAvailableCouponsDetails": {
                // The coupons in CouponModel's fields: a percentage off.
                JsonArray out = new JsonArray();
                for (JsonElement e : data.coupons) {
                    JsonObject c = e.getAsJsonObject(), m = new JsonObject();
                    m.addProperty("code", ServiceData.str(c, "couponCode"));
                    m.addProperty("discount", c.get("discountPercent").getAsDouble());
                    m.addProperty("isPercentage", true);
                    m.addProperty("amount", 0.0);
                    m.addProperty("currency", "\u20b9");
                    m.addProperty("description", ServiceData.str(c, "description"));
                    out.add(m);
                }
                return out;
            }
            case "ApplyReferral":
            case "ApplyReferral_v1": {
                String code = first(p, "couponCode", "CouponCode", "ReferralCode", "inviteCode");
                String bundleId = first(p, "bundleid", "bundleId", "BundleId");
                bundleId = "0".equals(bundleId) ? null : bundleId; // no bundle chosen: the plans that the screen lists
                JsonObject coupon = null;
                JsonObject o = new JsonObject();
                JsonArray out = new JsonArray();
                List<JsonObject> listed = plansFor(bundleId, first(p, "categoryId", "catId", "CatId"), user);
                for (JsonElement e : data.plans) {
                    JsonObject plan = e.getAsJsonObject();
                    if (listed.contains(plan)) {
                        JsonObject on = coupon(code, ServiceData.str(plan, "bundleId"));
                        coupon = on != null ? on : coupon;
                        out.add(plan(plan, on, first(p, "currencyType")));
                        o.addProperty("bundleName", ServiceData.str(plan, "bundleName"));
                        o.addProperty("bundleIds", ServiceData.str(plan, "bundleId"));
                    }
                }
                o.addProperty("isCodeApplied", coupon != null);
                o.addProperty("message", coupon != null ? ServiceData.str(coupon, "description") : "This code is not valid");
                o.add("subsPaymentPlans", out);
                return o;
            }
            case "Subscription_RazorPay":
            case "Subscription_PayUBiz":
            case "Subscription_PayPal":
            case "Subscription_PayTmSDK":
            case "GetPhonePe_transactiondata":
            case "GetPayUBiz_transactiondata":
            case "PayUBizHashForPay":
            case "CreateDirectPaymentLink": {
                if (user == null) {
                    return unauthorized();
                }
                String bundleId = first(p, "bundleid", "bundleId", "BundleId");
                // Bundle 0 (none chosen): the plan of the chosen type among her class's (CatId 0) or the given class's plans.
                JsonObject plan = bundleId == null || "0".equals(bundleId)
                        ? plansFor(null, first(p, "CatId", "catId"), user).stream().filter(e -> ServiceData.str(e, "plantype").equals(first(p, "PurchasedType"))).findFirst().orElse(null)
                        : ServiceData.find(data.plans, "bundleId", bundleId);
                for (JsonElement e : plan == null && name.equals("GetPhonePe_transactiondata") && p.get("amount") != null ? data.plans : new JsonArray()) {
                    // PhonePe's order names only the amount (the plan comes with the payment details): the plan at that price.
                    if (e.getAsJsonObject().get("price").getAsDouble() == Double.parseDouble(p.get("amount"))) {
                        plan = e.getAsJsonObject();
                    }
                }
                if (plan == null) {
                    return status(400, "No such plan");
                }
                JsonObject priced = plan(plan, coupon(first(p, "ReferralCode", "couponCode"), ServiceData.str(plan, "bundleId")), first(p, "currencyType", "currency"));
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "order_" + data.newKey().replace("-", "").substring(0, 14));
                order.addProperty("transactionId", String.valueOf(data.newId()));
                order.addProperty("userId", user.get("userId").getAsInt());
                order.addProperty("bundleId", ServiceData.str(plan, "bundleId"));
                order.addProperty("amount", priced.get("price").getAsString());
                order.addProperty("currency", first(p, "currencyType", "currency") == null ? ServiceData.str(plan, "currency") : first(p, "currencyType", "currency"));
                order.addProperty("status", "created");
                order.addProperty("gateway", name);
                data.orders.put(ServiceData.str(order, "orderId"), order);
                JsonObject o = ok("");
                order.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                o.addProperty("paymentLink", webBaseUrl() + "pay/" + ServiceData.str(order, "orderId"));
                if (name.equals("Subscription_PayPal")) {
                    // This is a page on this server, not PayPal's own approval page, so no PayPal
                    // sign-in or approval takes place.
                    o.addProperty("paypalUrl", webBaseUrl() + "pay/" + ServiceData.str(order, "orderId")); // PayPal's approval page
                }
                if (name.equals("Subscription_PayTmSDK")) {
                    // Paytm's order: the SDK starts with the merchant id and a transaction token.
                    JsonObject body = new JsonObject();
                    body.addProperty("txnToken", data.newKey());
                    JsonObject paytm = new JsonObject();
                    paytm.add("body", body);
                    o.add("PaytmResponse", paytm);
                    // The merchant id is a fixed text and the txnToken a random key; Paytm issues
                    // its txnToken from its initiate-transaction call for the merchant's own id,
                    // and neither value here comes from Paytm.
                    o.addProperty("mid", "STUBMID");
                    o.addProperty("callbackUrl", webBaseUrl() + "pay/" + ServiceData.str(order, "orderId"));
                }
                o.addProperty("description", ServiceData.str(plan, "bundleName"));
                o.addProperty("txnId", ServiceData.str(order, "transactionId")); // PayU's name for it
                o.addProperty("email", ServiceData.str(user, "email"));
                o.addProperty("contact", ServiceData.str(user, "phoneNumber"));
                if (name.equals("GetPhonePe_transactiondata")) {
                    JsonObject payRequest = new JsonObject();
                    payRequest.addProperty("merchantTransactionId", ServiceData.str(order, "orderId"));
                    payRequest.addProperty("merchantUserId", user.get("userId").getAsString());
                    payRequest.addProperty("amount", Math.round(order.get("amount").getAsDouble() * 100));
                    String base64 = Base64.getEncoder().encodeToString(payRequest.toString().getBytes(StandardCharsets.UTF_8));
                    o.addProperty("txnid", ServiceData.str(order, "transactionId"));
                    o.addProperty("base64string", base64);
                    o.addProperty("checksum", phonePeChecksum(base64));
                }
                return o;
            }
            case "Subscription_RazorPay_Complete":
            case "Subscription_PayUBiz_background":
            case "Subscription_PhonePe_background":
            case "SubscriptionResponseFromPayTmSDK": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject order = order(p);
                if (order == null) {
                    return status(400, "No such order");
                }
                String paymentId = first(p, "paymentId", "PaymentId");
                // Gateways report a payment with data that they sign (Razorpay, for one, signs the
                // order and payment ids); nothing here checks a signature: only an earlier
                // gatewayConfirms call naming the order or payment id makes the order paid.
                boolean paid = data.gatewayPaid.contains(ServiceData.str(order, "orderId")) || (paymentId != null && data.gatewayPaid.contains(paymentId));
                if (paid && !"paid".equals(ServiceData.str(order, "status"))) {
                    order.addProperty("status", "paid");
                    order.addProperty("paidAt", now());
                    JsonObject buyer = data.user(order.get("userId").getAsInt());
                    JsonObject plan = ServiceData.find(data.plans, "bundleId", ServiceData.str(order, "bundleId"));
                    buyer.addProperty("isPaidUser", true);
                    buyer.addProperty("isInfinityUser", true);
                    buyer.addProperty("planExpiry", LocalDateTime.now().plusDays(plan.get("durationDays").getAsInt()).toLocalDate().toString());
                    buyer.addProperty("planName", ServiceData.str(plan, "bundleName"));
                }
                JsonObject o = status(paid ? 200 : 402, paid ? "Payment received" : "The payment has not been received");
                o.addProperty("paymentStatus", paid ? 200 : 402); // the app's resolvers take 200 as paid
                o.addProperty("transactionId", ServiceData.str(order, "transactionId"));
                return o;
            }
            case "CancelledPaymentByUser": {
                JsonObject order = order(p);
                if (order != null && !"paid".equals(ServiceData.str(order, "status"))) {
                    order.addProperty("status", "cancelled");
                }
                return ok("Cancelled");
            }
            case "GetTransactionDetailsAfterPayment": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject order = order(p);
                if (order == null || order.get("userId").getAsInt() != user.get("userId").getAsInt()) {
                    return status(404, "No such transaction");
                }
                JsonObject plan = ServiceData.find(data.plans, "bundleId", ServiceData.str(order, "bundleId"));
                JsonObject o = new JsonObject();
                o.addProperty("amount", ServiceData.str(order, "amount"));
                o.addProperty("bundleIds", ServiceData.str(order, "bundleId"));
                o.addProperty("bundletitle", ServiceData.str(plan, "bundleName"));
                o.addProperty("ispaymentComplete", "paid".equals(ServiceData.str(order, "status")));
                o.addProperty("isInfinitybundle", true);
                o.addProperty("transactionId", ServiceData.str(order, "transactionId"));
                o.add("UserData", profile(user, p.get("token"), false)); // PaymentDetails2's name for it
                return o;
            }
            case "pay": {
                // The PhonePe pay call: a JSON body {"request": base64} signed in the X-VERIFY header.
                JsonObject body = JsonParser.parseString(p.get("json")).getAsJsonObject();
                String base64 = ServiceData.str(body, "request");
                if (!phonePeChecksum(base64).equals(p.get("X-VERIFY"))) {
                    return json(400, status(400, "Checksum does not match the request"));
                }
                JsonObject payRequest = JsonParser.parseString(new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!data.orders.containsKey(ServiceData.str(payRequest, "merchantTransactionId"))) {
                    return json(400, status(400, "No such transaction"));
                }
                JsonObject intent = new JsonObject();
                intent.addProperty("intentUrl", webBaseUrl() + "pay/" + ServiceData.str(payRequest, "merchantTransactionId"));
                JsonObject inner = new JsonObject();
                inner.add("instrumentResponse", intent);
                JsonObject o = new JsonObject();
                o.add("data", inner);
                o.addProperty("message", "Payment initiated");
                o.addProperty("success", true);
                return o;
            }

            // uploads and record-only methods
            case "addImage":
            case "addProfileImage": {
                if (file == null) {
                    return status(400, "No file");
                }
                String stored = data.newKey() + "-" + first(p, "imagename", "image");
                data.uploads.put(stored, file);
                JsonObject o = ok(webBaseUrl() + "uploads/" + stored);
                o.addProperty("data", webBaseUrl() + "uploads/" + stored);
                return o;
            }
            case "YouTubeVideoTitle": {
                // the title of the stand-in's own video with this YouTube id
                String videoId = first(p, "VideoId");
                for (JsonElement e : data.contents) {
                    String link = ServiceData.str(e.getAsJsonObject(), "link");
                    if (videoId != null && !videoId.isEmpty() && (link.endsWith("v=" + videoId) || link.endsWith("/" + videoId))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("title", ServiceData.str(e.getAsJsonObject(), "title"));
                        return o;
                    }
                }
                return status(404, "No video with this link");
            }
            case "UploadTextDocument":
            case "UploadYouTubeVideo": {
                if (user == null) {
                    return unauthorized();
                }
                String title = first(p, "Title");
                if (title == null) {
                    return status(400, "Please enter a title");
                }
                boolean video = name.equals("UploadYouTubeVideo");
                JsonObject content = new JsonObject();
                content.addProperty("conId", data.newId());
                content.addProperty("title", title);
                content.addProperty("name", title);
                content.addProperty("type", video ? "video" : "doc");
                content.addProperty("contentType", video ? "v" : "t");
                content.addProperty("typeCode", video ? "v" : "t");
                content.addProperty("link", video ? first(p, "VideoLink") : "");
                // The app sends the write-up URL-encoded inside the form.
                content.addProperty("text", video || p.get("Text") == null ? "" : URLDecoder.decode(p.get("Text"), StandardCharsets.UTF_8));
                content.addProperty("userId", user.get("userId").getAsInt());
                content.addProperty("userName", ServiceData.str(user, "name"));
                content.addProperty("catId", first(p, "categoryId", "catId"));
                content.addProperty("uploadDate", now());
                content.addProperty("linkType", Integer.parseInt(first(p, "linkType") == null ? (video ? "46" : "45") : first(p, "linkType")));
                data.contents.add(content);
                JsonObject o = ok("Uploaded");
                o.addProperty("contentId", ServiceData.str(content, "conId"));
                o.addProperty("url", webBaseUrl() + "content/" + ServiceData.str(content, "conId"));
                return o;
            }
            case "UploadedDocs": {
                String userId = first(p, "userId", "UserId");
                JsonArray out = new JsonArray();
                for (JsonObject content : ServiceData.filter(data.contents, "userId", userId == null && user != null ? user.get("userId").getAsString() : userId)) {
                    JsonObject o = content.deepCopy();
                    o.add("contentType", content.get("linkType")); // this list's Content reads the upload's link type
                    out.add(o);
                }
                return out;
            }
            // another user's profile: the content he uploaded, and the courses he owns with their plans
            case "getuploadedcontent": {
                JsonObject who = userParam(p);
                JsonArray out = new JsonArray();
                for (JsonObject content : who == null ? List.<JsonObject>of() : ServiceData.filter(data.contents, "userId", who.get("userId").getAsString())) {
                    JsonObject o = content.deepCopy();
                    o.addProperty("conType", ServiceData.str(content, "typeCode"));
                    o.addProperty("date", ServiceData.str(content, "uploadDate"));
                    o.add("type", content.get("linkType"));
                    o.addProperty("uploadedBy", ServiceData.str(content, "userId"));
                    o.addProperty("uploaderName", ServiceData.str(content, "userName"));
                    out.add(o);
                }
                return out;
            }
            case "Course_Created_Teacher": {
                JsonObject who = userParam(p);
                JsonArray all = new JsonArray(), packages = new JsonArray();
                List<JsonObject> owned = new ArrayList<>();
                int most = 0;
                for (JsonObject c : who == null ? List.<JsonObject>of() : ServiceData.filter(data.courses, "courseOwner", who.get("userId").getAsString())) {
                    JsonObject o = course(c, user);
                    o.addProperty("cost", ServiceData.str(c, "price"));
                    o.add("testCount", o.get("quizCount"));
                    all.add(o);
                    owned.add(o);
                    most = Math.max(most, o.get("enrolled").getAsInt());
                    JsonObject plan = ServiceData.find(data.plans, "bundleId", ServiceData.str(c, "currentbundleId"));
                    if (plan != null && ServiceData.find(packages, "bundleId", ServiceData.str(plan, "bundleId")) == null) {
                        JsonObject item = new JsonObject();
                        item.add("bundleId", plan.get("bundleId"));
                        item.addProperty("title", ServiceData.str(plan, "bundleName"));
                        item.addProperty("imageUrl", "");
                        packages.add(item);
                    }
                }
                // His popular courses: those with learners, the most enrolled first.
                owned.removeIf(o -> o.get("enrolled").getAsInt() == 0);
                owned.sort(Comparator.comparingInt((JsonObject o) -> o.get("enrolled").getAsInt()).reversed());
                JsonObject o = new JsonObject();
                o.add("allCourses", all);
                o.add("popular", list(owned));
                o.add("bundles", packages);
                o.add("bundlePackages", packages);
                o.addProperty("maxuserenrolled", most);
                return o;
            }
            // call back requests: the purposes offered, then the request, stored with the others
            case "GetScheduleCallData": {
                JsonObject o = ok("");
                o.add("options", data.callPurposes.deepCopy());
                return o;
            }
            case "ScheduleCall_confirm": {
                data.record(name, p, user);
                JsonObject o = ok("We will call you back");
                o.addProperty("status", 1);
                return o;
            }
            case "SaveFacebookContacts": {
                // recorded; the stand-in knows no Facebook id of its users, so none is a friend found
                data.record(name, p, user);
                JsonObject o = ok("Saved");
                o.addProperty("status", 200);
                o.add("users", new JsonArray());
                return o;
            }
            case "GetConvertionAmountv1": {
                // A price in another currency by the seed's rates: the amounts sent, and the final amount in each currency.
                String from = first(p, "oldcurrencyType"), to = first(p, "newcurrencyType");
                double amount = Double.parseDouble(first(p, "finalAmount"));
                JsonArray list = new JsonArray();
                for (JsonElement e : data.currencies) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("rate");
                    c.remove("countryCodes");
                    c.addProperty("currencyamount", amount(convert(amount, from, ServiceData.str(c, "currencybigN"))));
                    list.add(c);
                }
                String extra = first(p, "additionalDiscount");
                JsonObject o = ok("");
                o.addProperty("showingAmount", amount(convert(Double.parseDouble(first(p, "showingAmount")), from, to)));
                o.addProperty("additionalDiscount", extra == null || !extra.matches("[0-9.]+") ? "" : amount(convert(Double.parseDouble(extra), from, to)));
                o.add("finalConvertedList", list);
                return o;
            }
            case "SaveUserData_FirstAppCall":
            case "AddFeedback":
            case "SaveUserFeedbackData":
            case "SaveSubscriptioPageEvent":
            case "FacingProblemDuringPayment":
            case "SaveNotificationClick":
            case "SaveNotificationSent_Offline":
            case "SaveCourseScreenVisit":
            case "SaveUserRating":
            case "UpdateAndroidAdvertiserId":
            case "UpdateNotificationPermission":
            case "Content_SaveTimeSpent":
            case "ApplyForCourseCreation":
                data.record(name, p, user);
                return ok("Saved");
            default:
                return json(404, status(404, "Unknown method " + name));
        }
    }

    /** PhonePe's request checksum: SHA-256 of the base64 body, the API path and this server's salt, then the salt index. */
    private String phonePeChecksum(String base64) {
        try {
            // PhonePe builds X-VERIFY the same way, but from the salt key that it gives a
            // merchant; here the salt is the random one made for this run, so only checksums this
            // server has handed out match, and none made with a real key would.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((base64 + "/pg/v1/pay" + data.phonePeSalt).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            // PhonePe puts the index of the merchant's salt key after "###"; here the index is
            // always 1.
            return hex + "###1";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject sendOtp(String phone, String userId) {
        String key = data.newKey();
        String otp = data.newOtp();
        data.otps.put(key, new String[]{phone, otp, userId});
        data.lastOtp.put(phone, otp);
        // No SMS is sent: the OTP is only printed to standard output and kept in lastOtp, where a
        // test reads it through lastOtp(phoneNumber).
        System.out.println("SMS to " + phone + ": your OTP is " + otp);
        JsonObject o = ok(key);
        o.addProperty("securityCode", key);
        return o;
    }

    /** The signed-in user's profile in UserProfile2's fields. */
    private JsonObject profile(JsonObject account, String token, boolean created) {
        JsonObject o = account.deepCopy();
        o.remove("password");
        o.remove("enrolledCategories");
        o.remove("enrolledCourses");
        o.remove("planExpiry");
        o.remove("planName");
        o.addProperty("isPaidUser", data.hasPaid(account)); // a confirmed order, whatever a seed says
        o.addProperty("isInfinityUser", data.hasPaid(account));
        o.addProperty("image", ServiceData.str(account, "userImage"));
        o.addProperty("joiningDate", appDate(ServiceData.str(account, "joined")));
        o.addProperty("level", 1 + parseInt(ServiceData.str(analysis(account), "Correct_Quest")) / 10); // as UserLevelDetails_V2 gives it
        JsonArray categories = new JsonArray();
        for (JsonElement id : account.getAsJsonArray("enrolledCategories")) {
            JsonObject c = new JsonObject();
            c.addProperty("courseId", id.getAsInt());
            c.addProperty("categoryIds", id.getAsString());
            categories.add(c);
        }
        o.add("categories", categories);
        JsonArray purchased = new JsonArray(); // one row per paid order, in the fields the course screen reads
        for (JsonObject order : data.orders.values()) {
            if ("paid".equals(ServiceData.str(order, "status")) && order.get("userId").getAsInt() == account.get("userId").getAsInt()) {
                JsonObject plan = ServiceData.find(data.plans, "bundleId", ServiceData.str(order, "bundleId"));
                JsonObject row = new JsonObject();
                row.addProperty("courseId", plan.get("catId").getAsInt()); // the app checks a purchased category by this id
                row.addProperty("catId", ServiceData.str(plan, "catId"));
                row.addProperty("bundleId", order.get("bundleId").getAsInt());
                row.addProperty("expiryDate", LocalDateTime.parse(ServiceData.str(order, "paidAt"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        .plusDays(plan.get("durationDays").getAsInt()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                purchased.add(row);
            }
        }
        o.add("purchasedCategories", purchased);
        JsonArray courses = new JsonArray();
        for (JsonElement id : account.getAsJsonArray("enrolledCourses")) {
            JsonObject c = new JsonObject();
            c.addProperty("courseId", id.getAsInt());
            courses.add(c);
        }
        o.add("subscribedCourses", courses);
        o.addProperty("courseCount", ServiceData.filter(data.courses, "courseOwner", ServiceData.str(account, "userId")).size()); // the courses he created: a teacher's profile shows them
        o.addProperty("subscriptionEnd", ServiceData.str(account, "planExpiry"));
        o.addProperty("subscriptionType", ServiceData.str(account, "planName"));
        o.addProperty("shouldCheckDevice", data.hasPaid(account));
        o.addProperty("hasPassword", !ServiceData.str(account, "password").isEmpty());
        int id = account.get("userId").getAsInt();
        int followers = 0;
        for (Set<Integer> set : data.follows.values()) {
            followers += set.contains(id) ? 1 : 0;
        }
        o.addProperty("followers", followers);
        o.addProperty("following", data.follows.getOrDefault(id, Set.of()).size());
        o.addProperty("token", token);
        o.addProperty("isNewUser", created ? 1 : 0);
        o.addProperty("userCode", "U" + id); // the account's public code (sign-up and Google sign-in accept a profile with one)
        o.addProperty("statusCode", 200);
        o.addProperty("message", "");
        return o;
    }

    private JsonObject publicProfile(JsonObject account, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", ServiceData.str(account, "userId"));
        o.addProperty("name", ServiceData.str(account, "name"));
        o.addProperty("userImage", ServiceData.str(account, "userImage"));
        o.addProperty("city", ServiceData.str(account, "city"));
        o.addProperty("about", ServiceData.str(account, "about"));
        o.addProperty("isFollow", viewer != null && data.follows.getOrDefault(viewer.get("userId").getAsInt(), Set.of()).contains(account.get("userId").getAsInt()));
        o.addProperty("isFollowing", o.get("isFollow").getAsBoolean());
        o.addProperty("isFollower", viewer != null && data.follows.getOrDefault(account.get("userId").getAsInt(), Set.of()).contains(viewer.get("userId").getAsInt()));
        o.addProperty("isFollowedBy", o.get("isFollower").getAsBoolean());
        o.addProperty("imageUrl", ServiceData.str(account, "userImage"));
        return o;
    }

    private JsonObject userParam(Map<String, String> p) {
        String id = first(p, "UserId", "userId", "userid", "OtherUserId", "otherUserId");
        return id == null ? null : data.user(parseInt(id));
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private JsonArray categoryTree(String parentId, boolean deep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.categories) {
            JsonObject c = e.getAsJsonObject();
            if (ServiceData.str(c, "parentId").equals(parentId)) {
                JsonObject item = c.deepCopy();
                item.addProperty("id", ServiceData.str(c, "Id"));
                item.addProperty("title", ServiceData.str(c, "Title"));
                if (deep) {
                    item.add("SubCategory", categoryTree(ServiceData.str(c, "Id"), true));
                }
                out.add(item);
            }
        }
        return out;
    }

    /**
     * The picker's next step under a category: its sub-categories (each with a title and no id),
     * else its courses (each with an id), else one item with statusCode 200 to say it is a leaf.
     */
    private JsonArray subCategoriesOrCourses(String catId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.categories) {
            JsonObject c = e.getAsJsonObject();
            if (ServiceData.str(c, "parentId").equals(catId)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", ServiceData.str(c, "Title"));
                item.addProperty("order", c.get("OrderBy").getAsInt());
                item.addProperty("iconUrl", ServiceData.str(c, "IconImg"));
                item.addProperty("subCategory", ServiceData.str(c, "Id"));
                out.add(item);
            }
        }
        if (out.size() == 0 && catId != null) {
            Set<String> tree = data.categoryTree(catId);
            for (JsonElement e : data.courses) {
                JsonObject c = e.getAsJsonObject();
                if (tree.contains(ServiceData.str(c, "catId"))) {
                    JsonObject counted = course(c, null);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", ServiceData.str(c, "couId"));
                    item.addProperty("courseName", ServiceData.str(c, "title"));
                    item.addProperty("image", ServiceData.str(c, "image"));
                    item.addProperty("description", ServiceData.str(c, "desc"));
                    item.addProperty("documentCount", counted.get("docCount").getAsInt());
                    item.addProperty("videoCount", counted.get("vidCount").getAsInt());
                    item.addProperty("quizCount", counted.get("quizCount").getAsInt());
                    item.addProperty("sortOrder", out.size() + 1);
                    out.add(item);
                }
            }
        }
        if (out.size() == 0) {
            out.add(ok(""));
        }
        return out;
    }

    /** The plans that a plans screen lists: the bundle asked for, else those of the class asked for (0: her first class; none: every plan). */
    private List<JsonObject> plansFor(String bundleId, String catId, JsonObject user) {
        JsonArray classes = user == null ? new JsonArray() : user.getAsJsonArray("enrolledCategories");
        String cat = bundleId != null ? null : "0".equals(catId) && classes.size() > 0 ? classes.get(0).getAsString() : catId;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.plans) {
            if ((bundleId == null || bundleId.equals(ServiceData.str(e.getAsJsonObject(), "bundleId")))
                    && (cat == null || "0".equals(cat) || data.categoryTree(ServiceData.str(e.getAsJsonObject(), "catId")).contains(cat))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private int planOf(String catId) {
        for (JsonElement e : data.plans) {
            if (data.categoryTree(ServiceData.str(e.getAsJsonObject(), "catId")).contains(catId)) {
                return e.getAsJsonObject().get("bundleId").getAsInt();
            }
        }
        return 0;
    }

    private void enrol(JsonObject user, String courseId) {
        if (!ServiceData.contains(user.getAsJsonArray("enrolledCourses"), courseId)) {
            user.getAsJsonArray("enrolledCourses").add(Integer.parseInt(courseId));
        }
    }

    private JsonObject enrolledCourses(JsonObject user) {
        JsonArray courses = new JsonArray();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement id : user.getAsJsonArray("enrolledCourses")) {
            JsonObject c = ServiceData.find(data.courses, "couId", id.getAsString());
            if (c != null) {
                // A course is listed under its class, the top of its categories: the app keeps the class as "catId".
                JsonObject listed = course(c, user);
                for (JsonObject up = ServiceData.find(data.categories, "Id", ServiceData.str(c, "catId")); up != null; up = ServiceData.find(data.categories, "Id", ServiceData.str(up, "parentId"))) {
                    listed.addProperty("catId", ServiceData.str(up, "Id"));
                    listed.addProperty("catName", ServiceData.str(up, "Title"));
                }
                courses.add(listed);
                counts.merge(ServiceData.str(c, "catId"), 1, Integer::sum);
            }
        }
        JsonArray interests = new JsonArray();
        JsonArray segments = new JsonArray();
        counts.forEach((catId, count) -> {
            JsonObject c = ServiceData.find(data.categories, "Id", catId);
            JsonObject i = new JsonObject();
            i.addProperty("id", parseInt(catId));
            i.addProperty("name", ServiceData.str(c, "Title"));
            i.addProperty("count", count);
            interests.add(i);
            JsonObject s = new JsonObject();
            s.addProperty("catid", parseInt(ServiceData.str(c, "parentId")));
            s.addProperty("segid", parseInt(catId));
            s.addProperty("name", ServiceData.str(c, "Title"));
            segments.add(s);
        });
        JsonObject o = new JsonObject();
        o.add("GetPurchasedCourses", courses);
        o.add("userCategoriesOfInterest", interests);
        o.add("catsegrationddataList", segments);
        return o;
    }

    private boolean locked(JsonObject course, JsonObject user) {
        return course != null && course.has("isInfinity") && course.get("isInfinity").getAsBoolean() && !data.hasPaid(user);
    }

    private JsonObject course(JsonObject c, JsonObject user) {
        JsonObject o = c.deepCopy();
        String id = ServiceData.str(c, "couId");
        int docs = 0;
        int videos = 0;
        for (JsonObject content : ServiceData.filter(data.contents, "courseId", id)) {
            if ("video".equals(ServiceData.str(content, "type"))) {
                videos++;
            } else {
                docs++;
            }
        }
        int quizzes = ServiceData.filter(data.tests, "courseId", id).size();
        o.addProperty("docCount", docs);
        o.addProperty("documentCount", docs);
        o.addProperty("vidCount", videos);
        o.addProperty("videoCount", videos);
        o.addProperty("quizCount", quizzes);
        o.addProperty("courseName", ServiceData.str(c, "title"));
        int enrolled = 0;
        for (JsonElement u : data.users) {
            enrolled += ServiceData.contains(u.getAsJsonObject().getAsJsonArray("enrolledCourses"), id) ? 1 : 0;
        }
        o.addProperty("enrolled", enrolled);
        o.addProperty("isEnrolled", user != null && ServiceData.contains(user.getAsJsonArray("enrolledCourses"), id));
        o.addProperty("bundleId", c.get("currentbundleId").getAsInt()); // the package the course is sold in: its locked items open that package's plans
        return o;
    }

    /** The user's content ratings (conId to rating), each content's latest, latest first. */
    private Map<String, String> ratings(JsonObject user) {
        Map<String, String> out = new LinkedHashMap<>();
        List<JsonObject> list = events();
        for (int i = list.size() - 1; i >= 0 && user != null; i--) {
            if (ServiceData.str(list.get(i), "api").equals("UpdateContentRating") && list.get(i).get("userId").getAsInt() == user.get("userId").getAsInt()) {
                out.putIfAbsent(ServiceData.str(list.get(i).getAsJsonObject("params"), "conId"), ServiceData.str(list.get(i).getAsJsonObject("params"), "rating"));
            }
        }
        return out;
    }

    private JsonObject content(JsonObject content, JsonObject user, JsonObject course) {
        JsonObject o = content.deepCopy();
        boolean locked = (content.has("isInfinity") && content.get("isInfinity").getAsBoolean() || locked(course, user)) && !data.hasPaid(user);
        o.addProperty("contentId", ServiceData.str(content, "conId"));
        o.addProperty("isInfinity", content.has("isInfinity") && content.get("isInfinity").getAsBoolean() || course != null && course.get("isInfinity").getAsBoolean());
        o.addProperty("isPurchased", data.hasPaid(user));
        o.addProperty("catId", ServiceData.str(course, "catId"));
        o.addProperty("catName", ServiceData.str(course, "catName"));
        o.addProperty("baseCourseId", ServiceData.str(course, "couId"));
        o.addProperty("currentbundleId", course == null ? 0 : course.get("currentbundleId").getAsInt());
        o.addProperty("couId", ServiceData.str(course, "couId"));
        // A course's lesson is by the course's owner (an upload keeps its uploader); the video screen opens the author's profile.
        o.addProperty("userId", content.has("userId") ? ServiceData.str(content, "userId") : ServiceData.str(course, "courseOwner"));
        // The viewers rate a content by its guid; "rated" is the user's rating of it ("0": none).
        o.addProperty("guid", "con-" + ServiceData.str(content, "conId"));
        o.addProperty("rated", ratings(user).getOrDefault(ServiceData.str(content, "conId"), "0"));
        // The app's models read an item's kind as its letter code (t, p, v, c, f).
        o.addProperty("type", ServiceData.str(content, "typeCode"));
        // The document viewer reads a content's length ("2 pages") as its duration.
        o.addProperty("duration", ServiceData.str(content, "pagesAndDuration"));
        // A document's content is its text; a video's or a PDF's, its link (a PDF's file is served under files/).
        String link = ServiceData.str(content, "link").startsWith("files/") ? webBaseUrl() + ServiceData.str(content, "link") : ServiceData.str(content, "link");
        o.addProperty("content", "doc".equals(ServiceData.str(content, "type")) ? ServiceData.str(content, "text") : link);
        o.remove("file");
        if ("video".equals(ServiceData.str(content, "type"))) {
            o.addProperty("youtubePlayerLink", ServiceData.str(content, "link"));
            // The video screen lists a video's timeline topics (none here).
            o.add("videopartsTopicsList", new JsonArray());
        }
        o.addProperty("permission", !locked);
        o.addProperty("isPurchaseable", locked);
        // The course lists open an item, or the payment screen, by its price: a locked item costs its course's price.
        o.addProperty("price", locked && course != null ? ServiceData.str(course, "price") : "0");
        if (locked) {
            o.remove("link");
            o.remove("text");
            o.remove("content");
            o.remove("youtubePlayerLink");
            if (o.has("flashCardSlidesRecordList")) {
                o.add("flashCardSlidesRecordList", new JsonArray());
            }
            o.addProperty("errorMessage", "This lesson is part of a paid plan");
        }
        return o;
    }

    // The list models (Content, ContentItem) read contentType as the number of the item kind; the
    // course and next-content lists read the letter code there.
    private JsonObject numbered(JsonObject o) {
        o.addProperty("contentType", o.get("itemType").getAsInt());
        return o;
    }

    private JsonObject testSummary(JsonObject test, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("quizId", ServiceData.str(test, "quizId"));
        o.addProperty("id", test.get("quizId").getAsInt());
        o.addProperty("title", ServiceData.str(test, "title"));
        o.addProperty("quizName", ServiceData.str(test, "title"));
        o.addProperty("courseId", ServiceData.str(test, "courseId"));
        o.addProperty("type", "test");
        o.addProperty("itemType", 2);
        o.addProperty("typeCode", "2");
        JsonObject course = ServiceData.find(data.courses, "couId", ServiceData.str(test, "courseId"));
        // The tests lists group their tests by chapter: a course here is one chapter.
        o.addProperty("chapterId", ServiceData.str(course, "couId"));
        o.addProperty("chapterName", ServiceData.str(course, "title"));
        o.addProperty("price", locked(course, user) ? ServiceData.str(course, "price") : "0");
        // A test of a paid plan's course that she hasn't paid for: its row is marked locked (Unlock) and leads to payment.
        o.addProperty("isPaid", locked(course, user));
        o.addProperty("isInfinity", locked(course, user));
        o.addProperty("questionCount", test.getAsJsonArray("questions").size());
        o.addProperty("duration", test.get("durationSeconds").getAsInt() / 60);
        // The course screens' test rows read the minutes as timeLimit.
        o.addProperty("timeLimit", String.valueOf(test.get("durationSeconds").getAsInt() / 60));
        o.addProperty("attemptLimit", test.get("attemptLimit").getAsInt());
        o.addProperty("isAttempted", user != null && !attemptsOf(user, test).isEmpty());
        return o;
    }

    private JsonArray questions(JsonObject test, JsonObject attempt, boolean withKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : test.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            // The app's question model: text in "ques", options in "a".."e", the key as an option letter.
            q.addProperty("quizId", ServiceData.str(test, "quizId"));
            q.addProperty("ques", ServiceData.str(q, "question"));
            JsonArray options = q.getAsJsonArray("options");
            for (int i = 0; i < options.size(); i++) {
                q.addProperty(String.valueOf((char) ('a' + i)), options.get(i).getAsString());
            }
            q.addProperty("quesType", 1);
            q.addProperty("questionNumber", String.valueOf(out.size() + 1));
            q.addProperty("positiveMarks", q.get("marks").getAsString());
            q.addProperty("negativeMarks", q.get("negativeMarks").getAsString());
            q.addProperty("difficulty", Arrays.asList("easy", "medium", "hard").indexOf(ServiceData.str(q, "difficulty")) + 1);
            q.addProperty("answer", key(q));
            q.addProperty("sol", ServiceData.str(q, "solution"));
            if (!withKey) {
                q.remove("answer");
                q.remove("solution");
                q.remove("sol");
            }
            if (attempt != null && withKey) {
                // The attempt's result per question, scored from the key: state 5 right, 55 wrong, 9 not answered.
                String given = ServiceData.str(attempt.getAsJsonObject("answers"), ServiceData.str(q, "questionId"));
                boolean right = given.equalsIgnoreCase(ServiceData.str(q, "answer"));
                q.addProperty("state", given.isEmpty() ? 9 : right ? 5 : 55);
                q.addProperty("score", given.isEmpty() ? 0 : right ? q.get("marks").getAsDouble() : -q.get("negativeMarks").getAsDouble());
            }
            if (attempt != null) {
                q.addProperty("userAnswer", ServiceData.str(attempt.getAsJsonObject("answers"), ServiceData.str(q, "questionId")));
                q.addProperty("isMarkedForReview", ServiceData.contains(attempt.getAsJsonArray("marked"), ServiceData.str(q, "questionId")));
            }
            out.add(q);
        }
        return out;
    }

    /** Her attempts of a test: those she submitted; one that opening its instructions started, and she left, uses none up. */
    private List<JsonObject> attemptsOf(JsonObject user, JsonObject test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : data.attempts.values()) {
            if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && ServiceData.str(a, "quizId").equals(ServiceData.str(test, "quizId")) && a.get("submitted").getAsBoolean()) {
                list.add(a);
            }
        }
        return list;
    }

    /** The test of an attempt: a made-up practice test travels inside its attempt. */
    private JsonObject testOf(JsonObject attempt) {
        return attempt.has("test") ? attempt.getAsJsonObject("test") : ServiceData.find(data.tests, "quizId", ServiceData.str(attempt, "quizId"));
    }

    /** Her attempt by its guid; else her latest submitted attempt at the test (one started since and left open does not hide it), else her latest. */
    private JsonObject latestAttempt(JsonObject user, String quizId, String guid) {
        if (guid != null && data.attempts.containsKey(guid)) {
            JsonObject a = data.attempts.get(guid);
            return a.get("userId").getAsInt() == user.get("userId").getAsInt() ? a : null;
        }
        JsonObject latest = null;
        for (JsonObject a : data.attempts.values()) {
            if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && ServiceData.str(a, "quizId").equals(quizId)
                    && (latest == null || a.get("submitted").getAsBoolean() || !latest.get("submitted").getAsBoolean())) {
                latest = a;
            }
        }
        return latest;
    }

    /** Scores an attempt from the test's own answer key, with each question's marks and negative marks. */
    private JsonObject score(JsonObject attempt) {
        JsonObject test = testOf(attempt);
        int correct = 0;
        int incorrect = 0;
        int unattempted = 0;
        double total = 0;
        double max = 0;
        for (JsonElement e : test.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String given = ServiceData.str(attempt.getAsJsonObject("answers"), ServiceData.str(q, "questionId"));
            max += q.get("marks").getAsDouble();
            if (given.isEmpty()) {
                unattempted++;
            } else if (given.equalsIgnoreCase(key(q))) {
                correct++;
                total += q.get("marks").getAsDouble();
            } else {
                incorrect++;
                total -= q.get("negativeMarks").getAsDouble();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", ServiceData.str(test, "title"));
        o.addProperty("courseId", ServiceData.str(test, "courseId"));
        o.addProperty("correct", String.valueOf(correct));
        o.addProperty("incorrect", String.valueOf(incorrect));
        o.addProperty("unattempted", String.valueOf(unattempted));
        o.addProperty("totalScore", fmt(total));
        o.addProperty("maxMarks", fmt(max));
        o.addProperty("total", String.valueOf(correct + incorrect + unattempted));
        o.addProperty("percentage", fmt(max == 0 ? 0 : total * 100 / max));
        o.addProperty("accuracy", fmt(correct + incorrect == 0 ? 0 : correct * 100.0 / (correct + incorrect)));
        o.addProperty("showResult", true);
        o.addProperty("resultDate", now());
        return o;
    }

    /** The analysis screens' totals: the user's submitted tests scored from the key, the contents she opened, her courses. */
    private JsonObject analysis(JsonObject user) {
        int tests = 0;
        int correct = 0;
        int incorrect = 0;
        int questions = 0;
        double percent = 0;
        for (JsonObject a : data.attempts.values()) {
            if (a.get("userId").getAsInt() == user.get("userId").getAsInt() && a.get("submitted").getAsBoolean()) {
                JsonObject sc = score(a);
                tests++;
                correct += sc.get("correct").getAsInt();
                incorrect += sc.get("incorrect").getAsInt();
                questions += sc.get("total").getAsInt();
                percent += sc.get("percentage").getAsDouble();
            }
        }
        Set<String> viewed = new HashSet<>();
        for (JsonObject event : events()) {
            if (ServiceData.str(event, "api").equals("ContentOpened") && event.get("userId").getAsInt() == user.get("userId").getAsInt()) {
                viewed.add(ServiceData.str(event.getAsJsonObject("params"), "conId"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Test_attempted", String.valueOf(tests));
        o.addProperty("Correct_Quest", String.valueOf(correct));
        o.addProperty("Incorr_Quest", String.valueOf(incorrect));
        o.addProperty("Correct_Incorr_Quest", correct + ":" + incorrect);
        o.addProperty("AttemptedQuestions", String.valueOf(correct + incorrect));
        o.addProperty("total_Attempted_Question", String.valueOf(correct + incorrect));
        o.addProperty("TotalQuestions", String.valueOf(questions));
        o.addProperty("Unattempted_Quest", String.valueOf(questions - correct - incorrect));
        if (tests > 0) {
            o.addProperty("AttemptPercentage", fmt((correct + incorrect) * 100.0 / questions));
            o.addProperty("Average_Percentage", fmt(percent / tests));
            o.addProperty("Average_Accuracy", fmt(correct + incorrect == 0 ? 0 : correct * 100.0 / (correct + incorrect)));
        }
        o.addProperty("Docs_and_Videos_Viewed", String.valueOf(viewed.size()));
        o.addProperty("Courses_Enrolled", String.valueOf(user.getAsJsonArray("enrolledCourses").size()));
        o.addProperty("Courses_Created", String.valueOf(ServiceData.filter(data.courses, "courseOwner", user.get("userId").getAsString()).size()));
        o.add("InsightsGood", new JsonArray());
        o.add("InsightsBad", new JsonArray());
        return o;
    }

    /** The whole minutes a user has studied, from the reading time the app saves (Content_SaveTimeSpent). */
    private long minutesStudied(int userId) {
        long millis = 0;
        for (JsonObject event : events()) {
            if (event.get("userId").getAsInt() == userId && ServiceData.str(event, "api").equals("Content_SaveTimeSpent")) {
                String spent = ServiceData.str(event.getAsJsonObject("params"), "milliSeconds");
                millis += spent.isEmpty() ? 0L : Long.parseLong(spent);
            }
        }
        return millis / 60000;
    }

    /** A user's totals as the profile comparison shows them; the level as UserLevelDetails_V2 gives it. */
    private JsonObject counts(JsonObject who) {
        JsonObject a = analysis(who);
        JsonObject o = new JsonObject();
        o.addProperty("testsAttempted", ServiceData.str(a, "Test_attempted"));
        o.addProperty("correctAnswers", ServiceData.str(a, "Correct_Quest"));
        o.addProperty("averageAccuracy", ServiceData.str(a, "Average_Accuracy"));
        o.addProperty("averagePercentage", ServiceData.str(a, "Average_Percentage"));
        o.addProperty("documentsRead", ServiceData.str(a, "Docs_and_Videos_Viewed"));
        o.addProperty("level", String.valueOf(1 + parseInt(ServiceData.str(a, "Correct_Quest")) / 10));
        return o;
    }

    /** The answer key as the option letter that the app sends: "2" is "B". */
    private static String key(JsonObject question) {
        return String.valueOf((char) ('A' + Integer.parseInt(ServiceData.str(question, "answer")) - 1));
    }

    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    private JsonObject newPost(JsonObject user, String text, String parentId, String rootId) {
        JsonObject post = new JsonObject();
        String id = String.valueOf(data.newId());
        post.addProperty("postId", id);
        post.addProperty("userId", user.get("userId").getAsString());
        post.addProperty("name", ServiceData.str(user, "name"));
        post.addProperty("userImage", ServiceData.str(user, "userImage"));
        post.addProperty("post", text);
        post.addProperty("date", now());
        post.addProperty("type", 1);
        post.addProperty("parentPostId", parentId);
        post.addProperty("rootPostId", rootId == null ? id : rootId);
        post.addProperty("upvotes", "0");
        post.addProperty("noOfReplies", "0");
        data.posts.add(post);
        return post;
    }

    /** The most upvoted reply to the answered question that shares the most words with the given text. */
    private JsonObject bestForumAnswer(String text, String ownPostId) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase().split("\\W+")));
        words.removeIf(word -> word.length() < 3);
        words.removeAll(Arrays.asList("why", "how", "what", "does", "the", "can", "are", "and", "for", "with", "than", "this", "that", "you", "when", "which", "where", "who"));
        JsonObject best = null;
        int bestShared = 0;
        for (JsonObject question : ServiceData.filter(data.posts, "parentPostId", "0")) {
            if (ServiceData.str(question, "postId").equals(ownPostId)) {
                continue;
            }
            List<JsonObject> replies = ServiceData.filter(data.posts, "parentPostId", ServiceData.str(question, "postId"));
            if (replies.isEmpty()) {
                continue;
            }
            Set<String> shared = new HashSet<>(Arrays.asList(ServiceData.str(question, "post").toLowerCase().split("\\W+")));
            shared.retainAll(words);
            if (shared.size() > bestShared) {
                replies.sort(Comparator.comparingInt(reply -> -parseInt(ServiceData.str(reply, "upvotes"))));
                best = replies.get(0);
                bestShared = shared.size();
            }
        }
        return best;
    }

    /** A question as the app's FeedItem2 lists read it (Get_Difficult_/Get_Recent_UnAnswered...): untyped, with asker and text. */
    private JsonObject questionItem(JsonObject post, JsonObject viewer) {
        JsonObject o = forumPost(post, viewer);
        o.addProperty("type", 0);
        o.addProperty("questionId", ServiceData.str(post, "postId"));
        o.addProperty("question", ServiceData.str(post, "post"));
        o.addProperty("userName", ServiceData.str(post, "name"));
        return o;
    }

    /** An answered question as the Recent tab's FeedItem2 reads it: the question and its latest answer, the row naming who answered. */
    private JsonObject answeredItem(JsonObject post, JsonObject viewer) {
        JsonObject o = questionItem(post, viewer);
        List<JsonObject> answers = ServiceData.filter(data.posts, "parentPostId", ServiceData.str(post, "postId"));
        JsonObject answer = answers.get(answers.size() - 1);
        o.addProperty("answer", ServiceData.str(answer, "post"));
        o.addProperty("answerId", ServiceData.str(answer, "postId"));
        o.addProperty("answerUserId", ServiceData.str(answer, "userId"));
        o.addProperty("answerUserName", ServiceData.str(answer, "name"));
        o.addProperty("answerUserImage", ServiceData.str(answer, "userImage"));
        o.addProperty("answerDate", appDate(ServiceData.str(answer, "date")));
        o.addProperty("userName", ServiceData.str(answer, "name"));
        o.addProperty("userImage", ServiceData.str(answer, "userImage"));
        return o;
    }

    private JsonObject forumPost(JsonObject post, JsonObject viewer) {
        JsonObject o = post.deepCopy();
        int replies = ServiceData.filter(data.posts, "parentPostId", ServiceData.str(post, "postId")).size();
        o.addProperty("noOfReplies", String.valueOf(replies));
        o.addProperty("NumberOfAnswers", String.valueOf(replies));
        o.addProperty("isFollow", viewer != null && data.follows.getOrDefault(viewer.get("userId").getAsInt(), Set.of()).contains(parseInt(ServiceData.str(post, "userId"))));
        o.addProperty("upVoted", viewer != null && post.has("upvoters") && post.getAsJsonArray("upvoters").contains(viewer.get("userId")));
        o.addProperty("date", appDate(ServiceData.str(post, "date")));
        return o;
    }

    /** A personal chat between the signed-in user and RecieverId: request, accept, block, messages. */
    private Object chat(String name, Map<String, String> p, JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        JsonObject other = data.user(parseInt(first(p, "RecieverId", "ReceiverId", "userId")));
        if (other == null || other == user) {
            return status(400, "No such user");
        }
        int me = user.get("userId").getAsInt();
        int them = other.get("userId").getAsInt();
        String key = Math.min(me, them) + ":" + Math.max(me, them);
        JsonObject chat = data.chats.get(key);
        if (name.equals("Chat_RequestIndividualUserForChat")) {
            if (chat != null) {
                return status(400, "A chat with this user already exists");
            }
            chat = new JsonObject();
            chat.addProperty("requestedBy", me);
            chat.addProperty("status", "requested");
            chat.add("messages", new JsonArray());
            data.chats.put(key, chat);
            return ok("Request sent");
        }
        if (chat == null && name.equals("Chat_GetChatHistory")) {
            JsonObject o = ok("");
            o.addProperty("markAccepted", "0");
            o.addProperty("requestSent", "0");
            o.addProperty("requestReceived", "0");
            o.addProperty("requestState", "0");
            o.addProperty("isBlocked", "0");
            o.add("messages", new JsonArray());
            return o;
        }
        if (chat == null) {
            return status(400, "There is no chat with this user");
        }
        String state = ServiceData.str(chat, "status");
        switch (name) {
            case "Chat_AcceptIndividualUserForChat":
                if (chat.get("requestedBy").getAsInt() == me || !state.equals("requested")) {
                    return status(400, "There is no request to accept");
                }
                chat.addProperty("status", "accepted");
                return ok("Accepted");
            case "Chat_BlockIndividualUserForChat":
                chat.addProperty("status", "blocked");
                chat.addProperty("blockedBy", me);
                return ok("Blocked");
            case "Chat_UnBlockIndividualUserForChat":
                if (!state.equals("blocked") || chat.get("blockedBy").getAsInt() != me) {
                    return status(400, "This user is not blocked by you");
                }
                chat.addProperty("status", "accepted");
                return ok("Unblocked");
            case "Chat_SaveMessage": {
                if (!state.equals("accepted")) {
                    return status(400, state.equals("blocked") ? "This chat is blocked" : "The request has not been accepted yet");
                }
                JsonObject message = new JsonObject();
                message.addProperty("id", data.newId());
                message.addProperty("senderId", me);
                message.addProperty("message", first(p, "PostMessage", "message", "Message"));
                // as ChatMessageAdapter parses it
                message.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US)));
                message.addProperty("isRead", false);
                chat.getAsJsonArray("messages").add(message);
                return ok("Sent");
            }
            case "Chat_ReadMyChatMessages":
                for (JsonElement m : chat.getAsJsonArray("messages")) {
                    if (m.getAsJsonObject().get("senderId").getAsInt() == them) {
                        m.getAsJsonObject().addProperty("isRead", true);
                    }
                }
                return ok("Read");
            case "Chat_RemoveOldMessage":
                data.chats.remove(key); // the chat is deleted: it leaves both users' contacts
                return ok("Removed");
            default: {
                JsonObject o = ok("");
                o.addProperty("markAccepted", state.equals("accepted") ? "1" : "0");
                o.addProperty("status", state);
                boolean open = !state.equals("requested");
                o.addProperty("requestSent", open || chat.get("requestedBy").getAsInt() == me ? "1" : "0");
                o.addProperty("requestReceived", open || chat.get("requestedBy").getAsInt() == them ? "1" : "0");
                o.addProperty("requestState", "1");
                o.addProperty("isBlocked", state.equals("blocked") ? "1" : "0");
                if (state.equals("blocked")) {
                    o.addProperty("message", "This chat is blocked");
                }
                // newest first
                JsonArray messages = new JsonArray();
                for (JsonElement m : chat.getAsJsonArray("messages")) {
                    messages.add(m.deepCopy());
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    newestFirst.add(messages.get(i));
                }
                o.add("messages", newestFirst);
                return o;
            }
        }
    }

    private String questionText(String questionId) {
        for (JsonElement t : data.tests) {
            JsonObject q = ServiceData.find(t.getAsJsonObject().getAsJsonArray("questions"), "questionId", questionId);
            if (q != null) {
                return ServiceData.str(q, "question");
            }
        }
        return null;
    }

    private JsonObject classInfo(JsonObject g, JsonObject user, String message) {
        JsonObject o = ok(message);
        o.addProperty("status", 200);
        o.addProperty("classId", g.get("classId").getAsInt());
        o.addProperty("className", ServiceData.str(g, "className"));
        o.addProperty("groupName", ServiceData.str(g, "className"));
        // ClassInfoResponse: the joined dialog's class name and its Go to group
        o.addProperty("name", ServiceData.str(g, "className"));
        o.addProperty("classGroupName", ServiceData.str(g, "className"));
        o.addProperty("classInviteLink", webBaseUrl() + "join/" + ServiceData.str(g, "inviteToken"));
        o.addProperty("inviteLink", webBaseUrl() + "join/" + ServiceData.str(g, "inviteToken"));
        o.addProperty("inviteMessage", "Join my class " + ServiceData.str(g, "className") + " to study together");
        o.addProperty("memberCount", g.getAsJsonArray("memberList").size());
        o.addProperty("isMember", user != null && memberOf(g, user) != null);
        o.add("memberList", g.getAsJsonArray("memberList").deepCopy());
        return o;
    }

    /** Class_GetClassDetail as ClassDetails reads it: the class, the viewer's role, its chat group and the members' leaderboard. */
    private JsonObject classDetails(JsonObject g, JsonObject user) {
        JsonObject o = ok("");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("memberList")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("isBlocked").getAsBoolean()) {
                continue;
            }
            int tests = 0;
            int correct = 0;
            int answered = 0;
            double percent = 0;
            for (JsonObject a : data.attempts.values()) {
                if (ServiceData.str(a, "userId").equals(ServiceData.str(m, "userId")) && a.get("submitted").getAsBoolean()) {
                    JsonObject s = score(a);
                    tests++;
                    percent += s.get("percentage").getAsDouble();
                    correct += s.get("correct").getAsInt();
                    answered += s.get("correct").getAsInt() + s.get("incorrect").getAsInt();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", ServiceData.str(m, "name"));
            row.addProperty("image", ServiceData.str(m, "userImage"));
            row.addProperty("percentage", fmt(tests == 0 ? 0 : percent / tests));
            row.addProperty("accuracy", fmt(answered == 0 ? 0 : correct * 100.0 / answered));
            row.addProperty("testCount", String.valueOf(tests));
            rows.add(row);
        }
        JsonObject classData = new JsonObject();
        classData.addProperty("className", ServiceData.str(g, "className"));
        classData.addProperty("joinedCount", rows.size());
        classData.addProperty("requiredCount", LEADERBOARD_MEMBERS);
        o.add("classData", classData);
        JsonObject bean = new JsonObject();
        bean.addProperty("classId", g.get("classId").getAsInt());
        bean.addProperty("className", ServiceData.str(g, "className"));
        bean.addProperty("name", ServiceData.str(g, "className"));
        bean.addProperty("isAdmin", memberOf(g, user).get("isAdmin").getAsBoolean());
        o.add("classDetailBean", bean);
        JsonObject groupData = new JsonObject();
        groupData.addProperty("groupId", ServiceData.str(g, "classId"));
        o.add("groupData", groupData);
        JsonObject board = new JsonObject();
        board.add("mostScored", ranked(rows, "percentage", true));
        board.add("mostAcurate", ranked(rows, "accuracy", true));
        board.add("mostActive", ranked(rows, "testCount", true));
        board.add("leastActive", ranked(rows, "testCount", false));
        o.add("classLeaderBoardDetail", board);
        return o;
    }

    /** The members ranked by one figure, highest first (or lowest for the least active). */
    private static JsonArray ranked(List<JsonObject> rows, String by, boolean highestFirst) {
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> Double.parseDouble(ServiceData.str(r, by)));
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(highestFirst ? order.reversed() : order);
        JsonArray out = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", ServiceData.str(sorted.get(i), "name"));
            o.addProperty("image", ServiceData.str(sorted.get(i), "image"));
            o.addProperty("rank", String.valueOf(i + 1));
            o.addProperty(by.equals("testCount") ? "testCount" : "score", ServiceData.str(sorted.get(i), by));
            out.add(o);
        }
        return out;
    }

    /** Class_GetTestDetails as ClassTestDetails reads it: each member's best submitted attempt at one test, ranked. */
    private JsonObject classTestDetails(JsonObject g, JsonObject test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("memberList")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject best = null;
            for (JsonObject a : data.attempts.values()) {
                if (ServiceData.str(a, "userId").equals(ServiceData.str(m, "userId")) && ServiceData.str(a, "quizId").equals(ServiceData.str(test, "quizId"))
                        && a.get("submitted").getAsBoolean() && (best == null || score(a).get("percentage").getAsDouble() > best.get("percentage").getAsDouble())) {
                    best = score(a);
                    best.addProperty("timeTaken", a.has("timeTaken") ? a.get("timeTaken").getAsInt() : 0);
                }
            }
            if (best != null && !m.get("isBlocked").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", ServiceData.str(m, "name"));
                row.addProperty("userId", m.get("userId").getAsInt());
                row.addProperty("userImg", ServiceData.str(m, "userImage"));
                row.addProperty("score", best.get("totalScore").getAsDouble());
                row.addProperty("percentage", best.get("percentage").getAsDouble());
                row.addProperty("accuracy", best.get("accuracy").getAsDouble());
                row.addProperty("correct", best.get("correct").getAsInt());
                row.addProperty("incorrect", best.get("incorrect").getAsInt());
                row.addProperty("ques", best.get("total").getAsInt());
                row.addProperty("totalTime", test.get("durationSeconds").getAsInt());
                row.addProperty("timeTaken", best.get("timeTaken").getAsInt());
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("score").getAsDouble()).reversed());
        double accuracy = 0;
        double score = 0;
        int time = 0;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
            accuracy += rows.get(i).get("accuracy").getAsDouble();
            score += rows.get(i).get("score").getAsDouble();
            time += rows.get(i).get("timeTaken").getAsInt();
        }
        time = rows.isEmpty() ? 0 : time / rows.size();
        JsonObject o = ok("");
        o.addProperty("guid", ServiceData.str(test, "quizId"));
        o.addProperty("testId", test.get("quizId").getAsInt());
        o.addProperty("name", ServiceData.str(test, "title"));
        o.addProperty("totalQues", test.getAsJsonArray("questions").size());
        o.addProperty("avgAccuracy_new", fmt(rows.isEmpty() ? 0 : accuracy / rows.size()) + "%");
        o.addProperty("avgScore", rows.isEmpty() ? 0 : score / rows.size());
        o.addProperty("avgTime_new", time / 60 + "m " + time % 60 + "s");
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        o.add("users_results", all);
        o.add("topScorer", all);
        JsonArray low = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            low.add(rows.get(i));
        }
        o.add("lowPerformingStudents", low);
        List<JsonObject> byAccuracy = new ArrayList<>(rows);
        byAccuracy.sort(Comparator.comparingDouble((JsonObject r) -> r.get("accuracy").getAsDouble()).reversed());
        JsonArray accurate = new JsonArray();
        byAccuracy.forEach(accurate::add);
        o.add("mostAcurate", accurate);
        return o;
    }

    /** Class_GetClassUsers as ClassInfo reads it: the members and the blocked users. */
    private static JsonObject classUsers(JsonObject g) {
        JsonObject o = ok("");
        JsonArray members = new JsonArray();
        JsonArray blocked = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("memberList")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("userName", ServiceData.str(m, "name"));
            m.addProperty("imageUrl", ServiceData.str(m, "userImage"));
            (m.get("isBlocked").getAsBoolean() ? blocked : members).add(m);
        }
        o.add("classUsers", members);
        o.add("members", members.deepCopy());
        o.add("blockedUsers", blocked);
        o.addProperty("notice", "");
        return o;
    }

    /** What a class message shares, as its chat shows it: the document or video, test or question. */
    private String attachmentTitle(JsonObject message) {
        String id = ServiceData.str(message, "contentId");
        switch (ServiceData.str(message, "postType")) {
            case "2":
                return ServiceData.find(data.contents, "conId", id) == null ? null : ServiceData.str(ServiceData.find(data.contents, "conId", id), "title");
            case "3":
                return ServiceData.find(data.tests, "quizId", id) == null ? null : ServiceData.str(ServiceData.find(data.tests, "quizId", id), "title");
            case "5":
                return ServiceData.find(data.posts, "postId", id) == null ? null : ServiceData.str(ServiceData.find(data.posts, "postId", id), "post");
            default:
                return null;
        }
    }

    /** A time as the app's DateTimeUtils.toDotNetTicks gives it (100 ns ticks from year 1, local standard time). */
    private static long dotNetTicks(long millis) {
        return (millis + java.util.TimeZone.getDefault().getRawOffset()) * 10_000L + 621_355_968_000_000_000L;
    }

    private JsonObject group(Map<String, String> p) {
        return ServiceData.find(data.groups, "classId", first(p, "classId", "groupId", "ClassId"));
    }

    private static JsonObject memberOf(JsonObject group, JsonObject user) {
        return ServiceData.find(group.getAsJsonArray("memberList"), "userId", user.get("userId").getAsString());
    }

    private static JsonObject member(JsonObject user, boolean admin) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", user.get("userId").getAsString());
        m.addProperty("name", ServiceData.str(user, "name"));
        m.addProperty("userImage", ServiceData.str(user, "userImage"));
        m.addProperty("isAdmin", admin);
        m.addProperty("isBlocked", false);
        return m;
    }

    private Object groupChange(String name, Map<String, String> p, JsonObject user) {
        if (user == null) {
            return unauthorized();
        }
        JsonObject g = group(p);
        JsonObject me = g == null ? null : memberOf(g, user);
        if (me == null) {
            return status(400, "You are not a member of this class");
        }
        boolean admin = me.get("isAdmin").getAsBoolean();
        JsonObject target = null;
        String targetId = first(p, "adminUserId", "userId", "UserId", "removeUserId", "RemoveUserId");
        if (targetId != null) {
            target = ServiceData.find(g.getAsJsonArray("memberList"), "userId", targetId);
        }
        switch (name) {
            case "Class_LeaveClass":
                g.getAsJsonArray("memberList").remove(me);
                return ok("You have left the class");
            case "Class_GetInvitationLink": {
                JsonObject o = ok("");
                o.addProperty("data", webBaseUrl() + "join/" + ServiceData.str(g, "inviteToken"));
                return o;
            }
            default:
                break;
        }
        if (!admin) {
            return status(400, "Only an admin of the class can do this");
        }
        switch (name) {
            case "Class_DeleteClass":
                data.groups.remove(g);
                return ok("Class deleted");
            case "Class_UpdateClassName":
                if (p.get("className") == null || p.get("className").isBlank()) {
                    return status(400, "Please enter a class name");
                }
                g.addProperty("className", p.get("className"));
                return ok("Class renamed");
            default:
                break;
        }
        if (target == null) {
            return status(400, "No such member");
        }
        switch (name) {
            case "Class_AddAdmin":
                target.addProperty("isAdmin", true);
                return ok("Admin added");
            case "Class_UnblockUserFromClass":
                target.addProperty("isBlocked", false);
                return ok("Unblocked");
            default: {
                String type = first(p, "classUserType", "type") == null ? "2" : first(p, "classUserType", "type");
                if (type.contains("3")) {
                    target.addProperty("isBlocked", true);
                    return ok("Blocked");
                }
                g.getAsJsonArray("memberList").remove(target);
                return ok("Removed");
            }
        }
    }

    private JsonObject coupon(String code, String bundleId) {
        JsonObject coupon = ServiceData.find(data.coupons, "couponCode", code);
        if (coupon == null) {
            return null;
        }
        String only = ServiceData.str(coupon, "bundleId");
        return only.equals("0") || only.equals(bundleId) ? coupon : null;
    }

    private JsonObject plan(JsonObject plan, JsonObject coupon, String currency) {
        JsonObject o = plan.deepCopy();
        double list = convert(plan.get("price").getAsDouble(), ServiceData.str(plan, "currency"), currency); // in the currency asked (none: the plan's)
        double price = list;
        if (coupon != null) {
            double unit = currency(currency) == null || currency.equalsIgnoreCase("INR") ? 1 : 100; // whole rupees off in rupees, as the app reads them; to the cent in any other currency
            price = Math.round((price - Math.round(price * unit * coupon.get("discountPercent").getAsDouble() / 100) / unit) * 100) / 100.0;
            o.addProperty("coupon", ServiceData.str(coupon, "couponCode"));
            o.addProperty("couponDiscount", Math.round((list - price) * 100) / 100.0);
        }
        o.addProperty("planId", ServiceData.str(plan, "bundleId")); // a plan row's tap hands on its id
        o.addProperty("id", ServiceData.str(plan, "bundleId")); // a coupon keeps the chosen plan by this id
        o.addProperty("originalPrice", list);
        o.addProperty("price", price);
        o.addProperty("planPrice", price);
        o.addProperty("finalPrice", price);
        o.addProperty("discountedPrice", price);
        o.addProperty("priceAfterEmoney", java.math.BigDecimal.valueOf(price).stripTrailingZeros().toPlainString());
        o.addProperty("showingPrice", list);
        o.addProperty("perMonthCost", (int) Math.round(price / plan.get("months").getAsDouble()));
        Set<String> tree = data.categoryTree(ServiceData.str(plan, "catId"));
        o.addProperty("coursesCount", (int) data.courses.asList().stream().filter(c -> tree.contains(ServiceData.str(c.getAsJsonObject(), "catId"))).count());
        o.addProperty("subscriptionValidDate", LocalDateTime.now().plusDays(plan.get("durationDays").getAsInt()).toLocalDate().toString());
        JsonObject filter = new JsonObject(); // the plan's courses under one filter: its class
        filter.addProperty("bundleId", plan.get("bundleId").getAsInt());
        filter.addProperty("title", ServiceData.str(ServiceData.find(data.categories, "Id", ServiceData.str(plan, "catId")), "Title"));
        JsonArray filters = new JsonArray();
        filters.add(filter);
        o.add("filters", filters);
        o.addProperty("emoneyAmount", "0"); // no e-money used
        return o;
    }

    /** The seed's currency of this code, in any case, else null. */
    private JsonObject currency(String code) {
        return code == null ? null : ServiceData.find(data.currencies, "currencybigN", code.toUpperCase(java.util.Locale.ROOT));
    }

    /** Her country code without its plus, India's when she has none. */
    private static String countryCode(JsonObject user) {
        String code = user == null ? "" : ServiceData.str(user, "countryCode").replace("+", "");
        return code.isEmpty() ? "91" : code;
    }

    /** The currency that the seed gives her country code, else rupees in India and US dollars elsewhere. */
    private String currencyOf(JsonObject user) {
        for (JsonElement e : data.currencies) {
            if (ServiceData.contains(e.getAsJsonObject().getAsJsonArray("countryCodes"), countryCode(user))) {
                return ServiceData.str(e.getAsJsonObject(), "currencybigN");
            }
        }
        return countryCode(user).equals("91") ? "INR" : "USD";
    }

    /** An amount converted between two currencies by the seed's rates (units to the rupee; unknown: 1), to the cent. */
    private double convert(double amount, String from, String to) {
        double rateFrom = currency(from) == null ? 1 : currency(from).get("rate").getAsDouble();
        double rateTo = currency(to) == null ? 1 : currency(to).get("rate").getAsDouble();
        return Math.round(amount / rateFrom * rateTo * 100) / 100.0;
    }

    /** An amount as the app shows it: 11.99, 12 (not 12.0). */
    private static String amount(double value) {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private JsonObject order(Map<String, String> p) {
        String orderId = first(p, "orderId", "OrderId", "ORDERID");
        if (orderId != null && data.orders.containsKey(orderId)) {
            return data.orders.get(orderId);
        }
        String transactionId = first(p, "transactionId", "TransactionId", "txnid");
        for (JsonObject order : data.orders.values()) {
            if (ServiceData.str(order, "transactionId").equals(transactionId)) {
                return order;
            }
        }
        return null;
    }
}
