package com.fs.edu.app;

/**
 * App-wide constants: SharedPreferences file names, loading texts, the server's success code,
 * the page size and the SDK app ids.
 */
public class Constants {

    /** SharedPreferences file of the logged-in user: "isLogin", "token". */
    public static final String SPName = "user";

    /** SharedPreferences file of cached dictionaries and other config. */
    public static final String SPCONFIG = "config";

    /** SharedPreferences file of the cached banner list. */
    public static final String SPBanner = "banner";

    /** SharedPreferences file of the version check. */
    public static final String VName = "version";

    /** SharedPreferences file holding whether the user agreed to the agreement. */
    public static final String AGREEMENT = "agreement";

    public static final String LOADING_MSG = "加载中...";

    public static final String LOADING_SUBMIT_MSG = "提交中...";

    /** The code field of a successful response. */
    public static final int SUCCESS_CODE = 200;

    public static final int PAGE_SIZE = 10;

    /** Placeholder: the app id of the video-on-demand player service (no account here). */
    public static final int SUPER_VOD_APPID = 0;

    /** Placeholder: the SDK app id of the live room, IM and whiteboard services (no account here). */
    public static final int TRTC_SDK_APPID = 0;
}
