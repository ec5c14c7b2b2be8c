/*
 * HostnameVerifier that checks a session's first peer certificate against the host name. An IP
 * literal is compared with the certificate's IP address alternative names after canonicalizing
 * both sides. Any other host is matched against its DNS alternative names, with support for a
 * single leftmost wildcard label. Subject common names are never consulted, and a non-ASCII host
 * is rejected.
 */
package app.tls

import app.io.utf8Size
import app.net.canParseAsIpAddress
import app.net.toCanonicalHost
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object HostnameMatcher : HostnameVerifier {

    private fun normalize(value: String): String {
        // Only ASCII strings are lowercased; any other string is returned unchanged.
        return if (isAscii(value)) {
            value.lowercase(Locale.US)
        } else {
            value
        }
    }


    private fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        try {
            // subjectAlternativeNames is null when the certificate has no such extension; each
            // entry is a list whose first item is the name type and whose second is the value.
            val altNames = certificate.subjectAlternativeNames ?: return emptyList()

            val result = ArrayList<String>()
            for (altName in altNames) {
                if (altName != null && altName.size >= 2) {
                    val altNameType = altName[0]
                    if (altNameType == type) {
                        val altNameObj = altName[1] ?: continue

                        result.add(altNameObj as String)
                    }
                }
            }
            return result
        } catch (_: CertificateParsingException) {
            return emptyList()
        }
    }


    private fun isAscii(value: String): Boolean {
        return value.length == value.utf8Size().toInt()
    }

    private fun matchesPattern(hostname: String?, pattern: String?): Boolean {
        // Rejects an empty name, a leading dot or a trailing double dot on either side before any
        // comparison.
        if (hostname.isNullOrEmpty() || hostname.startsWith(".") || hostname.endsWith("..")
            || pattern.isNullOrEmpty() || pattern.startsWith(".") || pattern.endsWith("..")
        ) {
            return false
        }

        // A trailing dot is appended to both sides, so "example.com" and "example.com." compare
        // equal.
        val hostnameToChecl = if (!hostname.endsWith(".")) "$hostname." else hostname
        val patternToCheck = normalize(if (!pattern.endsWith(".")) "$pattern." else pattern)

        if (!patternToCheck.contains("*")) {
            return hostnameToChecl == patternToCheck
        } else if (!patternToCheck.startsWith("*.") || patternToCheck.indexOf('*', 1) != -1) {
            return false
        }

        if (hostnameToChecl.length < patternToCheck.length) {
            return false
        } else if ("*." == patternToCheck) {
            return false
        }

        // From "*.example.com." the suffix is ".example.com.".
        val suffix = patternToCheck.substring(1)
        if (!hostnameToChecl.endsWith(suffix)) {
            return false
        }

        val i = hostnameToChecl.length - suffix.length
        // The wildcard covers exactly one label. For "a.example.com." i = 1 and there is no dot
        // before index 1, so it matches. For "a.b.example.com." i = 3 and a dot sits at index 1,
        // so it fails.
        return i <= 0 || hostnameToChecl.lastIndexOf('.', i - 1) == -1
    }

    private fun verifyDnsName(hostname: String, certificate: X509Certificate): Boolean {
        val normalizedHostname = normalize(hostname)

        // Type 2 is the dNSName alternative name in X.509.
        val dnsNames = getSubjectAltNames(certificate, 2 /* DNS_NAME_TYPE*/)
        if (dnsNames.isEmpty()) {
            return false
        }

        for (dnsName in dnsNames) {
            if (matchesPattern(normalizedHostname, dnsName)) {
                return true
            }
        }

        return false
    }

    private fun verifyIpAddress(ipAddress: String, certificate: X509Certificate): Boolean {
        // Both the host and each certificate entry go through toCanonicalHost before a plain
        // string comparison.
        val normalizedIpAddress = ipAddress.toCanonicalHost()

        // Type 7 is the iPAddress alternative name in X.509.
        val ipAddresses = getSubjectAltNames(certificate, 7 /* IP_ADDRESS_NAME_TYPE */)
        if (ipAddresses.isEmpty()) {
            return false
        }

        for (typeInfo in ipAddresses) {
            if (normalizedIpAddress ==  typeInfo.toCanonicalHost()) {
                return true
            }
        }

        return false
    }

    fun getAllNames(certificate: X509Certificate): List<String> {
        val ipAddressName = getSubjectAltNames(certificate, 7 /* IP_ADDRESS_NAME_TYPE*/)
        val dnsName = getSubjectAltNames(certificate, 2 /* DNS_NAME_TYPE */)

        // IP address names come first, followed by DNS names.
        return ipAddressName + dnsName
    }

    fun verifyHostname(host: String, certificate: X509Certificate): Boolean {
        return if (canParseAsIpAddress(host)) {
            verifyIpAddress(host, certificate)
        } else {
            verifyDnsName(host, certificate)
        }
    }

    override fun verify(host: String, session: SSLSession): Boolean {
        // A non-ASCII host is refused before any certificate is examined.
        if (!isAscii(host)) {
            return false
        }
        return try {
            // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of SSLException,
            // when the peer is unverified; the catch below turns that into false.
            val certificate0 = session.peerCertificates[0] as X509Certificate
            verifyHostname(host, certificate0)
        } catch (_: SSLException) {
            false
        }
    }
}
