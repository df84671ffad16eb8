/*
 * Reads and writes text files whose bytes are each XORed with one fixed mask. XOR with the same
 * byte undoes itself, so writeXorText masks the encoded text and readXorText unmasks each chunk
 * before decoding. The read side otherwise follows the plain-text reader, with the same 2 MiB cap
 * and null on any failure.
 */
package app.face.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 对IO的做了一层异或的编解码处理
 */
public class XorFileUtils {

    /**
     * writeXorText and readXorText both use this mask. A file written with one value decodes to
     * garbage if read with another.
     */
    static private byte xorKey = 9;//异或掩码

    /**
     * Changes the given array in place and returns that same array. Callers must not expect the
     * input to stay unmasked. A null array throws NullPointerException.
     */
    public static byte[] xorBytes(byte[] bytesData,byte xorKey) throws Exception {
        for (int index = 0; index < bytesData.length; index++) {
            bytesData[index] = (byte) (bytesData[index] ^ xorKey);
        }

        return bytesData;
    }

    /**
     * Converts the text with the charset first, then masks it. Decoding is the reverse: unmask,
     * then decode with the same charset.
     */
    public static byte[] xorEncode(String data, byte xorKey,String charset) throws Exception {
        byte[] bytesData = data.getBytes(charset);
        bytesData = xorBytes(bytesData,xorKey);
        return  bytesData;
    }


    /**
     * 读异或字符串文件(对应文字)
     */
    public static String readXorText(File file,String charset) {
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
                // The whole 4096-byte buffer is XORed, including bytes beyond len left over from
                // an earlier read. Only the first len bytes are written, so those leftovers never
                // reach the output.
                bytes = xorBytes(bytes,xorKey);
                baos.write(bytes, 0, len);
                // The 2 MiB cap is counted on the unmasked bytes collected so far.
                if (baos.size() > 1024  * 1024  * 2) {
                    //File too large, maybe not a string.
                    return null;
                }
            }
            result = baos.toString(charset);
        } catch (IOException e) {
            // Neither catch returns here. result stays null, so the method returns null after the
            // finally block closes the streams.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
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
     * 写字符串到异或文件中
     */
    public static boolean writeXorText(String content,File file,String charset) {
        if(file == null || content==null){
            return false;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // An unsupported charset fails inside xorEncode before anything is written. The file
            // has already been truncated by then.
            os.write(xorEncode(content,xorKey,charset));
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
