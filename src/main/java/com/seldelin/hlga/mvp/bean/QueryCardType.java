/*
 * Card type answer: an EquityInfo with an int flag and a list of entries, each a key, a name and a
 * value.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class QueryCardType {
    private EquityInfo equityInfo;

    public static class EquityInfo {
        /**
         * Kept as an int, not a boolean, so callers read it as a number rather than as true or
         * false.
         */
        private int isIssueName;
        private List<EquityInfo.IssueByName> issueByName;

        public static class IssueByName {
            private String key;
            private String name;
            private String value;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            /**
             * This is the only setter in the file, so value is the one field callers can change
             * after the bean is read.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }

        public int getIsIssueName() {
            return isIssueName;
        }

        public List<EquityInfo.IssueByName> getIssueByName() {
            return issueByName;
        }
    }

    public EquityInfo getEquityInfo() {
        return equityInfo;
    }
}
