/*
 * Tests the reconciliations that fetch the day's bill over SFTP, serving the files from an Apache
 * MINA SSHD server in a temporary directory. The server is started by whichever test runs first
 * and stopped after all tests; both channels share it, so both settings must name the same port.
 * Before starting, a fresh RSA key pair is generated: both halves go to the file store where the
 * pay center looks for the ICBC key, the local key file is removed, and the public half becomes
 * the server's only authorized key. Each test writes its bill file under the served root, runs the
 * reconciliation through BillRunChannel and expects only the unpaid order as a difference.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.BillRunChannel.TODAY;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.KeyPair;
import com.ohaotian.plugin.file.FileClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.config.keys.AuthorizedKeysAuthenticator;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;

/**
 * The UnionPay/ChinaPay (password) and ICBC (RSA key fetched from the file store) reconciliations fetch the
 * day's bill over SFTP, here from Apache MINA SSHD on 127.0.0.1 at the port the settings name.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillSftpTest {

    /**
     * Shared by every test in the class; null until start runs.
     */
    private static SshServer sftp;
    /**
     * Root of the tree the server serves; each test writes its bill file under it.
     */
    private static Path root;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @AfterAll
    static void stop() throws Exception {
        // Guards against no test having started the server.
        if (sftp != null) {
            sftp.stop(true);
        }
    }

    /** the SFTP host of the settings, with the user/password of bill.unipay.* and the public key of the ICBC key pair */
    private void start(Environment env) throws Exception {
        // Starts the server once; later calls reuse it and its keys.
        if (sftp != null) {
            return;
        }
        // The key pair must be in the file store before the pay center fetches it for the ICBC
        // run.
        byte[] icbcPublicKey = icbcKeyToFileStore(env);
        root = Files.createTempDirectory("jobsF-sftp");
        // The authorized-keys file sits next to root rather than inside it, so it is not part of
        // the served tree.
        Path authorized = root.resolveSibling(root.getFileName() + ".keys");
        Files.write(authorized, icbcPublicKey);
        sftp = SshServer.setUpDefaultServer();
        sftp.setHost("127.0.0.1");
        // Uses the port from bill.unipay.port, 22 if unset.
        sftp.setPort(env.getProperty("bill.unipay.port", Integer.class, 22));
        // One server answers both channels, so the ICBC port setting must be the same port.
        assertThat(env.getProperty("bill.icbc.hostPort", Integer.class)).isEqualTo(sftp.getPort());
        // The generated host key is kept in a file next to root.
        SimpleGeneratorHostKeyProvider hostKey = new SimpleGeneratorHostKeyProvider(root.resolveSibling(root.getFileName() + ".host"));
        hostKey.setAlgorithm(KeyUtils.RSA_ALGORITHM);
        sftp.setKeyPairProvider(hostKey);
        // the pay center's JSch signs with ssh-rsa
        sftp.setSignatureFactories(Arrays.asList(BuiltinSignatures.rsaSHA256, BuiltinSignatures.rsa));
        String user = env.getProperty("bill.unipay.user", "admin");
        String password = env.getProperty("bill.unipay.password", "YOUR_SFTP_PASSWORD");
        // The password login accepts only the configured bill.unipay user and password.
        sftp.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        // The key login accepts only the ICBC public key written to the authorized file.
        sftp.setPublickeyAuthenticator(new AuthorizedKeysAuthenticator(authorized));
        sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        // Clients see root as their file system root, so paths in the settings resolve inside it.
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sftp.start();
    }

    private byte[] icbcKeyToFileStore(Environment env) throws Exception {
        // A 2048-bit RSA pair made with JSch, written in JSch's private-key format and as a
        // public-key line with comment jobsF.
        KeyPair pair = KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048);
        ByteArrayOutputStream privateKey = new ByteArrayOutputStream();
        ByteArrayOutputStream publicKey = new ByteArrayOutputStream();
        pair.writePrivateKey(privateKey);
        pair.writePublicKey(publicKey, "jobsF");
        FileClient store = ctx.getBean(FileClient.class);
        // Uploads the private half to the ossRsaPath setting and the public half to ossRsaPubPath,
        // with the given defaults when a setting is absent.
        for (String[] key : new String[][] {{"bill.icbc.ossRsaPath", "payCenter/icbc_id_rsa.rsa"}, {"bill.icbc.ossRsaPubPath", "payCenter/icbc_id_rsa.pub"}}) {
            String path = env.getProperty(key[0], key[1]);
            byte[] bytes = key[0].endsWith("PubPath") ? publicKey.toByteArray() : privateKey.toByteArray();
            // The path is split at its last slash into folder and file name, as the upload takes
            // them.
            store.uploadFileByInputStream(path.substring(0, path.lastIndexOf('/')), path.substring(path.lastIndexOf('/') + 1), new ByteArrayInputStream(bytes));
        }
        // the pay center fetches the key pair from the file store when it has no local copy
        Files.deleteIfExists(Paths.get(env.getProperty("bill.icbc.rsaPath", "~/.ssh/id_rsa")));
        // The public half is returned to become the server's authorized key.
        return publicKey.toByteArray();
    }

    @Test
    void unionPayBillIsFetchedWithThePassword() throws Exception {
        Environment env = ctx.getEnvironment();
        start(env);
        String merId = "JFU" + System.nanoTime();
        // The config is made under institution 17 with type 110 and the MerId attribute set to
        // this merchant.
        BillRunChannel unionPay = new BillRunChannel(ctx, rest, 17, 110, merId, "MerId", merId);
        long paid = unionPay.paidOrder();
        long unknown = unionPay.paidOrder();
        // The pipe-separated row has 23 fields: the merchant id third, TODAY fifth and eleventh,
        // the amount 1234 thirteenth, and last the serial "SEQ" plus the order id and "PAYC" plus
        // the order id.
        String row = String.join("|", "1", "2", merId, "4", TODAY, "5", "17", "7", "0001", "9", TODAY, "101010", "1234",
                "13", "14", "15", "16", "17", "18", "19", "SEQ" + paid, "21", "PAYC" + paid);
        // stored with its size in the entry header, as UnionPay ships it (the reader skips entries of unknown size)
        byte[] text = ("head\n" + row + "\ntrailer\n").getBytes(StandardCharsets.UTF_8);
        // A STORED entry needs its size and CRC set before putNextEntry, otherwise ZipOutputStream
        // throws a ZipException.
        ZipEntry entry = new ZipEntry(merId + ".txt");
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(text.length);
        CRC32 crc = new CRC32();
        crc.update(text);
        entry.setCrc(crc.getValue());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(entry);
            out.write(text);
        }
        // The file goes under the merchant id and then the day, inside the served root.
        Path dir = Files.createDirectories(root.resolve(merId).resolve(TODAY));
        // Adds one day to TODAY in yyyyMMdd form; LocalDate carries the day over month and year
        // ends.
        String nextDay = LocalDate.parse(TODAY, DateTimeFormatter.BASIC_ISO_DATE).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // The name joins the merchant id, TODAY, the next day and 093000, with the .txt.zip
        // extension.
        Files.write(dir.resolve(merId + "_" + TODAY + "_" + nextDay + "093000.txt.zip"), zip.toByteArray());

        // Only the unpaid order must be listed as a difference.
        assertThat(unionPay.runAndListDifferences()).containsExactly(String.valueOf(unknown));
        assertThat(unionPay.config().getString("lastResult")).isEqualTo("1");
        unionPay.removeConfig();
    }

    @Test
    void icbcStatementIsFetchedWithTheRsaKey() throws Exception {
        Environment env = ctx.getEnvironment();
        start(env);
        String account = "JFI" + System.nanoTime();
        // The config is made under institution 19 with type 190 and the accountNo attribute set to
        // this account.
        BillRunChannel icbc = new BillRunChannel(ctx, rest, 19, 190, account, "accountNo", account);
        long paid = icbc.paidOrder();
        long unknown = icbc.paidOrder();
        // Three heading rows come before the data; the first data row holds "PAYC" plus the paid
        // order id, amount 12.34 and the account in the tenth column, and the second holds another
        // order for a different payee.
        List<List<String>> sheet = Arrays.asList(Arrays.asList("ICBC statement"), Arrays.asList("account " + account), Arrays.asList("time", "order"),
                Arrays.asList(TODAY + "101010", "PAYC" + paid, "", "", "101", "", "", "12.34", "", account, "", "", "", "", "", "payer"),
                Arrays.asList(TODAY + "101011", "PAYC-other", "", "", "101", "", "", "1.00", "", "someone else", "", "", "", "", "", "payer"));
        // The target path is the targetNamePrefix setting, or its default, followed by TODAY and
        // .xls.
        String target = env.getProperty("bill.icbc.targetNamePrefix", "/PartnerStatement/download/ICBC_1234567890123456789012345678901234_") + TODAY + ".xls";
        // substring(1) drops the leading slash; resolving an absolute path would ignore root and
        // write outside the served tree.
        Path xls = root.resolve(target.substring(1));
        Files.createDirectories(xls.getParent());
        try (OutputStream out = Files.newOutputStream(xls)) {
            // EasyExcel writes the rows as an old-format XLS sheet named statement.
            EasyExcel.write(out).excelType(ExcelTypeEnum.XLS).sheet("statement").doWrite(sheet);
        }

        // The other payee's row must not add a difference; only the unpaid order is listed.
        assertThat(icbc.runAndListDifferences()).containsExactly(String.valueOf(unknown));
        assertThat(icbc.config().getString("lastResult")).isEqualTo("1");
        icbc.removeConfig();
    }
}
