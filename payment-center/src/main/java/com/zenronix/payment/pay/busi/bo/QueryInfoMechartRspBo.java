/*
 * Merchant response extending BaseRspInfoBO rather than PayProBaseRspBo: beside flat merchant
 * fields it nests a list of business entries and a list of QueryInfoMechartPaymentInsRspBo, each
 * of which nests method and attribute lists, and Lombok equality compares everything, nested lists
 * included.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryInfoMechartRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 4151697981031796780L;
    private String mainMerchantId;
    private List<QueryInfoMechartBusiInfoRspBo> infoBusiList;
    private List<QueryInfoMechartPaymentInsRspBo> paymentInsList;
    private String merchantId;
    private Date createTime;
    private Date updateTime;
    /**
     * Boxed Integer, so it stays null when never set.
     */
    private Integer merchantType;
    private String flag;
    private String authorizeUrl;
    private String contactEmail;
    private String contactTel;
    private String createOperId;
    private String mcLogoPicUrl;
    private String merchantName;
    private String merchantNameAbb;
    private String remark;
    private String updateOperId;
}
