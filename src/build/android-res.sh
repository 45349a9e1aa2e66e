#!/usr/bin/env bash
# The Android step of the Maven build (run by exec-maven-plugin at generate-sources):
#  1. gathers the sources to compile (src/main/java and stubs/, less the files held-out.txt names) into target/build-src,
#     and the tests (src/test/java, less the same) into target/build-test-src;
#  2. unpacks the AARs Maven copied to target/aar-files (classes into target/classes, res/ into target/aar-res,
#     rewritten where Debian's aapt v1 can't read the newer forms);
#  3. links src/main/res with the libraries' res by aapt, against Debian's framework-res.apk and a stub apk for
#     the framework ids of API 30-35, making R for the app and each library package and target/android/resources.ap_;
#  4. writes the test_config.properties through which Robolectric finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.prilazo.win11xlauncher.release
# R classes of packages the code reads ids from whose libraries are stand-ins here or not otherwise used
EXTRA_R=(androidx.media com.applovin.sdk com.applovin.mediation.adapters.facebook)
ANDROID_ALL=${ANDROID_ALL:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}
mkdir -p "$T/android"

# 1. sources (HELD_OUT may name another list, for trying which files compile)
rm -rf "$T/build-src" "$T/build-test-src"
mkdir -p "$T/build-src/src/main/java" "$T/build-src/stubs" "$T/build-test-src/src/test/java"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "${HELD_OUT:-held-out.txt}" | grep -v '^$' | sort -u > "$T/android/held-out" || true
find src/main/java stubs src/test/java -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort \
  | grep -vxFf "$T/android/held-out" > "$T/android/sources" || true
{ grep -v '^src/test/' "$T/android/sources" || true; } | tar -cf - -T - | tar -xf - -C "$T/build-src"
{ grep '^src/test/' "$T/android/sources" || true; } | tar -cf - -T - | tar -xf - -C "$T/build-test-src"

# 2. AARs (once per set of AARs)
stamp=$(ls "$T/aar-files" "$T/aar-test-files" 2>/dev/null | md5sum | cut -c1-12)
if [ ! -f "$T/android/aars-$stamp" ]; then
  rm -rf "$T/aars" "$T/aar-res" "$T"/android/aars-*; mkdir -p "$T/aars" "$T/aar-res" "$T/classes" "$T/test-classes"
  for aar in "$T"/aar-files/*.aar "$T"/aar-test-files/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); d="$T/aars/$name"
    unzip -q -o "$aar" -d "$d"
    case "$aar" in *aar-test-files*) out="$T/test-classes";; *) out="$T/classes";; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    if [ "$out" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$T/aar-res/$name"
    fi
    if [ "$out" = "$T/classes" ] && [ -s "$d/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$T/android/packages"
    fi
  done
  python3 src/build/aapt1_rewrite.py "$T"/aar-res/*
  # the stub apk: every framework resource of API 35 that framework-res.apk (API 29) lacks
  python3 src/build/aapt1_rewrite.py --stub "$ANDROID_ALL" "$FW" "$T/android/stubres"
  mkdir -p "$T/android/stub"; printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$T/android/stub/AndroidManifest.xml"
  aapt package -f -x -M "$T/android/stub/AndroidManifest.xml" -S "$T/android/stubres" -I "$FW" -F "$T/android/android-stub.apk" 2> "$T/android/stub.log"
  touch "$T/android/aars-$stamp"
fi

# 3. the app's resources
rm -rf "$T/android/appids" "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
mkdir -p "$T/android/appids"; python3 src/build/aapt1_rewrite.py --ids src/main/res "$T/android/appids"
libres=(); for r in "$T"/aar-res/*; do libres+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --extra-packages "$( (cat "$T/android/packages"; printf '%s\n' "${EXTRA_R[@]}") | sort -u | grep -vx "$APP_PKG" | paste -sd:)" \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$T/android/appids" "${libres[@]}" \
  -I "$FW" -I "$T/android/android-stub.apk" -J "$T/generated-sources/r" -F "$T/android/resources.ap_" \
  2> "$T/android/aapt.log" || { grep -v -e 'ResourceType' -e 'Package not found' "$T/android/aapt.log" >&2; exit 1; }

# 4. Robolectric's test config
mkdir -p "$T/generated-test-resources/com/android/tools"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
EOF
