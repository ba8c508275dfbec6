package com.seldelin.hlga.mvp.bean;

import java.util.List;

/**
 * One page of merchant bill rows, with a summary and a stored total count. Each row carries only a
 * platform serial and a status string.
 */
public class MerchantBillBean {
    private List<ListBean> list;
    private Summary summary;
    private int totalCount;

    public static class ListBean {
        private String platformSerial;
        private String status;

        public String getPlatformSerial() {
            return platformSerial;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Summary figures: count and reverseCount are ints, while sum and reverse are longs, so those
     * totals can exceed the int range. All four are 0 when absent.
     */
    public static class Summary {
        private int count;
        private long sum;
        private int reverseCount;
        private long reverse;

        public int getCount() {
            return count;
        }

        public long getSum() {
            return sum;
        }

        public int getReverseCount() {
            return reverseCount;
        }

        public long getReverse() {
            return reverse;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public Summary getSummary() {
        return summary;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
