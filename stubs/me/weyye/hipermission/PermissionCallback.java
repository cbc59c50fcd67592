package me.weyye.hipermission;

/**
 * Stand-in for the HiPermission library's callback.
 */
public interface PermissionCallback {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
