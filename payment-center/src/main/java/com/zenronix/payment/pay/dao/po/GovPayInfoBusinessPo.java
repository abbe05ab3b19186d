/*
 * Holds one stored submission: its id, the business system id, a business label and the submitted
 * content as a String, plus a creation time. Values are stored as set, and content is not parsed.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 政务险提交数据临时存放 (P_GOV_PAY_INFO_BUSINESS)
 */
public class GovPayInfoBusinessPo implements Serializable {

    private static final long serialVersionUID = 2596783398919267231L;

    private Long id;
    private Long busiId;
    private String business;
    /**
     * content is kept as one String and toString prints it whole, so large payloads make long log
     * lines.
     */
    private String content;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Quotes business and content and leaves the ids and the Date bare.
        return "GovPayInfoBusinessPo{" +
                "id=" + id +
                ", busiId=" + busiId +
                ", business='" + business + "'" +
                ", content='" + content + "'" +
                ", createTime=" + createTime +
                '}';
    }
}
