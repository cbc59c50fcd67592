package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Bmob cloud SDK, whose servers can't be reached here: an in-process backend that
 * keeps one table of JSON rows per bean class (users in "_User"), seeded from bmob_seed.json beside
 * this class. Its "@files/" URLs point at the placeholder files in files/.
 */
public class Bmob {

    static final Gson GSON = new Gson();
    static Map<String, List<JsonObject>> tables;

    public static void initialize(Context context, String appKey) {
        Map<String, List<JsonObject>> loaded = new HashMap<>();
        try (InputStream in = Bmob.class.getResourceAsStream("bmob_seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("@files/", Bmob.class.getResource("files/").toString());
            JsonObject json = JsonParser.parseString(seed).getAsJsonObject();
            for (String table : json.keySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : json.getAsJsonArray(table)) {
                    rows.add(row.getAsJsonObject());
                }
                loaded.put(table, rows);
            }
        } catch (IOException e) {
            throw new IllegalStateException("bmob_seed.json can't be read", e);
        }
        tables = loaded;
    }

    /** The rows of the table that keeps beans of this class; fails before initialize. */
    static List<JsonObject> table(Class<?> type) throws BmobException {
        if (tables == null) {
            throw new BmobException(9002, "Bmob.initialize has not been called");
        }
        String name = BmobUser.class.isAssignableFrom(type) ? "_User" : type.getSimpleName();
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The bean class that a listener such as {@code new FindListener<Ads>()} is declared for. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> beanType(Object listener) {
        ParameterizedType type = (ParameterizedType) listener.getClass().getGenericSuperclass();
        return (Class<T>) type.getActualTypeArguments()[0];
    }

    /** Answers reach the caller on the main thread after its call has returned. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
