/*
 * Builds and checks detached PKCS#7 signatures, using Bouncy Castle ASN.1 classes and the JCA
 * Signature API. A tool comes only from one of two factories. getSigner loads a PKCS#12 key store
 * and keeps the first private key with its certificate, for use by p7Sign. getVerifier parses the
 * counterparty's X.509 certificate and can reject it against a CRL, for use by p7Verify. A
 * verifier holds no private key, so p7Sign needs a tool from getSigner.
 */
package com.zenronix.payment.pay.chinabankpay.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;

/**
 * 中行报文 P7 签名/验签：PKCS#7 SignedData（不含原文、不带签名属性），摘要 SHA-256，RSA，整体 Base64。
 * 签名用商户 PKCS#12 证书私钥，验签用中行证书。
 */
public class PKCSTool {

	private PrivateKey privateKey;

	private X509Certificate certificate;

	private PKCSTool() {
	}

	/**
	 * @param keyFile 商户 PKCS#12 证书文件
	 * @param keyStorePwd 证书库密码
	 * @param keyPwd 私钥密码
	 * @param signType 签名类型，PKCS7
	 */
	public static PKCSTool getSigner(String keyFile, String keyStorePwd, String keyPwd, String signType) throws Exception {
		// Only PKCS7, in any letter case, is accepted; any other type fails before the key file is
		// opened.
		if (!"PKCS7".equalsIgnoreCase(signType)) {
			throw new IllegalArgumentException("不支持的签名类型：" + signType);
		}
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyFile)) {
			// A null password is passed as an empty char array, and the same holds for the key
			// password below.
			keyStore.load(in, keyStorePwd == null ? new char[0] : keyStorePwd.toCharArray());
		}
		PKCSTool tool = new PKCSTool();
		Enumeration<String> aliases = keyStore.aliases();
		// Aliases are scanned until the first key entry. Its key and certificate are kept and
		// later entries are ignored; certificate-only entries are skipped.
		while (aliases.hasMoreElements() && tool.privateKey == null) {
			String alias = aliases.nextElement();
			if (keyStore.isKeyEntry(alias)) {
				tool.privateKey = (PrivateKey) keyStore.getKey(alias, keyPwd == null ? new char[0] : keyPwd.toCharArray());
				tool.certificate = (X509Certificate) keyStore.getCertificate(alias);
			}
		}
		if (tool.privateKey == null) {
			throw new IllegalArgumentException("证书文件中没有私钥：" + keyFile);
		}
		return tool;
	}

	/**
	 * @param certIn 对方证书
	 * @param crlIn 证书吊销列表，可为 null（不检查）
	 */
	public static PKCSTool getVerifier(InputStream certIn, InputStream crlIn) throws Exception {
		PKCSTool tool = new PKCSTool();
		// Try-with-resources closes both given streams here, so callers must not reuse them
		// afterwards.
		try (InputStream in = certIn) {
			tool.certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
		if (crlIn != null) {
			try (InputStream in = crlIn) {
				X509CRL crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(in);
				// A certificate listed in the CRL throws CertificateException, so no verifier is
				// returned.
				if (crl.isRevoked(tool.certificate)) {
					throw new CertificateException("证书已吊销");
				}
			}
		}
		return tool;
	}

	/** 签名，返回 Base64 的 PKCS#7 */
	public String p7Sign(byte[] data) throws Exception {
		// The RSA signature is computed directly over the data with no signed attributes, so it
		// covers the SHA-256 digest of the data itself.
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(privateKey);
		signature.update(data);
		Certificate cert = Certificate.getInstance(certificate.getEncoded());
		AlgorithmIdentifier digestAlg = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
		// The signer is identified by the issuer and serial number of its certificate; both the
		// signed and unsigned attribute sets are null.
		SignerInfo signerInfo = new SignerInfo(new SignerIdentifier(new IssuerAndSerialNumber(cert)), digestAlg, (ASN1Set) null,
				new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption), new DEROctetString(signature.sign()), (ASN1Set) null);
		// The encapsulated content is id-data with no content, which makes the signature detached:
		// the verifier must get the original data separately. The signer certificate is embedded.
		SignedData signedData = new SignedData(new DERSet(digestAlg), new ContentInfo(CMSObjectIdentifiers.data, null),
				new DERSet(cert), null, new DERSet(signerInfo));
		// The outer ContentInfo is DER-encoded, then Base64-encoded.
		return Base64.encode(new ContentInfo(CMSObjectIdentifiers.signedData, signedData).getEncoded("DER"));
	}

	/** 验签，不通过时抛出 SignatureException */
	public void p7Verify(String p7, byte[] data) throws Exception {
		ContentInfo contentInfo = ContentInfo.getInstance(ASN1Primitive.fromByteArray(Base64.decode(p7)));
		SignedData signedData = SignedData.getInstance(contentInfo.getContent());
		// Only the first SignerInfo is checked. The key comes from the certificate given to
		// getVerifier, not from certificates embedded in the message.
		SignerInfo signerInfo = SignerInfo.getInstance(signedData.getSignerInfos().getObjectAt(0));
		// With signed attributes the signature would cover them instead of the data, so such
		// messages are rejected.
		if (signerInfo.getAuthenticatedAttributes() != null) {
			throw new SignatureException("不支持带签名属性的P7签名");
		}
		ASN1ObjectIdentifier digest = signerInfo.getDigestAlgorithm().getAlgorithm();
		String algorithm;
		// The SHA-256 and SHA-1 digest OIDs map to the matching RSA algorithm; any other digest
		// throws.
		if (NISTObjectIdentifiers.id_sha256.equals(digest)) {
			algorithm = "SHA256withRSA";
		} else if (OIWObjectIdentifiers.idSHA1.equals(digest)) {
			algorithm = "SHA1withRSA";
		} else {
			throw new SignatureException("不支持的摘要算法：" + digest);
		}
		Signature signature = Signature.getInstance(algorithm);
		signature.initVerify(certificate.getPublicKey());
		signature.update(data);
		// A mismatch throws instead of returning false, so a normal return means the signature
		// verified.
		if (!signature.verify(signerInfo.getEncryptedDigest().getOctets())) {
			throw new SignatureException("P7验签失败");
		}
	}
}
