package com.fs.edu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fs.edu.app.Constants;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.ui.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Login state, version info, dictionary labels and time formatting shared by the screens.
 */
public class CommonUtil {

    /**
     * The "isLogin" flag that a successful login writes into Constants.SPName.
     */
    public static boolean isLogin(Context context) {
        return context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    /**
     * Opens the login screen.
     */
    public static void doUserLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * The installed app's version code; 0 if the package cannot be read.
     */
    public static Integer getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The installed app's version name, e.g. "1.8.7"; "" if the package cannot be read.
     */
    public static String packageName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The label of a dictionary entry: the dictionary is the JSON list the screens cache under its
     * type in Constants.SPCONFIG; "" when it is not cached or has no entry with that value.
     */
    public static String getLable(Context context, String dictType, String value) {
        String json = context.getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE).getString(dictType, null);
        if (json == null) {
            return "";
        }
        List<DictEntity> dicts = new Gson().fromJson(json, new TypeToken<List<DictEntity>>() {
        }.getType());
        if (dicts != null) {
            for (DictEntity dict : dicts) {
                if (value != null && value.equals(dict.getDictValue())) {
                    return dict.getDictLabel();
                }
            }
        }
        return "";
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on; e.g. 75 gives "01:15".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }
}
