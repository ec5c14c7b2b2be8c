/*
 * Checks the password, then decrypts AES zip entry data in counter mode while feeding the
 * still-encrypted bytes into an HMAC-SHA1. The constructor derives key material through
 * AesKeyUtils and rejects the password if the stored two-byte verifier differs; only after that
 * does it build the cipher and MAC. decrypt can run repeatedly over a stream because the counter
 * and MAC state carry across calls. getMacBytes reads the MAC once the data has passed through.
 */
package app.zip.crypto;

import java.util.Arrays;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import pbkdf2.HmacSha1Mac;
import zipengine.AesCipher;
import zipmodel.AesInfo;

public class AesDecrypter implements Decrypter {

	private AesCipher aesKey;
	private HmacSha1Mac mac;
	/**
	 * Counter-mode block number. It starts at 1 and rises by one per keystream block across all
	 * decrypt calls.
	 */
	private int counter = 1;
	private byte[] counterBlock = new byte[16];
	private byte[] aeskeyStreamBytes = new byte[16];

	public AesDecrypter(AesInfo aesInfo, 
			char[] password, 
			byte[] salt,
			byte[] passwordVerifier,
			boolean useUtf8ForPasswordEncoding) throws ZipException {

		verifyPassword(salt, passwordVerifier, password, aesInfo, useUtf8ForPasswordEncoding);
	}

	private void verifyPassword(byte[] salt, 
			byte[] passwordVerifier, 
			char[] password,
			AesInfo aesInfo,
			boolean useUtf8ForPasswordEncoding) throws ZipException {
		
		if (password == null || password.length <= 0) {
			throw new ZipException("empty or null password provided for AES decryption", ZipException.Type.WRONG_PASSWORD);
		}
		
		AesKeyStrength keyStrength = aesInfo.getStrength(); 
		
		byte[] derivedKey = AesKeyUtils.deriveKey(salt, password, keyStrength, useUtf8ForPasswordEncoding);
		byte[] extractedPasswordVerifier = AesKeyUtils.extractPasswordVerifier(derivedKey, keyStrength);

		if(!Arrays.equals(passwordVerifier, extractedPasswordVerifier)) {
			throw new ZipException("Wrong Password", ZipException.Type.WRONG_PASSWORD);
		}
		
		aesKey = AesKeyUtils.createAesKey(derivedKey, keyStrength);
		mac = AesKeyUtils.createMac(derivedKey, keyStrength);
	}

	@Override
	public int decrypt(byte[] data, int start, int len) throws ZipException {
		int stop = start + len;
		for (int j = start, counterBlockSize = 0; j < stop; j = j + counterBlockSize) {

			// With len 40 the blocks are 16, 16 and 8. A partial block still uses up a counter
			// value, so the next call starts on a fresh keystream block rather than the rest of
			// that one.
			counterBlockSize = j + 16 <= stop ? 16 : stop - j;
			// The MAC covers the ciphertext, so it is updated before the bytes are overwritten in
			// place.
			mac.update(data, j, counterBlockSize);
			
			AesKeyUtils.writeCounter(counterBlock, counter);
			aesKey.encryptBlock(counterBlock, aeskeyStreamBytes);
			for (int k = 0; k < counterBlockSize; k++) {
				data[j + k] = (byte) (aeskeyStreamBytes[k] ^ data[j + k]);
			}
			counter++;
		}
		return len;
	}

	public byte[] getMacBytes(int macLengthInBytes) {
		return mac.getMacBytes(macLengthInBytes);
	}
}
