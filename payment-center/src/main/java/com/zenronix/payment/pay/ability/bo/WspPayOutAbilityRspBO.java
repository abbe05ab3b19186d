/*
 * Response to a third-party message push. It extends BaseRspInfoBO and adds the business system id
 * and the business content that was returned, both held as plain Strings.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 第三方推送调用结果
 *
 */
public class WspPayOutAbilityRspBO  extends BaseRspInfoBO {


    private static final long serialVersionUID = -2547442777678493012L;
    
    private String busiId;  //业务系统ID
    private String content; //业务返回信息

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
        // The super.toString() call adds BaseRspInfoBO's own toString text after busiId and
        // content, so the inherited state is logged together with these two fields.
        return "WspPayOutAbilityRspBO [busiId=" + busiId + ", content=" + content + ", toString()=" + super.toString()
                + "]";
    }
}
