/*
 * Carries the filters for a paged supplier query: names, internal-unit and audit-status lists,
 * agreement and online-sale flags, and merchant and supplier IDs, on top of PayReqPageBo's paging
 * fields.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;

import java.util.List;

import lombok.Data;
import lombok.Setter;

/**
 * callSuper is not set here, so the generated equals and hashCode leave out the inherited paging
 * fields; the HasAgreement field still gets getHasAgreement and setHasAgreement.
 */
@Data
@Setter
public class PayProOtherCenterReqBo extends PayReqPageBo {
    /**
     * 序列化编码
     */
    private static final long serialVersionUID = -4828315134101367526L;

    //供应商名称
    private String supplierName;
    //供应商简称
    private String supplierAlias;
    //供应商英文名
    private String supplierEnName;
    //内部单位
    private List<Integer> isBranchUnits;
    //状态
    private List<Integer> auditStatusInserts;
    //是否有通用协议
    private String HasAgreement;
    //是否有权利外网售
    private String outsideOnlineRetailersPower;
    //商户ID
    private String merchantId;
    //供应商ID
    private String supplierId;

}
