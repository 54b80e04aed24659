/*
 * Decrypts a Base64 string with DES, using a key built from a fixed string, and returns the
 * plaintext decoded with the platform default charset. Any failure, from key setup through
 * padding, is reported as a behaviour statistic. The input is then returned unchanged, so callers
 * can't tell a failed decryption from text that was never encrypted.
 */
package app.util2;

import android.util.Base64;

import app.statistic.StatisticUploader;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {

    public static String desDecrypt(String input){

        try {
            byte[] keyBytes = ("" + "").getBytes("UTF-8");
            DESKeySpec dks = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            // cipher is not thread safe
            byte[] decryptedWithoutPadding = Base64.decode(input, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encryptedData = cipher.doFinal(decryptedWithoutPadding);
            return new String(encryptedData);
        } catch (Exception e) {
            StatisticUploader.uploadBehavior("des_decrypt_error");
        }
        return input;
    }

}
