/*
 * Answers the app's HTTP calls from one in-memory JSON tree, which reset (called by start) loads
 * from seed.json and which the handlers then change in place. Each exchange goes through handle.
 * First, read folds the query string and a form, JSON or multipart body into one parameter map,
 * keeping file parts apart as bytes. Then route picks the handler by path while holding the
 * server's lock, so no two handlers work on db at once. A handler refuses by returning a body with
 * status_code or success, or by throwing HttpError, which handle turns into a JSON reply with that
 * HTTP status; any other RuntimeException becomes a 500. New ids are one above the largest id in
 * their table, and whileClosed builds a new HttpServer on the same address and executor while db
 * stays as it was.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the savings cooperative's server (the "api/" calls of access/NetworkClient and the
 * "iCanSaveApp/" blog host of Constants), which can't be had here. It listens on 127.0.0.1 only,
 * keeps its data in memory, seeded from seed.json beside this class, and computes every answer from
 * that data and the request. Shapes and field names are the ones the app reads, but for the
 * verification code: check_account mails it (here: prints it) instead of answering it, and
 * reset_password and transfer_to_saving_account take it as "code" and check it.
 *
 * Refusals that the app reads from the body (status_code / success) come with HTTP 200, as the app
 * only reads those fields in onResponse; an unknown path is HTTP 404, a wrong method HTTP 405.
 */
public final class CooperativeServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000000'Z'").withZone(ZoneOffset.UTC);
    private static final String[] PROFILE_FIELDS = {"phone_number", "username", "id_type", "id_number",
            "home_address", "province", "city", "barangay", "zip_code", "civil_status", "occupation",
            "company_name", "company_address", "company_contact", "facebook_profile_url", "gender", "dob"};
    private static final String[] PROFILE_ORDER = {"phone_number", "username", "id_type", "id_number",
            "home_address", "province", "city", "barangay", "zip_code", "civil_status", "occupation",
            "company_name", "company_address", "company_contact", "facebook_profile_url", "account_status",
            "created_at", "gender", "dob"};
    private static final String[] GOAL_FIELDS = {"id", "user_id", "saving_reason", "saving_amount",
            "saving_duration", "saving_plan", "saving_plan_amount", "goal_status", "created_at"};
    private static final String[] ACCOUNT_FIELDS = {"id", "user_id", "account_number", "balance", "created_at", "type"};
    private static final String[] TRANSACTION_FIELDS = {"id", "amount", "deposit_photo", "transaction_type", "user_id",
            "transaction_status", "comment", "bank_id", "bank_account", "balance_before", "balance_after", "created_at"};
    private static final String[] NOTIFICATION_FIELDS = {"id", "title", "message", "status", "created_at"};
    private static final String[] STORE_FIELDS = {"id", "product_category_id", "tags", "sku", "name", "summary",
            "description", "phone_number", "email", "price", "price_old", "count_views", "count_calls", "type", "picture"};
    private static final String[] SCHEDULE_FIELDS = {"id", "loan_id", "account_id", "payment_date", "payment_amount", "status"};
    // Loan fields as sent by ApplyForLoanActivity and read by models/LoanApplication: numbers, whole numbers, text.
    private static final List<String> LOAN_DECIMALS = List.of("monthly_income", "monthly_income_member",
            "monthly_income_children", "monthly_income_other_source", "monthly_expenses_food", "monthly_expenses_house",
            "monthly_expenses_utilities", "monthly_expenses_fuel", "monthly_expenses_education",
            "monthly_expenses_communication", "monthly_expenses_transportation", "monthly_expenses_health_expenses",
            "monthly_expenses_other_loans", "monthly_expenses_others", "co_maker_monthly_income", "loan_amount",
            "duration", "loan_interest_rate", "loan_interest_amount", "loan_forced_saving", "loan_forced_saving_amount",
            "loan_forced_saving_amount_total", "loan_amount_payable", "loan_amount_payable_monthly",
            "loan_amount_payable_monthly_with_savings");
    private static final List<String> LOAN_WHOLES = List.of("number_of_children", "number_of_dependants",
            "number_of_members_in_family", "number_of_working_members_in_family",
            "number_of_members_in_family_in_school", "bank_id", "interest_id");
    private static final List<String> LOAN_TEXTS = List.of("purpose_of_loan", "purpose_of_loan_other",
            "purpose_of_loan_details", "co_maker_name", "co_maker_relationship", "co_maker_occupation",
            "co_maker_home_address", "co_maker_contact_number", "bank_account", "bank_branch", "bank_account_name",
            "bank_swift_code", "first_payment_date", "collateral_type");
    private static final String[] LOAN_FIELDS = {"id", "user_id", "monthly_income", "number_of_children",
            "number_of_dependants", "number_of_members_in_family", "number_of_working_members_in_family",
            "number_of_members_in_family_in_school", "monthly_income_member", "monthly_income_children",
            "monthly_income_other_source", "monthly_expenses_food", "monthly_expenses_house",
            "monthly_expenses_utilities", "monthly_expenses_fuel", "monthly_expenses_education",
            "monthly_expenses_communication", "monthly_expenses_transportation", "monthly_expenses_health_expenses",
            "monthly_expenses_other_loans", "monthly_expenses_others", "purpose_of_loan", "purpose_of_loan_other",
            "purpose_of_loan_details", "co_maker_name", "co_maker_relationship", "co_maker_occupation",
            "co_maker_monthly_income", "co_maker_home_address", "co_maker_contact_number", "loan_status", "created_at",
            "updated_at", "loan_amount", "comment", "bank_id", "account_id", "interest_id", "bank_account", "duration",
            "loan_interest_rate", "loan_interest_amount", "loan_forced_saving", "loan_forced_saving_amount",
            "loan_forced_saving_amount_total", "loan_amount_payable", "loan_amount_payable_monthly",
            "loan_amount_payable_monthly_with_savings", "collateral_type", "collateral_photo"};

    private HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private JsonObject db;

    private CooperativeServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed data loaded. */
    public static CooperativeServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cooperative-standin");
                t.setDaemon(true);
                return t;
            });
            CooperativeServer server = new CooperativeServer(http, pool);
            server.reset();
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs whileClosed with the port closed (the server out of reach), then listens on it again, data kept. */
    public void whileClosed(Runnable whileClosed) throws IOException {
        InetSocketAddress address = http.getAddress();
        http.stop(0);
        try {
            whileClosed.run();
        } finally {
            http = HttpServer.create(address, 0);
            http.createContext("/", this::handle);
            http.setExecutor(pool);
            http.start();
        }
    }

    /** Reloads the seed, dropping everything the requests changed. */
    public synchronized void reset() {
        db = loadSeed();
    }

    public static void main(String[] args) {
        CooperativeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
        System.out.println("Cooperative server stand-in at " + server.baseUrl() + " (API at " + server.baseUrl() + "api/)");
        for (JsonElement u : server.db.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            System.out.println("  seeded sign-in: " + o.get("email").getAsString() + " / " + o.get("password").getAsString());
        }
        System.out.println("Runs until killed.");
        try {
            Thread.currentThread().join();   // exec:java ends the run once main returns
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = CooperativeServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("standin/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    private static final class Req {
        final String method;
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The parameter, or null when absent or sent as the text "null" (the app's "${x?.id}" of a null). */
        String get(String key) {
            String v = p.get(key);
            return v == null || v.equals("null") ? null : v;
        }
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req q = read(ex);
            synchronized (this) {
                reply = route(q);
            }
        } catch (HttpError e) {
            reply = json(e.status, obj("status_code", e.status, "status_message", e.getMessage(),
                    "success", false, "message", e.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, obj("status_code", 500, "status_message", "Server error: " + e, "success", false,
                    "message", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req q = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getPath());
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), q.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length == 0) return q;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) throw new HttpError(400, "Multipart body without a boundary");
            parseMultipart(body, m.group(1), q);
        } else if (type.toLowerCase(Locale.ROOT).contains("json")) {
            JsonElement e;
            try {
                e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException bad) {
                throw new HttpError(400, "The body is not valid JSON");
            }
            if (!e.isJsonObject()) throw new HttpError(400, "The JSON body must be an object");
            e.getAsJsonObject().entrySet().forEach(en -> {
                JsonElement v = en.getValue();
                if (!v.isJsonNull()) q.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            });
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), q.p);
        }
        return q;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Reads each part's name, and its text or (with a filename) its bytes. */
    private static void parseMultipart(byte[] body, String boundary, Req q) {
        String s = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int next = s.indexOf("\r\n" + delim, start);
            int split = s.indexOf("\r\n\r\n", start);
            if (next < 0 || split < 0 || split > next) break;
            String headers = s.substring(start, split);
            byte[] content = s.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerAttr(headers, "name");
            String filename = headerAttr(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    q.files.put(name, content);
                    q.fileNames.put(name, filename);
                } else {
                    q.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String headerAttr(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static Reply json(JsonElement body) {
        return json(200, body);
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void method(Req q, String... allowed) {
        for (String m : allowed) if (m.equals(q.method)) return;
        throw new HttpError(405, q.method + " is not allowed on " + q.path + " (use " + String.join(" or ", allowed) + ")");
    }

    // ---- routes --------------------------------------------------------------------------------

    private Reply route(Req q) {
        String path = q.path;
        if (path.startsWith("/api/")) return api(q, path.substring("/api/".length()));
        if (path.equals("/iCanSaveApp/retrieve_all_blogs.php")) {
            method(q, "GET", "POST");
            List<JsonObject> blogs = all("blogs", b -> true);
            blogs.sort(Comparator.comparing((JsonObject b) -> b.get("date").getAsString()).reversed());
            return json(pickAll(blogs, "title", "image", "body", "date"));
        }
        if (path.equals("/iCanSaveApp/retrieve_team.php")) {
            method(q, "GET", "POST");
            return json(pickAll(all("team", t -> true), "name", "position", "email", "image"));
        }
        throw new HttpError(404, "No such path: " + path);
    }

    private Reply api(Req q, String rest) {
        String[] seg = rest.split("/", -1);
        String call = seg[0];
        String id = seg.length > 1 ? seg[1] : null;
        boolean withId = call.equals("api_refresh_user") || call.equals("api_get_user_loans") || call.equals("usergoals");
        if (seg.length > 2 || (seg.length == 2 && !withId)) throw new HttpError(404, "No such path: " + q.path);
        switch (call) {
            case "api_sign_in": method(q, "POST"); return signIn(q);
            case "userRegistration": method(q, "POST"); return registerShort(q);
            case "api_sign_up": method(q, "POST"); return registerFull(q);
            case "check_account": method(q, "GET"); return checkAccount(q);
            case "reset_password": method(q, "POST"); return resetPassword(q);
            case "api_refresh_user": method(q, "GET"); return refreshUser(id);
            case "banks": method(q, "GET"); return json(pickAll(all("banks", b -> true), "id", "name", "note"));
            case "api_get_loan_interests":
                method(q, "GET");
                return json(pickAll(all("interest_rates", r -> true), "id", "name", "duration", "percentage"));
            case "user_notifications": method(q, "GET"); return notifications(q);
            case "update_notification_status": method(q, "POST"); return markSeen(q);
            case "update_user_player_id": method(q, "POST"); return playerId(q);
            case "transactions": method(q, "GET"); return transactions(q);
            case "api_save_deposit": method(q, "POST"); return deposit(q);
            case "api_save_withdraw": method(q, "POST"); return withdraw(q);
            case "check_for_saving_account": method(q, "POST"); return checkSavingAccount(q);
            case "transfer_to_saving_account": method(q, "POST"); return transfer(q);
            case "api_get_user_loans": method(q, "GET"); return loans(id);
            case "api_save_loan": method(q, "POST"); return saveLoan(q);
            case "usergoals":
                if (id == null) {
                    method(q, "POST");
                    return createGoal(q);
                }
                method(q, "PUT");
                return updateGoal(q, id);
            case "api_edit_profile": method(q, "POST"); return editProfile(q);
            case "api_product_and_service": method(q, "POST", "GET"); return store(q);
            default: throw new HttpError(404, "No such path: " + q.path);
        }
    }

    // ---- members -------------------------------------------------------------------------------

    private Reply signIn(Req q) {
        String email = q.get("email");
        String password = q.get("password");
        if (blank(email) || password == null || password.isEmpty()) {
            return json(status(422, "Email and password are required"));
        }
        JsonObject user = userByEmail(email);
        if (user == null || !password.equals(text(user, "password"))) {
            return json(status(401, "Invalid email or password"));
        }
        return json(status(200, "Welcome back, " + text(user, "name"), "user", userJson(user)));
    }

    /** NewRegistrationActivity: form name, email, phone, gender, dob, address, password. */
    private Reply registerShort(Req q) {
        String problem = registrationProblem(q, "name", "email", "phone", "gender", "dob", "address", "password");
        if (problem != null) return json(obj("success", false, "message", problem));
        JsonObject profile = new JsonObject();
        profile.addProperty("phone_number", q.get("phone").trim());
        profile.addProperty("gender", q.get("gender"));
        profile.addProperty("dob", q.get("dob"));
        profile.addProperty("home_address", q.get("address"));
        JsonObject user = createMember(q.get("name").trim(), q.get("email").trim(), q.get("password"), profile);
        return json(obj("success", true, "message", "Registration successful. Welcome, " + text(user, "name") + "!",
                "user", userJson(user)));
    }

    /** RegisterActivity: JSON with the profile fields and a first saving goal. */
    private Reply registerFull(Req q) {
        String problem = registrationProblem(q, "name", "email", "password");
        if (problem != null) return json(status(problem.startsWith("An account") ? 409 : 422, problem));
        JsonObject profile = new JsonObject();
        for (String f : PROFILE_FIELDS) if (q.get(f) != null) profile.addProperty(f, q.get(f));
        JsonObject user = createMember(q.get("name").trim(), q.get("email").trim(), q.get("password"), profile);
        String goalProblem = goalProblem(q);
        if (goalProblem == null) addGoal(user.get("id").getAsInt(), q);
        String message = "Registration successful. Welcome, " + text(user, "name") + "!"
                + (goalProblem == null ? "" : " No saving goal was set: " + goalProblem);
        return json(status(200, message, "user", userJson(user)));
    }

    private String registrationProblem(Req q, String... required) {
        for (String f : required) if (blank(q.get(f))) return "The " + f + " field is required";
        String email = q.get("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Enter a valid email address";
        if (q.get("password").length() < 6) return "The password must be at least 6 characters";
        if (userByEmail(email) != null) return "An account with the email " + email + " already exists";
        return null;
    }

    private JsonObject createMember(String name, String email, String password, JsonObject given) {
        int id = nextId("users");
        String now = now();
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("user_id", id);
        given.addProperty("account_status", "active");
        given.addProperty("created_at", now);
        for (String f : PROFILE_ORDER) profile.add(f, given.has(f) ? given.get(f) : JsonNull.INSTANCE);
        JsonObject user = obj("id", id, "name", name, "email", email, "password", password, "role", "member",
                "created_at", now, "player_id", null);
        user.add("userProfile", profile);
        db.getAsJsonArray("users").add(user);
        openAccount(id, "saving");
        openAccount(id, "share_capital");
        return user;
    }

    private JsonObject openAccount(int userId, String type) {
        int id = nextId("accounts");
        String prefix = type.equals("saving") ? "1" : type.equals("share_capital") ? "2" : "3";
        String number = prefix + String.format("%09d", id);
        if (first("accounts", a -> text(a, "account_number").equals(number)) != null) {
            throw new IllegalStateException("account number " + number + " is already taken");
        }
        JsonObject account = obj("id", id, "user_id", userId, "account_number", number, "balance", 0.0,
                "created_at", now(), "type", type);
        db.getAsJsonArray("accounts").add(account);
        return account;
    }

    private Reply checkAccount(Req q) {
        String email = q.get("email");
        JsonObject user = blank(email) ? null : userByEmail(email);
        if (user == null) {
            return json(obj("success", false, "message", "No account is registered with " + (email == null ? "that email" : email.trim())));
        }
        int code = 100_000 + random.nextInt(900_000);   // 6 digits, one per box of the code screen
        user.addProperty("verification_code", code);
        // No mail leaves this machine: the mail the member would get is printed (codeSentTo reads it).
        System.out.println("mail to " + text(user, "email") + ": your verification code is " + code);
        return json(obj("success", true, "message", "A verification code has been sent to " + text(user, "email")));
    }

    /** The code that check_account last mailed to email and no call has used yet, or null. */
    public synchronized Integer codeSentTo(String email) {
        JsonObject user = userByEmail(email);
        return user == null || !user.has("verification_code") ? null : user.get("verification_code").getAsInt();
    }

    /** Whether code is the one last mailed to user; a matching code is used up. */
    private static boolean codeMatches(JsonObject user, String code) {
        if (!user.has("verification_code") || !user.get("verification_code").getAsString().equals(code)) return false;
        user.remove("verification_code");
        return true;
    }

    private Reply resetPassword(Req q) {
        String email = q.get("email");
        String password = q.get("password");
        JsonObject user = blank(email) ? null : userByEmail(email);
        if (user == null) return json(obj("success", false, "message", "No account is registered with that email"));
        if (password == null || password.length() < 6) {
            return json(obj("success", false, "message", "The password must be at least 6 characters"));
        }
        if (!codeMatches(user, q.get("code"))) return json(obj("success", false, "message", "Incorrect verification code"));
        user.addProperty("password", password);
        return json(obj("success", true, "message", "Your password has been reset. Sign in with the new password."));
    }

    private Reply refreshUser(String id) {
        JsonObject user = userById(id);
        if (user == null) return json(status(404, "No member with id " + id));
        return json(status(200, "Member data", "user", userJson(user)));
    }

    private Reply editProfile(Req q) {
        JsonObject user = userById(q.get("user_id"));
        if (user == null) return json(status(404, "No member with id " + q.get("user_id")));
        String name = q.get("name");
        if (name != null && name.isBlank()) return json(status(422, "The name field is required"));
        String email = q.get("email");
        if (email != null && !email.trim().equalsIgnoreCase(text(user, "email"))) {
            email = email.trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return json(status(422, "Enter a valid email address"));
            if (userByEmail(email) != null) return json(status(409, "The email " + email + " is already in use"));
            user.addProperty("email", email);
        }
        if (name != null) user.addProperty("name", name.trim());
        JsonObject profile = user.getAsJsonObject("userProfile");
        for (String f : PROFILE_FIELDS) if (q.get(f) != null) profile.addProperty(f, q.get(f));
        return json(status(200, "Your profile has been updated", "user", userJson(user)));
    }

    private Reply playerId(Req q) {
        JsonObject user = userById(q.get("user_id"));
        if (user == null || blank(q.get("player_id"))) return json(obj("success", false, "message", "Unknown member or player id"));
        user.addProperty("player_id", q.get("player_id"));
        return json(obj("success", true, "message", "Player id saved"));
    }

    // ---- notifications -------------------------------------------------------------------------

    private Reply notifications(Req q) {
        Integer userId = parseId(q.get("user_id"));
        List<JsonObject> list = all("notifications", n -> userId != null && n.get("user_id").getAsInt() == userId);
        list.sort(Comparator.comparing((JsonObject n) -> n.get("id").getAsInt()).reversed());
        return json(pickAll(list, NOTIFICATION_FIELDS));
    }

    private Reply markSeen(Req q) {
        Integer id = parseId(q.get("notification_id"));
        JsonObject n = id == null ? null : first("notifications", x -> x.get("id").getAsInt() == id);
        if (n == null) return json(obj("success", false, "message", "No notification " + q.get("notification_id")));
        n.addProperty("status", 1);
        return json(obj("success", true, "message", "Notification marked as seen"));
    }

    private void notify(int userId, String title, String message) {
        db.getAsJsonArray("notifications").add(obj("id", nextId("notifications"), "user_id", userId,
                "title", title, "message", message, "status", 0, "created_at", now()));
    }

    // ---- money ---------------------------------------------------------------------------------

    private Reply transactions(Req q) {
        Integer userId = parseId(q.get("user_id"));
        List<JsonObject> list = all("transactions", t -> userId != null && t.get("user_id").getAsInt() == userId);
        list.sort(Comparator.comparing((JsonObject t) -> t.get("id").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            JsonObject o = pick(t, TRANSACTION_FIELDS);
            Integer bankId = parseId(t.get("bank_id").isJsonNull() ? null : t.get("bank_id").getAsString());
            JsonObject bank = bankId == null ? null : first("banks", b -> b.get("id").getAsInt() == bankId);
            o.add("bank", bank == null ? JsonNull.INSTANCE : bank.get("name"));
            out.add(o);
        }
        return json(out);
    }

    /** DepositActivity: multipart picture, amount, user_id, account_id; recorded pending. */
    private Reply deposit(Req q) {
        JsonObject user = userById(q.get("user_id"));
        if (user == null) return json(status(404, "No member with id " + q.get("user_id")));
        Integer accountId = parseId(q.get("account_id"));
        JsonObject account = accountId == null ? null : first("accounts", a -> a.get("id").getAsInt() == accountId
                && a.get("user_id").getAsInt() == user.get("id").getAsInt());
        if (account == null) return json(status(404, "Account " + q.get("account_id") + " is not one of this member's accounts"));
        Double amount = money(q.get("amount"));
        if (amount == null) return json(status(422, "Enter a valid deposit amount"));
        byte[] picture = q.files.get("picture");
        if (picture == null || picture.length == 0) return json(status(422, "A picture of the deposit slip is required"));
        int id = nextId("transactions");
        String name = q.fileNames.getOrDefault("picture", "");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String photo = "storage/deposits/deposit_" + id + ext;
        JsonObject t = obj("id", id, "user_id", user.get("id").getAsInt(), "account_id", accountId, "amount", amount,
                "deposit_photo", photo, "transaction_type", "deposit", "transaction_status", "pending",
                "comment", null, "bank_id", null, "bank_account", null,
                "balance_before", account.get("balance").getAsDouble(), "balance_after", null, "created_at", now());
        db.getAsJsonArray("transactions").add(t);
        return json(status(200, "Your deposit of " + php(amount) + " has been submitted and awaits approval"));
    }

    /** WithdrawActivity: from the saving account to a bank account; recorded pending. */
    private Reply withdraw(Req q) {
        JsonObject user = userById(q.get("user_id"));
        if (user == null) return json(status(404, "No member with id " + q.get("user_id")));
        JsonObject saving = account(user.get("id").getAsInt(), "saving");
        if (saving == null) return json(status(404, "This member has no saving account"));
        Double amount = money(q.get("amount"));
        if (amount == null) return json(status(422, "Enter a valid withdrawal amount"));
        Integer bankId = parseId(q.get("bank_id"));
        JsonObject bank = bankId == null ? null : first("banks", b -> b.get("id").getAsInt() == bankId);
        if (bank == null) return json(status(422, "Select the bank to receive the withdrawal"));
        if (blank(q.get("bank_account"))) return json(status(422, "The bank account is required"));
        double balance = saving.get("balance").getAsDouble();
        if (amount > balance) {
            return json(status(400, "Insufficient balance: your saving balance is " + php(balance)));
        }
        JsonObject t = obj("id", nextId("transactions"), "user_id", user.get("id").getAsInt(),
                "account_id", saving.get("id").getAsInt(), "amount", amount, "deposit_photo", null,
                "transaction_type", "withdraw", "transaction_status", "pending", "comment", null,
                "bank_id", String.valueOf(bankId), "bank_account", q.get("bank_account").trim(),
                "bank_branch", q.get("bank_branch"), "bank_account_name", q.get("bank_account_name"),
                "bank_swift_code", q.get("bank_swift_code"),
                "balance_before", balance, "balance_after", null, "created_at", now());
        db.getAsJsonArray("transactions").add(t);
        return json(status(200, "Your withdrawal of " + php(amount) + " to " + text(bank, "name")
                + " has been submitted for approval"));
    }

    private Reply checkSavingAccount(Req q) {
        String number = q.get("account_number");
        JsonObject account = blank(number) ? null : first("accounts",
                a -> text(a, "type").equals("saving") && text(a, "account_number").equals(number.trim()));
        if (account == null) return json(status(404, "No saving account has the number " + (number == null ? "" : number.trim())));
        JsonObject owner = userById(account.get("user_id").getAsString());
        JsonObject user = obj("id", owner.get("id").getAsInt(), "name", text(owner, "name"));
        user.add("account", pick(account, "id", "user_id", "account_number", "type"));
        return json(status(200, "Saving account of " + text(owner, "name"), "user", user));
    }

    /** Moves the amount between two saving accounts at once and records it for both members. */
    private Reply transfer(Req q) {
        JsonObject sender = userById(q.get("from_user_id"));
        if (sender == null) return json(status(404, "No member with id " + q.get("from_user_id")));
        if (!codeMatches(sender, q.get("code"))) return json(status(401, "Incorrect verification code"));
        JsonObject from = account(sender.get("id").getAsInt(), "saving");
        if (from == null) return json(status(404, "You have no saving account"));
        String number = q.get("receiver_account_number");
        JsonObject to = blank(number) ? null : first("accounts",
                a -> text(a, "type").equals("saving") && text(a, "account_number").equals(number.trim()));
        if (to == null) return json(status(404, "No saving account has the number " + (number == null ? "" : number.trim())));
        if (to.get("id").getAsInt() == from.get("id").getAsInt()) {
            return json(status(400, "You cannot transfer to your own saving account"));
        }
        Double amount = money(q.get("amount"));
        if (amount == null) return json(status(422, "Enter a valid transfer amount"));
        double fromBefore = from.get("balance").getAsDouble();
        if (amount > fromBefore) return json(status(400, "Insufficient balance: your saving balance is " + php(fromBefore)));
        JsonObject receiver = userById(to.get("user_id").getAsString());
        double toBefore = to.get("balance").getAsDouble();
        double fromAfter = round2(fromBefore - amount);
        double toAfter = round2(toBefore + amount);
        from.addProperty("balance", fromAfter);
        to.addProperty("balance", toAfter);
        String comment = q.get("comment");
        String now = now();
        db.getAsJsonArray("transactions").add(obj("id", nextId("transactions"), "user_id", sender.get("id").getAsInt(),
                "account_id", from.get("id").getAsInt(), "amount", amount, "deposit_photo", null,
                "transaction_type", "transfer", "transaction_status", "approved",
                "comment", "To " + text(receiver, "name") + (blank(comment) ? "" : ": " + comment),
                "bank_id", null, "bank_account", null, "balance_before", fromBefore, "balance_after", fromAfter,
                "created_at", now));
        db.getAsJsonArray("transactions").add(obj("id", nextId("transactions"), "user_id", receiver.get("id").getAsInt(),
                "account_id", to.get("id").getAsInt(), "amount", amount, "deposit_photo", null,
                "transaction_type", "transfer", "transaction_status", "approved",
                "comment", "From " + text(sender, "name") + (blank(comment) ? "" : ": " + comment),
                "bank_id", null, "bank_account", null, "balance_before", toBefore, "balance_after", toAfter,
                "created_at", now));
        notify(receiver.get("id").getAsInt(), "Transfer received", text(sender, "name") + " sent you " + php(amount) + ".");
        return json(status(200, php(amount) + " has been transferred to " + text(receiver, "name")
                + ". Your saving balance is now " + php(fromAfter)));
    }

    // ---- loans ---------------------------------------------------------------------------------

    private Reply loans(String userIdText) {
        Integer userId = parseId(userIdText);
        List<JsonObject> list = all("loans", l -> userId != null && l.get("user_id").getAsInt() == userId);
        list.sort(Comparator.comparing((JsonObject l) -> l.get("id").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject loan : list) {
            JsonObject o = pick(loan, LOAN_FIELDS);
            JsonArray schedule = new JsonArray();
            if (loan.has("loan_payment_schedule")) {
                for (JsonElement s : loan.getAsJsonArray("loan_payment_schedule")) schedule.add(pick(s.getAsJsonObject(), SCHEDULE_FIELDS));
            }
            o.add("loan_payment_schedule", schedule);
            Integer accountId = loan.get("account_id").isJsonNull() ? null : loan.get("account_id").getAsInt();
            JsonObject account = accountId == null ? null : first("accounts", a -> a.get("id").getAsInt() == accountId);
            o.add("account", account == null ? JsonNull.INSTANCE : pick(account, ACCOUNT_FIELDS));
            out.add(o);
        }
        return json(out);
    }

    /** ApplyForLoanActivity: every figure it sends is stored as sent, with the collateral's picture if
     * one came; the loan waits for approval. */
    private Reply saveLoan(Req q) {
        JsonObject user = userById(q.get("user_id"));
        if (user == null) return json(status(404, "No member with id " + q.get("user_id")));
        Double amount = money(q.get("loan_amount"));
        if (amount == null) return json(status(422, "Enter a valid loan amount"));
        Double duration = number(q.get("duration"));
        if (duration == null || duration <= 0) return json(status(422, "Enter the repayment duration in months"));
        String now = now();
        JsonObject loan = obj("id", nextId("loans"), "user_id", user.get("id").getAsInt());
        for (String f : LOAN_DECIMALS) loan.addProperty(f, number(q.get(f)));
        for (String f : LOAN_WHOLES) {
            Double d = number(q.get(f));
            loan.addProperty(f, d == null || d != Math.rint(d) ? null : (Integer) (int) (double) d);
        }
        for (String f : LOAN_TEXTS) loan.addProperty(f, q.get(f));
        loan.addProperty("loan_amount", amount);
        byte[] collateral = q.files.get("collateral_picture");
        loan.addProperty("collateral_photo", collateral == null || collateral.length == 0 ? null
                : "storage/collaterals/loan_" + loan.get("id").getAsInt() + ".jpg");
        loan.addProperty("loan_status", "pending");
        loan.addProperty("comment", (String) null);
        loan.addProperty("account_id", (Number) null);
        loan.addProperty("created_at", now);
        loan.addProperty("updated_at", now);
        loan.add("loan_payment_schedule", new JsonArray());
        db.getAsJsonArray("loans").add(loan);
        return json(status(200, "Your loan application for " + php(amount) + " has been submitted for review"));
    }

    // ---- goals ---------------------------------------------------------------------------------

    private Reply createGoal(Req q) {
        JsonObject user = userById(q.get("user_id"));
        if (user == null) return json(obj("success", false, "message", "No member with id " + q.get("user_id")));
        String problem = goalProblem(q);
        if (problem != null) return json(obj("success", false, "message", problem));
        JsonObject goal = addGoal(user.get("id").getAsInt(), q);
        return json(obj("success", true, "message", "Your saving goal has been created", "goal", pick(goal, GOAL_FIELDS)));
    }

    private Reply updateGoal(Req q, String idText) {
        Integer id = parseId(idText);
        JsonObject goal = id == null ? null : first("goals", g -> g.get("id").getAsInt() == id);
        if (goal == null) return json(obj("success", false, "message", "No saving goal " + idText));
        String problem = goalProblem(q);
        if (problem != null) return json(obj("success", false, "message", problem));
        fillGoal(goal, q);
        return json(obj("success", true, "message", "Your saving goal has been updated", "goal", pick(goal, GOAL_FIELDS)));
    }

    private String goalProblem(Req q) {
        if (blank(q.get("saving_reason"))) return "Specify the saving reason";
        if (money(q.get("saving_amount")) == null) return "Enter a valid saving amount";
        Double months = number(q.get("saving_duration"));
        if (months == null || months <= 0 || months != Math.rint(months)) return "Enter the saving duration in whole months";
        if (blank(q.get("saving_plan"))) return "Specify the saving plan";
        if (money(q.get("saving_plan_amount")) == null) return "Enter a valid saving plan amount";
        return null;
    }

    /** A member has one active goal: a new one closes the earlier. */
    private JsonObject addGoal(int userId, Req q) {
        for (JsonObject g : all("goals", g -> g.get("user_id").getAsInt() == userId)) g.addProperty("goal_status", "closed");
        JsonObject goal = obj("id", nextId("goals"), "user_id", userId, "goal_status", "active", "created_at", now());
        fillGoal(goal, q);
        db.getAsJsonArray("goals").add(goal);
        return goal;
    }

    private static void fillGoal(JsonObject goal, Req q) {
        goal.addProperty("saving_reason", q.get("saving_reason").trim());
        goal.addProperty("saving_amount", money(q.get("saving_amount")));
        goal.addProperty("saving_duration", (int) Math.rint(number(q.get("saving_duration"))));
        goal.addProperty("saving_plan", q.get("saving_plan").trim());
        goal.addProperty("saving_plan_amount", money(q.get("saving_plan_amount")));
    }

    // ---- store -----------------------------------------------------------------------------

    private Reply store(Req q) {
        String type = q.get("type");
        List<JsonObject> items = all("store", s -> type == null || text(s, "type").equalsIgnoreCase(type.trim()));
        return json(pickAll(items, STORE_FIELDS));
    }

    // ---- data helpers --------------------------------------------------------------------------

    private JsonObject userJson(JsonObject user) {
        int id = user.get("id").getAsInt();
        JsonObject o = pick(user, "name", "email", "role", "created_at", "id");
        o.add("userProfile", user.get("userProfile").deepCopy());
        JsonObject goal = null;
        for (JsonObject g : all("goals", g -> g.get("user_id").getAsInt() == id && text(g, "goal_status").equals("active"))) goal = g;
        o.add("userGoal", goal == null ? JsonNull.INSTANCE : pick(goal, GOAL_FIELDS));
        JsonObject saving = account(id, "saving");
        o.add("account", saving == null ? JsonNull.INSTANCE : pick(saving, ACCOUNT_FIELDS));
        o.add("accounts", pickAll(all("accounts", a -> a.get("user_id").getAsInt() == id), ACCOUNT_FIELDS));
        return o;
    }

    private JsonObject userByEmail(String email) {
        return first("users", u -> text(u, "email").equalsIgnoreCase(email.trim()));
    }

    private JsonObject userById(String idText) {
        Integer id = parseId(idText);
        return id == null ? null : first("users", u -> u.get("id").getAsInt() == id);
    }

    private JsonObject account(int userId, String type) {
        return first("accounts", a -> a.get("user_id").getAsInt() == userId && text(a, "type").equals(type));
    }

    private List<JsonObject> all(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject first(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = all(table, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonElement e : db.getAsJsonArray(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.has(f) ? from.get(f).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private static JsonArray pickAll(List<JsonObject> from, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonObject o : from) a.add(pick(o, fields));
        return a;
    }

    /** Builds an object from name, value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject status(int code, String message, Object... more) {
        JsonObject o = obj("status_code", code, "status_message", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static Integer parseId(String s) {
        if (s == null) return null;
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double number(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            double d = Double.parseDouble(s.trim().replace(",", ""));
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A positive amount rounded to centavos, or null. */
    private static Double money(String s) {
        Double d = number(s);
        return d == null || d <= 0 ? null : round2(d);
    }

    private static double round2(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String php(double amount) {
        return String.format(Locale.US, "PHP %,.2f", amount);
    }

    private static String now() {
        return STAMP.format(Instant.now());
    }
}
