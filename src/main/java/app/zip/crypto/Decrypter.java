package app.zip.crypto;

import net.lingala.zip4j.exception.ZipException;

/**
 * Decryption is in place and stateful, so call it in stream order.
 */
public interface Decrypter {
	/**
	 *
	 * @param data to decrypt
	 * @param start inclusive
	 * @param length The length that needs to be decrypted. The decryption takes place range between of [start, start + length).
	 * @return the number of bytes decrypted
	 */
	int decrypt(byte[] data, int start, int length) throws ZipException;
}
