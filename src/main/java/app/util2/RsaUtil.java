/*
 * Encrypts and decrypts text with RSA under a Base64-encoded X.509 public key, using the BC
 * provider and PKCS#1 padding. Both methods build the key and cipher the same way, then walk the
 * data in fixed-size chunks, call doFinal once per chunk and join the outputs. Encryption reads
 * UTF-8 text in 117-byte chunks and returns one-line Base64. Decryption reads Base64 in 128-byte
 * chunks and returns UTF-8 text.
 */
package app.util2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;

import javax.crypto.Cipher;

public final class RsaUtil {

    // Decrypts Base64 data with the public key, 128 bytes per RSA block.
    public static String decryptRsa(String encryptedData, String publicKey) throws Exception {
        // RSA/NONE names no block mode, and getInstance throws NoSuchProviderException if the BC
        // provider is not installed.
        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding", "BC");
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        java.security.spec.X509EncodedKeySpec keySpec = new java.security.spec.X509EncodedKeySpec(keyBytes);
        PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
        cipher.init(Cipher.DECRYPT_MODE, pubKey);

        byte[] dataBytes = Base64.decode(encryptedData, Base64.DEFAULT);
        int totalLen = dataBytes.length;
        int decryptedCount = 0;
        int blockIndex = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (totalLen - decryptedCount > 0) {
            // Each doFinal call takes at most 128 bytes; for example, 256 decoded bytes are read
            // as two chunks, at offsets 0 and 128.
            byte[] block = totalLen - decryptedCount > 128
                    ? cipher.doFinal(dataBytes, decryptedCount, 128)
                    : cipher.doFinal(dataBytes, decryptedCount, totalLen - decryptedCount);
            out.write(block, 0, block.length);
            blockIndex++;
            // The offset comes from the block count, not from the output length, because each
            // output block is shorter than its input chunk.
            decryptedCount = blockIndex * 128;
        }
        byte[] result = out.toByteArray();
        out.close();
        return new String(result, "UTF-8");
    }

    // Encrypts UTF-8 text with the public key, 117 bytes per RSA block, and returns Base64 without line breaks.
    public static String encryptRsa(String plainText, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding", "BC");
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        java.security.spec.X509EncodedKeySpec keySpec = new java.security.spec.X509EncodedKeySpec(keyBytes);
        PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);

        byte[] dataBytes = plainText.getBytes(StandardCharsets.UTF_8);
        int totalLen = dataBytes.length;
        int offset = 0;
        int blockIndex = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (totalLen - offset > 0) {
            // 117 is 128 minus the 11 bytes of PKCS#1 v1.5 padding; for example, 250 bytes of text
            // go in as 117, 117 and 16.
            byte[] block = totalLen - offset > 117
                    ? cipher.doFinal(dataBytes, offset, 117)
                    : cipher.doFinal(dataBytes, offset, totalLen - offset);
            out.write(block, 0, block.length);
            blockIndex++;
            offset = blockIndex * 117;
        }
        byte[] result = out.toByteArray();
        out.close();
        // Base64.DEFAULT breaks lines every 76 characters, so removing the newlines gives a single
        // line.
        return Base64.encodeToString(result, Base64.DEFAULT).replace("\n", "");
    }
}
