/*
 * Reads and writes whole text files through a byte buffer, converting bytes with a charset the
 * caller names. Errors are printed and returned as null or false, never thrown. readText also
 * gives null once more than 2 MiB have been buffered.
 */
package app.face.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 普通文本文件的读写处理
 */
public class PlainFileUtils {

    /**
     * 读字符串文件(对应文字)
     */
    public static String readText(File file,String charset) {
        if(file == null){
            return null;
        }
        FileInputStream is = null;
        byte[] bytes = new byte[4096];
        int len;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
        String result = null;
        try {
            is = new FileInputStream(file);
            while ((len = is.read(bytes)) !=  -1) {
                baos.write(bytes, 0, len);
                // 1024 * 1024 * 2 is 2,097,152 bytes. The check runs after each chunk is appended,
                // so up to one more 4096-byte chunk can be read before returning null. The finally
                // block still closes both streams on that early return.
                if (baos.size() > 1024  * 1024  * 2) {
                    //File too large, maybe not a string.
                    return null;
                }
            }
            // An unknown charset name raises UnsupportedEncodingException, which is an
            // IOException, so the catch below turns it into a null result.
            result = baos.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if(is!=null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                baos.close();
            } catch (IOException e) {
            }
        }
        return result;
    }

    /**
     * 写字符串
     */
    public static boolean writeText(String content,File file,String charset) {
        if(file == null || content==null){
            return false;
        }
        OutputStream os = null;
        try {
            // FileOutputStream truncates an existing file. If the file cannot be opened, the
            // method returns false.
            os = new FileOutputStream(file);
            os.write(content.getBytes(charset));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if(os!=null) {
                    os.close();
                }
            } catch (IOException e) {
            }
        }
        return true;
    }


}
