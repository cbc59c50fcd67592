package cn.bmob.v3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

/**
 * Stand-in for the Bmob SDK's query: equality filters, one sort key, skip and limit over the
 * in-process table of the listener's bean class.
 */
public class BmobQuery<T> {

    private final Map<String, JsonElement> where = new LinkedHashMap<>();
    private String order;
    private int limit = 100;
    private int skip;

    public void addWhereEqualTo(String key, Object value) {
        where.put(key, Bmob.GSON.toJsonTree(value));
    }

    /** A field name, or "-" and a field name for descending order. */
    public void order(String order) {
        this.order = order;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void findObjects(final FindListener<T> listener) {
        Class<T> type = Bmob.beanType(listener);
        List<T> found = new ArrayList<>();
        BmobException error = null;
        try {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Bmob.table(type)) {
                if (matches(row)) {
                    rows.add(row);
                }
            }
            if (order != null) {
                final String key = order.replaceFirst("^-", "");
                Comparator<JsonObject> byKey = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        // Values are compared as strings, so numeric fields sort as text ("10"
                        // before "9") and rows lacking the key sort as empty, unlike the Bmob
                        // server, which orders numbers by value.
                        return value(a, key).compareTo(value(b, key));
                    }
                };
                Collections.sort(rows, order.startsWith("-") ? byKey.reversed() : byKey);
            }
            for (JsonObject row : rows.subList(Math.min(skip, rows.size()), Math.min(skip + limit, rows.size()))) {
                found.add(Bmob.GSON.fromJson(row, type));
            }
        } catch (BmobException e) {
            error = e;
        }
        final List<T> list = error == null ? found : null;
        final BmobException e = error;
        Bmob.answer(new Runnable() {
            @Override
            public void run() {
                listener.done(list, e);
            }
        });
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, JsonElement> condition : where.entrySet()) {
            if (!condition.getValue().equals(row.get(condition.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static String value(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }
}
