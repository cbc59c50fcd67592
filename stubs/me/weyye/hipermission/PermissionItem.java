package me.weyye.hipermission;

/**
 * Stand-in for the HiPermission library's item: a permission with the name and icon shown for it.
 */
public class PermissionItem {

    final String permission;
    final String permissionName;
    final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
