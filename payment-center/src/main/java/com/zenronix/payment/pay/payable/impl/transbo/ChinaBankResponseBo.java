/*
 * Top-level response message read from a root element named response, whose head and body children
 * unmarshal into ChinaBankHeadRspBo and ChinaBankBodyRspBo. A missing child element leaves that
 * property null, so callers must check for null before reading nested values.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @Description: 响应类
 */
@XmlRootElement(name = "response")
public class ChinaBankResponseBo implements Serializable{

    private static final long serialVersionUID = 4688884007999428126L;
    /**
     * 响应头
     */
    private ChinaBankHeadRspBo head;
    /**
     * 响应体
     */
    private ChinaBankBodyRspBo body;

    /**
     * The annotation on the getter binds the head property; setHead, declared between the getters,
     * is the setter JAXB pairs with it.
     */
    @XmlElement(name = "head")
    public ChinaBankHeadRspBo getHead() {
        return head;
    }

    public void setHead(ChinaBankHeadRspBo head) {
        this.head = head;
    }
    @XmlElement(name = "body")
    public ChinaBankBodyRspBo getBody() {
        return body;
    }

    public void setBody(ChinaBankBodyRspBo body) {
        this.body = body;
    }
}
