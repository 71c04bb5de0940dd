/* Part of the backend stand-in (see StubServer): the in-memory state, seeded from seed.json. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Db {

    final JsonObject root;
    private int nextId = 1000;

    private Db(JsonObject root) {
        this.root = root;
    }

    /**
     * Reads seed.json; a date written {{day+N}} there is today plus N days (times of sales that must
     * stay current).
     */
    static Db load() {
        try (InputStreamReader in = new InputStreamReader(Db.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            Matcher day = Pattern.compile("\\{\\{day([+-]\\d+)\\}\\}").matcher(new java.io.BufferedReader(in).lines()
                    .collect(java.util.stream.Collectors.joining("\n")));
            while (day.find()) {
                day.appendReplacement(text, LocalDate.now().plusDays(Integer.parseInt(day.group(1))).toString());
            }
            day.appendTail(text);
            return new Db(new JsonParser().parse(text.toString()).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** A table (created empty on first use). */
    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(name)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject first(String name, String field, String value) {
        for (JsonObject row : rows(name)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject byId(String name, String id) {
        return first(name, "id", id);
    }

    /** The first row whose field equals value; without one, the call answers the error. */
    public JsonObject need(String name, String field, String value, int code, String message) {
        JsonObject row = first(name, field, value);
        if (row == null) {
            throw new StubServer.ApiError(code, message);
        }
        return row;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public JsonObject insert(String name, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        table(name).add(row);
        return row;
    }

    public boolean remove(String name, String id) {
        JsonObject row = byId(name, id);
        return row != null && table(name).remove(row);
    }

    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A numeric field, 0 when empty. */
    static double num(JsonObject row, String field) {
        return str(row, field).isEmpty() ? 0 : Double.parseDouble(str(row, field));
    }

    /** An amount with two decimals, as the app shows money. */
    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One page of rows as {records, total, current, pages, size} (page numbers start at 1). */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", all.size());
        result.addProperty("current", page);
        result.addProperty("size", size);
        result.addProperty("pages", (all.size() + size - 1) / size);
        return result;
    }
}
