/*
 * Returns the result of encrypting the sensitive parts of a message body as a single string, on
 * top of the inherited BaseRspInfoBO response part.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/***
 * 数据加密出参
 */
public class DataEncryptionRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 358203477656981286L;

    /**
     * 针对报文体内所含敏感信息加密后的字符串
     */
    private String encrypData;

    public String getEncrypData() {
        return encrypData;
    }

    public void setEncrypData(String encrypData) {
        this.encrypData = encrypData;
    }

    @Override
    public String toString() {
        return "DataEncryptionRspBo{" +
                "encrypData='" + encrypData + '\'' +
                '}';
    }
}
