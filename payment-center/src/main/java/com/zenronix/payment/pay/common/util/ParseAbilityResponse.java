/*
 * Unpacks replies from the ability platform, which wrap their data as UNI_BSS_HEAD plus
 * UNI_BSS_BODY. Three methods walk the same chain: parse the text, require the head, require
 * RESP_CODE equal to "00000", require the body, then take the child object named by node.
 * getRspBodyInfo and parseRspBodyInfo report a failure in a result object with code "8888".
 * parseAbilityRspToBean instead throws ResourceException and copies the node into a new bean.
 * parseJsonToMap does only that last copying step, for a JSONObject the caller already holds.
 */
package com.zenronix.payment.pay.common.util;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ResourceException;
import com.zenronix.payment.pay.bo.ParseAbliyRspBo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/*****************************************************
 * @Title: ParseAbilityResponse 
 * @Description: 能力平台返回报文解析
*****************************************************/
public class ParseAbilityResponse {

	/**
	 * Head code that counts as success. Any other RESP_CODE value, including an empty one, is a
	 * failure.
	 */
	private static final String SUCCESS = "00000";
	private static final Logger log = LoggerFactory.getLogger(ParseAbilityResponse.class);
	/**
	 * 
	 * @Title: getRspBodyInfo 
	 * @Description: 从能力平台返回字符串中解析出返回的正文信息 
	 * @param rspStr 能力平台返回字符串
	 * @param node 需要获取的节点， 如ORDER_PAY
	 * @return 从返回报文中解析出返回的正文信息，及是否成功信息
	 */
	public static ParseInfo getRspBodyInfo(String rspStr , String node){
		
		// Logs the whole reply before any check, so empty replies are logged too.
		log.info("能力平台返回：" + rspStr);
		
		ParseInfo parseInfo = new ParseInfo();
		
		if(StringUtils.isEmpty(rspStr)){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg("微信返回内容为空");
			return parseInfo;
		}
		
		// Text that is not a JSON object makes the fastjson parser throw, rather than producing an
		// "8888" result.
		JSONObject resultObj = JSONObject.parseObject(rspStr);
		JSONObject rspHeadInfo = resultObj.getJSONObject("UNI_BSS_HEAD");
		if(rspHeadInfo == null){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg("能力平台返回【UNI_BSS_HEAD】节点为空");
			return parseInfo;
		}
		
		String rsp_code = rspHeadInfo.getString("RESP_CODE");
		if(rsp_code == null){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg("能力平台返回头部中的响应编码【RESP_CODE】节点为空");
			return parseInfo;
		}
		
		// Example: RESP_CODE "00001" gives "8888" with RESP_DESC as the message, and the body is
		// never read.
		if(!SUCCESS.equals(rsp_code)){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg(rspHeadInfo.getString("RESP_DESC"));
			return parseInfo;
		}
		
		JSONObject rspBodyInfo = resultObj.getJSONObject("UNI_BSS_BODY");
		if(rspBodyInfo == null){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg("能力平台返回【UNI_BSS_BODY】节点为空");
			return parseInfo;
		}
		
		JSONObject infoDetail =rspBodyInfo.getJSONObject(node);
		if(infoDetail == null){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg("能力平台返回【" + node + "】节点为空");
			return parseInfo;
		}
		
		// Stored before the RETURN_CODE and RESULT_CODE checks, so callers still get the node's
		// data when those checks report "8888".
		parseInfo.setJsonInfo(infoDetail);
		
		// Success needs two levels, both equal to "SUCCESS". Example: RETURN_CODE "SUCCESS" with
		// RESULT_CODE "FAIL" gives "8888" with ERR_CODE_DES as the message. A failing RETURN_CODE
		// reports RETURN_MSG instead.
		String return_code = infoDetail.getString("RETURN_CODE");
		if(StringUtils.isEmpty(return_code) || !"SUCCESS".equals(return_code)){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg(infoDetail.getString("RETURN_MSG"));
			return parseInfo;
		}
		
		String result_code = infoDetail.getString("RESULT_CODE");
		if(StringUtils.isEmpty(result_code) || !"SUCCESS".equals(result_code)){
			parseInfo.setRsp_code("8888");
			parseInfo.setRsp_msg(infoDetail.getString("ERR_CODE_DES"));
			return parseInfo;
		}else{
			parseInfo.setRsp_code("0000");
			parseInfo.setRsp_msg("成功");
		}
		return parseInfo;
	}
	
	
	/**
	 * 
	 * @Title: parseRspBodyInfo 
	 * @Description: 从能力平台返回字符串中解析出返回的正文信息 
	 * @param rspStr 能力平台返回字符串
	 * @param node 需要获取的节点， 如ORDER_PAY
	 * @return 从返回报文中解析出返回的正文信息，及是否成功信息
	 */
	public static ParseAbliyRspBo parseRspBodyInfo(String rspStr , String node){
		
		// Runs the same checks as getRspBodyInfo but without RETURN_CODE or RESULT_CODE, so "0000"
		// here only means the requested node exists.
		ParseAbliyRspBo retBo = new ParseAbliyRspBo();
		if(StringUtils.isEmpty(rspStr)){
			retBo.setRspCode("8888");
			retBo.setRspName("能力平台返回字符串为空");
			return retBo;
		}
		
		JSONObject resultObj = JSONObject.parseObject(rspStr);
		JSONObject rspHeadInfo = resultObj.getJSONObject("UNI_BSS_HEAD");
		if(rspHeadInfo == null){
			retBo.setRspCode("8888");
			retBo.setRspName("能力平台返回【UNI_BSS_HEAD】节点为空");
			return retBo;
		}
		
		String rsp_code = rspHeadInfo.getString("RESP_CODE");
		if(rsp_code == null){
			retBo.setRspCode("8888");
			retBo.setRspName("能力平台返回头部中的响应编码【RESP_CODE】节点为空");
			return retBo;
		}
		
		if(!SUCCESS.equals(rsp_code)){
			retBo.setRspCode("8888");
			// Unlike getRspBodyInfo, prefixes the platform's RESP_DESC with a fixed error label.
			retBo.setRspName("能力平台返回错误："+rspHeadInfo.getString("RESP_DESC"));
			return retBo;
		}
		
		JSONObject rspBodyInfo = resultObj.getJSONObject("UNI_BSS_BODY");
		if(rspBodyInfo == null){
			retBo.setRspCode("8888");
			retBo.setRspName("能力平台返回【UNI_BSS_BODY】节点为空");
			return retBo;
		}
		
		JSONObject infoDetail =rspBodyInfo.getJSONObject(node);
		if(infoDetail == null){
			retBo.setRspCode("8888");
			retBo.setRspName("能力平台返回【" + node + "】节点为空");
			return retBo;
		}
		
		retBo.setRspCode("0000");
		retBo.setRspName("解析成功");
		retBo.setRetData(infoDetail);
		
		return retBo;
	}
	
	
	/**
	 * Throwing variant. Every failed check raises ResourceException with code
	 * RSP_CODE_BUSI_SERVICE_ERROR instead of returning a status, so callers only ever receive a
	 * filled bean.
	 */
	public static <T> T parseAbilityRspToBean(String rspStr, String node, Class<T> clazz){
		
		if(StringUtils.isEmpty(rspStr)){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "能力平台返回字符串为空");
		}
		
		//先从reqStr解析出json对象
		JSONObject resultObj = JSONObject.parseObject(rspStr);
		//从请求json对象中截取相应节点的对象
		JSONObject rspHeadInfo = resultObj.getJSONObject("UNI_BSS_HEAD");
		if(rspHeadInfo == null){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "能力平台返回【UNI_BSS_HEAD】节点为空");
		}
		
		String rsp_code = rspHeadInfo.getString("RESP_CODE");
		if(rsp_code == null){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "能力平台返回头部中的响应编码【RESP_CODE】节点为空");
		}
		
		if(!SUCCESS.equals(rsp_code)){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "能力平台返回错误：" + rspHeadInfo.getString("RESP_DESC"));
		}
		
		JSONObject rspBodyInfo = resultObj.getJSONObject("UNI_BSS_BODY");
		if(rspBodyInfo == null){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "能力平台返回【UNI_BSS_BODY】节点为空");
		}
		
		JSONObject infoDetail =rspBodyInfo.getJSONObject(node);
		if(infoDetail == null){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "能力平台返回【" + node + "】节点为空");
		}
		
		// clazz.newInstance needs an accessible no-argument constructor. BeanUtils.populate sets
		// only the properties whose names match the converted keys.
		try {
			//将json对象转换成map，并转成驼峰形式
			Map<String, Object> map = Utils.createHumpMap(infoDetail);
			//新建传入类的内存实体
			T bean= clazz.newInstance();
			//将map映射到bean
			BeanUtils.populate(bean, map);
			log.info("转成的bean：" + bean);
			return bean;
		} catch (Exception e) {
			// Instantiation and population failures all end here. Only the original message is
			// carried into the ResourceException.
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", e.getMessage());
		}
	}
	
	/**
	 * 功       能 : 将JSON对象转换成MAP集合，并造成对象
	 *
	 * 参       数 : @param jsonObject 源json对象
	 * 参       数 : @param keyToLowerCaseFlag  是否将key转成小写
	 */
	public static <T> T parseJsonToMap(JSONObject jsonObject, Class<T> clazz, boolean keyToLowerCaseFlag) throws Exception{
		//造出返回集合
		Map<String , Object> map = new HashMap<>();
		//根据标志位确定集合中的key是否需要转成小写
		if(keyToLowerCaseFlag){
			// With the flag set, keys are lower-cased before population, so bean property names
			// must match the lower-cased keys.
			map = Utils.mapKeytoLowerCase(jsonObject);
		}
		else{
			// fastjson's JSONObject is itself a Map<String, Object>, so keys reach BeanUtils
			// exactly as they appear in the JSON.
			map = jsonObject;
		}
		//新建传入类的内存实体
		T bean= clazz.newInstance();
		//将map映射到bean
		BeanUtils.populate(bean, map);
		// Logs the bean through its toString before returning it.
		log.info("转成的bean：" + bean);
		return bean;		
	}
	
}
