/*
 * Holds one set of FTP connection settings (host, port, user name, password, path), tied to a
 * payment institution id and a payment merchant id, with a creation time. Values are stored as set
 * with no validation, and toString masks the password while printing the rest.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * FTP配置 (P_FTP_CONFIG)
 */
public class FtpConfigPO implements Serializable {

    private static final long serialVersionUID = -727918886795465834L;

    private Long id;
    private Long paymentInsId;
    private String paymentMchId;
    private String host;
    /**
     * Boxed Integer, so an unset port is null and unboxing it to int throws NullPointerException;
     * no range check against 0 to 65535 is done here.
     */
    private Integer port;
    private String userName;
    /**
     * Stored as given; only toString hides its value.
     */
    private String password;
    private String path;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // The password part prints '******' when a password is set and 'null' when it is null,
        // because concatenating a null String yields null. For example, password "abc" gives
        // password='******', and no password gives password='null'.
        return "FtpConfigPO{" +
                "id=" + id +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + "'" +
                ", host='" + host + "'" +
                ", port=" + port +
                ", userName='" + userName + "'" +
                ", password='" + (password == null ? null : "******") + "'" +
                ", path='" + path + "'" +
                ", createTime=" + createTime +
                '}';
    }
}
