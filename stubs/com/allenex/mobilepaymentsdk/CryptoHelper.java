// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Real JDK cryptography: AES-256/CBC/PKCS5 with a random IV prepended (Base64), RSA/ECB/PKCS1 to
 * the gateway's key, SHA-256 hashes and SHA256withRSA signatures, all Base64 strings.
 */
public final class CryptoHelper {
    private CryptoHelper() {}

    private static final SecureRandom RANDOM = new SecureRandom();

    /** This process's AES key (Base64 of 32 random bytes); the gateway gets it RSA-encrypted. */
    public static final String AESKey = newKey();

    private static String newKey() {
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        return b64(key);
    }

    private static String b64(byte[] bytes) { return Base64.getEncoder().encodeToString(bytes); }

    private static byte[] unb64(String text) { return Base64.getDecoder().decode(text); }

    public static String AESEncrypt(String plainText) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(unb64(AESKey), "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, out, 16, body.length);
        return b64(out);
    }

    public static String AESDecrypt(String cipherText) throws Exception {
        byte[] in = unb64(cipherText);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(unb64(AESKey), "AES"),
                new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    /** Base64 of the SHA-256 of the text's UTF-8 bytes. */
    public static String hashRequest(String text) throws Exception {
        return b64(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Encrypts to the gateway's public key. */
    public static String RSAEncrypt(String text) throws Exception {
        return rsa(text, gatewayKey());
    }

    /** Encrypts to the key whose modulus (Base64, unsigned big-endian; exponent 65537) is given. */
    public static String RSAEncryptRequestKey(String text, String publicKeyModulus) throws Exception {
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(1, unb64(publicKeyModulus)), BigInteger.valueOf(65537));
        return rsa(text, KeyFactory.getInstance("RSA").generatePublic(spec));
    }

    /** True when signature is the gateway's SHA256withRSA signature of data's UTF-8 bytes. */
    public static boolean verifySignature(String data, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(gatewayKey());
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(unb64(signature));
        } catch (Exception e) {
            return false;
        }
    }

    /** The gateway proves it knows the merchant's password by answering its SHA-256 hash. */
    public static boolean verifyPassword(String answeredPassword, String password) throws Exception {
        return answeredPassword != null && password != null && answeredPassword.equals(hashRequest(password));
    }

    private static String rsa(String text, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return b64(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static PublicKey gatewayKey() throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(unb64(ConstManager.GatewayPublicKey)));
    }
}
