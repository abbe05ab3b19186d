/*
 * String codes for FTP handling: the enabled flag, the sftp versus ftp type, and an empty-data
 * error code.
 */
package com.zenronix.payment.bill.constant;

public class CheckBillConstant {

    /** ftp是否生效 */
    public static final String FTP_EFF_FLAG = "1";
    public static final String FTP_TYPE_1 = "1"; // sftp
    public static final String FTP_TYPE_0 = "0"; // ftp
    public static final String ERROR_IS_NULL = "3000"; // 数据为空

}
