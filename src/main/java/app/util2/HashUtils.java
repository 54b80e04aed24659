/*
 * Computes MD5 digests and renders them as lower-case hex. md5 hashes a string's bytes in the
 * platform default charset.
 */
package app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String hashBytes(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = messageDigest.digest(bytes);
            return encodeHex(digestBytes);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so its absence is rethrown as
            // an unchecked error rather than handled.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static String md5(String string) {
        return hashBytes(string.getBytes());
    }

    public static String encodeHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking turns the signed byte into 0–255. Values below 16 get a leading zero so each
            // byte gives exactly two digits: byte -1 becomes 255, "ff", and byte 10 becomes "0a".
            int bi = b & 0xFF;
            if (bi < 16) {
                sb.append('0');
            }
            sb.append(Long.toString(bi, 16));
        }
        return sb.toString();
    }

}
