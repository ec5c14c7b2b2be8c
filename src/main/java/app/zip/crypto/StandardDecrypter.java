/*
 * Decrypts traditional ZipCrypto entry data using a ZipCryptoKeys state that is first seeded from
 * the password and then run through the 12-byte encryption header. The password is checked in the
 * constructor. decrypt then XORs each byte with the current key byte and advances the keys with
 * the resulting plain byte, so calls must see the data in stream order.
 */
package app.zip.crypto;

import net.lingala.zip4j.exception.ZipException;
import zipengine.ZipCryptoKeys;

public class StandardDecrypter implements Decrypter {

	private ZipCryptoKeys keys;

	public StandardDecrypter(char[] password, long crc, long lh, byte[] headerBytes, boolean useUtf8ForPasswordEncoding) throws ZipException {
		keys = new ZipCryptoKeys();
		initKeys(headerBytes, password, lh, crc, useUtf8ForPasswordEncoding);
	}

	private void initKeys(byte[] headerBytes,char[] password,
						  long lh, long crc, boolean useUtf8ForPasswordEncoding) throws ZipException {

		if (password == null || password.length <= 0) {
			throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
		}
		
		keys.initialize(password, useUtf8ForPasswordEncoding);

		// headerBytes needs at least 12 entries; a shorter array throws
		// ArrayIndexOutOfBoundsException here or inside the loop.
		int result = headerBytes[0];
		for (int i = 0; i < 12; i++) {
			if (i+1 == 12) {
				// The last decrypted header byte must match the high CRC byte or the second byte of lh, otherwise the password is wrong
				int lastByte = result ^ keys.getKeyByte();
				if ((byte) lastByte != (byte) ((crc >> 24) & 0xff) && (byte) lastByte != (byte) ((lh >> 8) & 0xff)) {
					throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
				}
			}
			byte temp = (byte) (result ^ keys.getKeyByte());
			keys.updateKeys(temp);
			if (i+1 != 12) {
				result = headerBytes[i+1];
			}
		}
	}

	@Override
	public int decrypt(byte[] buff, int start, int len) throws ZipException {
		if (start < 0 || len < 0) {
			throw new ZipException("one of the input parameters were null in standard decrypt data");
		}
		for (int i = start; i < start + len; i++) {
			buff[i] = (byte) (((buff[i] & 0xff) ^ keys.getKeyByte()) & 0xff);
			// Keys advance with the decrypted byte just written, not with the ciphertext.
			keys.updateKeys(buff[i]);
		}
		return len;
	}

}
