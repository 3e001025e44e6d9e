/*
 * Holds app-wide keys and names: Bundle extra keys, SharedPreferences keys, handler file names
 * appended to "webapp/apps/" in ApiService paths, and download locations. Most values are
 * compile-time constants. DOWNLOAD_URL and IMAGE_LOADING_PATH are instead computed when the class
 * initializes. Because DOWNLOAD_URL reads a string resource through
 * ManagerApplication.getInstance(), the class must not be loaded before
 * ManagerApplication.onCreate has set that instance.
 */
package com.elterel.txsupermanager.application;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.utils.ImageTools;

import java.io.File;

public class Constants {

    public static final String BUNDLE_CLASS_ID = "classID";
    public static final String BUNDLE_STUNAME = "stuName";
    public static final String BUNDLE_STUID = "stuID";
    public static final String BUNDLE_SCHNAME = "schName";
    public static final String BUNDLE_SCHID = "schID";

    public static final int UPLOAD_NORMAL = 512;
    public static final String KEY_ALL = "key_all";
    public static final String BUNDLE_PLUGIN_DATA = "plugin_data";
    public static final String URL_HAS_EC = "";

    /**
     * Capitalized string forms, not booleans, so comparisons must match the case exactly.
     */
    public static final String TRUE = "True";
    public static final String FALSE = "False";

    /**
     * These strings are the keys that persisted preferences are read back under; changing one
     * leaves values already saved under the old key unreadable.
     */
    public static final String SPF_USERNAME = "username";
    public static final String SPF_PASSWORD = "passwrod";
    public static final String SPF_PHONE = "phone";
    public static final String SPF_SCHID = "schid";
    public static final String SPF_SCHNAME = "schname";
    public static final String SPF_UPPERCODE = "uppercode";
    public static final String SPF_SERID = "serid";
    public static final String SPF_SUPERTYPE = "supercode";
    public static final String SPF_TEASERID = "teaserid";
    public static final String SPF_TRUENAME = "truename";

    public static final String SPF_SCHSERID = "schserid";//学校账号id

    // 请求代码
    public static final int REQUEST_FEEDBACK_GET_IMG = 10003;
    public static final String USER_ACCOUNT = "useraccount";
    /**
     * 版本更新
     */
    public static final String SAVE_PATH = "/sdcard/application/";
    /**
     * SAVE_PATH already ends with '/', so this concatenation yields
     * /sdcard/application/superBellManager.apk.
     */
    public static final String SAVE_FILE_NAME = Constants.SAVE_PATH+"superBellManager.apk";
    /**
     * Evaluated once at class initialization; a null application instance at that moment throws a
     * NullPointerException and the class fails to initialize.
     */
    public static final String DOWNLOAD_URL = "http://cloud.example/webapp/MobileApp/apk/"+
            ManagerApplication.getInstance().getString(R.string.download_name)+".apk";

    //默认值
    public static final String DEFAULT = "default";

    /**
     * soapApi方法名
     */
    public static final String METHOD_LOGIN = "UserLogin.ashx";//用户登陆
    //管理员责任人类型
    public static final String SEND_TO_USER_P = "P";
    public static final String SEND_TO_USER_T = "T";
    public static final String SEND_TO_USER_ALL = "all";

    /**
     * Has the same value as BUNDLE_STUNAME, so both names address the same Bundle entry and one
     * overwrites the other.
     */
    public static final String BUNDLE_INVITE_CODE = "stuName";

    /**
     * DialogFragment 图标ID
     */
    public static final String DIALOG_FRAGMENT_RES_ID = "resid";

    /**
     * 图片加载地址
     */
    public static final String IMAGE_LOADING_PATH = ImageTools.getSDPath() + File.separator + "Elterel" + File.separator + "cache";

    /**
     * API接口请求分页大小
     */
    public static final Integer PAGESIZE = 10;

    /**
     * 内存不足异常标识
     */
    public static final String OOM_FLAG = "OutOfMemoryError";

    /**
     * Not final, so these two keys can be reassigned at runtime, unlike the rest of the class.
     */
    public static String BUNDLE_UPDATE_TITLE = "bundle_update_title";
    public static String BUNDLE_UPDATE_DESCRIPTION = "bundle_update_description";

    /**
     * 发送或接受用户SOAP方法
     */
    public static final String API_UPDATE = "AppUpdate.ashx";//版本升级
    public static final String API_REGISTER = "adminwebapppi.ashx";//注册发送验证码
    public static final String API_FEEDBACK= "FeedBackHandler.ashx";//意见反馈
    public static final String API_Statistics = "StatisticsHandler.ashx";//统计

    public static final String API_AD_ANNOUNCEMENT = "ad_Announcement.ashx";//公告

    public static final String API_SUPER_WEB = "Superwebapi.ashx";//超级管理员
    public static final String API_WEBAPPAPI = "webappapi.ashx";
    public static final String API_SCH = "schwebappapi.ashx";
    /**
     * ApiService paths use this name after "webapp/apps/" for most form-encoded calls.
     */
    public static final String API_SUPER_TUBE = "SuperTubeWebapi.ashx";
    /**
     * Equal to API_SUPER_TUBE, so changePassword2 posts to the same handler as the other SuperTube
     * calls.
     */
    public static final String CHANGE_PWD = "SuperTubeWebapi.ashx";//修改密码
}
