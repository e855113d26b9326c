#!/usr/bin/env bash
# Runs in generate-sources: puts the classes of the support library's AARs on the class path
# (Maven puts no AAR there) and lets Debian's aapt make R and the resource package.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  out="$target/classes"
  case "$(basename "$aar")" in androidx.test.*) out="$target/test-classes" ;; esac
  tmp=$(mktemp -d)
  unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$out" && rm -rf "$out/META-INF"
  rm -rf "$tmp"
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -A "$base/src/main/assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.sy.shiye.st
PROPS
