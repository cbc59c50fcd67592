package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Stand-in for the HiPermission library: checks each item's permission against the context and
 * reports it granted or denied by position, then finishes. It shows no dialog of its own.
 */
public class HiPermission {

    private final Context context;
    private List<PermissionItem> items;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        for (int position = 0; position < items.size(); position++) {
            String permission = items.get(position).permission;
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(permission, position);
            } else {
                callback.onDeny(permission, position);
            }
        }
        callback.onFinish();
    }
}
