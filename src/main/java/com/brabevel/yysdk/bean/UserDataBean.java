/*
 * Carries two pay extras, isTrade and receiveAccount; BrabeVel.pay fills both and hands the bean
 * to the channel with the other pay values.
 */
package com.brabevel.yysdk.bean;

/**
 * 支付附带的用户数据：是否交易与收款账号
 */
public class UserDataBean {
    private int isTrade;
    private String receiveAccount;

    public int getIsTrade() {
        return isTrade;
    }

    public void setIsTrade(int isTrade) {
        this.isTrade = isTrade;
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }
}
