/*
 * Holds the shared strings that screens and request code use, plus a few window helpers. Request
 * paths are relative, while the page addresses are built from BASE_URL once, when the class
 * initializes. Many constants share one value under different names, so the name sent to the
 * server is always the value and not the constant's name. The mutable statics act as state shared
 * across screens, and every status-bar helper ends in applyStatusBarColor.
 */
package config;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.cyrivia.futureplaybd.R;

/**
 * The app's constants: the server's address (a setting), the request paths and field names, the
 * values shared between screens, and the status-bar helpers that every screen calls.
 */
public final class AppConstants {

    /**
     * The server's address: a setting read from the system property "app.server", pointing at this
     * machine unless set. Every relative path below is sent to it by ApiClient.
     */
    public static String BASE_URL = System.getProperty("app.server", "http://127.0.0.1:8080/");

    // Request paths, relative to BASE_URL.
    public static final String WALLET_BALANCE_URL = "account/user_data";
    /**
     * Same path as WALLET_BALANCE_URL and PROFILE_URL, so balance, user data and profile all read
     * one endpoint.
     */
    public static final String USER_DATA_URL = "account/user_data";
    public static final String PROFILE_URL = "account/user_data";
    /**
     * The profile update is sent to the change-password path.
     */
    public static final String UPDATE_PROFILE_URL = "account/change_password";
    public static final String SIGNUP_URL = "account/sign_up";
    public static final String SIGNUP_INFO_URL = "admin/app_info";
    /**
     * Same path as SIGNUP_INFO_URL; MainActivity's version request and the sign-up info both read
     * this endpoint.
     */
    public static final String UPDATE_CHECK_URL = "admin/app_info";
    public static final String VERIFICATION_URL = "admin/links";
    /**
     * Same path as VERIFICATION_URL; MainActivity requests its Telegram link here with the type
     * Info and a link_type label.
     */
    public static final String ENDPOINT_ACCOUNT = "admin/links";
    public static final String SEND_MAIL_URL = "account/send_mail";
    public static final String PAYMENT_METHODS_URL = "admin/payment_methods";
    public static final String MATCH_DETAILS_URL = "matches/details";
    public static final String ADD_MONEY_URL = "wallet/add_money_history";
    public static final String WITHDRAW_URL = "wallet/withdraw_history";
    public static final String ADD_BALANCE_URL = "wallet/add_balance";
    public static final String NOTIFICATIONS_URL = "account/notifications";
    public static final String TOP_PLAYERS_URL = "account/top_players";
    public static final String BANNER_URL = "admin/banners";
    public static final String MATCH_COUNT_URL = "matches/count";
    /**
     * Identical to MATCH_COUNT_URL.
     */
    public static final String MATCH_COUNT_URL_ALT = "matches/count";
    public static final String ENDPOINT_MATCHES = "matches/active";
    public static final String ENDPOINT_STATS = "account/stats";
    public static final String URL_MATCHES = "matches/players";
    /**
     * Identical to URL_MATCHES.
     */
    public static final String URL_MATCHES_SILENT = "matches/players";
    public static final String URL_FILTERED_MATCHES = "matches/list";
    public static final String URL_USER_MATCHES = "matches/user_matches";
    public static final String WITHDRAW_REQUEST_URL = "wallet/withdraw";
    public static final String FORGOT_PASSWORD_URL = "account/forgot_password";
    public static final String ADD_MONEY_REQUEST_URL = "wallet/add_money";
    /**
     * Not final, unlike the paths above, so it can be reassigned at run time.
     */
    public static String signInPath = "account/sign_in";

    // Pages shown in the in-app browser or a browser, on the same server.
    public static String SIGNUP_PAGE_URL = BASE_URL + "page/sign_up";
    /**
     * Like SIGNUP_PAGE_URL, this is computed from BASE_URL when the class initializes, so
     * assigning BASE_URL afterwards leaves all four page addresses unchanged; LiveChaatActivity
     * loads LIVE_CHAT_URL.
     */
    public static String PRIVACY_POLICY_URL = BASE_URL + "page/privacy_policy";
    public static String EXTERNAL_LINK_URL = BASE_URL + "page/external";
    public static String LIVE_CHAT_URL = BASE_URL + "page/live_chat";

    // The key made by ApiKeys, under one field name.
    public static final String API_KEY = "key";
    public static final String KEY_SIGNATURE = "key";
    public static final String API_KEY_PARAM = "key";
    public static final String PARAM_KEY = "key";

    // The signed-in user: one preference key, also the request field.
    public static final String USER_TOKEN_KEY = "user_id";
    public static final String KEY_USER = "user_id";
    public static final String TOKEN_KEY = "user_id";
    public static final String PARAM_USER = "user_id";

    public static final String ACTION_KEY = "action";
    public static final String ACTION_VALUE = "Get";
    public static final String TYPE_KEY = "type";
    /**
     * Payment method types. MultiReplyHandler kind 10 compares its value to these: bKash writes
     * the wallet's userName, Rocket writes userPhone, and any other type writes userEmail.
     */
    public static final String TYPE_BANK = "bKash";
    public static final String TYPE_UPI = "Rocket";
    public static final String TYPE_WALLET = "Nagad";
    public static final String KEY_PLAYER_NAME = "player_name";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_DETAILS = "details";
    public static final String KEY_ACTION = "action";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_REQUEST_TYPE = "type";
    /**
     * Same value as VALUE_TYPE_INFO, and KEY_REQUEST_TYPE matches KEY_TYPE, so either pair builds
     * the same type=Info field.
     */
    public static final String REQUEST_TYPE = "Info";
    /**
     * KEY_SESSION below is the same link_type field; TARGET_PRIMARY and SESSION_DEPOSIT name the
     * same link, as do TARGET_SECONDARY and SESSION_WITHDRAW.
     */
    public static final String KEY_TARGET = "link_type";
    public static final String TARGET_PRIMARY = "Terms and Condition Link";
    public static final String TARGET_SECONDARY = "Privacy Policy Link";
    public static final String TARGET_TERTIARY = "Youtube Ref Link";
    public static final String KEY_TYPE = "type";
    public static final String VALUE_TYPE_INFO = "Info";
    public static final String KEY_SESSION = "link_type";
    public static final String SESSION_DEPOSIT = "Terms and Condition Link";
    public static final String SESSION_WITHDRAW = "Privacy Policy Link";
    public static final String SESSION_TRANSFER = "Whatsapp Ref Link";
    public static final String PAYMENT_LINK = "Payment Link";
    /**
     * A prefix holding the taka sign.
     */
    public static final String WELCOME_PREFIX = "৳";
    public static final String ACTION_SEND_MAIL = "Send";
    public static final String KEY_MESSAGE = "message";
    /**
     * The field sent under this name is html.
     */
    public static final String KEY_ENABLED = "html";
    public static final String OPTIONAL_FIELD = "status";
    public static final String METHOD_PARAM = "method";
    public static final String STATUS_PARAM = "status";
    public static final String PRICE_KEYS_PARAM = "stat_type";
    public static final String FROM_DATE_PARAM = "from_date";
    public static final String TO_DATE_PARAM = "to_date";
    public static final String STAT_TYPE_1 = "Total Users";
    public static final String STAT_TYPE_2 = "Total Matches";
    public static final String STAT_TYPE_3 = "Total Joins";
    public static final String STAT_TYPE_4 = "Total Prize";
    public static final String STAT_TYPE_5 = "Total Deposit";
    public static final String STAT_TYPE_6 = "Total Withdraw";
    public static final String SCREEN_MODE_DEFAULT = "Running";
    public static final String PARAM_MATCH_TYPE = "match_id";
    public static final String PARAM_FILTER_TYPE = "match_type";
    public static final String PARAM_FILTER_VALUE = "status";
    public static final String PARAM_FILTER_EXTRA = "extra";
    public static final String SUPPORT_PHONE = "+8800000000000";

    // Sign-up fields.
    public static final String KEY_DEVELOPER = "key";
    /**
     * KEY_DEVELOPER above sends the same key field as API_KEY.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PHONE = "mobile";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_REFERRAL_CODE = "friend_code";
    public static final String KEY_OTP = "otp";
    public static final String KEY_COUNTRY_CODE = "country_code";
    /**
     * The field sent is reg_bonus.
     */
    public static final String KEY_MOBILE_NUMBER = "reg_bonus";
    /**
     * The field sent is confirm_password.
     */
    public static final String KEY_MOBILE = "confirm_password";
    public static final String KEY_GOOGLE_ID = "google_id";
    public static final String KEY_GOOGLE_NAME = "google_name";
    public static final String KEY_GOOGLE_EMAIL = "google_email";
    public static final String KEY_USERNAME = "user_name";
    public static final String KEY_PHOTO_URL = "profile_img";
    public static final String KEY_FACEBOOK_ID = "facebook_id";
    public static final String KEY_SIGNUP_METHOD = "auth_type";
    public static final String KEY_DATE_OF_BIRTH = "dob";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_FCM_TOKEN = "fcm_id";
    public static final String KEY_ANDROID_ID = "device_id";
    public static final String KEY_IP_ADDRESS = "ip_address";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_ADDRESS = "address";

    // Sign-in fields.
    public static String passwordKey = "password";
    /**
     * The sign-in field names are mutable statics, unlike the final sign-up ones; userNameKey,
     * ipAddressKey and deviceIdKey carry the same values as KEY_USERNAME, KEY_IP_ADDRESS and
     * KEY_ANDROID_ID.
     */
    public static String userNameKey = "user_name";
    public static String ipAddressKey = "ip_address";
    public static String deviceIdKey = "device_id";
    public static String statusKey = "status";

    // Result positions.
    public static final String POSITION_WINNER = "Winner";
    public static final String POSITION_2 = "Position 2";
    public static final String POSITION_3 = "Position 3";
    public static final String POSITION_4 = "Position 4";
    public static final String POSITION_5 = "Position 5";
    public static final String POSITION_REFUND = "Refund";

    // Values shared between screens.
    public static String defaultFilter = "Result";
    /**
     * Shared, mutable state held on the class; the link fields start empty, so any read before an
     * assignment gets an empty string.
     */
    public static String defaultSort = "";
    public static String leagueSelection = "lwMatch";
    public static String termsLink = "";
    public static String privacyPolicyLink = "";
    public static String whatsappRefLink = "";
    public static String youtubeRefLink = "";
    public static String telegramRefLink = "";
    public static String telegramUsername = "";

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AppConstants() {
    }

    /** The account chooser for the given account types. */
    public static Intent chooseAccountIntent(String[] accountTypes) {
        // Passing null for both the selected account and the allowed-account list lets the chooser
        // offer any account of the given types; the other nulls leave the description, auth token
        // type, required features and options at their defaults.
        return AccountManager.newChooseAccountIntent(null, null, accountTypes, null, null, null, null);
    }

    /** Status bar in the app's background colour with light icons. */
    public static void applyTheme(Activity activity) {
        // Uses app_background; applyStatusBarStyle and applyEdgeToEdge both route through here.
        applyStatusBarColor(activity, R.color.app_background);
    }

    /**
     * Same as applyStatusBarColor under another name, for a colour resource the caller chooses.
     */
    public static void applyThemeColor(Activity activity, int colorRes) {
        applyStatusBarColor(activity, colorRes);
    }

    public static void applyStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // colorRes is a resource id, resolved to a colour through ContextCompat before it reaches
        // the window.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        // false turns off the light-status-bar appearance, so the icons are drawn light whatever
        // colour was set.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /**
     * Identical to applyTheme.
     */
    public static void applyStatusBarStyle(Activity activity) {
        applyTheme(activity);
    }

    /** Draws behind the system bars; the screen pads its root view by their insets. */
    public static void applyEdgeToEdge(Activity activity) {
        // With false, the window no longer fits its content inside the system bars, so views
        // extend under them.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        applyTheme(activity);
    }
}
