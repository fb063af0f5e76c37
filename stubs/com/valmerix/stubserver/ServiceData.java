// Stand-in for the app's web service: the in-memory data of ServiceStub, seeded from seed-data.json.
package com.valmerix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's web service (part 2 of 2): the in-memory data that ServiceStub works on.
 * It is seeded from seed-data.json (accounts, classes and exams, courses, contents, tests with
 * their answer key, forum posts, notifications, plans, coupons, currencies, FAQ) and then changed only by the
 * requests that the server handles. OTPs, tokens and ids are generated here, never fixed.
 */
final class ServiceData {
    static final String SEED_RESOURCE = "com/valmerix/stubserver/seed-data.json";
    static final String SEED_FILE = "stubs/" + SEED_RESOURCE;

    final JsonObject appRelease;
    final JsonArray users, categories, courses, contents, tests, posts, groups, notifications, plans, coupons, faq, ebooks;
    /** the currencies that plans are priced in: each one's units to the rupee and the country codes that pay in it */
    final JsonArray currencies;
    /** the purposes that a call-back request offers */
    final JsonArray callPurposes;
    /** token -> userId */
    final Map<String, Integer> tokens = new HashMap<>();
    /** securityKey -> {phone, otp, userId or ""} */
    final Map<String, String[]> otps = new HashMap<>();
    /** phone -> the last OTP sent to it, read by tests through ServiceStub.lastOtp */
    final Map<String, String> lastOtp = new HashMap<>();
    /** quizGuid -> attempt {quizId, userId, answers{questionId: option}, marked[], submitted} */
    final Map<String, JsonObject> attempts = new LinkedHashMap<>();
    /** orderId -> order {orderId, transactionId, userId, bundleId, amount, currency, status, gateway} */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** order or payment ids that the gateway stand-in has reported as paid */
    final Set<String> gatewayPaid = new HashSet<>();
    /** follower userId -> followed userIds */
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** userId -> saved content ids */
    final Map<Integer, Set<String>> saved = new HashMap<>();
    /** userId -> shared preference key -> value */
    final Map<Integer, Map<String, String>> preferences = new HashMap<>();
    /** "lowerId:higherId" -> personal chat {requestedBy, status (requested, accepted, blocked), blockedBy, messages[]} */
    final Map<String, JsonObject> chats = new HashMap<>();
    /** userId -> device id that first used the account */
    final Map<Integer, String> devices = new HashMap<>();
    /** records of feedback, reports, visits and other events, in arrival order */
    final List<JsonObject> events = new ArrayList<>();
    /** uploaded file name -> bytes */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** the salt that this server's PhonePe checksums use, new for each run */
    final String phonePeSalt = UUID.randomUUID().toString();
    private int nextId = 100000;

    ServiceData(JsonObject seed) {
        users = array(seed, "users");
        categories = array(seed, "categories");
        courses = array(seed, "courses");
        contents = array(seed, "contents");
        tests = array(seed, "tests");
        posts = array(seed, "forumPosts");
        groups = array(seed, "groups");
        notifications = array(seed, "notifications");
        plans = array(seed, "plans");
        coupons = array(seed, "coupons");
        currencies = array(seed, "currencies");
        faq = array(seed, "faq");
        ebooks = array(seed, "ebooks");
        callPurposes = array(seed, "callPurposes");
        appRelease = seed.has("appRelease") ? seed.getAsJsonObject("appRelease") : new JsonObject();
    }

    /**
     * Reads the seed from the system property valmerix.stubData (a file path), else from the class
     * path, else from stubs/ under the working directory.
     */
    static ServiceData load() throws IOException {
        String path = System.getProperty("valmerix.stubData");
        if (path != null) {
            return new ServiceData(parse(Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)));
        }
        InputStream stream = ServiceData.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
        if (stream != null) {
            return new ServiceData(parse(new InputStreamReader(stream, StandardCharsets.UTF_8)));
        }
        return new ServiceData(parse(Files.newBufferedReader(Path.of(SEED_FILE), StandardCharsets.UTF_8)));
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (reader) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonArray array(JsonObject seed, String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    synchronized int newId() {
        return nextId++;
    }

    String newOtp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    String newKey() {
        return UUID.randomUUID().toString();
    }

    // ---- lookups ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> filter(JsonArray array, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    JsonObject user(int userId) {
        return find(users, "userId", String.valueOf(userId));
    }

    JsonObject userByPhone(String phone) {
        return find(users, "phoneNumber", phone);
    }

    String issueToken(JsonObject user) {
        String token = newKey();
        tokens.put(token, user.get("userId").getAsInt());
        return token;
    }

    JsonObject newUser(String phone, String countryCode) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", newId());
        user.addProperty("name", "");
        user.addProperty("phoneNumber", phone);
        user.addProperty("countryCode", countryCode);
        user.addProperty("isPaidUser", false);
        user.addProperty("isInfinityUser", false);
        user.addProperty("isPhoneVerified", phone != null && !phone.isEmpty());
        user.addProperty("joined", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        user.add("enrolledCategories", new JsonArray());
        user.add("enrolledCourses", new JsonArray());
        users.add(user);
        return user;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }

    /** The category itself and every category below it. */
    Set<String> categoryTree(String catId) {
        Set<String> ids = new HashSet<>();
        ids.add(catId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement e : categories) {
                JsonObject c = e.getAsJsonObject();
                if (ids.contains(str(c, "parentId")) && ids.add(str(c, "Id"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /** True when the user has a paid order for a plan (one that a gateway confirmed); no seed flag counts. */
    boolean hasPaid(JsonObject user) {
        return user != null && orders.values().stream().anyMatch(o -> "paid".equals(str(o, "status")) && o.get("userId").getAsInt() == user.get("userId").getAsInt());
    }

    void record(String api, Map<String, String> params, JsonObject user) {
        JsonObject event = new JsonObject();
        event.addProperty("api", api);
        event.addProperty("userId", user == null ? 0 : user.get("userId").getAsInt());
        event.addProperty("date", java.time.LocalDate.now().toString());
        JsonObject fields = new JsonObject();
        params.forEach(fields::addProperty);
        event.add("params", fields);
        synchronized (events) {
            events.add(event);
        }
    }
}
