/*
 * Picks a table-shard index for a merchant number from its last three characters.
 */
package com.zenronix.payment.bill.util;

/**
 * 关帐工具类
 */
public class PayBillUtils {

    /**
     * 根据商户号后三位计算分表下标
     * param merchId ：商户号
     * param splitTotal ：分表总数
     **/
    public static final int hashByMerchId(String merchId, int splitTotal) {
        String sub="";
        if(merchId.length()<3){
            sub=merchId;
        }else{
            sub = merchId.substring(merchId.length() - 3,merchId.length());
        }
        // Example: "10086" gives "086", whose codes 48, 56, 54 form 485654; with splitTotal 4,
        // floorMod yields 2. An empty merchId makes Integer.valueOf fail.
        int m = Integer.valueOf(StringToA(sub));
        return Math.floorMod(m,splitTotal);
    }

    // 将每个字符的编码值依次拼接成数字字符串
    private static final String StringToA(String content){
    String result = "";
    int max = content.length();
    int b ;
    char c;
    for(int i = 0 ; i < max ;i++){
      c = content.charAt(i);
     b = c;
        result += b;
    }
     return result;
  }
}
