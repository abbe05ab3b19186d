/*
 * Mutable record of one settlement bill file per channel and bill period, with Lombok getters and
 * setters and a hand-written toString.
 */
package com.zenronix.payment.pay.dao.po;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaySettleBillFilePO {
	/** 编号 */
	private Long id;
	/** 渠道 */
	private Long busiId;
	/** 账期 */
	private Long billDate;
	/** 文件名 */
	private String fileName;
	/** 创建时间 */
	private Date createTime;
	/** 上传标识 */
	private String uploadFlag;
	/** 上传时间 */
	private Date uploadTime;
	/** 备注 */
	private String remark;
	/** 排序 */
	private String orderBy;
	/**
	 * Lists every field in declaration order, printing null fields as the text null; no equals or
	 * hashCode exist, so instances compare by identity.
	 */
	@Override
	public String toString() {
		return "PaySettleBillFilePO [id=" + id + ", busiId=" + busiId + ", billDate=" + billDate + ", fileName="
				+ fileName + ", createTime=" + createTime + ", uploadFlag=" + uploadFlag + ", uploadTime=" + uploadTime
				+ ", remark=" + remark + ", orderBy=" + orderBy + "]";
	}
	
}
