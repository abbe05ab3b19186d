/*
 * Auto-configuration of the stand-ins (listed in META-INF/spring.factories): the beans that the ohaotian
 * plugin and Pandora Boot HSF would have made. CacheClient (in memory), FileClient (files under the setting
 * plugin.file.localDir), OssConfig, the @HSFConsumer injection, and the YOP server root (yop.server.root).
 */
package com.zenronix.stubs;

import java.io.File;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.cache.MemoryCacheClient;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.LocalFileClient;
import com.ohaotian.plugin.file.oss.OssConfig;

@Configuration(proxyBeanMethods = false)
public class StubsAutoConfiguration {

    public StubsAutoConfiguration(Environment environment) {
        YopHttp.setServerRoot(environment.getProperty("yop.server.root", YopHttp.DEFAULT_SERVER_ROOT));
    }

    @Bean
    public static HsfConsumerInjector hsfConsumerInjector() {
        return new HsfConsumerInjector();
    }

    @Bean
    @ConditionalOnMissingBean
    public CacheClient cacheClient() {
        return new MemoryCacheClient();
    }

    @Bean
    @ConditionalOnMissingBean
    public FileClient fileClient(@Value("${plugin.file.localDir:}") String localDir) {
        return new LocalFileClient(localDir.isEmpty()
                ? System.getProperty("java.io.tmpdir") + File.separator + "payment-center-files" : localDir);
    }

    @Bean
    @ConditionalOnMissingBean
    public OssConfig ossConfig() {
        return new OssConfig();
    }
}
