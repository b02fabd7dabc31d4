package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's own server, because that server can't be had. It serves every path the
 * app posts to (form fields in, one JSON object out) from state kept in memory: accounts with
 * hashed passwords, bans, the app version, matches with their entries and results, wallets and
 * their histories, notifications. Its starting data is stubs/server/stubs/data.json. Requests that
 * carry a "key" must bring the SHA-256 hex of one of the data file's key names.
 * The payment page "pay" is a billing stand-in: it sends the page on to the cancel address that the
 * app watches (data.json "payment"), or to the success address after a test's markNextPaymentPaid().
 */
public final class StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> OPEN = new HashSet<>(List.of("account/sign_in", "admin/app_info", "admin/links",
            "admin/payment_methods", "account/send_mail", "admin/bonus_version_update"));
    private static volatile boolean nextPaid;

    private final Set<String> keys = new HashSet<>();
    private final JSONObject data;
    private final JSONObject app;
    private final List<JSONObject> matches = new ArrayList<>();
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> entries = new ArrayList<>();
    private final List<JSONObject> payments = new ArrayList<>();
    private final List<JSONObject> withdrawals = new ArrayList<>();
    private final List<JSONObject> notifications = new ArrayList<>();
    private final Map<Integer, Double> bonuses = new HashMap<>();
    /** The mails the server sent (welcome and reset mails): to, subject, message. */
    public final List<String[]> mails = new ArrayList<>();
    private int nextId = 1;
    private HttpServer http;

    /** Reads the starting data from the file at dataPath. */
    public StubServer(String dataPath) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        JSONArray names = data.getJSONArray("keys");
        for (int i = 0; i < names.length(); i++) {
            keys.add(hash(names.getString(i)));
        }
        app = data.getJSONObject("app");
        JSONObject defaults = data.getJSONObject("match_defaults");
        JSONArray list = data.getJSONArray("matches");
        for (int i = 0; i < list.length(); i++) {
            JSONObject match = new JSONObject(defaults.toString());
            JSONObject given = list.getJSONObject(i);
            for (Iterator<String> it = given.keys(); it.hasNext(); ) {
                String k = it.next();
                match.put(k, given.get(k));
            }
            nextId = Math.max(nextId, match.getInt("match_id") + 1);
            matches.add(match);
        }
    }

    /** Reads stubs/server/stubs/data.json under the working directory, or the file named by -Dstub.data. */
    public StubServer() throws IOException, JSONException {
        this(System.getProperty("stub.data", "stubs/server/stubs/data.json"));
    }

    /** Starts serving on 127.0.0.1 at port (0: a free port). */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts the server on the port given as the first argument (default 8080) until the process ends. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    // ---- test-facing calls ----

    /** The next visit of the payment page ends paid instead of cancelled. */
    public static void markNextPaymentPaid() {
        nextPaid = true;
    }

    /** Creates an account as sign-up would and gives its user_id. */
    public synchronized int createUser(String userName, String password) throws JSONException {
        Map<String, String> p = new HashMap<>();
        p.put("user_name", userName);
        p.put("name", userName);
        p.put("password", hash(password));
        p.put("email", userName + "@example.com");
        return signUp(p).getInt("user_id");
    }

    public synchronized JSONObject user(String idOrName) {
        for (JSONObject u : users) {
            if (u.optString("user_id").equals(idOrName) || u.optString("user_name").equals(idOrName)) {
                return u;
            }
        }
        return null;
    }

    public synchronized void setBanned(int userId, boolean banned, String note) throws JSONException {
        user(String.valueOf(userId)).put("baan_status", banned ? "Banned" : "Active").put("baan_note", note);
    }

    public synchronized void setVersion(String version) throws JSONException {
        app.put("app_version", version);
    }

    /** A notification for one user, or for everyone with userId 0. */
    public synchronized void addNotification(int userId, String title, String message) throws JSONException {
        notifications.add(new JSONObject().put("id", nextId++).put("user_id", userId).put("type", "Admin")
                .put("status", "Unread").put("title", title).put("message", message).put("track", 0).put("created", now()));
    }

    /** "Running" (open to join), "Close" (being played) or "Result" (finished). */
    public synchronized void setMatchStatus(int matchId, String status) throws JSONException {
        match(String.valueOf(matchId)).put("status", status);
    }

    /**
     * Records a player's result in a match the user joined: position ("Winner", "Position 2".."Position 5",
     * "Refund" or "") and kills; the entry's winnings go to the user's balance and winning balance.
     */
    public synchronized void setResult(int matchId, int userId, int playerNumber, String position, int kills) throws JSONException {
        JSONObject m = match(String.valueOf(matchId));
        for (JSONObject e : entries) {
            if (e.getInt("match_id") == matchId && e.getInt("user_id") == userId) {
                e.put("player_" + playerNumber + "_position", position).put("player_" + playerNumber + "_kill", kills);
                double won = 0;
                int killed = 0;
                for (int n = 1; n <= 4; n++) {
                    String pos = e.getString("player_" + n + "_position");
                    int i = List.of("Winner", "Position 2", "Position 3", "Position 4", "Position 5").indexOf(pos);
                    won += i >= 0 ? m.getDouble(new String[]{"first", "second", "third", "fourth", "fifth"}[i] + "_prize") : 0;
                    won += pos.equals("Refund") ? m.getDouble("entry_fee") : 0;
                    won += e.getInt("player_" + n + "_kill") * m.getDouble("per_kill");
                    killed += e.getInt("player_" + n + "_kill");
                }
                JSONObject u = user(String.valueOf(userId));
                add(u, "winning_balance", won - e.getDouble("won_amount"));
                add(u, "balance", won - e.getDouble("won_amount"));
                add(u, "total_win", won - e.getDouble("won_amount"));
                add(u, "total_kill", killed - e.getInt("kills"));
                e.put("won_amount", won).put("kills", killed).put("status", "Complete");
                return;
            }
        }
        throw new IllegalArgumentException("no entry of user " + userId + " in match " + matchId);
    }

    // ---- serving ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        try {
            if (path.equals("pay")) {
                String to = data.getJSONObject("payment").getString(nextPaid ? "success" : "cancel").replace("{base}", url()) + "?amount=" + URLEncoder.encode(p.getOrDefault("amount", ""), StandardCharsets.UTF_8);
                nextPaid = false;
                ex.getResponseHeaders().set("Location", to);
                send(ex, 302, "text/html", "<html><body><a href=\"" + to + "\">Continue</a></body></html>");
            } else if (path.startsWith("pay/") || path.startsWith("page/")) {
                send(ex, 200, "text/html", "<html><body><h1>" + path.substring(path.indexOf('/') + 1).replace("<", "&lt;") + "</h1></body></html>");
            } else {
                JSONObject reply;
                synchronized (this) {
                    reply = OPEN.contains(path) || keys.contains(p.get("key")) ? reply(path, p) : fail("Invalid key");
                }
                send(ex, reply == null ? 404 : 200, "application/json", (reply == null ? fail("Unknown path " + path) : reply).toString());
            }
        } catch (JSONException | RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private JSONObject reply(String path, Map<String, String> p) throws JSONException {
        JSONObject u = user(p.getOrDefault("user_id", ""));
        switch (path) {
            case "account/sign_up":
                return signUp(p);
            case "account/sign_in":
                return signIn(p);
            case "account/forgot_password": {
                JSONObject f = findAccount(p.getOrDefault("user_name", ""));
                if (f == null) {
                    return fail("No account with that name");
                }
                mails.add(new String[]{f.getString("email"), "Password reset", "Reset the password of " + f.getString("user_name")});
                return ok("A reset link was sent to " + f.getString("email"));
            }
            case "account/send_mail":
                if (p.getOrDefault("user_id", "").isEmpty()) {
                    return fail("No address");
                }
                mails.add(new String[]{p.get("user_id"), p.get("subject"), p.get("message")});
                return ok("Mail sent");
            case "admin/app_info":
                return ok("").put("reg_bonus", app.getString("reg_bonus")).put("app_version", app.getString("app_version"))
                        .put("title", app.getString("title")).put("description", app.getString("description"));
            case "admin/bonus_version_update":
                app.put("reg_bonus", p.getOrDefault("reg_bonus", app.getString("reg_bonus")))
                        .put("app_version", p.getOrDefault("app_version", app.getString("app_version")));
                return ok("Updated");
            case "admin/links":
                return link(p.getOrDefault("link_type", ""));
            case "admin/payment_methods":
                return link(p.getOrDefault("type", ""));
            case "admin/banners":
                return ok("").put("notice", data.getString("notice")).put("banners", new JSONArray(data.getJSONArray("banners").toString().replace("{base}", url())));
            case "matches/list": {
                JSONArray list = new JSONArray();
                String type = p.getOrDefault("match_type", ""), status = p.getOrDefault("status", ""), extra = p.getOrDefault("extra", "");
                for (JSONObject m : matches) {
                    String s = m.getString("status");
                    if ((type.isEmpty() || type.equals(m.getString("im_from"))) && (status.isEmpty() || s.equals(status) || s.equals(extra))) {
                        list.put(m);
                    }
                }
                return ok("").put("matches", list);
            }
            case "matches/active":
                return ok("").put("matches", active());
            case "matches/count": {
                JSONObject r = ok("").put("live", active().length());
                if (u != null) {
                    String code = u.getString("refer_code");
                    int refer = 0;
                    for (JSONObject o : users) {
                        refer += o.getString("friend_code").equals(code) ? 1 : 0;
                    }
                    r.put("total_deposit", sum(payments, u, "Accepted")).put("total_withdraw", sum(withdrawals, u, ""))
                            .put("total_bonus", bonuses.getOrDefault(u.getInt("user_id"), 0.0)).put("total_refer", refer);
                }
                return r;
            }
            case "matches/details": {
                String type = p.getOrDefault("player_name", "");
                return ok("").put("subject", type).put("details", data.getJSONObject("rules").optString(type, "No rules for this match type"));
            }
            case "matches/players": {
                JSONArray list = new JSONArray();
                for (JSONObject e : entries) {
                    for (int n = 1; e.getString("match_id").equals(p.get("match_id")) && n <= 4; n++) {
                        if (!e.getString("player_name_" + n).isEmpty()) {
                            JSONObject row = new JSONObject(e.toString()).put("name", e.getString("player_name_" + n)).put("player_number", n);
                            JSONObject m = match(e.getString("match_id"));
                            for (String k : new String[]{"per_kill", "first_prize", "second_prize", "third_prize", "fourth_prize", "fifth_prize", "entry_fee"}) {
                                row.put(k, String.valueOf(m.getInt(k)));
                            }
                            list.put(row);
                        }
                    }
                }
                return ok("").put("players", list);
            }
            case "matches/get_purchase_num": {
                JSONObject m = match(p.getOrDefault("match_id", ""));
                if (m == null) {
                    return fail("No such match");
                }
                boolean joined = u != null && entry(m.getInt("match_id"), u.getInt("user_id")) != null;
                return ok("").put("purchase_num", joined(m.getInt("match_id"))).put("player_limit", m.getInt("player_limit"))
                        .put("joined", joined).put("status", joined ? "You are a participate" : "You are not participate");
            }
            case "account/stats":
                return ok("").put("title", p.getOrDefault("stat_type", "")).put("value", stat(p.getOrDefault("stat_type", "")));
            case "account/top_players": {
                List<JSONObject> ranked = new ArrayList<>(users);
                ranked.sort((a, b) -> Double.compare(b.optDouble("total_win") * 1e6 + b.optDouble("total_kill"),
                        a.optDouble("total_win") * 1e6 + a.optDouble("total_kill")));
                return ok("").put("data", new JSONArray(ranked));
            }
            case "account/notifications": {
                int id = u == null ? 0 : u.optInt("user_id");
                return ok("").put("notifications", newestFirst(notifications, n -> n.optInt("user_id") == 0 || n.optInt("user_id") == id));
            }
            default:
                return userReply(path, p, u);
        }
    }

    /** The requests about one signed-in user. */
    private JSONObject userReply(String path, Map<String, String> p, JSONObject u) throws JSONException {
        if (!List.of("account/user_data", "account/change_password", "matches/join_match", "matches/user_matches", "wallet/add_money",
                "wallet/add_balance", "wallet/withdraw", "wallet/add_money_history", "wallet/withdraw_history").contains(path)) {
            return null;
        }
        if (u == null) {
            return fail("User not found");
        }
        int id = u.getInt("user_id");
        double amount = p.containsKey("amount") ? Double.parseDouble("0" + p.get("amount").replaceAll("[^0-9.]", "")) : 0;
        switch (path) {
            case "account/user_data":
                return ok("").put("user", u);
            case "account/change_password":
                // "name" carries the hash of a field the app does not check; the new password's hash replaces the old.
                if (p.getOrDefault("confirm_password", "").isEmpty()) {
                    return fail("Enter the new password");
                }
                u.put("password", p.get("confirm_password"));
                return ok("Password changed");
            case "matches/join_match":
                return join(p, u);
            case "matches/user_matches":
                return ok("").put("data", newestFirst(entries, e -> e.optInt("user_id") == id));
            case "wallet/add_money":
                if (amount <= 0) {
                    return fail("Enter an amount");
                }
                payments.add(new JSONObject().put("id", nextId++).put("user_id", id).put("user_name", u.getString("user_name"))
                        .put("amount", amount).put("title", "Add Money").put("method", "Online").put("status", "Pending")
                        .put("date", now()).put("created", now()));
                return ok("Payment requested");
            case "wallet/add_balance": {
                if (amount <= 0) {
                    return fail("Enter an amount");
                }
                JSONObject row = null;
                for (JSONObject r : payments) {
                    if (r.getInt("user_id") == id && r.getString("status").equals("Pending") && r.getDouble("amount") == amount) {
                        row = r;
                    }
                }
                if (row == null) {
                    payments.add(row = new JSONObject().put("id", nextId++).put("user_id", id).put("user_name", u.getString("user_name"))
                            .put("amount", amount).put("title", "Add Money").put("method", "Online"));
                }
                row.put("status", "Accepted").put("date", now()).put("created", now());
                add(u, "balance", amount);
                notify(id, "Wallet", "Money added", (int) amount + " TK was added to your wallet");
                return ok((int) amount + " TK added to your wallet");
            }
            case "wallet/withdraw":
                if (amount <= 0 || p.getOrDefault("mobile", "").isEmpty()) {
                    return fail("Enter the amount and the account");
                }
                if (amount > u.getDouble("winning_balance")) {
                    return fail("Not enough winning balance");
                }
                add(u, "winning_balance", -amount);
                add(u, "balance", -amount);
                withdrawals.add(new JSONObject().put("id", String.valueOf(nextId++)).put("user_id", String.valueOf(id))
                        .put("amount", String.valueOf(amount)).put("mobile", p.get("mobile"))
                        .put("account_type", p.getOrDefault("method", "")).put("tnx_num", "WD" + nextId).put("status", "Pending")
                        .put("action_time", "").put("created", now()).put("user_name", u.getString("user_name")));
                return ok("Withdraw request sent");
            default:
                String status = p.getOrDefault("status", "");
                return ok("").put("data", newestFirst(path.equals("wallet/add_money_history") ? payments : withdrawals,
                        r -> r.optInt("user_id") == id && (status.isEmpty() || r.optString("status").equals(status))));
        }
    }

    private JSONObject signUp(Map<String, String> p) throws JSONException {
        String name = p.getOrDefault("user_name", "").trim();
        if (name.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return fail("Enter a user name and a password");
        }
        if (findAccount(name) != null || findAccount(p.getOrDefault("email", "")) != null) {
            return fail("That user name or e-mail is taken");
        }
        int id = users.size() + 1;
        double bonus = Double.parseDouble(app.getString("reg_bonus"));
        JSONObject u = new JSONObject().put("user_id", id).put("user_name", name);
        for (String k : new String[]{"name", "email", "country_code", "mobile", "password"}) {
            u.put(k, p.getOrDefault(k, ""));
        }
        u.put("balance", bonus).put("profile_img", p.getOrDefault("profile_img", "")).put("baan_status", "Active").put("baan_note", "")
                .put("refer_code", "REF" + id).put("friend_code", p.getOrDefault("friend_code", "")).put("country", "");
        for (String k : new String[]{"address", "auth_type", "dob", "gender", "fcm_id", "device_id", "ip_address", "app_version"}) {
            u.put(k, p.getOrDefault(k, ""));
        }
        u.put("membership", "Free").put("date_registered", now()).put("winning_balance", 0).put("total_win", 0).put("total_kill", 0);
        users.add(u);
        bonuses.put(id, bonus);
        notify(id, "Welcome", "Welcome", "Your account is ready, with a sign-up bonus of " + app.getString("reg_bonus") + " TK");
        return ok("Account created").put("user_id", id).put("user", u);
    }

    private JSONObject signIn(Map<String, String> p) throws JSONException {
        JSONObject u = findAccount(p.getOrDefault("user_name", ""));
        if (u == null) {
            return fail("No account with that name");
        }
        if ("UserName Verify".equals(p.get("status"))) {
            return ok("User found").put("user_id", u.getInt("user_id")).put("user_name", u.getString("user_name"));
        }
        if (!"Password Verify".equals(p.get("status"))) {
            return fail("Unknown status");
        }
        String sent = p.getOrDefault("password", "");
        // The app sends the password hashed, as sign-up and the password change store it: a plain one is wrong.
        if (!u.getString("password").equals(sent)) {
            return fail("Wrong password");
        }
        u.put("ip_address", p.getOrDefault("ip_address", "")).put("device_id", p.getOrDefault("device_id", ""));
        return ok("Signed in").put("user_id", u.getInt("user_id")).put("user_name", u.getString("user_name")).put("user", u);
    }

    private JSONObject join(Map<String, String> p, JSONObject u) throws JSONException {
        JSONObject m = match(p.getOrDefault("match_id", ""));
        if (m == null) {
            return fail("No such match");
        }
        int matchId = m.getInt("match_id"), id = u.getInt("user_id"), players = 0;
        for (int n = 1; n <= 4; n++) {
            players += p.getOrDefault("player_name_" + n, "").isEmpty() ? 0 : 1;
        }
        double fee = m.getDouble("entry_fee") * players, before = u.getDouble("balance");
        String error = u.getString("baan_status").equals("Banned") ? "You are banned"
                : !m.getString("status").equals("Running") ? "This match is not open"
                : players == 0 ? "Enter the player names"
                : entry(matchId, id) != null ? "You already joined this match"
                : joined(matchId) + players > m.getInt("player_limit") ? "Not enough free spots"
                : fee > before ? "Not enough balance, add money first" : null;
        if (error != null) {
            return fail(error);
        }
        add(u, "balance", -fee);
        u.put("winning_balance", Math.min(u.getDouble("winning_balance"), u.getDouble("balance")));
        JSONObject e = new JSONObject().put("id", nextId++).put("user_id", id).put("match_id", String.valueOf(matchId))
                .put("im_from", m.getString("im_from")).put("entry_type", m.getString("match_type")).put("total_entry_fee", fee)
                .put("user_name", u.getString("user_name"));
        for (int n = 1; n <= 4; n++) {
            e.put("player_name_" + n, p.getOrDefault("player_name_" + n, "")).put("player_" + n + "_position", "")
                    .put("player_" + n + "_kill", 0).put("player_pay_" + n, p.getOrDefault("player_name_" + n, "").isEmpty() ? "" : "Paid");
        }
        e.put("before_purchase_balance", before).put("after_purchase_balance", before - fee).put("pay_amount", fee)
                .put("tnx_number", p.getOrDefault("tnx_number", "")).put("pay_date_time", now()).put("won_amount", 0).put("kills", 0)
                .put("status", "Joined").put("note", "").put("created", now()).put("match_date", m.getString("date"))
                .put("match_time", m.getString("time"));
        entries.add(e);
        notify(id, "Match", "Match joined", "You joined " + m.getString("match_name"));
        return ok("Joined " + m.getString("match_name"));
    }

    // ---- helpers ----

    private static JSONArray newestFirst(List<JSONObject> rows, Predicate<JSONObject> keep) {
        JSONArray list = new JSONArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (keep.test(rows.get(i))) {
                list.put(rows.get(i));
            }
        }
        return list;
    }

    private JSONObject link(String name) throws JSONException {
        JSONObject links = data.getJSONObject("links");
        if (!links.has(name)) {
            return fail("No link named " + name);
        }
        JSONObject row = new JSONObject().put("id", 1).put("link_type", name).put("link", links.getString(name).replace("{base}", url()))
                .put("status", "Active").put("note", "");
        return ok("").put("links", new JSONArray().put(row));
    }

    private JSONObject findAccount(String name) {
        for (JSONObject u : users) {
            if (!name.isEmpty() && (name.equals(u.optString("user_name")) || name.equals(u.optString("email")) || name.equals(u.optString("mobile")))) {
                return u;
            }
        }
        return null;
    }

    private JSONObject match(String id) {
        for (JSONObject m : matches) {
            if (m.optString("match_id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    private JSONObject entry(int matchId, int userId) throws JSONException {
        for (JSONObject e : entries) {
            if (e.getInt("match_id") == matchId && e.getInt("user_id") == userId) {
                return e;
            }
        }
        return null;
    }

    /** Players (names) in the match's entries. */
    private int joined(int matchId) throws JSONException {
        int n = 0;
        for (JSONObject e : entries) {
            for (int i = 1; e.getInt("match_id") == matchId && i <= 4; i++) {
                n += e.getString("player_name_" + i).isEmpty() ? 0 : 1;
            }
        }
        return n;
    }

    /** Matches not finished: open ("Running") or being played ("Close"). */
    private JSONArray active() throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject m : matches) {
            if (!m.getString("status").equals("Result")) {
                list.put(m);
            }
        }
        return list;
    }

    private double sum(List<JSONObject> rows, JSONObject u, String status) throws JSONException {
        double s = 0;
        for (JSONObject r : rows) {
            s += (u == null || r.getInt("user_id") == u.getInt("user_id")) && (status.isEmpty() || r.getString("status").equals(status))
                    ? r.getDouble("amount") : 0;
        }
        return s;
    }

    private String stat(String type) throws JSONException {
        switch (type) {
            case "Total Users":
                return String.valueOf(users.size());
            case "Total Matches":
                return String.valueOf(matches.size());
            case "Total Joins":
                return String.valueOf(entries.size());
            case "Total Prize":
                double won = 0;
                for (JSONObject e : entries) {
                    won += e.getDouble("won_amount");
                }
                return String.valueOf((int) won);
            case "Total Deposit":
                return String.valueOf((int) sum(payments, null, "Accepted"));
            case "Total Withdraw":
                return String.valueOf((int) sum(withdrawals, null, ""));
            default:
                return "0";
        }
    }

    private void notify(int userId, String type, String title, String message) throws JSONException {
        addNotification(userId, title, message);
        notifications.get(notifications.size() - 1).put("type", type);
    }

    private static void add(JSONObject o, String key, double amount) throws JSONException {
        o.put(key, o.getDouble(key) + amount);
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("success", true).put("message", message);
    }

    private static JSONObject fail(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** SHA-256 hex of the text: what the app's ApiKeys sends. */
    public static String hash(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body == null ? new String[0] : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
