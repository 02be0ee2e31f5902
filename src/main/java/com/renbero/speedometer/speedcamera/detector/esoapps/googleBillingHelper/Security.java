package com.renbero.speedometer.speedcamera.detector.esoapps.GoogleBillingHelper;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Signature verification helpers for Google Play purchases.
 */
public abstract class Security {

    /**
     * Expects a Base64 X.509-encoded RSA public key. A bad key spec becomes an IOException and a
     * missing RSA provider an unchecked exception. Malformed Base64 throws
     * IllegalArgumentException, which is not caught here.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey)
            throws IOException {
        KeyFactory keyFactory;
        byte[] decodedKey;
        try {
            // Base64-decode the encoded key
            decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            // Instantiate a new key class from the generated key specification.
            keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }

    /**
     * Verifies that the data was signed with the given signature.
     *
     * @param publicKey         the public key to verify the signature.
     * @param signedData        the signed JSON string of purchase information.
     * @param base64EncodedBase the signature which was encoded to Base64.
     * @return true if the data and signature match.
     */
    public static boolean verify(PublicKey publicKey, String signedData, String base64EncodedBase) {

        byte[] signature;
        try {
            signature = Base64.decode(base64EncodedBase, Base64.DEFAULT);
        } catch (IllegalArgumentException exception) {
            return false;
        }

        Signature sig;
        try {
            sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // getBytes with no charset uses the platform default, which is UTF-8 on Android.
            sig.update(signedData.getBytes());
            if (!sig.verify(signature)) {
                return false;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
        return true;
    }

    /**
     * Verifies the signed data against its signature using a Base64-encoded public key.
     *
     * @param base64PublicKey The Base64-encoded public key.
     * @param signedData      The signed data.
     * @param signature       The signature of the signed data.
     * @return true if the signature for the signed data is valid for the specified key.
     * @throws IOException if the key specification is invalid.
     */
    public static boolean verifyPurchase(
            String base64PublicKey,

            String signedData,

            String signature
    ) throws IOException {
        // Any empty input returns false before the key is parsed, so generatePublicKey never sees
        // an empty key.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(signature)) {
            return false;
        }

        PublicKey key = Security.generatePublicKey(base64PublicKey);
        return Security.verify(key, signedData, signature);
    }
}
