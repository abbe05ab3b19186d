package com.zenronix.payment.pay.icbc.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.icbc.intf.BizContent;
import lombok.Data;

import java.util.List;

/**
 * 请求报文
 */
@Data
public class MybankPayCpayMemberapplyRequestV1 extends AbstractIcbcRequest<MybankPayCpayMemberapplyResponseV1> {
	
	/**
	 * This must name the same type as the generic argument of AbstractIcbcRequest. Changing one
	 * without the other makes the two disagree.
	 */
	@Override
	public Class<MybankPayCpayMemberapplyResponseV1> getResponseClass() {
		return MybankPayCpayMemberapplyResponseV1.class;
	}

	/**
	 * This request reports that no encryption is needed. Flipping it affects only this request
	 * type.
	 */
	@Override
	public boolean isNeedEncrypt() {
		return false;
	}

	/**
	 * The return type requires the class to implement BizContent. Point this at the nested Biz
	 * class so the body type and this request stay paired.
	 */
	@Override
	public Class<? extends BizContent> getBizContentClass(){
		return MybankPayCpayMemberapplyRequestV1Biz.class;
	}

	/**
	 * The HTTP method is fixed to POST for this request.
	 */
	@Override
	public String getMethod(){
		return "POST";
	}

	@Data
	public static class MybankPayCpayMemberapplyRequestV1Biz implements BizContent{

		/**
		* 签约协议号<br>
工行分配给商家的签约协议号码。
不可接受空格。<br>
中文长度：30<br>
字节长度：30<br>
	*/
		@JsonProperty("agreeCode")
		private String agreeCode;

		/**
		* 商家编号<br>
工行分配给商家的“商家代码”。<br>
中文长度：64<br>
字节长度：64<br>
	*/
		@JsonProperty("memberNo")
		private String memberNo;

		/**
		* 复制商家编号<br>
“商家代码”。<br>
中文长度：18<br>
字节长度：18<br>
	*/
		@JsonProperty("copyMemberNo")
		private String copyMemberNo;

		/**
		* 登签人姓名<br>
商家前台显示名称，必填。
不可接受空格。<br>
中文长度：10<br>
字节长度：10<br>
	*/
		@JsonProperty("memberName")
		private String memberName;

		/**
		* 商家类型<br>
00-对公
01-对私
必填。
长度为2，可预先建立PROTECT表校验内容的合法性。<br>
中文长度：2<br>
字节长度：2<br>
	*/
		@JsonProperty("memberType")
		private String memberType;

		/**
		* 商家角色<br>
1-小商家
2-中商家
3-大商家
4-Ｂ商家
长度为1，可预先建立PROTECT表校验内容的合法性。<br>
中文长度：1<br>
字节长度：1<br>
	*/
		@JsonProperty("memberRole")
		private String memberRole;

		/**
		* 证件类型<br>
取值：
1-营业执照
2-组织机构代码
3-税务登记证
4-营业执照和税务登记及组织机构代码证的“三证合一”(只可存入15位的营业执照号)
5—社会统一信 用代码
必填<br>
中文长度：1<br>
字节长度：1<br>
	*/
		@JsonProperty("certificateType")
		private String certificateType;

		/**
		* 证件号码<br>
当证件类型取“1”时，存放15位营业执照号码。<br>
当证件类型取“2” 时，存放9位的组织机构代码（存时不含“-”）。<br>
当证件类型取“3” 时，存放15位的税务登记证号（存时 不含“-”）。<br>
当证件类型取“4” 时，存放15位“三证合一”营业执 照的编号。（存时不含“-”）
当证件类型取“5”时，存放18位统一信用代码。
必填。<br>
中文长度：18<br>
字节长度：18<br>
	*/
		@JsonProperty("certificateId")
		private String certificateId;

		/**
		* 企业法人代表<br>
营业执照中法人代表姓名。必填。

不可接受空格。
商家为对公企业户时，该字段为必填项；为个体工商户时该字段为选填项
（若传输则必须等于账户名称）。<br>
中文长度：20<br>
字节长度：20<br>
	*/
		@JsonProperty("corpRepreName")
		private String corpRepreName;

		/**
		* 企业法人证件类型<br>
0—身份证，
1—临时身份证，
2—户口簿，
3—警官证，
4—士兵证，
5—外籍护照 ，
6—港澳居住证，
7—港澳通行证，
8—台湾居住证，
9—台湾通行证，
X—其他。

必填。
商家为对公企业户时，该字段为必填项；为个体工商户时该字段为选填项。<br>
中文长度：1<br>
字节长度：1<br>
	*/
		@JsonProperty("corpRepreIdType")
		private String corpRepreIdType;

		/**
		* 企业法人证件号码<br>
必填。
不可接受空格。
商家为对公企业户时，该字段为必填项；为个体工商户时该字段为选填项。<br>
中文长度：20<br>
字节长度：20<br>
	*/
		@JsonProperty("corpRepreId")
		private String corpRepreId;

		/**
		* 法人代表证件签发日期<br>
必填。商家为对公企业户时，该字段为必填项；为个 体工商户时该字段为选填项。<br>
中文长度：8<br>
字节长度：8<br>
	*/
		@JsonProperty("corpRepreSignDate")
		private String corpRepreSignDate;

		/**
		* 业务负责人<br>
必填，
不可为空。

不可接受空格。<br>
中文长度：20<br>
字节长度：20<br>
	*/
		@JsonProperty("dealName")
		private String dealName;

		/**
		* 业务负责人电话<br>
必填。
不可接受空格。<br>
中文长度：20<br>
字节长度：20<br>
	*/
		@JsonProperty("dealTelphoneNo")
		private String dealTelphoneNo;

		/**
		* 支持积分扣款商家商城地址<br>
支持积分扣款时，必填，否则该字段为选填项。<br>
中文长度：155<br>
字节长度：155<br>
	*/
		@JsonProperty("mallUrl")
		private String mallUrl;

		/**
		* 网站备案证号<br>
必填。
不可接受空格。
若为全角字符 创建时不保存。<br>
中文长度：32<br>
字节长度：32<br>
	*/
		@JsonProperty("icpCode")
		private String icpCode;

		/**
		* 三证合一换照非电子营业执照标识<br>
对公企业户三证合一换照为非电子营业执照，可在本字段填 写“是”或“Y”，
其他情况该字段为选填项。<br>
中文长度：1<br>
字节长度：1<br>
	*/
		@JsonProperty("singNoNoteAmtd")
		private String singNoNoteAmtd;

		/**
		* 入账方式<br>
必填。<br>
中文长度：2<br>
字节长度：2<br>
	*/
		@JsonProperty("enterAmtType")
		private String enterAmtType;

		/**
		* 入账账号行别<br>
必填。目前仅可选“0000”，行别代码表<br>
中文长度：4<br>
字节长度：4<br>
	*/
		@JsonProperty("accBankFlag")
		private String accBankFlag;

		/**
		* 入账账号<br>
必填。结算账号待合作银行名称。
非全角字符。<br>
中文长度：40<br>
字节长度：40<br>
	*/
		@JsonProperty("accno")
		private String accno;

		/**
		* 入账账号名称<br>
必填。若入账方式选择“对公账户”或者同企业网银签约帐 可知，账户名称要求与营业执照中的名称完全一致。
不可为空。<br>
中文长度：40<br>
字节长度：40<br>
	*/
		@JsonProperty("accName")
		private String accName;

		/**
		* 入账账户开户联行号<br>
必填。关键,盲传人系统自动获取。<br>
中文长度：20<br>
字节长度：20<br>
	*/
		@JsonProperty("accBankNo")
		private String accBankNo;

		/**
		* 入账账户开户行名称<br>
入账账户开户银行如无法按照开户联行号查询，请商户录 入开户行名称。此字段为非必输字段，但建议输入。<br>
中文长度：100<br>
字节长度：100<br>
	*/
		@JsonProperty("accBankName")
		private String accBankName;

		/**
		* 英文名称(EC平台使用)<br>
必填。<br>
	*/
		@JsonProperty("merEname")
		private String merEname;

		/**
		* 简称(EC平台使用)<br>
必填。<br>
	*/
		@JsonProperty("merShname")
		private String merShname;

		/**
		* 销售渠道名称<br>
必填。在此录入商户的销售渠道名称。<br>
	*/
		@JsonProperty("saleDepName")
		private String saleDepName;

		/**
		* 经营地址<br>
必填。商家的实际经营地址。若为全角字符，创建时不保存。<br>
	*/
		@JsonProperty("shopAddr")
		private String shopAddr;

		/**
		* 邮编<br>
选填。<br>
中文长度：6<br>
字节长度：6<br>
	*/
		@JsonProperty("postCode")
		private String postCode;

		/**
		* 联行号<br>
选填。<br>
中文长度：12<br>
字节长度：12<br>
	*/
		@JsonProperty("linkCode")
		private String linkCode;

		/**
		* 邮箱<br>
选填。<br>
中文长度：64<br>
字节长度：64<br>
	*/
		@JsonProperty("eMail")
		private String eMail;

		/**
		* 注册资本<br>
选填。<br>
中文长度：16<br>
字节长度：16<br>
	*/
		@JsonProperty("regAmt")
		private String regAmt;

		/**
		* 商家入驻异步通知地址<br>
选填。当用户开通结算卡账户成功后，会异步通知此地址。<br>
中文长度：250<br>
字节长度：250<br>
	*/
		@JsonProperty("callbackUrl")
		private String callbackUrl;

		/**
		* 操作类型<br>
1-注册，
2-修改，
3-撤销<br>
中文长度：1<br>
字节长度：1<br>
	*/
		@JsonProperty("operType")
		private String operType;

		/**
		* 账单元组编号<br>
机构账单时，该字段为必填项，在工行对账文件生成规则 管控表中维护，其他情况该字段为选填项。<br>
中文长度：10<br>
字节长度：10<br>
	*/
		@JsonProperty("billPlaNo")
		private String billPlaNo;

		/**
		* 账单账户信息
	*/
		@JsonProperty("billAccInfo")
		private List<BeanBillAccInfo> billAccInfo;

		/**
		* 申请蔡智卡入驻的相关信息
	*/
		@JsonProperty("enSurePayCardApply")
		private BeanEnSurePayCardApply enSurePayCardApply;

		/**
		* 企业公户相关信息
	*/
		@JsonProperty("ensureInfo")
		private BeanEnsureInfo ensureInfo;

		/**
		* 担保相关信息
	*/
		@JsonProperty("guaranteeInfo")
		private GuaranteeInfoDTO guaranteeInfo;

		/**
		 * Nested inside the business body, unlike the other beans, and serialized under
		 * "guaranteeInfo". Its b2cGuaranteePay is a separate key from b2cEnsurePay in
		 * BeanEnsureInfo, so both can be sent and neither overrides the other here.
		 */
		@Data
		public static class GuaranteeInfoDTO {
			/**
			* 是否启用B2C分账担保交易<br>
0-不启用<br>
1-启用<br>
选填，默认为0<br>
中文长度：1<br>
字节长度：1<br>
		*/
			@JsonProperty("b2cGuaranteePay")
			private String b2cGuaranteePay;
		}

	}

	/**
	 * One element of billAccInfo. An unset list stays null, and each element's fields are
	 * optional.
	 */
	@Data
	public static class BeanBillAccInfo {
		/**
		 * 账单账户行别<br>
		 * 目前仅可选 “0000”<br>
		 * 选填<br>
		 * 中文长度：4<br>
		 * 字节长度：4<br>
		 */
		@JsonProperty("billAccBankFlag")
		private String billAccBankFlag;

		/**
		 * 账单账号<br>
		 * 选填，
		 * 若输入，则必须是对公账户。<br>
		 * 中文长度：32<br>
		 * 字节长度：32<br>
		 */
		@JsonProperty("billAccno")
		private String billAccno;

		/**
		 * 账单开户联行号<br>
		 * 选填。<br>
		 * 中文长度：20<br>
		 * 字节长度：20<br>
		 */
		@JsonProperty("billBankNo")
		private String billBankNo;
	}
	/**
	 * Serialized under "enSurePayCardApply". The field shareType goes out as "share_type", the
	 * only snake_case key in this request, so keep the annotation if the field is renamed.
	 */
	@Data
	public static class BeanEnSurePayCardApply {
		/**
		 * 分销商户编号<br>
		 * 选填。<br>
		 * 中文长度：18<br>
		 * 字节长度：18<br>
		 */
		@JsonProperty("distriButorCode")
		private String distriButorCode;

		/**
		 * 入驻成功后是否需要用户确认付款<br>
		 * Y-需要确认付款<br>
		 * N-用户点击支付后直接支付成功<br>
		 * 必填。<br>
		 * 中文长度：1<br>
		 * 字节长度：1<br>
		 */
		@JsonProperty("payControl")
		private String payControl;

		/**
		 * 付款分账户账号<br>
		 * 选填。<br>
		 * 中文长度：32<br>
		 * 字节长度：32<br>
		 */
		@JsonProperty("payerAccno")
		private String payerAccno;

		/**
		 * 付款分账户账户名称<br>
		 * 选填。<br>
		 * 中文长度：20<br>
		 * 字节长度：20<br>
		 */
		@JsonProperty("payerAccname")
		private String payerAccname;

		/**
		 * 付款分账户行别<br>
		 * 选填。<br>
		 * 中文长度：4<br>
		 * 字节长度：4<br>
		 */
		@JsonProperty("payerBankFlag")
		private String payerBankFlag;

		/**
		 * 付款法人证件类型<br>
		 * 02-临时身份证<br>
		 * 03-户口簿<br>
		 * 04-警官证<br>
		 * 05-士兵证<br>
		 * 06-外国护照<br>
		 * 11-港澳居住证<br>
		 * 12-港澳通行证<br>
		 * 13-台湾居住证<br>
		 * 14-台湾通行证<br>
		 * 必填。<br>
		 * 中文长度：2<br>
		 * 字节长度：2<br>
		 */
		@JsonProperty("payerRepreIdType")
		private String payerRepreIdType;

		/**
		 * 付款分账户开户行联行号<br>
		 * 选填。<br>
		 * 中文长度：20<br>
		 * 字节长度：20<br>
		 */
		@JsonProperty("payerBankCode")
		private String payerBankCode;

		/**
		 * 摘要<br>
		 * 选填。<br>
		 * 中文长度：20<br>
		 * 字节长度：20<br>
		 */
		@JsonProperty("summary")
		private String summary;

		/**
		 * 用途<br>
		 * 选填。<br>
		 * 中文长度：20<br>
		 * 字节长度：20<br>
		 */
		@JsonProperty("purpose")
		private String purpose;

		/**
		 * 附言<br>
		 * 选填。<br>
		 * 中文长度：20<br>
		 * 字节长度：20<br>
		 */
		@JsonProperty("remarks")
		private String remarks;

		/**
		 * 分账类型<br>
		 * 选填。<br>
		 * 中文长度：1<br>
		 * 字节长度：1<br>
		 */
		@JsonProperty("share_type")
		private String shareType;

		/**
		 * 收款方信息列表
		 */
		@JsonProperty("payeeList")
		private List<BeanPayeeList> payeeList;
	}

	/**
	 * One entry of payeeList. The keys "payeeeBankCode" and "payeeeShareRatio" are sent exactly as
	 * spelled in the annotations, so renaming the fields leaves them unchanged but editing the
	 * annotations changes the wire keys. The share ratio is a percentage string of at most 8
	 * characters, for example "12.50".
	 */
	@Data
	public static class BeanPayeeList {
		/**
		 * 收款方支持蔡智卡支付的旗舰店的旗舰店编号<br>
		 * 选填。<br>
		 * 中文长度：32<br>
		 * 字节长度：32<br>
		 */
		@JsonProperty("caiZhiKaAccno")
		private String caiZhiKaAccno;

		/**
		 * 收款方主账户标志<br>
		 * 0-否<br>
		 * 1-是<br>
		 * 必填。<br>
		 * 中文长度：1<br>
		 * 字节长度：1<br>
		 */
		@JsonProperty("payeeMainFlag")
		private String payeeMainFlag;

		/**
		 * 收款方商家编号<br>
		 * 必填。<br>
		 * 中文长度：22<br>
		 * 字节长度：22<br>
		 */
		@JsonProperty("payeeMemno")
		private String payeeMemno;

		/**
		 * 收款方账号<br>
		 * 必填。<br>
		 * 中文长度：32<br>
		 * 字节长度：32<br>
		 */
		@JsonProperty("payeeAccno")
		private String payeeAccno;

		/**
		 * 收款方账户名称<br>
		 * 必填。<br>
		 * 中文长度：32<br>
		 * 字节长度：32<br>
		 */
		@JsonProperty("payeeAccname")
		private String payeeAccname;

		/**
		 * 收款方账号行别<br>
		 * 选填。<br>
		 * 中文长度：4<br>
		 * 字节长度：4<br>
		 */
		@JsonProperty("payeeBankFlag")
		private String payeeBankFlag;

		/**
		 * 收款方账户行别联行号<br>
		 * 必填。<br>
		 * 中文长度：12<br>
		 * 字节长度：12<br>
		 */
		@JsonProperty("payeeeBankCode")
		private String payeeeBankCode;

		/**
		 * 收款方资金类型<br>
		 * D0-T+0<br>
		 * D1-T+1<br>
		 * 选填。<br>
		 * 中文长度：2<br>
		 * 字节长度：2<br>
		 */
		@JsonProperty("payeePayType")
		private String payeePayType;

		/**
		 * 收款方分配比例(%)<br>
		 * 必填。<br>
		 * 中文长度：8<br>
		 * 字节长度：8<br>
		 */
		@JsonProperty("payeeeShareRatio")
		private String payeeeShareRatio;
	}

	/**
	 * Serialized under "ensureInfo". Its keys accno, accBankFlag, accBankName and accBankNo repeat
	 * the top-level names, but they sit in the nested object, so they do not collide with the
	 * settlement account fields.
	 */
	@Data
	public static class BeanEnsureInfo {

		/**
		 * 分账户的开户手机号<br>
		 * 选填。<br>
		 * 中文长度：16<br>
		 * 字节长度：16<br>
		 */
		@JsonProperty("phone")
		private String phone;

		/**
		 * 担保支付标志<br>
		 * 0-否<br>
		 * 1-是<br>
		 * 选填，默认为0<br>
		 * 中文长度：1<br>
		 * 字节长度：1<br>
		 */
		@JsonProperty("ensurePayFlag")
		private String ensurePayFlag;

		/**
		 * 担保账号<br>
		 * 选填。<br>
		 * 中文长度：32<br>
		 * 字节长度：32<br>
		 */
		@JsonProperty("accno")
		private String accno;

		/**
		 * 担保账户名称<br>
		 * 选填。<br>
		 * 中文长度：32<br>
		 * 字节长度：32<br>
		 */
		@JsonProperty("accname")
		private String accname;

		/**
		 * 担保账号行别<br>
		 * 选填。<br>
		 * 中文长度：4<br>
		 * 字节长度：4<br>
		 */
		@JsonProperty("accBankFlag")
		private String accBankFlag;

		/**
		 * 担保账号行别名称<br>
		 * 选填。<br>
		 * 中文长度：200<br>
		 * 字节长度：200<br>
		 */
		@JsonProperty("accBankName")
		private String accBankName;

		/**
		 * 担保账户开户联行号<br>
		 * 选填。<br>
		 * 中文长度：12<br>
		 * 字节长度：12<br>
		 */
		@JsonProperty("accBankNo")
		private String accBankNo;

		/**
		 * 是否启用B2C分账担保交易<br>
		 * 0-不启用<br>
		 * 1-启用<br>
		 * 选填，默认为0<br>
		 * 中文长度：1<br>
		 * 字节长度：1<br>
		 */
		@JsonProperty("b2cEnsurePay")
		private String b2cEnsurePay;
	}

}
