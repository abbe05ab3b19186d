/*
 * Top-level request message: JAXB writes an instance as a root element named request that contains
 * head, body, uri and ticketed children, with head and body marshalled from ChinaBankHeadReqBo and
 * ChinaBankBodyReqBo. A null property produces no element in the output.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @Description: 中行请求报文
 */
@XmlRootElement(name = "request")
public class ChinaBankRequestBo implements Serializable{

    /**
     * An explicit version id that keeps serialized requests compatible across rebuilds.
     */
    private static final long serialVersionUID = 5153792547557837675L;
    /**
     * 报文头
     */
    private ChinaBankHeadReqBo head;
    /**
     * 报文体
     */
    private ChinaBankBodyReqBo body;
    /**
     * uri
     */
    private String uri;
    /**
     * 票据
     */
    private String ticketed;

    @XmlElement(name = "head")
    public ChinaBankHeadReqBo getHead() {
        return head;
    }
    @XmlElement(name = "body")
    public ChinaBankBodyReqBo getBody() {
        return body;
    }
    @XmlElement(name = "uri")
    public String getUri() {
        return uri;
    }
    /**
     * The request's ticket tag is ticketed, while the response body reads its ticket from
     * ticketId, so the two names are not interchangeable.
     */
    @XmlElement(name = "ticketed")
    public String getTicketed() {
        return ticketed;
    }

    /**
     * Stores the head object by reference, so changes made to it before marshalling appear in the
     * output.
     */
    public void setHead(ChinaBankHeadReqBo head) {
        this.head = head;
    }

    public void setBody(ChinaBankBodyReqBo body) {
        this.body = body;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTicketed(String ticketed) {
        this.ticketed = ticketed;
    }
}
