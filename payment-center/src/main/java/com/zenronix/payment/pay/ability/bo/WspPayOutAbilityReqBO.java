/*
 * Serializable request for passing a third-party message along. It carries a business system id
 * and the raw request message content, with plain accessors and no logic.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * 第三方推送信息对接
 *
 */
public class WspPayOutAbilityReqBO implements Serializable{
    

    private static final long serialVersionUID = -5120055322722017148L;
    
    private String busiId;  //业务系统ID
    private String content; //请求报文信息

    public String getBusiId() {
        return busiId;
    }

    public String getContent() {
        return content;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public void setContent(String content) {
        this.content = content;
    }
    
    @Override
    public String toString() {
        // The content is printed in full, followed by Object's toString, which adds the class name
        // and identity hash code.
        return "WspPayOutAbilityReqBO [busiId=" + busiId + ", content=" + content  + ", toString()=" + super.toString()
                + "]";
    }

}
