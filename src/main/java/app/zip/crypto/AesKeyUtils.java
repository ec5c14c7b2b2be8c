/*
 * Holds the key-handling steps for AES zip decryption: PBKDF2 derivation of one byte array,
 * slicing it into cipher key, MAC key and password verifier, and building the per-block counter
 * input. The slices sit back to back in the order key, MAC, verifier, so every extractor depends
 * on deriveKey producing exactly that total length.
 */
package app.zip.crypto;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import pbkdf2.HmacSha1Mac;
import pbkdf2.Pbkdf2KeyDerivator;
import pbkdf2.Pbkdf2Parameters;
import zipengine.AesCipher;

public class AesKeyUtils {
	public static byte[] deriveKey(byte[] salt, 
								   char[] password, 
								   AesKeyStrength keyStrength, 
								   boolean useUtf8ForPasswordEncoding) throws ZipException {

		// PBKDF2 over HmacSHA1 with the given salt and 1000 iterations.
		Pbkdf2Parameters pbkdf2Parameters = new Pbkdf2Parameters("HmacSHA1", "ISO-8859-1", salt, 1000);
		Pbkdf2KeyDerivator keyDerivator = new Pbkdf2KeyDerivator(pbkdf2Parameters);
		int keyLength = keyStrength.c();
		int macLength = keyStrength.d();
		// key bytes, MAC bytes and a 2-byte password verifier
		byte[] derivedKey = keyDerivator.deriveKey(password, keyLength + macLength + 2, useUtf8ForPasswordEncoding);
		
		// A null or wrong-length result would break the arraycopy slices taken later, so it is
		// rejected here with both lengths in the message.
		if(derivedKey == null || derivedKey.length != keyLength + macLength + 2) {
			throw new ZipException(String.format("Derived Key invalid for Key Length [%d] MAC Length [%d]", keyLength, macLength));
		}
		
		return derivedKey;
	}
	
	public static byte[] extractPasswordVerifier(byte[] derivedKey, AesKeyStrength keyStrength) {
		byte[] passwordVerifier = new byte[2];
		// The verifier starts right after the key and MAC bytes. For example, with keyLength 16
		// and macLength 16 the array has 34 bytes, and the verifier is bytes 32 and 33.
		System.arraycopy(derivedKey, keyStrength.c() + keyStrength.d(), passwordVerifier, 0, 2);
		return passwordVerifier;
	}
	
	public static AesCipher createAesKey(byte[] derivedKey, AesKeyStrength keyStrength) throws ZipException {
		int keyLength = keyStrength.c();
		byte[] aesKeyBytes = new byte[keyLength];
		System.arraycopy(derivedKey, 0, aesKeyBytes, 0, keyLength);
		return new AesCipher(aesKeyBytes);
	}

	public static HmacSha1Mac createMac(byte[] derivedKey, AesKeyStrength keyStrength) {
		int keyLength = keyStrength.c();
		int macLength = keyStrength.d();
		byte[] macInitBytes = new byte[macLength];
		System.arraycopy(derivedKey, keyLength, macInitBytes, 0, macLength);
		HmacSha1Mac mac = new HmacSha1Mac("HmacSHA1");
		mac.init(macInitBytes);
		return mac;
	}

	public static void writeCounter(byte[] counterBlock, int counter) {
		// Written little-endian: counter 258 gives bytes 0x02, 0x01, 0, 0. Bytes 4 to 15 are
		// always zeroed, so only the low four bytes vary.
		counterBlock[0] = (byte) counter;
		counterBlock[1] = (byte) (counter >> 8);
		counterBlock[2] = (byte) (counter >> 16);
		counterBlock[3] = (byte) (counter >> 24);

		for (int k = 4; k <= 15; k++) {
			counterBlock[k] = 0;
		}
	}
}
