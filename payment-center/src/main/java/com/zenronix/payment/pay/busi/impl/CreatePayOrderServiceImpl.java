/*
 * Creates a payment order from a request whose business fields sit in a loose content map.
 * createPorder first checks the required request fields, then copies and defaults the map values.
 * It validates the amount and checks that the merchant exists, is linked to the busiId and has
 * flag "1". It then stores the order with a generated id, a creation time read through
 * payMethodMapper and a 30-minute expiry. When goods details are sent, validateGoodsFee compares
 * their price sum with the total before the insert, and createGoodsDetail stores one detail row
 * per item after it. Failures inside the main block give response code 8888, and "0000" means the
 * order was stored.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.busi.CreatePayOrderService;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderDetallMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PorderDetallPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("createPayOrderService")
public class CreatePayOrderServiceImpl implements CreatePayOrderService{

    private static final Logger log = LoggerFactory.getLogger(CreatePayOrderServiceImpl.class);

    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private PorderDetallMapper porderDetallMapper;

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    @Autowired
    private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

    @Autowired
    private PayMethodMapper payMethodMapper;

    /**
     * The method returns normally with rspCode "0000" or "8888" for everything that happens inside
     * the try, and only the three up-front parameter checks throw to the caller. errorMsg collects
     * validation failures, and each later failing check overwrites it, so only the last one
     * reaches rspName. For example, a zero amount for an unknown merchant reports only the
     * merchant-not-found message.
     */
    @Override
    public CreatePayOrderRspBo createPorder(CreatePayOrderReqBo createPorderReqBo) {
        // 错误信息, 该信息专门用来接受错误信息
        String errorMsg = "";
        // 订单号, 该信息专门用来接受新建的订单号
        Long orderId = 0l;

        // 创建返回对象
        CreatePayOrderRspBo createPorderRspBo = new CreatePayOrderRspBo();
        // 校验是否传参
        if (createPorderReqBo.getContentMap().isEmpty()) {
            // These checks run before the try, so their BusinessException reaches the caller
            // instead of becoming an 8888 response.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "创建订单业务参数不能为空");
        }
        if (StringUtils.isEmpty(createPorderReqBo.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "创建订单业务系统BUSI_ID 不能为空");
        }
        if (StringUtils.isEmpty(createPorderReqBo.getIp())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "常见订单请求设备IP不能为空");
        }

        try {
            Map<String, Object> contentMap = createPorderReqBo.getContentMap();
            // 外部订单号
            String outOrderId = contentMap.get("outOrderId") + "";

            PorderPo pOrderPo = new PorderPo();
            // 业务系统BUSI_ID
            Long busiId = Long.parseLong(createPorderReqBo.getBusiId());
            // 商户号
            String merchant_id = contentMap.get("merchantId") + "";
            // 接口类别
            String reqWay = contentMap.get("reqWay") + "";
            // 订单金额
            String total_fee = contentMap.get("totalFee") + "";
            // 订单名称
            String detailName = contentMap.get("detailName") + "";
            // 订单返回地址
            String redirectUrl = contentMap.get("redirectUrl") + "";
            // 消息通知地址
            String notifyUrl = contentMap.get("notifyUrl") + "";
            // 订单创建IP地址
            String createIpAddress = createPorderReqBo.getIp();
            // 订单请求操作者对象
            String operNo = contentMap.get("createOperId") + "";
            if ("null".equals(operNo)) {
                operNo = null;
            }
            // 订单请求操作者对象名称
            String operName = contentMap.get("createOperIdName") + "";
            if ("null".equals(operName)) {
                operName = null;
            }
            // 订单类型
            String orderType = contentMap.get("orderType") + "";
            // 备注字段
            String outRemark = "";
            // 订单属性值1
            String orderAttrValue1 = "";
            // 订单属性值2
            String orderAttrValue2 = "";
            // 订单属性值3
            String orderAttrValue3 = "";
            // 用户账号
            String userAccount = "";
            // 用户的电话号码
            String userMobile = "";
            // 用户省id
            String provinceId = "";
            // 用户市id
            String cityId = "";
            // 业务渠道ID
            String channelId = "";
            // 用户区id
            String districtId = "";
            // busiCode 业务编码
            String busiCode = "";
            // inModeCode 入账模式编码
            String inModeCode = "";
            //门店编号
            String storeId = "";
            //配送方式(物流)
            String deliverType = "";

            //拆账标志
            String separateAccountFlag = null;
            // This value is read by cast rather than concatenation, so a non-String value throws
            // ClassCastException and ends in 8888. An absent or null value stays null and is later
            // stored as "0".
            if (contentMap.get("separateAccountFlag") != null) {
                separateAccountFlag = (String) contentMap.get("separateAccountFlag");
            }

            // containsKey keeps the "" default only for absent keys, so a key present with a null
            // value yields "null".
            if (contentMap.containsKey("userAccount")) {
                userAccount = contentMap.get("userAccount") + "";
            }
            if (contentMap.containsKey("userMobile")) {
                userMobile = contentMap.get("userMobile") + "";
            }
            if (contentMap.containsKey("province")) {
                provinceId = contentMap.get("province") + "";
            }
            if (contentMap.containsKey("city")) {
                cityId = contentMap.get("city") + "";
            }
            if (contentMap.containsKey("channelId")) {
                channelId = contentMap.get("channelId") + "";
            }
            if (contentMap.containsKey("district")) {
                districtId = contentMap.get("district") + "";
            }
            if (contentMap.containsKey("remark")) {
                outRemark = contentMap.get("remark") + "";
            }
            if (contentMap.containsKey("orderAttrValue1")) {
                orderAttrValue1 = contentMap.get("orderAttrValue1") + "";
            }
            if (contentMap.containsKey("orderAttrValue2")) {
                orderAttrValue2 = contentMap.get("orderAttrValue2") + "";
            }
            if (contentMap.containsKey("orderAttrValue3")) {
                orderAttrValue3 = contentMap.get("orderAttrValue3") + "";
            }
            // When the map lacks busiCode, the request's own busiCode is used instead.
            if (contentMap.containsKey("busiCode")) {
                busiCode = contentMap.get("busiCode") + "";
            } else {
                busiCode = createPorderReqBo.getBusiCode();
            }
            if (contentMap.containsKey("inModeCode")) {
                inModeCode = contentMap.get("inModeCode") + "";
            }
            if (contentMap.containsKey("storeId")) {
                storeId = contentMap.get("storeId") + "";
            }
            if (contentMap.containsKey("deliverType")) {
                deliverType = contentMap.get("deliverType") + "";
            }

            // 订单状态
            String orderStatus = "A00";
            // 商品详情属性
            Object goods_detail = contentMap.get("goodsDetail");

            // 商户ID
            Long merchantId = Long.parseLong(merchant_id);

            // Because orderType comes from concatenation it is never null. The "01" default
            // applies only when the map holds an empty string, while a missing key keeps "null".
            if (StringUtils.isEmpty(orderType)) {
                orderType = "01";
            }

            // 产品金额类型转换
            float total_fee_value = 0;
            BigDecimal totalFee = new BigDecimal(0);
            try {
                total_fee_value = Float.parseFloat(total_fee);
                // The float is used only for this sign check, which 0, any negative value and tiny
                // values such as 0.000001 all fail. totalFee itself is built from the original
                // string, so no float rounding reaches the stored amount.
                if (total_fee_value - 0F < 0.00001) {
                    errorMsg = "订单金额必须大于0";
                }
                totalFee = new BigDecimal(total_fee);

            } catch (Exception ee) {
                // This branch is also reached for the "null" text of a missing totalFee, since
                // neither parser accepts it.
                errorMsg = "total_fee数据不正确";
            }

            // 业务系统的校验

            // 查询当前商户是否存在
            MerChantInfoPo merChantInfoPo = new MerChantInfoPo();
            merChantInfoPo.setMerchantId(merchantId);
            List<MerChantInfoPo> listMerchant = new ArrayList<>();
            // Only the first matching merchant is used below, both for the flag check and for the
            // name fields.
            listMerchant = merchantInfoAtomService.queryMerChantInfoByCondition(merChantInfoPo);
            if (listMerchant.size() > 0) {
                // 校验业务系统商户关系
                BusiSystemMerchantRelPo busiSystemMerchantRelPo = new BusiSystemMerchantRelPo();
                busiSystemMerchantRelPo.setMerchantId(merchantId);
                busiSystemMerchantRelPo.setBusiId(busiId);
                List<BusiSystemMerchantRelPo> listMerchantRel = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(busiSystemMerchantRelPo);
                if (listMerchantRel.size() == 0) {
                    // The code still goes on to the flag check, and that check's message replaces
                    // this one if the merchant is also not active.
                    errorMsg = "请确认此业务系统【" + busiCode + "】是否配置此商户【" + merchantId + "】信息";
                }

                // 校验当前商户是否审核通过并有效
                MerChantInfoPo merInfoPo = listMerchant.get(0);
                // Only flag "1" is accepted, and a null flag throws and ends in 8888.
                if (!merInfoPo.getFlag().equals("1")) {
                    errorMsg = "商户状态不是正常使用状态，无法创建订单";
                }
            } else {
                errorMsg = "未查询到商户信息";
            }
            // 当订单未有异常的时候, 方可向下面执行
            if ("".equals(errorMsg)) {
                // listMerchant is non-empty here, because an empty list always sets errorMsg.
                String merchantName = listMerchant.get(0).getMerchantName();
                String merchantNameAbb = listMerchant.get(0).getMerchantNameAbb();
                // 业务系统BUSI_ID
                pOrderPo.setBusiId(busiId);
                // 获取当前订单编号
                pOrderPo.setOrderId(PayProSequence.nextId());
                // 初始化订单状态
                pOrderPo.setOrderStatus(orderStatus);
                // 商户号
                pOrderPo.setMerchantId(merchantId);
                // 商户名称
                pOrderPo.setMerchantName(merchantName);
                // 商户名称简称
                pOrderPo.setMerchantNameAbb(merchantNameAbb);
                // 拉起支付类型
                pOrderPo.setReqWay(reqWay);
                // 订单内容
                pOrderPo.setDetailName(detailName);
                // 订单返回地址
                pOrderPo.setRedirectUrl(redirectUrl);
                // 消息通知地址
                if ("null".equals(notifyUrl) || StringUtils.isEmpty(notifyUrl)) {
                    pOrderPo.setNotifyUrl(null);
                } else {
                    pOrderPo.setNotifyUrl(notifyUrl);
                }
                // 备注字段
                pOrderPo.setOutRemark(outRemark);
                // 外部订单号
                pOrderPo.setOutOrderId(outOrderId);
                // 订单金额
                pOrderPo.setTotalFee(MoneyUtils.fenToHaoToLong(totalFee));
                // 订单创建IP地址
                pOrderPo.setCreateIpAddress(createIpAddress);
                // 订单请求操作者对象
                pOrderPo.setCreateOperId(operNo);
                // 订单请求操作者对象名称
                pOrderPo.setCreateOperIdName(operName);
                // 订单类型
                pOrderPo.setOrderType(orderType);
                // 用户账号
                pOrderPo.setUserAccount(userAccount);
                // 用户电话号码
                pOrderPo.setUserMobile(userMobile);
                // 业务渠道ID
                pOrderPo.setChannelId(channelId);
                // 已余额支付的金额
                pOrderPo.setBalanceFee(0L);
                // 用户市id
                pOrderPo.setCityId(cityId);
                // 用户省id
                pOrderPo.setProvinceId(provinceId);
                // busiCode 业务编码
                pOrderPo.setBusiCode(busiCode);
                // 用户区id
                pOrderPo.setDistrictId(districtId);
                // 订单属性值1
                pOrderPo.setOrderAttrValue1(orderAttrValue1);
                // 订单属性值2
                pOrderPo.setOrderAttrValue2(orderAttrValue2);
                // 订单属性值3
                pOrderPo.setOrderAttrValue3(orderAttrValue3);
                // 优惠金额为0
                pOrderPo.setDiscountFee(0L);
                // 退款金额
                pOrderPo.setRefundFee(0L);
                // 入账模式编码
                pOrderPo.setInModeCode(inModeCode);
                // 门店编号
                pOrderPo.setStoreId(storeId);
                //配送方式
                pOrderPo.setDeliverType(deliverType);
                // 是否分账
                pOrderPo.setSeparateAccountFlag(("1".equals(separateAccountFlag) ? "1" : "0"));

                log.info("创建poder服务插入数据库前的po入参为：" + JSON.toJSONString(pOrderPo));

                // Creation and expiry times come from payMethodMapper.getDBDate() rather than the
                // JVM clock, and expiry is creation plus 30 minutes, e.g. an order created at
                // 10:00 expires at 10:30.
                Date now = payMethodMapper.getDBDate().getDate();
                // 设置订单失效时间(30分钟)
                pOrderPo.setExpTime(new DateTime(now).plusMinutes(30).toDate());
                // 订单创建时间
                pOrderPo.setCreateTime(now);

                JSONArray goodDetailArr = null;

                // A List is serialized with Gson and parsed again, so that both a list and a JSON
                // text end up as a fastjson JSONArray for the checks below.
                if (goods_detail instanceof List) {
                    Gson gson = new Gson();
                    String str = gson.toJson(goods_detail);
                    goodDetailArr = JSONObject.parseArray(str);
                } else {
                    goodDetailArr = JSONObject.parseArray(goods_detail + "");
                }

                // This runs before the order row is inserted. If it throws, the response
                // becomes "8888" and no order is stored.
                if (null != goods_detail && goodDetailArr.size() > 0) {
                    validateGoodsFee(goodDetailArr, totalFee);
                }

                // insertPorder returns the affected row count, and anything but 1 throws, which
                // the catch below also turns into 8888.
                Long count = porderMapper.insertPorder(pOrderPo);
                if (count !=1) {
                    log.info("订单插入失败 -------------");
                    throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "订单插入异常");
                } else {
                    // 获取订单号
                    orderId = pOrderPo.getOrderId();
                    createPorderRspBo.setOrderId(String.valueOf(orderId));
                    createPorderRspBo.setCreateOperId(pOrderPo.getCreateOperId());
                    createPorderRspBo.setMerchantId(pOrderPo.getMerchantId());
                    createPorderRspBo.setOutOrderId(outOrderId);
                    createPorderRspBo.setReqWay(reqWay);
                    createPorderRspBo.setOutRemark(outRemark);
                    createPorderRspBo.setBusiId(String.valueOf(pOrderPo.getBusiId()));
                    System.out.println("-------------------------------------------------------");
                    System.out.println("插入请求订单返回的订单号为： " + orderId);

                    // 商品的集合列表非空, 则进行遍历然后存入数据库
                    if (null != goods_detail && goodDetailArr.size() > 0) {
                        // Detail rows are written after the order row. An exception in
                        // createGoodsDetail is caught below and the response becomes 8888,
                        // although the order row was already inserted in this call.
                        createGoodsDetail(goods_detail, busiId, orderId, merchant_id);
                    } else {
                        log.info("未检测到商品的信息");
                    }
                    createPorderRspBo.setRspCode("0000");
                    createPorderRspBo.setRspName("订单创建成功");
                }
            } else {
                log.info(errorMsg + "异常信息");
                createPorderRspBo.setRspCode("8888");
                createPorderRspBo.setRspName("创建订单异常 " + errorMsg);
            }
        } catch (Exception e) {
            // errorMsg holds whatever a check set before the exception, often still empty, so
            // rspName may carry only the generic prefix.
            log.error("创建订单异常 " + e.getMessage(), e);
            createPorderRspBo.setRspCode("8888");
            createPorderRspBo.setRspName("创建订单异常 " + errorMsg);
        }
        return createPorderRspBo;
    }

    /**
     * 方法实现说明  创建订单时候插入商品的详细信息
     * 方法参数 [goods_detail, busiId, orderId, merchantId]
     * 方法返回值 void
     *
     * @throws Exception
     */
    private void createGoodsDetail(Object goods_detail, Long busiId, Long orderId, String merchantId)
            throws Exception {
        // goods_detail is parsed again the same way as in createPorder, which has already checked
        // that it is non-null and not an empty array.
        JSONArray goodDetailArr = null;
        // 获取商品的明细表
        List<PorderDetallPo> goodsDetaiList = new ArrayList<>();
        if (goods_detail instanceof List) {
            Gson gson = new Gson();
            String str = gson.toJson(goods_detail);
            goodDetailArr = JSONObject.parseArray(str);
        } else {
            goodDetailArr = JSONObject.parseArray(goods_detail.toString());
        }
        for (int i = 0; i < goodDetailArr.size(); i++) {
            JSONObject goodsDetail = goodDetailArr.getJSONObject(i);
            log.info("测试日志：createPorderService");
            log.info(goodsDetail.toJSONString());
            PorderDetallPo porderDetail = new PorderDetallPo();
            porderDetail.setBusiId(busiId);
            porderDetail.setOrderId(orderId);
            porderDetail.setMerchantId(Long.valueOf(merchantId));
            porderDetail.setGoodsName(goodsDetail.getString("goodsName"));
            porderDetail.setGoodsId(goodsDetail.getString("goodsId"));
            // goodsNum is required, because a missing or non-integer value throws out of this
            // method. In that case no detail rows are stored, since the batch insert runs only
            // after the loop.
            porderDetail.setGoodsNum(Integer.parseInt(goodsDetail.getString("goodsNum")));

            porderDetail.setBrandCode(goodsDetail.getString("brandCode"));
            porderDetail.setOfferType(goodsDetail.getString("offerType"));
            porderDetail.setOfferDivide(goodsDetail.getString("offerDivide"));
            porderDetail.setBelongPlatform(goodsDetail.getString("belongPlatform"));
            porderDetail.setOfferSupplier(goodsDetail.getString("offerSupplier"));
            porderDetail.setBelongStock(goodsDetail.getString("belongStock"));
            // Conversion errors in these three fields are only logged, so fields set before the
            // failing one keep their values and later ones stay unset. offerTax is parsed as a
            // plain long without the MoneyUtils conversion.
            try {
                if (!StringUtils.isEmpty(goodsDetail.getString("settPrice"))) {
                    porderDetail.setSettPrice(MoneyUtils.fenToHaoToLong(new BigDecimal(goodsDetail.getString("settPrice"))));
                }
                if (!StringUtils.isEmpty(goodsDetail.getString("offerTax"))) {
                    porderDetail.setOfferTax(Long.parseLong(goodsDetail.getString("offerTax")));
                }
                if (!StringUtils.isEmpty(goodsDetail.getString("offerShareFee"))) {
                    porderDetail.setOfferShareFee(MoneyUtils.fenToHaoToLong(new BigDecimal(goodsDetail.getString("offerShareFee"))));
                }
            } catch (Exception e) {
                log.info("商品价格转换异常:" + e.getMessage());
            }
            porderDetail.setParentOfferId(goodsDetail.getString("parentOfferId"));
            if (goodsDetail.containsKey("goodsPrice")) {
                porderDetail.setGoodsPrice(MoneyUtils.fenToHaoToLong(new BigDecimal(goodsDetail.getString("goodsPrice"))));
            }
            // 兼容商品价格字段名为goodPrice的入参
            if (goodsDetail.containsKey("goodPrice")) {
                porderDetail.setGoodsPrice(MoneyUtils.fenToHaoToLong(new BigDecimal(goodsDetail.getString("goodPrice"))));
            }
            // The fee uses the converted price, e.g. a stored price of 250 with goodsNum 3 gives
            // goodsFee 750.
            BigDecimal fee = new BigDecimal(porderDetail.getGoodsPrice()).multiply(new BigDecimal(porderDetail.getGoodsNum()));
            porderDetail.setGoodsFee(fee.longValue());
            goodsDetaiList.add(porderDetail);
        }
        // All detail rows of the order go to the database in one call after every item has been
        // built.
        porderDetallMapper.insertPorderDetall(goodsDetaiList);
    }

    /**
     * 方法实现说明: 校验订单的总价和商品金额, 如果不准确则抛出业务异常
     *
     * @param goodDetails 商品信息
     * @param totalFee    订单的金额数
     */
    private void validateGoodsFee(JSONArray goodDetails, BigDecimal totalFee) {
        // The method sums goodsNum times price over the items that carry a price key, using the
        // raw request strings, and compares the sum with totalFee. For example, items 2 × 3.50 and
        // 1 × 3 sum to 10.00, so a totalFee of "10" passes because compareTo ignores scale, while
        // "9.99" throws.
        BigDecimal calcTotalFee = new BigDecimal(0);
        boolean doCalc = false;
        for (int i = 0; i < goodDetails.size(); i++) {
            JSONObject goodsDetail = goodDetails.getJSONObject(i);
            if (goodsDetail.containsKey("goodsPrice") || goodsDetail.containsKey("goodPrice")) {
                // An item with a price but no goodsNum throws here, and createPorder catches that
                // and answers 8888.
                BigDecimal goodNum = new BigDecimal(goodsDetail.getString("goodsNum"));
                BigDecimal goodPrice = new BigDecimal(goodsDetail.getString(goodsDetail.containsKey("goodPrice") ? "goodPrice" : "goodsPrice"));
                BigDecimal goodsFee = goodPrice.multiply(goodNum);
                calcTotalFee = calcTotalFee.add(goodsFee);
                // equals also compares scale, so a sum of "0.00" counts as non-zero and turns the
                // check on, while a plain "0" sum does not. If no item has a price, the check is
                // skipped.
                if (!calcTotalFee.equals(BigDecimal.ZERO)) {
                    doCalc = true;
                }
            }
        }
        if (doCalc && (totalFee.compareTo(calcTotalFee) != 0)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单的总价和实际计算价格不等!");
        }
    }
}
