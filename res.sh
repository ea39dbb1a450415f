#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and links the app's resources with theirs by
# Debian's aapt: the R classes go to target/generated-sources/r, the resource APK that Robolectric
# reads to target/resources.ap_, and every AAR's classes to target/aar-classes, which the build puts
# on the class path. The old support library's res clash with androidx.core's, so only its classes are taken.
set -euo pipefail
t=target
res=(-S src/main/res)
packages=()
mkdir -p $t/generated-sources/r $t/aar-classes
for aar in $(find $t/aar -name '*.aar' | sort); do
  dir=${aar%.aar}
  manifest=$dir/AndroidManifest.xml
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/aar-classes
  case "$dir" in */com/android/support/*|*/android/arch/*) continue;; esac
  [ -d "$dir/res" ] || continue
  # aapt 1 doesn't know the short <id name="x"/> tag.
  find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
