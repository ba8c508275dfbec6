/*
 * Translates trade records into display values: an amount sign, an icon resource and a label or
 * description. String codes are resolved through three lookup tables filled in a static
 * initializer, and numeric types through switch statements that also use an isReturn flag. Each
 * getter returns a fixed fallback for input it does not know, so callers never receive null from
 * these methods.
 */
package com.seldelin.hlga.mvp.ui.user;

import com.seldelin.hlga.R;

import java.util.HashMap;

public class TradeRecordHelper {
    /**
     * Code to sign. The same eleven codes are keys in all three tables, which are filled once when
     * the class loads, before any static method can read them.
     */
    static HashMap<String, String> signByCode = new HashMap<>();
    static HashMap<String, Integer> iconByCode = new HashMap<>();
    static HashMap<String, String> labelByCode = new HashMap<>();

    static {
        // The first five codes get a plus sign and the remaining six a minus sign.
        signByCode.put("CAD", "+");
        signByCode.put("TAF", "+");
        signByCode.put("TAG", "+");
        signByCode.put("PRF", "+");
        signByCode.put("CPD", "+");

        signByCode.put("CAF", "-");
        signByCode.put("CAC", "-");
        signByCode.put("DAD", "-");
        signByCode.put("CPC", "-");

        signByCode.put("TAR", "-");
        signByCode.put("TAH", "-");


        iconByCode.put("CAD", R.mipmap.ic_record_cad);
        iconByCode.put("TAF", R.mipmap.ic_record_taf);
        iconByCode.put("TAG", R.mipmap.ic_record_tag);
        // PRF and CPD share the same icon and the same label; CAF and CAC do likewise, as do DAD
        // and CPC.
        iconByCode.put("PRF", R.mipmap.ic_record_cpd);
        iconByCode.put("CPD", R.mipmap.ic_record_cpd);

        iconByCode.put("CAF", R.mipmap.ic_record_cac);
        iconByCode.put("CAC", R.mipmap.ic_record_cac);


        iconByCode.put("DAD", R.mipmap.ic_record_cpc);
        iconByCode.put("CPC", R.mipmap.ic_record_cpc);

        // TAR and TAH keep distinct icons and labels even though both carry a minus sign.
        iconByCode.put("TAR", R.mipmap.ic_pay_hbgq);
        iconByCode.put("TAH", R.mipmap.ic_record_tar);


        // The labels are the Chinese display text for each code, and they pair up in the same way
        // as the icons.
        labelByCode.put("CAD", "充值");
        labelByCode.put("TAF", "转账");
        labelByCode.put("TAG", "福利发放");
        labelByCode.put("PRF", "消费退款");
        labelByCode.put("CPD", "消费退款");

        labelByCode.put("CAF", "充值撤销");
        labelByCode.put("CAC", "充值撤销");

        labelByCode.put("DAD", "消费");
        labelByCode.put("CPC", "消费");

        labelByCode.put("TAR", "福利过期");
        labelByCode.put("TAH", "福利回收");

    }

    /**
     * Looks the code up with containsKey, so an unknown code or null yields an empty string rather
     * than null; for example "CAD" gives "+" and "XYZ" gives "".
     */
    public static String getSignByCode(String code) {
        if (signByCode.containsKey(code)) {
            return signByCode.get(code);
        } else {
            return "";
        }
    }


    /**
     * Sign for a numeric transaction type: 1, 4 and 8 give "+", 2, 5, 6 and 7 give "-", and any
     * other type gives "".
     */
    public static String getSignByType(int type, int isReturn) {
        switch (type) {
            case 1:
            case 4:
            case 8:
                return "+";
            case 2:
            case 5:
            case 6:
            case 7:
                return "-";
            // Type 3 depends on isReturn: 1 gives "+", 2 gives "-", and every other value falls
            // back to "+". For example, (3, 2) returns "-" and (3, 0) returns "+".
            case 3:
                if (isReturn == 1) {
                    return "+";
                } else if (isReturn == 2) {
                    return "-";
                } else {
                    return "+";
                }
            default:
                return "";

        }
    }

    /**
     * Icon for a numeric type, following the same type cases as getSignByType; type 3 again
     * branches on isReturn.
     */
    public static int getIconResId(int type, int isReturn) {
        switch (type) {
            case 1:
                return R.mipmap.ic_record_cad;
            case 2:
            case 5:
                return R.mipmap.ic_pay_hbch;
            case 3:
                if (isReturn == 1) {
                    return R.mipmap.ic_pay_hbff;// +
                } else if (isReturn == 2) {
                    return R.mipmap.ic_pay_hbdk; // -
                } else {
                    return R.mipmap.ic_record_taf;
                }
            case 4:
            case 8:
                return R.mipmap.ic_pay_hbff;
            case 6:
                return R.mipmap.ic_pay_hbgq;
            case 7:
                return R.mipmap.ic_pay_hbdk;
            // An unknown type returns 0 instead of a resource id, so callers have to handle 0
            // before using the value as an image.
            default:
                return 0;
        }
    }

    /**
     * The table values are boxed Integers that are unboxed on return; an unknown code gets the
     * generic error drawable rather than 0, unlike getIconResId.
     */
    public static int getIconByCode(String code) {
        if (iconByCode.containsKey(code)) {
            return iconByCode.get(code);
        } else {
            return R.drawable.baseline_error_24;
        }
    }


    /**
     * Same lookup pattern as getSignByCode: a missing key yields "".
     */
    public static String getLabelByCode(String code) {
        if (labelByCode.containsKey(code)) {
            return labelByCode.get(code);
        } else {
            return "";
        }
    }

    /**
     * 红包说明/描述
     *
     * @param billType 交易类型
     * @return 相应说明文字
     */
    public static String getRedPacketDesc(int billType, int isReturn) {
        // Types 1 and 2 return the same text, and type 3 with an isReturn other than 1 or 2 falls
        // through to it as well.
        switch (billType) {
            case 1:
                return "用户端无此交易类型";
            case 2:
                return "用户端无此交易类型";
            case 3:
                if (isReturn == 1) {
                    return "红包返还";
                } else if (isReturn == 2) {
                    return "红包抵扣";
                }
                return "用户端无此交易类型";
            case 4:
                return "获得红包";
            case 5:
                return "红包撤回";
            case 6:
                return "红包过期";
            case 7:
                return "红包抵扣";
            case 8:
                return "红包返还";
        }
        // Reached only for a billType outside 1 through 8, for example 9, and returns an empty
        // description.
        return "";
    }
}
