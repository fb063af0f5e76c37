/*
 * Checks whether fingerprint use is possible and manages the Android key store entries that a
 * fingerprint unlocks. getFingerprintStates, getFingerprintUnavailableReason and canUseFingerprint
 * read the fingerprint service. createBiometricSignature makes the RSA key pair under
 * "mk_biometric_key" and returns a Signature from getBiometricSignature; getBiometricPublicKey and
 * isBiometricKeyInvalidated read that same alias. initCipher opens the AES key
 * "mk_fingerPrint_key" for decryption with a base64 IV, in GCM or CBC mode. Every method that
 * opens the store goes through loadKeyStore. Failures come out as MKCryptoException, but a
 * permanently invalidated key gives null or true instead.
 */
package branotia;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.drabedor.android.twofa.StringResourceIds;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

import branotia.core.data.MKCryptoException;

/**
 * The keys a fingerprint unlocks, all in the Android key store: the signing key
 * "mk_biometric_key" that pays once a finger is accepted, and the older AES key
 * "mk_fingerPrint_key" that protected the stored fingerprint data.
 */
public final class BiometricKeys {
    /**
     * Used as the message of every MKCryptoException thrown here.
     */
    public static final String TAG = BiometricKeys.class.getSimpleName() + "-Drabedor";

    /**
     * Returns three states in a fixed order: sensor present, fingers enrolled, use switched on in
     * the prefs. Enrolment is only asked when a sensor exists, so a device with no sensor gives
     * NO, NO and then the switch. A null context gives NO for the first two, and null prefs gives
     * NO for the third. Example: a sensor, no fingers and the switch on give YES, NO, YES.
     */
    public static FingerprintState[] getFingerprintStates(Context context, EncryptedPrefs encryptedPrefs) {
        FingerprintManager manager = context != null ? context.getSystemService(FingerprintManager.class) : null;
        boolean sensor = manager != null && manager.isHardwareDetected();
        boolean registered = sensor && manager.hasEnrolledFingerprints();
        boolean enabled = encryptedPrefs != null && encryptedPrefs.getBoolean("branotia_use_fingerprint");
        return new FingerprintState[]{FingerprintState.of(sensor), FingerprintState.of(registered), FingerprintState.of(enabled)};
    }

    /**
     * Null when fingerprint can be used, otherwise the message that says why not.
     */
    public static String getFingerprintUnavailableReason(Context context) {
        // Unlike getFingerprintStates, this method does not check the context for null. The checks
        // run in order, and the first one that fails picks the message.
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        if (manager == null) {
            return context.getString(StringResourceIds.branotia_fp_api_missing);
        }
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return context.getString(StringResourceIds.branotia_fp_permission_missing);
        }
        if (!manager.isHardwareDetected()) {
            return context.getString(StringResourceIds.branotia_fp_hardware_un_avail);
        }
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        // No enrolled finger and a missing or insecure lock screen share one message.
        if (!manager.hasEnrolledFingerprints() || keyguard == null || !keyguard.isKeyguardSecure()) {
            return context.getString(StringResourceIds.branotia_keyguard_fp_not_enrolled);
        }
        return null;
    }

    /**
     * With checkEnrolled false a sensor is enough; otherwise a finger must be enrolled too.
     */
    public static boolean canUseFingerprint(Context context, boolean checkEnrolled) {
        // Without a context, or when the version check fails, the answer is false and the service
        // is never asked.
        if (!TwoFactorUtils.isMarshmallowOrLater() || context == null) {
            return false;
        }
        if (checkEnrolled) {
            return getFingerprintUnavailableReason(context) == null;
        }
        // With checkEnrolled false, neither the permission nor the lock screen is checked.
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected();
    }

    /**
     * The Android key store is loaded with no input stream, and each call opens a fresh instance.
     */
    public static KeyStore loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    /**
     * Makes a new signing key that needs a finger for each use, and marks its public key to be
     * sent with the next payment.
     */
    public static Signature createBiometricSignature(EncryptedPrefs encryptedPrefs) throws MKCryptoException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            // The key needs user authentication for each use, and enrolling a new finger voids it
            // for good. That is the case isBiometricKeyInvalidated detects.
            generator.initialize(new KeyGenParameterSpec.Builder("mk_biometric_key", KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build());
            generator.generateKeyPair();
            // The flag is set only after generateKeyPair succeeds. Every checked exception from
            // getBiometricSignature is a GeneralSecurityException or an IOException, so all of
            // them end up wrapped.
            encryptedPrefs.putBoolean("branotia_new_biometric_signature", true);
            return getBiometricSignature();
        } catch (GeneralSecurityException | IOException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    public static Signature getBiometricSignature() throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, InvalidKeyException, CertificateException, IOException {
        // With no entry under the alias, getKey returns null and so does this method. A voided key
        // makes initSign throw KeyPermanentlyInvalidatedException instead.
        PrivateKey key = (PrivateKey) loadKeyStore().getKey("mk_biometric_key", null);
        if (key == null) {
            return null;
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        // initSign does not need the finger. A key that needs user authentication can only sign
        // after the user has authenticated.
        signature.initSign(key);
        return signature;
    }

    public static PublicKey getBiometricPublicKey() throws MKCryptoException {
        try {
            // When the alias has no entry, getCertificate returns null and getPublicKey throws
            // NullPointerException. That exception is caught, so a missing key throws
            // MKCryptoException rather than returning null.
            return loadKeyStore().getCertificate("mk_biometric_key").getPublicKey();
        } catch (GeneralSecurityException | IOException | NullPointerException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    /**
     * True when the signing key is gone or a newly enrolled finger has voided it.
     */
    public static boolean isBiometricKeyInvalidated() throws MKCryptoException {
        try {
            // A missing key counts as invalidated. Both this case and a voided key return true.
            return getBiometricSignature() == null;
        } catch (KeyPermanentlyInvalidatedException e) {
            return true;
        } catch (GeneralSecurityException | IOException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    public static void deleteKey(String alias) throws MKCryptoException {
        try {
            // Removes the entry under whichever alias is passed. Any store failure becomes
            // MKCryptoException.
            loadKeyStore().deleteEntry(alias);
        } catch (GeneralSecurityException | IOException e) {
            throw new MKCryptoException(TAG, e);
        }
    }

    /**
     * The AES-GCM cipher that reads the stored fingerprint data; null when the key is gone or
     * voided.
     */
    public static Cipher getBiometricCipher(String iv) throws MKCryptoException {
        // Uses a 128-bit GCM tag, with the IV decoded from base64.
        return initCipher("AES/GCM/NoPadding", iv, true);
    }

    /**
     * The older AES-CBC cipher for the same data; null when the key is gone or voided.
     */
    public static Cipher getFingerprintCipher(String iv) throws MKCryptoException {
        // Uses the decoded bytes directly as the CBC IV, so they must be one AES block (16 bytes)
        // or init throws, which is then wrapped.
        return initCipher("AES/CBC/PKCS7Padding", iv, false);
    }

    private static Cipher initCipher(String transformation, String iv, boolean gcm) throws MKCryptoException {
        try {
            SecretKey key = (SecretKey) loadKeyStore().getKey("mk_fingerPrint_key", null);
            // A missing key and a blank IV both return null without an error, the same result as a
            // voided key.
            if (key == null || TwoFactorUtils.isBlankString(iv)) {
                return null;
            }
            byte[] ivBytes = Base64.decode(iv, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, gcm ? new GCMParameterSpec(128, ivBytes) : new IvParameterSpec(ivBytes));
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            // A key voided by a new enrolment gives null here, not an exception.
            return null;
        } catch (GeneralSecurityException | IOException e) {
            throw new MKCryptoException(TAG, e);
        }
    }
}
