package certificatesres;

import com.zalmefen.R;

/** The certificates pager's strings. */
public final class CertificatesStrings {
    /** "%1$d of %2$d": the certificate on screen and the number of certificates. */
    public static final int pageTitle = R.string.profiles_certificates_page_title;
}
