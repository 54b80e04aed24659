/*
 * RSA helpers that use a Base64 X.509 public key with PKCS#1 padding from the BC provider.
 * encryptByPublicKey splits UTF-8 text into chunks, encrypts each one and joins the results into
 * one Base64 string without line breaks. decryptByPublicKey Base64-decodes its input, decrypts it
 * block by block with the same kind of key and returns UTF-8 text.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    // 根据公钥解密
    public static String decryptByPublicKey(String data, String publicKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding", "BC");
        // The key text must be Base64 of an X.509 SubjectPublicKeyInfo structure, which
        // X509EncodedKeySpec expects.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
        cipher.init(Cipher.DECRYPT_MODE, pubKey);
        byte[] result = Base64.decode(data, Base64.DEFAULT);
        int inputLength = result.length;
        // Ciphertext is read in 128-byte blocks, the block size of a 1024-bit RSA key, so the
        // input length is expected to be a multiple of 128.
        int blockSize = 128;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int offset = 0;
        byte[] cache;
        int i = 0;
        while (inputLength - offset > 0) {
            if (inputLength - offset > blockSize) {
                cache = cipher.doFinal(result, offset, blockSize);
            } else {
                cache = cipher.doFinal(result, offset, inputLength - offset);
            }
            bos.write(cache, 0, cache.length);
            // The offset advances by whole blocks. For example, 256 input bytes are decrypted as
            // two blocks, at offsets 0 and 128.
            offset = ++i * blockSize;
        }
        byte[] byteArray = bos.toByteArray();
        bos.close();
        return new String(byteArray, StandardCharsets.UTF_8);
    }

    // 根据公钥加密
    public static String encryptByPublicKey(String data, String publicKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding", "BC");
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        byte[] result = data.getBytes(StandardCharsets.UTF_8);
        int inputLength = result.length;
        // 117 is 128 minus the 11 bytes that PKCS#1 v1.5 padding needs, the most plaintext one
        // 1024-bit block can carry.
        int blockSize = 117;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int offset = 0;
        byte[] cache;
        int i = 0;
        while (inputLength - offset > 0) {
            if (inputLength - offset > blockSize) {
                cache = cipher.doFinal(result, offset, blockSize);
            } else {
                cache = cipher.doFinal(result, offset, inputLength - offset);
            }
            bos.write(cache, 0, cache.length);
            // For example, 300 bytes of UTF-8 are encrypted as chunks of 117, 117 and 66 bytes,
            // giving three ciphertext blocks.
            offset = ++i * blockSize;
        }
        byte[] byteArray = bos.toByteArray();
        bos.close();
        // Base64.DEFAULT inserts line breaks, so they are stripped to give one-line text.
        return Base64.encodeToString(byteArray, Base64.DEFAULT).replace("\n", "");
    }
}
