/*
 * Stand-in for the message queue behind the ohaotian MQ proxy plugin: delivers in this process. A sent
 * message goes, on a worker thread, to each subscribed consumer whose subject is the message's topic and
 * whose tags hold the message's tag or "*". A consumer that answers RECONSUME_LATER or throws gets it
 * again after 10 s x the attempt number, up to 16 redeliveries. A message that no consumer takes
 * waits until a matching consumer subscribes.
 */
package com.ohaotian.plugin.mq.proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;

public final class MessageBroker {

    private static final Logger LOG = LoggerFactory.getLogger(MessageBroker.class);

    private static final int MAX_REDELIVERIES = 16;

    private static final long REDELIVERY_STEP_SECONDS = 10;

    private static final List<DefaultProxyMessageConfig> CONSUMERS = new CopyOnWriteArrayList<>();

    private static final List<ProxyMessage> WAITING = new ArrayList<>();

    private static final ScheduledExecutorService WORKERS = Executors.newScheduledThreadPool(4, r -> {
        Thread t = new Thread(r, "mq-proxy-delivery");
        t.setDaemon(true);
        return t;
    });

    private MessageBroker() {
    }

    /** consumer: a ProxyMessageConsumer that is also its DefaultProxyMessageConfig */
    public static void subscribe(DefaultProxyMessageConfig consumer) {
        List<ProxyMessage> taken = new ArrayList<>();
        synchronized (WAITING) {
            CONSUMERS.add(consumer);
            WAITING.removeIf(m -> matches(consumer, m) && taken.add(m));
        }
        taken.forEach(m -> WORKERS.execute(() -> deliver(consumer, m, 0)));
    }

    public static void unsubscribe(DefaultProxyMessageConfig consumer) {
        CONSUMERS.remove(consumer);
    }

    public static String publish(ProxyMessage message) {
        message.setMessageId(UUID.randomUUID().toString().replace("-", ""));
        boolean taken = false;
        synchronized (WAITING) {
            for (DefaultProxyMessageConfig consumer : CONSUMERS) {
                if (matches(consumer, message)) {
                    taken = true;
                    WORKERS.execute(() -> deliver(consumer, message, 0));
                }
            }
            if (!taken) {
                WAITING.add(message);
            }
        }
        return message.getMessageId();
    }

    private static boolean matches(DefaultProxyMessageConfig consumer, ProxyMessage message) {
        String[] tags = consumer.getTags();
        return consumer.getSubject() != null && consumer.getSubject().equals(message.getTopic())
                && (tags == null || Arrays.asList(tags).contains("*") || Arrays.asList(tags).contains(message.getTag()));
    }

    private static void deliver(DefaultProxyMessageConfig consumer, ProxyMessage message, int attempt) {
        if (!CONSUMERS.contains(consumer)) {
            return;
        }
        ProxyConsumerStatus status;
        try {
            status = ((ProxyMessageConsumer) consumer).onMessage(message);
        } catch (RuntimeException e) {
            LOG.error("consumer {} failed on message {}", consumer.getId(), message.getMessageId(), e);
            status = ProxyConsumerStatus.RECONSUME_LATER;
        }
        if (status == ProxyConsumerStatus.RECONSUME_LATER) {
            if (attempt < MAX_REDELIVERIES) {
                WORKERS.schedule(() -> deliver(consumer, message, attempt + 1),
                        REDELIVERY_STEP_SECONDS * (attempt + 1), TimeUnit.SECONDS);
            } else {
                LOG.error("message {} dropped after {} redeliveries to {}", message.getMessageId(), attempt, consumer.getId());
            }
        }
    }
}
