package org.cocos2dx.sandbox;

//Cambiar los datos de configuracion en las cadenas siguientes
public class Const {
    // 合作身份者ID，以2088开头由16位纯数字组成的字符串
    public static final String ALI_PARTNER = "YOUR_ALI_PARTNER_ID";
    // 收款支付宝账号
    public static final String ALI_SELLER = "YOUR_ALI_SELLER_ID";

    // 商户私钥
    public static final String ALI_RSA_PRIVATE = "YOUR_ALI_RSA_PRIVATE_KEY";
    // 支付宝公钥
    public static final String ALI_RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

    //商品名
    public  static String sName = "商品";
    //商品价格
    public static float fprice = 1.01f;
    //正在支付的商品ID
    public static String purchaseId;

    //微信项目的ID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    // 微信支付商户号
    public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
    // 微信支付API密钥
    public static final String WX_API_KEY = "YOUR_WX_API_KEY";
}
