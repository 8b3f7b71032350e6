#!/bin/bash
# Android resource step for the Maven build; exec-maven-plugin runs it in generate-sources, from the
# project root, after maven-dependency-plugin has copied the AARs to target/aars and target/test-aars.
#  1. unzips every AAR; its classes.jar (+ libs/*.jar) go into target/classes (test AARs: target/test-classes)
#  2. aapt v1 compiles src/main/res + all AAR res/ against the API-29 framework-res.apk into
#     target/resources.ap_ and writes R.java (final, constant ids; one resource table) for the manifest
#     package, for APP_PACKAGES and for every AAR package that has resources (AAR classes.jar lack R)
#  3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes
# Needs Debian's aapt and android-framework-res packages, and unzip.
set -euo pipefail
shopt -s nullglob
APP_PACKAGES="com.draletro.rc com.draletro.apppublicmodule"   # extra R packages besides the manifest's
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
res=() assets=() pkgs=($APP_PACKAGES)
[ -d src/main/assets ] && assets+=(-A src/main/assets)
mkdir -p $T/classes $T/test-classes/com/android/tools
for kind in aars test-aars; do
  out=$T/classes; [ $kind = test-aars ] && out=$T/test-classes
  for aar in $T/$kind/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qqo "$jar" -d $out || [ $? = 1 ]; }   # exit 1 = warning (e.g. empty jar)
    done
    [ $kind = aars ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
PROPS
