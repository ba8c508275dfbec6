// Stand-in for XXPermissions (not served here): one runtime permission, named as the platform names it.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}
