package cn.bmob.v3;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/**
 * Stand-in for the Bmob SDK's user: signs up and logs in against the in-process "_User" table.
 */
public class BmobUser extends BmobObject {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Unlike the Bmob SDK, a login here caches no current user on the device; it only checks the
     * row and returns it.
     */
    public <T> void login(final SaveListener<T> listener) {
        T user = null;
        BmobException error = null;
        try {
            JsonObject row = find(Bmob.table(getClass()));
            if (row == null || !row.get("password").getAsString().equals(password)) {
                throw new BmobException(101, "username or password incorrect");
            }
            user = Bmob.GSON.fromJson(row, Bmob.<T>beanType(listener));
        } catch (BmobException e) {
            error = e;
        }
        reply(listener, user, error);
    }

    @SuppressWarnings("unchecked")
    public <T> void signUp(final SaveListener<T> listener) {
        BmobException error = null;
        try {
            List<JsonObject> users = Bmob.table(getClass());
            if (find(users) != null) {
                throw new BmobException(202, "username '" + username + "' already taken");
            }
            objectId = UUID.randomUUID().toString().substring(0, 10);
            createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            users.add(Bmob.GSON.toJsonTree(this).getAsJsonObject());
        } catch (BmobException e) {
            error = e;
        }
        reply(listener, error == null ? (T) this : null, error);
    }

    private JsonObject find(List<JsonObject> users) {
        for (JsonObject row : users) {
            if (row.get("username").getAsString().equals(username)) {
                return row;
            }
        }
        return null;
    }

    private static <T> void reply(final SaveListener<T> listener, final T user, final BmobException error) {
        Bmob.answer(new Runnable() {
            @Override
            public void run() {
                listener.done(user, error);
            }
        });
    }
}
