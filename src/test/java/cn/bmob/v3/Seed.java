package cn.bmob.v3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * Lets a test set the rows of the in-process backend, or take the backend away.
 */
public class Seed {

    public static List<JsonObject> rows(String table) {
        return Bmob.tables.get(table);
    }

    public static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public static void dropBackend() {
        Bmob.tables = null;
    }
}
