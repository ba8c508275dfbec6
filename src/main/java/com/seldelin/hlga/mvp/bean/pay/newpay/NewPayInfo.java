/*
 * Wraps the payment details returned for an order: a payType code, a payOrderInfo string and a
 * nested CcbPayInfo holding a url. All fields are read-only here, and payInfo and ccbPayInfo stay
 * null when not filled, so they must be null-checked before dereferencing.
 */
package com.seldelin.hlga.mvp.bean.pay.newpay;

public class NewPayInfo {
    private PayInfoDTO payInfo;

    public static class PayInfoDTO {
        private int payType;
        private String payOrderInfo;
        private PayInfoDTO.CcbPayInfo ccbPayInfo;

        public static class CcbPayInfo {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public int getPayType() {
            return payType;
        }

        public String getPayOrderInfo() {
            return payOrderInfo;
        }

        public PayInfoDTO.CcbPayInfo getCcbPayInfo() {
            return ccbPayInfo;
        }
    }

    public PayInfoDTO getPayInfo() {
        return payInfo;
    }
}
