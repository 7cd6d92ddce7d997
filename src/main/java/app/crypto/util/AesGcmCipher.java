/*
 * Encrypts and decrypts byte arrays with AES-GCM, and puts a 20-byte header in front of each
 * ciphertext that holds a generation number, a counter and a random 32-bit value. encrypt builds
 * the 12-byte GCM nonce from the random value and the counter, and binds the generation as
 * additional authenticated data. It writes header, ciphertext and 16-byte tag into one array.
 * decrypt parses the header from that same layout, rebuilds the nonce and AAD, and lets GCM check
 * the tag. Keys must be exactly 16 bytes, and generateKey produces keys of that size. Both encrypt
 * and decrypt rethrow every Throwable unchecked through sneakyThrow.
 */
package app.crypto.util;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AesGcmCipher {
    public static final AesGcmCipher INSTANCE = new AesGcmCipher();

    public final byte[] encrypt(byte[] input, EncryptParameters params) {
        try {
            Intrinsics.checkNotNullParameter(input, "input");
            Intrinsics.checkNotNullParameter(params, "params");
            // Drawn fresh on every call, this value becomes nonce bytes 0–3 and is stored in the
            // header so decrypt can rebuild the identical nonce.
            int iv = new SecureRandom().nextInt();

            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // The tag length 8 * 16 is 128 bits, that is 16 bytes, which is where the "+ 16" in
            // the output size and the minimum length in validateInput come from.
            cipher.init(
                    javax.crypto.Cipher.ENCRYPT_MODE, toAesKey(params.getKey()),
                    new GCMParameterSpec(
                            /* t_len= */ 8 * 16,
                            /* iv= */encodeIv(params.getCounter(), iv)
                    )
            );
            // The generation is authenticated but not encrypted, so changing the generation field
            // in a stored header makes decrypt fail with AuthenticationFailedException.
            cipher.updateAAD(encodeAad(params.getGeneration()));

            // Layout is header, then ciphertext of the same length as the input, then tag; for
            // example a 5-byte input gives 20 + 5 + 16 = 41 bytes.
            byte[] output = new byte[Header.SIZE + (input.length + 16)];
            ByteBuffer buffer = ByteBuffer.wrap(output);
            // writeTo uses absolute indexes 0, 8 and 16 without moving the buffer position, so the
            // ciphertext can then be written directly at offset Header.SIZE.
            new Header(params.getGeneration(), params.getCounter(), iv).writeTo(buffer);
            // doFinal returns how many bytes it wrote at offset 20; anything other than input
            // length plus the tag means the array layout does not match and is reported as
            // IllegalStateException.
            if (cipher.doFinal(input, 0, input.length, output, Header.SIZE)
                    != output.length
                    - Header.SIZE) { // encrypted output should be the input plus the 16-byte tag
                throw new IllegalStateException();
            }

            return output;
        } catch (Throwable throwable) {
            // Checked exceptions from the JCA calls and the CryptoException subclasses both leave
            // this method unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public final byte[] decrypt(byte[] key, byte[] input) {
        try {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(input, "input");
            // parse first calls validateInput, so input shorter than 36 bytes fails with
            // TooShortInputException before any cipher is created.
            Header header = Header.Companion.parse(input);

            // Decrypt the (remaining) input data
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // The nonce and AAD must be rebuilt exactly as encrypt built them, from the header's
            // counter, random value and generation, or the tag check fails.
            cipher.init(
                    javax.crypto.Cipher.DECRYPT_MODE, toAesKey(key),
                    new GCMParameterSpec(
                            /* t_len= */ 8 * 16,
                            /* iv= */encodeIv(header.getCounter(), header.getIv())
                    )
            );
            cipher.updateAAD(encodeAad(header.getGeneration()));
            try {
                // Only the bytes after the header (ciphertext plus tag) are passed to doFinal; the
                // plaintext returned has length input.length - 36.
                return cipher.doFinal(input, Header.SIZE, input.length - Header.SIZE);
            } catch (AEADBadTagException e) {
                // A wrong key, or any change to the header, ciphertext or tag, surfaces here as a
                // tag mismatch.
                throw new CryptoException.AuthenticationFailedException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Produces 16 random bytes, the only key length toAesKey accepts.
     */
    public final byte[] generateKey() {
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        return b;
    }

    public final void validateInput(byte[] input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // 36 bytes is header plus tag, which is exactly the encryption of an empty plaintext.
        if (input.length < Header.SIZE + 16) {
            throw new CryptoException.TooShortInputException();
        }
    }

    private AesGcmCipher() {}

    private final SecretKeySpec toAesKey(byte[] bytes) {
        // Only 16-byte keys are accepted, so AES-128 is the only key size in use; 24- or 32-byte
        // keys throw InvalidKeyException.
        if (bytes.length != 16) {
            throw new CryptoException.InvalidKeyException();
        }
        return new SecretKeySpec(bytes, "AES");
    }

    /**
     * Big-endian layout: bytes 0–3 hold the random int and bytes 4–11 the counter; for example
     * counter 1 and iv 0 give eleven zero bytes followed by 0x01.
     */
    private final byte[] encodeIv(long counter, int iv) {
        byte[] b = new byte[12];
        ByteBuffer bb = ByteBuffer.wrap(b);
        bb.putInt(0, iv);
        bb.putLong(4, counter);
        return b;
    }

    /**
     * The generation as 8 big-endian bytes, used as the GCM additional authenticated data.
     */
    private final byte[] encodeAad(long generation) {
        byte[] b = new byte[8];
        ByteBuffer bb = ByteBuffer.wrap(b);
        bb.putLong(0, generation);
        return b;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the compiler accepts throwing a checked exception without a
        // throws clause. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)", and the method never actually returns.
        throw (T) throwable;
    }

    /**
     * Big-endian 20-byte prefix: generation at 0, counter at 8 and the random nonce part at 16.
     */
    public static final class Header {
        public static final HeaderCompanion Companion = new HeaderCompanion(null);
        private final long generation;
        private final long counter;
        private final int iv;

        public Header(long generation, long counter, int iv) {
            this.generation = generation;
            this.counter = counter;
            this.iv = iv;
        }

        public final long getCounter() {
            return counter;
        }

        public final long getGeneration() {
            return generation;
        }

        public final int getIv() {
            return iv;
        }

        public static final class HeaderCompanion {
            public HeaderCompanion(DefaultConstructorMarker marker) {
                this();
            }

            private HeaderCompanion() {}

            /**
             * Reads with absolute indexes from the start of the array, after validateInput has
             * guaranteed at least 36 bytes.
             */
            public final Header parse(byte[] input) {
                Intrinsics.checkNotNullParameter(input, "input");
                AesGcmCipher.INSTANCE.validateInput(input);
                ByteBuffer buffer = ByteBuffer.wrap(input);
                long generation = buffer.getLong(0);
                long counter = buffer.getLong(8);
                int iv = buffer.getInt(16);

                return new Header(generation, counter, iv);
            }
        }

        /**
         * Absolute puts ignore and keep the buffer's position, so the header always lands at index
         * 0 of the wrapped array.
         */
        public final void writeTo(ByteBuffer output) {
            Intrinsics.checkNotNullParameter(output, "output");
            output.putLong(0, generation);
            output.putLong(8, counter);
            output.putInt(16, iv);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Header)) {
                return false;
            }

            Header otherHeader = (Header) other;
            if (generation != otherHeader.generation) {
                return false;
            }

            if (counter != otherHeader.counter) {
                return false;
            }

            return iv == otherHeader.iv;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(generation);

            result = 31 * result + Long.hashCode(counter);
            result = 31 * result + iv;

            return result;
        }

        /**
         * 8 + 8 + 4 = 20 bytes: two longs and one int.
         */
        public static final int SIZE = 8 + 8 + 4;

        @Override
        public String toString() {
            return "Header(generation=" + generation + ", counter=" + counter + ", iv=" + iv + ")";
        }
    }

    /**
     * Inputs for encrypt: the 16-byte AES key plus the generation and counter that end up in the
     * header, nonce and AAD.
     */
    public static final class EncryptParameters {
        public static final EncryptParametersCompanion Companion =
                new EncryptParametersCompanion(null);
        private final long generation;
        private final long counter;
        private final byte[] key;

        public static final class EncryptParametersCompanion {
            public EncryptParametersCompanion(DefaultConstructorMarker marker) {
                this();
            }

            private EncryptParametersCompanion() {}

            /**
             * Pairs a new random key with generation 0 and counter 0.
             */
            public final EncryptParameters createRandom() {
                byte[] key = AesGcmCipher.INSTANCE.generateKey();

                return new EncryptParameters(0, 0, key);
            }
        }

        public EncryptParameters(long generation, long counter, byte[] key) {
            Intrinsics.checkNotNullParameter(key, "key");
            this.generation = generation;
            this.counter = counter;
            // The array is stored as given, not copied, so later changes to the caller's array
            // change these parameters too.
            this.key = key;
        }

        public final long getCounter() {
            return counter;
        }

        public final long getGeneration() {
            return generation;
        }

        public final byte[] getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof EncryptParameters)) {
                return false;
            }

            EncryptParameters otherParams = (EncryptParameters) other;
            if (generation != otherParams.generation) {
                return false;
            }

            if (counter != otherParams.counter) {
                return false;
            }

            if (!Intrinsics.areEqual(key, otherParams.key)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int hash = Long.hashCode(generation);

            hash = 31 * hash + Long.hashCode(counter);
            hash = 31 * hash + Arrays.hashCode(key);

            return hash;
        }

        @Override
        public String toString() {
            return "EncryptParameters(generation=" + generation + ", counter=" + counter + ", key=" + Arrays.toString(key) + ")";
        }
    }
}
