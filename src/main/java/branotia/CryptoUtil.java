/*
 * AES-GCM helpers around three kinds of key: a raw base64 key, a key rebuilt by XOR of two halves,
 * and a key hashed from an RSA private key. encrypt writes the 12-byte IV, then the cipher text
 * with its tag; decrypt reads them back in the same layout. The base64 overloads wrap these two.
 * Signing uses SHA256withRSA, either on a private key or on a Signature set up elsewhere.
 * computePhoneHash gives a hex digest. Checked failures, and most runtime ones, are rethrown as
 * MKCryptoException with TAG.
 */
package branotia;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import branotia.core.data.MKCryptoException;

/**
 * The module's ciphers: AES-GCM with the 12-byte IV in front of the cipher text, RSA keys in
 * PKCS#8, SHA256withRSA signatures. Secrets are split in two halves that are XORed together again.
 */
public final class CryptoUtil {
    public static final String TAG = CryptoUtil.class.getSimpleName() + "-Drabedor";

    /**
     * The holder class delays creating the SecureRandom until encrypt first uses it.
     */
    public static final class RandomHolder {
        public static final SecureRandom SECURE_RANDOM = new SecureRandom();
    }

    /**
     * Rebuilds the AES key from its two base64 halves.
     */
    public static SecretKeySpec deriveKey(String serverHalf, String localHalf) throws MKCryptoException {
        try {
            byte[] a = Base64.decode(serverHalf, Base64.DEFAULT);
            byte[] b = Base64.decode(localHalf, Base64.DEFAULT);
            // The key length follows serverHalf. A shorter localHalf throws an index error, which
            // is wrapped; extra localHalf bytes are ignored. Example: two 16-byte halves give a
            // 128-bit key, and a byte 0x0F XOR 0xF0 gives 0xFF.
            byte[] key = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                key[i] = (byte) (a[i] ^ b[i]);
            }
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            // SecretKeySpec copies the bytes it is given, so zeroing the local array leaves the
            // returned key intact.
            Arrays.fill(key, (byte) 0);
            return spec;
        } catch (RuntimeException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    public static byte[] encrypt(String plain, SecretKeySpec key) throws MKCryptoException {
        try {
            // A fresh random IV on each call means one key never encrypts twice with the same IV.
            byte[] iv = new byte[12];
            RandomHolder.SECURE_RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte plain text gives 12 IV bytes, 5 cipher bytes and a 16-byte tag, 33
            // bytes in all.
            return ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array();
        } catch (GeneralSecurityException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    public static String decrypt(byte[] data, SecretKeySpec key) throws MKCryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is taken from the first 12 bytes. Shorter input throws a runtime error, and a
            // wrong key or altered data fails the tag check; both are wrapped.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    /**
     * Decrypts a base64 value with a base64 AES key, as a bank page hands them over.
     */
    public static String decrypt(String data, String base64Key) throws MKCryptoException {
        byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);
        // The decoded key must be 16, 24 or 32 bytes, or cipher init throws, which is then
        // wrapped.
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Arrays.fill(keyBytes, (byte) 0);
        return decrypt(Base64.decode(data, Base64.DEFAULT), key);
    }

    public static PrivateKey decodePrivateKey(byte[] encoded) throws MKCryptoException {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    /**
     * Values kept under a private key are AES-GCM encrypted with the SHA-256 of the key.
     */
    public static String encryptWithKey(String plain, PrivateKey privateKey) throws MKCryptoException {
        // NO_WRAP keeps the base64 on one line. decryptWithPrivateKey reverses it with the same
        // private key.
        return Base64.encodeToString(encrypt(plain, keyOf(privateKey)), Base64.NO_WRAP);
    }

    public static String decryptWithPrivateKey(String data, PrivateKey privateKey) throws MKCryptoException {
        return decrypt(Base64.decode(data, Base64.DEFAULT), keyOf(privateKey));
    }

    private static SecretKeySpec keyOf(PrivateKey privateKey) throws MKCryptoException {
        try {
            // SHA-256 gives 32 bytes, so this is an AES-256 key, and the same private key always
            // yields the same AES key.
            return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(privateKey.getEncoded()), "AES");
        } catch (GeneralSecurityException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    public static byte[] signWithKey(String message, PrivateKey privateKey) throws MKCryptoException {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            return signWithSignature(message, signature);
        } catch (GeneralSecurityException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    /**
     * The signature must already be initialised for signing, as the fingerprint unlock leaves it.
     */
    public static byte[] signWithSignature(String message, Signature signature) throws MKCryptoException {
        // This throws a wrapped error if the signature is null or uninitialised, or if its key's
        // authentication has not been given.
        try {
            signature.update(message.getBytes(StandardCharsets.UTF_8));
            return signature.sign();
        } catch (GeneralSecurityException | NullPointerException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    /**
     * Lower-case hex digest of the phone number followed by the salt, with the named algorithm.
     */
    public static String computePhoneHash(String phone, String salt, String algorithm) throws MKCryptoException {
        try {
            // A blank algorithm falls back to SHA-256, and an unknown name throws, which is
            // wrapped. A null salt counts as empty. Example: SHA-256 gives 32 bytes, so 64 hex
            // characters.
            MessageDigest digest = MessageDigest.getInstance(TwoFactorUtils.isNonBlankString(algorithm) ? algorithm : "SHA-256");
            byte[] hash = digest.digest((phone + (salt != null ? salt : "")).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x prints a negative byte as unsigned, so -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException | NullPointerException e) {
            throw new MKCryptoException(TAG, e);
        }
    }
}
