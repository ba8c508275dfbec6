package stubserver;

/**
 * cmd number to operation, for the cmd numbers the app's requests carry. README.md lists them with
 * their data.
 */
final class Cmds {

    private Cmds() {
    }

    static final Object[][] TABLE = {
            {105, "userInfo"}, {107, "fundUnit"}, {120, "noPwdLimits"}, {121, "crashLog"},
            {150, "identityRefused"}, {151, "identityRefused"}, {152, "uploadAvatar"}, {153, "jsUserInfo"},
            {158, "identityRefused"}, {192, "welfareApps"}, {193, "switchApp"}, {219, "payResult"},
            {230, "showRecharge"}, {254, "equityList"}, {264, "noticeList"}, {271, "emptyList"},
            {401, "homeDefault"}, {402, "tabs"}, {403, "homeById"}, {405, "redirectUrl"}, {407, "filterEntity"},
            {413, "decoration"}, {414, "homeDefault"}, {416, "homeById"}, {418, "weather"}, {419, "shopBrands"},
            {450, "accounts"}, {532, "orderBadges"}, {533, "goodGroup"}, {805, "openAccessRefused"},
            {901, "uniappVersion"},
            {1001, "login"}, {1002, "loginByPassword"}, {1003, "signInRefused"}, {1004, "requestLoginCode"},
            {1005, "logout"}, {1006, "verifyPassword"}, {1007, "queryLoginImageCode"}, {1008, "modifyLoginPassword"},
            {1010, "messageTypes"}, {1011, "messages"}, {1012, "handleMessages"},
            {1015, "emptyObject"}, {1016, "launcherList"}, {1017, "emptyObject"},
            {1020, "newOrder"}, {1021, "newOrder"}, {1022, "payFails"}, {1023, "payFails"},
            {1025, "payFails"}, {1026, "payFails"}, {1027, "payFails"}, {1028, "placeOrder"}, {1029, "saasOrder"},
            {1030, "payPwdStatus"}, {1031, "validatePayPwd"}, {1032, "setPayPassword"}, {1033, "resetPayPwdByLoginP"},
            {1034, "updateSwitch"}, {1035, "modifyPayPwdByOld"}, {1036, "resetPayPwd"},
            {1040, "getPaySequence"}, {1041, "setPaySequence"},
            {1045, "rechargeSwitch"}, {1046, "recharge"}, {1047, "otherPayMethod"},
            {1050, "records"}, {1051, "billDetail"}, {1055, "redBagInfo"}, {1056, "redBagRecord"},
            {1060, "suggestions"}, {1061, "searchTabs"}, {1062, "hotWords"}, {1063, "searchRecommend"}, {1064, "searchList"},
            {1065, "sendCode"}, {1066, "checkVerifyCode"}, {1070, "version"}, {1071, "protocol"},
            {1075, "vipOrderList"}, {1076, "vipOrder"}, {1100, "emptyList"}, {1101, "emptyObject"},
            {1105, "couponList"}, {1106, "couponList"}, {1107, "couponNotify"}, {1108, "couponNotifyRead"},
            {1110, "cardList"}, {1111, "queryCardType"}, {1112, "bindCard"}, {1113, "readCardRefused"},
            {1114, "modifyCardPwd"}, {1115, "zeroCardStatus"}, {1120, "brandCategories"}, {1125, "cityList"}, {1126, "cityList"},
            {1130, "equityList"}, {1135, "feedbackList"}, {1136, "feedback"}, {1140, "vipDecoration"},
            {1145, "marketGoods"}, {1150, "legacyBills"}, {1151, "payPwdStatus"}, {1155, "logoutState"},
            {1160, "merchantRefused"}, {1161, "merchantRefused"}, {1162, "merchantRefused"},
            {1163, "unreadCount"}, {1164, "messageDetail"}, {1165, "emptyList"}, {1166, "emptyObject"},
            {1170, "modifyPayPwdByOld"}, {1171, "resetPayPwdBySms"}, {1172, "updateSwitch"}, {1173, "setPayPassword"},
            {1174, "validatePayPwd"}, {1175, "lifePayAccount"}, {1176, "lifePayOrder"}, {1177, "cardBalance"},
            {1178, "bindCard"}, {1180, "resetLoginPwdBySms"}, {1181, "modifyLoginPwdByOld"}, {1182, "resetLoginPwdBySms"},
            {1185, "merchantRefused"}, {1186, "merchantRefused"}, {1187, "merchantRefused"}, {1188, "merchantRefused"},
            {1189, "merchantRefused"}, {1190, "payFails"}, {1191, "merchantRefused"},
            {1192, "payFails"}, {1193, "payFails"}, {1194, "orderQuery"}, {1195, "orderTypes"},
            {1196, "emptyObject"}, {1197, "legacyHome"}, {1198, "merchantRefused"}, {1199, "merchantRefused"},
            {1200, "merchantRefused"}, {1201, "merchantRefused"}, {1202, "merchantRefused"}, {1203, "merchantRefused"},
            {1204, "emptyList"}, {1205, "classifyList"},
    };
}
