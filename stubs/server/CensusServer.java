/*
 * Stand-in for the census server that the app's CensusSyncController posts to: a small working
 * replacement written from the app's calls. An HTTP server on 127.0.0.1 (the JDK's HttpServer);
 * request and reply bodies are Base64 of AES/ECB/PKCS5 with the key of the app's CryptoHelper.
 * It holds users, passwords, roles and the reference data of their area in its own data file
 * (census-data.json beside this file), checks credentials, forces the first-login password
 * change, changes passwords (in memory), stores every upload per user and location, and answers
 * from what it holds.
 *
 * Alone: mvn -q compile exec:java -Dexec.mainClass=server.CensusServer -Dexec.classpathScope=compile -Dexec.arguments=<port>[,<data file>]
 * Tests: CensusServer s = CensusServer.start(0); System.setProperty("census.server.url", s.getUrl()); ... s.stop();
 * s.heldRows(userId, array) gives what it holds of a user's uploads.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CensusServer {

    /** The data file used when none is given, relative to the project directory. */
    public static final String DEFAULT_DATA_FILE = "stubs/server/census-data.json";

    /** The key of the app's CryptoHelper. */
    private static final byte[] KEY = "PLACEHOLDER_KEY!".getBytes(StandardCharsets.US_ASCII);

    /** The login reply's arrays, in the order the app reads them. */
    private static final String[] LOGIN_ARRAYS = {"speciesData", "agriculturalHolding", "blockData",
            "villageData", "educationalstatusData", "userData", "wardsData", "breedTypeData", "townData",
            "stateData", "breedData", "annualIncomeData", "occupationData", "stockType",
            "StockTypeSpeciesMapping", "casteData", "districtData", "waterBodyType", "waterBodyNature",
            "waterBodyLocation", "waterBodyOwnership", "natureOfFishingActivity", "refPoultryFarmType",
            "lsCensusSerialization", "lsCensusBlockThree"};

    /** The upload's arrays, each with the fields beyond user and location that make a row replace the one held (null: rows add up). */
    private static final Map<String, String> SYNC_ARRAYS = new LinkedHashMap<>();
    static {
        for (String key : new String[] {"householdDetails", "livestockDetails", "poultryDetails", "fisheryDetails",
                "livestockequipmentDetails", "personalDetails"}) {
            SYNC_ARRAYS.put(key, null);
        }
        SYNC_ARRAYS.put("blockthreeDetails", "");
        SYNC_ARRAYS.put("serialDetails", "household_type");
        SYNC_ARRAYS.put("lsSerial", "");
        SYNC_ARRAYS.put("householdTracker", "");
    }

    private final JSONObject data;
    private HttpServer http;
    /** Uploaded rows: user id -> array -> "location|key" -> row. */
    private final Map<String, Map<String, Map<String, JSONObject>>> held = new HashMap<>();
    /** Location ("v:id" / "w:id") -> the user whose rows first brought it. */
    private final Map<String, String> owners = new HashMap<>();
    private int rowCount;

    /** Reads the data file; the Block III and serial rows it gives a user make that user the owner of their locations. */
    public CensusServer(String dataFile) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
            JSONArray users = data.getJSONArray("users");
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                for (String key : new String[] {"lsCensusSerialization", "lsCensusBlockThree"}) {
                    JSONArray rows = user.optJSONArray(key);
                    for (int j = 0; rows != null && j < rows.length(); j++) {
                        String location = location(rows.getJSONObject(j), null);
                        if (!location.isEmpty() && !owners.containsKey(location)) {
                            owners.put(location, user.getJSONObject("userData").getString("user_id"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile, e);
        }
    }

    /** Starts a server on 127.0.0.1 with the default data file; port 0 takes a free port. */
    public static CensusServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA_FILE);
    }

    public static CensusServer start(int port, String dataFile) throws IOException {
        CensusServer server = new CensusServer(dataFile);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/rest/live/lsCensusDataForMobile", exchange -> server.answer(exchange, "login"));
        server.http.createContext("/rest/live/changePasswordServiceForMobile", exchange -> server.answer(exchange, "password"));
        server.http.createContext("/rest/live/sync", exchange -> server.answer(exchange, "sync"));
        server.http.start();
        return server;
    }

    /** The port actually bound. */
    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base address to give the app (system property census.server.url). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CensusServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        System.out.println("Census server listening on " + server.getUrl());
    }

    /** Decrypts the request, answers it and encrypts the reply; a request it can't read gets HTTP 400. */
    private synchronized void answer(HttpExchange exchange, String call) throws IOException {
        int status = 200;
        byte[] body;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
            JSONObject request = new JSONObject(crypt(Cipher.DECRYPT_MODE, text));
            JSONObject reply = call.equals("login") ? login(request)
                    : call.equals("password") ? changePassword(request) : sync(request);
            body = crypt(Cipher.ENCRYPT_MODE, reply.toString()).getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            status = 400;
            body = ("Bad request: " + e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Base64 of AES/ECB/PKCS5, as the app's CryptoHelper does it (line breaks in the Base64 text are ignored). */
    private static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(text.replaceAll("\\s", "")));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** The user with that login name, or (byId) with that user_id; null if none. */
    private JSONObject findUser(String value, boolean byId) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            String name = byId ? user.getJSONObject("userData").getString("user_id") : user.getString("login");
            if (name.equals(value)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject login(JSONObject request) throws JSONException {
        JSONObject details = request.getJSONArray("userDetails").getJSONObject(0);
        JSONObject user = findUser(details.getString("userId"), false);
        JSONObject result = new JSONObject();
        if (user == null || !user.getString("password").equals(details.getString("password"))) {
            return new JSONObject().put("result", result.put("msg", "Invalid User"));
        }
        JSONObject userData = user.getJSONObject("userData");
        result.put("roleId", user.getString("roleId"));
        result.put("lastaccess", String.valueOf(user.getBoolean("firstLogin")));
        if (user.getBoolean("firstLogin")) {
            return new JSONObject().put("result", result.put("userData", new JSONArray().put(userData)));
        }
        result.put("msg", "success");
        // Each array comes from the user's own entry, else from the user's area, else from the
        // data shared by all areas; the user's serial and Block III rows also take what the user
        // has uploaded.
        JSONObject area = data.getJSONObject("areas").getJSONObject(userData.getString("area_id"));
        JSONObject common = data.getJSONObject("common");
        String userId = userData.getString("user_id");
        for (String key : LOGIN_ARRAYS) {
            JSONObject from = user.has(key) ? user : area.has(key) ? area : common;
            JSONArray rows = key.equals("userData") ? new JSONArray().put(userData)
                    : from.has(key) ? from.getJSONArray(key) : new JSONArray();
            if (key.equals("lsCensusSerialization")) {
                rows = merge(rows, heldSerials(userId), "household_type");
            } else if (key.equals("lsCensusBlockThree")) {
                rows = merge(rows, heldRows(userId, "blockthreeDetails"), null);
            }
            result.put(key, rows);
        }
        return new JSONObject().put("result", result);
    }

    private JSONObject changePassword(JSONObject request) throws JSONException {
        JSONObject user = request.has("userId") ? findUser(request.getString("userId"), true) : null;
        if (user == null || !request.has("password")) {
            return new JSONObject().put("responce", "User not found").put("msg", "error");
        }
        user.put("password", request.getString("password"));
        user.put("firstLogin", false);
        return new JSONObject().put("responce", "Password has been changed successfully");
    }

    /**
     * Stores the upload's rows per user and location. Rows of a village or ward that another
     * user's rows brought first are refused, and the reply names those villages and wards.
     */
    private JSONObject sync(JSONObject request) throws JSONException {
        // A row without a location of its own (house_id only) takes its household's.
        Map<String, String> houses = new HashMap<>();
        JSONArray households = request.getJSONArray("householdDetails");
        for (int i = 0; i < households.length(); i++) {
            JSONObject row = households.getJSONObject(i);
            houses.put(row.optString("user_id") + "/" + row.optString("house_id"), location(row, null));
        }
        // Households and Block III rows claim their village or ward for their user.
        Set<String> refused = new LinkedHashSet<>();
        for (String key : new String[] {"householdDetails", "blockthreeDetails"}) {
            JSONArray rows = request.getJSONArray(key);
            for (int i = 0; i < rows.length(); i++) {
                String location = location(rows.getJSONObject(i), houses);
                String owner = owners.get(location);
                if (owner != null && !owner.equals(rows.getJSONObject(i).optString("user_id"))) {
                    refused.add(location);
                }
            }
        }
        for (String key : SYNC_ARRAYS.keySet()) {
            JSONArray rows = request.getJSONArray(key);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String location = location(row, houses);
                if (refused.contains(location)) {
                    continue;
                }
                String user = row.optString("user_id");
                boolean claims = key.equals("householdDetails") || key.equals("blockthreeDetails");
                if (claims && !location.isEmpty() && !owners.containsKey(location)) {
                    owners.put(location, user);
                }
                String same = SYNC_ARRAYS.get(key);
                String rowKey = location + "|" + (same == null ? "#" + ++rowCount : row.optString(same));
                held.computeIfAbsent(user, u -> new HashMap<>()).computeIfAbsent(key, k -> new LinkedHashMap<>())
                        .put(rowKey, row);
            }
        }
        JSONObject reply = new JSONObject().put("villageIdNotInWeb", "0").put("wardIdNotInWeb", "0")
                .put("notAvailInWebBlockThreeVillagId", "0").put("notAvailInWebBlockThreeWardId", "0");
        if (refused.isEmpty()) {
            return reply.put("msg", "success");
        }
        List<String> villageIds = new ArrayList<>(), villageNames = new ArrayList<>();
        List<String> wardIds = new ArrayList<>(), wardNames = new ArrayList<>();
        for (String location : refused) {
            boolean village = location.startsWith("v:");
            (village ? villageIds : wardIds).add(location.substring(2));
            (village ? villageNames : wardNames).add(placeName(village ? "villageData" : "wardsData", location.substring(2)));
        }
        return reply.put("msg", "notSuccess").put("error", "noError")
                .put("villageId", list(villageIds)).put("villageName", list(villageNames))
                .put("wardId", list(wardIds)).put("wardName", list(wardNames));
    }

    /** "v:<village_id>" for a rural row, "w:<ward_id>" for an urban one, else its household's location ("" if none). */
    private static String location(JSONObject row, Map<String, String> houses) {
        String strategy = row.optString("census_strategy");
        if (strategy.equals("1") || strategy.equals("2")) {
            return strategy.equals("1") ? "v:" + text(row, "village_id") : "w:" + text(row, "ward_id");
        }
        String house = houses == null ? null : houses.get(row.optString("user_id") + "/" + row.optString("house_id"));
        return house == null ? "" : house;
    }

    /** The user's held rows of one upload array, without the device's local row id. */
    public synchronized JSONArray heldRows(String userId, String key) throws JSONException {
        JSONArray rows = new JSONArray();
        Map<String, JSONObject> kept = held.getOrDefault(userId, new HashMap<>()).getOrDefault(key, new HashMap<>());
        for (JSONObject row : kept.values()) {
            JSONObject copy = new JSONObject();
            for (Iterator<String> fields = row.keys(); fields.hasNext(); ) {
                String field = fields.next();
                copy.put(field, text(row, field));
            }
            copy.remove("block_three_id");
            rows.put(copy);
        }
        return rows;
    }

    /**
     * The serial numbers the user has uploaded, in the lsCensusSerialization form: one row per
     * location and household type (serialDetails) with the location's livestock and fisheries
     * serials (lsSerial); a location with only lsSerial gets one row with an empty household type.
     */
    private JSONArray heldSerials(String userId) throws JSONException {
        Map<String, JSONObject> serials = new HashMap<>();
        for (Map.Entry<String, JSONObject> e : held.getOrDefault(userId, new HashMap<>())
                .getOrDefault("lsSerial", new HashMap<>()).entrySet()) {
            serials.put(e.getKey().substring(0, e.getKey().indexOf('|')), e.getValue());
        }
        JSONArray rows = new JSONArray();
        for (JSONObject household : held.getOrDefault(userId, new HashMap<>())
                .getOrDefault("serialDetails", new HashMap<>()).values()) {
            rows.put(serialRow(household, serials.remove(location(household, null))));
        }
        for (JSONObject serial : serials.values()) {
            rows.put(serialRow(serial, serial));
        }
        return rows;
    }

    private static JSONObject serialRow(JSONObject household, JSONObject serial) throws JSONException {
        JSONObject row = new JSONObject();
        for (String field : new String[] {"census_strategy", "village_id", "ward_id", "household_serial_no",
                "household_type", "user_id"}) {
            row.put(field, text(household, field));
        }
        row.put("livestock_serial_no", serial == null ? "" : text(serial, "livestock_serial_no"));
        row.put("fisheries_serial_no", serial == null ? "" : text(serial, "fisheries_serial_no"));
        return row;
    }

    /** A field's text, "" when it is missing or null. */
    private static String text(JSONObject row, String field) {
        return row.isNull(field) ? "" : row.optString(field);
    }

    /** The data file's rows with the held rows added; a held row replaces one of the same location (and field). */
    private static JSONArray merge(JSONArray given, JSONArray uploaded, String field) throws JSONException {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONArray array : new JSONArray[] {given, uploaded}) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                rows.put(location(row, null) + "|" + (field == null ? "" : row.optString(field)), row);
            }
        }
        return new JSONArray(rows.values());
    }

    /** The name of a village or ward in the data file (its id if none). */
    private String placeName(String key, String id) throws JSONException {
        JSONObject areas = data.getJSONObject("areas");
        for (Iterator<String> names = areas.keys(); names.hasNext(); ) {
            JSONArray places = areas.getJSONObject(names.next()).optJSONArray(key);
            for (int i = 0; places != null && i < places.length(); i++) {
                if (places.getJSONObject(i).optString("id").equals(id)) {
                    return places.getJSONObject(i).optString("name");
                }
            }
        }
        return id;
    }

    private static String list(List<String> values) {
        return values.isEmpty() ? "0" : String.join(",", values);
    }
}
