/*
 * Carries one reward-video request's order, goods, role and server values, plus a free
 * extendParams string. The caller sets what it has and hands the bean to showRewardVideoAd.
 */
package com.brabevel.yysdk.bean;

/**
 * 广告请求数据：订单、商品与角色
 */
public class ADDataBean {
    private String cp_order_id;
    private String goods_id;
    private String goods_name;
    private String role_id;
    private String role_name;
    private String server_id;
    private String server_name;
    private String extendParams;

    /**
     * Every setter stores its argument as given, null included, with no check.
     */
    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }
}
