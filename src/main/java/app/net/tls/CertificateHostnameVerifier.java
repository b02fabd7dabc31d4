/*
 * Checks a TLS host name against the peer's leaf certificate, using only its subject alternative
 * names. verify takes the first certificate of the session and passes it to matchesCertificate.
 * That method compares IP-literal hosts with iPAddress entries and all other hosts with dNSName
 * entries, both read through getSubjectAltNamesOfType. DNS matching ignores case, treats names as
 * absolute with a trailing dot, and lets a leading "*." stand for exactly one label. The class
 * keeps no state, so the single INSTANCE can be shared.
 */
package app.net.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.util.Constants;

public final class CertificateHostnameVerifier implements HostnameVerifier {

    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Returns the IP entries first and then the DNS entries; each call parses the certificate's
     * extension again.
     */
    public static ArrayList getSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList<String> subjectAltNames = new ArrayList<>(
            ipAddresses.size() + dnsNames.size());
        subjectAltNames.addAll(ipAddresses);
        subjectAltNames.addAll(dnsNames);
        return subjectAltNames;
    }

    /**
     * The type codes are X.509 GeneralName tags (2 dNSName, 7 iPAddress), for which the JDK gives
     * the value as a String. Null or short entries are skipped, and a parse failure yields an
     * empty list, which callers treat as no match.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) subjectAltName.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesCertificate(String host, X509Certificate certificate) {
        // An IP-literal host is compared only with iPAddress entries, never with DNS names.
        boolean isIpAddress = Constants.IP_ADDRESS_PATTERN.matcher(host).matches();
        if (isIpAddress) {
            List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);

            for (int i = 0, size = ipAddresses.size(); i < size; i++) {
                String altName = ipAddresses.get(i);
                if (host.equalsIgnoreCase(altName)) {
                    return true;
                }
            }
        } else {
            List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);

            // Locale.US keeps the lowercasing independent of the device locale.
            String host0 = host.toLowerCase(Locale.US);

            // An invalid host (empty, starting with ".", or ending in "..") makes every entry
            // skip, so the method returns false.
            for (String altName : dnsNames) {
                // Use only subjectAlternativeNames, do not use CN.

                if (host0 == null || host0.length() == 0 || host0.startsWith(".")
                        || host0.endsWith("..")) {
                    continue;
                }
                if (altName == null || altName.length() == 0 || altName.startsWith(".")
                        || altName.endsWith("..")) {
                    continue;
                }
                // compare both names in absolute form with a trailing dot
                if (!host0.endsWith(".")) {
                    // host0 keeps its dot for the later iterations, so the dot is appended only
                    // once.
                    host0 += '.';
                }
                if (!altName.endsWith(".")) {
                    altName += '.';
                }

                altName = altName.toLowerCase(Locale.US);
                boolean match;
                if (!altName.contains("*")) {
                    match = host0.equals(altName);
                } else if (altName.startsWith("*.") && altName.indexOf('*', 1) == -1
                        && host0.length() >= altName.length() &&
                        !"*.".equals(altName)) {
                    // a wildcard covers exactly one label left of the suffix
                    String suffix = altName.substring(1);
                    // Example: "*.example.com." gives the suffix ".example.com.". For
                    // "a.example.com." the suffix starts at 1, lastIndexOf('.', 0) is -1, and it
                    // matches. For "b.a.example.com." the suffix starts at 3, a dot is found at 1,
                    // and it fails.
                    if (host0.endsWith(suffix)) {
                        int suffixStartIndexInHost = host0.length() - suffix.length();
                        match = suffixStartIndexInHost <= 0 || host0.lastIndexOf('.', suffixStartIndexInHost - 1) == -1;
                    } else {
                        match = false;
                    }
                } else {
                    match = false;
                }
                if (match) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean verify(String host, SSLSession sslSession) {
        try {
            // Index 0 is the peer's own certificate. An unverified session throws
            // SSLPeerUnverifiedException, which is an SSLException, so it yields false.
            return matchesCertificate(host, (X509Certificate) sslSession.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
