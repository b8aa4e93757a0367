/*
 * Encrypts strings with AES into Base64 text under one fixed key held in a static array, and
 * decrypts them again. encrypt takes the string's bytes, pads them with PKCS5 in ECB mode and
 * Base64-encodes the result. decrypt Base64-decodes its input and runs the cipher in decrypt mode.
 * Each call builds its own key spec and Cipher, so no cipher state is shared between calls.
 */
package obtenix.app.com.livecencius;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    /**
     * Sixteen bytes, so the AES key is 128 bits, and both methods use this same array.
     */
    private static byte [] key = {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D',
            'E', 'R', '_', 'K', 'E', 'Y', '!'};

    public String decrypt(String some) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] fromBase64 = Base64.decode(some, Base64.DEFAULT);
        // If the decoded input is not a multiple of 16 bytes, this step throws instead of
        // returning text.
        byte[] decryptedBytes = cipher.doFinal(fromBase64);
        // This uses the platform default charset, as getBytes does in encrypt, so text round-trips
        // only when both sides share that default.
        String decripted = new String(decryptedBytes);
        return decripted;

    }

    public String encrypt(String some) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] encryptedBytes = cipher.doFinal(some.getBytes());
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);

    }
}
