package com.seldelin.hlga.mvp.bean;

import java.util.List;

/**
 * Merchant detail made of an information block, an is_authenticate value kept as a string, and a
 * list of transaction entries. All three levels are read-only, so values arrive only by reflection
 * and default to null.
 */
public class MerchantDetail {
    private InformationEntity information;
    private String is_authenticate;
    private List<TransactEntity> transact;

    /**
     * Address, description content, image and telephone, all kept as strings.
     */
    public static class InformationEntity {
        private String address;
        private String content;
        private String img;
        private String telephone;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    /**
     * One transaction with deduction_integral, head_portrait, nickname and time, all kept as
     * strings.
     */
    public static class TransactEntity {
        private String deduction_integral;
        private String head_portrait;
        private String nickname;
        private String time;

        public String getDeduction_integral() {
            return deduction_integral;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }
    }

    public InformationEntity getInformation() {
        return information;
    }

    public String getIs_authenticate() {
        return is_authenticate;
    }

    public List<TransactEntity> getTransact() {
        return transact;
    }
}
