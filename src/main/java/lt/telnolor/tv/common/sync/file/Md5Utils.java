/*
 * Computes a file's MD5 digest as 32 lowercase hex characters and compares it, ignoring case, with
 * an expected value. verifyMd5 returns false for an empty expected value, a null file or a digest
 * that could not be computed, logging which case occurred. computeMd5 returns null when the
 * algorithm or the file is unavailable, but throws an unchecked exception if reading fails
 * partway.
 */
package lt.telnolor.tv.common.sync.file;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5 checksum utility
 */

public class Md5Utils {

    public static boolean verifyMd5(String md5, File updateFile) {
        boolean md5Valid = false;

        if (!TextUtils.isEmpty(md5) && updateFile != null) {
            String calculatedDigest = computeMd5(updateFile);
            if (calculatedDigest == null) {
                Log.e("MD5", "calculatedDigest null");

            } else {
                Log.v("MD5", "Calculated digest: " + calculatedDigest);
                Log.v("MD5", "Provided digest: " + md5);

                // equalsIgnoreCase lets an uppercase expected digest match the lowercase computed
                // one.
                md5Valid = calculatedDigest.equalsIgnoreCase(md5);
            }
        } else {
            Log.e("MD5", "MD5 string empty or updateFile null");
        }

        return md5Valid;
    }

    public static String computeMd5(File updateFile) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            Log.e("MD5","Exception while getting digest", e1);
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(updateFile);
        } catch (FileNotFoundException e) {
            Log.e("MD5","Exception while getting FileInputStream", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 reads the bytes as a positive number, so the hex has no minus sign.
            // toString(16) drops leading zeros, so the format pads to 32 with spaces and replace
            // turns them into zeros. Example: a digest starting with byte 0x0a gives 31 hex digits
            // starting with a, padded back to 0a.
            BigInteger bigInt = new BigInteger(1, md5sum);
            return String.format("%32s", bigInt.toString(16)).replace(' ', '0');

        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);

        } finally {
            try {
                // Runs on both success and failure, so the stream is closed either way.
                is.close();
            } catch (IOException e) {
                Log.e("MD5","Exception on closing MD5 input stream", e);
            }
        }
    }

}
