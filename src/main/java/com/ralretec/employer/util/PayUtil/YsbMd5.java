/*
 * MD5 hashing helpers that return lowercase hexadecimal text for strings, files and raw byte
 * arrays, plus a six-digit random code generator. Each method is static and independent; hexidgits
 * is used only by the file path's byteToHexString.
 */
package com.ralretec.employer.util.PayUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class YsbMd5 {
    static char hexidgits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset; a null input returns null, and a
            // missing MD5 algorithm returns an empty string.
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // Masking with 0xFF stops negative bytes from sign-extending, and single-digit
                // results get a leading zero, e.g. byte 0x0A gives "a", written as "0a".
                if (shaHex.length() == 1)
                    hexString.append("0");
                hexString.append(shaHex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public  static String getRandom(){
        Random random=new Random();
        String result="";
        for(int i=0;i<6;i++){
            // Each pass appends one digit 0 to 9, so leading zeros survive, e.g. "047213", and the
            // result is always six characters.
            result+=random.nextInt(10);
        }
        return result;
    }



    public static String getMD5(File file) {
        // Directories and missing paths return null at once; any read error also ends in null, and
        // the stream is closed in finally either way.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream fis = null;
        byte buffer[] = new byte[2048];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            while ((len = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return byteToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static String byteToHexString(byte b[]) {
        char str[] = new char[32];
        int i = 0;
        // Fixed at 16 bytes, the MD5 digest length, giving exactly 32 characters; for byte 0xF3
        // (-13), >>> 4 on the sign-extended int then & 0xf gives 15, so 'f', and the low nibble
        // gives '3'.
        for (int j = 0; j < 16; j++) {
            byte byte0 = b[j];
            str[i++] = hexidgits[byte0 >>> 4 & 0xf];
            str[i++] = hexidgits[byte0 & 0xf];
        }
        return new String(str);
    }


    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            // Uses the same nibble-to-hex mapping as byteToHexString but is sized from the digest
            // length; any exception is swallowed and null returned.
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
        }
        return null;
    }
}
