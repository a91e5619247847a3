#!/bin/sh
# Makes the TLS material for stubs/server/StubServer.java with keytool only:
#   OUTDIR/server.p12      self-signed RSA key + certificate (CN=adconfig.example,
#                          SAN adconfig.example, config-server.example, adservice.example,
#                          ads.example), storepass changeit
#   OUTDIR/truststore.p12  just that certificate as a trusted entry, storepass changeit
#   OUTDIR/server.crt      the same certificate in PEM (e.g. for curl --cacert)
# Does nothing if server.p12 and truststore.p12 already exist.
# Usage: stubs/server/certs.sh OUTDIR
set -eu

if [ $# -ne 1 ]; then
    echo "usage: $0 OUTDIR" >&2
    exit 2
fi
out=$1
pass=changeit

if [ -f "$out/server.p12" ] && [ -f "$out/truststore.p12" ]; then
    exit 0
fi

mkdir -p "$out"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt"

keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=adconfig.example" \
    -ext "SAN=dns:adconfig.example,dns:config-server.example,dns:adservice.example,dns:ads.example" \
    -storetype PKCS12 -keystore "$out/server.p12" -storepass "$pass" -keypass "$pass"

keytool -exportcert -rfc -alias stub \
    -keystore "$out/server.p12" -storetype PKCS12 -storepass "$pass" -file "$out/server.crt"

keytool -importcert -noprompt -alias stub -file "$out/server.crt" \
    -storetype PKCS12 -keystore "$out/truststore.p12" -storepass "$pass"
