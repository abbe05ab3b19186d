/*
 * Holds the payment result notification that supply chain finance receives, bound from JSON by
 * Jackson. Each field's @JsonProperty name equals the field name exactly as spelled, so incoming
 * keys must match those spellings or the field stays null. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. The amount is a boxed Double, so a missing amount is
 * read as null rather than zero.
 */
package com.zenronix.payment.pay.controller.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应链金融接收的支付结果通知参数对象
 */
@Data
public class PayHcxNotifyBO implements Serializable {

	/**
	 * The fixed serialVersionUID keeps Java serialization of this class compatible across
	 * recompiles. Changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2291665355606121184L;

	// 供应链接入的机构标识代码
	@JsonProperty("corpIdCodeAccept")
	private String corpIdCodeAccept;
	// 供应链发起的机构标识代码
	@JsonProperty("corpIdCodeSource")
	private String corpIdCodeSource;
	// 供应链转让的机构标识代码
	@JsonProperty("corpIdCodeTansfer")
	private String corpIdCodeTansfer;
	// 供应链接入的机构标识类型
	@JsonProperty("corpIdTypeAccept")
	private String corpIdTypeAccept;
	// 供应链发起的机构标识类型
	@JsonProperty("corpIdTypeSource")
	private String corpIdTypeSource;
	// 供应链转让的机构标识类型
	@JsonProperty("corpIdTypeTansfer")
	private String corpIdTypeTansfer;
	// 供应链接入的机构名称
	@JsonProperty("corpNameAccept")
	private String corpNameAccept;
	// 供应链发起的机构名称
	@JsonProperty("corpNameSource")
	private String corpNameSource;
	// 供应链转让的机构名称
	@JsonProperty("corpNameTansfer")
	private String corpNameTansfer;
	// 状态
	@JsonProperty("creditState")
	private String creditState;
	// 应收帐款金额
	@JsonProperty("maturityAmount")
	private Double maturityAmount;
	// 应收账款到期日
	@JsonProperty("maturityDate")
	private String maturityDate;
	// 合作伙伴系统
	@JsonProperty("partnerBusiId")
	private String partnerBusiId;
	// 合作伙伴的ID编号
	@JsonProperty("partnerId")
	private String partnerId;
	// 合作伙伴名称
	@JsonProperty("partnerName")
	private String partnerName;
	// 交易中的主键编号
	@JsonProperty("pkCredit")
	private String pkCredit;
	// 备注
	@JsonProperty("remark")
	private String remark;
	// 供应链系统的流水号
	@JsonProperty("serial")
	private String serial;

}
