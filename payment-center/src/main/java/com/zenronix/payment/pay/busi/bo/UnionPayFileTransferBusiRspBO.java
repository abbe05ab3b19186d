/*
 * Response extending BaseRspInfoBO with one fileContent string; Lombok equality includes the
 * parent's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UnionPayFileTransferBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 7122779212518971510L;
    private String fileContent;
}
