#!/usr/bin/env bash
# Called by the Maven build (pom.xml, maven-antrun-plugin).
#   main: unpacks the AARs that Maven copied into target/aar/main, puts their classes into
#         target/classes, and runs aapt over the app's resources and theirs, which writes R for
#         the app, its two modules and each AAR's package, and the resource apk Robolectric reads.
#   test: the same for the test-only AARs (into target/test-classes), and Robolectric's
#         com/android/tools/test_config.properties.
set -euo pipefail
mode=$1; target=$2; framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/aar-unpacked/$mode
classes=$target/classes
[ "$mode" = test ] && classes=$target/test-classes
mkdir -p "$out" "$classes"

packages=""
res_args=()
for aar in $(find "$target/aar/$mode" -name '*.aar' | sort); do
  # named by the whole repository path: android.arch.core:runtime and
  # android.arch.lifecycle:runtime share a file name
  rel=${aar#"$target/aar/$mode/"}
  dir=$out/$(dirname "$rel" | tr / .)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$classes"
  done
  rm -rf "$classes/META-INF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
    # AndroidX AARs (flexbox needs androidx.core) repeat the support libraries' resources under
    # the same names, which aapt refuses twice: their R comes from the support libraries' ones.
    case $pkg in androidx.*) ;; *) res_args+=(-S "$dir/res") ;; esac
  fi
done

if [ "$mode" = main ]; then
  mkdir -p "$target/generated-sources/r" "$target/android"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -J "$target/generated-sources/r" \
    --extra-packages "com.welvenor.sharemall:com.welvenor.baselibrary$packages" \
    -F "$target/android/resources.ap_"
else
  mkdir -p "$classes/com/android/tools"
  {
    echo "android_resource_apk=$target/android/resources.ap_"
    echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
    echo "android_custom_package=com.welvenor.chimpanzeemall"
  } > "$classes/com/android/tools/test_config.properties"
fi
