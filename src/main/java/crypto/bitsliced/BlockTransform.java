package crypto.bitsliced;

/**
 * One pass of a circuit over the words of a {@link CipherState}; the byte arrays are neither read
 * nor written.
 */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
