#!/usr/bin/env bash
# Android build step for plain Maven, run by exec-maven-plugin in generate-sources:
#  - unpacks each AAR dependency; its classes.jar (and libs/*.jar) go into target/classes
#    (test-scope AARs: target/test-classes)
#  - compiles the app's res + every AAR's res + assets with ONE aapt (v1) call into
#    target/resources.ap_, and writes R.java for the app package and for each AAR package
#    whose R the AAR classes use (same final ids everywhere) into target/generated-sources/r
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs the Debian packages aapt, android-framework-res and unzip.
# Environment (set by the pom):
#   MAIN_AARS  ':'-separated AAR files of compile+runtime scope, in Maven's resolution order
#   TEST_AARS  ':'-separated AAR files of test scope
#   TARGET     the build directory
#   EXTRA_R_PACKAGES  optional, space-separated packages that also need an R class
set -euo pipefail

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
TARGET=${TARGET:-target}
MANIFEST=src/main/AndroidManifest.xml   # aapt 1 insists on this file name

command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] && command -v unzip >/dev/null || {
  echo "android-res.sh: needs aapt, unzip and $FRAMEWORK_RES:" \
       "apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
}

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PACKAGE=$(manifest_package "$MANIFEST")

aar_dir=$TARGET/aar
gen=$TARGET/generated-sources/r
rm -rf "$aar_dir" "$gen"
mkdir -p "$aar_dir" "$gen" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

res_args=(-S src/main/res)
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
aar_packages=()
n=0
IFS=: read -ra aars <<< "${MAIN_AARS:-}"
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  d=$aar_dir/$(printf %03d $n)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$TARGET/classes"; fi
  done
  # aapt 1: the first -S wins, so app res first, then the AARs in Maven's order
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then aar_packages+=("$pkg"); fi
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/classes/module-info.class"

IFS=: read -ra test_aars <<< "${TEST_AARS:-}"
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$aar_dir/test-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$TARGET/test-classes"; fi
  done
done
rm -f "$TARGET/test-classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/module-info.class"

# AAR res is written for aapt 2; rewrite three forms that aapt 1 rejects:
#  <id name="x"/>                              -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> (in styleables)
#  "@id/x" before the file's "@+id/x"          -> "@+id/x" (layouts, xml, ...)
find "$aar_dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$aar_dir" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' \
  -exec sed -i 's#"@id/#"@+id/#g' {} +

# AARs ship without R classes: make one (with the app's final ids) for each AAR package
# whose R some AAR class uses; ~2 MB of R.java each, so not for every AAR
for jar in "$aar_dir"/[0-9]*/classes.jar "$aar_dir"/[0-9]*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -p "$jar"; fi
done > "$aar_dir/all-classes.bin"
r_packages=(${EXTRA_R_PACKAGES:-})
for pkg in "${aar_packages[@]}"; do
  if [[ " ${r_packages[*]} " != *" $pkg "* ]] && grep -aqF "${pkg//.//}/R\$" "$aar_dir/all-classes.bin"; then
    r_packages+=("$pkg")
  fi
done
rm -f "$aar_dir/all-classes.bin"
extra=()
if [ ${#r_packages[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${r_packages[*]}")"); fi

"$AAPT" package -f --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -m -J "$gen" \
  -F "$TARGET/resources.ap_" \
  "${extra[@]}"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$(cd "$TARGET" && pwd)/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: $n AARs; R for $APP_PACKAGE and ${#r_packages[@]} AAR packages; $TARGET/resources.ap_"
