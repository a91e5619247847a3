#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into TARGET/aars, puts their classes on the class path
# (TARGET/classes), runs Debian's aapt once over the app's and the AARs' resources to make R and
# the resource apk, and writes the test config that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x "META-INF/*" 2>/dev/null || true
    done
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.talvaza.allvideodownloader
PROPS
