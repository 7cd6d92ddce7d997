/*
 * Checks the crypto helpers: AES-GCM encryption with a parsed header and its failure cases, bcrypt
 * hashing and checking, Curve25519 key agreement, signatures and fingerprints, SHA-512 hex digests
 * also across two threads, hex encoding rules, and random byte output.
 */
package app.crypto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    private static final AesGcmCipher aes = AesGcmCipher.INSTANCE;
    private static final byte[] message = "hello".getBytes(StandardCharsets.UTF_8);

    @Test
    public void aesGcmRoundTripCarriesItsHeader() {
        byte[] key = AesGcmCipher.EncryptParameters.Companion.createRandom().getKey();
        // The generation and the counter are written into the output's header and read back by
        // Header.parse.
        byte[] blob = aes.encrypt(message, new AesGcmCipher.EncryptParameters(3, 7, key));
        // The output is the header, then ciphertext as long as the plaintext, then a 16-byte tag,
        // which gives SIZE + 5 + 16 for "hello".
        assertEquals(AesGcmCipher.Header.SIZE + message.length + 16, blob.length);
        AesGcmCipher.Header header = AesGcmCipher.Header.Companion.parse(blob);
        assertEquals(3, header.getGeneration());
        assertEquals(7, header.getCounter());
        assertArrayEquals(message, aes.decrypt(key, blob));
    }

    @Test
    public void aesGcmRejectsWrongKeyTamperingAndShortInput() {
        // A key from generateKey and a second, freshly generated key must not decrypt each other's
        // output.
        byte[] key = aes.generateKey();
        byte[] blob = aes.encrypt(message, new AesGcmCipher.EncryptParameters(1, 1, key));
        assertThrows(CryptoException.AuthenticationFailedException.class, () -> aes.decrypt(aes.generateKey(), blob));
        // Flipping one bit anywhere, header included, has to fail authentication. Each flip is
        // made on a fresh clone, so only one byte differs per try.
        for (int index : new int[] {0, 9, 17, AesGcmCipher.Header.SIZE, blob.length - 1}) { // generation, counter, iv, data, tag
            byte[] tampered = blob.clone();
            tampered[index] ^= 1;
            assertThrows(CryptoException.AuthenticationFailedException.class, () -> aes.decrypt(key, tampered));
        }
        // Input cut to 35 bytes is reported as too short rather than failing authentication.
        assertThrows(CryptoException.TooShortInputException.class, () -> aes.decrypt(key, Arrays.copyOf(blob, 35)));
        assertThrows(CryptoException.InvalidKeyException.class, () -> aes.decrypt(new byte[32], blob));
    }

    @Test
    public void bcryptHashesAndChecks() {
        BcryptHasher bcrypt = BcryptHasher.INSTANCE;
        String hash = bcrypt.hashPassword("secret");
        // The hash uses the $2a$ bcrypt prefix.
        assertTrue(hash.startsWith("$2a$"));
        assertTrue(bcrypt.checkPassword("secret", hash));
        assertFalse(bcrypt.checkPassword("Secret", hash));
        // A malformed hash makes the check return false rather than throw.
        assertFalse(bcrypt.checkPassword("secret", "not a hash"));
        String salt = bcrypt.generateSalt();
        // Hashing with a given salt is deterministic.
        assertEquals(bcrypt.hashPasswordWithSalt("secret", salt), bcrypt.hashPasswordWithSalt("secret", salt));
    }

    @Test
    public void curve25519AgreesSignsAndFingerprints() {
        Curve25519Utils curve = Curve25519Utils.INSTANCE;
        // Each key pair is 64 bytes, from which getPublicKey and getPrivateKey take their halves.
        // A 63-byte array is rejected.
        byte[] alice = curve.generateKeyPair();
        byte[] bob = curve.generateKeyPair();
        assertEquals(64, alice.length);
        // Both sides reach the same 32-byte shared secret from their own private key and the other
        // side's public key.
        byte[] shared = curve.calculateAgreement(curve.getPublicKey(bob), curve.getPrivateKey(alice));
        assertEquals(32, shared.length);
        assertArrayEquals(shared, curve.calculateAgreement(curve.getPublicKey(alice), curve.getPrivateKey(bob)));

        byte[] signature = curve.sign(curve.getPrivateKey(alice), message);
        assertTrue(curve.verify(curve.getPublicKey(alice), message, signature));
        // A signature fails to verify after a one-letter change to the message or under a
        // different public key.
        assertFalse(curve.verify(curve.getPublicKey(alice), "hellO".getBytes(StandardCharsets.UTF_8), signature));
        assertFalse(curve.verify(curve.getPublicKey(bob), message, signature));

        byte[] publicKey = curve.getPublicKey(alice);
        // The fingerprint is the first 6 bytes of the public key in Base64 without line breaks. 6
        // bytes encode to exactly 8 characters with no padding.
        assertEquals(Base64.encodeToString(Arrays.copyOf(publicKey, 6), Base64.NO_WRAP), curve.fingerprint(publicKey));
        assertEquals(8, curve.fingerprint(publicKey).length());
        assertThrows(IllegalArgumentException.class, () -> curve.getPublicKey(new byte[63]));
    }

    @Test
    public void sha512AndHex() {
        // The expected digest is written as 128 lower-case hex characters.
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", Sha512Hasher.INSTANCE.hashToHex("abc"));
        HexUtils hex = HexUtils.INSTANCE;
        // Encoding writes lower case and decoding accepts upper case, but validateHex rejects
        // upper case, and an odd length fails to decode.
        assertEquals("0aff", hex.encodeHex(new byte[] {0x0a, (byte) 0xff}));
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, hex.decodeHex("0AFF"));
        hex.validateHex("0aff");
        assertThrows(IllegalArgumentException.class, () -> hex.validateHex("0AFF"));
        assertThrows(IllegalArgumentException.class, () -> hex.decodeHex("0af"));
    }

    @Test
    public void sha512FromTwoThreadsAtOnce() throws Exception {
        // The other thread only sets a flag, because an assertion failing off the test thread
        // would not fail the test. join() makes that flag visible before it is read.
        String abc = Sha512Hasher.INSTANCE.hashToHex("abc"), xyz = Sha512Hasher.INSTANCE.hashToHex("xyz");
        boolean[] wrong = new boolean[1];
        Thread other = new Thread(() -> {
            for (int i = 0; i < 20000; i++) if (!xyz.equals(Sha512Hasher.INSTANCE.hashToHex("xyz"))) wrong[0] = true;
        });
        other.start();
        for (int i = 0; i < 20000; i++) assertEquals(abc, Sha512Hasher.INSTANCE.hashToHex("abc"));
        other.join();
        assertFalse(wrong[0]);
    }

    @Test
    public void randomBytesHaveTheAskedSize() {
        byte[] a = SecureRandomProvider.INSTANCE.randomBytes(16);
        assertEquals(16, a.length);
        // Arrays.toString is compared because arrays do not compare by content. Two 16-byte draws
        // are expected to differ.
        assertNotEquals(Arrays.toString(a), Arrays.toString(SecureRandomProvider.INSTANCE.randomBytes(16)));
    }
}
