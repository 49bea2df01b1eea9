#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR's classes.jar onto the class path
# and links the app's and every AAR's resources with Debian's aapt2 into R classes and the
# resource APK that Robolectric reads (binary resources).
set -euo pipefail
base=$1; target=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars; work=$target/aar; flat=$target/aapt
mkdir -p "$work" "$flat" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
test_only=" androidx.test.monitor androidx.test.espresso.espresso-idling-resource "
pkgs=(); res=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  out=$target/classes
  for t in $test_only; do case "$name" in "$t"-*) out=$target/test-classes;; esac; done
  if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -x "META-INF/*" -d "$out" || [ $? -eq 11 ]; fi
  [ "$out" = "$target/test-classes" ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    res+=(-R "$flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$flat/app.zip"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
  res+=(-R "$flat/app.zip")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
rjava=$target/generated-sources/r/com/ralretec/employer/R.java
old=$( [ -f "$rjava" ] && md5sum < "$rjava" || true)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -I "$FRAMEWORK" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${res[@]}" "${assets[@]}" --extra-packages "$extra" --java "$target/generated-sources/r" \
  -o "$target/resources.ap_"
# Resource ids are inlined into the classes that use them: when they change, everything must be compiled again.
[ "$old" = "$(md5sum < "$rjava")" ] || rm -rf "$target/classes/com/ralretec" "$target/test-classes/com/ralretec"
# Robolectric's build-system config, as Android's Gradle plugin would write it.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ralretec.employer
PROPS
