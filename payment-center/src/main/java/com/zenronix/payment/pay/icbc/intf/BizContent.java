package com.zenronix.payment.pay.icbc.intf;

/**
 * 工行 API 请求的业务参数（biz_content），按 JSON 属性名序列化。
 */
public interface BizContent {
}
