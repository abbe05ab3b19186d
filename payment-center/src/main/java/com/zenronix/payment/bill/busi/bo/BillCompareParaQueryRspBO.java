/*
 * Parameter query result that inherits respCode and respDesc from RspInfoBO and adds its own
 * rspCode, rspName and attribute fields.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BillCompareParaQueryRspBO extends RspInfoBO {
    private static final long serialVersionUID = 5017920177230618948L;
    private String attrValue;
    private String rspCode;
    private String rspName;
    private String attrCode;
    private Long attrId;
    private String attrName;
    private String createOperId;
    private Date createTime;
    private String remark;
    private String updateOperId;
    private Date updateTime;
}
