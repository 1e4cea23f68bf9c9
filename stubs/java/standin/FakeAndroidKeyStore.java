/*
 * Registers a provider named AndroidKeyStore whose AES key generator keeps each new key in a
 * static map under the spec's alias, which the key store then reads back.
 */
package standin;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the device's AndroidKeyStore, which Robolectric lacks: an in-memory stand-in for AES keys (enough for MasterKey + Tink). */
public final class FakeAndroidKeyStore extends Provider {
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public FakeAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** (Re)installs the provider; call before the activity is created. */
    public static void install() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new FakeAndroidKeyStore());
        KEYS.clear();
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
        }
        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException(); }

        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[spec.getKeySize() / 8];
            new SecureRandom().nextBytes(bytes);
            // Unlike the real AndroidKeyStore, whose keys expose no raw bytes, this key holds its
            // material in plain memory, and purposes and block modes from the spec are not
            // enforced.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        private static UnsupportedOperationException no() { return new UnsupportedOperationException(); }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { throw no(); }
        @Override public void engineDeleteEntry(String alias) { throw no(); }
        @Override public Enumeration<String> engineAliases() { throw no(); }
        @Override public int engineSize() { throw no(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw no(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw no(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw no(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw no(); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { throw no(); }
        @Override public Certificate engineGetCertificate(String alias) { throw no(); }
        @Override public Date engineGetCreationDate(String alias) { throw no(); }
        @Override public boolean engineIsCertificateEntry(String alias) { throw no(); }
        @Override public String engineGetCertificateAlias(Certificate cert) { throw no(); }
    }
}
