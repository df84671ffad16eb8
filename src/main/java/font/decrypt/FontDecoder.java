/*
 * Detects and decrypts files made of blocks that each start with the "QVDATA" header string.
 * isEncryptedFile checks the first six bytes. decryptFile calls it, then walks every block: it
 * decrypts the encrypted part with the shared AES cipher in AesCipher and copies the plain part
 * unchanged to the output. A malformed block throws FontEncryptionException, and I/O or cipher
 * errors are rethrown unchecked through sneakyThrow.
 */
package font.decrypt;

import com.xiaojinzi.fontencryption.FontEncryptionException;

import j.z.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public final class FontDecoder {

    public final static FontDecoder instance = new FontDecoder();

    public final static AesCipher aesCipher = new AesCipher();

    public boolean isEncryptedFile(File file) throws FontEncryptionException {

        // A missing path or a directory throws instead of returning false.
        if(!file.exists() || !file.isFile()){
            throw new FontEncryptionException("file is not exist!");
        }
        // Files shorter than the six header bytes cannot carry the header, so they count as not
        // encrypted.
        if(file.length() < 6){
            return false;
        }
        byte[] bytes = new byte[6];
        try(FileInputStream fileInputStream = new FileInputStream(file)){
            // If this read fills fewer than six bytes, the unfilled zero bytes make the comparison
            // below fail.
            fileInputStream.read(bytes);
            if(new String(bytes, Charsets.a).equals("QVDATA")){
                return true;
            }else {
                return false;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // The file is a sequence of blocks: the 6-byte "QVDATA" header, a 3-digit encrypted length,
    // a 4-digit plain length, then the encrypted bytes and the plain bytes.
    public void decryptFile(File file, File fileTo) throws FontEncryptionException {

        // Reuses the header check, so a missing file or a wrong header raises
        // FontEncryptionException before the output file is opened.
        if(!isEncryptedFile(file)){
            throw new FontEncryptionException("not support decode");
        }
        // The buffers for the header, the three-digit encrypted length and the four-digit plain
        // length are reused across blocks.
        byte[] bytes = new byte[6];
        byte[] bytes32 = new byte[3];
        byte[] bytes1 = new byte[4];
        try(FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(fileTo)){

            int readLen;
            // Each pass handles one block; end of stream at a block boundary ends decoding
            // normally, while a partial header throws.
            while ((readLen = fileInputStream.read(bytes)) != -1){

                if(readLen < 6){
                    throw new FontEncryptionException("not support decode");
                }
                if(!new String(bytes, Charsets.a).equals("QVDATA")){
                    throw new FontEncryptionException("not support decode");
                }

                int dataEncryptLen;
                if(fileInputStream.read(bytes32) >= 3){
                    // Lengths are decimal digit strings, so "048" and "0012" mean 48 encrypted and
                    // 12 plain bytes, capping parts at 999 and 9999 bytes. Non-digit text makes
                    // parseInt throw NumberFormatException, which is not caught here.
                    dataEncryptLen = Integer.parseInt(new String(bytes32, Charsets.a));
                }else {
                    throw new FontEncryptionException("not support decode");
                }

                int dataNoneEncryptLen;
                if(fileInputStream.read(bytes1) >= 4){
                    dataNoneEncryptLen = Integer.parseInt(new String(bytes1, Charsets.a));
                }else {
                    throw new FontEncryptionException("not support decode");
                }
                byte[] dataEncrypt = new byte[dataEncryptLen];
                // Each encrypted part is finished on its own with doFinal, so its length must be a
                // multiple of the AES block size and its padding valid; otherwise the cipher error
                // is rethrown.
                if(fileInputStream.read(dataEncrypt) >= dataEncryptLen){
                    byte[] data = aesCipher.decrypt(dataEncrypt);
                    fileOutputStream.write(data);
                }else {
                    throw new FontEncryptionException("not support decode");
                }
                byte[] dataNoneEncrypt = new byte[dataNoneEncryptLen];
                if(fileInputStream.read(dataNoneEncrypt) >= dataNoneEncryptLen){
                    fileOutputStream.write(dataNoneEncrypt);
                }else {
                    throw new FontEncryptionException("not support decode");
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            // Both checked families escape unwrapped, and blocks written before the failure stay
            // in the output file.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets any Throwable leave without a throws clause. This method never
        // returns, and callers write throw sneakyThrow(e) only so the compiler accepts the control
        // flow.
        throw (T) throwable;
    }

    /**
     * Holds one Cipher, built when the class loads and set up for AES decryption in ECB mode with
     * PKCS5 padding; setup errors are rethrown from the static initializer.
     */
    public static final class AesCipher {

        // 解密
        public static final Cipher cipher;

        static {

            Cipher __cipher;
            try {
                String AES_TYPE = "AES/ECB/PKCS5Padding";
                String encryptKey = "AES_KEY_16_BYTES";
                __cipher = Cipher.getInstance(AES_TYPE);
                SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey.getBytes(Charsets.a), "AES");
                __cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            } catch (GeneralSecurityException e) {
                throw sneakyThrow(e);
            }
            cipher = __cipher;
        }

        /**
         * Synchronized because a Cipher is not thread-safe and this one is shared by every caller;
         * doFinal also resets it for the next call.
         */
        public final synchronized byte[] decrypt(byte[] byteArray) throws BadPaddingException, IllegalBlockSizeException {
            return cipher.doFinal(byteArray);
        }
    }

}
