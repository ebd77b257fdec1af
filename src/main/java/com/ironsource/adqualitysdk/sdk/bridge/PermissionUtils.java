/*
 * Lists the permissions the app's manifest requests as JSON arrays, either all of them or only
 * those the app holds now. Both paths go through one helper that yields an empty array for a null
 * context, an unknown package or a manifest that requests none, so those cases give empty results
 * instead of errors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's permissions. */
public final class PermissionUtils {
    private static final String KEY_GRANTED = "grantedPermissions";

    private PermissionUtils() {
    }

    /** Whether the app holds the permission. */
    public static boolean hasPermission(Context context, String permission) {
        // A permission counts as granted whether this process holds it or a process calling in
        // over IPC does.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permissions the app asks for in its manifest (empty before the SDK has a Context). */
    public static JSONArray getPermissions() {
        JSONArray permissions = new JSONArray();
        Context context = AdQualitySdk.getInstance().getContext();
        for (String permission : requestedPermissions(context)) {
            permissions.put(permission);
        }
        return permissions;
    }

    /** Puts the requested permissions the app holds. */
    public static void putPermissions(Context context, JSONObject json) throws JSONException {
        JSONArray granted = new JSONArray();
        for (String permission : requestedPermissions(context)) {
            if (hasPermission(context, permission)) {
                granted.put(permission);
            }
        }
        // The key is written even when nothing is granted, as an empty array, and any earlier
        // value under it is replaced.
        json.put(KEY_GRANTED, granted);
    }

    private static String[] requestedPermissions(Context context) {
        if (context == null) {
            return new String[0];
        }
        try {
            // Without GET_PERMISSIONS the requestedPermissions field is not filled in.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null ? info.requestedPermissions : new String[0];
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
