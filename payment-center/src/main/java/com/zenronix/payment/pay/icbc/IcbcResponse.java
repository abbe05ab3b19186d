/*
 * Subclasses add their own fields, which Jackson fills from the reply. The three fields here are
 * skipped by Jackson in both directions and are set by the client only after mapping is done.
 */
package com.zenronix.payment.pay.icbc;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 工行 API 应答。return_code 为 0 表示成功；这三项由 DefaultIcbcClient 从 response_biz_content 取出，
 * 不参与子类的 JSON 映射（子类可自行映射同名字段）。
 */
public class IcbcResponse {

    /**
     * Starts at -1, so an object built outside the client, or from a reply without return_code,
     * never reports success.
     */
    @JsonIgnore
    private int returnCode = -1;

    @JsonIgnore
    private String returnMsg;

    @JsonIgnore
    private String msgId;

    @JsonIgnore
    public boolean isSuccess() {
        return returnCode == 0;
    }

    @JsonIgnore
    public int getReturnCode() {
        return returnCode;
    }

    @JsonIgnore
    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    @JsonIgnore
    public String getReturnMsg() {
        return returnMsg;
    }

    @JsonIgnore
    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    @JsonIgnore
    public String getMsgId() {
        return msgId;
    }

    @JsonIgnore
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
