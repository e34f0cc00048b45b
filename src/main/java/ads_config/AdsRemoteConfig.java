/*
 * Keeps the app's ad identifiers, placement choices, interstitial counters and purchase dialog
 * settings in public static fields, and refreshes them from four JSON-valued remote config
 * parameters. fetchRemoteConfig starts an asynchronous fetch-and-activate. Once that succeeds, the
 * completion listener parses the ads id, pro dialog, interstitial and native/banner parameters in
 * four separate try blocks, copying keys into fields in a fixed order. An absent or mistyped key
 * ends only its own block: fields read before it take the new value, and fields after it keep
 * their initializer or an earlier fetch's value. A few values are also written to shared
 * preferences, either directly through ViewFinder.prefs or through ViewFinder's setters.
 * isNetworkAvailable is an independent check of the active network's transport.
 */
package ads_config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONObject;

import preferences.ViewFinder;

/**
 * Every member shown is static, so the fields form one process-wide store. A fetch overwrites them
 * in place, and a reader sees whichever value was written last. There is no snapshot, no lock and
 * no change notification, so code that reads several related fields during a parse can see a mix
 * of old and new values.
 */
public final class AdsRemoteConfig {
    /**
     * Null until fetchRemoteConfig first runs. The completion listener reads parameters through
     * this field rather than through a local, so it relies on the assignment at the top of
     * fetchRemoteConfig. getInstance returns the default instance each time, so a second call
     * reassigns the field to the same object.
     */
    public static FirebaseRemoteConfig remoteConfig;

    /**
     * Bottom banner choice for the permission screen. It is read from
     * "PermissionScreen_Bottom_BannerAdmob_or_Applovin" near the end of the native and banner
     * block, straight after the permission trio, and stays at 1 until a successful parse reaches
     * that key.
     */
    public static int permissionBottomBannerAdmobOrApplovin = 1;

    /**
     * Top banner choices, each read from a key ending in "_top_BannerAdmob_or_Applovin" in the
     * native and banner block. They are not read next to one another: qrScanningHistoryTopBanner
     * comes after the gallery bottom banner, so an absent key between them can update some of
     * these five and not others.
     */
    public static int qrCustomScannerTopBannerAdmobOrApplovin = 1;
    public static int qrGeneratorTopBannerAdmobOrApplovin = 1;
    public static int qrScanningHistoryTopBanner = 1;
    public static int qrGeneratoringHistoryTopBanner = 1;
    public static int directChatTopBanner = 1;

    /**
     * Bottom banner choices for the cleaner and gallery screens, read in this order from the
     * native and banner parameter. whatsCleanerVideoViewBottomBanner has no initializer, so before
     * a successful parse it is 0 while the other three are 1.
     */
    public static int whatsCleanerMainBottomBanner = 1;
    public static int whatsCleanerTypesBottomBanner = 1;
    public static int whatsCleanerVideoViewBottomBanner;
    public static int whatsGalleryBottomBanner = 1;

    /**
     * Read from "FullScreenStatusViewScreen_BannerAdmob_or_Applovin" straight after the
     * saved-status banner, and 0 until then.
     */
    public static int fullScreenStatusViewBanner;

    /**
     * Bottom banner choices for the speech, language and survey screens. The two speech fields
     * start at 0 and the survey field at 1. Their keys spell the feature "SpeechtoText" with a
     * lower-case t, and the lookup only matches that exact spelling.
     */
    public static int speechToTextBottomBanner;
    public static int speechToTextLanguagesBottomBanner;
    public static int surveyActivityBottomBanner = 1;

    /**
     * Read from "StylishFont_bottom_BannerAdmob_or_Applovin" and
     * "TextRepeater_bottom_BannerAdmob_or_Applovin", one after the other in the native and banner
     * block. Both start at 0.
     */
    public static int stylishFontBottomBanner;
    public static int textRepeaterBottomBanner;

    /**
     * Duplicate-file screen banners. The main screen starts at 1 and the types screen at 0. The
     * types key is "DuplicateScreenTypesScreen_bottom_BannerAdmob_or_Applovin", with Screen
     * appearing twice.
     */
    public static int duplicateScreenMainBottomBanner = 1;
    public static int duplicateScreenTypesBottomBanner;

    /**
     * Three banner choices that all start at 1, read from "QR_Generator_for_All_Screen_Banner",
     * "RecentScreen_BannerAdmob_or_Applovin" and "SavedStatusScreen_BannerAdmob_or_Applovin". The
     * QR generator key is read later than the other two, just before the permission trio.
     */
    public static int qrGeneratorAllScreenBanner = 1;
    public static int recentScreenBanner = 1;
    public static int savedStatusScreenBanner = 1;


    /**
     * Screen placement choices from the native and banner JSON. Those without an initializer start
     * at 0, and talreNixNativeOrBanner and broadCastSmsMainNativeAdmobOrApplovin start at 1.
     */
    public static int  scanFragmentNativeOrBanner;
    public static int  talreNixNativeOrBanner = 1;
    public static int  moreToolNativeOrBanner;
    public static int settingScreenNativeOrBanner;
    /**
     * Vibrate and fingerprint screens have only native network choices. No placement or banner
     * field pairs with them here, and both are read one after the other after the setting screen
     * trio.
     */
    public static int  vibrateScreenNativeAdmobOrApplovin;
    public static int  fingerPrintScreenNativeAdmobOrApplovin;
    /**
     * Native choice for the QR result screen. Its banner counterparts,
     * qrScannerResultBannerOrNative and qrScannerResultBannerAdmobOrApplovin, are declared further
     * down but are read straight after it.
     */
    public static int  qrScannerResultNativeAdmobOrApplovin;
    /**
     * Read from "BroadCastSMSMainScreen_Native_Admob_or_Applovin", the last of the four
     * main-screen native choices in the native and banner block.
     */
    public static int broadCastSmsMainNativeAdmobOrApplovin = 1;

    /**
     * Identifiers filled from the ads id parameter. Each one keeps its initializer until a
     * successful parse reaches its key. The read order is collapsible banner, app open,
     * interstitial, normal interstitial, open interstitial, rewarded, native, normal native,
     * second normal native, banner, new banner, and the app open class last. An absent key part
     * way through therefore updates only the fields before it.
     */
    public static String admobAppOpenClassNew = "NovaScanner";
    /**
     * The only value from the ads id block that is persisted. The commit happens right after it is
     * read, before the two keys that follow it, so those two can fail without undoing the stored
     * copy.
     */
    public static String admobBannerId = "NovaScanner";
    public static String admobBannerIdNew = "NovaScanner";
    public static String admobNativeId = "NovaScanner";
    public static String admobNativeNormalId = "NovaScanner";
    public static String admobNative2NormalId = "NovaScanner";
    public static String admobInterstitialId = "NovaScanner";
    public static String admobInterstitialNormalId = "NovaScanner";
    public static String admobRewardedId = "NovaScanner";
    public static String collapsibleBannerId = "NovaScanner";
    public static String openInterstitialId = "NovaScanner";
    public static String appOpenAdId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Targets read from "target_inapp" and "target_inapp_whatsweb" in the pro dialog block. Both
     * stay 0 until a parse reaches them, which happens only after the prices, plan flags, limits
     * and the class name have all been read without error.
     */
    public static int targetInapp;
    public static int targetInappWhatsWeb;
    /**
     * Read from "recyclerViewViewContentCount". The key repeats View and the field does not, so
     * renaming either side without the other breaks the match.
     */
    public static int recyclerViewContentCount;
    /**
     * Read from "WhatsScanBlockCounter" between the in-app and interstitial countdowns. It is
     * separate from selectProMemberDialogWhatsScanBlockCounter, which comes from its own key
     * earlier in the same block.
     */
    public static int whatsScanBlockCounter;

    /**
     * Dialog heading texts from "headingFirstTextDialog" and "headingSecondTextDialog". They keep
     * their initial wording until the pro dialog parse reaches them, after the discount texts and
     * the purchase button text.
     */
    public static String headingFirstText = "Please Wait";
    public static String headingSecondText = "Ad Loading....";
    /**
     * Plan price strings, stored exactly as getString returns them. A JSON number is turned into
     * text instead of failing, so 4.99 in the config arrives as "4.99".
     */
    public static String lifetimePrice = "50%";
    public static String weeklyPrice = "50%";
    public static String monthlyPrice = "50%";
    public static String threeMonthsPrice = "50%";
    public static String sixMonthsPrice = "50%";
    public static String yearlyPrice = "50%";
    /**
     * Read from "Display_Plan_Dialog" straight after "Display_Plan_Dialog_Everytime". It is false
     * until then, so an absent everytime key also leaves this field at false.
     */
    public static boolean displayPlanDialog;

    /**
     * Becomes true at the start of a successful completion, before any JSON is read. It therefore
     * reports that the fetch finished, not that any field changed: a parameter that fails to parse
     * still leaves it true. The failure listener sets it back to false. That also happens after an
     * earlier success, while the fields keep whatever the earlier success wrote.
     */
    public static boolean adsFetchSucceeded = false;



    /**
     * Splash placement fields. splashNativeOrBanner starts at 2, the banner network at 0 and the
     * native network at 1. They are the first reads of the native and banner block, and the pin
     * banner choice is read and persisted between the banner network and the native network.
     */
    public static int splashNativeOrBanner = 2;
    public static int splashBannerAdmobOrApplovin;
    public static int splashNativeAdmobOrApplovin = 1;

    /**
     * Network choices for the scan, second-tab and more-tools screens. Each screen is read as a
     * triple with its NativeOrBanner field: placement first, then banner network, then native
     * network. The banner networks start at 1 and the native ones mostly at 0.
     */
    public static int  scanFragmentBannerAdmobOrApplovin = 1;
    public static int scanFragmentNativeAdmobOrApplovin;
    public static int  talreNixBannerAdmobOrApplovin = 1;
    public static int  talreNixNativeAdmobOrApplovin = 1;
    public static int  moreToolBannerAdmobOrApplovin = 1;
    public static int moreToolNativeAdmobOrApplovin;

    /**
     * Intro and pattern screen banners plus the permission screen trio. Pattern is read before
     * intro, and the permission trio comes much later in the block, just before the permission
     * bottom-banner field.
     */
    public static int introBannerAdmobOrApplovin = 1;
    public static int patternScreenTopBanner = 1;
    public static int permissionNativeOrBanner;
    public static int permissionBannerAdmobOrApplovin = 1;
    public static int permissionNativeAdmobOrApplovin;

    /**
     * Setting screen networks, read after settingScreenNativeOrBanner. The banner network starts
     * at 1 and the native network at 0.
     */
    public static int settingScreenBannerAdmobOrApplovin = 1;
    public static int settingScreenNativeAdmobOrApplovin;

    /**
     * QR result screen placement and banner network, read from
     * "QrScannerResultScreen_Banner_or_Native" and
     * "QrScannerResultScreen_Banner_Admob_or_Applovin". The key says Banner_or_Native, the reverse
     * of the Native_or_Banner wording used by the other screens.
     */
    public static int qrScannerResultBannerOrNative;
    public static int qrScannerResultBannerAdmobOrApplovin;

    /**
     * Main-screen native choices. savedStatusMain starts at 3 and whatsDirectMain at 1. The
     * latter's key is spelled "WhatsDirecrMainScreen_Native_Admob_or_Applovin" and has to stay
     * that way for the lookup to match. The exit screen choice is read much later, after the
     * permission bottom banner.
     */
    public static int savedStatusMainNativeAdmobOrApplovin = 3;
    public static int whatsDirectMainNativeAdmobOrApplovin = 1;
    public static int emptySmsMainNativeAdmobOrApplovin;
    public static int exitScreenNativeAdmobOrApplovin;


    /**
     * Per-tab banner choices for the duplicate-file screens, all 0 until parsed. Their keys are
     * spelled with "duplciate", not with the field spelling, and end in "_banner_admob_applovin".
     * The config has to use the same spelling.
     */
    public static int duplicateImageFragmentBanner;
    public static int duplicateAudioFragmentBanner;
    public static int duplicateDocumentFragmentBanner;
    public static int duplicateVideoFragmentBanner;
    public static int duplicateVoiceFragmentBanner;


    /**
     * Banner choices for the photo and video tabs of the recent and saved status screens. They are
     * read in this order straight after the duplicate-file tabs.
     */
    public static int recentStatusPhotoFragmentBanner;
    public static int recentStatusVideoFragmentBanner;
    public static int saveStatusPhotoFragmentBanner;
    public static int saveStatusVideoFragmentBanner;


    /**
     * Banner choices for the per-type tabs. Each key is the field name without its trailing
     * Banner, followed by "_banner_admob_applovin". For example, receiveGifFragmentBanner comes
     * from "receiveGifFragment_banner_admob_applovin".
     */
    public static int receiveDocumentFragmentBanner;
    public static int sendDocumentFragmentBanner;
    public static int receiveGifFragmentBanner;
    public static int sendGifFragmentBanner;
    public static int profilePhotoFragmentBanner;
    public static int receiveVideoFragmentBanner;
    public static int sendVideoFragmentBanner;
    public static int receiveVoiceFragmentBanner;
    public static int receiveImageFragmentBanner;
    public static int sendImageFragmentBanner;
    public static int sendVoiceFragmentBanner;

    /**
     * Gallery photo and video tab banners, read after sendVoiceFragmentBanner.
     */
    public static int whatsGalleryPhotoFragmentBanner;
    public static int whatsGalleryVideoFragmentBanner;

    /**
     * Read after the gallery tabs. databaseFragmentBanner is the last single banner read before
     * the four top and bottom values.
     */
    public static int sendAudioFragmentBanner;
    public static int receiveAudioFragmentBanner;
    public static int databaseFragmentBanner;

    /**
     * Read as an int from "proDialogWhatsWebActivity_ON_OFF" and then handed to ViewFinder.setInt
     * under the same key.
     */
    public static int proDialogWhatsWebActivityOnOff;

    /**
     * Selector values for pro member dialogs, with defaults of 2, 2 and 1. The first two are
     * persisted through ViewFinder.setInt under their key names. The block counter is kept in
     * memory only.
     */
    public static int selectProMemberDialog = 2;
    public static int selectProMemberDialogWhatsWeb2 = 2;
    public static int selectProMemberDialogWhatsScanBlockCounter = 1;

    /**
     * Button texts from "continue_btn_text", "continue_btn_text_whatsweb" and
     * "block_whatscan_text_button", read in that order after recyclerViewContentCount.
     */
    public static String continueButtonText = "NovaScanner";
    public static String continueButtonTextWhatsWeb = "NovaScanner";
    public static String blockWhatscanButtonText = "NovaScanner";

    public static int recentStatusProDialogFlag;
    /**
     * Read from "target_inapp_scan_fragment_top_banner" straight after the two other targets. It
     * is explicitly 0 before that.
     */
    public static int targetInappScanFragmentTopBanner = 0;
    /**
     * On/off and counter pairs for several pro dialogs, all read as ints. The key order within a
     * pair differs. Recent and saved status read the counter first and the on/off value second,
     * while cleaner, language and duplicate read the on/off value first.
     */
    public static int recentStatusProDialogOnOff;
    public static int recentStatusProDialogCounter;
    public static int savedStatusProDialogFlag;
    public static int savedStatusProDialogOnOff;
    public static int savedStatusProDialogCounter;
    public static int cleanerActivityProDialogFlag;
    public static int cleanerActivityProDialogOnOff;
    public static int cleanerActivityProDialogCounter;
    public static int languageActivityProDialogFlag;
    public static int languageActivityProDialogOnOff;
    public static int languageActivityProDialogCounter;
    public static int duplicateActivityProDialogFlag;
    public static int duplicateActivityProDialogOnOff;
    public static int duplicateActivityProDialogCounter;
    /**
     * Pro dialog label texts and a hint, from "pro_textview_text", "pro_textview_text_whatsweb"
     * and "block_whatscan_text_hint", read after the button texts.
     */
    public static String proTextViewText = "NovaScanner";
    public static String proTextViewTextWhatsWeb = "NovaScanner";
    public static String blockWhatscanTextHint = "NovaScanner";
    /**
     * Starts as an empty object, so readers get a non-null object before a fetch. It is replaced
     * by the parsed pro dialog object before the first key is read, so it can hold the new object
     * even when a later key read fails. Code elsewhere can look up keys in it that this class does
     * not copy into a field.
     */
    public static JSONObject proDialogJson = new JSONObject();
    /**
     * Raw pro dialog text. It is replaced before parsing, so it shows the fetched text even when
     * that text is not valid JSON.
     */
    public static String proDialogJsonString = "NovaScanner";
    /**
     * Discount labels from the lower-case keys "oneweekdiscountText" through
     * "lifetimediscountText", read in declaration order.
     */
    public static String oneWeekDiscountText = "50% Off";
    public static String oneMonthDiscountText = "50% Off";
    public static String threeMonthDiscountText = "50% Off";
    public static String sixMonthDiscountText = "50% Off";
    public static String oneYearDiscountText = "50% Off";
    public static String lifetimeDiscountText = "50% Off";
    /**
     * Read from "InAppPurchaseButtonText", just before the two heading texts.
     */
    public static String inAppPurchaseButtonText = "Continue";


    /**
     * Feature switches held as boxed Boolean. getBoolean returns a primitive that is boxed on
     * store, and every initializer is non-null, so the shown writes never leave one null.
     * getBoolean accepts a JSON true or false, or the text "true" or "false" in any letter case. A
     * value such as 1 throws, which ends the pro dialog parse at that key.
     */
    public static Boolean isNormalNativeOn = false;
    public static Boolean isNormalNative2On = false;
    public static Boolean isNormalBannerOn = false;
    public static Boolean isNormalInterstitialOn = false;
    /**
     * Read from "isShowingSurveyWhatsWeb" and then persisted through ViewFinder.setBoolean under
     * the same key.
     */
    public static Boolean isShowingSurveyWhatsWeb = false;
    public static Boolean  isShowingNativeApplovinOn = false;
    public static Boolean  isShowingBannerApplovinOn = false;
    public static Boolean  preLoadAdmobNativeOn = false;
    public static Boolean  preLoadAdmobBannerOn = false;
    public static Boolean  preLoadAdmobInterstitialOn = false;
    public static Boolean  isShowingInterstitialApplovinOn = false;
    public static Boolean  isShowingInterstitialVungleOn = false;
    public static Boolean  toastForAds = false;
    /**
     * Starts true, unlike its neighbors. It is read from "isInAppCrossOnOff" just after the
     * monthly scan tab offer flag.
     */
    public static Boolean  isInAppCrossOn = true;
    public static Boolean  isCrossFirstTimeVisibleOn = false;
    /**
     * Read from "allFileAccessPermission". Like the two scan tab flags below it, it is true before
     * a fetch and is set only by the pro dialog block.
     */
    public static Boolean  allFileAccessPermission = true;
    public static Boolean  monthlyOfferScanTab = true;
    /**
     * Read from "choose_bundle_scan_tab" after the in-app dialog countdown, well apart from
     * monthlyOfferScanTab.
     */
    public static Boolean  chooseBundleScanTab = true;
    /**
     * Read from "AdmobRewardedOnOFF" right before the three image URLs.
     */
    public static Boolean  admobRewardedOnOff = false;
    /**
     * Countdown lengths in milliseconds: 2000 is two seconds and 100 is a tenth of a second. The
     * WhatsWeb countdown is persisted through ViewFinder.setInt. getInt truncates a fractional
     * value, so 1500.9 in the config becomes 1500.
     */
    public static int proDialogWhatsWebCountDownMilliSec = 2000;
    public static int inAppDialogCountDownMilliSec = 100;

    /**
     * Read from "AdmobNativeStyleOnOFF" and "Display_Plan_Dialog_Everytime". The two are read in
     * different parts of the pro dialog parse.
     */
    public static Boolean  admobNativeStyleOnOff = false;
    public static Boolean  displayPlanDialogEveryTime = false;

    /**
     * Within this class it holds "1" both before a fetch and after the interstitial parse reaches
     * it, because the fetched value is replaced at once.
     */
    public static String interstitialSplashId = "1";
    /**
     * Interstitial choices stored as text from the interstitial parameter. getString turns a JSON
     * number or boolean into text, so 2 arrives as "2". inAppCancelButtonInterstitial and
     * homeToExitScreenInterstitial start at "1", and the others start with the shared initial
     * string.
     */
    public static String interstitialPermissionId = "NovaScanner";
    public static String skipOrNextButtonInterstitial = "NovaScanner";
    public static String inAppCancelButtonInterstitial = "1";
    public static String proDialogWhatScanCancelInterstitial = "NovaScanner";
    public static String proDialogOtherCancelInterstitial = "NovaScanner";
    public static String homeToExitScreenInterstitial = "1";

    /**
     * Read from "unknown_install", and true before a fetch.
     */
    public static Boolean  unknownInstall = true;

    /**
     * Read from "ShowNoAdView" and "ShowPurchaseDialog", straight after purchaseDialogGap.
     */
    public static Boolean  showNoAdView = false;
    public static Boolean  showPurchaseDialog = false;
    /**
     * The first value read in the pro dialog block, and it is persisted at once. Its stored copy
     * therefore updates even if a later key in that block is absent.
     */
    public static Boolean keepWhatsWebPinBannerVisible = true;
    /**
     * Read from "Show_Switch_Web_Modes" and "Show_Hand_Icon", straight after the pin banner flag.
     */
    public static Boolean  showSwitchWebModes =true;
    public static Boolean  showHandIcon = true;
    /**
     * Read from "InterstitialAdLimit", and 5 before a fetch.
     */
    public static int interstitialAdLimit = 5;
    /**
     * Countdowns in milliseconds for the in-app, interstitial and rewarded screens, each 2000 (two
     * seconds) before a fetch. They are not read together: WhatsScanBlockCounter sits between the
     * first two.
     */
    public static int inAppCountDownMilliSec = 2000;
    public static int interstitialCountDownMilliSec = 2000;
    public static int rewardedCountDownMilliSec = 2000;

    /**
     * Read from "PurchaseDialogGap" and "RewardedPerDayLimit". They start at 4 and 5.
     */
    public static int purchaseDialogGap = 4;
    public static int rewardedPerDayLimit = 5;
    /**
     * Raw text of the three remote parameters. Each is assigned before its JSON is parsed. After a
     * malformed fetch it therefore holds the new text, while the matching JSONObject field still
     * holds the last good parse.
     */
    public static String  adsControlJson = "NovaScanner";
    public static String  interstitialControlJson = "NovaScanner";
    public static String  nativeBannerControlJson = "NovaScanner";

    /**
     * Bottom navigation interstitials: four id strings, four enable flags and one shared counter,
     * all from the interstitial parameter. The ids are read first, then the flags, then the
     * counter, so one bad flag leaves the counter at its previous value.
     */
    public static String bottomNavScanInterstitialId = "NovaScanner";
    public static String bottomNavTalreNixInterstitialId = "NovaScanner";
    public static String bottomNavMoreInterstitialId = "NovaScanner";
    public static String bottomNavSettingInterstitialId = "NovaScanner";
    public static Boolean bottomNavScanInterstitialEnabled = false;
    public static Boolean bottomNavTalreNixInterstitialEnabled = false;
    public static Boolean bottomNavMoreInterstitialEnabled = false;
    public static Boolean bottomNavSettingInterstitialEnabled = false;
    /**
     * Shared counter for the four bottom navigation tabs, read from
     * "Fragment_BottomNavigation_Interstitial_Counter". It is 2 before a fetch.
     */
    public static int bottomNavInterstitialCounter = 2;
    public static int unusedAdCounter;

    /**
     * QR scanner interstitial settings. The id is text, and the two counters are ints that default
     * to 2. The back network choice is an int read from
     * "QRScannerInterstitialOnBackPressed_AppLovin_or_Admob".
     */
    public static String qrScannerInterstitialId = "NovaScanner";
    public static int qrScannerInterstitialBackAdNetwork;
    public static int qrScannerInterstitialCounter = 2;
    public static int qrScannerInterstitialBackCounter = 2;

    /**
     * QR scanner history settings from the interstitial parameter, read as id, counter, back
     * counter and back network. The flag fields beside them are not set by the fetch.
     */
    public static int qrScannerHistoryBackAdFlag;
    public static String qrScannerHistoryInterstitialId = "NovaScanner";
    public static int qrScannerHistoryBackAdNetwork;
    public static int qrScannerHistoryInterstitialCounter = 2;
    public static int qrScannerHistoryBackCounterAlt;
    public static int qrScannerHistoryBackCounter = 2;
    public static int qrScannerHistoryFlag;

    /**
     * QR history settings, read after the scanner history group in the same order: id, counter,
     * back counter, back network.
     */
    public static String qrHistoryInterstitialId = "NovaScanner";
    public static int qrHistoryBackAdNetwork;
    public static int qrHistoryInterstitialCounter = 2;
    public static int qrHistoryFlag;
    public static int qrHistoryBackCounter = 2;
    public static int qrHistoryBackAdFlag;


    public static String whatsAppClass = "";

    /**
     * The QR scanner result screen has no id here. Only its back counter and back network are
     * read, from "QRScannerResult_InterstitialCounterOnBackPressed" and
     * "QRScannerResult_OnBackPressed_AppLovin_or_Admob".
     */
    public static int qrScannerResultBackAdNetwork;
    public static int qrScannerResultBackCounter = 2;
    public static int qrScannerResultFlag;

    /**
     * QR generator settings, read after the result pair in the usual order: id, counter, back
     * counter, back network.
     */
    public static String qrGeneratorInterstitialId = "NovaScanner";
    public static int qrGeneratorBackAdNetwork;
    public static int qrGeneratorInterstitialCounter = 2;
    public static int qrGeneratorFlag;
    public static int qrGeneratorBackCounter = 2;
    public static int qrGeneratorBackFlag;

    /**
     * Like most feature groups below, the telegram values come from four keys built on one prefix.
     * The enter id comes from "<Prefix>EnterInterstitial", the enter counter from
     * "<Prefix>EnterInterstitialCounter", the back counter from
     * "<Prefix>InterstitialCounterOnBackPressed" and the back network from
     * "<Prefix>InterstitialOnBackPressed_AppLovin_or_Admob". Counters start at 2 and networks at 0
     * unless noted otherwise.
     */
    public static String telegramEnterInterstitialId = "NovaScanner";
    public static int telegramBackAdNetwork;
    public static int telegramBackCounter = 2;
    public static int telegramFlag;
    public static int telegramEnterCounter = 2;
    public static int telegramBackFlag;

    /**
     * Same four-key pattern with the "WeChat" prefix, read straight after the telegram keys.
     */
    public static String weChatEnterInterstitialId = "NovaScanner";
    public static int weChatBackAdNetwork;
    public static int weChatBackCounter = 2;
    public static int weChatFlag;
    public static int weChatEnterCounter = 2;
    public static int weChatBackFlag2;

    /**
     * Same pattern with the "AndroidWeb" prefix.
     */
    public static String androidWebEnterInterstitialId = "NovaScanner";
    public static int androidWebBackAdNetwork;
    public static int androidWebBackCounter = 2;
    public static int androidWebFlag;
    public static int androidWebEnterCounter = 2;
    public static int androidWebBackFlag;

    /**
     * Same pattern with the "SpeechToText" prefix. These keys capitalize To, unlike the
     * "SpeechtoText" banner keys.
     */
    public static String speechToTextEnterInterstitialId = "NovaScanner";
    public static int speechToTextBackAdNetwork;
    public static int speechToTextBackCounter = 2;
    public static int speechToTextFlag;
    public static int speechToTextEnterCounter = 2;
    public static int speechToTextBackFlag;

    /**
     * Same pattern with the "TextRepeater" prefix.
     */
    public static String textRepeaterEnterInterstitialId = "NovaScanner";
    public static int textRepeaterBackAdNetwork;
    public static int textRepeaterBackCounter = 2;
    public static int textRepeaterFlag;
    public static int textRepeaterEnterCounter = 2;
    public static int textRepeaterBackFlag;

    /**
     * Same pattern with the "DuplicateFiles" prefix. Its back network starts at 1 rather than 0.
     */
    public static String duplicateFilesEnterInterstitialId = "NovaScanner";
    public static int duplicateFilesBackAdNetwork = 1;
    public static int duplicateFilesBackCounter = 2;
    public static int duplicateFilesFlag;
    public static int duplicateFilesEnterCounter = 2;
    public static int duplicateFilesBackFlag;

    /**
     * The enter id and counter use the "StylishText" prefix. The back counter and back network use
     * "StylishTextFont", which matches the field names.
     */
    public static String stylishTextEnterInterstitialId = "NovaScanner";
    public static int stylishTextFontBackAdNetwork;
    public static int stylishTextFontBackCounter = 2;
    public static int stylishTextFlag;
    public static int stylishTextEnterCounter = 2;
    public static int stylishTextBackFlag;

    /**
     * Same pattern with the "WhatScan" prefix.
     */
    public static String whatScanEnterInterstitialId = "NovaScanner";
    public static int whatScanBackAdNetwork;
    public static int whatScanBackCounter = 2;
    public static int whatScanFlag;
    public static int whatScanEnterCounter = 2;
    public static int whatScanBackFlag;



    /**
     * Same pattern with the "DirectChat" prefix.
     */
    public static String directChatEnterInterstitialId = "NovaScanner";
    public static int directChatBackAdNetwork;
    public static int directChatBackCounter = 2;
    public static int directChatFlag;
    public static int directChatEnterCounter = 2;
    public static int directChatBackFlag;


    /**
     * Same pattern with the "StatusSaver" prefix, read after direct chat.
     */
    public static String statusSaverEnterInterstitialId = "NovaScanner";
    public static int statusSaverBackAdNetwork;
    public static int statusSaverBackCounter = 2;
    public static int statusSaverEnterCounter = 2;
    public static int statusSaverFlag;

    /**
     * Image preview has back settings only. They are read from
     * "ImagePreviewInterstitialCounterOnBackPressed" and
     * "ImagePreviewInterstitialOnBackPressed_AppLovin_or_Admob", between the save status group and
     * the gallery group.
     */
    public static int imagePreviewBackAdNetwork;
    public static int imagePreviewBackCounter = 2;
    public static int imagePreviewFlag;



    /**
     * Same pattern with the "RecentStatus" prefix.
     */
    public static String recentStatusEnterInterstitialId = "NovaScanner";
    public static int recentStatusBackAdNetwork;
    public static int recentStatusBackCounter = 2;
    public static int recentStatusFlag;
    public static int recentStatusEnterCounter = 2;
    public static int recentStatusBackFlag;



    /**
     * Same pattern with the "SaveStatus" prefix.
     */
    public static String saveStatusEnterInterstitialId = "NovaScanner";
    public static int saveStatusBackAdNetwork;
    public static int saveStatusBackCounter = 2;
    public static int saveStatusFlag;
    public static int saveStatusEnterCounter = 2;
    public static int saveStatusBackFlag;

    /**
     * Same pattern with the "WhatsGallery" prefix. Its back network starts at 1.
     */
    public static String whatsGalleryEnterInterstitialId = "NovaScanner";
    public static int whatsGalleryBackAdNetwork = 1;
    public static int whatsGalleryBackCounter = 2;
    public static int whatsGalleryFlag;
    public static int whatsGalleryEnterCounter = 2;
    public static int whatsGalleryBackFlag;

    /**
     * Same pattern with the "EmptyMessage" prefix.
     */
    public static String emptyMessageEnterInterstitialId = "NovaScanner";
    public static int emptyMessageBackAdNetwork;
    public static int emptyMessageBackCounter = 2;
    public static int emptyMessageFlag;
    public static int emptyMessageEnterCounter = 2;
    public static int emptyMessageBackFlag;


    /**
     * Same pattern, but the keys spell the prefix "Whatscleaner" with a lower-case c.
     */
    public static String whatsCleanerEnterInterstitialId = "NovaScanner";
    public static int whatsCleanerBackAdNetwork;
    public static int whatsCleanerBackCounter = 2;
    public static int whatsCleanerFlag;
    public static int whatsCleanerEnterCounter = 2;
    public static int whatsCleanerBackFlag;

    /**
     * Same pattern with the "BroadcastMessages" prefix, the last group that follows it.
     */
    public static String broadcastMessagesEnterInterstitialId = "NovaScanner";
    public static int broadcastMessagesBackAdNetwork;
    public static int broadcastMessagesBackCounter = 2;
    public static int broadcastMessagesFlag;
    public static int broadcastMessagesEnterCounter = 2;
    public static int broadcastMessagesBackFlag;
    /**
     * Read from "QrGeneratorTypesEnterInterstitial" near the end of the interstitial parse.
     */
    public static String qrGeneratorTypesEnterInterstitialId = "NovaScanner";
    /**
     * Image URLs from "banner_img_url", "rectangle_img_url" and "rectangle_pro_img_url". These are
     * the last three reads of the pro dialog block, so any absent or mistyped key earlier in that
     * block leaves all three unchanged.
     */
    public static String bannerImageUrl = "NovaScanner";
    public static String rectangleImageUrl = "NovaScanner";
    public static String rectangleProImageUrl = "NovaScanner";


    /**
     * Read from "QrGeneratorTypesInterstitialCounter". That key lacks the Enter that the matching
     * id key has.
     */
    public static int qrGeneratorTypesEnterCounter = 2;
    /** Clicks on the QR generator type tiles, counted against qrGeneratorTypesEnterCounter. */
    public static int settingsFlagC2;
    /** Native layout and fade choices ("1" = on); no remote key sets them, so both layouts keep their inflated visibility. */
    public static String nativeNormalScreenSmall, nativeNormalScreenLarge, adShowAnimation;
    public static int settingAboutFlag;
    /**
     * Back network for the about screen, from
     * "SettingAboutInterstitialOnBackPressed_AppLovin_or_Admob". The about screen has no counter
     * key.
     */
    public static int settingAboutBackAdNetwork;

    /**
     * Back network for the language screen, read right after the about screen's.
     */
    public static int settingLanguageBackAdNetwork;

    /**
     * Vibrate screen back settings. The network key is read before the counter key, the reverse of
     * the feature groups.
     */
    public static int settingVibrateBackAdNetwork;
    public static int settingVibrateBackCounter = 2;
    public static int settingVibrateFlag;

    /**
     * Both are read with getInt, from "Setting_PetternLock_ProceedButton" and
     * "Setting_PetternLock_ProceedButtonBackPressed_Interstitial". Text such as "1" still parses
     * as 1. Non-numeric text throws and stops the interstitial parse before the splash and
     * permission values.
     */
    public static int petternLockProceedButton;
    public static int petternLockBackInterstitial;

    /**
     * Starts at 2. It is read third in the native and banner parse and written to shared
     * preferences with putInt under "WhatsWebPin_Banner_Admob_or_Applovin".
     */
    public static int whatsWebPinBannerAdmobOrApplovin = 2;

    /**
     * Parsed forms of the three raw strings. Each starts as an empty object and is replaced only
     * when its text parses, because the constructor must finish before the assignment happens. A
     * parse failure therefore leaves the previous object in place.
     */
    public static JSONObject adsControlJsonObject = new JSONObject();
    public static JSONObject interstitialJsonObject = new JSONObject();
    public static JSONObject nativeBannerJsonObject = new JSONObject();
    /**
     * Top and bottom values for two fragments. They are the last reads of the native and banner
     * parse, from upper-case keys ending in "_FRAGMENT_CB_TOP" and "_FRAGMENT_CB_BOTTOM".
     */
    public static int whatsScanCbTop,whatsScanCbBottom,talreNixCbTop,talreNixCbBottom;

    /**
     * Starts a remote fetch and returns at once; the fields change later, when the listener runs.
     * The context must stay usable until then, because the listener uses it to reach shared
     * preferences. A call made while an earlier one is pending adds its own listeners, so both can
     * parse the config and write the same fields in turn.
     */
    public static void fetchRemoteConfig(Context context) {
        try {
            // An exception thrown here, or while the fetch is being started, lands in the outer
            // catch and is dropped, leaving every field at its current value. Exceptions inside
            // the listeners happen later, on another call stack, and cannot reach that catch.
            remoteConfig = FirebaseRemoteConfig.getInstance();

            // Settings with a minimum fetch interval of zero
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            builder.setMinimumFetchIntervalInSeconds(0L);
            FirebaseRemoteConfigSettings settings = builder.build();
            // The task returned by setConfigSettingsAsync is not kept, so nothing below waits for
            // it, and a failure inside it reaches neither listener. It runs separately from the
            // task whose listeners are added next.
            remoteConfig.setConfigSettingsAsync(settings);

            // fetchAndActivate fetches and then activates in one task. The listener runs on the
            // main thread. It treats a successful task the same whether or not new values were
            // activated, so an unchanged config is parsed again and rewrites the same values.
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                // An unsuccessful task skips all parsing. The failure listener added below handles
                // that case.
                if (task.isSuccessful()) {
                    adsFetchSucceeded=true;
                    try {
                        adsControlJson = remoteConfig.getString("AdsId_and_other_Control");
                        Log.d("AllScreenAdsControl", "AllScreenAdsControl Array" + adsControlJson);

                        // If the text does not parse as a JSON object, control jumps to this
                        // block's catch before any id changes. The other three blocks still run.
                        adsControlJsonObject = new JSONObject(adsControlJson);

                        // The key "SplashInterstitial" has to be present. getString throws when it
                        // is absent, and then none of the ids below are updated.
                        String AllScreen = adsControlJsonObject.getString("SplashInterstitial");

                        Boolean showwwwww = showSwitchWebModes;
                        // The key is spelled "COLLABSIBLE_BANNER_ID", and the lookup matches only
                        // that exact spelling.
                        collapsibleBannerId = adsControlJsonObject.getString("COLLABSIBLE_BANNER_ID");
                        appOpenAdId = adsControlJsonObject.getString("appOpenAdId");
                        Log.d("MainAdsControl", "appOpenAdId ID " + appOpenAdId);
                        admobInterstitialId = adsControlJsonObject.getString("admobinterstitial_id");
                        Log.d("MainAdsControl", "AdmobInterstitial ID " + admobInterstitialId);
                        admobInterstitialNormalId = adsControlJsonObject.getString("admobinterstitialNormal_id");
                        Log.d("MainAdsControl", "admobinterstitialNormal_id ID " + admobInterstitialNormalId);
                        openInterstitialId = adsControlJsonObject.getString("OPEN_INTERSTITIAL_ID");
                        admobRewardedId = adsControlJsonObject.getString("admobrewarded_id");
                        Log.d("MainAdsControl", "admobrewarded_id ID " + admobRewardedId);
                        admobNativeId = adsControlJsonObject.getString("admobnative_id");
                        Log.d("MainAdsControl", "admobnative_id ID " + admobNativeId);
                        admobNativeNormalId = adsControlJsonObject.getString("admobnativeNormal_id");
                        Log.d("MainAdsControl", "admobnativeNormal_id ID " + admobNativeNormalId);
                        admobNative2NormalId = adsControlJsonObject.getString("admobnative2Normal_id");
                        Log.d("MainAdsControl", "admobnative2Normal_id ID " + admobNative2NormalId);
                        // From here to the commit the banner id is read and then persisted. An
                        // absent key anywhere above this point skips both steps.
                        admobBannerId = adsControlJsonObject.getString("admobbanner_id");
                        Log.d("MainAdsControl", "admobbanner_id ID " + admobBannerId);
                        // Store the banner id straight into the shared preferences
                        if (ViewFinder.prefs == null) {
                            ViewFinder.prefs = context.getSharedPreferences(context.getPackageName(), 0);
                        }
                        // commit writes to disk before it returns, and its boolean result is
                        // ignored. Because the listener runs on the main thread, this write runs
                        // there too.
                        SharedPreferences.Editor bannerEditor = ViewFinder.prefs.edit();
                        bannerEditor.putString("admobbanner_id", admobBannerId);
                        bannerEditor.commit();
                        // Read after the commit, so an absent "admobbanner_id_new" key still
                        // leaves the persisted banner id in place. The two fields that follow keep
                        // their old values.
                        admobBannerIdNew = adsControlJsonObject.getString("admobbanner_id_new");
                        Log.d("MainAdsControl", "admobbanner_id_new ID " + admobBannerIdNew);
                        admobAppOpenClassNew = adsControlJsonObject.getString("admobAppOpenClass_new");
                        Log.d("MainAdsControl", "admobAppOpenClass_new ID " + admobAppOpenClassNew);


                    } catch (Exception e) {
                        // Only prints the trace. Fields already assigned in this block keep their
                        // new values, and the rest keep their old ones.
                        e.printStackTrace();
                    }

                    try {
                        // The pro dialog block runs however the ads id block ended, so one
                        // malformed parameter does not affect the others.
                        proDialogJsonString = remoteConfig.getString("Pro_dialog_control");
                        Log.d("Pro_dialog_control", "Pro_dialog_control Array" + proDialogJsonString);
                        JSONObject proDialogJsonObject = new JSONObject(proDialogJsonString);
                        proDialogJson = proDialogJsonObject;

                        // First key of the block. If it is absent or not boolean-like, nothing
                        // else in this block changes beyond the raw text and the parsed object set
                        // above.
                        keepWhatsWebPinBannerVisible = proDialogJsonObject.getBoolean("KeepWhatsWebPinBannerVisible");

                        // Each value this block writes through ViewFinder is preceded by its
                        // own init call with the same context. This block never touches
                        // ViewFinder.prefs directly, so keep that pairing when
                        // persisting another value here.
                        ViewFinder.init(context);
                        ViewFinder.setBoolean("KeepWhatsWebPinBannerVisible", keepWhatsWebPinBannerVisible);

                        // An absent key here stops the block after the pin banner flag has been
                        // persisted, so the prices and everything after them keep their old
                        // values.
                        showSwitchWebModes = proDialogJson.getBoolean("Show_Switch_Web_Modes");
                        showHandIcon=proDialogJson.getBoolean("Show_Hand_Icon");
                        lifetimePrice = proDialogJson.getString("Lifetime_P");
                        weeklyPrice = proDialogJson.getString("Weekly_P");
                        monthlyPrice = proDialogJson.getString("Monthly_P");
                        threeMonthsPrice = proDialogJson.getString("ThreeMonths_P");
                        sixMonthsPrice = proDialogJson.getString("SixMonths_P");
                        yearlyPrice = proDialogJson.getString("Yearly_P");
                        // The everytime flag is read before the plain flag, so if the everytime
                        // key is absent, displayPlanDialog is not updated either.
                        displayPlanDialogEveryTime = proDialogJson.getBoolean("Display_Plan_Dialog_Everytime");
                        displayPlanDialog = proDialogJson.getBoolean("Display_Plan_Dialog");
                        // getInt truncates fractional numbers and parses numeric text, so 4.8 and
                        // "4" both give 4. Non-numeric text throws.
                        purchaseDialogGap = proDialogJson.getInt("PurchaseDialogGap");
                        showNoAdView = proDialogJson.getBoolean("ShowNoAdView");
                        showPurchaseDialog = proDialogJson.getBoolean("ShowPurchaseDialog");
                        interstitialAdLimit = proDialogJson.getInt("InterstitialAdLimit");
                        // The class name is read and then persisted through ViewFinder.setString,
                        // which here receives the value without a key.
                        whatsAppClass = proDialogJson.getString("WhatsApp_Class").toString();

                        ViewFinder.init(context);
                        ViewFinder.setString(whatsAppClass);

                        // Every field from here to the end of the block is read after the class
                        // name. An absent "WhatsApp_Class" key therefore leaves all of them
                        // unchanged.
                        targetInapp = proDialogJson.getInt("target_inapp");
                        Log.d("Pro_dialog_control", "target_inapp ID " + String.valueOf(targetInapp));
                        targetInappWhatsWeb = proDialogJson.getInt("target_inapp_whatsweb");
                        Log.d("Pro_dialog_control", "target_inapp_whatsweb ID " + String.valueOf(targetInappWhatsWeb));

                        targetInappScanFragmentTopBanner = proDialogJson.getInt("target_inapp_scan_fragment_top_banner");
                        Log.d("Pro_dialog_control", "target_inapp_scan_fragment_top_banner ID " + String.valueOf(targetInappScanFragmentTopBanner));

                        recyclerViewContentCount = proDialogJson.getInt("recyclerViewViewContentCount");
                        Log.d("Pro_dialog_control", "recyclerViewViewContentCount ID " + String.valueOf(recyclerViewContentCount));
                        continueButtonText = proDialogJson.getString("continue_btn_text");
                        Log.d("Pro_dialog_control", "continue_btn_text ID " + String.valueOf(continueButtonText));
                        continueButtonTextWhatsWeb = proDialogJson.getString("continue_btn_text_whatsweb");
                        Log.d("Pro_dialog_control", "continue_btn_text_whatsweb ID " + String.valueOf(continueButtonTextWhatsWeb));
                        blockWhatscanButtonText = proDialogJson.getString("block_whatscan_text_button");
                        Log.d("Pro_dialog_control", "block_whatscan_text_button ID " + String.valueOf(blockWhatscanButtonText));
                        proTextViewText = proDialogJson.getString("pro_textview_text");
                        Log.d("Pro_dialog_control", "pro_textview_text ID " + String.valueOf(proTextViewText));
                        proTextViewTextWhatsWeb = proDialogJson.getString("pro_textview_text_whatsweb");
                        Log.d("Pro_dialog_control", "pro_textview_text_whatsweb ID " + String.valueOf(proTextViewTextWhatsWeb));
                        blockWhatscanTextHint = proDialogJson.getString("block_whatscan_text_hint");
                        Log.d("Pro_dialog_control", "block_whatscan_text_hint ID " + String.valueOf(blockWhatscanTextHint));
                        recentStatusProDialogCounter = proDialogJson.getInt("RecentStatusProDialogCounter");
                        Log.d("Pro_dialog_control", "RecentStatusProDialogCounter ID " + String.valueOf(recentStatusProDialogCounter));
                        recentStatusProDialogOnOff = proDialogJson.getInt("RecentStatusProDialog_ON_OFF");
                        Log.d("Pro_dialog_control", "RecentStatusProDialog_ON_OFF ID " + String.valueOf(recentStatusProDialogOnOff));
                        savedStatusProDialogCounter = proDialogJson.getInt("SavedStatusProDialogCounter");
                        Log.d("Pro_dialog_control", "SavedStatusProDialogCounter ID " + String.valueOf(savedStatusProDialogCounter));
                        savedStatusProDialogOnOff = proDialogJson.getInt("SavedStatusProDialog_ON_OFF");
                        Log.d("Pro_dialog_control", "SavedStatusProDialog_ON_OFF ID " + String.valueOf(savedStatusProDialogOnOff));
                        // Read and then persisted under the same key. The persisted copy updates
                        // only if every key above it in this block was readable.
                        proDialogWhatsWebActivityOnOff = proDialogJson.getInt("proDialogWhatsWebActivity_ON_OFF");
                        Log.d("Pro_dialog_control", "proDialogWhatsWebActivity_ON_OFF ID " + String.valueOf(proDialogWhatsWebActivityOnOff));
                        ViewFinder.init(context);
                        ViewFinder.setInt("proDialogWhatsWebActivity_ON_OFF",proDialogWhatsWebActivityOnOff);
                        // Persisted before its log line. SelectProMemberDialog_WhatsWeb2 follows
                        // with the same read, init and set sequence.
                        selectProMemberDialog = proDialogJson.getInt("SelectProMemberDialog");
                        ViewFinder.init(context);
                        ViewFinder.setInt("SelectProMemberDialog",selectProMemberDialog);
                        Log.d("Pro_dialog_control", "SelectProMemberDialog ID " + String.valueOf(selectProMemberDialog));
                        selectProMemberDialogWhatsWeb2 = proDialogJson.getInt("SelectProMemberDialog_WhatsWeb2");
                        Log.d("Pro_dialog_control", "SelectProMemberDialog_WhatsWeb2 ID " + String.valueOf(selectProMemberDialogWhatsWeb2));

                        ViewFinder.init(context);
                        ViewFinder.setInt("SelectProMemberDialog_WhatsWeb2",selectProMemberDialogWhatsWeb2);

                        // Not persisted, unlike the two selector values just above it.
                        selectProMemberDialogWhatsScanBlockCounter = proDialogJson.getInt("SelectProMemberDialogWhatsScanBlockCounter");
                        Log.d("Pro_dialog_control", "SelectProMemberDialogWhatsScanBlockCounter ID " + String.valueOf(selectProMemberDialogWhatsScanBlockCounter));
                        cleanerActivityProDialogOnOff = proDialogJson.getInt("CleanerActivityProDialog_ON_OFF");
                        Log.d("Pro_dialog_control", "CleanerActivityProDialog_ON_OFF ID " + String.valueOf(cleanerActivityProDialogOnOff));
                        cleanerActivityProDialogCounter = proDialogJson.getInt("CleanerActivityProDialogCounter");
                        Log.d("Pro_dialog_control", "CleanerActivityProDialogCounter ID " + String.valueOf(cleanerActivityProDialogCounter));
                        languageActivityProDialogOnOff = proDialogJson.getInt("LanguageActivityProDialog_ON_OFF");
                        Log.d("Pro_dialog_control", "LanguageActivityProDialog_ON_OFF ID " + String.valueOf(languageActivityProDialogOnOff));
                        languageActivityProDialogCounter = proDialogJson.getInt("LanguageActivityProDialogCounter");
                        Log.d("Pro_dialog_control", "LanguageActivityProDialogCounter ID " + String.valueOf(languageActivityProDialogCounter));
                        duplicateActivityProDialogOnOff = proDialogJson.getInt("DuplicateActivityProDialog_ON_OFF");
                        Log.d("Pro_dialog_control", "DuplicateActivityProDialog_ON_OFF ID " + String.valueOf(duplicateActivityProDialogOnOff));
                        duplicateActivityProDialogCounter = proDialogJson.getInt("DuplicateActivityProDialogCounter");
                        Log.d("Pro_dialog_control", "DuplicateActivityProDialogCounter ID " + String.valueOf(duplicateActivityProDialogCounter));
                        // The six discount texts are read one after another with getString. A
                        // number in the config is accepted and turned into text, so 50 arrives as
                        // "50".
                        oneWeekDiscountText = proDialogJson.getString("oneweekdiscountText");
                        Log.d("jsonObjectProDialog", "oneweekdiscountText ID " + String.valueOf(oneWeekDiscountText));
                        oneMonthDiscountText = proDialogJson.getString("onemonthdiscountText");
                        Log.d("jsonObjectProDialog", "onemonthdiscountText ID " + String.valueOf(oneMonthDiscountText));
                        threeMonthDiscountText = proDialogJson.getString("threemonthdiscountText");
                        Log.d("jsonObjectProDialog", "threemonthdiscountText ID " + String.valueOf(threeMonthDiscountText));
                        sixMonthDiscountText = proDialogJson.getString("sixmonthdiscountText");
                        Log.d("jsonObjectProDialog", "sixmonthdiscountText ID " + String.valueOf(sixMonthDiscountText));
                        oneYearDiscountText = proDialogJson.getString("oneyeardiscountText");
                        Log.d("jsonObjectProDialog", "oneyeardiscountText ID " + String.valueOf(oneYearDiscountText));
                        lifetimeDiscountText = proDialogJson.getString("lifetimediscountText");
                        Log.d("jsonObjectProDialog", "lifetimediscountText ID " + String.valueOf(lifetimeDiscountText));
                        inAppPurchaseButtonText = proDialogJson.getString("InAppPurchaseButtonText");
                        Log.d("jsonObjectProDialog", "InAppPurchaseButtonText ID " + String.valueOf(inAppPurchaseButtonText));
                        headingFirstText = proDialogJson.getString("headingFirstTextDialog");
                        Log.d("jsonObjectProDialog", "headingFirstTextDialog ID " + String.valueOf(headingFirstText));
                        headingSecondText = proDialogJson.getString("headingSecondTextDialog");
                        Log.d("jsonObjectProDialog", "headingSecondTextDialog ID " + String.valueOf(headingSecondText));
                        // Ad type switches read with getBoolean. Each needs a boolean-like value,
                        // or the block stops before the persisted survey flag.
                        isNormalNativeOn = proDialogJson.getBoolean("isNormalNativeON_OFF");
                        Log.d("jsonObjectProDialog", "isNormalNativeON_OFF ID " + String.valueOf(isNormalNativeOn));
                        isNormalNative2On = proDialogJson.getBoolean("isNormalNative_2_ON_OFF");
                        Log.d("jsonObjectProDialog", "isNormalNative_2_ON_OFF ID " + String.valueOf(isNormalNative2On));
                        isNormalBannerOn = proDialogJson.getBoolean("isNormalBannerON_OFF");
                        Log.d("jsonObjectProDialog", "isNormalBannerON_OFF ID " + String.valueOf(isNormalBannerOn));
                        isNormalInterstitialOn = proDialogJson.getBoolean("isNormalInterstitialON_OFF");
                        Log.d("jsonObjectProDialog", "isNormalInterstitialON_OFF ID " + String.valueOf(isNormalInterstitialOn));
                        isShowingNativeApplovinOn = proDialogJson.getBoolean("isShowingNativeApplovinON_OFF");
                        Log.d("jsonObjectProDialog", "isShowingNativeApplovinON_OFF ID " + String.valueOf(isShowingNativeApplovinOn));
                        // The survey flag is read after the four normal-ad switches and the native
                        // switch, then persisted under its own key.
                        isShowingSurveyWhatsWeb = proDialogJson.getBoolean("isShowingSurveyWhatsWeb");
                        Log.d("jsonObjectProDialog", "isShowingSurveyWhatsWeb ID " + String.valueOf(isShowingSurveyWhatsWeb));

                        ViewFinder.init(context);
                        ViewFinder.setBoolean("isShowingSurveyWhatsWeb",isShowingSurveyWhatsWeb);

                        isShowingBannerApplovinOn = proDialogJson.getBoolean("isShowingBannerApplovinON_OFF");
                        Log.d("jsonObjectProDialog", "isShowingBannerApplovinON_OFF ID " + String.valueOf(isShowingBannerApplovinOn));
                        // Preload switches for native, banner and interstitial, read in that
                        // order.
                        preLoadAdmobNativeOn = proDialogJson.getBoolean("preLoadAdmobNativeOnOff");
                        Log.d("jsonObjectProDialog", "preLoadAdmobNativeOnOff ID " + String.valueOf(preLoadAdmobNativeOn));
                        preLoadAdmobBannerOn = proDialogJson.getBoolean("preLoadAdmobBannerOnOff");
                        Log.d("jsonObjectProDialog", "preLoadAdmobBannerOnOff ID " + String.valueOf(preLoadAdmobBannerOn));
                        preLoadAdmobInterstitialOn = proDialogJson.getBoolean("preLoadAdmobInterstitialOnOff");
                        Log.d("jsonObjectProDialog", "preLoadAdmobInterstitialOnOff ID " + String.valueOf(preLoadAdmobInterstitialOn));
                        isShowingInterstitialApplovinOn = proDialogJson.getBoolean("isShowingInterstitialApplovinON_OFF");
                        Log.d("jsonObjectProDialog", "isShowingInterstitialApplovinON_OFF ID " + String.valueOf(isShowingInterstitialApplovinOn));
                        isShowingInterstitialVungleOn = proDialogJson.getBoolean("isShowingInterstitialVungleON_OFF");
                        Log.d("jsonObjectProDialog", "isShowingInterstitialVungleON_OFF ID " + String.valueOf(isShowingInterstitialVungleOn));
                        toastForAds = proDialogJson.getBoolean("toastForAds");
                        Log.d("jsonObjectProDialog", "toastForAds ID " + String.valueOf(toastForAds));
                        allFileAccessPermission = proDialogJson.getBoolean("allFileAccessPermission");
                        Log.d("jsonObjectProDialog", "AllFileAccessPermission ID " + String.valueOf(allFileAccessPermission));
                        monthlyOfferScanTab = proDialogJson.getBoolean("monthly_offer_scan_tab");
                        Log.d("jsonObjectProDialog", "monthly_offer_scan_tab ID " + String.valueOf(monthlyOfferScanTab));
                        isInAppCrossOn = proDialogJson.getBoolean("isInAppCrossOnOff");
                        Log.d("jsonObjectProDialog", "isInAppCrossOnOff ID " + String.valueOf(isInAppCrossOn));
                        isCrossFirstTimeVisibleOn = proDialogJson.getBoolean("isCrossFirstTimeVisibleOnOFF");
                        Log.d("jsonObjectProDialog", "isCrossFirstTimeVisibleOnOFF ID " + String.valueOf(isCrossFirstTimeVisibleOn));
                        // Countdown and limit values, read as ints with getInt's truncation.
                        // WhatsScanBlockCounter sits between the in-app countdown and the
                        // interstitial countdown.
                        inAppCountDownMilliSec = proDialogJson.getInt("InAppCountDownMilliSec");
                        Log.d("jsonObjectProDialog", "InAppCountDownMilliSec ID " + String.valueOf(inAppCountDownMilliSec));
                        whatsScanBlockCounter = proDialogJson.getInt("WhatsScanBlockCounter");
                        Log.d("jsonObjectProDialog", "WhatsScanBlockCounter ID " + String.valueOf(whatsScanBlockCounter));
                        interstitialCountDownMilliSec = proDialogJson.getInt("InterstitialCountDownMilliSec");
                        Log.d("jsonObjectProDialog", "InterstitialCountDownMilliSec ID " + String.valueOf(interstitialCountDownMilliSec));
                        rewardedCountDownMilliSec = proDialogJson.getInt("RewardedCountDownMilliSec");
                        Log.d("jsonObjectProDialog", "RewardedCountDownMilliSec ID " + String.valueOf(rewardedCountDownMilliSec));
                        rewardedPerDayLimit = proDialogJson.getInt("RewardedPerDayLimit");
                        Log.d("jsonObjectProDialog", "RewardedPerDayLimit ID " + String.valueOf(rewardedPerDayLimit));
                        // Read and then persisted. The values after it, from the in-app dialog
                        // countdown to the image URLs, update only if this key and every key
                        // before it were readable.
                        proDialogWhatsWebCountDownMilliSec = proDialogJson.getInt("proDialogWhatsWebCountDownMilliSec");
                        Log.d("jsonObjectProDialog", "proDialogWhatsWebCountDownMilliSec ID " + String.valueOf(proDialogWhatsWebCountDownMilliSec));
                        ViewFinder.init(context);
                        ViewFinder.setInt("proDialogWhatsWebCountDownMilliSec",proDialogWhatsWebCountDownMilliSec);
                        inAppDialogCountDownMilliSec = proDialogJson.getInt("InAppDialogCountDownMilliSec");
                        Log.d("jsonObjectProDialog", "InAppDialogCountDownMilliSec ID " + String.valueOf(inAppDialogCountDownMilliSec));
                        chooseBundleScanTab = proDialogJson.getBoolean("choose_bundle_scan_tab");
                        Log.d("jsonObjectProDialog", "choose_bundle_scan_tab ID " + String.valueOf(chooseBundleScanTab));
                        // Read from "unknown_install"; an absent key here leaves the native style
                        // switch, the rewarded switch and the three image URLs unchanged.
                        unknownInstall = proDialogJson.getBoolean("unknown_install");
                        Log.d("jsonObjectProDialog", "unknown_install ID " + String.valueOf(unknownInstall));
                        admobNativeStyleOnOff = proDialogJson.getBoolean("AdmobNativeStyleOnOFF");
                        Log.d("jsonObjectProDialog", "AdmobNativeStyleOnOFF ID " + String.valueOf(admobNativeStyleOnOff));
                        admobRewardedOnOff = proDialogJson.getBoolean("AdmobRewardedOnOFF");
                        Log.d("jsonObjectProDialog", "AdmobRewardedOnOFF ID " + String.valueOf(admobRewardedOnOff));
                        bannerImageUrl = proDialogJson.getString("banner_img_url");
                        Log.d("jsonObjectProDialog", "banner_img_url ID " + String.valueOf(bannerImageUrl));
                        rectangleImageUrl = proDialogJson.getString("rectangle_img_url");
                        Log.d("jsonObjectProDialog", "rectangle_img_url ID " + String.valueOf(rectangleImageUrl));
                        rectangleProImageUrl = proDialogJson.getString("rectangle_pro_img_url");
                        Log.d("jsonObjectProDialog", "rectangle_pro_img_url ID " + String.valueOf(rectangleProImageUrl));



                    } catch (Exception e) {
                        // Trace only. The interstitial block below runs next regardless.
                        e.printStackTrace();
                    }

                    try {
                        // Interstitial parameter: the raw text is stored, parsed, and then read in
                        // feature order, with bottom navigation first and the splash and
                        // cancel-button choices last.
                        interstitialControlJson = remoteConfig.getString("All_Interstitial_ads_control");
                        Log.d("AllInterstitialArray", "AllInterstitialArray Array" + interstitialControlJson);


                        interstitialJsonObject = new JSONObject(interstitialControlJson);




                        // Bottom navigation ids come first. The enable flags after them use
                        // getBoolean, so a flag sent as text other than true or false stops the
                        // block before the counter and every feature group below.
                        bottomNavScanInterstitialId = interstitialJsonObject.getString("Fragment_BottomNavigation_Interstitial_Scan");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_Scan ID " + bottomNavScanInterstitialId);
                        bottomNavTalreNixInterstitialId = interstitialJsonObject.getString("Fragment_BottomNavigation_Interstitial_TalreNix");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_TalreNix ID " + bottomNavTalreNixInterstitialId);
                        bottomNavMoreInterstitialId = interstitialJsonObject.getString("Fragment_BottomNavigation_Interstitial_More");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_More ID " + bottomNavMoreInterstitialId);
                        bottomNavSettingInterstitialId = interstitialJsonObject.getString("Fragment_BottomNavigation_Interstitial_Setting");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_Setting ID " + bottomNavSettingInterstitialId);
                        bottomNavScanInterstitialEnabled = interstitialJsonObject.getBoolean("Fragment_BottomNavigation_Interstitial_Scan_ON_OFF");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_Scan_ON_OFF ID " + bottomNavScanInterstitialEnabled);
                        bottomNavTalreNixInterstitialEnabled = interstitialJsonObject.getBoolean("Fragment_BottomNavigation_Interstitial_TalreNix_ON_OFF");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_TalreNix_ON_OFF ID " + bottomNavTalreNixInterstitialEnabled);
                        bottomNavMoreInterstitialEnabled = interstitialJsonObject.getBoolean("Fragment_BottomNavigation_Interstitial_More_ON_OFF");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_More_ON_OFF ID " + bottomNavMoreInterstitialEnabled);
                        bottomNavSettingInterstitialEnabled = interstitialJsonObject.getBoolean("Fragment_BottomNavigation_Interstitial_Setting_ON_OFF");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_Setting_ON_OFF ID " + bottomNavSettingInterstitialEnabled);
                        bottomNavInterstitialCounter = interstitialJsonObject.getInt("Fragment_BottomNavigation_Interstitial_Counter");
                        Log.d("AllInterstitialArray", "Fragment_BottomNavigation_Interstitial_Counter ID " + bottomNavInterstitialCounter);



                        // Each counter is an int. A counter sent as "3" still reads as 3, and 2.5
                        // reads as 2.
                        qrScannerInterstitialId = interstitialJsonObject.getString("QRScannerInterstitial");
                        Log.d("AllInterstitialArray", "QRScannerInterstitial ID " + qrScannerInterstitialId);
                        qrScannerInterstitialCounter = interstitialJsonObject.getInt("QRScannerInterstitialCounter");
                        Log.d("AllInterstitialArray", "QRScannerInterstitialCounter ID " + qrScannerInterstitialCounter);
                        qrScannerInterstitialBackCounter = interstitialJsonObject.getInt("QRScannerInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "QRScannerInterstitialCounterOnBackPressed ID " + qrScannerInterstitialBackCounter);
                        // The back network choice is read as an int, as are all the
                        // "_AppLovin_or_Admob" keys in this block.
                        qrScannerInterstitialBackAdNetwork = interstitialJsonObject.getInt("QRScannerInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "QRScannerInterstitialCounterOnBackPressed ID " + qrScannerInterstitialBackAdNetwork);
                        qrScannerHistoryInterstitialId = interstitialJsonObject.getString("QRScannerHistoryInterstitial");
                        Log.d("AllInterstitialArray", "QRScannerHistoryInterstitial ID " + qrScannerHistoryInterstitialId);
                        qrScannerHistoryInterstitialCounter = interstitialJsonObject.getInt("QRScannerHistoryInterstitialCounter");
                        Log.d("AllInterstitialArray", "QRScannerHistoryInterstitialCounter ID " + qrScannerHistoryInterstitialCounter);
                        qrScannerHistoryBackCounter = interstitialJsonObject.getInt("QRScannerHistoryInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "QRScannerHistoryInterstitialCounterOnBackPressed ID " + qrScannerHistoryBackCounter);
                        qrScannerHistoryBackAdNetwork = interstitialJsonObject.getInt("QRScannerHistoryInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "QRScannerHistoryInterstitialOnBackPressed_AppLovin_or_Admob ID " + qrScannerHistoryBackAdNetwork);
                        qrHistoryInterstitialId = interstitialJsonObject.getString("QRHistoryInterstitial");
                        Log.d("AllInterstitialArray", "QRHistoryInterstitial ID " + qrHistoryInterstitialId);
                        qrHistoryInterstitialCounter = interstitialJsonObject.getInt("QRHistoryInterstitialCounter");
                        Log.d("AllInterstitialArray", "QRHistoryInterstitialCounter ID " + qrHistoryInterstitialCounter);
                        qrHistoryBackCounter = interstitialJsonObject.getInt("QRHistoryInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "QRHistoryInterstitialCounterOnBackPressed ID " + qrHistoryBackCounter);
                        qrHistoryBackAdNetwork = interstitialJsonObject.getInt("QRHistoryInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "QRHistoryInterstitialOnBackPressed_AppLovin_or_Admob ID " + qrHistoryBackAdNetwork);
                        // The result screen contributes only two keys. They sit between the
                        // history groups and the generator group.
                        qrScannerResultBackCounter = interstitialJsonObject.getInt("QRScannerResult_InterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "QRScannerResult_InterstitialCounterOnBackPressed ID " + qrScannerResultBackCounter);
                        qrScannerResultBackAdNetwork = interstitialJsonObject.getInt("QRScannerResult_OnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "QRScannerResult_OnBackPressed_AppLovin_or_Admob ID " + qrScannerResultBackAdNetwork);
                        qrGeneratorInterstitialId = interstitialJsonObject.getString("QRGeneratorInterstitial");
                        Log.d("AllInterstitialArray", "QRGeneratorInterstitial ID " + qrGeneratorInterstitialId);
                        qrGeneratorInterstitialCounter = interstitialJsonObject.getInt("QRGeneratorInterstitialCounter");
                        Log.d("AllInterstitialArray", "QRGeneratorInterstitialCounter ID " + qrGeneratorInterstitialCounter);
                        qrGeneratorBackCounter = interstitialJsonObject.getInt("QRGeneratorInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "QRGeneratorInterstitialCounterOnBackPressed ID " + qrGeneratorBackCounter);
                        qrGeneratorBackAdNetwork = interstitialJsonObject.getInt("QRGeneratorInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "QRGeneratorInterstitialOnBackPressed_AppLovin_or_Admob ID " + qrGeneratorBackAdNetwork);

                        // Feature groups start here. Each reads its id, enter counter, back
                        // counter and back network in that order. An absent enter counter
                        // therefore also skips that group's back values and every later group.
                        telegramEnterInterstitialId = interstitialJsonObject.getString("TelegramEnterInterstitial");
                        Log.d("AllInterstitialArray", "TelegramEnterInterstitial ID " + telegramEnterInterstitialId);
                        telegramEnterCounter = interstitialJsonObject.getInt("TelegramEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "TelegramEnterInterstitialCounter ID " + telegramEnterCounter);
                        telegramBackCounter = interstitialJsonObject.getInt("TelegramInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "TelegramInterstitialCounterOnBackPressed ID " + telegramBackCounter);
                        telegramBackAdNetwork = interstitialJsonObject.getInt("TelegramInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "TelegramInterstitialOnBackPressed_AppLovin_or_Admob ID " + telegramBackAdNetwork);

                        // If a WeChat key is absent, the telegram values have already updated,
                        // while android web and every group after it keep their old values.
                        weChatEnterInterstitialId = interstitialJsonObject.getString("WeChatEnterInterstitial");
                        Log.d("AllInterstitialArray", "WeChatEnterInterstitial ID " + weChatEnterInterstitialId);
                        weChatEnterCounter = interstitialJsonObject.getInt("WeChatEnterInterstitialCounter");
                        Log.d("WeChatEnterInterstitialCounter", "WeChatEnterInterstitialCounter ID " + weChatEnterCounter);
                        weChatBackCounter = interstitialJsonObject.getInt("WeChatInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "WeChatInterstitialCounterOnBackPressed ID " + weChatBackCounter);
                        weChatBackAdNetwork = interstitialJsonObject.getInt("WeChatInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "WeChatInterstitialOnBackPressed_AppLovin_or_Admob ID " + weChatBackAdNetwork);

                        androidWebEnterInterstitialId = interstitialJsonObject.getString("AndroidWebEnterInterstitial");
                        Log.d("AllInterstitialArray", "AndroidWebEnterInterstitial ID " + androidWebEnterInterstitialId);
                        androidWebEnterCounter = interstitialJsonObject.getInt("AndroidWebEnterInterstitialCounter");
                        Log.d("WeChatEnterInterstitialCounter", "AndroidWebEnterInterstitialCounter ID " + androidWebEnterCounter);
                        androidWebBackCounter = interstitialJsonObject.getInt("AndroidWebInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "AndroidWebInterstitialCounterOnBackPressed ID " + androidWebBackCounter);
                        androidWebBackAdNetwork = interstitialJsonObject.getInt("AndroidWebInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "AndroidWebInterstitialOnBackPressed_AppLovin_or_Admob ID " + androidWebBackAdNetwork);

                        // A non-numeric speech counter stops the parse here, leaving text repeater
                        // onward unchanged.
                        speechToTextEnterInterstitialId = interstitialJsonObject.getString("SpeechToTextEnterInterstitial");
                        Log.d("AllInterstitialArray", "SpeechToTextEnterInterstitial ID " + speechToTextEnterInterstitialId);
                        speechToTextEnterCounter = interstitialJsonObject.getInt("SpeechToTextEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "SpeechToTextEnterInterstitialCounter ID " + speechToTextEnterCounter);
                        speechToTextBackCounter = interstitialJsonObject.getInt("SpeechToTextInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "SpeechToTextInterstitialCounterOnBackPressed ID " + speechToTextBackCounter);
                        speechToTextBackAdNetwork = interstitialJsonObject.getInt("SpeechToTextInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "SpeechToTextInterstitialOnBackPressed_AppLovin_or_Admob ID " + speechToTextBackAdNetwork);


                        textRepeaterEnterInterstitialId = interstitialJsonObject.getString("TextRepeaterEnterInterstitial");
                        Log.d("AllInterstitialArray", "TextRepeaterEnterInterstitial ID " + textRepeaterEnterInterstitialId);
                        textRepeaterEnterCounter = interstitialJsonObject.getInt("TextRepeaterEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "TextRepeaterEnterInterstitialCounter ID " + textRepeaterEnterCounter);
                        textRepeaterBackCounter = interstitialJsonObject.getInt("TextRepeaterInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "TextRepeaterInterstitialCounterOnBackPressed ID " + textRepeaterBackCounter);
                        textRepeaterBackAdNetwork = interstitialJsonObject.getInt("TextRepeaterInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "TextRepeaterInterstitialOnBackPressed_AppLovin_or_Admob ID " + textRepeaterBackAdNetwork);


                        // The duplicate files back network is read last in its group. If it is
                        // absent, the group's id and both counters update but the network stays at
                        // its previous value, 1 before any fetch.
                        duplicateFilesEnterInterstitialId = interstitialJsonObject.getString("DuplicateFilesEnterInterstitial");
                        Log.d("AllInterstitialArray", "DuplicateFilesEnterInterstitial ID " + duplicateFilesEnterInterstitialId);
                        duplicateFilesEnterCounter = interstitialJsonObject.getInt("DuplicateFilesEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "DuplicateFilesEnterInterstitialCounter ID " + duplicateFilesEnterCounter);
                        duplicateFilesBackCounter = interstitialJsonObject.getInt("DuplicateFilesInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "DuplicateFilesInterstitialCounterOnBackPressed ID " + duplicateFilesBackCounter);
                        duplicateFilesBackAdNetwork = interstitialJsonObject.getInt("DuplicateFilesInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "DuplicateFilesInterstitialOnBackPressed_AppLovin_or_Admob ID " + duplicateFilesBackAdNetwork);


                        stylishTextEnterInterstitialId = interstitialJsonObject.getString("StylishTextEnterInterstitial");
                        Log.d("AllInterstitialArray", "StylishTextEnterInterstitial ID " + stylishTextEnterInterstitialId);
                        stylishTextEnterCounter = interstitialJsonObject.getInt("StylishTextEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "StylishTextEnterInterstitialCounter ID " + stylishTextEnterCounter);
                        stylishTextFontBackCounter = interstitialJsonObject.getInt("StylishTextFontInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "StylishTextFontInterstitialCounterOnBackPressed ID " + stylishTextFontBackCounter);
                        stylishTextFontBackAdNetwork = interstitialJsonObject.getInt("StylishTextFontInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "StylishTextFontInterstitialOnBackPressed_AppLovin_or_Admob ID " + stylishTextFontBackAdNetwork);


                        // The WhatScan group is read after stylish text and before direct chat.
                        whatScanEnterInterstitialId = interstitialJsonObject.getString("WhatScanEnterInterstitial");
                        Log.d("AllInterstitialArray", "WhatScanEnterInterstitial ID " + whatScanEnterInterstitialId);
                        whatScanEnterCounter = interstitialJsonObject.getInt("WhatScanEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "WhatScanEnterInterstitialCounter ID " + whatScanEnterCounter);
                        whatScanBackCounter = interstitialJsonObject.getInt("WhatScanInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "WhatScanInterstitialCounterOnBackPressed ID " + whatScanBackCounter);
                        whatScanBackAdNetwork = interstitialJsonObject.getInt("WhatScanInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "WhatScanInterstitialOnBackPressed_AppLovin_or_Admob ID " + whatScanBackAdNetwork);


                        directChatEnterInterstitialId = interstitialJsonObject.getString("DirectChatEnterInterstitial");
                        Log.d("AllInterstitialArray", "DirectChatEnterInterstitial ID " + directChatEnterInterstitialId);
                        directChatEnterCounter = interstitialJsonObject.getInt("DirectChatEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "DirectChatEnterInterstitialCounter ID " + directChatEnterCounter);
                        directChatBackCounter = interstitialJsonObject.getInt("DirectChatInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "DirectChatInterstitialCounterOnBackPressed ID " + directChatBackCounter);
                        directChatBackAdNetwork = interstitialJsonObject.getInt("DirectChatInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "DirectChatInterstitialOnBackPressed_AppLovin_or_Admob ID " + directChatBackAdNetwork);


                        // The status saver group sits between direct chat and recent status in the
                        // read order.
                        statusSaverEnterInterstitialId = interstitialJsonObject.getString("StatusSaverEnterInterstitial");
                        Log.d("AllInterstitialArray", "StatusSaverEnterInterstitial ID " + statusSaverEnterInterstitialId);
                        statusSaverEnterCounter = interstitialJsonObject.getInt("StatusSaverEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "StatusSaverEnterInterstitialCounter ID " + statusSaverEnterCounter);
                        statusSaverBackCounter = interstitialJsonObject.getInt("StatusSaverInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "StatusSaverInterstitialCounterOnBackPressed ID " + statusSaverBackCounter);
                        statusSaverBackAdNetwork = interstitialJsonObject.getInt("StatusSaverInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "StatusSaverInterstitialOnBackPressed_AppLovin_or_Admob ID " + statusSaverBackAdNetwork);


                        recentStatusEnterInterstitialId = interstitialJsonObject.getString("RecentStatusEnterInterstitial");
                        Log.d("AllInterstitialArray", "RecentStatusEnterInterstitial ID " + recentStatusEnterInterstitialId);
                        recentStatusEnterCounter = interstitialJsonObject.getInt("RecentStatusEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "RecentStatusEnterInterstitialCounter ID " + recentStatusEnterCounter);
                        recentStatusBackCounter = interstitialJsonObject.getInt("RecentStatusInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "RecentStatusInterstitialCounterOnBackPressed ID " + recentStatusBackCounter);
                        recentStatusBackAdNetwork = interstitialJsonObject.getInt("RecentStatusInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "RecentStatusInterstitialOnBackPressed_AppLovin_or_Admob ID " + recentStatusBackAdNetwork);


                        saveStatusEnterInterstitialId = interstitialJsonObject.getString("SaveStatusEnterInterstitial");
                        Log.d("AllInterstitialArray", "SaveStatusEnterInterstitial ID " + saveStatusEnterInterstitialId);
                        saveStatusEnterCounter = interstitialJsonObject.getInt("SaveStatusEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "SaveStatusEnterInterstitialCounter ID " + saveStatusEnterCounter);
                        saveStatusBackCounter = interstitialJsonObject.getInt("SaveStatusInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "SaveStatusInterstitialCounterOnBackPressed ID " + saveStatusBackCounter);
                        saveStatusBackAdNetwork = interstitialJsonObject.getInt("SaveStatusInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "SaveStatusInterstitialOnBackPressed_AppLovin_or_Admob ID " + saveStatusBackAdNetwork);

                        imagePreviewBackCounter = interstitialJsonObject.getInt("ImagePreviewInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "ImagePreviewInterstitialCounterOnBackPressed ID " + imagePreviewBackCounter);
                        imagePreviewBackAdNetwork = interstitialJsonObject.getInt("ImagePreviewInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "ImagePreviewInterstitialOnBackPressed_AppLovin_or_Admob ID " + imagePreviewBackAdNetwork);

                        // The gallery group is read after the image preview pair. An absent
                        // preview key leaves the gallery values unchanged.
                        whatsGalleryEnterInterstitialId = interstitialJsonObject.getString("WhatsGalleryEnterInterstitial");
                        Log.d("AllInterstitialArray", "WhatsGalleryEnterInterstitial ID " + whatsGalleryEnterInterstitialId);
                        whatsGalleryEnterCounter = interstitialJsonObject.getInt("WhatsGalleryEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "WhatsGalleryEnterInterstitialCounter ID " + whatsGalleryEnterCounter);
                        whatsGalleryBackCounter = interstitialJsonObject.getInt("WhatsGalleryInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "WhatsGalleryInterstitialCounterOnBackPressed ID " + whatsGalleryBackCounter);
                        whatsGalleryBackAdNetwork = interstitialJsonObject.getInt("WhatsGalleryInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "WhatsGalleryInterstitialOnBackPressed_AppLovin_or_Admob ID " + whatsGalleryBackAdNetwork);

                        emptyMessageEnterInterstitialId = interstitialJsonObject.getString("EmptyMessageEnterInterstitial");
                        Log.d("AllInterstitialArray", "EmptyMessageEnterInterstitial ID " + emptyMessageEnterInterstitialId);
                        emptyMessageEnterCounter = interstitialJsonObject.getInt("EmptyMessageEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "EmptyMessageEnterInterstitialCounter ID " + emptyMessageEnterCounter);
                        emptyMessageBackCounter = interstitialJsonObject.getInt("EmptyMessageInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "EmptyMessageInterstitialCounterOnBackPressed ID " + emptyMessageBackCounter);
                        emptyMessageBackAdNetwork = interstitialJsonObject.getInt("EmptyMessageInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "EmptyMessageInterstitialOnBackPressed_AppLovin_or_Admob ID " + emptyMessageBackAdNetwork);


                        whatsCleanerEnterInterstitialId = interstitialJsonObject.getString("WhatscleanerEnterInterstitial");
                        Log.d("AllInterstitialArray", "WhatscleanerEnterInterstitial ID " + whatsCleanerEnterInterstitialId);
                        whatsCleanerEnterCounter = interstitialJsonObject.getInt("WhatscleanerEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "WhatscleanerEnterInterstitialCounter ID " + whatsCleanerEnterCounter);
                        whatsCleanerBackCounter = interstitialJsonObject.getInt("WhatscleanerInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "WhatscleanerInterstitialCounterOnBackPressed ID " + whatsCleanerBackCounter);
                        whatsCleanerBackAdNetwork = interstitialJsonObject.getInt("WhatscleanerInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "WhatscleanerInterstitialOnBackPressed_AppLovin_or_Admob ID " + whatsCleanerBackAdNetwork);


                        broadcastMessagesEnterInterstitialId = interstitialJsonObject.getString("BroadcastMessagesEnterInterstitial");
                        Log.d("AllInterstitialArray", "BroadcastMessagesEnterInterstitial ID " + broadcastMessagesEnterInterstitialId);
                        broadcastMessagesEnterCounter = interstitialJsonObject.getInt("BroadcastMessagesEnterInterstitialCounter");
                        Log.d("AllInterstitialArray", "BroadcastMessagesEnterInterstitialCounter ID " + broadcastMessagesEnterCounter);
                        broadcastMessagesBackCounter = interstitialJsonObject.getInt("BroadcastMessagesInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "BroadcastMessagesInterstitialCounterOnBackPressed ID " + broadcastMessagesBackCounter);
                        broadcastMessagesBackAdNetwork = interstitialJsonObject.getInt("BroadcastMessagesInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "BroadcastMessagesInterstitialOnBackPressed_AppLovin_or_Admob ID " + broadcastMessagesBackAdNetwork);


                        // Generator types read an id and a counter but no back values.
                        qrGeneratorTypesEnterInterstitialId = interstitialJsonObject.getString("QrGeneratorTypesEnterInterstitial");
                        Log.d("AllInterstitialArray", "QrGeneratorTypesEnterInterstitial ID " + qrGeneratorTypesEnterInterstitialId);
                        qrGeneratorTypesEnterCounter = interstitialJsonObject.getInt("QrGeneratorTypesInterstitialCounter");
                        Log.d("AllInterstitialArray", "QrGeneratorTypesInterstitialCounter ID " + qrGeneratorTypesEnterCounter);


                        // Settings screens: about and language supply back networks only, while
                        // vibrate supplies a network and then a counter.
                        settingAboutBackAdNetwork = interstitialJsonObject.getInt("SettingAboutInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "SettingAboutInterstitialOnBackPressed_AppLovin_or_Admob ID " + settingAboutBackAdNetwork);


                        settingLanguageBackAdNetwork = interstitialJsonObject.getInt("SettingLanguageInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "SettingLanguageInterstitialOnBackPressed_AppLovin_or_Admob ID " + settingLanguageBackAdNetwork);


                        settingVibrateBackAdNetwork = interstitialJsonObject.getInt("SettingVibrateInterstitialOnBackPressed_AppLovin_or_Admob");
                        Log.d("AllInterstitialArray", "SettingVibrateInterstitialOnBackPressed_AppLovin_or_Admob ID " + settingVibrateBackAdNetwork);

                        settingVibrateBackCounter = interstitialJsonObject.getInt("SettingVibrateInterstitialCounterOnBackPressed");
                        Log.d("AllInterstitialArray", "SettingVibrateInterstitialCounterOnBackPressed ID " + settingVibrateBackCounter);


                        petternLockProceedButton = interstitialJsonObject.getInt("Setting_PetternLock_ProceedButton");
                        Log.d("AllInterstitialArray", "Setting_PetternLock_ProceedButton ID " + petternLockProceedButton);

                        petternLockBackInterstitial = interstitialJsonObject.getInt("Setting_PetternLock_ProceedButtonBackPressed_Interstitial");
                        Log.d("AllInterstitialArray", "Setting_PetternLock_ProceedButtonBackPressed_Interstitial ID " + petternLockBackInterstitial);


                        // The key has to exist even though its value is replaced next. An absent
                        // key throws here and leaves the permission, skip, cancel and exit choices
                        // below unchanged.
                        interstitialSplashId = interstitialJsonObject.getString("interstitialSplash");
                        Log.d("AllInterstitialArray", "QRScannerInterstitial ID " + interstitialSplashId);
                        // The fetched splash value is overwritten with "1"
                        interstitialSplashId="1";
                        Log.d("AllInterstitialArray", "QRScannerInterstitial ID " + interstitialSplashId);
                        // Cancel and navigation interstitial choices, read as text. The exit
                        // screen choice is the last read of the block.
                        interstitialPermissionId = interstitialJsonObject.getString("interstitialPermission");
                        Log.d("AllInterstitialArray", "interstitialPermission ID " + interstitialPermissionId);
                        skipOrNextButtonInterstitial = interstitialJsonObject.getString("Skip_or_NextBtn_interstitial");
                        Log.d("AllInterstitialArray", "Skip_or_NextBtn_interstitial ID " + skipOrNextButtonInterstitial);
                        inAppCancelButtonInterstitial = interstitialJsonObject.getString("InAppCancelBtnInterstitial");
                        Log.d("AllInterstitialArray", "InAppCancelBtnInterstitial ID " + inAppCancelButtonInterstitial);
                        proDialogWhatScanCancelInterstitial = interstitialJsonObject.getString("ProDialogWhatScanCancelBtnInterstitial");
                        Log.d("AllInterstitialArray", "ProDialogWhatScanCancelBtnInterstitial ID " + proDialogWhatScanCancelInterstitial);
                        proDialogOtherCancelInterstitial = interstitialJsonObject.getString("ProDialogOtherCancelBtnInterstitial");
                        Log.d("AllInterstitialArray", "ProDialogOtherCancelBtnInterstitial ID " + proDialogOtherCancelInterstitial);
                        homeToExitScreenInterstitial = interstitialJsonObject.getString("HomeToExitScreenInterstitial");
                        Log.d("AllInterstitialArray", "HomeToExitScreenInterstitial ID " + homeToExitScreenInterstitial);


                    } catch (Exception e) {
                        // Trace only. The native and banner block runs next regardless.
                        e.printStackTrace();
                    }


                    try {
                        // Native and banner parameter: placement choices and network choices for
                        // each screen, read screen by screen.
                        nativeBannerControlJson = remoteConfig.getString("All_Native_and_Banner_control");
                        Log.d("AllNative_Banner_Array", "AllNative_Banner_Array" + nativeBannerControlJson);


                        nativeBannerJsonObject = new JSONObject(nativeBannerControlJson);

                        // The splash placement is the first read. An absent key here leaves every
                        // field in this block unchanged, including the persisted pin banner
                        // choice.
                        splashNativeOrBanner = nativeBannerJsonObject.getInt("SplashScreen_Native_or_Banner");
                        Log.d("AllNative_Banner_Array", "SplashScreen_Native_or_Banner ID " + splashNativeOrBanner);
                        splashBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("SplashScreen_Banner_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SplashScreen_Banner_Admob_or_Applovin ID "+splashBannerAdmobOrApplovin);
                        // Read third and persisted right away, so its stored copy updates as long
                        // as the two splash keys were readable.
                        whatsWebPinBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("WhatsWebPin_Banner_Admob_or_Applovin");
                        // Store the pin banner choice straight into the shared preferences
                        if (ViewFinder.prefs == null) {
                            ViewFinder.prefs = context.getSharedPreferences(context.getPackageName(), 0);
                        }
                        SharedPreferences.Editor pinBannerEditor = ViewFinder.prefs.edit();
                        // putInt followed by commit writes the value synchronously, and the result
                        // of commit is not checked.
                        pinBannerEditor.putInt("WhatsWebPin_Banner_Admob_or_Applovin", whatsWebPinBannerAdmobOrApplovin);
                        pinBannerEditor.commit();
                        // The splash native choice is read after the pin banner commit, so an
                        // absent key here does not undo the stored pin value.
                        splashNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("SplashScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SplashScreen_Native_Admob_or_Applovin ID "+splashNativeAdmobOrApplovin);

                        // From here each screen reads a placement choice, then a banner network,
                        // then a native network.
                        scanFragmentNativeOrBanner = nativeBannerJsonObject.getInt("ScanFragmentScreen_Native_or_banner");
                        Log.d("AllNative_Banner_Array","ScanFragmentScreen_Native_or_banner ID "+scanFragmentNativeOrBanner);
                        scanFragmentBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("ScanFragmentScreen_Banner_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","ScanFragmentScreen_Banner_Admob_or_Applovin ID "+scanFragmentBannerAdmobOrApplovin);
                        scanFragmentNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("ScanFragmentScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","ScanFragmentScreen_Native_Admob_or_Applovin ID "+scanFragmentNativeAdmobOrApplovin);

                        talreNixNativeOrBanner = nativeBannerJsonObject.getInt("TalreNixScreen_Native_or_banner");
                        Log.d("AllNative_Banner_Array","TalreNixScreen_Native_or_banner ID "+talreNixNativeOrBanner);
                        talreNixBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("TalreNixScreen_Banner_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","TalreNixScreen_Banner_Admob_or_Applovin ID "+talreNixBannerAdmobOrApplovin);
                        talreNixNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("TalreNixScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","TalreNixScreen_Native_Admob_or_Applovin ID "+talreNixNativeAdmobOrApplovin);


                        moreToolNativeOrBanner = nativeBannerJsonObject.getInt("MoreToolScreen_Native_or_banner");
                        Log.d("AllNative_Banner_Array","MoreToolScreen_Native_or_banner ID "+moreToolNativeOrBanner);
                        moreToolBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("MoreToolScreen_Banner_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","MoreToolScreen_Banner_Admob_or_Applovin ID "+moreToolBannerAdmobOrApplovin);
                        moreToolNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("MoreToolScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","MoreToolScreen_Native_Admob_or_Applovin ID "+moreToolNativeAdmobOrApplovin);

                        settingScreenNativeOrBanner = nativeBannerJsonObject.getInt("SettingScreen_Native_or_banner");
                        Log.d("AllNative_Banner_Array","SettingScreen_Native_or_banner ID "+settingScreenNativeOrBanner);
                        settingScreenBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("SettingScreen_Banner_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SettingScreen_Banner_Admob_or_Applovin ID "+settingScreenBannerAdmobOrApplovin);
                        settingScreenNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("SettingScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SettingScreen_Native_Admob_or_Applovin ID "+settingScreenNativeAdmobOrApplovin);

                        // Vibrate and fingerprint supply native choices only.
                        vibrateScreenNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("VibrateScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","VibrateScreen_Native_Admob_or_Applovin ID "+vibrateScreenNativeAdmobOrApplovin);
                        fingerPrintScreenNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("FingerPrintScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","FingerPrintScreen_Native_Admob_or_Applovin ID "+fingerPrintScreenNativeAdmobOrApplovin);


                        qrScannerResultNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("QrScannerResultScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","QrScannerResultScreen_Native_Admob_or_Applovin ID "+qrScannerResultNativeAdmobOrApplovin);

                        // For the result screen the native choice comes first, then the placement,
                        // then the banner network.
                        qrScannerResultBannerOrNative = nativeBannerJsonObject.getInt("QrScannerResultScreen_Banner_or_Native");
                        Log.d("AllNative_Banner_Array","QrScannerResultScreen_Banner_or_Native ID "+qrScannerResultBannerOrNative);
                        qrScannerResultBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("QrScannerResultScreen_Banner_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","QrScannerResultScreen_Banner_Admob_or_Applovin ID "+qrScannerResultBannerAdmobOrApplovin);

                        savedStatusMainNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("SavedStatusMainScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SavedStatusMainScreen_Native_Admob_or_Applovin ID "+savedStatusMainNativeAdmobOrApplovin);
                        whatsDirectMainNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("WhatsDirecrMainScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","WhatsDirecrMainScreen_Native_Admob_or_Applovin ID "+whatsDirectMainNativeAdmobOrApplovin);
                        emptySmsMainNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("EmptySmsMainScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","EmptySmsMainScreen_Native_Admob_or_Applovin ID "+emptySmsMainNativeAdmobOrApplovin);
                        broadCastSmsMainNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("BroadCastSMSMainScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","BroadCastSMSMainScreen_Native_Admob_or_Applovin ID "+broadCastSmsMainNativeAdmobOrApplovin);

                        // The single banner choices begin here, with the pattern screen before the
                        // intro screen.
                        patternScreenTopBanner = nativeBannerJsonObject.getInt("patternScreen_top_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","patternScreen_top_BannerAdmob_or_Applovin ID "+patternScreenTopBanner);

                        introBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("IntroScreen_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","IntroScreen_Bottom_BannerAdmob_or_Applovin ID "+introBannerAdmobOrApplovin);

                        qrCustomScannerTopBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("QrCustomScannerScreen_top_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","QrCustomScannerScreen_top_BannerAdmob_or_Applovin ID "+qrCustomScannerTopBannerAdmobOrApplovin);

                        qrGeneratorTopBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("QrGeneratorScreen_top_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","QrGeneratorScreen_top_BannerAdmob_or_Applovin ID "+qrGeneratorTopBannerAdmobOrApplovin);


                        qrGeneratoringHistoryTopBanner = nativeBannerJsonObject.getInt("QrGeneratoringHistoryScreen_top_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","QrGeneratoringHistoryScreen_top_BannerAdmob_or_Applovin ID "+qrGeneratoringHistoryTopBanner);

                        directChatTopBanner = nativeBannerJsonObject.getInt("DirectChatScreen_top_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","DirectChatScreen_top_BannerAdmob_or_Applovin ID "+directChatTopBanner);





                        // Cleaner and gallery banners, followed by the QR scanning history banner,
                        // which is read apart from its declared group.
                        whatsCleanerMainBottomBanner = nativeBannerJsonObject.getInt("WhatsCleanerScreen_Main_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","WhatsCleanerScreen_Main_bottom_BannerAdmob_or_Applovin ID "+whatsCleanerMainBottomBanner);

                        whatsCleanerTypesBottomBanner = nativeBannerJsonObject.getInt("WhatsCleaner_Types_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","WhatsCleaner_Types_bottom_BannerAdmob_or_Applovin ID "+whatsCleanerTypesBottomBanner);

                        whatsCleanerVideoViewBottomBanner = nativeBannerJsonObject.getInt("WhatsCleaner_VideoView_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","WhatsCleaner_VideoView_bottom_BannerAdmob_or_Applovin ID "+whatsCleanerVideoViewBottomBanner);

                        whatsGalleryBottomBanner = nativeBannerJsonObject.getInt("WhatsGallery_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","WhatsGallery_bottom_BannerAdmob_or_Applovin ID "+whatsGalleryBottomBanner);


                        qrScanningHistoryTopBanner = nativeBannerJsonObject.getInt("QrScanningHistoryScreen_top_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","QrScanningHistoryScreen_top_BannerAdmob_or_Applovin ID "+qrScanningHistoryTopBanner);


                        recentScreenBanner = nativeBannerJsonObject.getInt("RecentScreen_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","RecentScreen_BannerAdmob_or_Applovin ID "+recentScreenBanner);

                        savedStatusScreenBanner = nativeBannerJsonObject.getInt("SavedStatusScreen_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SavedStatusScreen_BannerAdmob_or_Applovin ID "+savedStatusScreenBanner);

                        fullScreenStatusViewBanner = nativeBannerJsonObject.getInt("FullScreenStatusViewScreen_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","FullScreenStatusViewScreen_BannerAdmob_or_Applovin ID "+fullScreenStatusViewBanner);

                        // The speech, language and survey banners are read in declaration order.
                        // An absent speech key leaves the survey banner at 1.
                        speechToTextBottomBanner = nativeBannerJsonObject.getInt("SpeechtoText_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SpeechtoText_bottom_BannerAdmob_or_Applovin ID "+speechToTextBottomBanner);

                        speechToTextLanguagesBottomBanner = nativeBannerJsonObject.getInt("SpeechtoText_languages_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","SpeechtoText_languages_bottom_BannerAdmob_or_Applovin ID "+speechToTextLanguagesBottomBanner);

                        surveyActivityBottomBanner = nativeBannerJsonObject.getInt("Survey_Activity_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","Survey_Activity_bottom_BannerAdmob_or_Applovin ID "+surveyActivityBottomBanner);

                        stylishFontBottomBanner = nativeBannerJsonObject.getInt("StylishFont_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","StylishFont_bottom_BannerAdmob_or_Applovin ID "+stylishFontBottomBanner);

                        textRepeaterBottomBanner = nativeBannerJsonObject.getInt("TextRepeater_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","TextRepeater_bottom_BannerAdmob_or_Applovin ID "+textRepeaterBottomBanner);

                        duplicateScreenMainBottomBanner = nativeBannerJsonObject.getInt("DuplicateScreenMain_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","DuplicateScreenMain_bottom_BannerAdmob_or_Applovin ID "+duplicateScreenMainBottomBanner);

                        duplicateScreenTypesBottomBanner = nativeBannerJsonObject.getInt("DuplicateScreenTypesScreen_bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","DuplicateScreenTypesScreen_bottom_BannerAdmob_or_Applovin ID "+duplicateScreenTypesBottomBanner);

                        qrGeneratorAllScreenBanner = nativeBannerJsonObject.getInt("QR_Generator_for_All_Screen_Banner");
                        Log.d("AllNative_Banner_Array","QR_Generator_for_All_Screen_Banner ID "+qrGeneratorAllScreenBanner);


                        // Permission screen placement, banner network, native network and bottom
                        // banner, read one after another.
                        permissionNativeOrBanner = nativeBannerJsonObject.getInt("PermissionScreen_Native_or_Banner");
                        Log.d("AllNative_Banner_Array","PermissionScreen_Native_or_Banner ID "+permissionNativeOrBanner);

                        permissionBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("PermissionScreen_Banner_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","PermissionScreen_Banner_Admob_or_Applovin ID "+permissionBannerAdmobOrApplovin);

                        permissionNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("PermissionScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","PermissionScreen_Native_Admob_or_Applovin ID "+permissionNativeAdmobOrApplovin);

                        permissionBottomBannerAdmobOrApplovin = nativeBannerJsonObject.getInt("PermissionScreen_Bottom_BannerAdmob_or_Applovin");
                        Log.d("AllNative_Banner_Array","PermissionScreen_Bottom_BannerAdmob_or_Applovin ID "+permissionBottomBannerAdmobOrApplovin);

                        // Exit screen native choice. The per-tab fragment banners begin after it.
                        exitScreenNativeAdmobOrApplovin = nativeBannerJsonObject.getInt("ExitScreen_Native_Admob_or_Applovin");
                        Log.d("AllNative_Banner_Array","ExitScreen_Native_Admob_or_Applovin ID "+exitScreenNativeAdmobOrApplovin);

                        // The lookups use the "duplciate" spelling, so the config has to use it
                        // too.
                        duplicateImageFragmentBanner = nativeBannerJsonObject.getInt("duplciateImageFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","duplciateImageFragment_banner_admob_applovin ID "+duplicateImageFragmentBanner);

                        duplicateAudioFragmentBanner = nativeBannerJsonObject.getInt("duplciateAudioFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","duplciateAudioFragment_banner_admob_applovin ID "+duplicateAudioFragmentBanner);

                        duplicateDocumentFragmentBanner = nativeBannerJsonObject.getInt("duplciateDocumentFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","duplciateDocumentFragment_banner_admob_applovin ID "+duplicateDocumentFragmentBanner);

                        duplicateVideoFragmentBanner = nativeBannerJsonObject.getInt("duplciateVideoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","duplciateVideoFragment_banner_admob_applovin ID "+duplicateVideoFragmentBanner);

                        duplicateVoiceFragmentBanner = nativeBannerJsonObject.getInt("duplciateVoiceFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","duplciateVoiceFragment_banner_admob_applovin ID "+duplicateVoiceFragmentBanner);

                        // Status photo and video tabs follow the five duplicate-file tabs.
                        recentStatusPhotoFragmentBanner = nativeBannerJsonObject.getInt("recentStatusPhotoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","recentStatusPhotoFragment_banner_admob_applovin ID "+recentStatusPhotoFragmentBanner);

                        recentStatusVideoFragmentBanner = nativeBannerJsonObject.getInt("recentStatusVideoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","recentStatusVideoFragment_banner_admob_applovin ID "+recentStatusVideoFragmentBanner);

                        saveStatusPhotoFragmentBanner = nativeBannerJsonObject.getInt("saveStatusPhotoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","saveStatusPhotoFragment_banner_admob_applovin ID "+saveStatusPhotoFragmentBanner);

                        saveStatusVideoFragmentBanner = nativeBannerJsonObject.getInt("saveStatusVideoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","saveStatusVideoFragment_banner_admob_applovin ID "+saveStatusVideoFragmentBanner);



                        receiveDocumentFragmentBanner = nativeBannerJsonObject.getInt("receiveDocumentFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","receiveDocumentFragment_banner_admob_applovin ID "+receiveDocumentFragmentBanner);

                        sendDocumentFragmentBanner = nativeBannerJsonObject.getInt("sendDocumentFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","sendDocumentFragment_banner_admob_applovin ID "+sendDocumentFragmentBanner);


                        // Gif tabs sit between the document tabs and the profile photo tab.
                        receiveGifFragmentBanner = nativeBannerJsonObject.getInt("receiveGifFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","receiveGifFragment_banner_admob_applovin ID "+receiveGifFragmentBanner);


                        sendGifFragmentBanner = nativeBannerJsonObject.getInt("sendGifFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","sendGifFragment_banner_admob_applovin ID "+sendGifFragmentBanner);

                        profilePhotoFragmentBanner = nativeBannerJsonObject.getInt("profilePhotoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","profilePhotoFragment_banner_admob_applovin ID "+profilePhotoFragmentBanner);


                        receiveVideoFragmentBanner = nativeBannerJsonObject.getInt("receiveVideoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","receiveVideoFragment_banner_admob_applovin ID "+receiveVideoFragmentBanner);


                        sendVideoFragmentBanner = nativeBannerJsonObject.getInt("sendVideoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","sendVideoFragment_banner_admob_applovin ID "+sendVideoFragmentBanner);

                        receiveVoiceFragmentBanner = nativeBannerJsonObject.getInt("receiveVoiceFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","receiveVoiceFragment_banner_admob_applovin ID "+receiveVoiceFragmentBanner);


                        receiveImageFragmentBanner = nativeBannerJsonObject.getInt("receiveImageFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","receiveImageFragment_banner_admob_applovin ID "+receiveImageFragmentBanner);

                        sendImageFragmentBanner = nativeBannerJsonObject.getInt("sendImageFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","sendImageFragment_banner_admob_applovin ID "+sendImageFragmentBanner);


                        sendVoiceFragmentBanner = nativeBannerJsonObject.getInt("sendVoiceFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","sendVoiceFragment_banner_admob_applovin ID "+sendVoiceFragmentBanner);


                        // Gallery tabs are read after sendVoiceFragmentBanner, not next to the
                        // other gallery fields.
                        whatsGalleryPhotoFragmentBanner = nativeBannerJsonObject.getInt("whatsGalleryPhotoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","whatsGalleryPhotoFragment_banner_admob_applovin ID "+whatsGalleryPhotoFragmentBanner);

                        whatsGalleryVideoFragmentBanner = nativeBannerJsonObject.getInt("whatsGalleryVideoFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","whatsGalleryVideoFragment_banner_admob_applovin ID "+whatsGalleryVideoFragmentBanner);


                        sendAudioFragmentBanner = nativeBannerJsonObject.getInt("sendAudioFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","sendAudioFragment_banner_admob_applovin ID "+sendAudioFragmentBanner);

                        receiveAudioFragmentBanner = nativeBannerJsonObject.getInt("receiveAudioFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","receiveAudioFragment_banner_admob_applovin ID "+receiveAudioFragmentBanner);

                        // The last single banner before the four top and bottom values.
                        databaseFragmentBanner = nativeBannerJsonObject.getInt("databaseFragment_banner_admob_applovin");
                        Log.d("AllNative_Banner_Array","databaseFragment_banner_admob_applovin ID "+databaseFragmentBanner);

                        // These four are the last reads in the block, so any missing key earlier
                        // in it leaves all four at 0. The WHATSCAN pair is not logged; the
                        // TALRENIX pair is.
                        whatsScanCbTop = nativeBannerJsonObject.getInt("WHATSCAN_FRAGMENT_CB_TOP");
                        whatsScanCbBottom= nativeBannerJsonObject.getInt("WHATSCAN_FRAGMENT_CB_BOTTOM");


                        // The TALRENIX values are read after the WHATSCAN pair, so an absent
                        // WHATSCAN key also leaves these two unchanged.
                        talreNixCbTop = nativeBannerJsonObject.getInt("TALRENIX_FRAGMENT_CB_TOP");
                        Log.d("TALRENIX",String.valueOf(talreNixCbTop));
                        talreNixCbBottom = nativeBannerJsonObject.getInt("TALRENIX_FRAGMENT_CB_BOTTOM");
                        Log.d("TALRENIX",String.valueOf(talreNixCbBottom));


                    } catch (Exception e) {
                        // Trace only. After this the success path of the listener ends.
                        e.printStackTrace();
                    }


                }
            }).addOnFailureListener(e -> {
                // Runs in addition to the completion listener when the task fails. Since that
                // listener does nothing on failure, resetting this flag is the only effect of a
                // failed fetch.
                adsFetchSucceeded=false;
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Reports whether the active network uses one of four transports. getActiveNetwork needs API
     * level 23 or later and the network state permission. fetchRemoteConfig does not call this
     * method.
     */
    public static boolean isNetworkAvailable(Context context) {
        // The connectivity service is looked up on every call; nothing is cached between calls.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        // getActiveNetwork gives the default network. It is null when there is no connection, for
        // example in airplane mode.
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false; // No active network

        // Capabilities come back null when the network is no longer known, which is treated the
        // same as having no network.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) return false;

        // Only the transport type is checked. A connected Wi-Fi network returns true on its
        // transport alone, whether or not it reaches the internet. Capabilities such as validation
        // are not consulted.
        return (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        );
    }

}
