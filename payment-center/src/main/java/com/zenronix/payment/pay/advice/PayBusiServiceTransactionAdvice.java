/*
 * Sets up declarative transactions for the service layers by pairing AspectJ pointcuts with
 * name-matched transaction interceptors that share the injected transaction manager. In the busi
 * package, methods whose names start with a listed write verb run in a required transaction, and
 * all others run read-only with any caller transaction suspended. In the ability, atom, comb and
 * payable packages every method only joins a transaction that a caller already holds. Each advisor
 * bean wraps the interceptor returned by its paired method.
 */
package com.zenronix.payment.pay.advice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.aop.Advisor;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.interceptor.NameMatchTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;

/**
 * busi 层事务控制
 */
public class PayBusiServiceTransactionAdvice {

    /**
     * Any method, with any return type and arguments, in the busi package or its subpackages.
     */
    private static final String TRANSACTION_POINTCUT = "execution(* com.zenronix.payment.pay.busi..*(..))";

    /**
     * Because this group's interceptor uses SUPPORTS, a lower-layer call made from a busi write
     * method runs inside that method's transaction.
     */
    private static final String NON_TRANSACTION_POINTCUT = "execution(* com.zenronix.payment.pay.ability..*(..)) || "
            + "execution(* com.zenronix.payment.pay.atom..*(..)) || "
            + "execution(* com.zenronix.payment.pay.comb..*(..)) || "
            + "execution(* com.zenronix.payment.pay.payable..*(..))";

    /**
     * One manager serves both interceptors.
     */
    private final PlatformTransactionManager transactionManager;

    @Autowired
    public PayBusiServiceTransactionAdvice(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    @Bean
    public TransactionInterceptor txAdvice() {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();

        /*只读事务，不做更新操作*/
        RuleBasedTransactionAttribute readOnlyTx = new RuleBasedTransactionAttribute();
        readOnlyTx.setReadOnly(true);
        // NOT_SUPPORTED suspends a caller's transaction, so a non-write busi method called from a
        // busi write method runs outside it.
        readOnlyTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);

        /*当前存在事务就使用当前事务，当前不存在事务就创建一个新的事务*/
        RuleBasedTransactionAttribute requiredTx = new RuleBasedTransactionAttribute();
        // Rolling back on Throwable also covers checked exceptions, which the default rule would
        // commit.
        requiredTx.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));
        requiredTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        // Seconds, so write transactions are limited to 5 s.
        requiredTx.setTimeout(5);

        Map<String, TransactionAttribute> txMap = new HashMap<>(16);
        txMap.put("create*", requiredTx);
        txMap.put("register*", requiredTx);
        txMap.put("update*", requiredTx);
        txMap.put("delete*", requiredTx);
        txMap.put("insert*", requiredTx);
        txMap.put("add*", requiredTx);
        txMap.put("modify*", requiredTx);
        txMap.put("save*", requiredTx);
        txMap.put("cancel*", requiredTx);
        txMap.put("change*", requiredTx);
        txMap.put("notify*", requiredTx);
        txMap.put("break*", requiredTx);
        txMap.put("marking*", requiredTx);
        txMap.put("execute*", requiredTx);
        txMap.put("set*", requiredTx);
        txMap.put("record*", requiredTx);
        txMap.put("log*", requiredTx);
        txMap.put("deal*", requiredTx);
        txMap.put("complete*", requiredTx);
        txMap.put("batchDelete*", requiredTx);
        txMap.put("batchInsert*", requiredTx);
        txMap.put("on*", requiredTx);
        /*排除某些方法*/
        txMap.put("*", readOnlyTx);
        // The longest matching pattern wins: createOrder matches create* and *, so it gets
        // requiredTx; queryOrder matches only * and gets readOnlyTx.
        source.setNameMap(txMap);
        return new TransactionInterceptor(transactionManager, source);
    }

    @Bean
    public Advisor txAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression(TRANSACTION_POINTCUT);
        // Binds the busi pointcut to the interceptor from txAdvice().
        return new DefaultPointcutAdvisor(pointcut, txAdvice());
    }

    @Bean
    public TransactionInterceptor nonTxAdvice() {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();

        /*只读事务，不做更新操作*/
        RuleBasedTransactionAttribute readOnlyTx = new RuleBasedTransactionAttribute();
        readOnlyTx.setReadOnly(true);
        // SUPPORTS joins a caller's transaction if one is present and otherwise runs without one.
        readOnlyTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_SUPPORTS);
        Map<String, TransactionAttribute> txMap = new HashMap<>(4);

        /*排除部分层级service*/
        txMap.put("*", readOnlyTx);
        source.setNameMap(txMap);
        return new TransactionInterceptor(transactionManager, source);
    }

    @Bean
    public Advisor nonTxAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression(NON_TRANSACTION_POINTCUT);
        return new DefaultPointcutAdvisor(pointcut, nonTxAdvice());
    }
}
