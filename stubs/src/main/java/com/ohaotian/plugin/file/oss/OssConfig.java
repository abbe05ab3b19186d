/*
 * Stand-in for com.ohaotian.plugin.file.oss.OssConfig (ohaotian plugin jar, not published): the OSS
 * settings bean; it is only injected (001 GetBillFileWebServiceImpl), no member is read. Registered as a
 * bean by com.zenronix.stubs.StubsAutoConfiguration.
 */
package com.ohaotian.plugin.file.oss;

public class OssConfig {
}
