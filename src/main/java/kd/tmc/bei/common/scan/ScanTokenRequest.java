/*
 * Plain serializable holder for five request values (client id, sign, timestamp, phone number and
 * language), each kept as given, null until set and read back unchanged through its getter. The
 * setters carry the SDK deprecation annotation while the getters do not. No validation or
 * derivation happens here, so callers decide how the sign and timestamp are produced.
 */
package kd.tmc.bei.common.scan;

import java.io.Serializable;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 扫描平台通用入参
 */
public class ScanTokenRequest implements Serializable {
    /**
     * 授权编码
     */
    private String clientId;

    /**
     * 签名
     */
    private String sign;

    /**
     * 时间戳
     */
    private Long timestamp;

    /**
     * 用户手机号
     */
    private String fphoneNumber;

    /**
     * 语言
     */
    private String language;

    public String getClientId() {
        return clientId;
    }
    @SdkDeprecated
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSign() {
        return sign;
    }
    @SdkDeprecated
    public void setSign(String sign) {
        this.sign = sign;
    }

    public Long getTimestamp() {
        return timestamp;
    }
    @SdkDeprecated
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFphoneNumber() {
        return fphoneNumber;
    }
    @SdkDeprecated
    public void setFphoneNumber(String fphoneNumber) {
        this.fphoneNumber = fphoneNumber;
    }

    public String getLanguage() {
        return language;
    }
    @SdkDeprecated
    public void setLanguage(String language) {
        this.language = language;
    }
}
