/*
 * Encrypts a request and decrypts a response using only an RSA public key. Both directions cut the
 * data into blocks that fit one RSA operation and join the results. Ciphertext travels as Base64.
 */
package com.zenronix.payment.pay.sft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 善付通报文 RSA 加解密（客户端只持有公钥）：请求用公钥加密，应答用公钥解密（对方以私钥加密），
 * 按密钥长度分段，密文 Base64。
 */
public class RSATool {

	private static final String RSA = "RSA";

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	private static RSAPublicKey getPublicKey(String publicKey) throws Exception {
		// The MIME decoder ignores line breaks inside PEM-style key text. The decoded bytes must
		// be an X.509 SubjectPublicKeyInfo structure.
		byte[] keyBytes = Base64.getMimeDecoder().decode(publicKey);
		PublicKey key = KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(keyBytes));
		return (RSAPublicKey) key;
	}

	/** 公钥加密，返回 Base64 密文 */
	public static String clientEncrypt(String data, String publicKey) throws Exception {
		RSAPublicKey key = getPublicKey(publicKey);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// PKCS#1 v1.5 padding uses 11 bytes of each block. With a 2048-bit key that leaves 256 −
		// 11 = 245 plaintext bytes per block, so a 600-byte message goes in as 245 + 245 + 110 and
		// comes out as three 256-byte blocks.
		int block = key.getModulus().bitLength() / 8 - 11;
		return Base64.getEncoder().encodeToString(doFinal(cipher, data.getBytes(StandardCharsets.UTF_8), block));
	}

	/** 公钥解密 Base64 密文 */
	public static String clientDecrypt(String data, String publicKey) throws Exception {
		RSAPublicKey key = getPublicKey(publicKey);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key);
		// Each ciphertext block is the full modulus length, 256 bytes for a 2048-bit key. Input
		// whose length is not a multiple of that fails in the last doFinal.
		int block = key.getModulus().bitLength() / 8;
		return new String(doFinal(cipher, Base64.getMimeDecoder().decode(data), block), StandardCharsets.UTF_8);
	}

	private static byte[] doFinal(Cipher cipher, byte[] input, int block) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each doFinal resets the cipher, so one instance serves every block. Empty input skips
		// the loop and yields empty output.
		for (int offset = 0; offset < input.length; offset += block) {
			out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
		}
		return out.toByteArray();
	}
}
