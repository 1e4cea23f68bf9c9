/*
 * Encrypts and decrypts text with an RSA key pair whose Base64 public and private keys come from
 * EncryptedStore.statics. The constructor prepares one cipher per direction, and crypt splits the
 * input into blocks, runs each through the matching cipher and joins the results. Failures in
 * either step are passed to the Context, which must implement ErrorHandler.
 */
package app.util;

import android.content.Context;
import android.util.Base64;

import app.callback.ErrorHandler;

import brackets.elixircounter.R;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    public final Context context;
    public Cipher encryptCipher;
    public Cipher decryptCipher;

    /**
     * Any key or cipher failure is reported without informing the user, and a cipher that was not
     * set up stays null.
     */
    public RsaCipher(Context context) {
        this.context = context;
        try {
            encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            byte[] keyBytes = Base64.decode(EncryptedStore.statics.publicKey.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            encryptCipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(spec));

            decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            keyBytes = Base64.decode(EncryptedStore.statics.privateKey.getBytes(), Base64.DEFAULT);
            PKCS8EncodedKeySpec specPrivate = new PKCS8EncodedKeySpec(keyBytes);
            decryptCipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(specPrivate));
        } catch (Exception e) {
            String error = context.getString(R.string.error);
            ((ErrorHandler) context).reportError(e, error, false);
        }
    }

    // Works through the input in blocks of at most 117 bytes or 172 characters;
    // Cipher.ENCRYPT_MODE encrypts, any other mode decrypts
    public String crypt(String s, int mode) {
        try {
            // Stripping newlines first lets ciphertext that was wrapped across lines still split
            // into exact 172-character blocks; a null input fails here and ends in the catch.
            s = AppUtils.stripNewlines(s);

            StringBuilder encrypted = new StringBuilder();
            int remaining = s.length();
            int start = 0;
            // Decryption expects each encrypted block to encode to exactly 172 characters.
            // Example: 300 ASCII characters encrypt as blocks of 117, 117 and 66.
            int bytePerRow = mode == Cipher.ENCRYPT_MODE ? 117 : 172;
            // An empty input skips the loop and returns an empty string.
            while (remaining != 0) {
                // Starts at a full block or what is left; the loop below then shrinks it, so 117
                // two-byte characters (234 bytes) become 58 characters (116 bytes).
                int length = Math.min(bytePerRow, remaining);
                // Characters of several bytes shorten a block, which never splits a character.
                while (s.substring(start, start + length).getBytes().length > bytePerRow || Character.isHighSurrogate(s.charAt(start + length - 1)))
                    length--;

                String block = s.substring(start, start + length);
                // Encrypted blocks become Base64 text; decrypted bytes are turned back into a
                // String with the platform charset.
                String encryptedOutput = mode == Cipher.ENCRYPT_MODE ?
                        Base64.encodeToString(encryptCipher.doFinal(block.getBytes()), Base64.DEFAULT) :
                        new String(decryptCipher.doFinal(Base64.decode(block.getBytes(), Base64.DEFAULT)));
                encrypted.append(encryptedOutput);

                remaining -= length;
                start += length;
            }

            // Base64.DEFAULT ends lines inside each block, so stripping here leaves one continuous
            // string.
            return AppUtils.stripNewlines(encrypted.toString());
        } catch (Exception e) {
            String error = context.getString(R.string.error);
            ((ErrorHandler) context).reportError(e, error, false);
        }

        // null tells the caller that the error has already been reported.
        return null;
    }
}
