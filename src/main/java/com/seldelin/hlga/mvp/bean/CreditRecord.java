/*
 * Read-only record of one credit entry: an integer amount, profit money and state code, plus bank
 * card number, bank name, creation time and payee as strings. Without setters or a constructor,
 * unset ints read as 0 and strings as null.
 */
package com.seldelin.hlga.mvp.bean;

public class CreditRecord {
    private int amount;
    private String bankCardNo;
    private String bankName;
    private String createTime;
    private String payeeUser;
    private int profitMoney;
    private int state;

    public int getAmount() {
        return amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayeeUser() {
        return payeeUser;
    }

    public int getProfitMoney() {
        return profitMoney;
    }

    public int getState() {
        return state;
    }
}
