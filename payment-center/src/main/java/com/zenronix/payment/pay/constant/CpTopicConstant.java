/*
 * Message-queue topic names, consumer IDs and tag strings, kept as shared constants so that
 * producers and consumers use identical names.
 */
package com.zenronix.payment.pay.constant;

/**
 * 消息队列主题
 */
public class CpTopicConstant
{
    public static final String TAG="*"; // mq 消费消息tag,消费所有主题下的消息
    public static final String TAG_TEST_1="test1"; // mq 消费消息tag
    public static final String TAG_TEST_2="test2"; // mq 消费消息tag
    
    /**
     * Topic and consumer IDs are plain strings, so any difference in case or spelling names a
     * different topic or consumer.
     */
    public static final String ZT_TEST_TOPIC = "ZT_TEST_TOPIC";
    
    public static final String ZT_TEST_CID = "ZT_TEST_CID";
    
    public static final String PAY_NOTIFY_TOPIC = "PAY_NOTIFY_TOPIC";         //支付消息通知MQ
    
    public static final String PMCFK_NOTIFY_TOPIC = "PMCFK_NOTIFY_TOPIC";         //大社交收款通知MQ

	public static final String PMCREFUND_NOTIFY_TOPIC = "PMCREFUND_NOTIFY_TOPIC"; //大社交退款通知MQ
    public static final String TAGQSrefund = "TAGQSrefund";
    public static final String TAGQSpay = "TAGQSpay";
    
}
