#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes.jar onto the classpath, res/ for aapt),
# compiles the resources with Debian's aapt into R sources and a resource apk,
# and points Robolectric at them through test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/../.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/aar-test-classes" "$target/aar-res" "$gen" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages="com.gallafen.android:com.support.ads"
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  if [ -f "$target/aars/main/$name.aar" ]; then out=$target/classes; else out=$target/aar-test-classes; fi
  tmp=$target/aar-res/$name
  rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -x 'META-INF/*' -d "$out" >/dev/null 2>&1 || true
  if [ "$out" = "$target/classes" ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    res_args+=(-S "$tmp/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$gen" \
  --custom-package com.applovin.impl.sdk --extra-packages "$packages" \
  -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.applovin.impl.sdk
PROPS
