#!/usr/bin/env bash
# The server stand-in's TLS key (self-signed, for localhost) and the trust store that the tests' JVM is
# given (surefire), so the app's https://{BaseDomain}/... escrow URLs and its content hosts (content<n>.127.0.0.1)
# reach the loopback stand-in.
# Made once per target directory; nothing of it is tracked.
set -euo pipefail
keytool=$1; out=$2
[ -f "$out/standin-trust.p12" ] && exit 0
mkdir -p "$out"; rm -f "$out"/standin-*
"$keytool" -genkeypair -keystore "$out/standin-tls.p12" -storetype PKCS12 -storepass standin -keypass standin \
  -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost -ext SAN=dns:localhost$(for n in 0 1 2 3 4 5 6 7 8 9; do printf ",dns:content%s.127.0.0.1" $n; done)
"$keytool" -exportcert -keystore "$out/standin-tls.p12" -storetype PKCS12 -storepass standin -alias standin -file "$out/standin.cer"
"$keytool" -importcert -noprompt -keystore "$out/standin-trust.p12" -storetype PKCS12 -storepass standin \
  -alias standin -file "$out/standin.cer"
