/*
 * Lazily created singleton that turns text into a lowercase, 32-character hexadecimal MD5 digest.
 */
package app.util;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;

import app.theme.AppHolder;

public class Md5Hasher {

    private static Md5Hasher instance;
    private Context context;

    private Md5Hasher() {
        context = AppHolder.getInstance().getContext();
    }

    public static synchronized Md5Hasher getInstance() {
        if (instance == null) {
            instance = new Md5Hasher();
        }
        return instance;
    }

    public String md5Hex(String text) {

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Uses the platform default charset and hashes all of the encoded bytes.
            md5.update(text.getBytes());
            // Signum 1 keeps the number positive, but toString(16) drops leading zeros. A digest
            // starting with byte 0x0a yields 31 characters, and the loop pads it back to 32.
            String md5_text = new BigInteger(1, md5.digest()).toString(16);
            while (md5_text.length() < 32) {
                md5_text = "0" + md5_text;
            }
            return md5_text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when hashing throws, in which case the result is the empty string.
        return "";
    }
}
